/*
 * A horizontally scrolling money-entry field whose subclass supplies the container and the
 * EditText, and must call init() before anything else, since every lateinit field is set there.
 * Text typed or injected into the field passes through an AmountFormatterWatcher, whose callback
 * stores the parsed amount, calls the registered listener and emits an AmountInput event on
 * rxUiEvents. Taps reach a GestureDetector from both touch paths; each one focuses the field and
 * then either emits ShowCustomKeyboard or opens the system keyboard. acceptStake pushes format and
 * value in, and only the format info is kept in saved state.
 */
package com.meldalor.core.ui.widget.moneyinput

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.text.InputType
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.KeyCharacterMap
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.BaseInputConnection
import android.widget.EditText
import android.widget.HorizontalScrollView
import com.meldalor.R
import com.meldalor.android.resource.ColorVO
import com.meldalor.betting.ui.widget.util.amountformatter.AmountFormatterWatcher
import com.meldalor.betting.ui.widget.util.amountformatter.FormatInfo
import com.meldalor.core.domain.Amount
import com.meldalor.core.ui.vo.moneyinput.MoneyInputVO
import com.meldalor.core.ui.widget.moneyinput.event.MoneyInputEditTextAreaEvent
import com.meldalor.core.ui.widget.moneyinput.event.MoneyInputKeyboardUiEvent
import com.meldalor.core.ui.widget.moneyinput.util.MoneyInputManualWidgetHelper
import com.meldalor.utils.KeyboardHelper
import com.gojuno.koptional.Optional
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable

abstract class BaseMoneyInputEditTextWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HorizontalScrollView(context, attrs, defStyleAttr) {

    /**
     * Written only by the formatter callback in init(); null whenever the watcher reports an empty
     * Optional.
     */
    var amount: Amount? = null
        private set
    private var onAmountChangedListener: ((Amount?) -> Unit)? = null

    /**
     * A PublishRelay does not replay, so subscribers only see events emitted after they subscribe.
     */
    private val _rxUiEvents = PublishRelay.create<MoneyInputEditTextAreaEvent>()
    val rxUiEvents: Observable<MoneyInputEditTextAreaEvent> = _rxUiEvents

    protected abstract val inputContainer: ViewGroup
    protected abstract val inputEt: EditText

    private lateinit var inputConnection: BaseInputConnection
    private lateinit var keyCharacterMap: KeyCharacterMap

    private lateinit var amountFormatterWatcher: AmountFormatterWatcher
    private lateinit var detector: GestureDetector

    private var formatInfo: FormatInfo? = null
    private var shouldUseCustomKeyboard: Boolean = false

    /**
     * Feeding the detector here lets it see taps that land on the child EditText, which would
     * otherwise consume them; the super result is returned, so interception itself is unchanged.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        detector.onTouchEvent(ev)
        return super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        detector.onTouchEvent(event)
        return super.onTouchEvent(event)
    }

    /**
     * [shouldUseCustomKeyboard] = TRUE when should only be controlled by zee keyboard
     */
    fun shouldUseCustomKeyboard(shouldUseCustomKeyboard: Boolean) {
        this.shouldUseCustomKeyboard = shouldUseCustomKeyboard
        if (shouldUseCustomKeyboard) {
            // TYPE_NULL stops the system keyboard from editing the text, but key events sent by
            // acceptKeyboardUiEvent still reach the field.
            inputEt.inputType = InputType.TYPE_NULL

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                inputEt.showSoftInputOnFocus = false
            } else {
                // On older SDKs the setter is called by reflection, and any failure is ignored.
                try {
                    val method = EditText::class.java.getMethod("setShowSoftInputOnFocus", Boolean::class.java)
                    method.isAccessible = true
                    method.invoke(inputEt, false)
                } catch (e: Exception) { }
            }
        } else {
            inputEt.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        }
    }

    fun acceptKeyboardUiEvent(uiEvent: MoneyInputKeyboardUiEvent) {
        // Focus is requested first because the input connection dispatches key events to the
        // focused view.
        inputEt.requestFocus()

        when (uiEvent) {
            is MoneyInputKeyboardUiEvent.Number -> {
                // getEvents turns each character of the number's string form into key events, so
                // 12 yields the events for '1' followed by those for '2'.
                keyCharacterMap.getEvents(uiEvent.number.toString().toCharArray()).forEach { event ->
                    inputConnection.sendKeyEvent(event)
                }
            }
            // Only an ACTION_DOWN event is sent for the separator and for backspace.
            MoneyInputKeyboardUiEvent.Separator -> inputConnection.sendKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_NUMPAD_COMMA))
            MoneyInputKeyboardUiEvent.Backspace -> inputConnection.sendKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
        }
    }

    /**
     * Order matters: the input connection needs inputEt, and setupUi runs last so the watchers are
     * attached after the formatter.
     */
    protected fun init() {
        inputConnection = BaseInputConnection(inputEt, true)
        keyCharacterMap = KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD)

        amountFormatterWatcher = AmountFormatterWatcher(inputEt) { amountOpt: Optional<Amount> ->
            this.amount = amountOpt.toNullable()

            onAmountChangedListener?.invoke(this.amount)
            _rxUiEvents.accept(MoneyInputEditTextAreaEvent.AmountInput(this.amount))
        }
        amountFormatterWatcher.register()

        // The boolean results of the detector are ignored by both touch overrides, so this
        // listener only reacts to taps and never consumes events.
        detector = GestureDetector(context, object : GestureDetector.OnGestureListener {
            override fun onDown(e: MotionEvent): Boolean = false
            override fun onShowPress(e: MotionEvent) { }
            override fun onSingleTapUp(e: MotionEvent): Boolean {
                inputEt.requestFocus()

                if (shouldUseCustomKeyboard) {
                    _rxUiEvents.accept(MoneyInputEditTextAreaEvent.ShowCustomKeyboard)
                } else {
                    KeyboardHelper.showKeyboard(inputEt)
                }

                return false
            }

            override fun onScroll(e1: MotionEvent, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean = false
            override fun onLongPress(e: MotionEvent) { }
            override fun onFling(e1: MotionEvent, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean = false
        })

        setupUi()
    }

    private fun setupUi() {
        isHorizontalScrollBarEnabled = false

        setBackgroundResource(R.drawable.bg_bet_input_area_default)

        // Each time the text turns empty, the hint is restored and onInputEmpty runs; once text
        // appears, the hint is cleared.
        inputEt.addTextChangedListener(
            MoneyInputManualWidgetHelper.OnEmptyStateChangeTextWatcher { isEmpty ->
                if (isEmpty) {
                    inputEt.hint = context.getString(R.string.stake_input_hint)

                    onInputEmpty()
                } else {
                    inputEt.hint = null
                }
            }
        )
    }

    /**
     * Hook for subclasses, called from the empty-state watcher.
     */
    protected open fun onInputEmpty() { }

    fun acceptStake(stake: MoneyInputVO) {
        // Kept in a field so that onSaveInstanceState can store it.
        formatInfo = stake.formatInfo

        with(amountFormatterWatcher) {
            // The format is applied before the value, so the new value is formatted with the new
            // rules.
            updateFormatInfo(stake.formatInfo)

            when (stake) {
                is MoneyInputVO.Empty -> updateValue(null)
                is MoneyInputVO.NonEmpty -> updateValue(stake.value)
            }
        }

        invalidate()
        requestLayout()
    }

    /**
     * Error state swaps both the background drawable and the text color attribute; false restores
     * the defaults used by setupUi.
     */
    fun acceptErrorState(isError: Boolean) {
        setBackgroundResource(
            if (isError) R.drawable.bg_bet_input_area_forbidden
            else R.drawable.bg_bet_input_area_default
        )

        ColorVO.Attribute(
            attrResId = if (isError) R.attr.color_negative else R.attr.color_900
        ).get(context).let(inputEt::setTextColor)
    }

    /**
     * Holds one listener at a time; a new call replaces the old one, and null clears it.
     */
    fun registerOnAmountChangedListener(onAmountChangedListener: ((Amount?) -> Unit)? = null) {
        this.onAmountChangedListener = onAmountChangedListener
    }

    /**
     * Only the format info goes into the bundle, under the key "formatInfo"; the amount is not
     * saved here.
     */
    override fun onSaveInstanceState(): Parcelable? {
        val superState = super.onSaveInstanceState()
        val ss = BaseMoneyInputEditTextWidgetSavedState(superState)

        val bundle = Bundle()
        bundle.putParcelable("formatInfo", formatInfo)
        ss.bundle = bundle

        return ss
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state !is BaseMoneyInputEditTextWidgetSavedState) {
            super.onRestoreInstanceState(state)
            return
        }

        // A missing entry, or one that is not a FormatInfo, leaves the watcher untouched.
        state.bundle.getParcelable<Parcelable>("formatInfo")?.let {
            it as? FormatInfo
        }?.let {
            amountFormatterWatcher.updateFormatInfo(it)
            amountFormatterWatcher.register()
        }

        super.onRestoreInstanceState(state.superState)
    }

    /**
     * Carries the bundle alongside the view hierarchy's own state.
     */
    private class BaseMoneyInputEditTextWidgetSavedState: View.BaseSavedState {

        var bundle: Bundle = Bundle.EMPTY

        constructor(superState: Parcelable?) : super(superState)

        constructor(parcel: Parcel) : super(parcel) {
            // A null bundle read from the parcel falls back to Bundle.EMPTY.
            bundle = parcel.readBundle(javaClass.classLoader) ?: Bundle.EMPTY
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            super.writeToParcel(parcel, flags)
            parcel.writeBundle(bundle)
        }

        /**
         * Exposed as a static CREATOR so the platform's Parcelable lookup can rebuild this state.
         */
        companion object CREATOR : Parcelable.Creator<BaseMoneyInputEditTextWidgetSavedState> {
            @JvmStatic
            override fun createFromParcel(parcel: Parcel) = BaseMoneyInputEditTextWidgetSavedState(parcel)

            @JvmStatic
            override fun newArray(size: Int): Array<BaseMoneyInputEditTextWidgetSavedState?> = arrayOfNulls(size)
        }
    }
}
