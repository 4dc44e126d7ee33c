/*
 * Constructs PaymentsSettingsAvailableUC from a session controller, app features, a restrictions
 * controller and the deposit settings card wallet repository. get() resolves the four providers
 * and forwards them to newInstance, which calls the use case constructor. create and the
 * constructor just keep the providers. The repository arrives as the
 * IDepositSettingsCardWalletRepository interface, so the implementation received depends on
 * whatever binding backs that provider.
 */
package com.meldalor.paymentsettings.commons.ui.usecase;

import com.meldalor.core.config.api.domain.IAppFeatures;
import com.meldalor.core.session.api.domain.ISessionController;
import com.meldalor.paymentsettings.api.domain.depositsettings.repository.IDepositSettingsCardWalletRepository;
import com.meldalor.restrictions.api.fon.domain.controller.IRestrictionsController;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PaymentsSettingsAvailableUC_Factory implements Factory<PaymentsSettingsAvailableUC> {
  private final Provider<ISessionController> sessionControllerProvider;

  private final Provider<IAppFeatures> appFeaturesProvider;

  private final Provider<IRestrictionsController> restrictionsControllerProvider;

  // Typed by interface, so this factory never names a concrete repository class.
  private final Provider<IDepositSettingsCardWalletRepository> depositSettingsCardWalletRepositoryProvider;

  public PaymentsSettingsAvailableUC_Factory(Provider<ISessionController> sessionControllerProvider,
      Provider<IAppFeatures> appFeaturesProvider,
      Provider<IRestrictionsController> restrictionsControllerProvider,
      Provider<IDepositSettingsCardWalletRepository> depositSettingsCardWalletRepositoryProvider) {
    this.sessionControllerProvider = sessionControllerProvider;
    this.appFeaturesProvider = appFeaturesProvider;
    this.restrictionsControllerProvider = restrictionsControllerProvider;
    this.depositSettingsCardWalletRepositoryProvider = depositSettingsCardWalletRepositoryProvider;
  }

  @Override
  public PaymentsSettingsAvailableUC get() {
    // Calls the providers in constructor order (session, features, restrictions, repository), and
    // every call builds a new use case.
    return newInstance(sessionControllerProvider.get(), appFeaturesProvider.get(), restrictionsControllerProvider.get(), depositSettingsCardWalletRepositoryProvider.get());
  }

  // Equivalent to the constructor; it resolves none of the providers.
  public static PaymentsSettingsAvailableUC_Factory create(
      Provider<ISessionController> sessionControllerProvider,
      Provider<IAppFeatures> appFeaturesProvider,
      Provider<IRestrictionsController> restrictionsControllerProvider,
      Provider<IDepositSettingsCardWalletRepository> depositSettingsCardWalletRepositoryProvider) {
    return new PaymentsSettingsAvailableUC_Factory(sessionControllerProvider, appFeaturesProvider, restrictionsControllerProvider, depositSettingsCardWalletRepositoryProvider);
  }

  // Entry point for callers that already hold all four dependencies; get() delegates here, so only
  // this method calls the constructor.
  public static PaymentsSettingsAvailableUC newInstance(
      ISessionController sessionController, IAppFeatures appFeatures,
      IRestrictionsController restrictionsController,
      IDepositSettingsCardWalletRepository depositSettingsCardWalletRepository) {
    return new PaymentsSettingsAvailableUC(sessionController, appFeatures, restrictionsController, depositSettingsCardWalletRepository);
  }
}
