/*
 * Declares the view side of detached audio translation: setup binds it to a view-model delegate, a
 * container and a lifecycle owner, with Context-taking start and stop hooks and repositioning by a
 * bottom offset.
 */
package com.meldalor.event.api.ui.delegate.audiotranslation

import android.content.Context
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner

interface IDetachedAudioTranslationViewDelegate {
	fun setup(viewModelDelegate: IDetachedAudioTranslationVMDelegate, container: ViewGroup, lifecycleOwner: LifecycleOwner)
	fun onStart(context: Context)
	fun onStop(context: Context)
	fun updatePositionAccordingToBottomOffset(bottomOffset: Int)
}
