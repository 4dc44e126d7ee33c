/*
 * Binds a live HLS stream and its match meta info into one Epoxy list item. The item has a
 * SurfaceView fed by the view object's ExoPlayer, a live header, mute, fullscreen,
 * picture-in-picture and statistics buttons, and a stats panel with a period picker. The Holder
 * looks up the views and builds a TranslationControllersConcealer that reacts to touches on the
 * container. Each bind reapplies the whole view object: it swaps the surface callback, sets the
 * player volume from the mute flag, and shows or hides controls by the stats state. Clicks go to
 * optional listener attributes that Epoxy leaves out of its hashing.
 */
package com.meldalor.event.impl.ui.holder.eventheader

import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.widget.ImageView
import androidx.transition.TransitionManager
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyAttribute.Option.DoNotHash
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.solrerix.ui.core.common.ext.supportsPictureInPicture
import com.solrerix.ui.core.common.ext.visible
import com.solrerix.ui.core.common.ext.visibleIf
import com.meldalor.core.clock.api.IClock
import com.meldalor.core.commons.ui.holder.base.KotlinEpoxyHolder
import com.meldalor.event.api.domain.model.matchcenter.PeriodStatsData
import com.meldalor.event.commons.ui.vo.eventheader.HlsTranslationWithMetaInfoVO
import com.meldalor.event.impl.R
import com.meldalor.event.impl.ui.widget.eventheader.TouchableConstraintLayout
import com.meldalor.event.impl.ui.widget.eventheader.internal.TranslationControllersConcealer
import com.meldalor.event.impl.ui.widget.eventheader.metainfo.EventLiveMetaHeaderWidget
import com.meldalor.event.impl.ui.widget.eventheader.metainfo.EventStatsPeriodPickerWidget
import com.meldalor.event.impl.ui.widget.eventheader.metainfo.EventStatsWidget
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout

abstract class HlsTranslationWithMetaInfoEpoxyModel :
    EpoxyModelWithHolder<HlsTranslationWithMetaInfoEpoxyModel.Holder>() {

    class Holder : KotlinEpoxyHolder() {
        val container: AspectRatioFrameLayout by bind(R.id.container)
        val playerView: SurfaceView by bind(R.id.player_view)
        val metaHeaderWidget: EventLiveMetaHeaderWidget by bind(R.id.live_meta_header_widget)
        val fullscreenBtn: View by bind(R.id.fullscreen_btn)
        val pipBtn: View by bind(R.id.pip_btn)
        val muteBtn: ImageView by bind(R.id.mute_btn)
        val statsBtn: ImageView by bind(R.id.stats_btn)
        val eventStatsPeriodPickerWidget: EventStatsPeriodPickerWidget by bind(R.id.event_stats_period_picker_widget)
        val statsWidget: EventStatsWidget by bind(R.id.event_stats_widget)
        val statsBg: View by bind(R.id.stats_bg)
        val newFeatureStatV: View by bind(R.id.new_feature_stats)
        val touchableContainer: TouchableConstraintLayout by bind(R.id.touchable_container)
        private val metaFooterV: View by bind(R.id.live_meta_footer)

        /**
         * Stored so the next bind of this holder can remove the previous callback before adding a
         * new one. Otherwise callbacks would pile up on the same SurfaceHolder, each still reading
         * an older model's viewObject.
         */
        var surfaceCallback: SurfaceHolder.Callback? = null

        lateinit var translationControllersConcealer: TranslationControllersConcealer
            private set

        override fun bindView(itemView: View) {
            super.bindView(itemView)

            // The concealer gets the container whose touches it watches and the list of views it
            // hides or shows; here that list is only the meta footer.
            translationControllersConcealer = TranslationControllersConcealer(
                touchableContainer,
                listOf(metaFooterV),
            )

            touchableContainer.onTouchEventListener = translationControllersConcealer::onTouchEvent
            // Keeps the header's stats period opposite to the concealed views, so it appears only
            // while the footer controls are hidden.
            translationControllersConcealer.visibilityChangeListener = { isVisible ->
                metaHeaderWidget.makeStatsPeriodVisible(!isVisible)
            }
        }

        fun updateMuteIcon(isMuted: Boolean) {
            muteBtn.setImageResource(
                if (isMuted) R.drawable.ic_mute_filed else R.drawable.ic_unmute_filed
            )
        }

        fun updateStatsBtn(isStatsShown: Boolean) {
            statsBtn.setImageResource(
                if (isStatsShown) R.drawable.ic_close_round else R.drawable.ic_statistic
            )
        }
    }

    @EpoxyAttribute
    lateinit var clock: IClock

    @EpoxyAttribute
    lateinit var viewObject: HlsTranslationWithMetaInfoVO

    /**
     * DoNotHash leaves these lambdas out of Epoxy's equals and hashCode, so a fresh lambda
     * instance alone does not make Epoxy treat the model as changed.
     */
    @EpoxyAttribute(DoNotHash)
    var onMuteClickListener: ((isMuted: Boolean) -> Unit)? = null

    @EpoxyAttribute(DoNotHash)
    var onOpenFullscreenListener: (() -> Unit)? = null

    @EpoxyAttribute(DoNotHash)
    var onOpenPipClickListener: (() -> Unit)? = null

    @EpoxyAttribute(DoNotHash)
    var onStatsClickListener: (() -> Unit)? = null

    @EpoxyAttribute(DoNotHash)
    var onPeriodClickListener: ((PeriodStatsData) -> Unit)? = null

    override fun getDefaultLayout() = R.layout.vh_hls_translation_with_meta_info

    override fun bind(holder: Holder) {
        with(holder) {
            container.visible()
            container.setAspectRatio(viewObject.translationItem.aspectRatioType.aspectRatio)

            // Removal must come before attachSurfaceListener, which registers a new callback on
            // the same holder.
            surfaceCallback?.let { playerView.holder.removeCallback(it) }
            surfaceCallback = attachSurfaceListener(playerView)

            metaHeaderWidget.init(clock)
            metaHeaderWidget.acceptState(viewObject.metaInfo.eventLiveMetaHeaderState)
            // Repeats the listener's rule on every bind, because the concealer's state survives
            // rebinding of the same holder while the header state is replaced.
            metaHeaderWidget.makeStatsPeriodVisible(
                !translationControllersConcealer.isHiddenViewsVisible
            )

            // Shown only when the device supports picture-in-picture and the stats panel is
            // closed; for example, a supported device with stats open hides it.
            pipBtn.visibleIf(container.context.supportsPictureInPicture() && !viewObject.metaInfo.eventStatsState.isStatsShown)
            pipBtn.setOnClickListener { onOpenPipClickListener?.invoke() }

            fullscreenBtn.visibleIf(!viewObject.metaInfo.eventStatsState.isStatsShown)
            fullscreenBtn.setOnClickListener { onOpenFullscreenListener?.invoke() }
            // Visibility changes made later in this bind inside touchableContainer are animated as
            // one transition.
            TransitionManager.beginDelayedTransition(touchableContainer)
            // This sets the player's volume as well as the icon, so the view object's mute flag
            // overrides whatever volume the player had.
            updateMute(viewObject.metaInfo.isMuted)
            muteBtn.setOnClickListener {
                // A non-zero volume means the player is audible, so this click mutes it
                val newIsMuted = viewObject.translationItem.exoPlayer.volume != 0f
                // The player and icon are updated first, and then the new state is reported to the
                // listener.
                updateMute(newIsMuted)

                onMuteClickListener?.invoke(newIsMuted)
            }

            statsBtn.setOnClickListener { onStatsClickListener?.invoke() }
            statsBtn.visibleIf(viewObject.metaInfo.eventStatsState.hasStatistic)

            updateStatsBtn(viewObject.metaInfo.eventStatsState.isStatsShown)

            eventStatsPeriodPickerWidget.acceptState(viewObject.metaInfo.eventStatsState.periodPickerItems)
            eventStatsPeriodPickerWidget.onPeriodClickListener = { onPeriodClickListener?.invoke(it) }

            statsBg.visibleIf(viewObject.metaInfo.eventStatsState.isStatsShown)
            statsWidget.visibleIf(viewObject.metaInfo.eventStatsState.isStatsShown)

            // With stats open, the controls hide after a delay; with stats closed, they are shown
            // again.
            if (viewObject.metaInfo.eventStatsState.isStatsShown) {
                statsWidget.acceptState(viewObject.metaInfo.eventStatsState.statsItems)
                translationControllersConcealer.hideDelayed()
            } else {
                translationControllersConcealer.show(false)
            }
            newFeatureStatV.visibleIf(viewObject.metaInfo.eventStatsState.shouldShowNewFeatureIcon)
        }
    }

    /**
     * Only the header's resources are released here. The surface callback stays registered until
     * the next bind removes it.
     */
    override fun unbind(holder: Holder) {
        holder.metaHeaderWidget.releaseResources()
    }

    /**
     * Maps the flag to a fixed volume: true gives 0f and the mute icon, false gives 1f and the
     * unmute icon. No other volume level is kept.
     */
    private fun Holder.updateMute(isMuted: Boolean) {
        if (isMuted) {
            viewObject.translationItem.exoPlayer.volume = 0f
            updateMuteIcon(true)
        } else {
            viewObject.translationItem.exoPlayer.volume = 1f
            updateMuteIcon(false)
        }
    }

    /**
     * Registers the callback and returns it so bind can remove it later.
     */
    private fun attachSurfaceListener(surfaceView: SurfaceView): SurfaceHolder.Callback {
        val holderCallback = object : SurfaceHolder.Callback {

            override fun surfaceCreated(holder: SurfaceHolder) {
                viewObject.translationItem.exoPlayer.setVideoSurfaceView(surfaceView)
            }

            override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
                // Keeps the surface buffer sized from the layout, so frames match the
                // current layout.
                holder.setSizeFromLayout()
            }

            // The player is detached from the surface before the surface is released, so it does
            // not keep rendering into a released surface.
            override fun surfaceDestroyed(holder: SurfaceHolder) {
                viewObject.translationItem.exoPlayer.setVideoSurfaceView(null)
                holder.surface.release()
            }
        }
        surfaceView.holder.addCallback(holderCallback)
        // If the surface already exists, surfaceCreated will not fire for this new callback, so
        // the player is attached right away. A null or invalid surface waits for surfaceCreated.
        if (surfaceView.holder.surface?.isValid == true) {
            viewObject.translationItem.exoPlayer.setVideoSurfaceView(surfaceView)
        }
        return holderCallback
    }
}
