/*
 * Read-only form field that shows a formatted date, optionally with time, and asks a callback to
 * open a picker instead of accepting typed input. setMeta copies tag, visibility, enabled state
 * and hint from form metadata. setTimestampMs stores the millisecond value, renders it and
 * notifies a listener. Focus and click handlers share the hasFocus flag to decide when to open the
 * picker, and they report the first opening through a relay. The timestamp is saved in its own
 * state record and replayed through setTimestampMs on restore.
 */
package com.meldalor.core.ui.view.custom.view.input

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.text.InputType
import android.util.AttributeSet

import androidx.core.view.isVisible

import com.meldalor.R
import com.meldalor.android.extension.ui.isGone
import com.meldalor.sdk.form.FormManager.DatePickerGlue
import com.meldalor.sdk.form.ViewMeta
import com.meldalor.utils.KeyboardHelper
import com.google.android.material.textfield.TextInputLayout
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.Relay

import io.reactivex.Observable

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@Deprecated(
    message = "Deprecated in favor of the new TextInputLayout-based implementation",
    replaceWith = ReplaceWith(
        "com.meldalor.form.ui.widget.FormDateTimePicker"
    )
)
class FormDatePicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.style.AppTheme_TextLabel,
) : FormEditText(context, attrs, defStyleAttr), DatePickerGlue {

    companion object {
        private const val PATTERN_DATE_TIME = "dd MMM yyyy, HH:mm"
        private const val PATTERN_DATE = "d MMM yyyy"
    }

    private var meta: ViewMeta? = null

    override fun getMeta(): ViewMeta? = meta

    override fun setMeta(value: ViewMeta?) {
        meta = value
        // Null metadata hides the field unless it is already gone, and leaves tag, enabled state
        // and hint unchanged.
        if (value != null) {
            tag = value.tag
            isVisible = value.isVisible
            inputEt.isEnabled = value.isEnabled
            inputLayout.hint = value.hint
        } else if (!isGone) isVisible = false

        inputEt.text
    }

    var callback: Callback? = null
    private var timestamp: Long? = null
    private var onTimestampChangedCallback: ((Long) -> Unit)? = null

    // Whether the time is shown along with the date
    var withTime: Boolean = false

    override fun getTimestampMs(): Long? = timestamp

    /**
     * Set withTime before this call, because the text is rendered only here, in the default
     * locale, with either the 24-hour date-and-time pattern or the date-only pattern.
     */
    override fun setTimestampMs(timestampMillis: Long) {
        this.timestamp = timestampMillis
        setText(
            if (withTime) SimpleDateFormat(PATTERN_DATE_TIME, Locale.getDefault())
                .format(Date(timestampMillis))
            else SimpleDateFormat(PATTERN_DATE, Locale.getDefault())
                .format(Date(timestampMillis))
        )
        // Fires on every set, including the one replayed on restore.
        onTimestampChangedCallback?.invoke(timestampMillis)
    }

    fun setOnTimestampChangedCallback(callback: ((Long) -> Unit)?) {
        onTimestampChangedCallback = callback
    }

    /**
     * Starts at false; distinctUntilChanged means a subscriber sees at most one change from false
     * to true, however often the picker opens.
     */
    private var _rxHasEverShownPicker: Relay<Boolean> = BehaviorRelay.createDefault(false)
    val rxHasEverShownPicker: Observable<Boolean> = _rxHasEverShownPicker.distinctUntilChanged()

    /**
     * Mirrors the input's focus so the click handler knows whether focus was already held.
     */
    private var hasFocus = false

    init {
        inputEt.apply {
            // With no input type and no key listener, the keyboard and typing are kept out, so the
            // value changes only through setTimestampMs.
            inputType = InputType.TYPE_NULL
            keyListener = null
            setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    // hide the keyboard and show the picker once focus is gained
                    (context as? Activity)?.let { KeyboardHelper.hideKeyboard(it) }
                    callback?.showPicker(this@FormDatePicker)
                    _rxHasEverShownPicker.accept(true)
                }
                this@FormDatePicker.hasFocus = hasFocus
            }
            // A tap that only brings focus has already opened the picker through the focus
            // listener, so this branch covers later taps while focus is kept.
            setOnClickListener {
                // show the picker on click only if already focused
                if (hasFocus) {
                    callback?.showPicker(this@FormDatePicker)
                    _rxHasEverShownPicker.accept(true)
                }
            }
        }

        inputLayout.apply {
            endIconMode = TextInputLayout.END_ICON_CUSTOM
            setEndIconDrawable(R.drawable.ic_input_field_option_arrow)
            setEndIconTintList(ColorStateList.valueOf(Color.parseColor("#7F7F7F")))
        }
    }

    /**
     * Only the timestamp is stored, and only when it is set; everything else comes from the
     * parent's state.
     */
    override fun onSaveInstanceState(): Parcelable? = FormDatePickerSavedState(
        super.onSaveInstanceState()
    ).also { state ->
        state.bundle = Bundle().also { bundle ->
            timestamp?.let { bundle.putLong("timestamp", it) }
        }
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        if (state !is FormDatePickerSavedState) return super.onRestoreInstanceState(state)
        // The timestamp is stored only when set, so an absent key means there is nothing
        // to restore.
        if (state.bundle.containsKey("timestamp")) {
            // Replaying through setTimestampMs re-renders the text and fires the timestamp
            // callback before the parent state is restored.
            setTimestampMs(state.bundle.getLong("timestamp", -1))
        }
        super.onRestoreInstanceState(state.superState)
    }

    interface Callback {
        fun showPicker(view: FormDatePicker)
    }

    private class FormDatePickerSavedState : BaseSavedState {

        var bundle: Bundle = Bundle.EMPTY

        constructor(superState: Parcelable?) : super(superState)

        constructor(parcel: Parcel) : super(parcel) {
            // Falls back to an empty bundle when the parcel holds none, so later reads never meet
            // null.
            bundle = parcel.readBundle(javaClass.classLoader) ?: Bundle.EMPTY
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            super.writeToParcel(parcel, flags)
            parcel.writeBundle(bundle)
        }

        /**
         * Naming the companion CREATOR makes it the class's static CREATOR field, which the
         * platform reads when unparceling.
         */
        companion object CREATOR : Parcelable.Creator<FormDatePickerSavedState> {

            @JvmStatic
            override fun createFromParcel(parcel: Parcel) = FormDatePickerSavedState(parcel)

            @JvmStatic
            override fun newArray(size: Int): Array<FormDatePickerSavedState?> = arrayOfNulls(size)
        }
    }
}
