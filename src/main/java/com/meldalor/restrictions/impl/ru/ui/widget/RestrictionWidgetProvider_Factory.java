package com.meldalor.restrictions.impl.ru.ui.widget;

import dagger.internal.Factory;

public final class RestrictionWidgetProvider_Factory implements Factory<RestrictionWidgetProvider> {
  @Override
  public RestrictionWidgetProvider get() {
    return newInstance();
  }

  public static RestrictionWidgetProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RestrictionWidgetProvider newInstance() {
    return new RestrictionWidgetProvider();
  }

  private static final class InstanceHolder {
    private static final RestrictionWidgetProvider_Factory INSTANCE = new RestrictionWidgetProvider_Factory();
  }
}
