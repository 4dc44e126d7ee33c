/*
 * Declares the chained calls that configure a PlainHeaderWidget_ model, each returning the builder
 * so calls can be strung together. Six id overloads set the row's identity, viewObject takes a
 * PlainHeaderVO, and four methods attach bind, unbind and visibility listeners typed to
 * PlainHeaderWidget_ and PlainHeaderWidget. spanSizeOverride supplies a callback for the row's
 * span size.
 */
package com.meldalor.search.impl.fon.ui.holder;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface PlainHeaderWidgetBuilder {
  PlainHeaderWidgetBuilder id(long id);

  PlainHeaderWidgetBuilder id(long id1, long id2);

  PlainHeaderWidgetBuilder id(CharSequence key);

  PlainHeaderWidgetBuilder id(CharSequence key, long value);

  PlainHeaderWidgetBuilder id(CharSequence key, CharSequence... otherKeys);

  PlainHeaderWidgetBuilder id(Number... ids);

  PlainHeaderWidgetBuilder viewObject(PlainHeaderVO viewObject);

  PlainHeaderWidgetBuilder onBind(
      OnModelBoundListener<PlainHeaderWidget_, PlainHeaderWidget> listener);

  PlainHeaderWidgetBuilder onUnbind(
      OnModelUnboundListener<PlainHeaderWidget_, PlainHeaderWidget> listener);

  PlainHeaderWidgetBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<PlainHeaderWidget_, PlainHeaderWidget> listener);

  PlainHeaderWidgetBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<PlainHeaderWidget_, PlainHeaderWidget> listener);

  PlainHeaderWidgetBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
