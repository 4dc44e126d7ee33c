/*
 * Declares a chainable builder for the filter widget's Epoxy model, where every setter returns the
 * builder so the view object, click callback, id, span size and listeners can be set in one
 * expression.
 */
package com.meldalor.core.impl.fon.ui.widget;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A Builder to build {@link com.meldalor.core.impl.fon.ui.widget.FilterWidget_}.
 */
public interface FilterWidgetBuilder {

  /**
   * @param viewObject Non-null view object of the filter.
   */
  FilterWidgetBuilder viewObject(FilterVO viewObject);

  /**
   * @param filterClickListener Callback that fires when filter clicked.
   */
  FilterWidgetBuilder filterClickListener(Function1<? super FilterType<?>, Unit> filterClickListener);

  /**
   * Lets the model pick its own span count in a grid instead of the layout's default.
   */
  FilterWidgetBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * Each id overload turns its arguments into the model's stable id, which Epoxy uses to match
   * models between list updates, so ids should be unique within a list.
   */
  FilterWidgetBuilder id(CharSequence id);

  FilterWidgetBuilder id(long id);

  FilterWidgetBuilder id(long id1, long id2);

  FilterWidgetBuilder id(CharSequence key, long id);

  FilterWidgetBuilder id(CharSequence key, CharSequence... charSequenceArray);

  FilterWidgetBuilder id(Number... ids);

  /**
   * Bind and unbind listeners get both the model and its view.
   */
  FilterWidgetBuilder onBind(OnModelBoundListener<FilterWidget_, FilterWidget> onModelBoundListener);

  FilterWidgetBuilder onUnbind(OnModelUnboundListener<FilterWidget_, FilterWidget> onModelUnboundListener);

  FilterWidgetBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<FilterWidget_, FilterWidget> onVisibilityStateChanged);

  /**
   * Reports visible size as it changes, unlike the state listener, which reports discrete
   * visibility states.
   */
  FilterWidgetBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<FilterWidget_, FilterWidget> onVisibilityChanged);
}
