/*
 * Tracks which banners the user may close and which are already hidden. start() combines clicked
 * ids, a per-minute tick and sign-in state, and recomputes the closable set on the UI scheduler
 * from the banners last given to updateCurrentBanners. Closing a banner writes its id into the
 * system settings' hiddenBanners, which getRxClosedBannerIds reads back only while signed in.
 */
package com.meldalor.loyalty.impl.fon

import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.core.profile.api.domain.IProfileSettingsController
import com.meldalor.core.session.api.domain.ISessionController
import com.meldalor.loyalty.api.domain.data.InfoEntity
import com.meldalor.loyalty.api.domain.usecase.IBannerSettingsUseCase
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class BannerSettingsUseCase @Inject constructor(
        private val schedulersProvider: ISchedulerProvider,
        private val settingsController: IProfileSettingsController,
        private val sessionWatcher: ISessionController.Watcher
) : IBannerSettingsUseCase {

    /**
     * Both relays start empty and only ever grow, because ids are added and never removed.
     */
    private val rxClickedBannerIds = BehaviorRelay.createDefault<Set<String>>(emptySet())
    private val rxClosableBannerIds = BehaviorRelay.createDefault<Set<String>>(emptySet())

    override fun getRxClosableBannerIds(): Observable<Set<String>> = rxClosableBannerIds
    override fun getRxClosedBannerIds(): Observable<Set<String>> = Observables.combineLatest(
        sessionWatcher.rxIsSignedIn,
        settingsController.watcher.rxSystemSettings
    )
        .map { (isSignedIn, settings) ->
            if (isSignedIn) {
                // Missing settings fall back to an empty set.
                settings.toNullable()?.hiddenBanners ?: emptySet()
            } else {
                emptySet()
            }
        }

    private var currentBannerEntities: List<InfoEntity> = emptyList()

    override fun start(): Observable<Unit> {
        // interval emits 0 at once and then 1, 2, and so on each minute, so the tick counts whole
        // minutes since subscribing, and it restarts at 0 on resubscription. Any click or sign-in
        // change also triggers a recompute.
        return Observables.combineLatest(
                rxClickedBannerIds,
                Observable
                        .interval(0, 1, TimeUnit.MINUTES),
                sessionWatcher.rxIsSignedIn
        )
                .observeOn(schedulersProvider.uiScheduler)
                .doOnNext { (clickedBannerIds, minutesPassed, isSignedIn) ->
                    invalidateBannersSettings(clickedBannerIds, minutesPassed.toInt(), isSignedIn)
                }
                .map {}
    }

    override fun updateCurrentBanners(banners: List<InfoEntity>) {
        currentBannerEntities = banners
    }

    override fun onBannerClicked(id: String) {
        val clickedBannerIds = rxClickedBannerIds.value!!.toMutableSet()
        clickedBannerIds.add(id)
        val updatedClickedBannerIds = clickedBannerIds.toSet()
        // Emits only for a new id, so repeated clicks on one banner don't rerun the pipeline.
        if (rxClickedBannerIds.value != updatedClickedBannerIds) {
            rxClickedBannerIds.accept(updatedClickedBannerIds)
        }
    }

    override fun onBannerCloseClicked(id: String): Completable {
        // Completes at once if no settings are loaded. Otherwise it completes when the settings
        // update does, and the update's result is ignored.
        return settingsController.watcher.systemSettings.toNullable()?.let { settings ->
            val updatedBanners = settings.hiddenBanners.toMutableSet()
            updatedBanners.add(id)
            val updatedSettings = settings.copy(
                    hiddenBanners = updatedBanners
            )
            settingsController.updater.updateSystemSettings(updatedSettings).ignoreElement()
        } ?: Completable.complete()


    }

    private fun invalidateBannersSettings(clickedBannerIds: Set<String>, minutesPassed: Int, isSignedIn: Boolean) {
        if (!isSignedIn) {
            return
        }
        // Starts from the previous set, so a banner stays closable even after it leaves the
        // current list.
        val closableBanners = rxClosableBannerIds.value!!.toMutableSet()
        currentBannerEntities.forEach { bannerEntity ->
            val switchableMinutes = bannerEntity.switchableBannerMinutes
            when {
                bannerEntity.switchableBannerSettings == BannerSwitchableType.UNCLOSABLE.value -> {
                    //NOP
                }
                // A banner of this type with no minute count matches no branch and stays
                // unclosable.
                bannerEntity.switchableBannerSettings == BannerSwitchableType.CLOSABLE_AFTER_N_MINUTES.value
                        && switchableMinutes != null -> {
                    // For example, a 5-minute banner becomes closable on the tick where
                    // minutesPassed reaches 5, about five minutes after subscribing.
                    val shouldHide = minutesPassed >= switchableMinutes
                    if (shouldHide) {
                        closableBanners.add(bannerEntity.id)
                    }
                }
                bannerEntity.switchableBannerSettings == BannerSwitchableType.CLOSABLE_AFTER_OPENED.value
                        && clickedBannerIds.contains(bannerEntity.id) -> {
                    closableBanners.add(bannerEntity.id)
                }
            }
        }
        val updatedClosableBanners = closableBanners.toSet()
        // Pushes only on change, so the minute tick doesn't re-emit identical sets.
        if (rxClosableBannerIds.value != updatedClosableBanners) {
            rxClosableBannerIds.accept(updatedClosableBanners)
        }
    }


    /**
     * These codes are compared with switchableBannerSettings. Any other code matches no branch, so
     * the banner is never made closable.
     */
    enum class BannerSwitchableType(val value: Int) {
        UNCLOSABLE(1),
        CLOSABLE_AFTER_N_MINUTES(2),
        CLOSABLE_AFTER_OPENED(3)
    }
}
