package com.melvitra.kelag.vouchers;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.melvitra.kelag.R;
import com.melvitra.kelag.application.PlusClub;
import com.melvitra.kelag.utils.CategoryUtil;
import com.melvitra.kelag.utils.Settings;
import com.melvitra.kelag.vouchers.category.VoucherCategoryFragment;

import me.leolin.shortcutbadger.ShortcutBadger;

/**
 * Hosts the voucher list of a category (extra "CategoryNumber", optional "searchTerm") or of a
 * branch (extra "branchId"), both started by the navigator. SearchVoucherFragment is put over the
 * list by the navigator and hands its term back through setSearchTerm.
 */
public class VoucherListActivity extends AppCompatActivity {

    /**
     * The branch intent carries no category, so a branch's vouchers are shown as "all".
     */
    private static final int BRANCH_CATEGORY = 7;

    private Toolbar toolbar;
    private VoucherCategoryFragment categoryFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voucher_list);

        // Registered before the fragment is added: its search menu item opens the search through
        // the navigator, into this activity's container.
        PlusClub.get().navigator().setActivity(this);

        int catNum;
        String title;
        if (getIntent().hasExtra("branchId")) {
            catNum = BRANCH_CATEGORY;
            title = getString(R.string.home_branch_vouchers_title);
            categoryFragment = VoucherCategoryFragment.newInstance(catNum, getIntent().getIntExtra("branchId", 0), false);
        } else {
            catNum = getIntent().getIntExtra("CategoryNumber", 0);
            title = getResources().getStringArray(R.array.home_category_titles)[catNum];
            String searchTerm = getIntent().getStringExtra("searchTerm");
            // A term given with the intent comes from the search screen: the list shows its results.
            categoryFragment = VoucherCategoryFragment.newInstance(catNum, searchTerm != null ? searchTerm : "", searchTerm != null);
        }

        toolbar = findViewById(R.id.toolbar_voucher_list);
        toolbar.setBackgroundColor(ContextCompat.getColor(this, CategoryUtil.getColorResId(catNum)));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(title);

        getSupportFragmentManager().beginTransaction().replace(R.id.container, categoryFragment).commit();
    }

    @Override
    protected void onResume() {
        super.onResume();
        PlusClub.get().navigator().setActivity(this);
        Settings.resetBadgeCount();
        ShortcutBadger.removeCount(PlusClub.get());
    }

    public void showToolbar(boolean show) {
        toolbar.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Takes the term chosen in the search (an empty one clears the search) and goes back from the
     * search to the list, which loads again for the new term when its view is recreated.
     */
    public void setSearchTerm(String searchTerm) {
        categoryFragment.setSearchTerm(searchTerm);
        getSupportFragmentManager().popBackStack();
    }

    /**
     * The list starts the detail screen from this activity, so its result is passed on to the
     * list, which reloads and sets this activity's result.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        categoryFragment.onActivityResult(requestCode, resultCode, data);
    }
}
