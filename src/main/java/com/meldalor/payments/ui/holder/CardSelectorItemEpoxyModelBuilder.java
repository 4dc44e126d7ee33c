/*
 * Declares the chainable setters used to configure a CardSelectorItemEpoxyModel_ for Epoxy lists.
 * Every method returns the builder so calls can be chained. The setters cover the item id, layout,
 * lifecycle and visibility listeners, span sizing, a click callback and the CardSelectorItemVO to
 * display.
 */
package com.meldalor.payments.ui.holder;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface CardSelectorItemEpoxyModelBuilder {
  /**
   * The id overloads all set the model's Epoxy id, which Epoxy uses to match models across list
   * updates. Each card needs a distinct, stable id.
   */
  CardSelectorItemEpoxyModelBuilder id(long id);

  CardSelectorItemEpoxyModelBuilder id(long id1, long id2);

  CardSelectorItemEpoxyModelBuilder id(CharSequence key);

  CardSelectorItemEpoxyModelBuilder id(CharSequence key, long id);

  CardSelectorItemEpoxyModelBuilder id(CharSequence key, CharSequence... otherKeys);

  CardSelectorItemEpoxyModelBuilder id(Number... ids);

  /**
   * Takes an Android layout resource id for the item view.
   */
  CardSelectorItemEpoxyModelBuilder layout(int layoutRes);

  CardSelectorItemEpoxyModelBuilder onBind(
      OnModelBoundListener<CardSelectorItemEpoxyModel_, CardSelectorItemEpoxyModel.Holder> listener);

  /**
   * The callback receives a String and returns Kotlin Unit, so it can be a Kotlin lambda taking
   * one String argument.
   */
  CardSelectorItemEpoxyModelBuilder onItemClickListener(
      Function1<? super String, Unit> onItemClickListener);

  CardSelectorItemEpoxyModelBuilder onUnbind(
      OnModelUnboundListener<CardSelectorItemEpoxyModel_, CardSelectorItemEpoxyModel.Holder> listener);

  CardSelectorItemEpoxyModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<CardSelectorItemEpoxyModel_, CardSelectorItemEpoxyModel.Holder> listener);

  CardSelectorItemEpoxyModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<CardSelectorItemEpoxyModel_, CardSelectorItemEpoxyModel.Holder> listener);

  /**
   * Lets a grid layout give this item a span size other than the default.
   */
  CardSelectorItemEpoxyModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * Supplies the view object whose data the card shows.
   */
  CardSelectorItemEpoxyModelBuilder viewObject(CardSelectorItemVO viewObject);
}
