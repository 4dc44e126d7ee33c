/*
 * Chainable setters for a SimpleSettingsItemWidget_ model: ids, span override, view object, bind,
 * unbind and visibility listeners, and a click listener. Each method returns the builder, so calls
 * can be chained before the model is added to a controller.
 */
package com.meldalor.feature.settings.impl.fon.ui.widget;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.navigation.api.screen.BaseScreenPayload;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface SimpleSettingsItemWidgetBuilder {

  SimpleSettingsItemWidgetBuilder id(long id);

  SimpleSettingsItemWidgetBuilder id(long id, long id2);

  SimpleSettingsItemWidgetBuilder id(CharSequence key);

  SimpleSettingsItemWidgetBuilder id(CharSequence key, long id);

  SimpleSettingsItemWidgetBuilder id(CharSequence key, CharSequence... otherKeys);

  /**
   * Forms one id from several numbers, for rows whose identity is made of more than one value.
   */
  SimpleSettingsItemWidgetBuilder id(Number... ids);

  SimpleSettingsItemWidgetBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  SimpleSettingsItemWidgetBuilder viewObject(
      SimpleSettingsItemVO viewObject);

  SimpleSettingsItemWidgetBuilder onBind(
      OnModelBoundListener<SimpleSettingsItemWidget_, SimpleSettingsItemWidget> listener);

  SimpleSettingsItemWidgetBuilder onUnbind(
      OnModelUnboundListener<SimpleSettingsItemWidget_, SimpleSettingsItemWidget> listener);

  SimpleSettingsItemWidgetBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SimpleSettingsItemWidget_, SimpleSettingsItemWidget> listener);

  SimpleSettingsItemWidgetBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<SimpleSettingsItemWidget_, SimpleSettingsItemWidget> listener);

  /**
   * Takes a Kotlin function from BaseScreenPayload to Unit, so a Kotlin lambda can be passed
   * directly and receives the payload of the clicked item.
   */
  SimpleSettingsItemWidgetBuilder clickListener(
      Function1<? super BaseScreenPayload, Unit> clickListener);
}
