package com.meldalor.top.ui.holder;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * A builder interface to generate EpoxyModels from {@link TopMarketEpoxyModel}.
 */
public interface TopMarketEpoxyModelBuilder {

  /**
   * The view object is the data this row displays, and the model's equality and diffing depend on
   * it.
   */
  TopMarketEpoxyModelBuilder viewObject(TopMarketVO viewObject);

  /**
   * Callback for a market click, called with an Integer and a String whose meaning comes from the
   * model that invokes it.
   */
  TopMarketEpoxyModelBuilder onMarketClicked(Function2<? super Integer, ? super String, Unit> onMarketClicked);

  /**
   * Overloads that set the stable Epoxy id used to match this model across diffs; ids must be
   * unique within one controller build.
   */
  TopMarketEpoxyModelBuilder id(long id);

  TopMarketEpoxyModelBuilder id(Number... id);

  TopMarketEpoxyModelBuilder id(long idPart1, long idPart2);

  TopMarketEpoxyModelBuilder id(CharSequence key);

  /**
   * Combines a string key with a numeric id, so rows of different kinds that share a number still
   * get distinct ids.
   */
  TopMarketEpoxyModelBuilder id(CharSequence key, long id);

  TopMarketEpoxyModelBuilder id(CharSequence key,
      CharSequence... keyMore);

  /**
   * Register a callback to be invoked when this model is bound to a view.
   */
  TopMarketEpoxyModelBuilder onBind(
      OnModelBoundListener<TopMarketEpoxyModel_, TopMarketEpoxyModel.Holder> listener);

  /**
   * Register a callback to be invoked when this model is unbound from a view.
   */
  TopMarketEpoxyModelBuilder onUnbind(
      OnModelUnboundListener<TopMarketEpoxyModel_, TopMarketEpoxyModel.Holder> listener);

  /**
   * Register a callback to be invoked when the visibility of the view bound to this model
   * changes.
   */
  TopMarketEpoxyModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<TopMarketEpoxyModel_, TopMarketEpoxyModel.Holder> listener);

  /**
   * Register a callback to be called when a model's view is attached/detached, or when the amount
   * visible on screen changes.
   */
  TopMarketEpoxyModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<TopMarketEpoxyModel_, TopMarketEpoxyModel.Holder> listener);

  /**
   * Override how many spans the model takes up in a grid.
   */
  TopMarketEpoxyModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * Set a layout that will be inflated, and the resulting View passed to bind() and unbind().
   */
  TopMarketEpoxyModelBuilder layout(int layoutRes);
}
