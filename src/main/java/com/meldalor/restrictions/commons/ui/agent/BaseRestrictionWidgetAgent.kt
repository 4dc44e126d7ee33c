/*
 * Links the restriction use case to restriction widgets placed in screen containers. setup hands
 * the predicate to the use case and subscribes to two streams: the restrictions list and
 * navigation events. Both streams are observed on the UI scheduler and disposed with the screen's
 * onDestroyDisposable. Each setupRestrictionWidget call puts a provided widget into a container
 * and registers a wrapper for it. Every new list is stored and pushed to all wrappers, and each
 * wrapper shows the first limitation its own filter accepts.
 */
package com.meldalor.restrictions.commons.ui.agent

import android.view.View
import android.view.ViewGroup
import com.meldalor.core.api.async.IScopesProvider
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.ident.api.domain.IVerificationProcessStatus
import com.meldalor.ident.api.domain.IVerificationStatus
import com.meldalor.navigation.api.IRouter
import com.meldalor.navigation.api.screen.properties.ScreenRole
import com.meldalor.restrictions.api.fon.domain.IRestrictionNavigationEvent
import com.meldalor.restrictions.api.fon.domain.InternalRestrictionUIEvent
import com.meldalor.restrictions.api.fon.domain.data.LimitationVO
import com.meldalor.restrictions.api.fon.domain.data.RestrictionWidgetInfo
import com.meldalor.restrictions.api.fon.domain.usecase.IRestrictionUC
import com.meldalor.restrictions.api.fon.ui.agent.IRestrictionWidgetAgent
import com.meldalor.restrictions.api.fon.ui.callback.IRestrictionNavigationHandler
import com.meldalor.restrictions.api.fon.ui.widget.IRestrictionWidgetContainerHost
import com.meldalor.restrictions.api.fon.ui.widget.RestrictionWidgetContainer
import com.meldalor.restrictions.commons.ui.widget.IRestrictionWidgetProvider
import com.meldalor.restrictions.commons.ui.widget.RestrictionWidget
import io.reactivex.rxkotlin.addTo
import java.util.LinkedList

abstract class BaseRestrictionWidgetAgent<
        VS : IVerificationStatus,
        VPS : IVerificationProcessStatus<VS>,
        RNE : IRestrictionNavigationEvent,
        >(
    private val schedulerProvider: ISchedulerProvider,
    private val scopesProvider: IScopesProvider,
    private val restrictionWidgetProvider: IRestrictionWidgetProvider<VS, VPS>,
    private val restrictionUC: IRestrictionUC<VS, VPS, RNE>,
    private val restrictionNavigationHandler: IRestrictionNavigationHandler<RNE>,
) : IRestrictionWidgetAgent {

    /**
     * Keeps every registered widget so that each new restrictions list can be applied to all of
     * them.
     */
    private val restrictionWidgetsList = LinkedList<RestrictionWidgetWrapper<VS, VPS>>()
    /**
     * Holds the last emitted list. It starts empty, so a widget registered before the first
     * emission stays hidden until data arrives.
     */
    private var restrictions: List<LimitationVO<VS, VPS>> = emptyList()

    final override fun setup(
        restrictionPredicate: (LimitationVO<*, *>) -> Boolean,
        router: IRouter,
        role: ScreenRole,
        restrictionCallback: (Boolean) -> Unit,
    ) {
        restrictionUC.setRestrictionPredicate(restrictionPredicate)
        subscribeOnRestrictions(restrictionCallback)
        subscribeOnNavigationEvents(router, role)
    }

    final override fun setupRestrictionWidget(
        container: RestrictionWidgetContainer,
        limitationStateFilter: (LimitationVO<*, *>) -> Boolean,
        shouldShowRestriction: () -> Boolean,
        internalRestrictionUiCallback: () -> Unit,
    ) {
        // The container is hidden first, and only updateRestrictionState decides later whether it
        // becomes visible.
        container.visible(false)

        val context = container.context
        val widget = restrictionWidgetProvider.provide(context)

        // Clearing the container first means a second setup on the same container replaces the old
        // widget instead of stacking a new one on top.
        container.removeAllViews()
        container.addView(
            widget as View,
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )
        )
        // Internal UI events from the widget go to the use case first, and only then to the
        // caller's callback.
        widget.setInternalRestrictionUiEventCallback { internalRestrictionUiEvent ->
            restrictionUC.acceptInternalEvent(internalRestrictionUiEvent)
            internalRestrictionUiCallback()
        }

        val wrapper = RestrictionWidgetWrapper(
            widget, container, limitationStateFilter, shouldShowRestriction,
        )
        restrictionWidgetsList.add(wrapper)
        // Applies the list already received, so a widget added after emissions matches the current
        // state straight away.
        updateRestrictionState(restrictions, wrapper)
    }

    /**
     * Convenience overload that uses the container exposed by the host.
     */
    final override fun setupRestrictionWidget(
        restrictionWidgetContainerHost: IRestrictionWidgetContainerHost,
        limitationStateFilter: (LimitationVO<*, *>) -> Boolean,
        shouldShowRestriction: () -> Boolean,
        internalRestrictionUiCallback: () -> Unit,
    ) {
        setupRestrictionWidget(
            restrictionWidgetContainerHost.restrictionWidgetContainer,
            limitationStateFilter,
            shouldShowRestriction,
            internalRestrictionUiCallback,
        )
    }

    /**
     * The restriction, which may be null, is passed to the use case unchanged.
     */
    override fun handleRestriction(restriction: RestrictionWidgetInfo?) {
        restrictionUC.acceptBonusRestriction(restriction)
    }

    private fun subscribeOnRestrictions(restrictionCallback: (Boolean) -> Unit) {
        // Processing is subscribed on the computation scheduler, while results are observed on the
        // UI scheduler because they touch views.
        restrictionUC.rxRestrictions
            .subscribeOn(schedulerProvider.computationScheduler)
            .observeOn(schedulerProvider.uiScheduler)
            .subscribe { limitations ->
                updateRestrictionsState(limitations)

                // Only the first limitation is checked. For example, [A(betting restricted), B]
                // reports true, while an empty list or a false/null flag reports false.
                val limitation = limitations.firstOrNull()
                restrictionCallback(limitation?.isBettingRestricted == true)
            }
            .addTo(scopesProvider.onDestroyDisposable)
    }

    private fun subscribeOnNavigationEvents(router: IRouter, role: ScreenRole) {
        // Every navigation event is forwarded together with the role and router that were given to
        // setup.
        restrictionUC.rxNavigationEvent
            .subscribeOn(schedulerProvider.computationScheduler)
            .observeOn(schedulerProvider.uiScheduler)
            .subscribe { navigationEvent ->
                restrictionNavigationHandler.performNavigation(role, navigationEvent, router)
            }
            .addTo(scopesProvider.onDestroyDisposable)
    }

    private fun updateRestrictionsState(restrictions: List<LimitationVO<VS, VPS>>) {
        // Stored so that widgets registered later can start from this list.
        this.restrictions = restrictions
        restrictionWidgetsList.forEach { wrapper ->
            updateRestrictionState(restrictions, wrapper)
        }
    }

    private fun updateRestrictionState(
        restrictions: List<LimitationVO<VS, VPS>>,
        wrapper: RestrictionWidgetWrapper<VS, VPS>,
    ) {
        // List order sets priority. If the filter accepts B and C, the list [A, B, C] puts B into
        // the widget.
        val limitation = restrictions.firstOrNull { wrapper.limitationStateFilter(it) }
        if (limitation == null) {
            // When no limitation matches the filter, the container is hidden.
            wrapper.restrictionWidgetContainer.visible(false)
        } else {
            // The widget gets the state even when shouldShowRestriction returns false. That
            // function is evaluated again on every update, so visibility can change over time.
            wrapper.restrictionWidget.acceptState(limitation)
            wrapper.restrictionWidgetContainer.visible(wrapper.shouldShowRestriction())
            // Dismissability comes from the matched limitation's oldWidgetInfo on each update.
            wrapper.restrictionWidgetContainer.isDismissable = limitation.oldWidgetInfo.isDismissable
        }
    }

    /**
     * Bundles a widget with its container, its filter and its show check, so that updates can be
     * reapplied per widget.
     */
    private class RestrictionWidgetWrapper<
            VS : IVerificationStatus,
            VPS : IVerificationProcessStatus<VS>,
            >(
        val restrictionWidget: RestrictionWidget<VS, VPS>,
        val restrictionWidgetContainer: RestrictionWidgetContainer,
        val limitationStateFilter: (LimitationVO<*, *>) -> Boolean,
        val shouldShowRestriction: () -> Boolean,
    )
}
