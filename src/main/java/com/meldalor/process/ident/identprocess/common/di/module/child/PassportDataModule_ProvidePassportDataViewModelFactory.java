/*
 * Supplies the passport-data view model to Dagger's object graph. The factory holds the module and
 * four providers. On each get() it reads the fragment, IIdentViewModel, IDaDataHandle and
 * ISchedulerProvider from those providers and passes them to the module's
 * providePassportDataViewModel. The static create builds the factory from the same inputs, and the
 * static proxy method calls the module directly. A null result from the module is rejected instead
 * of entering the graph.
 */
package com.meldalor.process.ident.identprocess.common.di.module.child;

import com.welmedor.dadata.base.api.IDaDataHandle;
import com.meldalor.android.async.ISchedulerProvider;
import com.meldalor.process.ident.identprocess.common.ui.view.PassportDataFragment;
import com.meldalor.process.ident.identprocess.common.ui.viewmodel.IPassportDataViewModel;
import com.meldalor.process.ident.ui.viewmodel.IIdentViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PassportDataModule_ProvidePassportDataViewModelFactory implements Factory<IPassportDataViewModel> {
  /**
   * The module whose provide method actually builds the view model; it is kept so every get() can
   * call it again.
   */
  private final PassportDataModule module;

  private final Provider<PassportDataFragment> fragmentProvider;

  private final Provider<IIdentViewModel> identViewModelProvider;

  private final Provider<IDaDataHandle> daDataHandleProvider;

  private final Provider<ISchedulerProvider> schedulersProvider;

  public PassportDataModule_ProvidePassportDataViewModelFactory(PassportDataModule module,
      Provider<PassportDataFragment> fragmentProvider,
      Provider<IIdentViewModel> identViewModelProvider,
      Provider<IDaDataHandle> daDataHandleProvider,
      Provider<ISchedulerProvider> schedulersProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.identViewModelProvider = identViewModelProvider;
    this.daDataHandleProvider = daDataHandleProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public IPassportDataViewModel get() {
    // The four providers are read on every call and nothing is cached here. Whether repeated calls
    // share instances depends on how those providers are scoped.
    return proxyProvidePassportDataViewModel(module, fragmentProvider.get(), identViewModelProvider.get(), daDataHandleProvider.get(), schedulersProvider.get());
  }

  public static PassportDataModule_ProvidePassportDataViewModelFactory create(
      PassportDataModule module, Provider<PassportDataFragment> fragmentProvider,
      Provider<IIdentViewModel> identViewModelProvider,
      Provider<IDaDataHandle> daDataHandleProvider,
      Provider<ISchedulerProvider> schedulersProvider) {
    return new PassportDataModule_ProvidePassportDataViewModelFactory(module, fragmentProvider, identViewModelProvider, daDataHandleProvider, schedulersProvider);
  }

  public static IPassportDataViewModel proxyProvidePassportDataViewModel(PassportDataModule instance,
      PassportDataFragment fragment, IIdentViewModel identViewModel, IDaDataHandle daDataHandle,
      ISchedulerProvider schedulers) {
    return Preconditions.checkNotNull(instance.providePassportDataViewModel(fragment, identViewModel, daDataHandle, schedulers), "Cannot return null from a non-@Nullable @Provides method");
  }
}
