/*
 * Shows the HLS video slide, switching between a progress bar and an ExoPlayer PlayerView. Loading
 * detaches any player, paints the state's background and shows only the progress bar. Available
 * attaches the player carried in the state, hides playback controls, paints the container black
 * and shows only the video. The diff callback treats any two HlsStream items as the same item. For
 * that reason, each branch sets the player, the background and both visibilities instead of
 * relying on what an earlier bind left behind.
 */
package com.meldalor.event.tablet.ui.adapter.slider.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.meldalor.R
import com.meldalor.android.extension.ui.isGone
import com.meldalor.android.extension.ui.isVisible
import com.meldalor.event.tablet.ui.vo.FloatingEventTranslationVO
import com.meldalor.event.tablet.ui.vo.FloatingEventUIEvent
import com.meldalor.top.ui.adapter.IViewCreator
import com.google.android.exoplayer2.ui.PlayerView

import io.reactivex.functions.Consumer

import org.jetbrains.anko.setBackgroundColorResource

class HlsStreamViewHolder(
    parent: ViewGroup,
    private val uiEvent: Consumer<FloatingEventUIEvent>
) : BaseViewHolder<FloatingEventTranslationVO.HlsStream>(ViewCreator(parent)) {

    private val container: View = itemView.findViewById(R.id.container)
    private val playerView: PlayerView = itemView.findViewById(R.id.player_view)
    private val progressBar: View = itemView.findViewById(R.id.progress_bar)

    override fun bind(state: FloatingEventTranslationVO.HlsStream) {
        when (state) {
            is FloatingEventTranslationVO.HlsStream.Loading -> {
                // Clearing the player unhooks the view from one that an earlier Available bind
                // attached, so a rebound or recycled holder shows no stale frames.
                playerView.player = null
                container.setBackgroundColor(state.bgColor.get(container.context))
                // Each visibility write is guarded, so binding the same state again leaves views
                // that already match untouched.
                if (!progressBar.isVisible) progressBar.visibility = View.VISIBLE
                if (!playerView.isGone) playerView.visibility = View.GONE
            }
            is FloatingEventTranslationVO.HlsStream.Available -> {
                playerView.player = state.state.exoPlayer
                // Controls are turned off so the slide shows bare video with no playback overlay.
                playerView.useController = false
                container.setBackgroundColorResource(android.R.color.black)
                if (!progressBar.isGone) progressBar.visibility = View.GONE
                if (!playerView.isVisible) playerView.visibility = View.VISIBLE
            }
        }
    }

    private class ViewCreator(private val parent: ViewGroup) : IViewCreator {

        override fun createView(): View {
            return LayoutInflater.from(parent.context).inflate(
                R.layout.vh_floating_event_hls,
                parent,
                false
            )
        }
    }
}
