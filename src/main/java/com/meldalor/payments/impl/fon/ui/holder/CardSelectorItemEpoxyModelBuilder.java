/*
 * Declares the chaining setters through which a caller configures a card selector item model
 * before adding it to a controller. Every method returns the builder so calls can chain.
 * CardSelectorItemEpoxyModel_ implements it and narrows each return type to itself.
 */
package com.meldalor.payments.impl.fon.ui.holder;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Generated file. Do not modify! */
public interface CardSelectorItemEpoxyModelBuilder {
  CardSelectorItemEpoxyModelBuilder id(long id);

  CardSelectorItemEpoxyModelBuilder id(Number... ids);

  CardSelectorItemEpoxyModelBuilder id(long id1, long id2);

  CardSelectorItemEpoxyModelBuilder id(CharSequence key);

  CardSelectorItemEpoxyModelBuilder id(CharSequence key, CharSequence... otherKeys);

  CardSelectorItemEpoxyModelBuilder id(CharSequence key, long id);

  CardSelectorItemEpoxyModelBuilder layout(int layoutRes);

  CardSelectorItemEpoxyModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * The listener types are tied to the concrete model and its Holder, so a callback receives the
   * implementing model class rather than this interface.
   */
  CardSelectorItemEpoxyModelBuilder onBind(
      OnModelBoundListener<CardSelectorItemEpoxyModel_, CardSelectorItemEpoxyModel.Holder> onModelBound);

  CardSelectorItemEpoxyModelBuilder onUnbind(
      OnModelUnboundListener<CardSelectorItemEpoxyModel_, CardSelectorItemEpoxyModel.Holder> onModelUnbound);

  CardSelectorItemEpoxyModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<CardSelectorItemEpoxyModel_, CardSelectorItemEpoxyModel.Holder> onModelVisibilityStateChanged);

  CardSelectorItemEpoxyModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<CardSelectorItemEpoxyModel_, CardSelectorItemEpoxyModel.Holder> onModelVisibilityChanged);

  CardSelectorItemEpoxyModelBuilder viewObject(CardSelectorItemVO viewObject);

  /**
   * The implementing model counts only whether this callback is set when comparing itself with
   * another model, not which function it is.
   */
  CardSelectorItemEpoxyModelBuilder onItemClickListener(
      Function1<? super String, Unit> onItemClickListener);
}
