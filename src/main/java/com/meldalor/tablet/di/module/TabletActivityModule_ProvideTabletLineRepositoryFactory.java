/*
 * Builds an ITabletLineRepository by handing a FonProvider and the TabletActivity, each resolved
 * from its own provider, to TabletActivityModule.provideTabletLineRepository. Both providers are
 * read inside every get(), and no result is kept between calls.
 */
package com.meldalor.tablet.di.module;

import com.meldalor.line.tablet.domain.repository.ITabletLineRepository;
import com.meldalor.sdk.FonProvider;
import com.meldalor.tablet.ui.view.activity.TabletActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class  TabletActivityModule_ProvideTabletLineRepositoryFactory implements Factory<ITabletLineRepository>{
  private final TabletActivityModule module;

  private final Provider<FonProvider> fonProvider;

  private final Provider<TabletActivity> activityProvider;
  public  TabletActivityModule_ProvideTabletLineRepositoryFactory(final TabletActivityModule module,
      final Provider<FonProvider> fonProvider,
       final Provider<TabletActivity> activityProvider) {
    this.module = module;
    this.fonProvider = fonProvider;
    this.activityProvider = activityProvider;
  }

  @Override
  public ITabletLineRepository get() {
    // Java evaluates arguments left to right, so fonProvider is resolved before activityProvider.
    // If the first one throws, the activity is never requested and the module is not called.
    return proxyProvideTabletLineRepository(module, fonProvider.get(), activityProvider.get());
  }

  public static TabletActivityModule_ProvideTabletLineRepositoryFactory create(
      final TabletActivityModule module, final Provider<FonProvider> fonProvider,
      final Provider<TabletActivity> activityProvider) {
    return new  TabletActivityModule_ProvideTabletLineRepositoryFactory(module, fonProvider, activityProvider);
  }

  /** Proxies {@link TabletActivityModule#provideTabletLineRepository(FonProvider, TabletActivity)}.*/
  public static ITabletLineRepository proxyProvideTabletLineRepository(final TabletActivityModule instance,
      final FonProvider fonProvider, final TabletActivity activity) {
    // A null repository from the module is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideTabletLineRepository(fonProvider, activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
