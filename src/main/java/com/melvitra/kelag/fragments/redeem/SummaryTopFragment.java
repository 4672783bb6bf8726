/*
 * Turns the values given to newInstance into the three parts of a redeemed-voucher summary.
 * onCreate copies the arguments into fields. onViewCreated runs after onCreateView has bound the
 * views: it fills the code hint, calls showData for the savings sentence and calls turnIcon to
 * start the icon. The code hint has three forms: an online-store text, a text for a shop reached
 * by URL, and a plain text when there is no URL. A tap on the underlined shop link copies the
 * voucher code and opens the URL in whatever app handles it.
 */
package com.melvitra.kelag.fragments.redeem;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melvitra.kelag.R;
import com.melvitra.kelag.application.PlusClub;

import java.text.DecimalFormat;

/**
 * Shows the savings line, a spinning icon and how to use the voucher code. newInstance puts its
 * values into the arguments Bundle, so a fragment that is rebuilt after a turn or a restored
 * process reads them again in onCreate.
 */
public class SummaryTopFragment extends Fragment {
    /**
     * A boxed Float, so it can pass through the Bundle with putSerializable; showData formats it
     * to two decimals.
     */
    Float savingsInEuro;
    boolean isTopSkipass = false;
    private boolean isJoker = false;
    private boolean isOnlineStore = false;
    private String code = null;
    private String manualCode = null;
    private String url = null;

    @BindView(R.id.summary_savings)
    TextView savings;
    @BindView(R.id.summary_icon)
    ImageView ivIcon;
    @BindView(R.id.summary_go_to_online_shop)
    TextView tvGoToOnlineShop;
    @BindView(R.id.summary_show)
    TextView tvShow;

    /**
     * Every value goes into the arguments Bundle rather than only into fields. code, manualCode
     * and url may be null, and onViewCreated and the click handler treat null as absent.
     */
    public static SummaryTopFragment newInstance(Float savingsInEuro, boolean isTopSkipass, boolean isJoker,
                                                 boolean isOnlineStore, String code, String manualCode, String url) {
        SummaryTopFragment fragment = new SummaryTopFragment();
        Bundle args = new Bundle();
        args.putSerializable("savingsInEuro", savingsInEuro);
        args.putBoolean("isTopSkipass", isTopSkipass);
        args.putBoolean("isJoker", isJoker);
        args.putBoolean("isOnlineStore", isOnlineStore);
        args.putString("code", code);
        args.putString("manualCode", manualCode);
        args.putString("url", url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Needs the arguments set by newInstance: a fragment made with the plain constructor has
        // none, and getArguments returns null here.
        savingsInEuro = (Float) args.getSerializable("savingsInEuro");
        isTopSkipass = args.getBoolean("isTopSkipass");
        isJoker = args.getBoolean("isJoker");
        isOnlineStore = args.getBoolean("isOnlineStore");
        code = args.getString("code");
        manualCode = args.getString("manualCode");
        url = args.getString("url");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_redeem_info_top, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // An online store always gets the underlined link and the online text, whether or not url
        // is set.
        if (isOnlineStore) {
            // OR-ing keeps the view's other paint flags and only adds the underline.
            tvGoToOnlineShop.setPaintFlags(tvGoToOnlineShop.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            tvGoToOnlineShop.setVisibility(View.VISIBLE);
            //prefer the manual code, fall back to the generated code
            String codeToShow = !TextUtils.isEmpty(manualCode) ? manualCode : !TextUtils.isEmpty(code) ? code : "";

            final StringBuilder builder = new StringBuilder();
            builder.append(getString(R.string.redeem_voucher_summary_show_online_voucher_1)).append(" ");
            // highlightStart is the index just past the prefix and its trailing space. With a prefix of
            // "Use" and code "AB12", the text is "Use AB12 ..." and the span runs from 4 to 8,
            // covering only the code.
            int highlightStart = builder.toString().length();

            // An empty code gives highlightStart == highlightEnd, so the span is zero-length and nothing is
            // highlighted.
            int highlightEnd = highlightStart + codeToShow.length();
            builder.append(codeToShow).append(" ").append(getString(R.string.redeem_voucher_summary_show_online_voucher_2));

            SpannableStringBuilder sb = new SpannableStringBuilder(builder.toString());
            // The code is both green and bold; the text around it keeps the view's default style.
            ForegroundColorSpan highlight = new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.kelag_ci_green));
            sb.setSpan(highlight, highlightStart, highlightEnd, 0);
            sb.setSpan(new StyleSpan(Typeface.BOLD), highlightStart, highlightEnd, 0);

            tvShow.setText(sb);
        } else {
            // Not an online store and no URL: the link is hidden and a fixed hint without any code
            // is shown.
            if (TextUtils.isEmpty(url)) {
                tvGoToOnlineShop.setVisibility(View.GONE);
                tvShow.setText(R.string.redeem_voucher_summary_show_voucher);
            } else {
                tvGoToOnlineShop.setPaintFlags(tvGoToOnlineShop.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                tvGoToOnlineShop.setVisibility(View.VISIBLE);
                // Same code choice and span layout as the online branch; only the two string
                // resources around the code differ.
                String codeToShow = !TextUtils.isEmpty(manualCode) ? manualCode : !TextUtils.isEmpty(code) ? code : "";
                final StringBuilder builder = new StringBuilder();

                builder.append(getString(R.string.redeem_voucher_summary_show_online_offline_voucher_1)).append(" ");

                int highlightStart = builder.toString().length();
                int highlightEnd = highlightStart + codeToShow.length();
                builder.append(codeToShow).append(" ").append(getString(R.string.redeem_voucher_summary_show_online_offline_voucher_2));

                SpannableStringBuilder sb = new SpannableStringBuilder(builder.toString());

                ForegroundColorSpan highlight = new ForegroundColorSpan(ContextCompat.getColor(getContext(),
                        R.color.kelag_ci_green));
                sb.setSpan(highlight, highlightStart, highlightEnd, 0);
                sb.setSpan(new StyleSpan(Typeface.BOLD), highlightStart, highlightEnd, 0);

                tvShow.setText(sb);
            }
        }
        showData();
        turnIcon();
    }

    /**
     * Builds one sentence from the joker or voucher phrase, an optional up-to word for a top
     * skipass, the amount and the saved phrase. Only the amount part is coloured green, and unlike
     * the code it is not made bold.
     */
    private void showData() {
        StringBuilder sb;
        if (isJoker) {
            sb = new StringBuilder(getString(R.string.redeem_voucher_you_have_redeemed_joker));
        } else {
            sb = new StringBuilder(getString(R.string.redeem_voucher_you_have_redeemed_voucher));
        }
        if (isTopSkipass) {
            sb.append(" ").append(getString(R.string.up_to));
        }
        // highlightStart is taken before the leading space of the euro string, so the coloured range
        // includes that space and the € sign.
        int highlightStart = sb.toString().length();
        // DecimalFormat always gives two decimals and uses the default locale's separator, so 12.5
        // becomes 12.50, or 12,50 in a German locale. The inserted string is then 8 characters
        // long, so a 20-character prefix gives a span from 20 to 28.
        final String euro = " \u20ac " + new DecimalFormat("0.00").format(savingsInEuro);
        int highlightEnd = highlightStart + euro.length();
        sb.append(euro).append(" ").append(getString(R.string.redeem_voucher_saved));

        SpannableStringBuilder spannable = new SpannableStringBuilder(sb.toString());
        ForegroundColorSpan highlight = new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.kelag_ci_green));
        spannable.setSpan(highlight, highlightStart, highlightEnd, 0);

        savings.setText(spannable);
    }

    /**
     * The icon spins without end: each run is a single pass, and the listener starts the same
     * animation again when that pass ends.
     */
    private void turnIcon() {
        Animation rotate = AnimationUtils.loadAnimation(getContext(), R.anim.rotate);
        rotate.setRepeatCount(0);
        ivIcon.startAnimation(rotate);

        rotate.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Restarting here, rather than relying on a repeat count, is what keeps the
                // rotation going after every pass.
                ivIcon.startAnimation(rotate);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Does up to two things, each on its own condition: it copies a code when one exists, then
     * opens url when it is set. A tap with no code and no url does nothing.
     */
    @OnClick(R.id.summary_go_to_online_shop)
    public void onGoToOnlineShopClick(View view) {
        //Copy voucher code to clipboard
        if (manualCode != null || code != null) {
            ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            // A non-null manualCode is copied even when it is empty; code is copied only when
            // manualCode is null.
            ClipData clip = ClipData.newPlainText("Code", manualCode != null ? manualCode : code);
            clipboard.setPrimaryClip(clip);
            Toast.makeText(getContext(), R.string.redeem_voucher_code_copied, Toast.LENGTH_SHORT).show();
        }
        //Direct to online shop
        if (url != null) {
            Intent intent;
            String newUrl;

            if (!url.startsWith("http") && url.startsWith("www.")) {
                newUrl = "https://" + url;
            } else {
                newUrl = url;
            }

            // Only ActivityNotFoundException is caught, which is thrown when no app handles the
            // view intent; the user then sees an error dialog whose OK button only closes it.
            try {
                intent = new Intent(android.content.Intent.ACTION_VIEW);
                intent.setData(Uri.parse(newUrl));
                PlusClub.get().navigator().startIntent(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
                new AlertDialog.Builder(getContext())
                        .setMessage(R.string.redeem_voucher_online_shop_url_error_title)
                        .setPositiveButton("OK", (dialog, which) -> { })
                        .show();
            }
        }
    }
}
