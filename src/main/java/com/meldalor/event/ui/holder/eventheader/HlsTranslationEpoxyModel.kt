/*
 * Epoxy model that shows an HLS translation by attaching the view object's ExoPlayer to a
 * PlayerView on bind and detaching it on unbind.
 */
package com.meldalor.event.ui.holder.eventheader

import com.airbnb.epoxy.EpoxyModelWithHolder
import com.meldalor.R
import com.meldalor.core.ui.holder.base.KotlinEpoxyHolder
import com.google.android.exoplayer2.ui.PlayerView

abstract class HlsTranslationEpoxyModel : EpoxyModelWithHolder<HlsTranslationEpoxyModel.Holder>() {
    /**
     * Must be assigned before bind runs, or bind throws on the uninitialized property.
     */
    lateinit var viewObject: HlsTranslationVO
    var resizeMode: Int = 1

    override fun bind(holder: Holder) = with(holder) {
        playerView.player = viewObject.translationItem.exoPlayer
        holder.playerView.resizeMode = resizeMode
    }

    override fun unbind(holder: Holder) {
        super.unbind(holder)
        // Detaching keeps a recycled holder from staying attached to this item's player.
        holder.playerView.player = null
    }

    class Holder : KotlinEpoxyHolder() {
        val playerView: PlayerView by bind(R.id.player_view)
    }
}
