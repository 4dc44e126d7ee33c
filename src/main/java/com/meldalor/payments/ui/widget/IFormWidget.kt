/*
 * Defines what a payment form view exposes: setting up and enabling the submit button, showing
 * validation errors, adjusting margins and managing the field container.
 */
package com.meldalor.payments.ui.widget

import android.view.View
import android.view.ViewGroup

import com.meldalor.core.vo.StringVO
import com.meldalor.payments.ui.vo.FieldSetValidationVO

interface IFormWidget {

    fun addSubmitButtonToViewContainer(label: StringVO, listener: () -> Unit, horizontalMarginsDp: Int)
    fun disallowSubmit(isSubmitDisallowed: Boolean)
    fun onValidationFailed(validationInfo: FieldSetValidationVO)
    fun adjustMargins()

    fun clearFormContainer()
    /**
     * An index of -1 appends the view at the end.
     */
    fun addViewToFormContainer(view: View, index: Int = -1, params: ViewGroup.LayoutParams? = null)
    fun formContainerChildCount(): Int
}
