/*
 * Shows a horizontal slider of floating-event translation states, giving each state its own view
 * holder. Each item's type becomes an integer view type, that integer picks the holder to build,
 * and binding casts the item back to its own type. Every holder gets the same relay, so clicks and
 * other UI events from any page come out through one observable. Attach and detach calls are
 * passed on to holders that are BaseViewHolder instances, and list changes are diffed against the
 * current items.
 */
package com.meldalor.event.tablet.ui.adapter.slider

import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.meldalor.core.ui.view.adapter.BaseAdapter
import com.meldalor.event.tablet.ui.adapter.slider.util.FloatingEventSliderDiffCallback
import com.meldalor.event.tablet.ui.adapter.slider.viewholder.BaseViewHolder
import com.meldalor.event.tablet.ui.adapter.slider.viewholder.CompletedViewHolder
import com.meldalor.event.tablet.ui.adapter.slider.viewholder.ErrorViewHolder
import com.meldalor.event.tablet.ui.adapter.slider.viewholder.HlsStreamViewHolder
import com.meldalor.event.tablet.ui.adapter.slider.viewholder.MatchCenterViewHolder
import com.meldalor.event.tablet.ui.adapter.slider.viewholder.NotAuthorizedViewHolder
import com.meldalor.event.tablet.ui.adapter.slider.viewholder.WebStreamViewHolder
import com.meldalor.event.tablet.ui.vo.FloatingEventTranslationVO
import com.meldalor.event.tablet.ui.vo.FloatingEventUIEvent
import com.jakewharton.rxrelay2.PublishRelay

import io.reactivex.Observable

class FloatingEventSliderAdapter : BaseAdapter<FloatingEventTranslationVO, RecyclerView.ViewHolder>() {

    /**
     * The constants only need to be distinct and to match between getItemViewType and
     * onCreateViewHolder.
     */
    companion object {
        private const val NOT_AUTHORIZED_TYPE = 0
        private const val COMPLETED_TYPE = 1
        private const val HLS_TYPE = 2
        private const val WEB_TYPE = 3
        private const val MATCH_CENTER_TYPE = 4
        private const val ERROR_TYPE = 5
    }

    /**
     * A PublishRelay never terminates and does not replay, so a subscriber sees only the events
     * emitted after it subscribes.
     */
    private val rxUiEventRelay: PublishRelay<FloatingEventUIEvent> = PublishRelay.create()
    /**
     * Exposed as a plain Observable so outside code can listen but cannot push events into the
     * relay.
     */
    val rxUiEvent: Observable<FloatingEventUIEvent>
        get() = rxUiEventRelay

    override fun getItemViewType(position: Int): Int {
        // Because this is an exhaustive when with no else, any new FloatingEventTranslationVO
        // subtype stops compilation until it is mapped here and handled in onCreateViewHolder.
        return when (items[position]) {
            is FloatingEventTranslationVO.NotAuthorized -> NOT_AUTHORIZED_TYPE
            is FloatingEventTranslationVO.Completed -> COMPLETED_TYPE
            is FloatingEventTranslationVO.HlsStream -> HLS_TYPE
            is FloatingEventTranslationVO.WebStream -> WEB_TYPE
            is FloatingEventTranslationVO.MatchCenterStream -> MATCH_CENTER_TYPE
            is FloatingEventTranslationVO.Error -> ERROR_TYPE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // For example, an HlsStream item yields type 2 and gets an HlsStreamViewHolder here.
            NOT_AUTHORIZED_TYPE -> NotAuthorizedViewHolder(parent, rxUiEventRelay)
            COMPLETED_TYPE -> CompletedViewHolder(parent, rxUiEventRelay)
            HLS_TYPE -> HlsStreamViewHolder(parent, rxUiEventRelay)
            WEB_TYPE -> WebStreamViewHolder(parent, rxUiEventRelay)
            MATCH_CENTER_TYPE -> MatchCenterViewHolder(parent, rxUiEventRelay)
            ERROR_TYPE -> ErrorViewHolder(parent, rxUiEventRelay)
            else -> throw IllegalStateException("$viewType not found")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holder and item agree because both come from the same view type. No else branch exists,
        // so a holder type not listed here is left unbound.
        when (holder) {
            is NotAuthorizedViewHolder -> holder.bind(items[position].castTo<FloatingEventTranslationVO.NotAuthorized>())
            is CompletedViewHolder -> holder.bind(items[position].castTo<FloatingEventTranslationVO.Completed>())
            is HlsStreamViewHolder -> holder.bind(items[position].castTo<FloatingEventTranslationVO.HlsStream>())
            is WebStreamViewHolder -> holder.bind(items[position].castTo<FloatingEventTranslationVO.WebStream>())
            is MatchCenterViewHolder -> holder.bind(items[position].castTo<FloatingEventTranslationVO.MatchCenterStream>())
            is ErrorViewHolder -> holder.bind(items[position].castTo<FloatingEventTranslationVO.Error>())
        }
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        // Holders that are not BaseViewHolder instances get no attach or detach callbacks.
        if (holder is BaseViewHolder<*>) holder.onAttach()
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder is BaseViewHolder<*>) holder.onDetach()
    }

    override fun createDiffCallback(newItems: List<FloatingEventTranslationVO>): DiffUtil.Callback {
        return FloatingEventSliderDiffCallback(items, newItems)
    }
}

// Casts with messages naming the expected and the actual type.
private inline fun <reified T : Any> Any?.castTo(): T {
    // Null is rejected first so that the cast failure message can safely read the receiver's
    // class.
    if (this == null) {
        throw NullPointerException("\"${T::class.java.canonicalName} expected but was \"null\"")
    }
    return this as? T
        ?: throw ClassCastException("${T::class.java.canonicalName} expected but was ${this.javaClass.canonicalName}")
}
