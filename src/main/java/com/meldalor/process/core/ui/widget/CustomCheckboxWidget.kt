/*
 * Checkbox row whose label can hold tappable links. Tapping anywhere on the row toggles the inner
 * CheckBox, and the Checkable methods delegate to that CheckBox. The label comes from XML
 * attributes during construction, or later from setText. When the text is marked as an action, it
 * is parsed into links, and each link click passes a string to the action callback.
 */
package com.meldalor.process.core.ui.widget

import android.content.Context
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.CheckBox
import android.widget.Checkable
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.TextView
import com.meldalor.R
import com.meldalor.process.core.ui.helper.TextWithTypeLinksHelper

class CustomCheckboxWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), Checkable {

    private val agreementCb: CheckBox
    private val agreementTv: TextView

    private var actionCallback: ((String) -> Unit)? = null

    val compoundButton: CompoundButton
        get() = agreementCb

    init {

        LayoutInflater.from(context)
            .inflate(R.layout.v_custom_checkbox, this, true)

        orientation = HORIZONTAL

        agreementCb = findViewById(R.id.agreement_cb)
        agreementTv = findViewById(R.id.agreement_tv)

        // setupViews runs before applyAttrs, so the label already has its link movement method
        // when link text from XML is applied.
        setupViews()
        applyAttrs(attrs)
    }

    private fun setupViews() {
        // Without LinkMovementMethod, clickable spans in the label would not respond to taps.
        agreementTv.movementMethod = LinkMovementMethod.getInstance()
        setOnClickListener {
            toggle()
        }
    }

    private fun applyAttrs(attrs: AttributeSet?) {
        with(context.theme.obtainStyledAttributes(attrs, R.styleable.CustomCheckboxWidget, 0, 0)) {
            try {
                // Styleable indices: 0 is the text resource, 1 is the "as action" flag
                val textResId = getResourceId(0, R.string.general_empty)
                val isAction = getBoolean(1, false)
                setText(context.getString(textResId), isAction)
            } finally {
                // The TypedArray is recycled even if reading an attribute throws.
                recycle()
            }
        }
    }

    fun setText(text: CharSequence, asAction: Boolean = false) {
        with(agreementTv) {
            if (asAction) {
                // The callback field is read on each link click, not at parse time, so a callback
                // set after the text, including the text from XML, still receives the clicks.
                agreementTv.text = TextWithTypeLinksHelper.parse(text.toString()) {
                    actionCallback?.invoke(it)
                }
            } else {
                // Inside with(agreementTv), this resolves to TextView.setText, so plain text is
                // shown without any link parsing.
                setText(text)
            }
        }
    }

    fun setActionCallback(actionCallback: (String) -> Unit) {
        this.actionCallback = actionCallback
    }

    override fun isChecked(): Boolean = agreementCb.isChecked != false

    override fun setChecked(checked: Boolean) {
        agreementCb.isChecked = checked
    }

    override fun toggle() {
        agreementCb.toggle()
    }
}
