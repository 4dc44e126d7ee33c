/*
 * Renders an Epoxy list item that sizes a frame to the translation item's aspect ratio, fills a
 * live meta header from the view object's state and a clock, and shows a fixed message with a
 * button wired to a callback. All three attributes are lateinit, so each must be set before bind
 * runs, or reading it throws.
 */
package com.meldalor.event.impl.ui.holder.eventheader

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.clock.api.IClock
import com.meldalor.core.commons.ui.holder.base.KotlinEpoxyHolder
import com.meldalor.event.commons.ui.vo.eventheader.BlockedTranslationWithMetaInfoVO
import com.meldalor.event.impl.R
import com.meldalor.event.impl.ui.widget.eventheader.EventTranslationProblemWidget
import com.meldalor.event.impl.ui.widget.eventheader.metainfo.EventLiveMetaHeaderWidget
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout

abstract class BlockedTranslationWithMetaInfoModel : EpoxyModelWithHolder<BlockedTranslationWithMetaInfoModel.Holder>() {

    @EpoxyAttribute
    lateinit var viewObject: BlockedTranslationWithMetaInfoVO

    @EpoxyAttribute
    lateinit var clock: IClock

    @EpoxyAttribute
    lateinit var onEnableTranslationClickListener: () -> Unit

    override fun getDefaultLayout() = R.layout.vh_blocked_translation_with_meta_info

    override fun bind(holder: Holder) {
        // The ratio is reapplied on every bind, so a recycled holder takes the current item's
        // ratio rather than the previous one's.
        holder.container.setAspectRatio(
            viewObject.translationItem.aspectRatioType.aspectRatio
        )

        // The widget is handed the clock before it receives the header state, on each bind.
        holder.metaHeaderWidget.init(clock)
        holder.metaHeaderWidget.acceptState(viewObject.metaInfo.eventLiveMetaHeaderState)

        holder.blockedInfoWidget.onClickListener = onEnableTranslationClickListener
        with(holder.blockedInfoWidget) {
            acceptState(
                text = IStringVO.Resource(R.string.event_audio_block_video_msg),
                buttonText = IStringVO.Resource(R.string.event_audio_action_enable_video)
            )
        }
    }

    /**
     * Views are looked up by id in the default layout through KotlinEpoxyHolder's bind delegates.
     */
    class Holder : KotlinEpoxyHolder() {
        val container by bind<AspectRatioFrameLayout>(R.id.container)
        val metaHeaderWidget by bind<EventLiveMetaHeaderWidget>(R.id.live_meta_header_widget)
        val blockedInfoWidget by bind<EventTranslationProblemWidget>(R.id.blocked_info_widget)
    }
}
