/*
 * Builds the limitation view objects shown to the user and turns UI events into navigation events
 * with Rx streams. Sign-in state drives the list. While signed in, restrictions and verification
 * status are combined, passed to the creator, then filtered by the latest predicate. While signed
 * out, an empty list is emitted. Both Interaction and the top-level methods feed the predicate and
 * UI events into the same two relays, and Presentation re-exposes the resulting streams.
 */
package com.meldalor.restriction.domain.usecase

import androidx.lifecycle.LiveData
import com.meldalor.android.async.ISchedulerProvider
import com.meldalor.data.controller.contract.ISessionController
import com.meldalor.data.dto.Restriction
import com.meldalor.restriction.domain.controller.IRestrictionsController
import com.meldalor.restriction.domain.controller.IVerificationController
import com.meldalor.restriction.domain.model.VerificationProcessStatus
import com.meldalor.restriction.domain.usecase.util.IRestrictionCreator
import com.meldalor.restriction.domain.usecase.util.IRestrictionEventCaster
import com.meldalor.restriction.ui.vo.LimitationVO
import com.meldalor.restriction.ui.vo.RestrictionNavigationEvent
import com.meldalor.utils.toLiveData
import com.gojuno.koptional.rxjava2.filterSome
import com.gojuno.koptional.toOptional
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.jakewharton.rxrelay2.Relay
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction

/**
 * The creator and event caster are nullable; without them the list stays empty and no navigation
 * events are emitted.
 */
class RestrictionUC(
    internal val schedulerProvider: ISchedulerProvider,
    internal val restrictionCreator: IRestrictionCreator?,
    private val restrictionEventCaster: IRestrictionEventCaster?,

    private val sessionWatcher: ISessionController.Watcher,
    internal val restrictionWatcher: IRestrictionsController.Watcher,
    internal val verificationWatcher: IVerificationController.Watcher
) : IRestrictionUC {

    inner class Presentation: IRestrictionUC.Presentation {

        override val restrictions: LiveData<List<LimitationVO>> = rxRestrictions.toLiveData()
        override val navigationEvent: Observable<RestrictionNavigationEvent> = rxNavigationEvent
    }

    inner class Interaction: IRestrictionUC.Interaction {

        override fun setRestrictionPredicate(predicate: (LimitationVO) -> Boolean) {
            rxRestrictionPredicate.accept(predicate)
        }

        override fun acceptInternalEvent(event: InternalRestrictionUIEvent) {
            rxInternalRestrictionUIEvent.accept(event)
        }
    }

    /**
     * Holds the latest predicate and replays it to new subscribers; the default rejects every
     * item, so the list stays empty until setRestrictionPredicate is called.
     */
    internal val rxRestrictionPredicate: Relay<(LimitationVO) -> Boolean> = BehaviorRelay.createDefault{ false }
    /**
     * This relay does not replay, so events pushed while rxNavigationEvent has no subscriber are
     * lost.
     */
    private val rxInternalRestrictionUIEvent: PublishRelay<InternalRestrictionUIEvent> = PublishRelay.create()

    /**
     * switchMap disposes the previous inner stream on every sign-in emission, so signing out stops
     * restriction and verification updates.
     */
    override val rxRestrictions =
        sessionWatcher.rxIsSignedIn.switchMap { isSignedUp ->
            if (isSignedUp.not()) {
                return@switchMap Observable.just(emptyList<LimitationVO>())
            }

            // combineLatest emits nothing until both sources have emitted once; None statuses are
            // skipped and repeated equal values are ignored.
            val datesPairObservable =
                Observable.combineLatest<
                        List<Restriction>,
                        VerificationProcessStatus,
                        Pair<List<Restriction>, VerificationProcessStatus>
                >(
                    restrictionWatcher.rxAllRestrictions.distinctUntilChanged(),
                    verificationWatcher.rxVerificationProcessStatus.filterSome().distinctUntilChanged(),
                    BiFunction { restrictions, verificationProcessStatus ->
                        restrictions to verificationProcessStatus
                    }
                )

            // switchMapSingle drops a creation that is still pending when a newer pair arrives, so
            // only the latest pair's result is emitted.
            val restrictionsObservable = datesPairObservable
                .switchMapSingle { (restrictions, verificationProcessStatus) ->
                    restrictionCreator?.createLimitationVOs(
                        restrictions = restrictions,
                        verificationProcessStatus = verificationProcessStatus,
                    ) ?: Single.just(emptyList())
                }

            // Refilters whenever the list or the predicate changes, on the computation scheduler;
            // for example, three items and a predicate matching one of them yield a one-item list.
            return@switchMap Observable.combineLatest(
                restrictionsObservable, rxRestrictionPredicate,
                BiFunction<List<LimitationVO>, (LimitationVO) -> Boolean, List<LimitationVO>> { restrictions, predicate ->
                    val subset = restrictions.filter(predicate)
                    return@BiFunction subset
                }
            ).subscribeOn(schedulerProvider.computationScheduler)
        }

    /**
     * A null caster, or a caster that returns null, gives None, and filterSome removes it.
     */
    override val rxNavigationEvent: Observable<RestrictionNavigationEvent> =
        rxInternalRestrictionUIEvent
            .map { event ->
                restrictionEventCaster?.castToNavigationEvent(event).toOptional()

            }
            .filterSome()

    override fun createPresentation(): Presentation = Presentation()

    override fun createInteraction(): Interaction = Interaction()

    /**
     * Feeds the same relays as Interaction, so both paths reach every subscriber of this instance.
     */
    override fun setRestrictionPredicate(predicate: (LimitationVO) -> Boolean) =
        rxRestrictionPredicate.accept(predicate)

    override fun acceptInternalEvent(event: InternalRestrictionUIEvent) =
        rxInternalRestrictionUIEvent.accept(event)
}
