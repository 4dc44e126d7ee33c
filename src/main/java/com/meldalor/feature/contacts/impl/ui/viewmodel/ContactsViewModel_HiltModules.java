/*
 * Registers ContactsViewModel for Hilt's view-model lookup. BindsModule puts it into a ViewModel
 * map keyed by its class name, and KeyModule adds that same name to a qualified string set.
 */
package com.meldalor.feature.contacts.impl.ui.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ContactsViewModel_HiltModules {
  private ContactsViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.meldalor.feature.contacts.impl.ui.viewmodel.ContactsViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(ContactsViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @SuppressWarnings({
        "unchecked",
        "rawtypes"
    })
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Returns a constant, so the value is never null.
      return "com.meldalor.feature.contacts.impl.ui.viewmodel.ContactsViewModel";
    }
  }
}
