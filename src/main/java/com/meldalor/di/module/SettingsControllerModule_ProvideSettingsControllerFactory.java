/*
 * Builds ISettingsController instances. It resolves a FonProvider and four Storage providers and
 * passes them to SettingsControllerModule.provideSettingsController. Each Storage is typed by a
 * different element class: SubcategoryFilterSettings, FavoriteBetsSettings, BetSellSettingDTO and
 * AbstractSettingDTO. Because the types differ, passing them in the wrong order fails to compile
 * rather than silently mixing storages. As elsewhere, construction only stores references, each
 * get resolves and calls the module again, and a null controller is turned into a
 * NullPointerException.
 */
package com.meldalor.di.module;

import com.meldalor.data.controller.contract.ISettingsController;
import com.meldalor.data.dto.AbstractSettingDTO;
import com.meldalor.data.dto.BetSellSettingDTO;
import com.meldalor.data.settings.FavoriteBetsSettings;
import com.meldalor.data.settings.SubcategoryFilterSettings;
import com.meldalor.data.storage.impl.Storage;
import com.meldalor.sdk.FonProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsControllerModule_ProvideSettingsControllerFactory implements Factory<ISettingsController> {
  private final SettingsControllerModule module;

  private final Provider<FonProvider> providerProvider;

  /**
   * Storage parameterised by SubcategoryFilterSettings. Its generic type differs from the other
   * three storage fields, which keeps them from being interchanged.
   */
  private final Provider<Storage<SubcategoryFilterSettings>> subcategoryFilterStorageProvider;

  private final Provider<Storage<FavoriteBetsSettings>> favoriteBetsStorageProvider;

  private final Provider<Storage<BetSellSettingDTO>> betSellStorageProvider;

  private final Provider<Storage<AbstractSettingDTO>> settingsStorageProvider;

  /**
   * Assigns the five providers without resolving or null-checking them.
   */
  public SettingsControllerModule_ProvideSettingsControllerFactory(SettingsControllerModule module, Provider<FonProvider> providerProvider, Provider<Storage<SubcategoryFilterSettings>> subcategoryFilterStorageProvider, Provider<Storage<FavoriteBetsSettings>> favoriteBetsStorageProvider, Provider<Storage<BetSellSettingDTO>> betSellStorageProvider, Provider<Storage<AbstractSettingDTO>> settingsStorageProvider) {  
    this.module = module;
    this.providerProvider = providerProvider;
    this.subcategoryFilterStorageProvider = subcategoryFilterStorageProvider;
    this.favoriteBetsStorageProvider = favoriteBetsStorageProvider;
    this.betSellStorageProvider = betSellStorageProvider;
    this.settingsStorageProvider = settingsStorageProvider;
  }

  @Override
  public ISettingsController get() {  
    // Arguments are evaluated left to right, FonProvider first and the AbstractSettingDTO storage
    // last. A null return from provideSettingsController throws with the message below.
    return Preconditions.checkNotNull(
        module.provideSettingsController(providerProvider.get(), subcategoryFilterStorageProvider.get(), favoriteBetsStorageProvider.get(), betSellStorageProvider.get(), settingsStorageProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor, with arguments in the same order.
   */
  public static SettingsControllerModule_ProvideSettingsControllerFactory create(SettingsControllerModule module, Provider<FonProvider> providerProvider, Provider<Storage<SubcategoryFilterSettings>> subcategoryFilterStorageProvider, Provider<Storage<FavoriteBetsSettings>> favoriteBetsStorageProvider, Provider<Storage<BetSellSettingDTO>> betSellStorageProvider, Provider<Storage<AbstractSettingDTO>> settingsStorageProvider) {  
      return new SettingsControllerModule_ProvideSettingsControllerFactory(module, providerProvider, subcategoryFilterStorageProvider, favoriteBetsStorageProvider, betSellStorageProvider, settingsStorageProvider);
  }

  /**
   * Calls the module directly with resolved instances and enforces the same non-null rule as get.
   */
  public static ISettingsController proxyProvideSettingsController(SettingsControllerModule instance, FonProvider provider, Storage<SubcategoryFilterSettings> subcategoryFilterStorage, Storage<FavoriteBetsSettings> favoriteBetsStorage, Storage<BetSellSettingDTO> betSellStorage, Storage<AbstractSettingDTO> settingsStorage) {
    return Preconditions.checkNotNull(
        instance.provideSettingsController(provider, subcategoryFilterStorage, favoriteBetsStorage, betSellStorage, settingsStorage), "Cannot return null from a non-@Nullable @Provides method");
  }
}
