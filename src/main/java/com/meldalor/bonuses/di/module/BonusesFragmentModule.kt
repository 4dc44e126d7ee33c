/*
 * Supplies the bonuses screen's view model to the fragment subcomponent. Dagger gathers the
 * repositories, formatters, bet controller, coupon-history use case and the fragment-scoped scopes
 * provider, then passes them to a ViewModelProviders lookup keyed on the fragment. The factory
 * lambda runs only when no BonusesViewModel is already stored for that fragment.
 */
package com.meldalor.bonuses.di.module

import androidx.lifecycle.ViewModelProviders

import com.meldalor.android.async.ISchedulerProvider
import com.meldalor.betting.domain.controller.IBetController
import com.meldalor.bonuses.domain.repository.IBonusesRepository
import com.meldalor.bonuses.ui.view.BonusesFragment
import com.meldalor.bonuses.ui.viewmodel.BonusesViewModel
import com.meldalor.bonuses.ui.viewmodel.IBonusesViewModel
import com.meldalor.core.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.data.util.CurrencyFormatter
import com.meldalor.data.util.DateFormatFactory
import com.meldalor.data.util.scopes.IScopesProvider
import com.meldalor.history.domain.repository.IHistoryRepository
import com.meldalor.history.domain.usecase.ICouponHistoryUC
import com.meldalor.sdk.FonProvider
import com.meldalor.sdk.PromoCodesHandle

import dagger.Module
import dagger.Provides

import javax.inject.Named

@Module
class BonusesFragmentModule {
    @Provides
    fun provideViewModel(containerFragment: BonusesFragment,
                         fonProvider: FonProvider,
                         bonusesRepository: IBonusesRepository,
                         historyRepository: IHistoryRepository,
                         currencyFormatter: CurrencyFormatter,
                         dateFormatFactory: DateFormatFactory,
                         betController: IBetController,
                         couponHistoryUC: ICouponHistoryUC,
                         @Named("fragment_scopes_provider") scopesProvider: IScopesProvider,
                         schedulersProvider: ISchedulerProvider): IBonusesViewModel {
        // The ViewModel store belongs to the fragment, so a stored instance outlives configuration
        // changes. On a later injection the newly supplied dependencies are ignored, and the view
        // model that was built with the first set is returned.
        return ViewModelProviders.of(containerFragment,
                SimpleViewModelFactory(SimpleViewModelFactory.Provider(BonusesViewModel::class.java) {
                    // PromoCodesHandle is built here from the FonProvider rather than injected, so
                    // each newly created view model gets its own handle.
                    BonusesViewModel(scopesProvider, schedulersProvider, bonusesRepository, historyRepository, currencyFormatter, dateFormatFactory, betController, PromoCodesHandle(fonProvider), couponHistoryUC)
                }))[BonusesViewModel::class.java]
    }
}
