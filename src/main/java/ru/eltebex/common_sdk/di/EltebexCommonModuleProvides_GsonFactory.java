package ru.eltebex.common_sdk.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EltebexCommonModuleProvides_GsonFactory implements Factory<Gson> {
  private final EltebexCommonModuleProvides module;

  public EltebexCommonModuleProvides_GsonFactory(EltebexCommonModuleProvides module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return gson(module);
  }

  public static EltebexCommonModuleProvides_GsonFactory create(
      EltebexCommonModuleProvides module) {
    return new EltebexCommonModuleProvides_GsonFactory(module);
  }

  public static Gson gson(EltebexCommonModuleProvides instance) {
    return Preconditions.checkNotNullFromProvides(instance.gson());
  }
}
