/*
 * Shows a form action button that stays disabled, with a seconds countdown in its label, until an
 * activation delay taken from the view meta has passed; after that it is enabled with its default
 * text. setViewMeta starts from the full delay, and resetAvailability recomputes the time left
 * from the action's base time and the clock. Both pass through updateAvailability, while clicks go
 * to the ActionInfo given to setActionInfo. Helper texts and errors are delegated to a
 * SimpleViewGlueHelper.
 */
package com.meldalor.form.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.LinearLayout

import com.meldalor.R
import com.meldalor.form.ui.widget.internal.glue.SimpleViewGlueHelper
import com.meldalor.form.ui.widget.internal.meta.IViewMetaConsumer
import com.meldalor.sdk.form.ActionInfo
import com.meldalor.sdk.form.FormManager
import com.meldalor.sdk.form.ViewMeta

import java.util.concurrent.TimeUnit

class FormActionView : LinearLayout, FormManager.ViewGlue, FormManager.ActionGlue, IViewMetaConsumer {

    private val glueHelper: SimpleViewGlueHelper
    private val actionBtn: Button
    private var viewMeta: ViewMeta? = null
    private var actionInfo: ActionInfo? = null

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : this(context, attrs, defStyleAttr, SimpleViewGlueHelper())

    private constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        glueHelper: SimpleViewGlueHelper
    ): super(context, attrs, defStyleAttr) {
        this.glueHelper = glueHelper

        View.inflate(context, R.layout.v_form_action, this)
        orientation = VERTICAL

        actionBtn = findViewById(R.id.action_btn)

        glueHelper.init(null, null)
    }

    override fun setViewMeta(viewMeta: ViewMeta?) {
        this.viewMeta = viewMeta

        // activeIn is in seconds, so 30 becomes 30000 ms and shows as a disabled "(30)" countdown;
        // a null meta or field gives null, which enables the button.
        val activeInMillis = viewMeta?.field?.let { it.activeIn * 1000 }

        updateAvailability(viewMeta, activeInMillis)
    }

    fun setActionInfo(actionInfo: ActionInfo?) {
        this.actionInfo = actionInfo

        actionBtn.setOnClickListener {
            // The listener uses the actionInfo passed in, so passing null leaves a listener that
            // does nothing.
            actionInfo?.performAction()
        }
    }

    /**
     * Resets the action availability based on the base system time.
     */
    fun resetAvailability() {
        val baseSystemTimeMillis = actionInfo?.baseSystemTimeMillis ?: 0L
        val activeIn = viewMeta?.field?.activeIn ?: 0

        // Without both a base time and a delay there is nothing to count down, so null is passed
        // on and the button is enabled.
        val shouldResetAvailability = (baseSystemTimeMillis != 0L) && (activeIn != 0)

        var availabilityMillis: Int? = null

        if (shouldResetAvailability) {
            // For example, a base time 10000 ms ago with activeIn 30 leaves 30000 - 10000 = 20000
            // ms, or 20 seconds; once the deadline has passed the value is negative and the button
            // is enabled.
            availabilityMillis = (baseSystemTimeMillis + activeIn * 1000 - System.currentTimeMillis()).toInt()
        }

        updateAvailability(viewMeta, availabilityMillis)
    }

    private fun updateAvailability(viewMeta: ViewMeta?, availabilityMillis: Int?) {
        val remainingSeconds = availabilityMillis?.let {
            // The conversion truncates, so 999 ms becomes 0 seconds and the button is already
            // enabled.
            TimeUnit.SECONDS.convert(it.toLong(), TimeUnit.MILLISECONDS)
        }

        if (remainingSeconds != null && remainingSeconds > 0) {
            val text = viewMeta?.getDefaultText(false) ?: ""

            actionBtn.text = String.format("%s (%s)", text, remainingSeconds)
            actionBtn.isEnabled = false
        } else {
            actionBtn.text = viewMeta?.getDefaultText(false)
            actionBtn.isEnabled = true
        }
    }

    // View Glue Impl.
    override fun addHelperTexts(text: CharSequence?) {
        glueHelper.addHelperTexts(text)
    }

    override fun addError(text: CharSequence?) {
        glueHelper.addError(text)
    }

    override fun clearHelperTexts() {
        glueHelper.clearHelperTexts()
    }

    override fun clearErrors() {
        glueHelper.clearErrors()
    }

    /**
     * Errors and helper texts are read back from the same helper that the add and clear methods
     * change.
     */
    override fun getErrors(): Collection<CharSequence> = glueHelper.errors

    override fun getHelperTexts(): Collection<CharSequence> = glueHelper.helperTexts


}
