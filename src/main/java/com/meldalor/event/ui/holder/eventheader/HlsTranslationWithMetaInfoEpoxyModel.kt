/*
 * Epoxy model showing an HLS player together with a live meta widget (score, teams, timer) and
 * fullscreen and picture-in-picture buttons. clock and viewObject are lateinit and must be
 * assigned before bind, or reading them throws. bind attaches the item's ExoPlayer to the
 * PlayerView and passes the meta info to the widget. unbind releases the widget and detaches the
 * player, so each bind is matched by an unbind on the same holder.
 */
package com.meldalor.event.ui.holder.eventheader

import android.view.View
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.meldalor.R
import com.meldalor.android.extension.supportsPictureInPicture
import com.meldalor.android.extension.ui.dip
import com.meldalor.android.extension.ui.increaseHitRect
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.meldalor.core.ui.holder.base.KotlinEpoxyHolder
import com.meldalor.data.controller.contract.IClock
import com.meldalor.event.ui.widget.eventheader.eventinfo.EventLiveMetaWidget
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.PlayerView

abstract class HlsTranslationWithMetaInfoEpoxyModel : EpoxyModelWithHolder<HlsTranslationWithMetaInfoEpoxyModel.Holder>() {

    lateinit var clock: IClock

    lateinit var viewObject: HlsTranslationWithMetaInfoVO

    var onOpenFullscreenListener: (() -> Unit)? = null

    var onOpenPipClickListener: (() -> Unit)? = null

    override fun bind(holder: HlsTranslationWithMetaInfoEpoxyModel.Holder) {
        holder.container.isVisible = true
        holder.container.setAspectRatio(viewObject.translationItem.aspectRatioType.aspectRatio)

        // Clearing this in unbind stops a recycled PlayerView from staying attached to this item's
        // player.
        holder.playerView.player = viewObject.translationItem.exoPlayer

        with(holder.metaWidget) {
            // init runs before acceptState on every bind, so the widget has the clock before it
            // receives the timer.
            init(clock = clock)
            acceptState(
                score = viewObject.metaInfo.score,
                teamsTitle = viewObject.metaInfo.teamsTitle,
                timer = viewObject.metaInfo.timer
            )
        }

        // The listener is looked up at click time, so a null listener makes the click do nothing.
        holder.fullscreenBtn.setOnClickListener { onOpenFullscreenListener?.invoke() }
        with(holder.pipBtn) {
            val context = holder.container.context
            // Gone rather than invisible, so the PiP button takes no layout space on devices
            // without picture-in-picture.
            if (context.supportsPictureInPicture()) isVisible = true
            else isGone = true
        }
        holder.pipBtn.setOnClickListener { onOpenPipClickListener?.invoke() }
    }

    override fun unbind(holder: HlsTranslationWithMetaInfoEpoxyModel.Holder) {
        holder.metaWidget.releaseResources()
        holder.playerView.player = null
    }

    class Holder: KotlinEpoxyHolder() {

        val container by bind<AspectRatioFrameLayout>(R.id.container)

        val playerView by bind<PlayerView>(R.id.player_view)

        val metaWidget by bind<EventLiveMetaWidget>(R.id.live_meta_widget)

        val fullscreenBtn by bind<View>(R.id.fullscreen)

        val pipBtn by bind<View>(R.id.pip)

        override fun bindView(itemView: View) {
            super.bindView(itemView)
            // Runs once when the holder binds its view, not on every model bind; both buttons get
            // a 16 dp larger touch area.
            fullscreenBtn.increaseHitRect(itemView.dip(16))
            pipBtn.increaseHitRect(itemView.dip(16))
        }
    }
}
