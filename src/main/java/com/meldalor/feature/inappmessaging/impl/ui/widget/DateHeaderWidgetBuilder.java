package com.meldalor.feature.inappmessaging.impl.ui.widget;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Fluent builder for the date header list model; each setter returns the builder so calls chain.
 */
public interface DateHeaderWidgetBuilder {
  /**
   * The id overloads give the model a stable identity for diffing; two headers with the same id in
   * one build are treated as the same item.
   */
  DateHeaderWidgetBuilder id(long id);

  DateHeaderWidgetBuilder id(long id1, long id2);

  DateHeaderWidgetBuilder id(CharSequence key);

  DateHeaderWidgetBuilder id(CharSequence key1, long id);

  DateHeaderWidgetBuilder id(CharSequence key1, CharSequence... otherKeys);

  DateHeaderWidgetBuilder id(Number... ids);

  /**
   * Required: the model throws when added to a controller without a state, and a null state is
   * rejected.
   */
  DateHeaderWidgetBuilder acceptState(DateHeaderVO acceptState);

  DateHeaderWidgetBuilder onBind(OnModelBoundListener<DateHeaderWidget_, DateHeaderWidget> listener);

  DateHeaderWidgetBuilder onUnbind(OnModelUnboundListener<DateHeaderWidget_, DateHeaderWidget> listener);

  DateHeaderWidgetBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<DateHeaderWidget_, DateHeaderWidget> listener);

  DateHeaderWidgetBuilder onVisibilityChanged(OnModelVisibilityChangedListener<DateHeaderWidget_, DateHeaderWidget> listener);

  /**
   * Set an optional span size callback to configure how many spans wide this item is, for use with
   * GridLayoutManager.
   *
   * @param spanSizeOverride A callback that will return the span size of the view at the given
   * position in the adapter.
   */
  DateHeaderWidgetBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
