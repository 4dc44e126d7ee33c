/*
 * Fills a text input layout's field from picker dialogs instead of typing, showing the chosen
 * Calendar formatted by the pattern for the current Mode. Taps reach a click listener built from
 * the layout and its EditText, and dialog listeners return values through onDatePicked, which
 * stores dateTime, rewrites the text and notifies the picked callback. Values set before an
 * EditText exists wait for onEditTextAdded, and dateTime survives state saving as epoch
 * milliseconds.
 */
package com.meldalor.core.widget.inputlayout

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import com.meldalor.android.ui.ViewSavedState
import com.meldalor.core.android.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import android.widget.EditText
import com.solrerix.ui.core.common.ext.executeWithoutHintAnimation

open class DateTimePickerTextInputLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : CustomTextInputLayout(
        context,
        attrs,
        defStyleAttr
) {

    /**
     * At most one deferred setDateTime or clearDateTime call made before an EditText is attached;
     * a later call replaces an earlier one, and onEditTextAdded runs it and then drops it.
     */
    private var postEditTextCreated: (() -> Unit)? = null

    /**
     * The Calendar last passed to onDatePicked or restored from saved state, null when cleared; it
     * seeds the date dialog and is what gets saved.
     */
    var dateTime: Calendar? = null
        private set
    /**
     * Receives the value, the mode it was formatted for, and true only for values coming from a
     * dialog listener, false for setDateTime and clearDateTime.
     */
    private var onDatePickedCallback: (Calendar?, Mode, Boolean) -> Unit = { _, _, _ -> }
    internal var onDialogCancelCallback: () -> Unit = {}

    internal var mode: Mode = Mode.DATE

    private var disallowFutureDateTime: Boolean = true
    private var currentTimeMillis: () -> Long = { System.currentTimeMillis() }
    private var maxDialogDateTime: (now: Long) -> Calendar? = { null }
    /**
     * Consulted only while dateTime is null; a null result leaves the picker at its own starting
     * date.
     */
    private var defaultDialogDateTime: (now: Long) -> Calendar? = { null }

    private var patternDate: String = DEFAULT_PATTERN_DATE
    private var patternTime: String = DEFAULT_PATTERN_TIME
    private var patternDateTime: String = DEFAULT_PATTERN_DATE_TIME

    init {
        val typedArray = context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.DateTimePickerTextInputLayout,
                0,
                0
        )
        try {
            val modeInt = typedArray.getInt(R.styleable.DateTimePickerTextInputLayout_dtptil_mode, mode.ordinal)
            // The attribute value is used as an index into Mode's declaration order, 0 DATE, 1
            // TIME, 2 DATETIME; without the attribute the DATE default is kept.
            mode = Mode.values()[modeInt]
            disallowFutureDateTime = typedArray.getBoolean(R.styleable.DateTimePickerTextInputLayout_dtptil_disallowFutureDateTime, disallowFutureDateTime)
        } finally {
            typedArray.recycle()
        }
    }

    override fun onEditTextAdded(editText: EditText) {
        super.onEditTextAdded(editText)

        setupEditText(editText)
        postEditTextCreated?.invoke()
        postEditTextCreated = null
    }

    fun setMode(mode: Mode) {
        this.mode = mode
    }

    fun setCurrentTimeMillisMethod(clock: () -> Long) {
        currentTimeMillis = clock
    }

    fun setOnDatePickedCallback(onDatePickedCallback: (Calendar?, Mode, Boolean) -> Unit) {
        this.onDatePickedCallback = onDatePickedCallback
    }

    fun setOnDialogCancelCallback(onDialogCancelCallback: () -> Unit) {
        this.onDialogCancelCallback = onDialogCancelCallback
    }

    fun setMaxDialogDateTime(maxDialogDateTime: (now: Long) -> Calendar?) {
        this.maxDialogDateTime = maxDialogDateTime
    }

    fun setDefaultDialogDateTime(defaultDialogDateTime: (now: Long) -> Calendar?) {
        this.defaultDialogDateTime = defaultDialogDateTime
    }

    fun setPatternDate(patternDate: String) {
        this.patternDate = patternDate
    }

    fun setPatternTime(patternTime: String) {
        this.patternTime = patternTime
    }

    fun setPatternDateTime(patternDateTime: String) {
        this.patternDateTime = patternDateTime
    }

    /**
     * With an EditText the value is shown at once and reported with isPickedFromDialog false;
     * without one the call is replayed from onEditTextAdded.
     */
    fun setDateTime(calendar: Calendar) {
        editText?.let {
            onDatePicked(it, calendar, mode, false)
        } ?: run {
            postEditTextCreated = {
                setDateTime(calendar)
            }
        }
    }

    fun clearDateTime() {
        editText?.let {
            onDatePicked(it, null, mode, false)
        } ?: run {
            postEditTextCreated = {
                clearDateTime()
            }
        }
    }

    private fun setupEditText(inputEt: EditText) {
        // Without touch focus, a tap on the field is delivered as a click rather than first moving
        // focus to it.
        inputEt.setFocusableInTouchMode(false)
        // A tap on the clickable field is passed on to the layout's listener below.
        inputEt.setOnClickListener { callOnClick() }

        setOnClickListener(DateTimePickerTextInputLayoutSetupEditTextClosure(this, inputEt))
    }

    internal fun setupTimePickerDialog(dialog: TimePickerDialog) {}

    /**
     * Seeds the date dialog from dateTime or, when nothing is picked yet, from the default lambda,
     * then sets the maximum date; both lambdas receive the same 'now'.
     */
    internal fun setupDatePickerDialog(dialog: DatePickerDialog) {
        val now = currentTimeMillis()
        val initialDateTime = dateTime ?: defaultDialogDateTime(now)
        initialDateTime?.let {
            dialog.getDatePicker().updateDate(
                    it.get(Calendar.YEAR),
                    it.get(Calendar.MONTH),
                    it.get(Calendar.DAY_OF_MONTH)
            )
        }
        // Without an explicit maximum, the current moment caps the picker only when future dates are disallowed
        val maxDateTime = maxDialogDateTime(now)?.timeInMillis ?: run {
            if (disallowFutureDateTime) {
                now
            } else {
                null
            }
        }
        maxDateTime?.let {
            dialog.getDatePicker().maxDate = it
        }
    }

    /**
     * dateTime is set first, then the text, and the callback runs last so it sees both updated.
     * Example: DATE mode with a Calendar for 5 March 2021 09:07 shows '5 Mar 2021' in an English
     * locale, while the time stays in dateTime without being shown.
     */
    internal fun onDatePicked(inputEt: EditText, calendar: Calendar?, mode: Mode, isPickedFromDialog: Boolean) {
        // The caller's Calendar object itself is stored, so later changes to that object also
        // change dateTime.
        dateTime = calendar
        calendar?.let {
            val pattern = when (mode) {
                Mode.DATE -> patternDate
                Mode.TIME -> patternTime
                Mode.DATETIME -> patternDateTime
            }
            executeWithoutHintAnimation {
                inputEt.setText(SimpleDateFormat(pattern, Locale.getDefault())
                        .format(Date(calendar.timeInMillis)))
            }
        } ?: executeWithoutHintAnimation {
            inputEt.setText("")
        }

        onDatePickedCallback(calendar, mode, isPickedFromDialog)
    }

    /**
     * Epoch milliseconds go under DATE_TIME_MILLIS; a null dateTime writes nothing, which restore
     * reads as its -1 default.
     */
    override fun onSaveInstanceState(): Parcelable? {
        val parcelable = super.onSaveInstanceState()
        ViewSavedState(parcelable).let { state ->
            Bundle().let { bundle ->
                dateTime?.let { bundle.putLong(DATE_TIME_MILLIS, it.timeInMillis) }
                state.bundle = bundle
            }

            return state
        }
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state !is ViewSavedState) return super.onRestoreInstanceState(state)

        val timeInMillis = state.bundle.getLong(DATE_TIME_MILLIS, -1)
        // Only dateTime is restored here; this method does not rewrite the field text.
        if (timeInMillis != -1L) {
            Calendar.getInstance().let {
                it.timeInMillis = timeInMillis
                dateTime = it
            }
        }
        super.onRestoreInstanceState(state.superState)
    }

    enum class Mode {
        DATE,
        TIME,
        DATETIME
    }

    companion object {
        private const val DEFAULT_PATTERN_DATE = "d MMM yyyy" // 23 окт 2017
        private const val DEFAULT_PATTERN_TIME = "HH:mm" // 16:32
        private const val DEFAULT_PATTERN_DATE_TIME = "dd MMM yyyy, HH:mm" // 23 окт 2017, 16:32

        private const val DATE_TIME_MILLIS = "timeInMillis"
    }
}
