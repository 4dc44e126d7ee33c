/*
 * Renders one top-event row in an Epoxy list. The generated model passes its attributes (view
 * object, clock, scheduler provider, click listeners and score animation callback) to the holder
 * on bind. The holder spreads the view object across the event, misc and quotes widgets and builds
 * a single styled comment line. The misc widget is initialised on every bind and released on
 * unbind, so these two calls must stay paired. Clicks on the event area and on quotes report the
 * raw event back through the supplied listeners.
 */
package com.meldalor.top.impl.fon.ui.holder

import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.RippleDrawable
import android.text.SpannableStringBuilder
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.solrerix.ui.core.common.ext.adjustVisibilityToChildren
import com.solrerix.ui.core.common.ext.dip
import com.solrerix.ui.core.common.ext.setTextOrMakeGone
import com.solrerix.ui.core.common.ext.style
import com.solrerix.ui.core.common.vo.IColorVO
import com.meldalor.core.clock.api.IClock
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.core.commons.ui.holder.base.KotlinEpoxyHolder
import com.meldalor.core.sportbook.api.event.Event
import com.meldalor.core.sportbook.api.scorechange.domain.ScoreChangeOnAnimationEndCallback
import com.meldalor.top.impl.fon.R
import com.meldalor.top.impl.fon.ui.vo.TopEventVO
import com.meldalor.top.impl.fon.ui.widget.TopEventContainer
import com.meldalor.top.impl.fon.ui.widget.TopEventMiscView
import com.meldalor.top.impl.fon.ui.widget.TopEventQuotesContainer

@EpoxyModelClass
abstract class TopEventEpoxyModel : EpoxyModelWithHolder<TopEventEpoxyModel.Holder>() {

    @EpoxyAttribute
    lateinit var viewObject: TopEventVO

    @EpoxyAttribute
    lateinit var clock: IClock

    @EpoxyAttribute
    lateinit var schedulerProvider: ISchedulerProvider

    @EpoxyAttribute
    lateinit var onEventClickListener: (Event) -> Unit

    @EpoxyAttribute
    lateinit var onQuoteClickListener: (Event, Int) -> Unit

    @EpoxyAttribute
    lateinit var onAnimationEndCallback: ScoreChangeOnAnimationEndCallback

    @LayoutRes
    override fun getDefaultLayout(): Int = R.layout.vh_top_event

    override fun bind(holder: Holder) {
        holder.bind(
                viewObject,
                onAnimationEndCallback,
                clock,
                schedulerProvider,
                onEventClickListener,
                onQuoteClickListener
        )
    }

    override fun unbind(holder: Holder) {
        holder.unbind()
    }

    class Holder : KotlinEpoxyHolder() {

        private val eventArea: View by bind(R.id.vh_top_event_event_area)
        private val eventContainer: TopEventContainer by bind(R.id.vh_top_event_main_container)
        private val miscContainer: TopEventMiscView by bind(R.id.vh_top_event_misc_container)
        private val namePrefixTv: TextView by bind(R.id.name_prefix_tv)
        private val extraEventTitleTv: TextView by bind(R.id.vh_top_event_extra_event_title)
        private val quotesContainer: TopEventQuotesContainer by bind(R.id.vh_top_event_quotes_container)
        private val commentsContainer: ViewGroup by bind(R.id.vh_top_event_comments_container)
        private val commentTv: TextView by bind(R.id.vh_comment_tv)

        fun bind(
                vo: TopEventVO,
                onAnimationEndCallback: ScoreChangeOnAnimationEndCallback,
                clock: IClock,
                schedulerProvider: ISchedulerProvider,
                onEventClickListener: (Event) -> Unit,
                onQuoteClickListener: (Event, Int) -> Unit
        ) {
            // Non-match rows get a flat content-colored background. Match rows get a ripple over
            // the same color, so taps give visual feedback.
            eventArea.background = if (vo.isNotMatch) {
                ColorDrawable(
                        IColorVO.Attribute(R.attr.color_bg_content_100).get(eventArea.context)
                )
            } else {
                RippleDrawable(
                        ColorStateList.valueOf(IColorVO.Attribute(R.attr.color_ripple).get(eventArea.context)),
                        ColorDrawable(IColorVO.Attribute(R.attr.color_bg_content_100).get(eventArea.context)),
                        null
                )
            }
            // Init runs before updateTopEvent, so the misc widget already has its clock and
            // scheduler when it renders. Each bind calls init again, and unbind releases it
            // through releaseResources.
            miscContainer.init(clock, schedulerProvider)
            eventContainer.updateTopEvent(vo, onAnimationEndCallback)
            miscContainer.updateTopEvent(vo)
            namePrefixTv.setTextOrMakeGone(vo.namePrefix)
            // The first lambda turns a quote click into the raw event plus the clicked item's id.
            // The second forwards event clicks from inside the quotes container unchanged.
            quotesContainer.updateTopEvent(
                    vo,
                    { onQuoteClickListener(vo.rawEvent, it.id) },
                    { onEventClickListener(it) }
            )
            eventArea.setOnClickListener { onEventClickListener(vo.rawEvent) }
            // The extra comment has to be resolved against a context to get its text, and the
            // result is reused both for styling and for the emptiness check.
            val extraEventText =
                    vo.extraEventComment.get(commentTv.context)
            // Joins up to four styled parts, adding two spaces after a part only when that part is
            // non-empty, so skipped parts leave no doubled gaps. For example, score "1:0" and
            // additional info "Ends soon" with the middle two empty give "1:0  Ends soon". The
            // additional info part gets no trailing separator.
            val commentText = SpannableStringBuilder()
                    .append(
                            vo.scoreComment.style(
                                    R.style.Widget_Betting_Text_Medium_12_ColorGrey_900_100,
                                    commentTv.context
                            )
                    ).append(if (vo.scoreComment.isNotEmpty()) "  " else "")
                    .append(
                            extraEventText.style(
                                    R.style.Widget_Betting_Text_Medium_12_ColorGrey_900_100,
                                    commentTv.context
                            )
                    )
                    .append(if (extraEventText.isNotEmpty()) "  " else "")
                    .append(
                            vo.previousMatchScoresComment.style(
                                    R.style.Widget_Betting_Text_Regular_12_ColorGrey_900_100,
                                    commentTv.context
                            )
                    )
                    .append(if (vo.previousMatchScoresComment.isNotEmpty()) "  " else "")
                    .append(
                            vo.additionalInfoComment.style(
                                    R.style.Widget_Betting_Text_Regular_12_ColorGrey_900_60,
                                    commentTv.context
                            )
                    )
            commentTv.setTextOrMakeGone(commentText)
            // This runs after setTextOrMakeGone, so the container's visibility is adjusted against
            // the comment view's final state for this bind.
            commentsContainer.adjustVisibilityToChildren()
            // Without a subevent title above it, the event area gets its own top padding
            if (vo.subeventTitle.isNullOrEmpty()) {
                eventArea.setPadding(
                        eventArea.paddingLeft,
                        itemView.dip(12),
                        eventArea.paddingRight,
                        eventArea.paddingBottom
                )
            } else {
                // With a subevent title, the top padding is zeroed so the title sits directly
                // above the event. Both branches set the padding explicitly because reused holders
                // keep the padding from their previous bind.
                eventArea.setPadding(
                        eventArea.paddingLeft,
                        0,
                        eventArea.paddingRight,
                        eventArea.paddingBottom
                )
            }
            extraEventTitleTv.setTextOrMakeGone(vo.subeventTitle)
        }

        /**
         * Called from the model's unbind and undoes the resources set up by init in bind.
         */
        fun unbind() {
            miscContainer.releaseResources()
        }
    }
}
