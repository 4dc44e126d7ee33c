/*
 * Wraps a single button in a vertical layout so a form can show a custom action, with its text, a
 * left icon and a click handler all set from outside. The error and helper-text calls of
 * FormManager.ViewGlue pass straight to a SimpleViewGlueHelper. That helper holds that state, so
 * the view keeps nothing of its own beyond the button.
 */
package com.meldalor.form.impl.fon.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.meldalor.form.impl.fon.R
import com.meldalor.form.impl.fon.sdklegacy.ActionInfo
import com.meldalor.form.impl.fon.sdklegacy.FormManager
import com.meldalor.form.impl.fon.ui.widget.internal.glue.SimpleViewGlueHelper

/**
 * The private constructor lets the helper be passed in, while the public overloads always create a
 * fresh SimpleViewGlueHelper.
 */
class CustomActionView private constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
                                           private val glueHelper: SimpleViewGlueHelper) : LinearLayout(context, attrs, defStyleAttr), FormManager.ViewGlue,
    FormManager.ActionGlue {

    private val actionBtn: Button

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : this(context, attrs, defStyleAttr, SimpleViewGlueHelper())

    init {
        // Inflation must come before findViewById, because the button exists only once the layout
        // has been added to this view.
        inflate(context, R.layout.v_custon_action, this)
        orientation = VERTICAL
        actionBtn = findViewById(R.id.action_btn)
        glueHelper.init(null, null)
    }

    fun setText(text: String) {
        actionBtn.text = text
    }

    fun setText(@StringRes textRes: Int) {
        actionBtn.setText(textRes)
    }

    fun setActionIconRes(@DrawableRes iconRes: Int) {
        actionBtn.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0)
    }

    fun setActionInfo(actionInfo: ActionInfo?) {
        // A null actionInfo still installs a listener that does nothing on click, and the button
        // is enabled either way.
        actionBtn.setOnClickListener { actionInfo?.performAction() }
        actionBtn.isEnabled = true
    }

    override fun getErrors() = glueHelper.errors

    override fun addError(error: CharSequence?) {
        glueHelper.addError(error)
    }

    override fun clearErrors() {
        glueHelper.clearErrors()
    }

    override fun getHelperTexts() = glueHelper.helperTexts

    override fun addHelperTexts(error: CharSequence?) {
        glueHelper.addHelperTexts(error)
    }

    override fun clearHelperTexts() {
        glueHelper.clearHelperTexts()
    }
}
