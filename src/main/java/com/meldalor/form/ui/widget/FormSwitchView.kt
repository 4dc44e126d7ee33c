/*
 * A vertical form row that shows a checkbox as an on/off field and takes its tag, visibility,
 * hint, enabled state and label from a ViewMeta. Errors and helper texts go to a
 * SimpleViewGlueHelper, which init binds to the layout's helper and error text views. Any change
 * to the checkbox clears the current errors. The private constructor accepts a helper, and the
 * public ones create a new one.
 */
package com.meldalor.form.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatCheckBox

import com.meldalor.R
import com.meldalor.android.extension.getDrawableOrThrow
import com.meldalor.android.extension.ui.isGone
import com.meldalor.android.extension.ui.isVisible
import com.meldalor.android.extension.ui.setHtmlText
import com.meldalor.form.ui.widget.internal.glue.SimpleViewGlueHelper
import com.meldalor.form.ui.widget.internal.meta.IViewMetaConsumer
import com.meldalor.sdk.form.FormManager
import com.meldalor.sdk.form.ViewMeta

class FormSwitchView private constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private val glueHelper: SimpleViewGlueHelper
) : LinearLayout(context, attrs, defStyleAttr), FormManager.ViewGlue, FormManager.SwitchViewGlue, IViewMetaConsumer {

    /**
     * JvmOverloads generates the one-, two- and three-argument constructors, so both XML inflation
     * and code can build the view, each with its own new SimpleViewGlueHelper.
     */
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : this(context, attrs, defStyleAttr, SimpleViewGlueHelper())

    private val mainSwitch: AppCompatCheckBox

    init {
        // Must run before the findViewById calls below, because the checkbox and both text views
        // come from v_form_switch attached to this layout.
        inflate(context, R.layout.v_form_switch, this)

        orientation = VERTICAL
        showDividers = SHOW_DIVIDER_MIDDLE
        dividerDrawable = context.getDrawableOrThrow(R.drawable.space_h_4)

        mainSwitch = findViewById(R.id.checkbox)

        glueHelper.init(
            findViewById(R.id.helper_tv),
            findViewById(R.id.error_tv)
        )

        // When the user toggles the value, any validation errors from an earlier check are
        // cleared.
        mainSwitch.setOnCheckedChangeListener { _, _ -> clearErrors() }
    }

    override fun setViewMeta(viewMeta: ViewMeta?) {
        // A null meta hides the row, and nothing else is changed; each visibility branch writes
        // only when the state actually differs.
        if (viewMeta == null) {
            if (!isGone) visibility = View.GONE
        } else {
            tag = viewMeta.tag
            if (viewMeta.isVisible) {
                if (!isVisible) visibility = View.VISIBLE
            } else if (!isGone) {
                visibility = View.GONE
            }
            mainSwitch.hint = viewMeta.hint
            mainSwitch.isEnabled = viewMeta.isEnabled
            // The label is rendered as HTML from getDefaultText(false).
            mainSwitch.setHtmlText(viewMeta.getDefaultText(false).toString())
        }
    }

    override fun isOn(): Boolean {
        return mainSwitch.isChecked
    }

    override fun setOn(state: Boolean) {
        mainSwitch.isChecked = state
    }

    override fun addError(error: CharSequence) {
        glueHelper.addError(error)
    }

    override fun getErrors(): Collection<CharSequence> {
        return glueHelper.getErrors()
    }

    override fun clearErrors() {
        glueHelper.clearErrors()
    }

    override fun addHelperTexts(helperText: CharSequence) {
        glueHelper.addHelperTexts(helperText)
    }

    override fun getHelperTexts(): Collection<CharSequence> {
        return glueHelper.getHelperTexts()
    }

    override fun clearHelperTexts() {
        glueHelper.clearHelperTexts()
    }
}
