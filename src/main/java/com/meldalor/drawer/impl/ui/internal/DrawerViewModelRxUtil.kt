/*
 * Builds a stream of loyalty menu item view objects that is rebuilt whenever the profile or the
 * locale changes. Each profile or locale change that carries a profile first asks the use case for
 * a one-time request. It then switches to the use case's entity stream and maps each entity to a
 * view object with the site base URL. Errors are logged and replaced by an empty list.
 */
package com.meldalor.drawer.impl.ui.internal

import com.meldalor.core.api.ui.locale.ILocaleManager
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.core.config.api.domain.IAppFeatures
import com.meldalor.core.profile.api.domain.IProfileController
import com.meldalor.core.profile.api.domain.data.UserProfile
import com.meldalor.loyalty.api.domain.usecase.ILoyaltyMenuItemsUC
import com.meldalor.loyalty.api.ui.vo.LoyaltyEntityVO
import com.gojuno.koptional.Optional
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import timber.log.Timber
import java.util.Locale

internal object DrawerViewModelRxUtil {

    fun createLoyaltyMenuItemsStream(
        loyaltyMenuItemsUC: ILoyaltyMenuItemsUC,
        profileWatcher: IProfileController.Watcher,
        schedulersProvider: ISchedulerProvider,
        appFeatures: IAppFeatures,
        localeManager: ILocaleManager
    ): Observable<List<LoyaltyEntityVO.MenuItem>> {
        // combineLatest emits only after both the profile and the locale have emitted once. With
        // an empty profile no request is made, but the combined Unit still triggers a
        // resubscription below.
        return Observable.combineLatest(
            profileWatcher.rxProfile,
            localeManager.rxLocale.distinctUntilChanged(),
            BiFunction<Optional<UserProfile>, Locale, Unit> { profile, _ ->
                profile.toNullable()?.let { loyaltyMenuItemsUC.requestOnce() }
            }
        ).subscribeOn(schedulersProvider.computationScheduler)
            .observeOn(schedulersProvider.computationScheduler)
            .switchMap { loyaltyMenuItemsUC.getLoyaltyEntitiesStream() }
            .map { items ->
                items.map { item ->
                    loyaltyMenuItemsUC.getLoyaltyMenuItemVO(item, appFeatures.siteBaseUrl)
                }
            }
            .doOnError { Timber.e(it) }
            .onErrorReturnItem(emptyList())
            .distinctUntilChanged()
    }
}
