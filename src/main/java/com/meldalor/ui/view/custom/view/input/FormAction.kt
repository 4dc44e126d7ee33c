/*
 * Shows a form action's submit button, which stays disabled and shows the remaining seconds in its
 * label until the field's activeIn delay has passed. Setting meta starts the delay from
 * meta.field.activeIn, given in seconds. Setting actionInfo wires a click to performAction.
 * resetAvailability works out the time still left from the action's baseSystemTimeMillis and the
 * current clock. The error and helper-text methods of FormManager.ActionGlue hold and return
 * nothing here. The label text comes from meta, so meta must be set before any availability is
 * applied.
 */
package com.meldalor.ui.view.custom.view.input

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.LinearLayout
import com.meldalor.R
import com.meldalor.sdk.form.ActionInfo
import com.meldalor.sdk.form.FormManager
import com.meldalor.sdk.form.ViewMeta
import java.util.concurrent.TimeUnit

/**
 *
 * A wrapper on [Button] with [FormManager.ActionGlue] implemented to be able operate with [FormManager]
 *
 */
@Deprecated("Deprecated in favor of the redesigned implementation",
    replaceWith = ReplaceWith("com.meldalor.form.ui.widget.FormAction"))
class FormAction @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), FormManager.ActionGlue {

    private val submitBtn: Button

    private var availabilityMillis: Int? = null

    override fun getErrors(): Collection<CharSequence> {
        return listOf()
    }

    override fun addError(error: CharSequence) {
        // not used
    }

    override fun clearErrors() {
        // not used
    }

    override fun getHelperTexts(): Collection<CharSequence> {
        return listOf()
    }

    var meta: ViewMeta? = null
        set(meta) {
            field = meta
            meta?.field?.let {
                setAvailabilityMillis(it.activeIn * 1000)
            } ?: run {
                setAvailabilityMillis(null)
            }
        }

    override fun addHelperTexts(error: CharSequence) {
        // not used
    }

    override fun clearHelperTexts() {
        // not used
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.v_form_action, this, true)
        orientation = VERTICAL
        submitBtn = findViewById(R.id.v_form_action_submit)
    }

    /**
     * convert drops fractions of a second: 1500 ms becomes 1 s and keeps the button disabled,
     * while 999 ms becomes 0 s and enables it. Negative or null values also enable it.
     */
    private fun setAvailabilityMillis(availabilityMs: Int?) {
        availabilityMillis = availabilityMs
        val availabilitySeconds = availabilityMs?.let {
            TimeUnit.SECONDS.convert(it.toLong(), TimeUnit.MILLISECONDS)
        }
        if (availabilitySeconds != null && availabilitySeconds > 0) {
            submitBtn.text = String.format("%s (%s)", meta?.getDefaultText(false), availabilitySeconds)
            submitBtn.isEnabled = false
        } else {
            submitBtn.text = meta?.getDefaultText(false)
            submitBtn.isEnabled = true
        }
    }

    var actionInfo: ActionInfo? = null
        set(callback) {
            field = callback
            submitBtn.setOnClickListener { callback?.performAction() }
        }

    /**
     * Only updates the label when called; the view does not count down on its own.
     */
    fun resetAvailability() {
        val actionReceivedMillis = actionInfo?.let {
            it.baseSystemTimeMillis
        } ?: 0L
        val activeInMs = meta?.field?.activeIn ?: 0
        // Example: received at 10,000 ms, activeIn 30, now 25,000 ms gives 10,000 + 30,000 −
        // 25,000 = 15,000 ms, so the label shows 15. A timestamp or activeIn of 0 enables the
        // button.
        val availabilityMs = if (actionReceivedMillis != 0L && activeInMs != 0) {
            (actionReceivedMillis + activeInMs * 1000 - System.currentTimeMillis()).toInt()
        } else {
            null
        }
        setAvailabilityMillis(availabilityMs)
    }

}
