/*
 * Supplies the new-card-wallet screen's view model to the Dagger graph, scoped per child fragment.
 * The single provider builds a factory whose lambda constructs NewCardWalletViewModel from the
 * injected schedulers, scopes, use case, router and tablet flag. It then asks ViewModelProviders
 * for that view model, tied to the fragment.
 */
package com.meldalor.paymentsettings.di.module.child.newcardwallet

import androidx.lifecycle.ViewModelProviders
import com.meldalor.android.async.ISchedulerProvider
import com.meldalor.core.di.PerChildFragment
import com.meldalor.core.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.data.util.scopes.IScopesProvider
import com.meldalor.paymentsettings.domain.newcardwallet.usecase.INewCardWalletUC
import com.meldalor.paymentsettings.ui.routing.IDepositSettingsRouter
import com.meldalor.paymentsettings.ui.routing.IDepositSettingsRouterEventProducer
import com.meldalor.paymentsettings.ui.view.newcardwallet.NewCardWalletFragment
import com.meldalor.paymentsettings.ui.viewmodel.newcardwallet.INewCardWalletViewModel
import com.meldalor.paymentsettings.ui.viewmodel.newcardwallet.NewCardWalletViewModel
import dagger.Module
import dagger.Provides
import javax.inject.Named

@Module
class NewCardWalletModule {

    @PerChildFragment
    @Provides
    fun provideViewModel(
        fragment: NewCardWalletFragment,
        newCardWalletUC: INewCardWalletUC,
        @Named("child_fragment_scopes_provider") scopesProvider: IScopesProvider,
        schedulersProvider: ISchedulerProvider,
        router: IDepositSettingsRouter,
        @Named("IS_TABLET") isTablet: Boolean
    ): INewCardWalletViewModel {
        // ViewModelProviders.of(fragment, ...).get returns the instance already held in the
        // fragment's ViewModelStore when there is one, so the factory lambda runs only when none
        // is stored, for example not again after a configuration change.
        return ViewModelProviders.of(
            fragment,
            SimpleViewModelFactory(
                SimpleViewModelFactory.Provider(NewCardWalletViewModel::class.java) {
                    // The bound router must also implement IDepositSettingsRouterEventProducer, or
                    // this cast throws ClassCastException when the view model is first created.
                    NewCardWalletViewModel(
                        schedulersProvider, scopesProvider, newCardWalletUC,
                        router as IDepositSettingsRouterEventProducer,
                        isTablet
                    )
                }
            )
        ).get(NewCardWalletViewModel::class.java)
    }

}
