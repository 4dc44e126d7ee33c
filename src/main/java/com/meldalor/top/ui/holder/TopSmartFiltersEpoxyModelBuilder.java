/*
 * Declares the chainable setters for the model of the smart-filters group, matching the
 * single-filter builder method for method. The view object and Integer click-callback setters
 * carry item data. The id, layout, span and lifecycle-listener setters configure the model for
 * Epoxy. Each method returns the builder so calls can be chained.
 */
package com.meldalor.top.ui.holder;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A builder interface to generate the methods for {@link TopSmartFiltersEpoxyModel}.
 * <p>
 * You should not implement this interface yourself.
 */
public interface TopSmartFiltersEpoxyModelBuilder {
  TopSmartFiltersEpoxyModelBuilder viewObject(TopSmartFiltersVO viewObject);

  /**
   * The callback type matches the single-filter model's, so one Kotlin function can be handed to
   * both.
   */
  TopSmartFiltersEpoxyModelBuilder onSmartFilterClicked(
      Function1<? super Integer, Unit> onSmartFilterClicked);

  TopSmartFiltersEpoxyModelBuilder id(long id);

  TopSmartFiltersEpoxyModelBuilder id(long id1, long id2);

  TopSmartFiltersEpoxyModelBuilder id(CharSequence key);

  TopSmartFiltersEpoxyModelBuilder id(CharSequence key, long id);

  TopSmartFiltersEpoxyModelBuilder id(CharSequence key, CharSequence... otherKeys);

  TopSmartFiltersEpoxyModelBuilder id(Number... ids);

  TopSmartFiltersEpoxyModelBuilder layout(int layoutRes);

  TopSmartFiltersEpoxyModelBuilder onBind(
      OnModelBoundListener<TopSmartFiltersEpoxyModel_, TopSmartFiltersEpoxyModel.Holder> onModelBoundListener);

  TopSmartFiltersEpoxyModelBuilder onUnbind(
      OnModelUnboundListener<TopSmartFiltersEpoxyModel_, TopSmartFiltersEpoxyModel.Holder> onModelUnboundListener);

  TopSmartFiltersEpoxyModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<TopSmartFiltersEpoxyModel_, TopSmartFiltersEpoxyModel.Holder> onModelVisibilityStateChangedListener);

  TopSmartFiltersEpoxyModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<TopSmartFiltersEpoxyModel_, TopSmartFiltersEpoxyModel.Holder> onModelVisibilityChangedListener);

  /**
   * The callback lets a grid layout give this model a span other than its default.
   */
  TopSmartFiltersEpoxyModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);
}
