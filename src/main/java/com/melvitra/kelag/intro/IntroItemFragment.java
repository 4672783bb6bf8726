/*
 * Renders one intro page. The IntroItem handed in through data() fills the header, text and image.
 * The start button is visible only on the last page, and tapping it opens MainActivity and closes
 * the host activity. data() must be called before the view is created, or the page logs an error
 * and stays blank.
 */
package com.melvitra.kelag.intro;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melvitra.kelag.R;
import com.melvitra.kelag.adapters.IntroAdapter;
import com.melvitra.kelag.home.MainActivity;
import com.squareup.picasso.Picasso;

public class IntroItemFragment extends Fragment {

    private static final String TAG = "IntroItemFragment";

    @BindView(R.id.intro_header)
    TextView header;
    @BindView(R.id.intro_text)
    TextView text;
    @BindView(R.id.intro_image)
    ImageView image;
    @BindView(R.id.intro_start_btn)
    TextView start;

    IntroAdapter.IntroItem item;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.adapter_intro, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without an item the views keep their layout defaults and the start button keeps its
        // layout visibility.
        if (item == null) {
            Log.e(TAG, "[onCreateView] item is null");
            return;
        }
        header.setText(item.getHeader());
        text.setText(item.getText());
        // fit() scales the image to the ImageView's measured size, so Picasso waits for layout
        // before loading.
        Picasso.get().load(item.getDrawable()).fit().into(image);
        // GONE rather than INVISIBLE, so the hidden button takes no space on the earlier pages.
        if (item.isLast()) start.setVisibility(View.VISIBLE);
        else start.setVisibility(View.GONE);
    }

    /**
     * Only stores the item and does not refresh the views; onViewCreated reads it once.
     */
    public void data(IntroAdapter.IntroItem item) {
        this.item = item;
    }

    @OnClick(R.id.intro_start_btn)
    public void onStartClicked(View view) {
        startActivity(new Intent(getContext(), MainActivity.class));
        // Finishing the host keeps Back from MainActivity from returning to the intro.
        getActivity().finish();
    }
}
