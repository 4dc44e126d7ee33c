/*
 * Builds the Passport data completion orchestrator view model for Dagger. The factory keeps the
 * module and twelve Providers. Each get() call resolves every Provider and passes the values to
 * the static proxy, which calls the module's provideOrchestratorViewModel and refuses a null
 * result. The fragment, ident view model, profile watcher, session updater, back-office data
 * source, verification watcher and consumer, and four RxJava Schedulers all go into that one
 * module call. create and the constructor only record their inputs, so nothing is built before
 * get().
 */
package com.meldalor.process.ident.identprocess.passportdatacompletion.di.module;

import com.meldalor.data.controller.contract.IProfileController;
import com.meldalor.data.controller.contract.ISessionController;
import com.meldalor.process.ident.identbackoffice.domain.IIdentBackOfficeDataSource;
import com.meldalor.process.ident.identprocess.passportdatacompletion.ui.view.orchestrator.PassportDataCompletionOrchestratorFragment;
import com.meldalor.process.ident.identprocess.passportdatacompletion.ui.viewmodel.orchestrator.IPassportDataCompletionOrchestratorViewModel;
import com.meldalor.process.ident.ui.viewmodel.IIdentViewModel;
import com.meldalor.restriction.domain.controller.IVerificationController;
import com.meldalor.sdk.FonProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory and caches nothing, so every get() call runs the module method
 * again; any reuse of the result comes from scoping applied elsewhere.
 */
public final class PassportDataCompletionModule_ProvideOrchestratorViewModelFactory implements Factory<IPassportDataCompletionOrchestratorViewModel> {
    /**
     * The module whose provideOrchestratorViewModel does the actual construction. It is held
     * directly rather than through a Provider and is passed to the proxy as the receiver.
     */
    private final PassportDataCompletionModule module;

    /**
     * The view model is built with the concrete fragment instance, so the result is tied to
     * whichever fragment this Provider yields at get() time.
     */
    private final Provider<PassportDataCompletionOrchestratorFragment> fragmentProvider;

    private final Provider<FonProvider> fonProvider;

    private final Provider<IIdentViewModel> identViewModelProvider;

    private final Provider<IProfileController.Watcher> profileWatcherProvider;

    private final Provider<ISessionController.Updater> sessionUpdaterProvider;

    private final Provider<IIdentBackOfficeDataSource> identBackOfficeDataSourceProvider;

    private final Provider<IVerificationController.Watcher> verificationWatcherProvider;

    private final Provider<IVerificationController.Consumer> verificationConsumerProvider;

    /**
     * The four Scheduler Providers share one type and are told apart only by position in the
     * constructor, create, get and the proxy. Reordering any of them would still compile but give
     * the module the wrong scheduler, for example the io scheduler in the ui slot.
     */
    private final Provider<Scheduler> uiSchedulerProvider;

    private final Provider<Scheduler> ioSchedulerProvider;

    private final Provider<Scheduler> computationSchedulerProvider;

    private final Provider<Scheduler> newSchedulerProvider;

    /**
     * Stores the module and the Providers without calling any of them.
     */
    public PassportDataCompletionModule_ProvideOrchestratorViewModelFactory(PassportDataCompletionModule module, Provider<PassportDataCompletionOrchestratorFragment> fragmentProvider, Provider<FonProvider> fonProvider, Provider<IIdentViewModel> identViewModelProvider, Provider<IProfileController.Watcher> profileWatcherProvider, Provider<ISessionController.Updater> sessionUpdaterProvider, Provider<IIdentBackOfficeDataSource> identBackOfficeDataSourceProvider, Provider<IVerificationController.Watcher> verificationWatcherProvider, Provider<IVerificationController.Consumer> verificationConsumerProvider, Provider<Scheduler> uiSchedulerProvider, Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> computationSchedulerProvider, Provider<Scheduler> newSchedulerProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
        this.fonProvider = fonProvider;
        this.identViewModelProvider = identViewModelProvider;
        this.profileWatcherProvider = profileWatcherProvider;
        this.sessionUpdaterProvider = sessionUpdaterProvider;
        this.identBackOfficeDataSourceProvider = identBackOfficeDataSourceProvider;
        this.verificationWatcherProvider = verificationWatcherProvider;
        this.verificationConsumerProvider = verificationConsumerProvider;
        this.uiSchedulerProvider = uiSchedulerProvider;
        this.ioSchedulerProvider = ioSchedulerProvider;
        this.computationSchedulerProvider = computationSchedulerProvider;
        this.newSchedulerProvider = newSchedulerProvider;
    }

    /**
     * Resolves the Providers left to right in declaration order. A Provider that throws stops the
     * later ones from being asked, and the module method is never reached.
     */
    @Override
    public IPassportDataCompletionOrchestratorViewModel get() {
        return proxyProvideOrchestratorViewModel(module, fragmentProvider.get(), fonProvider.get(), identViewModelProvider.get(), profileWatcherProvider.get(), sessionUpdaterProvider.get(), identBackOfficeDataSourceProvider.get(), verificationWatcherProvider.get(), verificationConsumerProvider.get(), uiSchedulerProvider.get(), ioSchedulerProvider.get(), computationSchedulerProvider.get(), newSchedulerProvider.get());
    }

    /**
     * Static counterpart of the constructor with the identical parameter order.
     */
    public static PassportDataCompletionModule_ProvideOrchestratorViewModelFactory create(PassportDataCompletionModule module, Provider<PassportDataCompletionOrchestratorFragment> fragmentProvider, Provider<FonProvider> fonProvider, Provider<IIdentViewModel> identViewModelProvider, Provider<IProfileController.Watcher> profileWatcherProvider, Provider<ISessionController.Updater> sessionUpdaterProvider, Provider<IIdentBackOfficeDataSource> identBackOfficeDataSourceProvider, Provider<IVerificationController.Watcher> verificationWatcherProvider, Provider<IVerificationController.Consumer> verificationConsumerProvider, Provider<Scheduler> uiSchedulerProvider, Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> computationSchedulerProvider, Provider<Scheduler> newSchedulerProvider) {
        return new PassportDataCompletionModule_ProvideOrchestratorViewModelFactory(module, fragmentProvider, fonProvider, identViewModelProvider, profileWatcherProvider, sessionUpdaterProvider, identBackOfficeDataSourceProvider, verificationWatcherProvider, verificationConsumerProvider, uiSchedulerProvider, ioSchedulerProvider, computationSchedulerProvider, newSchedulerProvider);
    }

    /**
     * Lets code that already holds resolved values call the module directly, bypassing the
     * Providers.
     */
    public static IPassportDataCompletionOrchestratorViewModel proxyProvideOrchestratorViewModel(PassportDataCompletionModule instance, PassportDataCompletionOrchestratorFragment fragment, FonProvider fonProvider, IIdentViewModel identViewModel, IProfileController.Watcher profileWatcher, ISessionController.Updater sessionUpdater, IIdentBackOfficeDataSource identBackOfficeDataSource, IVerificationController.Watcher verificationWatcher, IVerificationController.Consumer verificationConsumer, Scheduler uiScheduler, Scheduler ioScheduler, Scheduler computationScheduler, Scheduler newScheduler) {
        // Preconditions.checkNotNull throws a NullPointerException carrying the given message when
        // the module returns null, so callers of get() never receive a null view model.
        return Preconditions.checkNotNull(instance.provideOrchestratorViewModel(fragment, fonProvider, identViewModel, profileWatcher, sessionUpdater, identBackOfficeDataSource, verificationWatcher, verificationConsumer, uiScheduler, ioScheduler, computationScheduler, newScheduler), "Cannot return null from a non-@Nullable @Provides method");
    }
}
