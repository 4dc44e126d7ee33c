/*
 * Declares the chainable setters for a submarket widget model, covering identity, the view object,
 * bind, unbind and visibility callbacks, and span size. Every method returns the builder itself,
 * so a model can be set up in a single chained expression.
 */
package com.meldalor.event.ui.holder.eventquote;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface EventSubmarketWidgetBuilder {
  /**
   * The id overloads take numbers, keys or a mix, and each one sets the model's identity.
   */
  EventSubmarketWidgetBuilder id(long id);

  EventSubmarketWidgetBuilder id(long id1, long id2);

  EventSubmarketWidgetBuilder id(CharSequence key);

  EventSubmarketWidgetBuilder id(CharSequence key1, long id1);

  EventSubmarketWidgetBuilder id(CharSequence key, CharSequence... otherKeys);

  EventSubmarketWidgetBuilder id(Number... ids);

  EventSubmarketWidgetBuilder viewObject(EventSubmarketVO viewObject);

  EventSubmarketWidgetBuilder onBind(
      OnModelBoundListener<EventSubmarketWidget_, EventSubmarketWidget> listener);

  EventSubmarketWidgetBuilder onUnbind(
      OnModelUnboundListener<EventSubmarketWidget_, EventSubmarketWidget> listener);

  EventSubmarketWidgetBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<EventSubmarketWidget_, EventSubmarketWidget> listener);

  EventSubmarketWidgetBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<EventSubmarketWidget_, EventSubmarketWidget> listener);

  /**
   * The callback lets a caller decide how many grid spans the model takes.
   */
  EventSubmarketWidgetBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
