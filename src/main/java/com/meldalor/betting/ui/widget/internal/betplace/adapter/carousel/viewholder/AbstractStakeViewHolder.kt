/*
 * Shows one stake option in the bet carousel and turns a tap into a UI event. The constructor
 * inflates the shared stake layout through the nested ViewCreator and looks up its four views
 * once. From bind, subclasses call showStake with an optional title and icon, which updates text,
 * icon, background and click listener in that order. Subclasses supply the two background
 * drawables and build the event sent to the consumer. Each step sets both outcomes of its
 * condition, so values left by a previous item are overwritten or hidden.
 */
package com.meldalor.betting.ui.widget.internal.betplace.adapter.carousel.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.meldalor.R
import com.meldalor.android.extension.ui.isGone
import com.meldalor.android.extension.ui.isVisible
import com.meldalor.betting.ui.event.InternalBetPlaceUIEvent
import com.meldalor.betting.ui.vo.betplace.BetCarouselItemVO
import com.meldalor.top.ui.adapter.IViewCreator
import io.reactivex.functions.Consumer
import org.jetbrains.anko.dip

internal abstract class AbstractStakeViewHolder<VO : BetCarouselItemVO.Stake>(parent: ViewGroup,
                                                                              private val uiEventsConsumer: Consumer<InternalBetPlaceUIEvent>) :
        AbstractBetInputCarouselViewHolder<VO>(ViewCreator(parent)) {

    /**
     * These are looked up once per holder, right after the superclass creates itemView. The IDs
     * must exist in the inflated layout, or construction throws because the properties are
     * non-null.
     */
    private val mainContainer: View = itemView.findViewById(R.id.main_container)
    private val iconIv: ImageView = itemView.findViewById(R.id.icon_iv)
    private val titleTv: TextView = itemView.findViewById(R.id.title_tv)
    private val stakeTv: TextView = itemView.findViewById(R.id.stake_tv)


    /**
     * These are read only inside showStake, which runs after the subclass has finished
     * initialising, so overrides with initialisers are already set.
     */
    abstract val bgNormalResId: Int
    abstract val bgSelectedResId: Int

    /**
     * Call this on every bind, because it is the only path that sets view state; a null title or
     * icon hides that view.
     */
    protected fun showStake(title: String?, @DrawableRes iconResId: Int?, stake: VO) {
        updateText(title, stake)
        updateIcon(iconResId)
        updateBackground(stake)
        updateClickListener(stake)
    }

    private fun updateText(title: String?, stake: VO) {
        stakeTv.text = stake.stakeFormatted
        // A null or empty title hides the title and sets the stake text's bottom margin to 0.
        // Otherwise the margin is 2 dp, for example 6 px at density 3. The visibility checks skip
        // redundant writes.
        if (title.isNullOrEmpty()) {
            if (!titleTv.isGone) titleTv.visibility = View.GONE
            val params = stakeTv.layoutParams as ViewGroup.MarginLayoutParams
            params.bottomMargin = itemView.context.dip(0)
            // Reassigning layoutParams makes the view lay out again with the new margin.
            stakeTv.layoutParams = params
        } else {
            titleTv.text = title
            if (!titleTv.isVisible) titleTv.visibility = View.VISIBLE
            val params = stakeTv.layoutParams as ViewGroup.MarginLayoutParams
            params.bottomMargin = itemView.context.dip(2)
            stakeTv.layoutParams = params
        }
    }

    private fun updateIcon(@DrawableRes iconResId: Int?) {
        if (iconResId == null) {
            if (!iconIv.isGone) iconIv.visibility = View.GONE
        } else {
            iconIv.setImageResource(iconResId)
            if (!iconIv.isVisible) iconIv.visibility = View.VISIBLE
        }
    }

    /**
     * Availability and selection are independent, so an unavailable selected stake gets the
     * selected drawable at 30% opacity.
     */
    private fun updateBackground(stake: VO) {
        if (stake.isAvailable) {
            mainContainer.alpha = 1f
        } else {
            mainContainer.alpha = 0.3f
        }
        if (stake.isSelected) {
            mainContainer.setBackgroundResource(bgSelectedResId)
        } else {
            mainContainer.setBackgroundResource(bgNormalResId)
        }
    }

    /**
     * The listener captures the stake of the current bind, and rebinding replaces it; unavailable
     * stakes get no listener and send no event.
     */
    private fun updateClickListener(stake: VO) {
        if (stake.isAvailable) {
            itemView.setOnClickListener {
                uiEventsConsumer.accept(createOnClickUiEvent(stake))
            }
        } else {
            itemView.setOnClickListener(null)
        }
    }

    abstract fun createOnClickUiEvent(stake: VO): InternalBetPlaceUIEvent

    /**
     * Inflates against parent without attaching, so parent's layout params apply and RecyclerView
     * adds the view itself.
     */
    private class ViewCreator(private val parent: ViewGroup) : IViewCreator {
        override fun createView(): View {
            return LayoutInflater.from(parent.context).inflate(R.layout.vh_bet_carousel_monetary_bet, parent, false)
        }
    }
}
