/*
 * Turns profile updates into a stream of loyalty menu items for the drawer. Each profile emission
 * becomes a signed-in flag, and a switch to signed-in triggers one request before the stream
 * switches to the use case's entity stream. Entities are mapped to menu item view objects with the
 * site base URL.
 */
package com.meldalor.drawer.ui.internal

import com.meldalor.android.async.ISchedulerProvider
import com.meldalor.data.controller.contract.IProfileController
import com.meldalor.data.wrapper.AppFeatures
import com.meldalor.loyalty.domain.usecase.ILoyaltyMenuItemsUC
import com.meldalor.loyalty.domain.usecase.internal.LoyaltyProgressesUcUtil
import com.meldalor.loyalty.ui.vo.LoyaltyEntityVO
import io.reactivex.Observable
import timber.log.Timber

internal object DrawerViewModelRxUtil {

    fun createLoyaltyMenuItemsStream(
            loyaltyMenuItemsUC: ILoyaltyMenuItemsUC,
            profileWatcher: IProfileController.Watcher,
            schedulersProvider: ISchedulerProvider,
            appFeatures: AppFeatures
    ): Observable<List<LoyaltyEntityVO.MenuItem>> {
        return profileWatcher
                .rxProfile
                .observeOn(schedulersProvider.computationScheduler)
                .map { it.toNullable() != null }
                .distinctUntilChanged()
                .doOnNext { isSignedIn ->
                    if (isSignedIn) {
                        loyaltyMenuItemsUC.requestOnce()
                    }
                }
                .switchMap { loyaltyMenuItemsUC.loyaltyEntitiesStream }
                .map { items -> items.map { LoyaltyProgressesUcUtil.createLoyaltyMenuItemVO(it, appFeatures.siteBaseUrl) } }
                .doOnError { Timber.e(it) }
                .onErrorReturnItem(emptyList())
                .distinctUntilChanged()
    }
}
