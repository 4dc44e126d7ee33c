/*
 * Declares the chainable setters for the discipline-header Epoxy model, each returning the builder
 * so calls can be strung together; TopDisciplineHeaderEpoxyModel_ implements them by updating its
 * own state and returning itself. Besides ids, layout and lifecycle listeners, it sets the
 * header's view object, a market-click callback and a RecyclerView pool.
 */
package com.meldalor.top.ui.holder;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * A builder interface to generate {@link TopDisciplineHeaderEpoxyModel} instances.
 */
public interface TopDisciplineHeaderEpoxyModelBuilder {
  TopDisciplineHeaderEpoxyModelBuilder id(long id);

  /**
   * The id overloads let a caller form the model id from numbers, strings or a string key plus a
   * number; the implementing class passes each one to the base model's id.
   */
  TopDisciplineHeaderEpoxyModelBuilder id(Number... ids);

  TopDisciplineHeaderEpoxyModelBuilder id(long key1, long key2);

  TopDisciplineHeaderEpoxyModelBuilder id(CharSequence id);

  TopDisciplineHeaderEpoxyModelBuilder id(CharSequence key, long id);

  TopDisciplineHeaderEpoxyModelBuilder id(CharSequence key, CharSequence... otherKeys);

  /**
   * @param layoutRes Model layout resource ID
   */
  TopDisciplineHeaderEpoxyModelBuilder layout(int layoutRes);

  /**
   * Listener types are bound to the concrete model and its Holder, so a listener receives
   * TopDisciplineHeaderEpoxyModel_ rather than the builder.
   */
  TopDisciplineHeaderEpoxyModelBuilder onBind(
      OnModelBoundListener<TopDisciplineHeaderEpoxyModel_, TopDisciplineHeaderEpoxyModel.Holder> listener);

  TopDisciplineHeaderEpoxyModelBuilder onUnbind(
      OnModelUnboundListener<TopDisciplineHeaderEpoxyModel_, TopDisciplineHeaderEpoxyModel.Holder> listener);

  TopDisciplineHeaderEpoxyModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<TopDisciplineHeaderEpoxyModel_, TopDisciplineHeaderEpoxyModel.Holder> listener);

  TopDisciplineHeaderEpoxyModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<TopDisciplineHeaderEpoxyModel_, TopDisciplineHeaderEpoxyModel.Holder> listener);

  TopDisciplineHeaderEpoxyModelBuilder viewObject(TopDisciplineHeaderVO viewObject);

  /**
   * The callback takes an Integer and a String and returns Unit, so a Kotlin (Int, String) -> Unit
   * lambda fits it.
   */
  TopDisciplineHeaderEpoxyModelBuilder onMarketClicked(
      Function2<? super Integer, ? super String, Unit> onMarketClicked);

  /**
   * Recycled view pool given to the model; the implementing class counts it in equals and hashCode
   * only by whether it is set.
   */
  TopDisciplineHeaderEpoxyModelBuilder pool(RecyclerView.RecycledViewPool pool);

  TopDisciplineHeaderEpoxyModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
