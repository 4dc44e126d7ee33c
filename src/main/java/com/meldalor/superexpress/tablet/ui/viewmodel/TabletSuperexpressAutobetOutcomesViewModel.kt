/*
 * Holds the tablet view model for superexpress autobet outcomes, built around one
 * SuperexpressAutobetCoupon. It combines the session and restriction watchers into a single flag
 * that says whether betting is forbidden.
 */
package com.meldalor.superexpress.tablet.ui.viewmodel

import com.meldalor.core.ui.viewmodel.impl.BaseViewModelOld
import com.meldalor.data.controller.contract.ISessionController
import com.meldalor.data.util.DateFormatFactory
import com.meldalor.data.util.RxEnvironment
import com.meldalor.restriction.domain.controller.IRestrictionsController
import com.meldalor.sdk.SessionInfo
import com.meldalor.sdk.superexpress.model.SuperexpressAutobetCoupon
import com.gojuno.koptional.Some
import io.reactivex.Observable
import io.reactivex.functions.BiFunction

/**
 * Passes rx to BaseViewModelOld, while activityRx and dateFormatFactory are kept as private
 * fields.
 */
class TabletSuperexpressAutobetOutcomesViewModel(
        rx: RxEnvironment,
        private val activityRx: RxEnvironment,
        private val autobetCoupon: SuperexpressAutobetCoupon,
        sessionWatcher: ISessionController.Watcher,
        restrictionsWatcher: IRestrictionsController.Watcher,
        private val dateFormatFactory: DateFormatFactory
) : BaseViewModelOld(rx), ITabletSuperexpressAutobetOutcomesViewModel {

    /**
     * Is true only when the user is signed in and the attributes are a Some holding
     * SessionInfo.Attributes with isTotoBlocked true. startWith(false) lets combineLatest emit
     * before any attributes arrive, so signed in with no attributes yet gives false.
     */
    private val isBettingForbidden = Observable.combineLatest(
            sessionWatcher.rxIsSignedIn,
            restrictionsWatcher.rxAttributes
                    .map {
                        (it is Some<*>) && (it.value as? SessionInfo.Attributes)?.isTotoBlocked == true
                    }
                    .startWith(false)
                    .distinctUntilChanged(),
            BiFunction<Boolean, Boolean, Boolean> { isSessionSignedIn, isBettingForbidden -> isSessionSignedIn && isBettingForbidden })
            .distinctUntilChanged()

    private var eventSize = 0

}
