/*
 * Plays an HLS video stream inside a parent fragment and switches which overlay views are shown as
 * playback moves between states. It also fades a HUD (gradients, event info, betting view, back
 * button) in and out. Stream, event info, clock and lineup data all come from the parent, which
 * must implement IEventHeaderView.Provider. The stream observable goes to StatefulPlaybackFragment
 * through overridden hooks such as createMediaSource and onStateChange. User actions from the
 * placeholders, betting view, back button and video size changes are merged into one relay that
 * outside code reads through events.
 */
package com.meldalor.ui.view.fragment

import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import androidx.core.view.ViewPropertyAnimatorCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import com.meldalor.R
import com.meldalor.data.resource.AuthorizedResource
import com.meldalor.ui.view.contract.IEventHeaderView
import com.meldalor.ui.view.custom.view.AbstractVideoInfoView
import com.meldalor.ui.view.custom.view.TranslationAuthPlaceholder
import com.meldalor.ui.view.custom.view.TranslationErrorPlaceholder
import com.meldalor.ui.view.custom.view.VideoBettingView
import com.meldalor.ui.view.fragment.base.StatefulPlaybackFragment
import com.meldalor.android.extension.ui.invisible
import com.meldalor.utils.isInLandscapeMode
import com.meldalor.utils.isInPortraitMode
import com.meldalor.android.extension.ui.visible
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.ui.SimpleExoPlayerView
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import java.io.Serializable

class EventHeaderVideoStreamFragment : StatefulPlaybackFragment(),
        IEventHeaderView.Child {

    override val playbackTag: String = "VideoPlayback"

    /**
     * A PublishRelay never terminates and never emits errors, so a failing source cannot end the
     * event stream. Subscribers only receive events pushed after they subscribe.
     */
    private val eventsRelay = PublishRelay.create<UIEvent>()

    private lateinit var progressBar: ProgressBar

    private lateinit var playerView: SimpleExoPlayerView
    private lateinit var gradTopView: View
    private lateinit var gradBottomView: View
    private lateinit var videoInfoView: AbstractVideoInfoView
    /**
     * Nullable because the inflated layout may not contain this view. Every use goes through ?. so
     * a layout without it still works.
     */
    private var bettingView: VideoBettingView? = null
    private lateinit var authPlaceholder: TranslationAuthPlaceholder
    private lateinit var errorPlaceholder: TranslationErrorPlaceholder
    /**
     * Nullable for the same reason as bettingView: the layout may lack a back button.
     */
    private var backBtn: View? = null

    /**
     * Starts true, is written only by showHUD and hideHUD, and is read only by the landscape tap
     * toggle.
     */
    private var isHUDVisible = true

    /**
     * Resolved from parentFragment on every access. It throws NullPointerException when there is
     * no parent and ClassCastException when the parent is not a Provider, so this fragment only
     * works when nested in such a parent.
     */
    override val header: IEventHeaderView.Provider get() {
        return (parentFragment
                ?: throw NullPointerException("\"${IEventHeaderView.Provider::class.java.canonicalName} expected but was \"null\""))
                .let { header ->
                    header as? IEventHeaderView.Provider
                            ?: throw ClassCastException("${IEventHeaderView.Provider::class.java.canonicalName} expected but was ${header.javaClass.canonicalName}")
                }
    }

    /**
     * Each call builds a new chain over the parent's stream observable, mapped through
     * EventHeaderVideoStreamFragmentStreamResObservableClosure.
     */
    override fun getStreamResObservable(): Observable<AuthorizedResource<Uri>> {
        return header.videoStreamResObservable
                .map(EventHeaderVideoStreamFragmentStreamResObservableClosure)
    }

    /**
     * Exposed as a plain Observable so callers can subscribe but cannot push events into the
     * relay.
     */
    val events: Observable<UIEvent> get() = eventsRelay

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A retained instance survives configuration changes such as rotation. The relay,
        // animators and HUD flag carry over, while the views are rebound in onViewCreated.
        retainInstance = true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.f_video_stream, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        progressBar = view.findViewById(R.id.v_video_stream_player_view_progress_bar)

        // The built-in ExoPlayer controls are off; the only overlay is the HUD this fragment
        // animates.
        playerView = view.findViewById<SimpleExoPlayerView>(R.id.v_video_broadcast_player_view).apply {
            useController = false
        }
        gradTopView = view.findViewById(R.id.v_video_broadcast_grad_top)
        gradBottomView = view.findViewById(R.id.v_video_broadcast_grad_bottom)
        videoInfoView = view.findViewById(R.id.v_video_stream_event_info)
        bettingView = view.findViewById(R.id.v_video_stream_betting)
        authPlaceholder = view.findViewById(R.id.v_video_stream_auth_placeholder)
        errorPlaceholder = view.findViewById(R.id.v_video_stream_error_placeholder)
        backBtn = view.findViewById<View?>(R.id.v_video_broadcast_back)?.apply {
            // A back tap emits a new GoBack instance instead of navigating directly.
            setOnClickListener { eventsRelay.accept(UIEvent.GoBack()) }
        }

        // In portrait a tap only shows the HUD; in landscape it toggles it
        view.setOnClickListener {
            // Taps are ignored until the base class reports playback, so the HUD cannot appear
            // over the spinner or placeholders.
            if (isPlaying) {
                if (requireActivity().isInPortraitMode) {
                    showHUD()
                } else {
                    if (isHUDVisible) {
                        hideHUD()
                    } else {
                        showHUD()
                    }
                }
            }
        }

        // Hands the player view to the base class, which presumably attaches its player to it.
        setPlaybackView(playerView)
    }

    override fun onStart() {
        super.onStart()

        // Lineup items are only bound in landscape. In portrait the betting view, if present,
        // keeps whatever lineup it already has.
        if (requireActivity().isInLandscapeMode) {
            header.mainLineupItemsObservable
                    .reactOnUi { lineupItemsRes -> bettingView?.mainLineupItems = lineupItemsRes }
        }

        header.eventInfoVoObservable
                .reactOnUi { eventVO -> videoInfoView.eventInfoVO = eventVO }
        header.currentTimeMillisObservable
                .reactOnUi { videoInfoView.currentTimeMillis = it }

        // Placeholder events are mapped into UIEvent values and forwarded into eventsRelay, so
        // listeners see one merged stream.
        authPlaceholder.events.map(EventHeaderVideoStreamFragmentOnStartClosure4)
                .reactOnUi(eventsRelay)
        errorPlaceholder.events.map(EventHeaderVideoStreamFragmentOnStartClosure5)
                .reactOnUi(eventsRelay)
        bettingView?.let { bettingView ->
            bettingView.getEvents().map(EventHeaderVideoStreamFragmentOnStartClosure6)
                    .reactOnUi(eventsRelay)
        }

        // When the fragment restarts while already playing, the HUD is shown without waiting for
        // another state change. In portrait this also rearms the auto-hide timer.
        if (isPlaying) {
            showHUD()
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)

        if (isVisibleToUser) {
            // While the user can see this page, the activity may rotate to any sensor orientation.
            activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR
        }
    }

    override fun onDestroy() {
        // Because the instance is retained, this runs only when the fragment is really destroyed,
        // not on rotation, so the activity goes back to portrait only on leaving.
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        super.onDestroy()
    }

    override fun createMediaSource(uri: Uri): MediaSource {
        // The data source is built from the application context with userAgent and bandwidthMeter
        // from the base class.
        return HlsMediaSource.Factory(DefaultDataSourceFactory(context?.applicationContext, userAgent, bandwidthMeter))
                .createMediaSource(uri)
    }

    override fun onStateChange(prevState: State, newState: State) {
        // Init, Loading and Preparing show the same thing: only the spinner and back button. Any
        // state not listed here leaves the views as they are.
        when (newState) {
            is State.Init -> {
                playerView.invisible()
                progressBar.visible()
                videoInfoView.invisible()
                authPlaceholder.invisible()
                errorPlaceholder.invisible()
                bettingView?.invisible()
                gradTopView.invisible()
                gradBottomView.invisible()
                backBtn?.visible()
            }

            is State.Loading -> {
                playerView.invisible()
                progressBar.visible()
                videoInfoView.invisible()
                authPlaceholder.invisible()
                errorPlaceholder.invisible()
                bettingView?.invisible()
                gradTopView.invisible()
                gradBottomView.invisible()
                backBtn?.visible()
            }

            is State.Preparing -> {
                playerView.invisible()
                progressBar.visible()
                videoInfoView.invisible()
                authPlaceholder.invisible()
                errorPlaceholder.invisible()
                bettingView?.invisible()
                gradTopView.invisible()
                gradBottomView.invisible()
                backBtn?.visible()
            }

            is State.Playing -> {
                // The info view, betting view and gradients are not set here; showHUD's animators
                // handle them.
                playerView.visible()
                progressBar.invisible()
                authPlaceholder.invisible()
                errorPlaceholder.invisible()
                showHUD()
            }

            is State.RequiringAuthorization -> {
                playerView.invisible()
                progressBar.invisible()
                videoInfoView.invisible()
                authPlaceholder.visible()
                errorPlaceholder.invisible()
                bettingView?.invisible()
                gradTopView.invisible()
                gradBottomView.invisible()
                backBtn?.visible()
            }

            is State.Error -> {
                playerView.invisible()
                progressBar.invisible()
                videoInfoView.invisible()
                authPlaceholder.invisible()
                errorPlaceholder.visible()
                // The error text is resolved against the current activity on every Error state, so
                // each error updates the message.
                errorPlaceholder.message = newState.errorData.getUiDescription(activity!!)
                bettingView?.invisible()
                gradTopView.invisible()
                gradBottomView.invisible()
                backBtn?.visible()
            }
            else -> {}
        }
    }

    override fun onVideoSizeChanged(width: Int, height: Int, unappliedRotationDegrees: Int, pixelWidthHeightRatio: Float) {
        // Only width and height are forwarded; the rotation and pixel ratio arguments are dropped.
        eventsRelay.accept(UIEvent.VideoSizeChanged(width, height))
    }

    /**
     * Serializable so events can be stored in a Bundle. The no-argument cases are classes rather
     * than objects, so each emitted event is a distinct instance compared by identity.
     */
    sealed class UIEvent : Serializable {
        class SignInAttempt : UIEvent()

        class Reload : UIEvent()

        class QuoteClicked(val eventId: Int,
                           val quoteId: Int) : UIEvent()

        class VideoSizeChanged(val width: Int,
                               val height: Int) : UIEvent()

        class GoBack : UIEvent()
    }

    /**
     * Holds the most recent HUD animators so the next show or hide can cancel them. An entry is
     * null when bettingView or backBtn is missing.
     */
    private var animators = listOf<ViewPropertyAnimatorCompat?>()

    private fun showHUD() {
        val animatorCreation = EventHeaderVideoStreamFragmentShowHUDClosure
        // Cancelling first stops a fade-out and fade-in from running on the same view at once.
        animators.forEach { it?.cancel() }
        animators = listOf(gradTopView.let(animatorCreation),
                gradBottomView.let(animatorCreation),
                videoInfoView.let(animatorCreation),
                bettingView?.let(animatorCreation),
                backBtn?.let(animatorCreation))
        animators.forEach { it?.start() }

        if (requireActivity().isInPortraitMode) {
            // Removing the pending hide before posting restarts the countdown instead of stacking
            // timers. For example, taps at 0 s and 3 s hide the HUD at 8 s, not at 5 s.
            view?.removeCallbacks(delayedHUDHiding)
            view?.postDelayed(delayedHUDHiding, 5000)
        }

        isHUDVisible = true
    }

    /**
     * Mirrors showHUD with the hide animator factory but sets no timer.
     */
    private fun hideHUD() {
        val animatorCreation = EventHeaderVideoStreamFragmentHideHUDClosure
        animators.forEach { it?.cancel() }
        animators = listOf(gradTopView.let(animatorCreation),
                gradBottomView.let(animatorCreation),
                videoInfoView.let(animatorCreation),
                bettingView?.let(animatorCreation),
                backBtn?.let(animatorCreation))
        animators.forEach { it?.start() }

        isHUDVisible = false
    }

    /**
     * One shared Runnable instance, so removeCallbacks in showHUD matches the one posted earlier.
     */
    private val delayedHUDHiding = Runnable { hideHUD() }

    companion object {
        fun instantiate(): EventHeaderVideoStreamFragment {
            return EventHeaderVideoStreamFragment()
        }
    }

}
