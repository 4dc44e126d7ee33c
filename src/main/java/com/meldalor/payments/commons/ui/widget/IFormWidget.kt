/*
 * Contract for a form view: callers fill and clear its container, attach a submit button, block
 * submitting, and report validation failures back to it.
 */
package com.meldalor.payments.commons.ui.widget

import android.graphics.Bitmap
import android.view.View
import android.widget.LinearLayout

import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.payments.api.ui.data.FieldSetValidation

interface IFormWidget {

    fun formContainerChildCount(): Int

    fun addSubmitButtonToViewContainer(label: IStringVO, listener: () -> Unit, horizontalMarginsDp: Int)

    fun addViewToFormContainer(view: View, index: Int = -1, params: LinearLayout.LayoutParams? = null)

    fun clearFormContainer()

    /**
     * One flag both blocks and allows submitting again, so a single call covers both changes.
     */
    fun disallowSubmit(isSubmitDisallowed: Boolean)

    fun onValidationFailed(validationInfo: FieldSetValidation)

    fun takeScreenshot(): Bitmap

    fun adjustMargins()
}
