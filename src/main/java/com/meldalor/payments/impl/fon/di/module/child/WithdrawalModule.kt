/*
 * Provides the withdrawal screen's view model by gathering the payment router, the withdrawal use
 * cases, the profile, session and restriction watchers, and the content, locale, formatting and
 * footer helpers from the Dagger graph, then passing them into one WithdrawalViewModel. The
 * facilities and form use cases come from their own modules. Those modules depend on the
 * withdrawal repository, which WithdrawalRepositoryModule scopes per child fragment. As in the web
 * page module, the instance lives in the fragment's ViewModel store and is reused while that store
 * lives.
 */
package com.meldalor.payments.impl.fon.di.module.child

import androidx.lifecycle.ViewModelProviders
import com.meldalor.core.api.appinfo.IAppMetaInfo
import com.meldalor.core.api.async.IScopesProvider
import com.meldalor.core.api.ui.locale.ILocaleManager
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.core.commons.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.core.config.api.domain.IAppFeatures
import com.meldalor.core.content.api.domain.IContentRepositoryRx
import com.meldalor.core.money.api.domain.ICurrencyFormatter
import com.meldalor.core.profile.api.domain.IProfileController
import com.meldalor.core.profile.api.domain.IProfileSettingsController
import com.meldalor.core.session.api.domain.ISessionController
import com.meldalor.core.sportbook.api.sponsorlogo.provider.ISponsorLogoProvider
import com.meldalor.feature.favoriteteam.api.ui.data.IFavoriteFlagLoaderProvider
import com.meldalor.footer.api.ui.IFooterVMDelegate
import com.meldalor.loyalty.api.domain.usecase.ILoyaltyWithdrawalBlockersUC
import com.meldalor.navigation.api.domain.IIntentHandler
import com.meldalor.payments.commons.domain.usecase.IWithdrawalFacilitiesUC
import com.meldalor.payments.commons.domain.usecase.IWithdrawalFormUC
import com.meldalor.payments.commons.domain.usecase.PaymentProblemStateFromContentUC
import com.meldalor.payments.commons.ui.routing.IPaymentRouter
import com.meldalor.payments.commons.ui.util.IPaymentCommunicator
import com.meldalor.payments.commons.ui.util.IPaymentDataAccumulator
import com.meldalor.payments.impl.fon.ui.view.child.WithdrawalFragment
import com.meldalor.payments.impl.fon.ui.viewmodel.child.IWithdrawalViewModel
import com.meldalor.payments.impl.fon.ui.viewmodel.child.WithdrawalViewModel
import com.meldalor.paymentsettings.api.ui.usecase.IAddCardEventUC
import com.meldalor.restrictions.api.fon.domain.controller.IRestrictionsController
import com.meldalor.restrictions.api.fon.domain.controller.IVerificationRestrictionProblemStateCreator
import com.meldalor.tickets.api.domain.usecase.IIdentTicketUC
import dagger.Module
import dagger.Provides
import javax.inject.Named

/**
 * The module holds no state of its own. Dagger calls its single unscoped provider method each time
 * the component needs an IWithdrawalViewModel.
 */
@Module
class WithdrawalModule {

    @Provides
    fun provideViewModel(
        fragment: WithdrawalFragment,
        router: IPaymentRouter,
        dataAccumulator: IPaymentDataAccumulator,
        paymentCommunicator: IPaymentCommunicator,
        withdrawalFacilitiesUC: IWithdrawalFacilitiesUC,
        loyaltyWithdrawalBlockersUC: ILoyaltyWithdrawalBlockersUC,
        withdrawalFormUC: IWithdrawalFormUC,
        @Named("withdrawal_fragment") withdrawalProblemStateFromContentUC: PaymentProblemStateFromContentUC,
        profileWatcher: IProfileController.Watcher,
        restrictionWatcher: IRestrictionsController.Watcher,
        currencyFormatter: ICurrencyFormatter,
        sponsorLogoProvider: ISponsorLogoProvider,
        favouriteTeamFlagLoaderProvider: IFavoriteFlagLoaderProvider,
        @Named("child_fragment_scopes_provider") scopesProvider: IScopesProvider,
        schedulersProvider: ISchedulerProvider,
        verificationRestrictionProblemStateCreator: IVerificationRestrictionProblemStateCreator,
        identTicketUC: IIdentTicketUC,
        contentRepository: IContentRepositoryRx,
        localeManager: ILocaleManager,
        appMetaInfo: IAppMetaInfo,
        sessionWatcher: ISessionController.Watcher,
        intentHandler: IIntentHandler,
        profileSettingsController: IProfileSettingsController,
        addCardEventUC: IAddCardEventUC,
        @Named("child_fragment_footer_provider") footerVMDelegate: IFooterVMDelegate,
        appFeatures: IAppFeatures
    ): IWithdrawalViewModel {
        // If the fragment's store already holds a WithdrawalViewModel, that instance is returned
        // and the factory is not used. Dependencies injected on a later call therefore never reach
        // an instance that is already stored.
        return ViewModelProviders.of(
            fragment,
            SimpleViewModelFactory(
                SimpleViewModelFactory.Provider(WithdrawalViewModel::class.java) {
                    // The arguments are named, so they need not follow the parameter order, as
                    // currencyFormatter shows. Only the withdrawal part of the data accumulator is
                    // passed. The payload is read from the fragment when this instance is created.
                    WithdrawalViewModel(
                        payload = fragment.payload,
                        router = router,
                        dataAccumulator = dataAccumulator.withdrawal,
                        paymentCommunicator = paymentCommunicator,
                        withdrawalFacilitiesUC = withdrawalFacilitiesUC,
                        loyaltyWithdrawalBlockersUC = loyaltyWithdrawalBlockersUC,
                        withdrawalFormUC = withdrawalFormUC,
                        withdrawalProblemStateFromContentUC = withdrawalProblemStateFromContentUC,
                        profileWatcher = profileWatcher,
                        restrictionWatcher = restrictionWatcher,
                        sponsorLogoProvider = sponsorLogoProvider,
                        favouriteTeamFlagLoaderProvider = favouriteTeamFlagLoaderProvider,
                        currencyFormatter = currencyFormatter,
                        verificationRestrictionProblemStateCreator = verificationRestrictionProblemStateCreator,
                        identTicketUC = identTicketUC,
                        contentRepository = contentRepository,
                        localeManager = localeManager,
                        appMetaInfo = appMetaInfo,
                        sessionWatcher = sessionWatcher,
                        intentHandler = intentHandler,
                        profileSettingsController = profileSettingsController,
                        addCardEventUC = addCardEventUC,
                        footerVMDelegate = footerVMDelegate,
                        appFeatures = appFeatures,
                        scopesProvider = scopesProvider,
                        schedulersProvider = schedulersProvider
                    )
                }
            )
        ).get(WithdrawalViewModel::class.java)
    }
}
