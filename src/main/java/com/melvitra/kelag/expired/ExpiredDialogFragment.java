/*
 * Shows a dialog saying the user's contract has expired. It reuses the gift dialog layout,
 * relabels the title and button, hides the link row, and fills the text with the profile's
 * formatted expiry date. getInstance stores the profile and listener in fields, and onCreateView
 * binds the views and fills them. Tapping OK calls the listener's onYesClicked when one is set,
 * then closes the dialog.
 */
package com.melvitra.kelag.expired;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melvitra.kelag.R;
import com.melvitra.kelag.application.PlusClub;
import com.melvitra.kelag.network.models.Profile;
import com.melvitra.kelag.utils.DateUtil;
import com.melvitra.kelag.utils.DialogUtil;

public class ExpiredDialogFragment extends DialogFragment {

	/*
	 *
	 * Attributes
	 *
	 */

	private DialogUtil.OnDialogClickListener listener;

	/*
	 *
	 * Views
	 *
	 */

	@BindView(R.id.dialog_gift_title)
	protected TextView title;

	@BindView(R.id.dialog_gift_text)
	protected TextView text;

	@BindView(R.id.dialog_gift_code_link)
	protected View linkView;

	@BindView(R.id.dialog_gift)
	protected TextView giftBtn;
	private Profile profile;

	/*
	 *
	 * Public
	 *
	 */

	public static ExpiredDialogFragment getInstance(Profile profile, DialogUtil.OnDialogClickListener listener) {
		// The profile and listener are kept only in fields, not in the fragment arguments.
		ExpiredDialogFragment fragment = new ExpiredDialogFragment();
		fragment.listener = listener;
		fragment.profile = profile;
		return fragment;
	}


	/*
	 *
	 * Lifecycle
	 *
	 */

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		final View v = inflater.inflate(R.layout.dialog_gift, container, false);

		ButterKnife.bind(this, v);

		// Must follow the bind call, because setupView writes to the bound view fields.
		setupView();

		// A back press or an outside tap cannot close the dialog, so OK is the only way out.
		setCancelable(false);

		return v;
	}

	/*
	 *
	 * Private
	 *
	 */

	private void setupView() {
		title.setText(R.string.contract_expired);
		// Removes any drawables the layout places around the title text.
		title.setCompoundDrawables(null, null, null, null);

		// Inserts profile.expires, formatted by DateUtil.getDate, into the contract_expired_text
		// format string.
		text.setText(PlusClub.get().getString(R.string.contract_expired_text, DateUtil.getDate(profile.expires)));
		text.setTextColor(ContextCompat.getColor(PlusClub.get(), R.color.dark_text_color));

		linkView.setVisibility(View.GONE);

		giftBtn.setText(R.string.ok);

	}

	/*
	 *
	 * User interface
	 *
	 */

	@OnClick(R.id.dialog_gift)
	void onClickedOk() {

		if (listener != null) {
			listener.onYesClicked();
		}
		// Closes the dialog after the callback, whether or not a listener was set.
		dismiss();
	}
}
