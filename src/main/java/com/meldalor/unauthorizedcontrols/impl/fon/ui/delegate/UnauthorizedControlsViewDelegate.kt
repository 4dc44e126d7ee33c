/*
 * Shows or hides the unauthorized controls widget and reports its height to listeners. Visibility
 * is the AND of two flags: one set by the caller through setControlsVisibility and one fed from
 * the view-model's shouldShowUnauthorizedControls; a change to either runs updateVisibility. The
 * widget's buttons open the sign-in screen through the router or start sign-up on the view-model,
 * whose openScreenEvent is routed as well.
 */
package com.meldalor.unauthorizedcontrols.impl.fon.ui.delegate

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.transition.Fade
import androidx.transition.TransitionManager
import com.solrerix.ui.core.common.ext.isGone
import com.solrerix.ui.core.common.ext.isVisible
import com.solrerix.ui.core.common.ext.gone
import com.solrerix.ui.core.common.ext.visible
import com.meldalor.navigation.api.IRouter
import com.meldalor.signin.api.ui.data.SignInPayload
import com.meldalor.unauthorizedcontrols.api.IUnauthorizedControlsVMDelegate
import com.meldalor.unauthorizedcontrols.api.IUnauthorizedControlsViewDelegate
import com.meldalor.unauthorizedcontrols.impl.fon.ui.widget.UnauthorizedControlsWidget

class UnauthorizedControlsViewDelegate(
    vmDelegate: IUnauthorizedControlsVMDelegate,
    private val widget: UnauthorizedControlsWidget,
    router: IRouter,
    lifecycleOwner: LifecycleOwner,
    private val controlsWidgetHeight: Int,
    private val container: ViewGroup,
) : IUnauthorizedControlsViewDelegate {

    /**
     * Set semantics: adding the same lambda instance twice registers it once, and removal needs
     * that same instance.
     */
    private val heightChangeListeners = mutableSetOf<(controlsHeight: Int) -> Unit>()

    /**
     * Both flags start true, so until a caller changes this one, the view-model's value alone
     * decides visibility.
     */
    private var isControlsVisible = true
    private var shouldShowControls = true

    init {
        widget.setOnSignInClickListener {
            router.openScreen(SignInPayload())
        }
        widget.setOnSignUpClickListener {
            vmDelegate.signUp()
        }
        vmDelegate.openScreenEvent.observe(lifecycleOwner) {
            router.openScreen(it)
        }
        vmDelegate.shouldShowUnauthorizedControls.observe(lifecycleOwner) {
            shouldShowControls = it
            updateVisibility()
        }
    }

    override fun setControlsVisibility(isVisible: Boolean) {
        isControlsVisible = isVisible
        updateVisibility()
    }

    override fun addControlsHeightChangeListener(listener: (controlsHeight: Int) -> Unit) {
        heightChangeListeners.add(listener)
    }

    override fun removeControlsHeightChangeListener(listener: (controlsHeight: Int) -> Unit) {
        heightChangeListeners.remove(listener)
    }

    private fun updateVisibility() {
        val isVisible = isControlsVisible && shouldShowControls
        // Touches the widget only when the state changes; showing fades it in within the
        // container, while hiding is immediate.
        if (widget.isVisible != isVisible) {
            if (isVisible) {
                TransitionManager.beginDelayedTransition(container, Fade().apply {
                    addTarget(widget)
                })
            }
            if (isVisible) {
                if (!widget.isVisible) {
                    widget.visible()
                }
            } else {
                if (!widget.isGone) {
                    widget.gone()
                }
            }
        }

        // Runs on every update, even without a change: with controlsWidgetHeight 120, listeners
        // get 120 when shown and 0 when hidden. A newly added listener hears nothing until the
        // next update.
        heightChangeListeners.forEach {
            it(if (isVisible) controlsWidgetHeight else 0)
        }
    }

}
