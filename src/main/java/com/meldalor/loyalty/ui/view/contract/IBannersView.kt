/*
 * Default methods bind a LiveData list of banner value objects to the implementer's widget and
 * report whether any loyalty progress is ongoing. bindToBannerEntities starts observing for the
 * owner's lifecycle. Each emission goes to updateLoyaltyBanners, which pushes the list into
 * bannersWidget and calls hasOngoingLoyaltyProgress. A nested lifecycle observer switches banner
 * tracking in the use case on at start and off at stop.
 */
package com.meldalor.loyalty.ui.view.contract

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent

import com.meldalor.loyalty.domain.usecase.IBannersUC
import com.meldalor.loyalty.ui.event.ExternalLoyaltyEntityEvent
import com.meldalor.loyalty.ui.vo.LoyaltyEntityVO
import com.meldalor.loyalty.ui.widget.IBannersWidget
import com.uber.autodispose.ScopeProvider

@Deprecated("View-level feature interfaces are obsolete")
interface IBannersView {
    val bannersWidget: IBannersWidget

    fun handleBannerEvent(event: ExternalLoyaltyEntityEvent)
    fun hasOngoingLoyaltyProgress(hasOngoingProgress: Boolean)

    /**
     * Observes [loyaltyBanners] while [lifecycleOwner] is active and pushes them into [bannersWidget].
     */
    fun bindToBannerEntities(
            lifecycleOwner: LifecycleOwner,
            scope: ScopeProvider,
            loyaltyBanners: LiveData<List<LoyaltyEntityVO.Banner>>
    ) {
        observeIncomingEvents(loyaltyBanners, lifecycleOwner)
    }

    private fun observeIncomingEvents(
            loyaltyBanners: LiveData<List<LoyaltyEntityVO.Banner>>,
            lifecycleOwner: LifecycleOwner
    ) {
        // A null emission is treated as an empty list, so the widget is cleared and progress is
        // reported as absent.
        loyaltyBanners.observe(lifecycleOwner, Observer { updateLoyaltyBanners(it.orEmpty()) })
    }

    private fun updateLoyaltyBanners(loyaltyEntities: List<LoyaltyEntityVO.Banner>) {
        // With no banners the flag is set to false before the widget is cleared; otherwise the
        // widget is filled before the flag is set to true.
        if (loyaltyEntities.isEmpty()) {
            hasOngoingLoyaltyProgress(false)
            bannersWidget.updateLoyaltyEntities(emptyList())
        } else {
            bannersWidget.updateLoyaltyEntities(loyaltyEntities)
            hasOngoingLoyaltyProgress(true)
        }
    }

    /**
     * Tracking is enabled only between the owner's ON_START and ON_STOP events.
     */
    private class LoyaltyEntitiesViewLifecycleObserver(private val bannersUC: IBannersUC): LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        fun startTrackingLoyaltyEntities() {
            bannersUC.acceptLoyaltyBannersTrackingEnabled(true)
        }
        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        fun stopTrackingLoyaltyEntities() {
            bannersUC.acceptLoyaltyBannersTrackingEnabled(false)
        }
    }
}
