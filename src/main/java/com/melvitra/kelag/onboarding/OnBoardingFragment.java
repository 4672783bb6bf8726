/*
 * Shows one onboarding slide by inflating a single layout resource. The layout id is kept in a
 * field and in the arguments bundle. For the first joker layout, the fragment underlines one word
 * of the description once the view exists.
 */
package com.melvitra.kelag.onboarding;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.melvitra.kelag.R;

public class OnBoardingFragment extends Fragment
{
    private int layoutResource;
    private boolean isHtmlView = false;



    public static OnBoardingFragment getInstance(final int layoutResource)
    {
        final OnBoardingFragment fragment = new OnBoardingFragment();
        // The layout is held in a field and in arguments, so a recreated instance reads it back.
        fragment.layoutResource = layoutResource;
        final Bundle args = new Bundle();
        args.putInt("layoutResource", layoutResource);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // After the system recreates the fragment, only the no-argument constructor runs, so the
        // field is 0 and is read back from the arguments.
        if (this.layoutResource == 0 && getArguments() != null) {
            this.layoutResource = getArguments().getInt("layoutResource");
        }
        // A layout of 0 yields no view, and the framework then skips onViewCreated.
        return this.layoutResource != 0 ? inflater.inflate(this.layoutResource, container, false) : null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        if(layoutResource == R.layout.fragment_onboarding_joker_1) {
            TextView descriptionView = view.findViewById(R.id.description);

            String text = getString(R.string.onboarding_joker_description_1);
            // The span covers the five characters of this word, so the word must appear in the
            // string; indexOf would give -1 and setSpan rejects a negative start.
            int underlineStartIndex = text.indexOf("nicht");
            SpannableString spannable = new SpannableString(text);
            // Flags of 0 apply the span's default behavior for text inserted at its edges.
            spannable.setSpan(new UnderlineSpan(), underlineStartIndex, underlineStartIndex + 5, 0);

            descriptionView.setText(spannable);
        }
    }
}
