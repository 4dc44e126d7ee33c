package com.meldalor.visualsettings.impl.fon.ui.viewholder;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import com.meldalor.visualsettings.api.VisualEventMode;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface ConfigureVisualEventWidgetBuilder {
  ConfigureVisualEventWidgetBuilder id(long id);

  ConfigureVisualEventWidgetBuilder id(long id1, long id2);

  ConfigureVisualEventWidgetBuilder id(CharSequence key);

  ConfigureVisualEventWidgetBuilder id(CharSequence key, long id);

  ConfigureVisualEventWidgetBuilder id(CharSequence key, CharSequence... otherKeys);

  ConfigureVisualEventWidgetBuilder id(Number... ids);

  ConfigureVisualEventWidgetBuilder onBind(OnModelBoundListener<ConfigureVisualEventWidget_, ConfigureVisualEventWidget> listener);

  ConfigureVisualEventWidgetBuilder onUnbind(OnModelUnboundListener<ConfigureVisualEventWidget_, ConfigureVisualEventWidget> listener);

  ConfigureVisualEventWidgetBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<ConfigureVisualEventWidget_, ConfigureVisualEventWidget> listener);

  ConfigureVisualEventWidgetBuilder onVisibilityChanged(OnModelVisibilityChangedListener<ConfigureVisualEventWidget_, ConfigureVisualEventWidget> listener);

  ConfigureVisualEventWidgetBuilder viewObject(ConfigureVisualEventVO viewObject);

  ConfigureVisualEventWidgetBuilder listener(Function1<? super VisualEventMode, Unit> listener);

  ConfigureVisualEventWidgetBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
