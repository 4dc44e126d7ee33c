/*
 * Exposes the TabletActivity as an AppCompatActivity by routing it through
 * TabletActivityModule.provideMainActivity. get() resolves the activity from its provider on each
 * call and passes it to the static proxy, which callers can also invoke directly with an activity
 * they already hold.
 */
package com.meldalor.tablet.di.module;

import androidx.appcompat.app.AppCompatActivity;

import com.meldalor.tablet.ui.view.activity.TabletActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class  TabletActivityModule_ProvideMainActivityFactory implements Factory<AppCompatActivity>{
  private final TabletActivityModule module;

  private final Provider<TabletActivity> activityProvider;
  public  TabletActivityModule_ProvideMainActivityFactory(final TabletActivityModule module, final Provider<TabletActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public AppCompatActivity get() {
    return proxyProvideMainActivity(module, activityProvider.get());
  }

  public static TabletActivityModule_ProvideMainActivityFactory create(final TabletActivityModule module,
      final Provider<TabletActivity> activityProvider) {
    return new  TabletActivityModule_ProvideMainActivityFactory(module, activityProvider);
  }

  public static AppCompatActivity proxyProvideMainActivity(final TabletActivityModule instance,
      final TabletActivity activity) {
    // A null from provideMainActivity is rejected here with a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(instance.provideMainActivity(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
