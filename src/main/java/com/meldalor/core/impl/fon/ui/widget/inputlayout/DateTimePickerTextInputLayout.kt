/*
 * A text input layout whose field opens date, time, or date-then-time picker dialogs when tapped.
 * It stores the chosen value as a Calendar and shows it in the field using a pattern for the
 * current mode. Picks from a dialog and the programmatic setDateTime and clearDateTime calls all
 * go through onDatePicked, which updates dateTime, replaces the text and notifies the callback.
 * Calls made before the EditText exists are held in postEditTextCreated and replayed from
 * onEditTextAdded. Saved state keeps only the value in epoch milliseconds.
 */
package com.meldalor.core.impl.fon.ui.widget.inputlayout

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.text.InputType
import android.text.format.DateFormat
import android.util.AttributeSet
import android.widget.EditText
import com.meldalor.core.commons.ui.ViewSavedState
import com.meldalor.core.commons.ui.widget.inputlayout.BaseCustomTextInputLayout
import com.meldalor.core.impl.fon.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

open class DateTimePickerTextInputLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : BaseCustomTextInputLayout(context, attrs, defStyle) {

    /**
     * DATE and TIME each open one dialog. DATETIME opens the time dialog only after a date is set.
     */
    enum class Mode {
        DATE, TIME, DATETIME
    }

    // Action deferred until the EditText has been attached
    private var postEditTextCreated: (() -> Unit)? = null

    /**
     * This is null when the field is empty. Outside onDatePicked, only onRestoreInstanceState
     * assigns it, and that path skips the text update and the callback.
     */
    var dateTime: Calendar? = null
        private set

    /**
     * The callback receives the picked Calendar or null, the mode in effect, and true only when
     * the value came from a dialog. setDateTime and clearDateTime pass false.
     */
    private var onDatePickedCallback: ((Calendar?, Mode, Boolean) -> Unit) = { _, _, _ -> }
    private var onDialogCancelCallback: (() -> Unit) = {}

    private var mode = Mode.DATE
    private var disallowFutureDateTime = true

    /**
     * Each date dialog setup reads the clock once and passes that instant to both providers below,
     * so they see the same time.
     */
    private var currentTimeMillis: () -> Long = { System.currentTimeMillis() }
    /**
     * When this returns null, the upper limit falls back to now or to no limit, depending on
     * disallowFutureDateTime.
     */
    private var maxDialogDateTime: ((Long) -> Calendar?) = { null }
    private var defaultDialogDateTime: ((Long) -> Calendar?) = { null }

    private var patternDate = DEFAULT_PATTERN_DATE
    private var patternTime = DEFAULT_PATTERN_TIME
    private var patternDateTime = DEFAULT_PATTERN_DATE_TIME

    init {
        val a = context.theme.obtainStyledAttributes(attrs, R.styleable.DateTimePickerTextInputLayout, 0, 0)
        try {
            // The XML integer is used as an index into the enum order, so 0, 1 and 2 select DATE,
            // TIME and DATETIME. When the attribute is absent, the index is the current mode's
            // ordinal.
            mode = Mode.values()[a.getInt(R.styleable.DateTimePickerTextInputLayout_dtptil_mode, mode.ordinal)]
            disallowFutureDateTime = a.getBoolean(R.styleable.DateTimePickerTextInputLayout_dtptil_disallowFutureDateTime, disallowFutureDateTime)
        } finally {
            // Recycling in finally returns the TypedArray even if reading an attribute throws.
            a.recycle()
        }
    }

    override fun onEditTextAdded(editText: EditText) {
        super.onEditTextAdded(editText)
        setupEditText(editText)

        // Only the last deferred call survives, because each one overwrites the field. For
        // example, setDateTime followed by clearDateTime before attachment replays only the clear.
        postEditTextCreated?.invoke()
        // Clearing the field keeps the replay from running again if onEditTextAdded is called more
        // than once.
        postEditTextCreated = null
    }

    /**
     * The new mode affects the next tap and the next formatting. The text already shown is not
     * reformatted.
     */
    fun setMode(mode: Mode) {
        this.mode = mode
    }

    fun setCurrentTimeMillisMethod(clock: (() -> Long)) {
        this.currentTimeMillis = clock
    }

    fun setOnDatePickedCallback(onDatePickedCallback: ((Calendar?, Mode, Boolean) -> Unit)) {
        this.onDatePickedCallback = onDatePickedCallback
    }

    fun setOnDialogCancelCallback(onDialogCancelCallback: (() -> Unit)) {
        this.onDialogCancelCallback = onDialogCancelCallback
    }

    fun setMaxDialogDateTime(maxDialogDateTime: ((Long) -> Calendar?)) {
        this.maxDialogDateTime = maxDialogDateTime
    }

    fun setDefaultDialogDateTime(defaultDialogDateTime: ((Long) -> Calendar?)) {
        this.defaultDialogDateTime = defaultDialogDateTime
    }

    /**
     * Patterns are read by SimpleDateFormat on each onDatePicked, so a change shows on the next
     * set or pick.
     */
    fun setPatternDate(patternDate: String) {
        this.patternDate = patternDate
    }

    fun setPatternTime(patternTime: String) {
        this.patternTime = patternTime
    }

    fun setPatternDateTime(patternDateTime: String) {
        this.patternDateTime = patternDateTime
    }

    fun setDateTime(calendar: Calendar) {
        val editText = editText
        if (editText == null) {
            // The closure captures the calendar and reruns this method after the EditText is
            // added.
            postEditTextCreated = { setDateTime(calendar) }
            return
        }
        onDatePicked(editText, calendar, mode, false)
    }

    fun clearDateTime() {
        val editText = editText
        if (editText == null) {
            postEditTextCreated = { clearDateTime() }
            return
        }
        onDatePicked(editText, null, mode, false)
    }

    private fun setupEditText(inputEt: EditText) {
        inputEt.inputType = InputType.TYPE_CLASS_TEXT or
                InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
        // With touch focus disabled, a tap does not focus the field for typing and is handled as a
        // click that opens the dialog.
        inputEt.isFocusableInTouchMode = false
        // A tap on the clickable field is passed on to the layout's listener below.
        inputEt.setOnClickListener { callOnClick() }

        setOnClickListener {
            // A fresh Calendar set to now is created on each tap. Its fields seed the dialogs and
            // receive the picked values.
            val calendar = Calendar.getInstance()
            val dialog =
                    when (mode) {
                        Mode.DATE -> DatePickerDialog(context,
                                DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
                                    calendar.set(year, month, dayOfMonth)
                                    onDatePicked(inputEt, calendar, mode, true)
                                }, calendar.get(Calendar.YEAR),
                                calendar.get(Calendar.MONTH),
                                calendar.get(Calendar.DAY_OF_MONTH)
                        ).apply {
                            setupDatePickerDialog(this)
                        }

                        Mode.TIME -> TimePickerDialog(context,
                                TimePickerDialog.OnTimeSetListener { _, hourOfDay, minute ->
                                    calendar.set(Calendar.HOUR_OF_DAY, hourOfDay)
                                    calendar.set(Calendar.MINUTE, minute)
                                    onDatePicked(inputEt, calendar, mode, true)
                                },
                                calendar.get(Calendar.HOUR_OF_DAY),
                                calendar.get(Calendar.MINUTE),
                                DateFormat.is24HourFormat(context)
                        ).apply {
                            setupTimePickerDialog(this)
                        }

                        Mode.DATETIME -> DatePickerDialog(context,
                                DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
                                    calendar.set(year, month, dayOfMonth)
                                    // The time dialog starts at the tap's hour and minute, because
                                    // setting the date did not change those fields.
                                    TimePickerDialog(context,
                                            TimePickerDialog.OnTimeSetListener { _, hourOfDay, minute ->
                                                calendar.set(year, month, dayOfMonth, hourOfDay, minute)
                                                onDatePicked(inputEt, calendar, mode, true)
                                            }, calendar.get(Calendar.HOUR_OF_DAY),
                                            calendar.get(Calendar.MINUTE),
                                            DateFormat.is24HourFormat(context)
                                    ).apply {
                                        setupTimePickerDialog(this)
                                        show()
                                    }
                                }, calendar.get(Calendar.YEAR),
                                calendar.get(Calendar.MONTH),
                                calendar.get(Calendar.DAY_OF_MONTH)
                        ).apply {
                            setupDatePickerDialog(this)
                        }
                    }
            // This listener is attached to the dialog built above, which in DATETIME mode is the
            // date dialog.
            dialog.setOnCancelListener {
                onDialogCancelCallback()
            }
            dialog.show()
        }
    }

    private fun setupDatePickerDialog(dialog: DatePickerDialog) {
        val currentTimeMillis = currentTimeMillis()
        // The dialog's starting date is taken from the stored value first, then from the default
        // provider. If both are null, the picker keeps the tap date given to its constructor.
        val calendar = dateTime ?: defaultDialogDateTime(currentTimeMillis)
        calendar?.let { dialog.datePicker.updateDate(it.get(Calendar.YEAR), it.get(Calendar.MONTH), it.get(Calendar.DAY_OF_MONTH)) }
        // The upper limit is the provider's result if it is non-null. Otherwise it is now when
        // future values are disallowed, and there is no limit otherwise. This limit applies to the
        // date picker only, not to the time picker.
        val maxDate = maxDialogDateTime(currentTimeMillis)?.timeInMillis
                ?: if (disallowFutureDateTime) currentTimeMillis else null
        maxDate?.let { dialog.datePicker.maxDate = it  }
    }

    private fun setupTimePickerDialog(dialog: TimePickerDialog) {
    }

    private fun onDatePicked(inputEt: EditText, calendar: Calendar?, mode: Mode, isPickedFromDialog: Boolean) {
        // The value is stored before the text changes, so dateTime already holds the new value
        // when the text is replaced and the callback runs.
        this.dateTime = calendar
        if (calendar == null) {
            val isHintAnimationEnabled = isHintAnimationEnabled
            // Hint animation is switched off around setText and then restored to its previous
            // setting, so a programmatic change does not animate the label.
            setHintAnimationEnabled(false)
            inputEt.setText("")
            setHintAnimationEnabled(isHintAnimationEnabled)
        } else {
            val pattern = when (mode) {
                Mode.DATE -> patternDate
                Mode.TIME -> patternTime
                Mode.DATETIME -> patternDateTime
            }
            val isHintAnimationEnabled = isHintAnimationEnabled
            setHintAnimationEnabled(false)
            // Formatting uses the default locale and time zone. With the "HH:mm" pattern, 14:05
            // shows as "14:05".
            inputEt.setText(SimpleDateFormat(pattern, Locale.getDefault()).format(Date(calendar.timeInMillis)))
            setHintAnimationEnabled(isHintAnimationEnabled)
        }
        // The callback runs after the text is updated, including when the value is cleared (null).
        onDatePickedCallback(calendar, mode, isPickedFromDialog)
    }

    companion object {
        private const val DEFAULT_PATTERN_DATE = "d MMM yyyy"
        private const val DEFAULT_PATTERN_TIME = "HH:mm"
        private const val DEFAULT_PATTERN_DATE_TIME = "dd MMM yyyy, HH:mm"
    }

    override fun onSaveInstanceState(): Parcelable {
        val superState = super.onSaveInstanceState()
        // If the parent returns no state, EMPTY_STATE is used as the parent of the wrapper.
        val res = ViewSavedState(superState ?: android.view.AbsSavedState.EMPTY_STATE)
        val bundle = Bundle()
        // Only the instant is saved. No key is written when dateTime is null, so restore leaves
        // dateTime unchanged.
        dateTime?.let { calendar -> bundle.putLong("timeInMillis", calendar.timeInMillis) }
        res.bundle = bundle
        return res
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state !is ViewSavedState) {
            super.onRestoreInstanceState(state)
        } else {
            val viewState = state.bundle
            // The value -1 stands for a missing key.
            viewState.getLong("timeInMillis", -1).let {
                if (it != -1L) {
                    // The restored Calendar uses the default zone and locale, so only the instant
                    // carries over, not the original Calendar's zone.
                    val calendar = Calendar.getInstance()
                    calendar.timeInMillis = it
                    dateTime = calendar
                }
            }
            // The wrapped parent state is passed up after the bundle is read, so the parent
            // restores its own state.
            super.onRestoreInstanceState(state.superState)
        }
    }
}
