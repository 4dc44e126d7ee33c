package com.meldalor.history.commons.domain.usecase

import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional
import com.meldalor.core.config.api.domain.IAppFeatures
import com.meldalor.core.session.api.domain.ISessionController
import com.meldalor.history.api.domain.repository.IHistoryRepositoryRx
import com.meldalor.history.api.domain.usecase.IUnreadCalculatedCouponsCount
import io.reactivex.Observable
import javax.inject.Inject

/**
 * Counts the calculated (won or lost) history coupons the user has not read yet. Signed out, or
 * with the calculated-bets indicator turned off, no count is available.
 */
class UnreadCalculatedCouponsCount @Inject constructor(
    private val historyRepository: IHistoryRepositoryRx,
    private val sessionWatcher: ISessionController.Watcher,
    private val appFeatures: IAppFeatures
) : IUnreadCalculatedCouponsCount {

    override val rxUnreadHistoryCouponsCount: Observable<Optional<Int>> =
        sessionWatcher.rxIsSignedIn
            .distinctUntilChanged()
            .switchMap { isSignedIn ->
                if (isSignedIn && appFeatures.bet.calculatedBetsIndicatorEnabled) {
                    historyRepository.rxCalculatedHistoryCoupons
                        .map { coupons -> coupons.toNullable()?.size.toOptional() }
                } else {
                    Observable.just<Optional<Int>>(None)
                }
            }
            .distinctUntilChanged()
}
