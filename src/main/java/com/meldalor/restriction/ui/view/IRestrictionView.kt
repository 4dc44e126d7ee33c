/*
 * Connects a screen to its restriction widget: the screen supplies the use-case ports, a
 * limitation predicate, the widget and its role, then calls bindRestriction. Restriction lists
 * from the presentation, optionally paired with a bottom sheet state, go to updateLimitationState,
 * which decides what the widget shows. Navigation events go through the navigation handler and
 * router, and the widget's own UI events go back to the interaction side.
 */
package com.meldalor.restriction.ui.view

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

import com.meldalor.betting.ui.view.helper.BottomSheetStateVO
import com.meldalor.core.ui.view.LifecycleDisposable
import com.meldalor.core.util.extensions.combineLatest
import com.meldalor.navigation.android.IRouter
import com.meldalor.navigation.android.screen.properties.ScreenRole
import com.meldalor.restriction.domain.usecase.IRestrictionUC
import com.meldalor.restriction.ui.view.util.IRestrictionNavigationHandler
import com.meldalor.restriction.ui.vo.LimitationVO
import com.meldalor.restriction.ui.widget.IRestrictionWidget
import com.google.android.material.bottomsheet.BottomSheetBehavior

import io.reactivex.rxkotlin.addTo

interface IRestrictionView {

    val restrictionInteraction: IRestrictionUC.Interaction
    val restrictionPresentation: IRestrictionUC.Presentation
    val restrictionPredicate: (limitation: LimitationVO) -> Boolean

    val restrictionWidget: IRestrictionWidget

    val role: ScreenRole

    /**
     * Overriding this with false keeps the widget hidden, but the widget still receives each
     * limitation.
     */
    val shouldShowRestrictionWidget: Boolean
        get() = true

    fun bindRestriction(
        lifecycleOwner: LifecycleOwner,
        restrictionNavigationHandler: IRestrictionNavigationHandler,
        router: IRouter,
        sheetState: LiveData<BottomSheetStateVO>? = null
    ) {
        // The widget starts hidden so nothing shows before the first restriction list arrives.
        restrictionWidget.visible(false)

        // The predicate is handed over before any observer is registered.
        restrictionInteraction.setRestrictionPredicate(restrictionPredicate)

        observeIncomingEvents(
            lifecycleOwner = lifecycleOwner,
            role = role,
            restrictionNavigationHandler = restrictionNavigationHandler,
            router = router,
            sheetState = sheetState
        )
        observeOutcomingEvents()
    }

    @Suppress("SameParameterValue")
    private fun observeIncomingEvents(
        lifecycleOwner: LifecycleOwner,
        role: ScreenRole,
        restrictionNavigationHandler: IRestrictionNavigationHandler,
        router: IRouter,
        sheetState: LiveData<BottomSheetStateVO>? = null
    ) {
        // Without a sheet state only the first restriction counts, and the sheet-hidden branch can
        // never match.
        if (sheetState == null) {
            restrictionPresentation.restrictions.observe(
                lifecycleOwner,
                Observer { restrictions -> updateLimitationState(limitation = restrictions.firstOrNull(), betSheetState = null) }
            )
        } else {
            // The combined source yields pairs, destructured as restrictions first and sheet state
            // second.
            restrictionPresentation.restrictions.combineLatest(sheetState).observe(
                lifecycleOwner,
                Observer { (restrictions, state) -> updateLimitationState(limitation = restrictions.firstOrNull(), betSheetState = state) }
            )
        }

        // The subscription is added to the disposable tied to this lifecycle owner, and each event
        // carries this screen's role.
        LifecycleDisposable(lifecycleOwner) { disposable ->
            restrictionPresentation.navigationEvent
                .subscribe { event -> restrictionNavigationHandler.performNavigation(role, event, router) }
                .addTo(disposable)
        }
    }

    fun updateLimitationState(
        limitation: LimitationVO?,
        betSheetState: BottomSheetStateVO?
    ) {
        // Order matters: a missing limitation hides the widget first; a present limitation with
        // sheet state STATE_HIDDEN also hides it without accepting the new state.
        when {
            limitation == null -> {
                restrictionWidget.visible(false)
            }
            betSheetState != null && betSheetState.state == BottomSheetBehavior.STATE_HIDDEN -> {
                restrictionWidget.visible(false)
            }
            else -> {
                // State is applied before visibility, and sheet state is forwarded only when one
                // was supplied.
                restrictionWidget.acceptState(limitation)
                betSheetState?.let { restrictionWidget.acceptBottomSheetState(it) }
                restrictionWidget.visible(shouldShowRestrictionWidget)
            }
        }
    }

    private fun observeOutcomingEvents() {
        // Widget UI events are forwarded unchanged to the interaction port.
        restrictionWidget.setInternalRestrictionUiEventCallback(restrictionInteraction::acceptInternalEvent)
    }

    interface Provider {
        val restrictionView: IRestrictionView
    }

}
