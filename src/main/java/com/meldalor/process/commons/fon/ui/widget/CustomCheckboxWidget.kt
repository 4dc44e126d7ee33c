/*
 * A horizontal row of a checkbox and a text label that acts as a Checkable by delegating its
 * checked state to the inner checkbox, and a click on the row toggles it. The text comes from XML
 * attributes at creation or from setText later. It is either shown as given or parsed by
 * TextWithTypeLinksHelper into clickable links whose taps go to the action callback. After each
 * text change, the label's top margin is readjusted according to its line count.
 */
package com.meldalor.process.commons.fon.ui.widget

import android.content.Context
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.Checkable
import android.widget.CompoundButton
import android.widget.TextView
import androidx.core.view.ViewCompat
import com.solrerix.ui.core.common.ext.dip
import com.meldalor.core.commons.helper.TextWithTypeLinksHelper
import com.meldalor.core.commons.ui.view.custom.view.BaseLinearLayout
import com.meldalor.process.commons.fon.R

class CustomCheckboxWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseLinearLayout(context, attrs, defStyleAttr), Checkable {

    private val agreementCb: CheckBox
    private val agreementTv: TextView

    /**
     * Read when a link is tapped, not when the text is parsed, so it can be set before or after
     * setText.
     */
    private var actionCallback: ((String) -> Unit)? = null

    val compoundButton: CompoundButton
        get() = agreementCb

    val text: CharSequence
        get() = agreementTv.text

    init {
        LayoutInflater.from(context).inflate(R.layout.v_custom_checkbox, this, true)
        orientation = HORIZONTAL

        agreementCb = findViewById(R.id.agreement_cb)
        agreementTv = findViewById(R.id.agreement_tv)

        setupViews()
        applyAttrs(attrs)
    }

    private fun setupViews() {
        // LinkMovementMethod lets the link spans in the label respond to taps.
        agreementTv.movementMethod = LinkMovementMethod.getInstance()
        readjustTextMargin()
        setOnClickListener { toggle() }
    }

    private fun applyAttrs(attrs: AttributeSet?) {
        val a = context.theme.obtainStyledAttributes(attrs, R.styleable.CustomCheckboxWidget, 0, 0)
        try {
            // Without these attributes, the text falls back to the general_empty string and is set
            // as plain text.
            val textResId = a.getResourceId(R.styleable.CustomCheckboxWidget_android_text, R.string.general_empty)
            val parseAsAction = a.getBoolean(R.styleable.CustomCheckboxWidget_parseTextAsAction, false)
            setText(context.getString(textResId), parseAsAction)
        } finally {
            // Recycling in finally returns the TypedArray even if reading an attribute throws.
            a.recycle()
        }
    }

    fun setText(text: CharSequence, asAction: Boolean = false) {
        // The parsed text gets a lambda that forwards each tapped link's string to the current
        // actionCallback.
        if (asAction) agreementTv.setText(TextWithTypeLinksHelper.parse(text.toString()) { actionCallback?.invoke(it) })
        else agreementTv.text = text

        readjustTextMargin()
    }

    fun setActionCallback(actionCallback: (String) -> Unit) {
        this.actionCallback = actionCallback
    }

    override fun isChecked(): Boolean {
        return agreementCb.isChecked
    }

    override fun setChecked(checked: Boolean) {
        agreementCb.isChecked = checked
    }

    override fun toggle() {
        agreementCb.toggle()
    }

    // The top margin depends on the line count, so it is applied once the view has been laid out.
    private fun readjustTextMargin() {
        // The margin is applied at once only when the view has been laid out and has no pending
        // layout request. Otherwise it waits for the next layout, when lineCount is valid. For
        // example, one line gives 10dp, and two or more lines give 6dp, as does a count of 0.
        if (ViewCompat.isLaidOut(this) && !this.isLayoutRequested) {
            agreementTv.layoutParams = (agreementTv.layoutParams as ViewGroup.MarginLayoutParams).apply {
                topMargin = if (agreementTv.lineCount == 1) dip(10) else dip(6)
            }
        } else {
            // Each call made before layout adds its own one-shot listener.
            this.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // Removing the listener first makes it run once. Assigning layoutParams
                    // requests another layout, which would otherwise call it again.
                    view.removeOnLayoutChangeListener(this)
                    agreementTv.layoutParams = (agreementTv.layoutParams as ViewGroup.MarginLayoutParams).apply {
                        topMargin = if (agreementTv.lineCount == 1) dip(10) else dip(6)
                    }
                }
            })
        }
    }
}
