/*
 * Builds the card ident orchestrator view model for dependency injection. get() resolves twelve
 * providers in constructor order and passes their values, with the stored module, to the static
 * proxy method. That method calls the module's provideOrchestratorViewModel and throws if it
 * returns null. Besides the fragment and the shared ident view model, the inputs cover profile
 * watching, session updating, back office data, verification watching and consuming, and four
 * schedulers. create() wraps the module and providers into a new factory without resolving any
 * provider, so all work happens in get().
 */
package com.meldalor.process.ident.identprocess.bkcard.di.module;

import com.meldalor.data.controller.contract.IProfileController;
import com.meldalor.data.controller.contract.ISessionController;
import com.meldalor.process.ident.identbackoffice.domain.IIdentBackOfficeDataSource;
import com.meldalor.process.ident.identprocess.bkcard.ui.view.orchestrator.CardIdentOrchestratorFragment;
import com.meldalor.process.ident.identprocess.bkcard.ui.viewmodel.orchestrator.ICardIdentOrchestratorViewModel;
import com.meldalor.process.ident.ui.viewmodel.IIdentViewModel;
import com.meldalor.restriction.domain.controller.IVerificationController;
import com.meldalor.sdk.FonProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class CardIdentModule_ProvideOrchestratorViewModelFactory
        implements Factory<ICardIdentOrchestratorViewModel> {
    /**
     * Module that does the construction; the proxy method calls provideOrchestratorViewModel on
     * it.
     */
    private final CardIdentModule module;

    private final Provider<CardIdentOrchestratorFragment> fragmentProvider;

    /**
     * Holds a Provider of FonProvider, so fonProvider.get() yields a FonProvider value rather than
     * another provider.
     */
    private final Provider<FonProvider> fonProvider;

    private final Provider<IIdentViewModel> identViewModelProvider;

    private final Provider<IProfileController.Watcher> profileWatcherProvider;

    private final Provider<ISessionController.Updater> sessionUpdaterProvider;

    private final Provider<IIdentBackOfficeDataSource> identBackOfficeDataSourceProvider;

    /**
     * The verification controller contributes two roles, a Watcher and a Consumer, each supplied
     * by its own provider and passed as its own argument.
     */
    private final Provider<IVerificationController.Watcher> verificationWatcherProvider;

    private final Provider<IVerificationController.Consumer> verificationConsumerProvider;

    /**
     * The four Scheduler providers share one type, so only their order (ui, io, computation, new)
     * in the constructor, create() and get() keeps them apart; a swap compiles silently.
     */
    private final Provider<Scheduler> uiSchedulerProvider;

    private final Provider<Scheduler> ioSchedulerProvider;

    private final Provider<Scheduler> computationSchedulerProvider;

    private final Provider<Scheduler> newSchedulerProvider;

    public CardIdentModule_ProvideOrchestratorViewModelFactory(CardIdentModule module,
                                                               Provider<CardIdentOrchestratorFragment> fragmentProvider,
                                                               Provider<FonProvider> fonProvider, Provider<IIdentViewModel> identViewModelProvider,
                                                               Provider<IProfileController.Watcher> profileWatcherProvider,
                                                               Provider<ISessionController.Updater> sessionUpdaterProvider,
                                                               Provider<IIdentBackOfficeDataSource> identBackOfficeDataSourceProvider,
                                                               Provider<IVerificationController.Watcher> verificationWatcherProvider,
                                                               Provider<IVerificationController.Consumer> verificationConsumerProvider,
                                                               Provider<Scheduler> uiSchedulerProvider, Provider<Scheduler> ioSchedulerProvider,
                                                               Provider<Scheduler> computationSchedulerProvider,
                                                               Provider<Scheduler> newSchedulerProvider) {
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

    @Override
    public ICardIdentOrchestratorViewModel get() {
        // Argument position is the only link between provider and parameter. For example,
        // sessionUpdaterProvider.get() is the sixth argument when the module counts as the first,
        // and it reaches the module as its fifth. Every provider is queried again on each call,
        // and a throwing provider stops the build before the module runs.
        return proxyProvideOrchestratorViewModel(module, fragmentProvider.get(),
                fonProvider.get(), identViewModelProvider.get(), profileWatcherProvider.get(),
                sessionUpdaterProvider.get(), identBackOfficeDataSourceProvider.get(),
                verificationWatcherProvider.get(), verificationConsumerProvider.get(),
                uiSchedulerProvider.get(), ioSchedulerProvider.get(),
                computationSchedulerProvider.get(), newSchedulerProvider.get());
    }

    /**
     * Static counterpart of the constructor; the thirteen arguments are stored in the same order
     * and none is resolved here.
     */
    public static CardIdentModule_ProvideOrchestratorViewModelFactory create(
            CardIdentModule module, Provider<CardIdentOrchestratorFragment> fragmentProvider,
            Provider<FonProvider> fonProvider, Provider<IIdentViewModel> identViewModelProvider,
            Provider<IProfileController.Watcher> profileWatcherProvider,
            Provider<ISessionController.Updater> sessionUpdaterProvider,
            Provider<IIdentBackOfficeDataSource> identBackOfficeDataSourceProvider,
            Provider<IVerificationController.Watcher> verificationWatcherProvider,
            Provider<IVerificationController.Consumer> verificationConsumerProvider,
            Provider<Scheduler> uiSchedulerProvider, Provider<Scheduler> ioSchedulerProvider,
            Provider<Scheduler> computationSchedulerProvider,
            Provider<Scheduler> newSchedulerProvider) {
        return new CardIdentModule_ProvideOrchestratorViewModelFactory(module, fragmentProvider,
                fonProvider, identViewModelProvider, profileWatcherProvider, sessionUpdaterProvider,
                identBackOfficeDataSourceProvider, verificationWatcherProvider,
                verificationConsumerProvider, uiSchedulerProvider, ioSchedulerProvider,
                computationSchedulerProvider, newSchedulerProvider);
    }

    /**
     * The Watcher parameter is named verificationController; it is the
     * IVerificationController.Watcher value and goes to the module as its seventh argument, just
     * before the Consumer.
     */
    public static ICardIdentOrchestratorViewModel proxyProvideOrchestratorViewModel(
            CardIdentModule instance, CardIdentOrchestratorFragment fragment, FonProvider fonProvider,
            IIdentViewModel identViewModel, IProfileController.Watcher profileWatcher,
            ISessionController.Updater sessionUpdater,
            IIdentBackOfficeDataSource identBackOfficeDataSource,
            IVerificationController.Watcher verificationController,
            IVerificationController.Consumer verificationConsumer, Scheduler uiScheduler,
            Scheduler ioScheduler,
            Scheduler computationScheduler,
            Scheduler newScheduler) {
        // Preconditions.checkNotNull throws a NullPointerException with this message if the module
        // returns null, so get() never hands out null.
        return Preconditions.checkNotNull(instance.provideOrchestratorViewModel(fragment, fonProvider,
                identViewModel, profileWatcher, sessionUpdater, identBackOfficeDataSource,
                verificationController, verificationConsumer, uiScheduler, ioScheduler,
                computationScheduler, newScheduler),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
