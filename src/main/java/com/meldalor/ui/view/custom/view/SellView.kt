/*
 * A sell control with up and down toggle icons, an acceptance label and a sell button. Clicking an
 * icon builds a fresh Payload from the current one and assigns it. The payload setter then updates
 * the label, tints both icons and publishes a Settins value on settingsRelay. The sell button only
 * publishes AcceptSellEvent on eventsRelay.
 */
package com.meldalor.ui.view.custom.view

import android.content.Context
import androidx.core.content.ContextCompat
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.meldalor.R
import com.meldalor.ui.view.custom.view.base.BaseLinearLayout
import com.jakewharton.rxrelay2.PublishRelay
import java.io.Serializable

class SellView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : BaseLinearLayout(context, attrs, defStyleAttr) {

    data class Settins(
            val settins: String,
            val isApproved: Boolean)

    val settingsRelay: PublishRelay<Settins> = PublishRelay.create()
    val eventsRelay = PublishRelay.create<Event>()

    init {
        LayoutInflater.from(context).inflate(R.layout.v_sell_view, this, true)
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.SellView, 0, 0)
        typedArray.recycle()
        /**
         * Up click: if down was pressed it clears both flags; otherwise it toggles up alone, for
         * example none to up and up back to none.
         */
        findViewById<ImageView>(R.id.v_sell_sell_up).setOnClickListener {
            val payload = Payload()
            payload.isApproved = this.payload.isApproved
            if (this.payload.downPressed) {
                payload.upPressed = false
                payload.downPressed = false
            } else {
                payload.upPressed = !this.payload.upPressed
            }
            this.payload = payload
        }
        /**
         * Down click: from any state without down it sets both flags, so down never appears
         * without up; clicking again clears both.
         */
        findViewById<ImageView>(R.id.v_sell_sell_down).setOnClickListener {
            val payload = Payload()
            payload.isApproved = this.payload.isApproved
            if (this.payload.downPressed) {
                payload.upPressed = false
                payload.downPressed = false
            }else{
                payload.upPressed = true
                payload.downPressed = true
            }
            this.payload = payload
        }

        findViewById<Button>(R.id.v_sell_sell_button).setOnClickListener {
            eventsRelay.accept(Event.AcceptSellEvent())
        }
    }

    /**
     * The initializer writes the field directly, so nothing is emitted and the label is not
     * refreshed until the first assignment. Changing the var fields of the current Payload also
     * skips this setter; assign a new instance instead.
     */
    var payload: Payload = Payload()
        set(value) {
            field = value

            // Down is checked first, so up=true with down=true maps to "all"; every assignment
            // emits, even when the state is unchanged.
            when{
                value.downPressed -> {
                    findViewById<TextView>(R.id.v_sell_sell_acceptance).text = context.getString(R.string.coupon_item_sell_accept_all)
                    settingsRelay.accept(Settins("all",value.isApproved))
                }
                value.upPressed -> {
                    findViewById<TextView>(R.id.v_sell_sell_acceptance).text = context.getString(R.string.coupon_item_sell_accept_up)
                    settingsRelay.accept(Settins("up",value.isApproved))
                }
                else -> {
                    findViewById<TextView>(R.id.v_sell_sell_acceptance).text = context.getString(R.string.coupon_item_sell_accept_none)
                    settingsRelay.accept(Settins("none",value.isApproved))
                }
            }

            findViewById<ImageView>(R.id.v_sell_sell_up).setColorFilter(
                    ContextCompat.getColor(context, if (value.upPressed) R.color.orange else R.color.text)
            )
            findViewById<ImageView>(R.id.v_sell_sell_down).setColorFilter(
                    ContextCompat.getColor(context, if (value.downPressed) R.color.orange else R.color.text)
            )
        }


    sealed class Event {
        class AcceptSellEvent : Event()
    }
    /**
     * Serializable, so the state can be stored in a Bundle or in Intent extras; both icon handlers
     * copy isApproved over unchanged.
     */
    data class Payload(
            var isApproved: Boolean = false,
            var upPressed: Boolean = false,
            var downPressed: Boolean = false
    ) : Serializable



    fun updateSellText(text: String){
        findViewById<Button>(R.id.v_sell_sell_button).text = text
    }

}
