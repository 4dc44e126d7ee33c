/*
 * Shows a floating audio-translation widget inside a host container while translation is loading,
 * playing or ready to play, and removes it for any other state. setup must run before any other
 * call, because it fills the lateinit view-model delegate and container and subscribes to the
 * translation and noise LiveData. The widget is created lazily on the first state that shows it,
 * and its buttons call back into the view-model delegate or the router. A changing bottom offset
 * moves the widget with an animation, and onStop/onStart move playback into a service and back.
 */
package com.meldalor.event.impl.ui.delegate.audiotranslation

import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.lifecycle.LifecycleOwner
import com.solrerix.event.impl.ui.service.AudioTranslationService
import com.solrerix.ui.core.common.ext.dip
import com.meldalor.event.api.domain.model.translationagent.audio.AudioTranslationState
import com.meldalor.event.api.domain.model.translationagent.audio.NoiseState
import com.meldalor.event.api.ui.data.EventPayload
import com.meldalor.event.api.ui.delegate.audiotranslation.IDetachedAudioTranslationVMDelegate
import com.meldalor.event.api.ui.delegate.audiotranslation.IDetachedAudioTranslationViewDelegate
import com.meldalor.event.impl.ui.widget.audio.DetachedAudioTranslationWidget
import com.meldalor.navigation.api.IRouter
import javax.inject.Inject

class DetachedAudioTranslationViewDelegate @Inject constructor(
    val router: IRouter
) : IDetachedAudioTranslationViewDelegate {

    private lateinit var viewModelDelegate: IDetachedAudioTranslationVMDelegate
    private lateinit var container: ViewGroup
    private var detachedAudioTranslationWidget: DetachedAudioTranslationWidget? = null
    private var previousOffset = 0
    private var translationAnimator: ObjectAnimator? = null

    override fun setup(
        viewModelDelegate: IDetachedAudioTranslationVMDelegate,
        container: ViewGroup,
        lifecycleOwner: LifecycleOwner
    ) {
        this.viewModelDelegate = viewModelDelegate
        this.container = container
        viewModelDelegate.translationState.observe(lifecycleOwner) { state ->
            handleAudioState(state, container)
        }
        viewModelDelegate.noiseState.observe(lifecycleOwner) { state ->
            handleNoiseState(state)
        }
    }

    /**
     * The widget only moves up, never down: container height 1000, offset 300 and widget height
     * 100 give a limit of 600, so a translationY of 700 animates to 600, while a translationY of
     * 400 stays at 400.
     */
    override fun updatePositionAccordingToBottomOffset(bottomOffset: Int) {
        // A repeated offset skips the animation. previousOffset is updated even when no widget
        // exists, so a widget created later is not moved until the offset changes again.
        if (previousOffset != bottomOffset) {
            detachedAudioTranslationWidget?.let { detachedAudioTranslationWidget ->
                val maxDetachedAudioTranslationWidgetBottomOffset = container.height - bottomOffset - detachedAudioTranslationWidget.height
                val finalOffset = maxDetachedAudioTranslationWidgetBottomOffset.toFloat().coerceAtMost(detachedAudioTranslationWidget.translationY)
                detachedAudioTranslationWidget.apply {
                    clearAnimation()
                    // Cancelling the running animator stops two animators from driving
                    // translationY at once; the new one starts from wherever the old one stopped.
                    translationAnimator?.cancel()
                    translationAnimator = ObjectAnimator.ofFloat(this, View.TRANSLATION_Y, translationY, finalOffset).apply { start() }
                }
            }
        }
        previousOffset = bottomOffset
    }

    // Keeps the translation playing in a service while the screen is stopped
    override fun onStop(context: Context) {
        // The service is started only while audio is actually playing.
        if (viewModelDelegate.isPlaying) {
            val intent = Intent(context, AudioTranslationService::class.java)
            // From API 26, background start needs startForegroundService, and the service must
            // then promote itself to the foreground.
            if (Build.VERSION.SDK_INT >= 26) {
                context.startForegroundService(intent)
            } else {
                context.startService(intent)
            }
        }
    }

    override fun onStart(context: Context) {
        // The state is synced first, then any service started in onStop is stopped; stopService
        // does nothing when no such service is running.
        viewModelDelegate.syncTranslationState()
        context.stopService(
            Intent(context, AudioTranslationService::class.java)
        )
    }

    private fun handleAudioState(state: AudioTranslationState, container: ViewGroup) {
        // Loading, Playing and ReadyToPlay all keep the widget on screen; every other state
        // removes it.
        if (state is AudioTranslationState.Loading) {
            acceptDetachedAudioTranslationWidgetState(state, container)
        } else if (state is AudioTranslationState.Playing) {
            acceptDetachedAudioTranslationWidgetState(state, container)
        } else if (state is AudioTranslationState.ReadyToPlay) {
            acceptDetachedAudioTranslationWidgetState(state, container)
        } else {
            removeDetachedAudioTranslationWidget(container)
        }
    }

    private fun handleNoiseState(state: NoiseState) {
        detachedAudioTranslationWidget?.acceptNoiseState(state)
    }

    private fun acceptDetachedAudioTranslationWidgetState(state: AudioTranslationState, container: ViewGroup) {
        // Adding does nothing if a widget already exists, so each accepted state only updates the
        // current widget.
        addDetachedAudioTranslationWidget(container)
        detachedAudioTranslationWidget?.acceptState(state)
    }

    private fun removeDetachedAudioTranslationWidget(container: ViewGroup) {
        detachedAudioTranslationWidget?.let { widget ->
            container.removeView(widget)
            // Clearing the reference lets the next accepted state build a fresh widget with its
            // default position.
            detachedAudioTranslationWidget = null
        }
    }

    private fun addDetachedAudioTranslationWidget(container: ViewGroup) {
        // Only one widget is kept per container.
        if (detachedAudioTranslationWidget == null) {
            detachedAudioTranslationWidget = DetachedAudioTranslationWidget(container.context).also { widget ->
                container.addView(widget, ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
                // Width and height are zero until the first layout, so positioning waits for it.
                // Removing the listener stops later layouts from resetting a position set by
                // updatePositionAccordingToBottomOffset.
                widget.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        widget.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        widget.calculateParentDimensions()
                        // This aligns the widget to the right edge with a 20 dp margin, 107 dp
                        // below the container's top.
                        widget.translationX = container.width.toFloat() - widget.width - widget.dip(20)
                        widget.translationY = widget.dip(107).toFloat()
                    }
                })
                widget.toggleAudioTranslationClickListener = {
                    viewModelDelegate.toggleTranslation()
                }
                widget.onCloseClickListener = {
                    viewModelDelegate.finishTranslation()
                }
                widget.goToEventBtnClickListener = {
                    viewModelDelegate.eventId?.let {
                        router.openScreen(EventPayload(it))
                    }
                }
            }
        }
    }
}
