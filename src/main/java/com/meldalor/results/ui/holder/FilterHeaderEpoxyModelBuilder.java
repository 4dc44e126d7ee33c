/*
 * Declares the chainable setters for configuring a FilterHeaderEpoxyModel_: a FilterHeaderVO,
 * layout, id, span size, and bind, unbind and visibility listeners, each returning the builder so
 * calls can be chained. It has the same shape as the event row builder but types every listener
 * with FilterHeaderEpoxyModel_ and its Holder.
 */
package com.meldalor.results.ui.holder;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.results.ui.vo.FilterHeaderVO;

/**
 * Builder for building {@link FilterHeaderEpoxyModel_}.
 */
public interface FilterHeaderEpoxyModelBuilder {

  /**
   * @param layoutRes Model layout resource.
   */
  FilterHeaderEpoxyModelBuilder layout(int layoutRes);

  /**
   * Set view object
   *
   * @param viewObject ViewObject to be bound
   */
  FilterHeaderEpoxyModelBuilder viewObject(FilterHeaderVO viewObject);

  /**
   * Each id overload turns the numbers or text keys passed into the model's single id, so a header
   * can be keyed by whatever identifier is at hand.
   */
  FilterHeaderEpoxyModelBuilder id(long id);

  FilterHeaderEpoxyModelBuilder id(long id1, long id2);

  FilterHeaderEpoxyModelBuilder id(CharSequence key);

  FilterHeaderEpoxyModelBuilder id(CharSequence key, long id);

  FilterHeaderEpoxyModelBuilder id(Number... ids);

  FilterHeaderEpoxyModelBuilder id(CharSequence key, CharSequence... otherKeys);

  FilterHeaderEpoxyModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  FilterHeaderEpoxyModelBuilder onBind(OnModelBoundListener<FilterHeaderEpoxyModel_, FilterHeaderEpoxyModel.Holder> listener);

  FilterHeaderEpoxyModelBuilder onUnbind(OnModelUnboundListener<FilterHeaderEpoxyModel_, FilterHeaderEpoxyModel.Holder> listener);

  FilterHeaderEpoxyModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<FilterHeaderEpoxyModel_, FilterHeaderEpoxyModel.Holder> listener);

  FilterHeaderEpoxyModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<FilterHeaderEpoxyModel_, FilterHeaderEpoxyModel.Holder> listener);

}
