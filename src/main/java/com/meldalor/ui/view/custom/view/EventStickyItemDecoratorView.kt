/*
 * Sticky header for event lists, inflated from its layout in init, so every child lookup below
 * depends on that inflation. update fills the header from an EventHeaderVO with score and title
 * text, the lock icon, a discipline-tinted background and the subscribe click.
 * updateSubscriptionState can also be called alone to refresh only the icon. Subscribe clicks are
 * not handled here but pushed as SubEventSubscription events to whoever observes events.
 */
package com.meldalor.ui.view.custom.view

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.meldalor.R
import com.meldalor.data.dto.SubscriptionTypeDTO
import com.meldalor.data.vo.LineupItemVO
import com.meldalor.ui.view.adapter.EventAdapter
import com.meldalor.ui.view.custom.view.base.BaseLinearLayout
import com.meldalor.utils.adjustTransparencyRGB
import com.meldalor.utils.bold
import com.meldalor.android.extension.ui.gone
import com.meldalor.utils.relativeSize
import com.meldalor.android.extension.ui.visible
import com.meldalor.utils.DisciplineUtils
import com.jakewharton.rxrelay2.PublishRelay

import io.reactivex.Observable

import kotlin.jvm.JvmOverloads

class EventStickyItemDecoratorView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : BaseLinearLayout(context, attrs, defStyleAttr) {
    /**
     * These getters call findViewById on every access, and nothing caches the result.
     */
    private val root: LinearLayout get() = findViewById(R.id.v_event_sticky_header_root)

    private val lockIv: ImageView get() = findViewById(R.id.v_event_sticky_header_locked)

    private val infoTv: TextView get() = findViewById(R.id.v_event_sticky_header_info_tv)

    private val subscribeContainer: LinearLayout get() = findViewById(R.id.v_event_sticky_header_subscribe)
    private val subscribeIcon: ImageView get() = findViewById(R.id.v_event_sticky_header_subscribe_icon)

    /**
     * A PublishRelay hands each click only to observers subscribed at that moment and never ends
     * the stream.
     */
    private val eventsRelay = PublishRelay.create<EventAdapter.UIEvent>()
    /**
     * Exposing it as Observable stops outside code from pushing events.
     */
    val events: Observable<EventAdapter.UIEvent> get() = eventsRelay

    init {
        LayoutInflater.from(context).inflate(R.layout.v_event_sticky_header, this, true)
    }

    fun update(item: LineupItemVO.EventHeaderVO) {
        infoTv.text = getHeaderInfoSpanned(item)

        if (item.isBlocked) {
            lockIv.visible()
        } else {
            lockIv.gone()
        }

        // The discipline's background colour is passed through adjustTransparencyRGB with 0.2 so
        // the header stays faint.
        root.setBackgroundColor(ContextCompat.getColor(context, DisciplineUtils.bgColorsResId(item.disciplineId)).adjustTransparencyRGB(0.2f))

        // The listener is replaced on each update, so a click always reports the item bound last.
        subscribeContainer.setOnClickListener {
            eventsRelay.accept(EventAdapter.UIEvent.SubEventSubscription(item))
        }
        updateSubscriptionState(item.subscriptionState)
    }

    fun updateSubscriptionState(state: SubscriptionTypeDTO) {
        // The when has no else, so every state subtype needs a case. HasNoSubscription reuses the
        // favourite icon and is told apart only by the dimmed alpha below.
        val icon: Drawable? = ContextCompat.getDrawable(subscribeIcon.context, when (state) {
                is SubscriptionTypeDTO.AddedToFavorites -> R.drawable.subscribe_favourite
                is SubscriptionTypeDTO.SubscribedToEvents -> R.drawable.subscribe_events
                is SubscriptionTypeDTO.SubscribedToResults -> R.drawable.icon_subcribe_result
                is SubscriptionTypeDTO.HasNoSubscription -> R.drawable.subscribe_favourite
            })
        subscribeIcon.setImageDrawable(icon)

        subscribeIcon.alpha = if (state is SubscriptionTypeDTO.HasNoSubscription) {
            0.5f
        } else {
            1f
        }
    }

    /**
     * Builds "score title comment" with score and title bold at 1.2x. Each null part drops out
     * with its space, so a null score and comment "Live" give "Title Live".
     */
    private fun getHeaderInfoSpanned(item: LineupItemVO.EventHeaderVO): SpannableStringBuilder =
        SpannableStringBuilder().apply {
            item.score?.let {
                val scoreStr = context.getString(R.string.general_score, it.first, it.second)
                val scoreSpanned = scoreStr.bold().relativeSize(1.2f)

                append(scoreSpanned)
                append(" ")
            }

            val titleSpanned = item.title.bold().relativeSize(1.2f)

            append(titleSpanned)
            item.comment?.let {
                append(" ")
                append(it)
            }
        }
}
