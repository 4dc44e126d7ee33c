/*
 * A promo-code entry row that turns user input into one event stream. Submit clicks pass through
 * an internal relay, text edits come from the field's change events, and both are merged into
 * rxEvents. Callers subscribe to rxEvents and switch the button with enableSubmit.
 */
package com.meldalor.bonuses.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.meldalor.R
import com.jakewharton.rxbinding2.widget.RxTextView
import com.jakewharton.rxrelay2.PublishRelay
import com.jakewharton.rxrelay2.Relay
import io.reactivex.Observable

/**
 * A view for promo code enter.
 */

class PromoCodeEnterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    sealed class UIEvent {
        object SubmitClicked: UIEvent()
        class PromoCodeTextChanged(val promoCode: String): UIEvent() {
            /**
             * Also true for whitespace-only input such as "   ", not just an empty field.
             */
            val promoCodeIsBlank: Boolean
                get() = promoCode.isBlank()
        }
    }

    /**
     * Setting this changes the field itself, so current subscribers also get a
     * PromoCodeTextChanged event for text set from code.
     */
    var text: CharSequence
        get() { return promoCodeTv.text }
        set(value) { promoCodeTv.text = value }


    private val promoCodeTv: TextView
    private val submitBt: Button

    /**
     * PublishRelay passes clicks only to current subscribers and never terminates, so clicks made
     * before anyone subscribes are lost.
     */
    private val _rxEvents: Relay<UIEvent> = PublishRelay.create<UIEvent>()
    val rxEvents: Observable<UIEvent>


    init {
        // Inflating with attachToRoot true makes the layout's views children of this LinearLayout,
        // so the findViewById lookups below must run after it.
        LayoutInflater.from(context).inflate(R.layout.v_promocode_enter, this, true)

        orientation = LinearLayout.HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL

        promoCodeTv = findViewById(R.id.v_promocode_enter_code_tv)
        submitBt = findViewById(R.id.v_promocode_enter_submit_btn)

        submitBt.setOnClickListener {
            _rxEvents.accept(UIEvent.SubmitClicked)
        }

        // Each subscription to the merged stream starts its own text-change watch on the field.
        rxEvents = Observable
            .merge(
                _rxEvents,
                RxTextView.textChanges(promoCodeTv).map {
                    UIEvent.PromoCodeTextChanged(promoCode = it.toString())
                }
            )
    }

    fun enableSubmit(isEnabled: Boolean) {
        submitBt.isEnabled = isEnabled
    }
}
