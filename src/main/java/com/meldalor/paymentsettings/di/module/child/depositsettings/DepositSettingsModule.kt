/*
 * Provides the deposit settings child fragment with a screen-type helper and its view model. The
 * view model comes from ViewModelProviders, whose factory wraps the use case and the parent's
 * router. The router is passed in as its event-producer side, so navigation events reach the
 * router that the container owns.
 */
package com.meldalor.paymentsettings.di.module.child.depositsettings

import androidx.lifecycle.ViewModelProviders
import com.meldalor.android.async.ISchedulerProvider
import com.meldalor.core.di.PerChildFragment
import com.meldalor.core.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.data.util.scopes.IScopesProvider
import com.meldalor.data.wrapper.AppFeatures
import com.meldalor.paymentsettings.domain.depositsettings.usecase.IDepositSettingsUC
import com.meldalor.paymentsettings.ui.routing.IDepositSettingsRouter
import com.meldalor.paymentsettings.ui.routing.IDepositSettingsRouterEventProducer
import com.meldalor.paymentsettings.ui.view.depositsettings.DepositSettingsFragment
import com.meldalor.paymentsettings.ui.viewmodel.depositsettings.DepositSettingsViewModel
import com.meldalor.paymentsettings.ui.viewmodel.depositsettings.IDepositSettingsViewModel
import com.meldalor.process.core.ui.helper.ScreenByTypeHelper
import dagger.Module
import dagger.Provides
import javax.inject.Named

/**
 * <p/>
 * Граф зависимостей.
 */
@Module
class DepositSettingsModule {

    /**
     * Has no scope annotation, so each injection creates a new helper from the app features and
     * the flag bound under IS_TABLET.
     */
    @Provides
    fun provideScreenByTypeHelper(
            appFeatures: AppFeatures,
            @Named("IS_TABLET") isTablet: Boolean
    ): ScreenByTypeHelper {
        return ScreenByTypeHelper(
                appFeatures = appFeatures,
                isTablet = isTablet
        )
    }

    /**
     * Takes the child fragment's own scopes provider, which is named apart from the container's,
     * and stores the view model against the child fragment rather than the container.
     */
    @PerChildFragment
    @Provides
    fun provideViewModel(
            fragment: DepositSettingsFragment,
            schedulersProvider: ISchedulerProvider,
            @Named("child_fragment_scopes_provider") scopesProvider: IScopesProvider,
            UC: IDepositSettingsUC,
            router: IDepositSettingsRouter
    ): IDepositSettingsViewModel {
        return ViewModelProviders.of(fragment,
                SimpleViewModelFactory(
                        SimpleViewModelFactory.Provider(DepositSettingsViewModel::class.java) {
                            // The cast requires the parent's router to also implement
                            // IDepositSettingsRouterEventProducer. If it does not, a
                            // ClassCastException is thrown on first creation.
                            DepositSettingsViewModel(
                                    schedulersProvider = schedulersProvider,
                                    scopesProvider = scopesProvider,
                                    UC = UC,
                                    routerEvents = router as IDepositSettingsRouterEventProducer
                            )
                        }
                )).get(DepositSettingsViewModel::class.java)
    }
}
