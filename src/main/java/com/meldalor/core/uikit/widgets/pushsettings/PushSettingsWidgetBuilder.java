package com.meldalor.core.uikit.widgets.pushsettings;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface PushSettingsWidgetBuilder {
  PushSettingsWidgetBuilder id(long id);

  PushSettingsWidgetBuilder id(long id1, long id2);

  PushSettingsWidgetBuilder id(CharSequence key);

  PushSettingsWidgetBuilder id(CharSequence key, long id);

  PushSettingsWidgetBuilder id(CharSequence key, CharSequence... otherKeys);

  PushSettingsWidgetBuilder id(Number... ids);

  PushSettingsWidgetBuilder onBind(OnModelBoundListener<PushSettingsWidget_, PushSettingsWidget> listener);

  PushSettingsWidgetBuilder onUnbind(OnModelUnboundListener<PushSettingsWidget_, PushSettingsWidget> listener);

  PushSettingsWidgetBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<PushSettingsWidget_, PushSettingsWidget> listener);

  PushSettingsWidgetBuilder onVisibilityChanged(OnModelVisibilityChangedListener<PushSettingsWidget_, PushSettingsWidget> listener);

  PushSettingsWidgetBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
