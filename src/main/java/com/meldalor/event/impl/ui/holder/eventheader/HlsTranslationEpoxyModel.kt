/*
 * Shows an HLS translation by attaching the view object's ExoPlayer to a SurfaceView inside an
 * AspectRatioFrameLayout. The aspect ratio comes from the translation item, and the resize mode
 * comes from an attribute. The surface callback is stored as a view tag keyed by the player view
 * id, so the next bind can remove it before adding a new one. Each callback reads viewObject only
 * when a surface event fires.
 */
package com.meldalor.event.impl.ui.holder.eventheader

import android.view.SurfaceHolder
import android.view.SurfaceView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.meldalor.core.commons.ui.holder.base.KotlinEpoxyHolder
import com.meldalor.event.commons.ui.vo.eventheader.HlsTranslationVO
import com.meldalor.event.impl.R
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout

internal abstract class HlsTranslationEpoxyModel : EpoxyModelWithHolder<HlsTranslationEpoxyModel.Holder>() {

    @EpoxyAttribute
    lateinit var viewObject: HlsTranslationVO

    // Resize mode passed to AspectRatioFrameLayout
    @EpoxyAttribute
    var resizeMode: Int = 1

    override fun getDefaultLayout(): Int = R.layout.vh_hls_translation

    override fun bind(holder: Holder) {
        holder.container.setAspectRatio(viewObject.translationItem.aspectRatioType.aspectRatio)
        holder.container.setResizeMode(resizeMode)

        // Replaces the callback from an earlier bind on the same SurfaceHolder with a new one.
        attachSurfaceListener(holder.playerView)
    }

    /**
     * A missing or differently typed tag makes the cast yield null, so removal is skipped on the
     * first bind.
     */
    private fun attachSurfaceListener(surfaceView: SurfaceView) {
        (surfaceView.getTag(R.id.player_view) as? SurfaceHolder.Callback)?.let {
            surfaceView.holder.removeCallback(it)
        }
        val callback = object : SurfaceHolder.Callback {
            override fun surfaceCreated(holder: SurfaceHolder) {
                // The player is attached only once the surface exists. If the surface already
                // exists when the callback is added, this does not run until the surface is
                // recreated.
                viewObject.translationItem.exoPlayer.setVideoSurfaceView(surfaceView)
            }

            override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
                // Keeps the buffer sized from the layout, so it follows later view sizes.
                holder.setSizeFromLayout()
            }

            override fun surfaceDestroyed(holder: SurfaceHolder) {
                // The player is detached from the view before the surface is released.
                viewObject.translationItem.exoPlayer.setVideoSurfaceView(null)
                holder.surface.release()
            }
        }
        surfaceView.setTag(R.id.player_view, callback)
        surfaceView.holder.addCallback(callback)
    }

    internal class Holder : KotlinEpoxyHolder() {
        val playerView: SurfaceView by bind(R.id.player_view)
        val container: AspectRatioFrameLayout by bind(R.id.aspect_ratio_fl)
    }
}
