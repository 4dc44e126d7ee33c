/*
 * Builds the line screen's view model and its helper objects from fragment-scoped dependencies.
 */
package com.meldalor.line.di.module

import androidx.lifecycle.ViewModelProviders
import com.meldalor.android.async.ISchedulerProvider
import com.meldalor.betting.domain.usecase.betsettings.IBetSettingsUC
import com.meldalor.betting2.domain.usecase.IBetUC
import com.meldalor.core.ui.theme.IThemeManager
import com.meldalor.core.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.data.controller.contract.IClock
import com.meldalor.data.controller.contract.ISessionController
import com.meldalor.data.util.CurrencyFormatter
import com.meldalor.data.util.DateFormatFactory
import com.meldalor.data.util.scopes.IScopesProvider
import com.meldalor.data.wrapper.AppFeatures
import com.meldalor.line.domain.repository.ILineDisciplineRepository
import com.meldalor.line.domain.repository.ILineEventRepository
import com.meldalor.line.domain.repository.ILineTournamentRepository
import com.meldalor.line.domain.repository.logos.ILogoRepository
import com.meldalor.line.ui.delegate.LineBottomSheetBetVMDelegate
import com.meldalor.line.ui.filter.LineFilterFactory
import com.meldalor.line.ui.view.LineFragment
import com.meldalor.line.ui.viewmodel.ILineViewModel
import com.meldalor.line.ui.viewmodel.LineViewModel
import com.meldalor.restriction.domain.usecase.IRestrictionUC
import dagger.Module
import dagger.Provides
import javax.inject.Named

@Module
class LineModule {

    /**
     * Returns the LineViewModel stored for this fragment. The factory lambda runs only when the
     * fragment's store holds no instance yet. After a configuration change, the existing view
     * model comes back, and the dependencies injected into this call go unused.
     */
    @Provides
    fun provideViewModel(
        fragment: LineFragment,
        @Named("fragment_scopes_provider")
        scopesProvider: IScopesProvider,
        schedulersProvider: ISchedulerProvider,
        clock: IClock,
        sessionWatcher: ISessionController.Watcher,
        appFeatures: AppFeatures,
        disciplineRepository: ILineDisciplineRepository,
        tournamentRepository: ILineTournamentRepository,
        eventRepository: ILineEventRepository,
        logoRepository: ILogoRepository,
        betUC: IBetUC,
        betSettingsUC: IBetSettingsUC,
        restrictionUC: IRestrictionUC,
        themeManager: IThemeManager,
        currencyFormatter: CurrencyFormatter,
        dateFormatFactory: DateFormatFactory
    ): ILineViewModel {
        // Passing the fragment ties the view model's lifetime to the fragment's ViewModelStore
        // rather than to the activity.
        return ViewModelProviders.of(
            fragment,
            SimpleViewModelFactory(
                SimpleViewModelFactory.Provider(LineViewModel::class.java) {
                    // LineFilterFactory and LineBottomSheetBetVMDelegate are created only here,
                    // once per view model instance. The fragment's payload is read only at that
                    // moment, so later payload changes do not reach an existing view model.
                    LineViewModel(
                        scopesProvider,
                        schedulersProvider,
                        dateFormatFactory,
                        LineFilterFactory(clock),
                        fragment.payload,
                        appFeatures,
                        disciplineRepository,
                        tournamentRepository,
                        eventRepository,
                        logoRepository,
                        LineBottomSheetBetVMDelegate(
                            betUC,
                            restrictionUC,
                            clock,
                            sessionWatcher,
                            currencyFormatter,
                            dateFormatFactory,
                            schedulersProvider,
                            scopesProvider
                        ),
                        betSettingsUC,
                        themeManager
                    )
                }
            )
        ).get(LineViewModel::class.java)
    }

}
