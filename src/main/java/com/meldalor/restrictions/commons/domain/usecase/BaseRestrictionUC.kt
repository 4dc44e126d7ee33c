/*
 * Builds the filtered list of limitation items for a signed-in user and forwards internal UI
 * events as navigation events. Session, restriction, bonus, verification, push-alert and marketing
 * streams are combined into one snapshot. The restriction creator turns each snapshot into
 * limitation items, which are then filtered by a predicate the caller supplies. Two setters push
 * bonus info and the predicate through behavior relays, so each new combine receives their latest
 * values. A publish relay carries internal UI events to the caster.
 */
package com.meldalor.restrictions.commons.domain.usecase

import com.solrerix.core.common.data.Tuple6
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.core.commons.domain.datasource.INotificationPermissionDataSource
import com.meldalor.core.profile.api.domain.IProfileSettingsController
import com.meldalor.core.session.api.domain.ISessionController
import com.meldalor.feature.systempush.api.uc.IPushRestrictionAlertUC
import com.meldalor.ident.api.domain.IVerificationProcessStatus
import com.meldalor.ident.api.domain.IVerificationStatus
import com.meldalor.ident.api.domain.controller.IVerificationController
import com.meldalor.restrictions.api.fon.domain.IRestrictionNavigationEvent
import com.meldalor.restrictions.api.fon.domain.InternalRestrictionUIEvent
import com.meldalor.restrictions.api.fon.domain.controller.IRestrictionCreator
import com.meldalor.restrictions.api.fon.domain.controller.IRestrictionEventCaster
import com.meldalor.restrictions.api.fon.domain.controller.IRestrictionsController
import com.meldalor.restrictions.api.fon.domain.data.LimitationVO
import com.meldalor.restrictions.api.fon.domain.data.RestrictionWidgetInfo
import com.meldalor.restrictions.api.fon.domain.usecase.IRestrictionUC
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.rxjava2.filterSome
import com.gojuno.koptional.toOptional
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.jakewharton.rxrelay2.Relay
import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import java.util.concurrent.TimeUnit

abstract class BaseRestrictionUC<VS : IVerificationStatus, VPS : IVerificationProcessStatus<VS>, RNE : IRestrictionNavigationEvent>(
    private val schedulerProvider: ISchedulerProvider,
    private val restrictionCreator: IRestrictionCreator<VS, VPS>,
    private val restrictionEventCaster: IRestrictionEventCaster<VS, VPS, RNE>,
    private val notificationPermissionDataSource: INotificationPermissionDataSource,
    sessionWatcher: ISessionController.Watcher,
    private val restrictionWatcher: IRestrictionsController.Watcher,
    private val profileSettingsWatcher: IProfileSettingsController.Watcher,
    private val verificationWatcher: IVerificationController.Watcher<VS, VPS>,
    private val pushRestrictionAlertUC: IPushRestrictionAlertUC,
) : IRestrictionUC<VS, VPS, RNE> {

    /**
     * Starts as None so combineLatest is not held back before any bonus info is accepted; None
     * reaches the creator as null.
     */
    private val rxBonusRestrictionInfo = BehaviorRelay.createDefault<Optional<RestrictionWidgetInfo>>(None)
    /**
     * Defaults to rejecting every item, so the emitted list stays empty until
     * setRestrictionPredicate supplies a real filter.
     */
    private val rxRestrictionPredicate: Relay<(LimitationVO<VS, VPS>) -> Boolean> =
        BehaviorRelay.createDefault<(LimitationVO<VS, VPS>) -> Boolean> { false }
    /**
     * As a publish relay, it does not replay events accepted while nothing subscribes to
     * rxNavigationEvent.
     */
    private val rxInternalRestrictionUIEvent = PublishRelay.create<InternalRestrictionUIEvent<VS, VPS>>()

    override val rxRestrictions: Observable<List<LimitationVO<VS, VPS>>> =
        sessionWatcher.rxIsSignedIn.switchMap<List<LimitationVO<VS, VPS>>> { isSignedIn ->
            if (isSignedIn) {
                // combineLatest waits until all six sources have emitted once, and the
                // verification status also waits for a present value, since filterSome drops None.
                val combined = Observables.combineLatest(
                    sessionWatcher.rxSessionInfo,
                    restrictionWatcher.rxAllRestrictions.distinctUntilChanged(),
                    rxBonusRestrictionInfo,
                    verificationWatcher.rxVerificationProcessStatus.filterSome().distinctUntilChanged(),
                    pushRestrictionAlertUC.isPushSettingAlertDismissed,
                    profileSettingsWatcher.rxMarketingSettings
                ) { sessionInfo, restrictions, bonusLimitInfo, verificationProcessStatus, isDismissed, marketingSettings ->
                    Tuple6(
                        sessionInfo.toNullable(),
                        restrictions,
                        bonusLimitInfo.toNullable(),
                        verificationProcessStatus,
                        isDismissed,
                        marketingSettings
                    )
                }
                // The first emission passes at once, later ones are throttled
                val limitations = Observable.merge(
                    combined.take(1),
                    combined.skip(1).throttleLast(100, TimeUnit.MILLISECONDS)
                ).switchMapSingle { (sessionInfo, restrictions, bonusLimitInfo, verificationProcessStatus, isDismissed, marketingSettings) ->
                    val isNotificationsEnabled = notificationPermissionDataSource.isNotificationsEnabled().toBoolean()
                    // switchMapSingle abandons an unfinished creation when a newer snapshot
                    // arrives. The push-prompt flag is true only when notifications are off, the
                    // alert was not dismissed and push adverts are accepted; for example, enabled
                    // notifications give false whatever the other two values are.
                    restrictionCreator.createLimitationVOs(
                        sessionInfo,
                        restrictions,
                        bonusLimitInfo,
                        verificationProcessStatus,
                        !isNotificationsEnabled && !isDismissed && marketingSettings.isPushAdvertAccepted
                    )
                }
                // Reapplies the latest predicate whenever either the limitation list or the
                // predicate changes, so a new predicate refilters the last list without rebuilding
                // it.
                Observables.combineLatest(limitations, rxRestrictionPredicate) { list, predicate ->
                    list.filter(predicate)
                }
                    .subscribeOn(schedulerProvider.computationScheduler)
            } else {
                // Signing out replaces the whole pipeline with a single empty list and cancels the
                // signed-in subscriptions.
                Observable.just(emptyList())
            }
        }

    /**
     * Events that the caster maps to null are dropped instead of reaching subscribers.
     */
    override val rxNavigationEvent: Observable<RNE> = rxInternalRestrictionUIEvent
        .map { restrictionEventCaster.castToNavigationEvent(it).toOptional() }
        .filterSome()

    /**
     * Passing null clears any earlier bonus info by storing None.
     */
    override fun acceptBonusRestriction(restriction: RestrictionWidgetInfo?) {
        rxBonusRestrictionInfo.accept(restriction.toOptional())
    }

    /**
     * Replaces the filter for current and later subscribers of rxRestrictions, since the relay
     * replays its latest value.
     */
    override fun setRestrictionPredicate(predicate: (LimitationVO<VS, VPS>) -> Boolean) {
        rxRestrictionPredicate.accept(predicate)
    }

    override fun acceptInternalEvent(event: InternalRestrictionUIEvent<VS, VPS>) {
        rxInternalRestrictionUIEvent.accept(event)
    }
}
