/*
 * Hosts a payment form. It inflates a vertical container and receives field views and a submit
 * button from outside through the IFormWidget calls. It sets dividers and margins depending on
 * whether a CardSelectorWidget is present. Validation errors go to the field view tagged with the
 * failing item's name, and takeScreenshot renders the widget into a bitmap.
 */
package com.meldalor.payments.impl.fon.ui.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.view.children
import com.solrerix.ui.core.common.ext.getColorAttr
import com.solrerix.ui.core.common.ext.getDrawableCompat
import com.solrerix.ui.core.common.ext.dip
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.form.impl.fon.sdklegacy.FormManager
import com.meldalor.payments.api.ui.data.FieldSetValidation
import com.meldalor.payments.commons.ui.widget.IFormWidget
import com.meldalor.payments.impl.fon.R

class FormWidget @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), IFormWidget {

    private val formContainer: LinearLayout
    private var submitButton: Button? = null

    /**
     * Kept apart from the button, so a disallow made before the button is added still applies once
     * updateIsSubmittable runs.
     */
    private var submitDisallowed = false

    init {
        LayoutInflater.from(context).inflate(R.layout.v_payment_form, this, true)
        formContainer = findViewById(R.id.form_container)
    }

    override fun clearFormContainer() {
        formContainer.removeAllViews()
    }

    override fun addViewToFormContainer(view: View, index: Int, params: LinearLayout.LayoutParams?) {
        if (params != null) formContainer.addView(view, index, params) else formContainer.addView(view, index)
        // Rechecked after each insert. Without a CardSelectorWidget the space_h_4 drawable is
        // used; once one is present, middle dividers switch to divider_horizontal_12_alpha.
        if (formContainer.children.filter { it is CardSelectorWidget }.toList().isEmpty()) {
            formContainer.dividerDrawable = context.getDrawableCompat(R.drawable.space_h_4)
        } else {
            formContainer.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
            formContainer.dividerDrawable =
                context.getDrawableCompat(R.drawable.divider_horizontal_12_alpha)
        }
    }

    override fun formContainerChildCount(): Int = formContainer.childCount

    override fun addSubmitButtonToViewContainer(
        label: IStringVO, listener: () -> Unit, horizontalMarginsDp: Int
    ) {
        // With attachToRoot true, inflate returns formContainer, so the lookup searches the
        // container for the newly added button.
        submitButton = LayoutInflater.from(context)
            .inflate(R.layout.form_bottom_buttons, formContainer, true)
            .findViewById(R.id.submit_form_btn)

        submitButton?.apply {
            (layoutParams as MarginLayoutParams).also { params ->
                params.marginStart = horizontalMarginsDp
                params.marginEnd = horizontalMarginsDp
            }.also {
                layoutParams = it
            }
        }

        submitButton?.text = label.get(context)
        submitButton?.setOnClickListener { listener() }

        updateIsSubmittable()
    }

    override fun disallowSubmit(isSubmitDisallowed: Boolean) {
        submitDisallowed = isSubmitDisallowed
        updateIsSubmittable()
    }

    override fun onValidationFailed(validationInfo: FieldSetValidation) {
        // Only the first failing item is shown, and views that are not ViewGlue are ignored.
        // Because errors are cleared first, a null error just wipes the old one.
        validationInfo.items.firstOrNull()?.let { item ->
            findViewWithTag<View?>(item.name)?.let { view ->
                if (view is FormManager.ViewGlue) {
                    view.clearErrors()
                    item.error?.let(view::addError)
                }
            }
        }
    }

    override fun adjustMargins() {
        (layoutParams as MarginLayoutParams).also { params ->
            if (formContainer.children.firstOrNull() is CardSelectorWidget) {
                params.topMargin = 0
                params.bottomMargin = dip(16)
                formContainer.children.firstOrNull()?.let { widget ->
                    (widget.layoutParams as MarginLayoutParams).also { p ->
                        p.bottomMargin = dip(8)
                    }.also { p ->
                        widget.layoutParams = p
                    }
                }
            } else {
                params.topMargin = dip(8)
                params.bottomMargin = dip(16)
            }
        }.also {
            // Reassigning layoutParams makes the margin changes take effect.
            layoutParams = it
        }
    }

    override fun takeScreenshot(): Bitmap {
        return Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply {
            Canvas(this).run {
                drawColor(context.getColorAttr(R.attr.color_bg_content_100))
                // Inside run the receiver is the Canvas, so this calls the widget's View.draw onto
                // it after the background fill.
                draw(this)
            }
        }
    }

    private fun updateIsSubmittable() {
        submitButton?.isEnabled = !submitDisallowed
    }
}
