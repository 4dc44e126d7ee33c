/*
 * On construction, marks the onboarding entry "favorite_team_feature" as consumed. The
 * subscription result is not observed, and the disposable is added to onClearDisposables so it
 * goes away with the view model.
 */
package com.meldalor.feature.favoriteteam.impl.fon.ui.viewmodel

import com.meldalor.core.api.async.IScopesProvider
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.core.commons.ui.view.viewmodel.BaseViewModel
import com.meldalor.onboarding.api.domain.IOnboardingController
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject

class FavoriteTeamOnboardingViewModel @Inject constructor(
    scopesProvider: IScopesProvider,
    schedulersProvider: ISchedulerProvider,
    onboardingController: IOnboardingController
) : BaseViewModel(scopesProvider, schedulersProvider),
    IFavoriteTeamOnboardingViewModel {

    init {
        onboardingController
            .markOnboardingAsConsumed(key = "favorite_team_feature")
            .subscribe()
            .addTo(scopesProvider.onClearDisposables)
    }


}
