package com.meldalor.betting.ui.view.helper

import android.content.Context
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Drives the bet bottom sheet [bottomSheet] through its BottomSheetBehavior and reports whether the
 * sheet is visible to the user (not hidden) to [onIsVisibleToUserChanged].
 */
class BetBottomSheetStateHelper<T : View>(
    private val context: Context,
    private val bottomSheet: T,
    private val onIsVisibleToUserChanged: (Boolean) -> Unit
) : LifecycleObserver {

    private val behavior: BottomSheetBehavior<T> = BottomSheetBehavior.from(bottomSheet)

    /**
     * Called on each state change until it returns true.
     */
    private var oneTimeCallback: ((Int) -> Boolean)? = null

    private val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(view: View, newState: Int) {
            onIsVisibleToUserChanged(newState != BottomSheetBehavior.STATE_HIDDEN)
            if (oneTimeCallback?.invoke(newState) == true) {
                oneTimeCallback = null
            }
        }

        override fun onSlide(view: View, slideOffset: Float) = Unit
    }

    /**
     * Listens to the sheet while [lifecycleOwner] is started.
     */
    fun register(lifecycleOwner: LifecycleOwner) {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        behavior.addBottomSheetCallback(bottomSheetCallback)
        onIsVisibleToUserChanged(!isHidden())
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        behavior.removeBottomSheetCallback(bottomSheetCallback)
    }

    fun setOneTimeBottomSheetCallback(callback: ((Int) -> Boolean)?) {
        oneTimeCallback = callback
    }

    fun setHideable(isHideable: Boolean) {
        behavior.isHideable = isHideable
    }

    fun showPeekIfHidden() {
        if (isHidden()) {
            behavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }

    fun hide() {
        behavior.state = BottomSheetBehavior.STATE_HIDDEN
    }

    fun isHidden(): Boolean = behavior.state == BottomSheetBehavior.STATE_HIDDEN

    /**
     * Expands the sheet, or collapses it when it is expanded.
     */
    fun toggleBetSettingsMenuItem() {
        behavior.state = if (behavior.state == BottomSheetBehavior.STATE_EXPANDED) {
            BottomSheetBehavior.STATE_COLLAPSED
        } else {
            BottomSheetBehavior.STATE_EXPANDED
        }
    }
}
