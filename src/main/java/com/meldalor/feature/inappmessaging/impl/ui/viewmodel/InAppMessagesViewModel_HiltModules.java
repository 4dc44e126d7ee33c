/*
 * Registers InAppMessagesViewModel with Hilt's view model lookup under its fully qualified class
 * name. BindsModule puts the instance into the view model map under that key, and KeyModule adds
 * the same string to the key set, so the two strings must match exactly.
 */
package com.meldalor.feature.inappmessaging.impl.ui.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class InAppMessagesViewModel_HiltModules {
  private InAppMessagesViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binding the concrete class to ViewModel lets the map hold it by its base type.
     */
    @Binds
    @IntoMap
    @StringKey("com.meldalor.feature.inappmessaging.impl.ui.viewmodel.InAppMessagesViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(InAppMessagesViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.meldalor.feature.inappmessaging.impl.ui.viewmodel.InAppMessagesViewModel";
    }
  }
}
