/*
 * Acts as an observable property delegate for the stream view's state: after each assignment it
 * decides which child views are shown and starts or stops the view's player. Each handled state
 * sets the visibility of the same seven views. So the screen depends on the new state, plus the
 * old state when stopping and the fullscreen flag for the betting overlay. Preparing hands
 * view.source to the player, and the authorization and error states clear that source.
 */
package com.meldalor.ui.view.custom.view

import android.content.Context
import com.meldalor.android.extension.ui.invisible
import com.meldalor.android.extension.ui.visible
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import org.jetbrains.anko.toast

/**
 * Updates the visibility of the stream's child views and drives the player when the state changes.
 */
class VideoStreamViewSpecialInlinedObservableClosure (
    private val initialValue: VideoStreamView.State,
    initial: VideoStreamView.State,

    private val view: VideoStreamView,
    private val context: Context
):ObservableProperty<VideoStreamView.State>(initial) {
    /**
     * Runs after the new value is stored. A state that matches none of the six branches changes
     * nothing.
     */
    override fun afterChange(
        property: KProperty<*>,
        oldValue: VideoStreamView.State,
        newValue: VideoStreamView.State
    ) {
        if (newValue is VideoStreamView.State.Init) {
            view.playerView.invisible()
            view.progressBar.invisible()
            view.videoInfoView.invisible()
            view.authPlaceholder.invisible()
            view.bettingView.invisible()

            view.gradTopView.invisible()
            view.gradBottomView.invisible()

            // Stops the player only when leaving Preparing or Streaming, where it was prepared.
            // Moving to Init from Loading, RequiringAuthorization or ShowingError leaves the
            // player untouched.
            if (oldValue is VideoStreamView.State.Preparing || oldValue is VideoStreamView.State.Streaming) {
                view.player?.stop()
            }
        } else if (newValue is VideoStreamView.State.Loading) {
            view.playerView.invisible()
            view.progressBar.visible()
            view.videoInfoView.invisible()
            view.authPlaceholder.invisible()
            view.bettingView.invisible()

            view.gradTopView.invisible()
            view.gradBottomView.invisible()
        } else if (newValue is VideoStreamView.State.Preparing) {
            view.playerView.visible()
            view.progressBar.visible()
            view.videoInfoView.invisible()
            view.authPlaceholder.invisible()
            view.bettingView.invisible()

            view.gradTopView.invisible()
            view.gradBottomView.invisible()

            // The listener is added before prepare, so events from this preparation reach it.
            // Setting playWhenReady starts playback once it is ready. Nothing happens if player is
            // null.
            view.player?.let { player ->
                player.addListener(view.playerEventListener)
                player.prepare(view.source)
                player.playWhenReady = true
            }
        } else if (newValue is VideoStreamView.State.Streaming) {
            view.playerView.visible()
            view.progressBar.invisible()
            view.videoInfoView.visible()
            view.authPlaceholder.invisible()

            // The betting overlay shows only in fullscreen. The flag is read only on this state
            // change, so a later fullscreen toggle is not reflected here.
            if (view.isFullscreen) {
                view.bettingView.visible()
            } else {
                view.bettingView.invisible()
            }

            view.gradTopView.visible()
            view.gradBottomView.visible()
        } else if (newValue is VideoStreamView.State.RequiringAuthorization) {
            // Clears the source, so a later Preparing state prepares with whatever source is
            // assigned after this point.
            view.source = null
            view.playerView.invisible()
            view.progressBar.invisible()
            view.videoInfoView.invisible()
            view.authPlaceholder.visible()
            view.bettingView.invisible()

            view.gradTopView.invisible()
            view.gradBottomView.invisible()
        } else if (newValue is VideoStreamView.State.ShowingError) {
            view.source = null
            // Unlike the other non-streaming states, the player view stays visible while the error
            // is reported.
            view.playerView.visible()
            view.progressBar.invisible()
            view.videoInfoView.invisible()
            view.authPlaceholder.invisible()
            view.bettingView.invisible()

            view.gradTopView.invisible()
            view.gradBottomView.invisible()

            // The message text comes from the error data's own UI description, resolved with this
            // context.
            context.toast("Playback error: ${newValue.errorData.getUiDescription(context)}")
        }
    }
}
