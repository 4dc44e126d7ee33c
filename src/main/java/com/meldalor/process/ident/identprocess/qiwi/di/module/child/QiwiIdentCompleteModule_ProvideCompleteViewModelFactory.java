/*
 * Builds the IQiwiIdentCompleteViewModel by resolving a QiwiIdentCompleteFragment, an
 * IQiwiIdentOrchestratorViewModel and four schedulers, then passing them to
 * QiwiIdentCompleteModule.provideCompleteViewModel. The orchestrator input has the same type that
 * QiwiIdentModule_ProvideOrchestratorViewModelFactory produces. get() resolves the six providers
 * and delegates to the static proxy, which calls the module and rejects a null result.
 */
package com.meldalor.process.ident.identprocess.qiwi.di.module.child;

import com.meldalor.process.ident.identprocess.qiwi.ui.view.QiwiIdentCompleteFragment;
import com.meldalor.process.ident.identprocess.qiwi.ui.viewmodel.IQiwiIdentCompleteViewModel;
import com.meldalor.process.ident.identprocess.qiwi.ui.viewmodel.orchestrator.IQiwiIdentOrchestratorViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

/**
 * Each get() runs the module method again, and nothing is cached in this class.
 */
public final class QiwiIdentCompleteModule_ProvideCompleteViewModelFactory implements Factory<IQiwiIdentCompleteViewModel> {
  private final QiwiIdentCompleteModule module;

  private final Provider<QiwiIdentCompleteFragment> fragmentProvider;

  /**
   * The only non-scheduler dependency besides the fragment, passed unchanged as the module's
   * orchestrator argument.
   */
  private final Provider<IQiwiIdentOrchestratorViewModel> orchestratorProvider;

  /**
   * The four schedulers are told apart only by position (ui, io, computation, new); reordering
   * them still compiles but sends the wrong scheduler to the module.
   */
  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  private final Provider<Scheduler> newSchedulerProvider;

  public QiwiIdentCompleteModule_ProvideCompleteViewModelFactory(QiwiIdentCompleteModule module,
      Provider<QiwiIdentCompleteFragment> fragmentProvider,
      Provider<IQiwiIdentOrchestratorViewModel> orchestratorProvider,
      Provider<Scheduler> uiSchedulerProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<Scheduler> newSchedulerProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.orchestratorProvider = orchestratorProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.computationSchedulerProvider = computationSchedulerProvider;
    this.newSchedulerProvider = newSchedulerProvider;
  }

  @Override
  public IQiwiIdentCompleteViewModel get() {
    // Resolves the fragment first, then the orchestrator, then the schedulers, in declaration
    // order; an exception from any provider stops the build before the module runs.
    return proxyProvideCompleteViewModel(module, fragmentProvider.get(), orchestratorProvider.get(), uiSchedulerProvider.get(), ioSchedulerProvider.get(), computationSchedulerProvider.get(), newSchedulerProvider.get());
  }

  public static QiwiIdentCompleteModule_ProvideCompleteViewModelFactory create(
      QiwiIdentCompleteModule module,
      Provider<QiwiIdentCompleteFragment> fragmentProvider,
      Provider<IQiwiIdentOrchestratorViewModel> orchestratorProvider,
      Provider<Scheduler> uiSchedulerProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<Scheduler> newSchedulerProvider) {
    return new QiwiIdentCompleteModule_ProvideCompleteViewModelFactory(module, fragmentProvider, orchestratorProvider, uiSchedulerProvider, ioSchedulerProvider, computationSchedulerProvider, newSchedulerProvider);
  }

  /**
   * Static form for callers that already hold the values, with the same parameter order as the
   * module method.
   */
  public static IQiwiIdentCompleteViewModel proxyProvideCompleteViewModel(
      QiwiIdentCompleteModule instance, QiwiIdentCompleteFragment fragment,
      IQiwiIdentOrchestratorViewModel orchestrator, Scheduler uiScheduler, Scheduler ioScheduler,
      Scheduler computationScheduler, Scheduler newScheduler) {
    // If the module returns null, Dagger's checkNotNull throws a NullPointerException with this
    // message instead of passing null on.
    return Preconditions.checkNotNull(instance.provideCompleteViewModel(fragment, orchestrator, uiScheduler, ioScheduler, computationScheduler, newScheduler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
