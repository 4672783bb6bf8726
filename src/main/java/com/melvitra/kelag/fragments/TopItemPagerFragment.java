/*
 * Shows one page of a pager built from a TopItem: its title, an optional description and a
 * Picasso-loaded image. data() supplies the item and listener, and it must be called before the
 * view is created, because onViewCreated reads topItem once. Without an item, the views stay empty
 * and an error is logged. Taps on the image pass the item to the listener.
 */
package com.melvitra.kelag.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvitra.kelag.R;
import com.melvitra.kelag.utils.TopItem;
import com.squareup.picasso.Picasso;

public final class TopItemPagerFragment extends Fragment implements View.OnClickListener {

	private static final String TAG = "TopItemPagerFragment";

	/*
	 *
	 * Attributes
	 *
	 */

	private OnTopItemSelectedListener onTopItemSelectedListener;
	/**
	 * Set by data(); while it is null, onViewCreated leaves the views unfilled.
	 */
	private TopItem topItem = null;

	/*
	 *
	 * Views
	 *
	 */

	@BindView(R.id.title)
	TextView title;


	@BindView(R.id.description)
	TextView text;

	@BindView(R.id.imageviewPager)
	ImageView imageviewPager;

	public TopItemPagerFragment() {

	}

	/*
	 *
	 * Lifecycle
	 *
	 */

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.adapter_pager_top, container, false);
		ButterKnife.bind(this, v);
		// Only the image reacts to taps, and those go to onClick below.
		imageviewPager.setOnClickListener(this);
		return v;
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		if (topItem == null) {
			Log.e(TAG, "Event is null");
			return;
		}
		title.setText(topItem.title);
		// A null or empty text hides the description and sets it to an empty string.
		text.setVisibility(TextUtils.isEmpty(topItem.text) ? View.GONE : View.VISIBLE);
		text.setText(TextUtils.isEmpty(topItem.text) ? "" : topItem.text);

		// fit() waits until the image view is measured, then scales the image to fill it with
		// centerCrop, showing the placeholder while it loads.
		Picasso.get().load(topItem.image).fit().centerCrop().placeholder(R.drawable.placeholder_adapter).into(imageviewPager);

	}

	/*
	 *
	 * public
	 *
	 */

	public void data(TopItem _topItem, OnTopItemSelectedListener listener) {
		this.topItem = _topItem;
		this.onTopItemSelectedListener = listener;
	}



	/*
	 *
	 * Implementations
	 *
	 */

	@Override
	public void onClick(View view) {
		Log.v(TAG,"[onClick]" + topItem);
		// Without a listener, the tap is only logged.
		if (onTopItemSelectedListener == null) return;
		onTopItemSelectedListener.onTopItemSelected(topItem);
	}


	/*
	 *
	 * Callbacks
	 *
	 */

	public interface OnTopItemSelectedListener {
		/**
		 * Receives the item of the tapped page, which may be null if data() was never called.
		 */
		void onTopItemSelected(final TopItem topItem);
	}
}
