/*
 * Shows one coupon item: the event name, the quote name, a quote widget and, when the debug flag
 * is on, an ID line. acceptSingleBetInfo builds both styled strings on a background thread. Back
 * on the UI thread it drops the result if a newer call has started, sets the texts and animates
 * the quote container with a short bounds transition. The quote is shown without a background
 * update; the transition's end or cancel callback applies the background afterwards, once the
 * layout has settled.
 */
package com.meldalor.betting.ui.widget.internal.betplace

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.transition.ChangeBounds
import androidx.transition.Transition
import androidx.transition.TransitionManager
import com.meldalor.DebugConfig
import com.meldalor.R
import com.meldalor.android.extension.ui.isGone
import com.meldalor.android.extension.ui.isVisible
import com.meldalor.core.ui.view.custom.view.base.BaseLinearLayout
import com.meldalor.coupon.ui.internal.util.CouponItemVoUiHelper
import com.meldalor.coupon.ui.vo.CouponItemVO
import com.meldalor.data.util.TypefaceFactory
import com.meldalor.utils.getColorCompat
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class SingleBetInfoWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : BaseLinearLayout(context, attrs, defStyleAttr) {

    /**
     * Read once at construction, so the debug line's visibility and text follow the flag's value
     * at that moment only.
     */
    private val isDebuggable = DebugConfig.showBetDebugInfo

    internal val eventNameTv: TextView
    internal val quoteContainer: ViewGroup
    internal val quoteTv: SingleBetQuoteWidget
    internal val quoteNameTv: TextView

    private val debugInfoTv: TextView

    /**
     * Incremented by each acceptSingleBetInfo call and checked in its UI callback, so only the
     * latest call's results reach the views.
     */
    private var updateGeneration = 0

    init {
        LayoutInflater.from(context).inflate(R.layout.v_single_bet_info, this, true)
        orientation = VERTICAL

        eventNameTv = findViewById(R.id.tv_event_name)
        quoteContainer = findViewById(R.id.quote_container)
        quoteTv = findViewById(R.id.tv_quote)
        quoteNameTv = findViewById(R.id.tv_param)

        debugInfoTv = findViewById(R.id.debug_info_tv)

        // Visibility is written only when it differs from what the flag requires, leaving the
        // inflated state alone if it already matches.
        debugInfoTv.apply {
            if (isDebuggable) {
                if (!isVisible) visibility = View.VISIBLE
            } else {
                if (!isGone) visibility = View.GONE
            }
        }
    }

    fun acceptSingleBetInfo(info: CouponItemVO, typefaceFactory: TypefaceFactory) {
        // The generation is captured before going async, so the UI callback can tell whether
        // another call started while the strings were being built.
        val generation = ++updateGeneration
        doAsync {
            val eventNameCharSeq = CouponItemVoUiHelper.createEventNameString(
                    context,
                    info,
                    context.getColorCompat(R.color.text_important_pale),
                    context.getColorCompat(R.color.text_important),
                    context.getColorCompat(R.color.text_important),
                    typefaceFactory
            )

            val quoteNameCharSeq = CouponItemVoUiHelper.createQuoteNameString(
                    context,
                    info,
                    context.getColorCompat(R.color.text_important_pale),
                    context.getColorCompat(R.color.text_important),
                    context.getColorCompat(R.color.text_important),
                    typefaceFactory
            )

            uiThread {
                // Example: calls A then B get generations 1 and 2; if A's strings finish after
                // B's, A sees 2 != 1 and returns without touching any view.
                if (generation != updateGeneration) return@uiThread
                eventNameTv.text = eventNameCharSeq
                quoteNameTv.text = quoteNameCharSeq

                // Ends any transition still running on the container before the new one starts, so
                // two bounds animations never overlap.
                TransitionManager.endTransitions(quoteContainer)
                // Must come before showQuote changes the views, so the transition captures the
                // start bounds and animates the changes made afterwards.
                TransitionManager.beginDelayedTransition(quoteContainer, createUpdateTransition(info))

                // The background is skipped here because the transition listener applies it when
                // the bounds animation ends or is cancelled.
                quoteTv.showQuote(
                        quote = info.quote,
                        isBlocked = info.isBlocked,
                        isRemoved = info.isQuoteRemoved,
                        shouldUpdateBackground = false
                )

                showDebugInfo(info)
            }
        }
    }

    /**
     * Targets only the quote and quote-name views; both end and cancel refresh the background with
     * the quote from the info captured when the transition was built.
     */
    internal fun createUpdateTransition(info: CouponItemVO): Transition {
        return ChangeBounds().apply {
            addTarget(quoteTv)
            addTarget(quoteNameTv)
            addListener(object : Transition.TransitionListener {
                override fun onTransitionStart(transition: Transition) = Unit
                override fun onTransitionResume(transition: Transition) = Unit
                override fun onTransitionPause(transition: Transition) = Unit
                override fun onTransitionCancel(transition: Transition) {
                    quoteTv.updateBackground(quote = info.quote)
                }

                override fun onTransitionEnd(transition: Transition) {
                    quoteTv.updateBackground(quote = info.quote)
                }
            })
            duration = 100L
        }
    }

    /**
     * Does nothing when the flag is off. Otherwise the text is ID=eventId/quoteId, and a non-null
     * quoteParam appends ", p=..., flexParam=...".
     */
    internal fun showDebugInfo(item: CouponItemVO) {
        if (isDebuggable) {
            debugInfoTv.text = buildString {
                append("ID=${item.compositeQuoteID.eventId}/${item.compositeQuoteID.quoteId}")
                item.compositeQuoteID.quoteParam?.let { param ->
                    append(", ")
                    append("p=$param, flexParam=${item.compositeQuoteID.flexParam}")
                }
            }
        }
    }

}
