/*
 * Shows a welcome dialog pinned to the bottom of the screen, whose Next button runs a supplied
 * callback and then closes the dialog. onCreateView inflates the data-binding layout into binding,
 * and onViewCreated then uses binding to wire the button, so these calls must happen in that
 * order. onResume stretches the window to full width and clears its background.
 */
package com.melvitra.kelag.login.welcomescreen

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.melvitra.kelag.R
import com.melvitra.kelag.application.PlusClub
import com.melvitra.kelag.databinding.DialogFragmentWelcomeBinding

/**
 * Rebuilt after a turn or a restored process without its callback, Next goes to the profile, as
 * the login screen's callback does.
 */
class WelcomeDialogFragment(private val doOnNext: () -> Unit = { PlusClub.get().navigator().goToProfile() }) : DialogFragment() {

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		binding = DataBindingUtil.inflate(inflater, R.layout.dialog_fragment_welcome, container, false)

		return binding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		binding.actionNext.setOnClickListener {
			// The callback runs before the dialog is dismissed.
			doOnNext()
			dismiss()
			dialog?.dismiss()
		}
	}

	override fun onResume() {
		super.onResume()
		dialog?.window?.apply {
			setLayout(
				ConstraintLayout.LayoutParams.MATCH_PARENT,
				ConstraintLayout.LayoutParams.WRAP_CONTENT
			)
			attributes.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
			setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
		}
	}

	// Reading this before onCreateView has assigned it throws
	// UninitializedPropertyAccessException.
	private lateinit var binding: DialogFragmentWelcomeBinding
}
