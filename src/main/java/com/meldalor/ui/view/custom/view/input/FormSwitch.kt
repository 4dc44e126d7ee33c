/*
 * Presents one boolean form field as a checkbox with a helper-text line and an error line,
 * implementing FormManager.SwitchViewGlue so a form manager can read and set the state and push
 * messages. A ViewMeta assigned to meta drives tag, visibility, hint, enabled state and label,
 * while null hides the whole view. Helper and error messages build up in lists that are
 * re-rendered into their text views on each add. Toggling the box can wipe the errors when
 * shouldDropError is set.
 */
package com.meldalor.ui.view.custom.view.input

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import com.meldalor.R
import com.meldalor.sdk.form.FormManager
import com.meldalor.sdk.form.ViewMeta
import com.meldalor.utils.asHtml
import com.meldalor.android.extension.ui.isGone

@Deprecated(
    message = "Deprecated in favor of the redesigned implementation",
    replaceWith = ReplaceWith("com.meldalor.form.ui.widget.FormSwitchView")
)
class FormSwitch @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), FormManager.SwitchViewGlue {

    /**
     * Returned as-is by getHelperTexts and getErrors, so changes made through those references
     * skip the text views until the next add or clear.
     */
    private val helperTexts: MutableCollection<CharSequence> = ArrayList()
    private val errorTexts: MutableCollection<CharSequence> = ArrayList()

    private val mainSwitch: AppCompatCheckBox
    private val helperTextView: TextView
    private val errorsTextView: TextView

    var meta: ViewMeta? = null
        set(value) {
            field = value
            // Null only hides the view; tag, label and check state keep their previous values.
            if (value == null) {
                if (!isGone()) visibility = View.GONE
            } else {
                tag = value.tag
                visibility = if (value.isVisible) View.VISIBLE else View.GONE
                mainSwitch.hint = value.hint
                mainSwitch.isEnabled = value.isEnabled
                // The default text is turned into a string and parsed with asHtml, so markup in it
                // renders as styled label text.
                mainSwitch.text = value.getDefaultText(false).toString().asHtml()
            }
        }

    init {
        inflate(context, R.layout.v_form_switch, this)
        orientation = VERTICAL
        mainSwitch = findViewById(R.id.v_form_switch_switch)
        helperTextView = findViewById(R.id.v_form_switch_helpers)
        errorsTextView = findViewById(R.id.v_form_switch_errors)
        // The flag is read when the event fires, so it can be set after construction; setOn also
        // triggers this because CompoundButton calls the listener on programmatic changes.
        mainSwitch.setOnCheckedChangeListener { _, _ -> if (shouldDropError) clearErrors() }
    }

    override fun isOn(): Boolean = mainSwitch.isChecked
    override fun setOn(state: Boolean) {
        mainSwitch.isChecked = state
    }

    override fun getHelperTexts(): MutableCollection<CharSequence> {
        return helperTexts
    }

    override fun addHelperTexts(helper: CharSequence?) {
        helper?.let {
            helperTexts += it
            // Rebuilds the whole text on each add, putting a line break after every entry: adding
            // "a" then "b" shows a, a break, b and a trailing break.
            helperTextView.text = StringBuilder().also { builder ->
                helperTexts.forEach { text ->
                    builder.append(text)
                    builder.append("\n")
                }
            }.toString()
            helperTextView.visibility = View.VISIBLE
        }
    }

    override fun clearHelperTexts() {
        helperTexts.clear()
        helperTextView.text = ""
        helperTextView.visibility = View.GONE
    }

    override fun getErrors(): MutableCollection<CharSequence> {
        return errorTexts
    }

    override fun addError(error: CharSequence) {
        errorTexts += error
        // All errors share one line, so ["x", "y"] renders as "x, y".
        errorsTextView.text = errorTexts.joinToString(", ")
        errorsTextView.visibility = View.VISIBLE
    }

    override fun clearErrors() {
        // Only hides the view; the old joined text stays in it until the next addError overwrites
        // it.
        errorsTextView.visibility = View.GONE
        errorTexts.clear()
    }

    var shouldDropError: Boolean = false

}
