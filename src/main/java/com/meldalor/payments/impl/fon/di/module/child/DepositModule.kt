/*
 * Supplies the deposit screen's view model. One provider gathers every collaborator that
 * DepositViewModel takes, including two child-fragment bindings chosen by @Named and the deposit
 * variant of the problem-state use case. It then asks ViewModelProviders for the fragment's
 * DepositViewModel instead of constructing one directly. ViewModelProviders consults the factory
 * only when the fragment's ViewModelStore holds no DepositViewModel yet. That stored instance, not
 * a fresh one, answers any later request.
 */
package com.meldalor.payments.impl.fon.di.module.child

import androidx.lifecycle.ViewModelProviders

import com.meldalor.analytics.api.domain.controller.IAnalyticsController
import com.meldalor.bonuses.api.domain.IGetBonusOffersUC
import com.meldalor.core.api.appinfo.IAppMetaInfo
import com.meldalor.core.api.async.IScopesProvider
import com.meldalor.core.api.ui.locale.ILocaleManager
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.core.commons.device.IDeviceInfo
import com.meldalor.core.commons.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.core.config.api.domain.IAppFeatures
import com.meldalor.core.content.api.domain.IContentRepositoryRx
import com.meldalor.core.money.api.domain.ICurrencyFormatter
import com.meldalor.core.profile.api.domain.IProfileSettingsController
import com.meldalor.core.session.api.domain.ISessionController
import com.meldalor.core.sportbook.api.sponsorlogo.provider.ISponsorLogoProvider
import com.meldalor.feature.favoriteteam.api.ui.data.IFavoriteFlagLoaderProvider
import com.meldalor.footer.api.ui.IFooterVMDelegate
import com.meldalor.navigation.api.domain.IIntentHandler
import com.meldalor.payments.commons.domain.repository.IDepositPromoBackOfficeDataSource
import com.meldalor.payments.commons.domain.usecase.IDepositFacilitiesUC
import com.meldalor.payments.commons.domain.usecase.IDepositFormUC
import com.meldalor.payments.commons.domain.usecase.PaymentProblemStateFromContentUC
import com.meldalor.payments.commons.ui.routing.IPaymentRouter
import com.meldalor.payments.commons.ui.util.IPaymentCommunicator
import com.meldalor.payments.commons.ui.util.IPaymentDataAccumulator
import com.meldalor.payments.impl.fon.ui.mapper.BonusOfferToDepositOfferMapper
import com.meldalor.payments.impl.fon.ui.view.child.DepositFragment
import com.meldalor.payments.impl.fon.ui.viewmodel.child.DepositViewModel
import com.meldalor.payments.impl.fon.ui.viewmodel.child.IDepositViewModel
import com.meldalor.paymentsettings.api.ui.usecase.IAddCardEventUC
import com.meldalor.restrictions.api.fon.domain.controller.IRestrictionsController
import com.meldalor.restrictions.api.fon.domain.controller.IVerificationRestrictionProblemStateCreator
import com.meldalor.tickets.api.domain.usecase.IIdentTicketUC

import dagger.Module
import dagger.Provides

import javax.inject.Named

@Module
internal class DepositModule {

    /**
     * The declared type is the interface, but the object lives in the fragment's ViewModelStore.
     * It therefore survives configuration changes of that fragment and is cleared with the
     * fragment, not with the Dagger component.
     */
    @Provides
    fun provideViewModel(
        fragment: DepositFragment,
        router: IPaymentRouter,
        paymentCommunicator: IPaymentCommunicator,
        depositFacilitiesUC: IDepositFacilitiesUC,
        depositFormUC: IDepositFormUC,
        @Named("deposit_fragment") depositProblemStateFromContentUC: PaymentProblemStateFromContentUC,
        depositPromoDataSource: IDepositPromoBackOfficeDataSource,
        restrictionWatcher: IRestrictionsController.Watcher,
        @Named("child_fragment_scopes_provider") scopesProvider: IScopesProvider,
        contentRepository: IContentRepositoryRx,
        schedulersProvider: ISchedulerProvider,
        sponsorLogoProvider: ISponsorLogoProvider,
        favouriteTeamFlagLoaderProvider: IFavoriteFlagLoaderProvider,
        paymentDataAccumulator: IPaymentDataAccumulator,
        verificationRestrictionProblemStateCreator: IVerificationRestrictionProblemStateCreator,
        sessionController: ISessionController,
        localeManager: ILocaleManager,
        appMetaInfo: IAppMetaInfo,
        deviceInfo: IDeviceInfo,
        analyticsController: IAnalyticsController,
        bonusWithOffersUC: IGetBonusOffersUC,
        bonusOfferToDepositOfferMapper: BonusOfferToDepositOfferMapper,
        currencyFormatter: ICurrencyFormatter,
        profileSettingsController: IProfileSettingsController,
        intentHandler: IIntentHandler,
        @Named("child_fragment_footer_provider") footerVMDelegate: IFooterVMDelegate,
        addCardEventUC: IAddCardEventUC,
        identTicketUC: IIdentTicketUC,
        appFeatures: IAppFeatures
    ): IDepositViewModel {
        // get is keyed by the DepositViewModel class. On the first call it creates and stores the
        // instance. Later calls for the same fragment return the stored instance, and the
        // dependencies passed to this method in those calls go unused.
        return ViewModelProviders.of(fragment, SimpleViewModelFactory(SimpleViewModelFactory.Provider(DepositViewModel::class.java) {
            // The payload is read from the fragment at creation time and passed first. After that
            // the order differs from the provider's parameters: the data accumulator follows the
            // communicator, the restriction watcher precedes the promo data source, the session
            // controller moves ahead of the content repository, and the footer delegate follows
            // the add-card use case. Check each position if either signature changes.
            DepositViewModel(
                fragment.payload,
                router,
                paymentCommunicator,
                paymentDataAccumulator,
                depositFacilitiesUC,
                depositFormUC,
                depositProblemStateFromContentUC,
                restrictionWatcher,
                depositPromoDataSource,
                sessionController,
                contentRepository,
                scopesProvider,
                schedulersProvider,
                sponsorLogoProvider,
                favouriteTeamFlagLoaderProvider,
                verificationRestrictionProblemStateCreator,
                localeManager,
                appMetaInfo,
                deviceInfo,
                analyticsController,
                bonusWithOffersUC,
                bonusOfferToDepositOfferMapper,
                currencyFormatter,
                profileSettingsController,
                intentHandler,
                addCardEventUC,
                footerVMDelegate,
                identTicketUC,
                appFeatures
            )
        })).get(DepositViewModel::class.java)
    }
}
