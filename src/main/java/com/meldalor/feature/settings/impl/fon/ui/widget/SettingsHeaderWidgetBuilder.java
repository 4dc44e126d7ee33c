/*
 * Declares the chainable setters a controller uses to configure a settings header row. They cover
 * forming the row's id in several ways, attaching bind, unbind and visibility listeners typed to
 * SettingsHeaderWidget_ and SettingsHeaderWidget, overriding the span size, and supplying the
 * header's view object. Every setter returns the builder so that calls can be chained.
 */
package com.meldalor.feature.settings.impl.fon.ui.widget;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface SettingsHeaderWidgetBuilder {

  SettingsHeaderWidgetBuilder id(long id);

  SettingsHeaderWidgetBuilder id(long id1, long id2);

  SettingsHeaderWidgetBuilder id(CharSequence key);

  SettingsHeaderWidgetBuilder id(CharSequence key, long id);

  /**
   * This varargs form builds one id from a first key plus any number of further keys.
   */
  SettingsHeaderWidgetBuilder id(CharSequence key, CharSequence... otherKeys);

  SettingsHeaderWidgetBuilder id(Number... ids);

  SettingsHeaderWidgetBuilder onBind(
      OnModelBoundListener<SettingsHeaderWidget_, SettingsHeaderWidget> onModelBoundListener);

  SettingsHeaderWidgetBuilder onUnbind(
      OnModelUnboundListener<SettingsHeaderWidget_, SettingsHeaderWidget> onModelUnboundListener);

  SettingsHeaderWidgetBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<SettingsHeaderWidget_, SettingsHeaderWidget> onModelVisibilityChangedListener);

  SettingsHeaderWidgetBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SettingsHeaderWidget_, SettingsHeaderWidget> onModelVisibilityStateChangedListener);

  SettingsHeaderWidgetBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);

  /**
   * Supplies the header's display state; whether null is accepted is up to the implementing model.
   */
  SettingsHeaderWidgetBuilder viewObject(SettingsHeaderVO viewObject);
}
