/*
 * Combines a text input layout, a spinner and two text views for errors and helper texts into a
 * single form field whose subclasses supply the views. A subclass must assign all four abstract
 * views and only then call postCreated, which reads styled attributes and sets the hint. Picks
 * flow through Spinner.pickOption into a BehaviorRelay, and rxValue exposes them with repeats
 * removed, so a new subscriber gets the latest pick at once. Errors and helper texts each build up
 * in a list that is joined by newlines into its text view; clearing hides the view and empties the
 * list.
 */
package com.meldalor.process.core.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.core.content.ContextCompat
import com.meldalor.R
import com.meldalor.android.extension.ui.isGone
import com.meldalor.android.extension.ui.isVisible
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional
import com.google.android.material.textfield.TextInputLayout
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.Relay
import io.reactivex.Observable

abstract class SpinnerTextWidget<I : Any> @JvmOverloads constructor(
    context: Context,
    private val attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    protected abstract val inputLayout: TextInputLayout
    protected abstract val spinner: Spinner<I>
    protected abstract val errorsTv: TextView
    protected abstract val helperTextsTv: TextView

    abstract val items: List<I>

    /**
     * The getter reads spinner on each access, so it only works once the subclass has assigned
     * spinner in its own init.
     */
    val rxValue: Observable<Optional<I>> get() = spinner.pickedOption
    var hintText: Int = R.string.general_empty
    var hintColor: Int = R.color.text
    var inputType: Int = EditorInfo.TYPE_CLASS_TEXT

    /**
     * Must run after the subclass has assigned inputLayout and spinner, since both are read here.
     * The finally block recycles the TypedArray even if one of the reads throws.
     */
    protected fun postCreated() {
        val typIn = context.theme.obtainStyledAttributes(attrs, R.styleable.FormEditText, 0, 0)
        try {
            // Indices within R.styleable.FormEditText
            hintText = typIn.getResourceId(1, R.string.general_empty)
            hintColor = typIn.getResourceId(0, R.color.text_pale)
            inputType = typIn.getInt(3, EditorInfo.TYPE_CLASS_TEXT)
        } finally {
            typIn.recycle()
        }
        inputLayout.hint = inputLayout.context.getString(hintText)
        // Turns the resource id read above into a resolved color value, so hintColor holds a
        // resource id before this line and a color int after it.
        hintColor = ContextCompat.getColor(spinner.context, hintColor)
    }

    /**
     * Programmatic selection with isManual false, so nothing happens if position is already
     * selected. Example: with 0 selected, selectPosition(0) does nothing, while selectPosition(1)
     * moves the spinner and emits item 1.
     */
    fun selectPosition(position: Int) {
        spinner.pickOption(position, spinner.adapter.getItem(position) as I, false)
    }

    private val helperTextList = arrayListOf<CharSequence>()
    val helperTexts: Collection<CharSequence> get() = helperTextList
    /**
     * A null helper is ignored. Each call rejoins the whole list, so adding "a" and then "b" shows
     * "a\nb".
     */
    fun addHelperTexts(helper: CharSequence?) {
        if (helper != null) {
            helperTextList.add(helper)
            helperTextsTv.text = helperTextList.joinToString(separator = "\n")
            if (!helperTextsTv.isVisible) {
                helperTextsTv.visibility = View.VISIBLE
            }
        }
    }
    /**
     * The old text stays in the hidden view, but the next addHelperTexts overwrites it with the
     * fresh list.
     */
    fun clearHelperTexts() {
        if (!helperTextsTv.isGone) {
            helperTextsTv.visibility = View.GONE
        }
        helperTextList.clear()
    }

    private val errorTextList = arrayListOf<CharSequence>()
    val errors: Collection<CharSequence> get() = errorTextList

    /**
     * Works like addHelperTexts, but a null error is not accepted.
     */
    fun addError(error: CharSequence) {
        errorTextList.add(error)
        errorsTv.text = errorTextList.joinToString(separator = "\n")
        if (!errorsTv.isVisible) {
            errorsTv.visibility = View.VISIBLE
        }
    }

    fun clearErrors() {
        if (!errorsTv.isGone) {
            errorsTv.visibility = View.GONE
        }
        errorTextList.clear()
    }

    abstract class Spinner<I : Any> @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : AppCompatSpinner(context, attrs, defStyleAttr) {
        /**
         * A BehaviorRelay replays the latest pick to each new subscriber.
         */
        private val _pickedOption: Relay<Optional<I>> = BehaviorRelay.create<Optional<I>>()
        val pickedOption get() = _pickedOption.distinctUntilChanged()
        /**
         * The manual path is taken when the spinner has already moved, for example from its own
         * selection listener, so it only emits. The programmatic path moves the spinner first. If
         * that move is reported back through a listener, the same item is emitted again, and
         * distinctUntilChanged on pickedOption drops the repeat.
         */
        fun pickOption(position: Int, option: I, isManual: Boolean) {
            if (isManual) {
                _pickedOption.accept(option.toOptional())
            } else {
                if (selectedItemPosition != position) {
                    setSelection(position)
                    _pickedOption.accept(option.toOptional())
                }
            }
        }
    }
}
