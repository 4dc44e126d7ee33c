/*
 * Turns a list of AnnouncementVO entries into a RecyclerView of sticky tournament headers and
 * event rows, and reports row taps as a stream of UIEvent values. getItemViewType picks a view
 * type from each entry's subtype, onCreateViewHolder inflates the matching holder, and
 * onBindViewHolder casts the entry back to that subtype, so these three mappings must stay in
 * step. Every event row pushes its taps into one shared PublishRelay, which getEvents hands to
 * observers; a PublishRelay keeps no past values, so taps made before anyone subscribes are lost.
 * Attach and detach callbacks are passed on to the holders.
 */
package com.meldalor.ui.view.adapter

import android.content.Context
import android.graphics.PorterDuff
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.meldalor.R
import com.meldalor.data.dto.SubscriptionTypeDTO
import com.meldalor.data.util.DateFormatFactory
import com.meldalor.data.vo.AnnouncementVO
import com.meldalor.data.vo.LineEventVO
import com.meldalor.utils.DisciplineUtils
import com.meldalor.android.extension.ui.gone
import com.meldalor.android.extension.ui.visible
import com.jakewharton.rxrelay2.PublishRelay

import io.reactivex.Observable

import java.io.Serializable
import com.meldalor.core.ui.view.adapter.BaseAdapter

class AnnouncementAdapter(
        private val context: Context,
        private val dateFormatFactory: DateFormatFactory) :
    BaseAdapter<AnnouncementVO, AnnouncementAdapter.BaseHolder>() {

    /**
     * Both events carry the tapped LineEventVO: EventClicked comes from the whole row and
     * SubscriptionTypeClicked from the subscription badge.
     */
    sealed class UIEvent : Serializable {
        class EventClicked(val event: LineEventVO) : UIEvent()
        class SubscriptionTypeClicked(val event: LineEventVO) : UIEvent()
    }

    companion object {
        /**
         * TYPE_HEADER also decides which rows isStickyHeader pins.
         */
        private const val TYPE_HEADER = 1
        private const val TYPE_EVENT = 0
    }

    private val eventsRelay: PublishRelay<UIEvent> = PublishRelay.create()

    /**
     * This when has no else branch, so the compiler accepts it only while Item and Header cover
     * every AnnouncementVO subtype.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is AnnouncementVO.Item -> TYPE_EVENT
            is AnnouncementVO.Header -> TYPE_HEADER
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseHolder {
        return when (viewType) {
            TYPE_EVENT -> ItemViewHolder(parent)
            TYPE_HEADER -> HeaderViewHolder(parent)
            else -> throw IllegalArgumentException(javaClass.canonicalName + " does not support view type " + viewType)
        }
    }

    override fun onBindViewHolder(holder: BaseHolder, position: Int) {
        // The casts rely on the holder having been created for this same position's view type; if
        // the mappings drift apart, a ClassCastException is thrown here.
        if (holder is ItemViewHolder) {
            holder.bind(items[position] as AnnouncementVO.Item)
        } else if (holder is HeaderViewHolder) {
            holder.bind(items[position] as AnnouncementVO.Header)
        }
    }

    /**
     * BaseHolder's hooks do nothing by default, and neither holder here overrides them.
     */
    override fun onViewAttachedToWindow(holder: BaseHolder) {
        holder.attach()
    }

    override fun onViewDetachedFromWindow(holder: BaseHolder) {
        holder.detach()
    }

    override fun isStickyHeader(viewType: Int): Boolean {
        return viewType == TYPE_HEADER
    }

    /**
     * Returning the relay typed as Observable lets callers subscribe but not push events
     * themselves.
     */
    fun getEvents(): Observable<UIEvent> = eventsRelay

    abstract inner class BaseHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        open fun attach() {}
        open fun detach() {}
    }

    inner class ItemViewHolder(parent: ViewGroup) : BaseHolder(
        LayoutInflater.from(context).inflate(R.layout.vh_announcement_event, parent, false)
    ) {
        private val name: TextView = itemView.findViewById(R.id.vh_announcement_event_upcoming_name)
        private val time: TextView = itemView.findViewById(R.id.vh_announcement_event_upcoming_time)
        private val container: LinearLayout = itemView.findViewById(R.id.vh_announcement_event_upcoming_state_container)
        private val icon: ImageView = itemView.findViewById(R.id.vh_announcement_event_upcoming_state_icons)
        private val blockIv: ImageView = itemView.findViewById(R.id.vh_announcement_event_stream_block_iv)
        private val videoIv: ImageView = itemView.findViewById(R.id.vh_announcement_event_stream_video_iv)
        private val audioIv: ImageView = itemView.findViewById(R.id.vh_announcement_event_stream_audio_iv)
        private val mcIv: ImageView = itemView.findViewById(R.id.vh_announcement_event_stream_mc_iv)

        /**
         * Holders are recycled, so every view's visibility and click listener is set on both sides
         * of each condition. For a row whose event is not a line event, blockIv is shown and the
         * listener is cleared; otherwise the previous row's listener would still fire.
         */
        fun bind(item: AnnouncementVO.Item) {
            updateSubscription(item)

            name.text = context.getString(R.string.general_vs, item.eventVO.team1, item.eventVO.team2)
            time.text = item.eventVO.startTime
            time.visible()
            if (item.eventVO.event.isLine) {
                blockIv.gone()
                itemView.setOnClickListener { eventsRelay.accept(UIEvent.EventClicked(item.eventVO)) }
            } else {
                blockIv.visible()
                itemView.setOnClickListener(null)
            }

            val translationInfo = item.eventVO.translationInfo
            // Either a stream or a web broadcast shows the same video icon.
            if (translationInfo.isStream || translationInfo.isWeb) {
                videoIv.visible()
            } else {
                videoIv.gone()
            }

            if (translationInfo.isRadio) {
                audioIv.visible()
            } else {
                audioIv.gone()
            }

            if (translationInfo.isMatchCenter) {
                mcIv.visible()
            } else {
                mcIv.gone()
            }
        }

        /**
         * Each subscription state maps to a color and an icon. AddedToFavorites and
         * SubscribedToResults share a color, while HasNoSubscription and AddedToFavorites share an
         * icon. Both vals must be assigned in every branch, so adding a SubscriptionTypeDTO
         * subtype stops compilation until it is mapped here.
         */
        private fun updateSubscription(item: AnnouncementVO.Item) {
            val addToFavoritesResId: Int
            val addToFavoritesIcon: Int
            when (item.subscriptionType) {
                is SubscriptionTypeDTO.HasNoSubscription -> {
                    addToFavoritesResId = R.color.favorites_not_added
                    addToFavoritesIcon = R.drawable.subscribe_favourite
                }
                is SubscriptionTypeDTO.AddedToFavorites -> {
                    addToFavoritesResId = R.color.favorites_add_to_favorites
                    addToFavoritesIcon = R.drawable.subscribe_favourite
                }
                is SubscriptionTypeDTO.SubscribedToEvents -> {
                    addToFavoritesResId = R.color.favorites_watch
                    addToFavoritesIcon = R.drawable.subscribe_events
                }
                is SubscriptionTypeDTO.SubscribedToResults -> {
                    addToFavoritesResId = R.color.favorites_add_to_favorites
                    addToFavoritesIcon = R.drawable.icon_subcribe_result
                }
            }
            // The color filter is applied to the container's background drawable; drawables from
            // one resource can share state, so it is mutated first to keep the tint to this view.
            container.background.mutate().setColorFilter(
                ContextCompat.getColor(context, addToFavoritesResId),
                PorterDuff.Mode.SRC_IN
            )
            // The listener is replaced on every bind so that it captures the item currently shown,
            // not one from an earlier use of this holder.
            container.setOnClickListener {
                eventsRelay.accept(UIEvent.SubscriptionTypeClicked(item.eventVO))
            }
            icon.setImageDrawable(ContextCompat.getDrawable(context, addToFavoritesIcon))
        }
    }

    inner class HeaderViewHolder(parent: ViewGroup) : BaseHolder(
        LayoutInflater.from(context).inflate(R.layout.vh_event_header, parent, false)
    ) {
        private val tournamentNameTv: TextView =
            itemView.findViewById(R.id.vh_header_event_tournament_name)

        fun bind(item: AnnouncementVO.Header) {
            // The background color resource depends only on the header's discipline id.
            itemView.setBackgroundResource(DisciplineUtils.mainColorsResId(item.disciplineId))
            tournamentNameTv.text = item.title
        }
    }
}
