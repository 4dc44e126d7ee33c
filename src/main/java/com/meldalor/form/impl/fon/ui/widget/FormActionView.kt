/*
 * Shows a form action button that can be locked for a countdown. While seconds remain, it is
 * disabled and its text carries the remaining count; otherwise it is enabled with the plain text.
 * setViewMeta stores the meta and starts from the field's full activeIn window. setActionInfo
 * stores the ActionInfo whose base time resetAvailability needs to work out how much of that
 * window is left. Errors and helper texts go to a SimpleViewGlueHelper.
 */
package com.meldalor.form.impl.fon.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.LinearLayout
import com.meldalor.form.impl.fon.R
import com.meldalor.form.impl.fon.sdklegacy.ActionInfo
import com.meldalor.form.impl.fon.sdklegacy.FormManager
import com.meldalor.form.impl.fon.sdklegacy.ViewMeta
import com.meldalor.form.impl.fon.ui.widget.internal.glue.SimpleViewGlueHelper
import com.meldalor.form.impl.fon.ui.widget.internal.meta.IViewMetaConsumer
import java.util.concurrent.TimeUnit

class FormActionView private constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
                                         private val glueHelper: SimpleViewGlueHelper) : LinearLayout(context, attrs, defStyleAttr), FormManager.ViewGlue,
    FormManager.ActionGlue, IViewMetaConsumer {

    private val actionBtn: Button
    private var viewMeta: ViewMeta? = null
    private var actionInfo: ActionInfo? = null

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : this(context, attrs, defStyleAttr, SimpleViewGlueHelper())

    override fun setViewMeta(viewMeta: ViewMeta?) {
        this.viewMeta = viewMeta
        // activeIn is treated as seconds and turned into a full-length window in milliseconds,
        // with no base time subtracted. A null meta or a null activeIn gives null, and so an
        // enabled button.
        updateAvailability(viewMeta, viewMeta?.field?.activeIn?.times(1000))
    }

    init {
        inflate(context, R.layout.v_form_action, this)
        orientation = VERTICAL
        actionBtn = findViewById(R.id.action_btn)
        glueHelper.init(null, null)
    }

    fun setActionInfo(actionInfo: ActionInfo?) {
        this.actionInfo = actionInfo
        actionBtn.setOnClickListener { actionInfo?.performAction() }
    }

    /**
     * Recomputes the remaining window from the stored ActionInfo and meta. For example, a base of
     * 1,000,000 ms, an activeIn of 30 s and a current time of 1,010,000 ms give 20,000 ms, which
     * is shown as 20 seconds.
     */
    fun resetAvailability() {
        val baseSystemTimeMillis = actionInfo?.baseSystemTimeMillis ?: 0
        val activeInSec = viewMeta?.field?.activeIn ?: 0
        val availibilityMillis =
            if (baseSystemTimeMillis != 0L && activeInSec != 0) {
                (baseSystemTimeMillis + activeInSec * 1000 - System.currentTimeMillis()).toInt()
            } else {
                // A zero base time or a zero activeIn means there is no countdown, so null is
                // passed on and the button is enabled.
                null
            }
        updateAvailability(viewMeta, availibilityMillis)
    }

    private fun updateAvailability(viewMeta: ViewMeta?, availabilityMillis: Int?) {
        val availibilitySec =
            availabilityMillis?.let { TimeUnit.SECONDS.convert(it.toLong(), TimeUnit.MILLISECONDS) }
        if (availibilitySec != null && availibilitySec > 0) {
            actionBtn.text =
                    String.format("%s (%s)", viewMeta?.getDefaultText(false) ?: "", availibilitySec)
            actionBtn.isEnabled = false
        } else {
            actionBtn.text = viewMeta?.getDefaultText(false)
            actionBtn.isEnabled = true
        }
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
