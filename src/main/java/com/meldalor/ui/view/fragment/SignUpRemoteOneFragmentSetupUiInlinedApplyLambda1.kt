/*
 * Opens a date picker dialog for the given form field whenever the attached view is clicked.
 */
package com.meldalor.ui.view.fragment

import android.view.View
import com.meldalor.ui.view.custom.view.input.FormEditText

internal class SignUpRemoteOneFragmentSetupUiInlinedApplyLambda1(
	private val text: FormEditText,
	private val fragment: SignUpRemoteOneFragment
) : View.OnClickListener {
	override fun onClick(v: View?) {
		fragment.createDatePickerDialog(text).show()
	}
}
