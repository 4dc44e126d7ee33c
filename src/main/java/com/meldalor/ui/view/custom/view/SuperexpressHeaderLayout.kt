/*
 * A header for a superexpress edition that shows the edition number, jackpot, betting deadline and
 * pool from a loaded info object, and reports taps on the info button as events. Data arrives by
 * assigning resource. Only a successful resource fills the text views, so loading or other states
 * keep whatever was shown before. Clicks are pushed into a publish relay, which callers read
 * through getEvents.
 */
package com.meldalor.ui.view.custom.view

import android.content.Context
import android.graphics.Typeface
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.meldalor.R
import com.meldalor.data.resource.Resource
import com.meldalor.data.vo.SuperexpressInfoVO
import com.meldalor.ui.view.custom.view.base.BaseLinearLayout
import com.meldalor.utils.spanSubstring
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import java.io.Serializable

class SuperexpressHeaderLayout @JvmOverloads constructor(context: Context,
                                                         attrs: AttributeSet? = null,
                                                         defStyleAttr: Int = 0)
    : BaseLinearLayout(context, attrs, defStyleAttr) {

    /**
     * These are the events the header emits. ShowInfo carries no data, and a new instance is
     * created for each tap.
     */
    sealed class SuperexpressHeaderEvent: Serializable {
        class ShowInfo : SuperexpressHeaderEvent()
    }

    /**
     * A PublishRelay never terminates and delivers only to subscribers present when an event is
     * emitted, so taps made before anyone subscribes are dropped.
     */
    private val eventsRelay = PublishRelay.create<SuperexpressHeaderEvent>()
    private val idTv: TextView
    private val jackpotTv: TextView
    private val endDateTv: TextView
    private val poolTv: TextView
    private val infoBtn: View

    /**
     * It starts as Loading, so the text views keep their inflated content until a Success is
     * assigned.
     */
    var resource: Resource<SuperexpressInfoVO> = Resource.Loading()
        set(value) {
            field = value

            // Values that are not Success are stored but do not clear or change the displayed
            // text.
            if (value is Resource.Success) {
                update(value.data)
            }
        }

    init {
        LayoutInflater.from(context).inflate(R.layout.v_superexpress_header, this, true)

        idTv       = findViewById(R.id.v_superexpress_header_id)
        jackpotTv  = findViewById(R.id.v_superexpress_header_jackpot)
        endDateTv  = findViewById(R.id.v_superexpress_header_end_date)
        poolTv     = findViewById(R.id.v_superexpress_header_pool)
        infoBtn    = findViewById(R.id.v_superexpress_header_info)

        infoBtn.setOnClickListener { eventsRelay.accept(SuperexpressHeaderEvent.ShowInfo()) }
    }

    /**
     * The relay is exposed as a plain Observable, so callers can subscribe but cannot push events
     * themselves.
     */
    fun getEvents(): Observable<SuperexpressHeaderEvent> = eventsRelay

    private fun update(info: SuperexpressInfoVO) {
        idTv.text = resources.getString(R.string.superexpress_info_edition, info.id)
        jackpotTv.text = info.jackpotFormatted

        // The formatted end time is put into the sentence, and that same value is passed to
        // spanSubstring with a bold span, so the styling targets that exact text.
        val acceptedUntilString = resources.getString(R.string.superexpress_info_bets_accepted_until,
                info.endedTimeFormatted)
        endDateTv.text = acceptedUntilString.spanSubstring(info.endedTimeFormatted, StyleSpan(Typeface.BOLD))

        // The pool follows the same pattern as the deadline: the formatted amount is put into the
        // resource text and then given a bold span.
        val poolString = resources.getString(R.string.superexpress_info_pool, info.poolFormatted)
        poolTv.text = poolString.spanSubstring(info.poolFormatted, StyleSpan(Typeface.BOLD))
    }

}
