/*
 * Hosts a payment form whose fields are added to an inner container through the IFormWidget
 * methods, and an optional submit button is inflated into that same container. Whether submitting
 * is allowed is kept in a flag, so disallowSubmit may be called before or after the button exists,
 * and updateIsSubmittable applies the flag whenever either one changes. A validation failure marks
 * only the first invalid field. adjustMargins sets this widget's own margins according to whether
 * the form starts with a card selector.
 */
package com.meldalor.payments.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout

import androidx.core.view.children

import com.meldalor.R
import com.meldalor.core.ui.view.custom.view.input.FormDatePicker
import com.meldalor.core.ui.view.custom.view.input.FormDialog
import com.meldalor.core.ui.view.custom.view.input.FormEditText
import com.meldalor.core.vo.StringVO
import com.meldalor.payments.ui.vo.FieldSetValidationVO
import com.meldalor.sdk.form.FormManager

import org.jetbrains.anko.dip

class FormWidget @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(
    context,
    attr,
    defStyleAttr
), IFormWidget {

    override fun clearFormContainer() {
        formContainer.removeAllViews()
    }

    override fun addViewToFormContainer(view: View, index: Int, params: ViewGroup.LayoutParams?) {
        formContainer.addView(view, index, params)
    }

    override fun formContainerChildCount(): Int = formContainer.childCount

    /* ui */
    private val formContainer: ViewGroup
    /**
     * Null until addSubmitButtonToViewContainer runs, so every use goes through a safe call.
     */
    private var submitButton: Button? = null

    /* data */
    private var isSubmitDisallowed: Boolean = false

    /* init */
    init {
        LayoutInflater.from(context).inflate(R.layout.v_payment_form, this, true)
        formContainer = findViewById(R.id.form_container)
    }

    /* functional */
    override fun addSubmitButtonToViewContainer(label: StringVO, listener: () -> Unit, horizontalMarginsDp: Int) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // inflate with attachToRoot true returns the container, so the button is looked up inside
        // it.
        this.submitButton = inflater.inflate(R.layout.form_bottom_buttons, formContainer, true)
            .findViewById<Button>(R.id.submit_form_btn)
        submitButton?.let { button ->
            val params = button.layoutParams as ViewGroup.MarginLayoutParams
            params.marginStart = horizontalMarginsDp
            params.marginEnd = horizontalMarginsDp
            button.layoutParams = params
        }
        submitButton?.text = label.get(context)
        submitButton?.setOnClickListener { listener.invoke() }
        // Applies any earlier disallowSubmit call to the new button.
        updateIsSubmittable()
    }

    override fun disallowSubmit(isSubmitDisallowed: Boolean) {
        this.isSubmitDisallowed = isSubmitDisallowed
        updateIsSubmittable()
    }

    override fun onValidationFailed(validationInfo: FieldSetValidationVO) {
        // Only the first failing item is shown. Its field is found by a tag equal to the field
        // name, and its errors are cleared before the new one is added, so earlier errors on that
        // field are dropped.
        validationInfo.items.firstOrNull()?.let { invalidFieldInfo ->
            val view = findViewWithTag<View>(invalidFieldInfo.name)

            (view as? FormManager.ViewGlue)?.apply {
                clearErrors()
                invalidFieldInfo.error?.let { addError(it) }
            }

            // Focus is requested only for text inputs that are not date pickers or dialog inputs.
            if (view is FormEditText && view !is FormDatePicker && view !is FormDialog) {
                view.requestFocus()
            }
        }
    }

    override fun adjustMargins() {
        // Requires the parent to give this widget MarginLayoutParams, because the cast throws
        // otherwise.
        val params = layoutParams as ViewGroup.MarginLayoutParams
        // When a card selector comes first, the widget gets no top margin and 16dp at the bottom,
        // with 8dp below the selector. Any other form gets 16dp above and below.
        if (formContainer.children.firstOrNull() is CardSelectorWidget) {
            params.topMargin = 0
            params.bottomMargin = context.dip(16)
            formContainer.children.firstOrNull()?.let { child ->
                val childParams = child.layoutParams as ViewGroup.MarginLayoutParams
                childParams.bottomMargin = context.dip(8)
                child.layoutParams = childParams
            }
        } else {
            params.topMargin = context.dip(16)
            params.bottomMargin = context.dip(16)
        }
        // Reassigning the params makes the new margins take effect.
        layoutParams = params
    }

    private fun updateIsSubmittable() {
        submitButton?.isEnabled = !isSubmitDisallowed
    }
}
