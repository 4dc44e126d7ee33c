/*
 * Declares the chainable setters for a divider list item: lifecycle listeners, the DividerVO
 * state, id forms and a span-size override, each returning the builder. Its listeners receive the
 * DividerWidget itself rather than a separate holder, and unlike the auth-required builder it has
 * no layout setter.
 */
package com.meldalor.core.ui.holder;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface DividerWidgetBuilder {

  DividerWidgetBuilder onBind(OnModelBoundListener<DividerWidget_, DividerWidget> listener);

  DividerWidgetBuilder onUnbind(OnModelUnboundListener<DividerWidget_, DividerWidget> listener);

  DividerWidgetBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<DividerWidget_, DividerWidget> listener);

  DividerWidgetBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<DividerWidget_, DividerWidget> listener);

  /**
   * Supplies the divider's state as a single DividerVO.
   */
  DividerWidgetBuilder acceptState(DividerVO state);

  DividerWidgetBuilder id(long id);

  DividerWidgetBuilder id(long id1, long id2);

  DividerWidgetBuilder id(CharSequence key);

  DividerWidgetBuilder id(CharSequence key, long id);

  DividerWidgetBuilder id(CharSequence key1, CharSequence... key2);

  DividerWidgetBuilder id(Number... ids);

  DividerWidgetBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
