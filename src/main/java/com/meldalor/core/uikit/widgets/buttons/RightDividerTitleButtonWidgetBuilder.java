/*
 * Lists the chainable setters of a builder for RightDividerTitleButtonWidget_ models; each returns
 * the builder so calls can be strung together.
 */
package com.meldalor.core.uikit.widgets.buttons;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A class that implements this can build a view
 * replaceable by {@link RightDividerTitleButtonWidget_}.
 */
public interface RightDividerTitleButtonWidgetBuilder {
  /**
   * The id overloads take one long, two longs, string keys, a key with a number, or any numbers.
   */
  RightDividerTitleButtonWidgetBuilder id(long id);
  RightDividerTitleButtonWidgetBuilder id(long id1, long id2);
  RightDividerTitleButtonWidgetBuilder id(CharSequence key);
  RightDividerTitleButtonWidgetBuilder id(CharSequence key, long id);
  RightDividerTitleButtonWidgetBuilder id(CharSequence key, CharSequence... otherKeys);
  RightDividerTitleButtonWidgetBuilder id(Number... ids);
  /**
   * The listener types take the model class and the widget class, so callbacks receive both the
   * model and its bound view.
   */
  RightDividerTitleButtonWidgetBuilder onBind(OnModelBoundListener<RightDividerTitleButtonWidget_, RightDividerTitleButtonWidget> listener);
  RightDividerTitleButtonWidgetBuilder onUnbind(OnModelUnboundListener<RightDividerTitleButtonWidget_, RightDividerTitleButtonWidget> listener);
  RightDividerTitleButtonWidgetBuilder onVisibilityChanged(OnModelVisibilityChangedListener<RightDividerTitleButtonWidget_, RightDividerTitleButtonWidget> listener);
  RightDividerTitleButtonWidgetBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<RightDividerTitleButtonWidget_, RightDividerTitleButtonWidget> listener);
  RightDividerTitleButtonWidgetBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
  /**
   * Sets the RightDividerTitleButtonVO value object the model holds.
   */
  RightDividerTitleButtonWidgetBuilder viewObject(RightDividerTitleButtonVO viewObject);
}
