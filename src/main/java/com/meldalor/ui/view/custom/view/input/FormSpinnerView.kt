/*
 * Form field that wraps a document-type picker in a TextInputLayout and shows helper and error
 * messages under it. The constructor inflates the layout into itself, looks up the four child
 * views, and then reads the hint, hint colour and input type from the FormEditText styleable.
 * Callers read the selection through getSelectedItem and add or clear messages. Each add rewrites
 * its text view from the whole stored list.
 */
package com.meldalor.ui.view.custom.view.input

import android.content.Context
import androidx.annotation.AttrRes
import androidx.annotation.ColorRes
import androidx.annotation.IntegerRes
import androidx.annotation.StringRes
import com.google.android.material.textfield.TextInputLayout
import androidx.core.content.ContextCompat
import android.text.InputType
import android.util.AttributeSet
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.TextView
import com.meldalor.R
import com.meldalor.ui.view.custom.DocType
import com.meldalor.ui.view.custom.SignUpDocumentTypePicker
import com.meldalor.ui.view.custom.view.base.BaseRxLayout
import com.meldalor.android.extension.ui.gone
import com.meldalor.android.extension.ui.visible
import io.reactivex.Observable

open class FormSpinnerView
            @JvmOverloads constructor(context: Context,
                                                    attrs: AttributeSet? = null,
                                                    @AttrRes defStyleAttr: Int = 0)
    : BaseRxLayout(context, attrs, defStyleAttr) {

    @StringRes var hintText: Int = R.string.general_empty
    @ColorRes var hintColor: Int = R.color.text
    @IntegerRes var inputType: Int = InputType.TYPE_CLASS_TEXT
    private val helperTexts = mutableListOf<CharSequence>()
    private val errorTexts = mutableListOf<CharSequence>()

    protected val spiner: SignUpDocumentTypePicker
    protected val inputLayout: TextInputLayout
    protected val helperTextsTv: TextView
    protected val errorsTv: TextView

    init {
        LinearLayout.inflate(context, R.layout.v_form_spinner, this)

        spiner = findViewById(R.id.v_form_spinner_spinner)
        inputLayout = findViewById(R.id.v_form_spinner_input_layout)
        helperTextsTv = findViewById(R.id.v_form_spinner_helper)
        errorsTv = findViewById(R.id.v_form_spinner_errors)

        // Indexes 0, 1 and 2 of the FormEditText styleable give hint colour, hint text and input
        // type. Any missing entry keeps the default passed here.
        context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.FormEditText,
                0, 0).apply {
            try {
                hintText = getResourceId(1, R.string.general_empty)
                hintColor = getResourceId(0, R.color.text_pale)
                inputType = getInt(2, InputType.TYPE_CLASS_TEXT)
            } finally {
                recycle()
            }
        }

        inputLayout.hint = context.getString(hintText)
        // From here on, hintColor holds a resolved colour value, not a resource id.
        hintColor = ContextCompat.getColor(context, hintColor)
    }


    // Returns the picker's typeObservable directly. What it emits and when is decided by the
    // picker.
    fun getSelectedItem(): Observable<DocType> = spiner.typeObservable

    fun setAdapter(adapter: ArrayAdapter<*>){
        spiner.adapter = adapter
    }

    // Returns the live list, so a caller holding it sees later additions and clears.
    fun getHelperTexts(): Collection<CharSequence> = helperTexts
    // A null helper is ignored. Otherwise every stored text is shown, one per line: after adding
    // "A" and then "B", the view reads "A\nB".
    fun addHelperTexts(helper: CharSequence?) {
        if (helper != null) {
            helperTexts.add(helper)
            helperTextsTv.text = helperTexts.joinToString("\n")
            helperTextsTv.visible()
        }
    }
    // Hides the view and empties the list. The old text stays in the hidden view until the next
    // add overwrites it.
    fun clearHelperTexts() {
        helperTextsTv.gone()
        helperTexts.clear()
    }

    fun getErrors(): Collection<CharSequence> = errorTexts
    // Works like addHelperTexts for errors, with no null check because error cannot be null.
    fun addError(error: CharSequence) {
        errorTexts.add(error)
        errorsTv.text = errorTexts.joinToString("\n")
        errorsTv.visible()
    }
    fun clearErrors() {
        errorsTv.gone()
        errorTexts.clear()
    }
}
