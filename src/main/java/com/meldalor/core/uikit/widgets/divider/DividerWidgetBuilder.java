/*
 * Declares the chainable setters for a divider list item: each call returns the builder so a row
 * can be set up in one expression, covering the Epoxy id overloads, the bind, unbind and
 * visibility listeners, a span size callback and the DividerVO state passed through acceptState.
 */
package com.meldalor.core.uikit.widgets.divider;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface DividerWidgetBuilder {

  DividerWidgetBuilder id(long id);

  DividerWidgetBuilder id(long id1, long id2);

  DividerWidgetBuilder id(CharSequence key);

  DividerWidgetBuilder id(CharSequence key, long id);

  DividerWidgetBuilder id(CharSequence key, CharSequence... otherKeys);

  DividerWidgetBuilder id(Number... ids);

  DividerWidgetBuilder onBind(OnModelBoundListener<DividerWidget_, DividerWidget> listener);

  DividerWidgetBuilder onUnbind(OnModelUnboundListener<DividerWidget_, DividerWidget> listener);

  DividerWidgetBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<DividerWidget_, DividerWidget> listener);

  DividerWidgetBuilder onVisibilityChanged(OnModelVisibilityChangedListener<DividerWidget_, DividerWidget> listener);

  DividerWidgetBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback);

  /**
   * In DividerWidget_ a null state is rejected at once, and the model cannot be added to a
   * controller until this has been called.
   */
  DividerWidgetBuilder acceptState(DividerVO state);
}
