/*
 * Fluent builder contract for the filter header's Epoxy model. It mirrors the event builder, but
 * viewObject takes a FilterHeaderVO and the listener types are tied to FilterHeaderEpoxyModel_ and
 * its Holder. Each method returns the builder so calls can be chained. The id overloads set the
 * model's identity, and layout and spanSizeOverride control which layout it inflates and how many
 * grid spans it takes.
 */
package com.meldalor.feature.results.impl.ui.holder;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.feature.results.commons.ui.vo.FilterHeaderVO;

public interface FilterHeaderEpoxyModelBuilder {
  FilterHeaderEpoxyModelBuilder id(long id);

  FilterHeaderEpoxyModelBuilder id(long id1, long id2);

  FilterHeaderEpoxyModelBuilder id(CharSequence key);

  FilterHeaderEpoxyModelBuilder id(CharSequence key, long id);

  FilterHeaderEpoxyModelBuilder id(CharSequence key, CharSequence... otherKeys);

  FilterHeaderEpoxyModelBuilder id(Number... ids);

  FilterHeaderEpoxyModelBuilder layout(int layoutRes);

  /**
   * Supplies the header's display data, which is presumably what the generated model compares by
   * value in its equality checks.
   */
  FilterHeaderEpoxyModelBuilder viewObject(FilterHeaderVO viewObject);

  /**
   * Called after the model is bound to its holder, with the model, the holder and the adapter
   * position.
   */
  FilterHeaderEpoxyModelBuilder onBind(
      OnModelBoundListener<FilterHeaderEpoxyModel_, FilterHeaderEpoxyModel.Holder> listener);

  FilterHeaderEpoxyModelBuilder onUnbind(
      OnModelUnboundListener<FilterHeaderEpoxyModel_, FilterHeaderEpoxyModel.Holder> listener);

  FilterHeaderEpoxyModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<FilterHeaderEpoxyModel_, FilterHeaderEpoxyModel.Holder> listener);

  FilterHeaderEpoxyModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<FilterHeaderEpoxyModel_, FilterHeaderEpoxyModel.Holder> listener);

  FilterHeaderEpoxyModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
