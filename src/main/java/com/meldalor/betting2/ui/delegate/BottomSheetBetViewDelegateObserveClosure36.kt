/*
 * Each invoke subscribes to the view model's restriction navigation events and ties that
 * subscription to the given CompositeDisposable, so disposing or clearing the container stops
 * delivery.
 */
package com.meldalor.betting2.ui.delegate

import com.meldalor.restriction.ui.vo.RestrictionNavigationEvent
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.addTo

/**
 * Forwards restriction navigation events to the navigation handler, if any.
 */
internal class BottomSheetBetViewDelegateObserveClosure36(
    private val delegate: BottomSheetBetViewDelegate
) : (CompositeDisposable) -> Unit {
    override fun invoke(disposable: CompositeDisposable) {
        delegate.vmDelegate.restrictionPresentation.navigationEvent
                .subscribe(object : Consumer<RestrictionNavigationEvent> {
                    override fun accept(t: RestrictionNavigationEvent) {
                        // The handler, role and router are read anew on every event, not at
                        // subscription time, so a null handler silently drops that event.
                        delegate.restrictionNavigationHandler?.performNavigation(
                                delegate.role,
                                t,
                                delegate.router
                        )
                    }

                })
                .addTo(disposable)
    }
}
