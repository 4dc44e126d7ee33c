/*
 * Shows an audio-only live stream inside a parent event header and switches its panels as playback
 * state changes. The stream resource comes from the parent fragment, which must implement
 * IEventHeaderView.Provider; the base class plays it through the ExtractorMediaSource built here.
 * The base class calls onStateChange, which toggles the player, loading, sign-in and error views.
 * Taps on the placeholders are merged into one events stream of UIEvent that the host can observe.
 */
package com.meldalor.ui.view.fragment

import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import com.meldalor.R
import com.meldalor.data.resource.AuthorizedResource
import com.meldalor.ui.view.contract.IEventHeaderView
import com.meldalor.ui.view.custom.view.RippleAnimationView
import com.meldalor.ui.view.custom.view.TranslationAuthPlaceholder
import com.meldalor.ui.view.custom.view.TranslationErrorPlaceholder
import com.meldalor.ui.view.fragment.base.StatefulPlaybackFragment
import com.meldalor.android.extension.ui.gone
import com.meldalor.android.extension.ui.visible
import com.google.android.exoplayer2.source.ExtractorMediaSource
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import java.io.Serializable

class EventHeaderAudioStreamFragment : StatefulPlaybackFragment(), IEventHeaderView.Child {

    /**
     * Looked up again on each read: throws NullPointerException when there is no parent fragment,
     * and ClassCastException when the parent does not implement Provider, so it must only be read
     * while attached to a Provider parent.
     */
    override val header: IEventHeaderView.Provider
        get() {
            val parent = parentFragment
                    ?: throw NullPointerException("\"" + IEventHeaderView.Provider::class.java.canonicalName + " expected but was \"null\"")
            return parent as? IEventHeaderView.Provider
                    ?: throw ClassCastException(IEventHeaderView.Provider::class.java.canonicalName + " expected but was " + parent.javaClass.canonicalName)
        }

    lateinit private var translationContainer: View
    lateinit private var authPlaceholder: TranslationAuthPlaceholder
    lateinit private var errorPlaceholder: TranslationErrorPlaceholder
    lateinit private var playbackAnimation: RippleAnimationView
    lateinit private var progressBar: ProgressBar
    lateinit private var pauseIv: ImageView
    lateinit private var plusIv: ImageView

    /**
     * Builds a progressive (extractor-based) source for the URI, using the application context so
     * the data source never holds the activity.
     */
    override fun createMediaSource(uri: Uri): MediaSource {
        return ExtractorMediaSource.Factory(
                DefaultDataSourceFactory(context?.applicationContext, userAgent, bandwidthMeter))
                .createMediaSource(uri)
    }

    override val playbackTag: String = "AudioPlayback"

    /**
     * A relay never terminates and replays nothing, so subscribers get only the events sent after
     * they subscribe.
     */
    private val eventsRelay = PublishRelay.create<UIEvent>()
    val events: Observable<UIEvent> get() = eventsRelay

    /**
     * Reads header on every call, so the parent must already be a Provider when the base class
     * asks for the stream.
     */
    override fun getStreamResObservable(): Observable<AuthorizedResource<Uri>> =
        header.audioStreamResObservable.map(EventHeaderAudioStreamFragmentStreamResObservableClosure)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps this instance, with its relay and player state, across activity recreation; the
        // views are still recreated, which is why onViewCreated re-binds every lateinit view.
        retainInstance = true
    }

    override fun onCreateView(inflater: LayoutInflater,
                               container: ViewGroup?,
                               savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.f_audio_broadcast, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        translationContainer = view.findViewById(R.id.f_audio_broadcast_translation_container)
        authPlaceholder = view.findViewById(R.id.f_audio_broadcast_auth_placeholder)
        errorPlaceholder = view.findViewById(R.id.f_audio_broadcast_error_placeholder)
        playbackAnimation = view.findViewById(R.id.f_audio_broadcast_ripple)
        progressBar = view.findViewById(R.id.f_audio_broadcast_player_view_progress_bar)
        pauseIv = view.findViewById(R.id.f_audio_broadcast_play_and_pause)
        plusIv = view.findViewById(R.id.f_audio_broadcast_plus)

        // The base class's togglePlayback is expected to move the state to Playing or Paused,
        // which swaps the icon below.
        pauseIv.setOnClickListener { togglePlayback() }
        plusIv.setOnClickListener(EventHeaderAudioStreamFragmentOnViewCreatedClosure2)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)

        if (isVisibleToUser) {
            // Audio has no landscape layout, so the activity is held in portrait whenever this
            // page becomes visible.
            activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    /**
     * There is no video surface here, so size changes need no handling.
     */
    override fun onVideoSizeChanged(width: Int, height: Int, unappliedRotationDegrees: Int, pixelWidthHeightRatio: Float) {
    }

    override fun onStart() {
        super.onStart()
        // Subscribed in onStart because the placeholders are found in onViewCreated, which runs
        // before it.
        authPlaceholder.events
                .map { event ->
                    when (event) {
                        is TranslationAuthPlaceholder.UIEvent.SignInAttempt -> UIEvent.SignInAttempt()
                    } as UIEvent
                }
                .reactOnUi(eventsRelay)
        errorPlaceholder.events.map(EventHeaderAudioStreamFragmentOnStartClosure2).reactOnUi(eventsRelay)
    }

    /**
     * prevState is ignored; each branch sets all four panels, so at most one of container,
     * sign-in, error or progress is visible. For example, Preparing shows only the progress bar.
     */
    override fun onStateChange(prevState: State, newState: State) {

        when (newState) {
            is State.Init -> {
                translationContainer.gone()
                authPlaceholder.gone()
                errorPlaceholder.gone()
                progressBar.gone()
                playbackAnimation.stopAnimation()
            }
            is State.Loading -> {
                translationContainer.gone()
                authPlaceholder.gone()
                errorPlaceholder.gone()
                progressBar.visible()
                playbackAnimation.stopAnimation()
            }
            is State.Preparing -> {
                translationContainer.gone()
                authPlaceholder.gone()
                errorPlaceholder.gone()
                progressBar.visible()
                playbackAnimation.stopAnimation()
            }
            is State.Prepared -> {
                translationContainer.visible()
                authPlaceholder.gone()
                errorPlaceholder.gone()
                progressBar.gone()
                // Prepared shows the pause icon like Playing but keeps the ripple stopped; only
                // Playing starts it and only Paused pauses it.
                pauseIv.setImageResource(R.drawable.audio_pause)
                playbackAnimation.stopAnimation()
            }
            is State.Playing -> {
                translationContainer.visible()
                authPlaceholder.gone()
                errorPlaceholder.gone()
                progressBar.gone()
                pauseIv.setImageResource(R.drawable.audio_pause)
                playbackAnimation.startAnimation()
            }
            is State.Paused -> {
                translationContainer.visible()
                authPlaceholder.gone()
                errorPlaceholder.gone()
                progressBar.gone()
                pauseIv.setImageResource(R.drawable.audio_play)
                playbackAnimation.pauseAnimation()
            }
            is State.RequiringAuthorization -> {
                translationContainer.gone()
                authPlaceholder.visible()
                errorPlaceholder.gone()
                progressBar.gone()
                playbackAnimation.stopAnimation()
            }
            is State.Error -> {
                translationContainer.gone()
                authPlaceholder.gone()
                errorPlaceholder.visible()
                // Needs the fragment attached to an activity to build the text; it throws if
                // activity is null.
                errorPlaceholder.message = newState.errorData.getUiDescription(activity!!)
                progressBar.gone()
                playbackAnimation.stopAnimation()
            }
            else -> {}
        }
    }

    /**
     * Concrete classes rather than objects, so each tap sends a new instance.
     */
    sealed class UIEvent : Serializable {
        class Reload : UIEvent()
        class SignInAttempt : UIEvent()
    }

    companion object {
        /**
         * Takes no arguments; everything it needs comes from the parent Provider at run time.
         */
        fun instantiate(): EventHeaderAudioStreamFragment = EventHeaderAudioStreamFragment()
    }
}
