package com.meldalor.payments.impl.fon.ui.holder;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Fluent setup for the add-card row model; every setter returns the builder so calls can be
 * chained before the model is added to a controller.
 */
public interface CardWalletAddActionEpoxyModelBuilder {

  /**
   * The view object takes part in equals and hashCode, so a changed value makes Epoxy treat the
   * row as changed and rebind it.
   */
  CardWalletAddActionEpoxyModelBuilder viewObject(CardWalletAddActionVO viewObject);

  /**
   * Only whether a listener is set affects equality; swapping one non-null lambda for another does
   * not trigger a rebind.
   */
  CardWalletAddActionEpoxyModelBuilder onAddActionClickListener(
      Function0<Unit> onAddActionClickListener);

  /**
   * Set a hook that will be called when this model is bound to a view.
   */
  CardWalletAddActionEpoxyModelBuilder onBind(
      OnModelBoundListener<CardWalletAddActionEpoxyModel_, CardWalletAddActionEpoxyModel.Holder> listener);

  /**
   * Set a hook that will be called when this model is unbound from a view.
   */
  CardWalletAddActionEpoxyModelBuilder onUnbind(
      OnModelUnboundListener<CardWalletAddActionEpoxyModel_, CardWalletAddActionEpoxyModel.Holder> listener);

  /**
   * Set a hook that will be called when this model's visibility state changes.
   *
   * @see #onVisibilityChanged(OnModelVisibilityChangedListener)
   */
  CardWalletAddActionEpoxyModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<CardWalletAddActionEpoxyModel_, CardWalletAddActionEpoxyModel.Holder> listener);

  /**
   * Set a hook that will be called when this model's visibility changes.
   *
   * @see #onVisibilityStateChanged(OnModelVisibilityStateChangedListener)
   */
  CardWalletAddActionEpoxyModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<CardWalletAddActionEpoxyModel_, CardWalletAddActionEpoxyModel.Holder> listener);

  /**
   * Lets a grid layout give this row a custom span count per position.
   */
  CardWalletAddActionEpoxyModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * Several id overloads exist; the row must get a stable id so diffing can match it across
   * rebuilds.
   */
  CardWalletAddActionEpoxyModelBuilder id(long id);

  CardWalletAddActionEpoxyModelBuilder id(long id1, long id2);

  CardWalletAddActionEpoxyModelBuilder id(CharSequence key);

  CardWalletAddActionEpoxyModelBuilder id(CharSequence key, long id);

  CardWalletAddActionEpoxyModelBuilder id(CharSequence key, CharSequence... otherKeys);

  CardWalletAddActionEpoxyModelBuilder id(Number... ids);

  /**
   * Overrides the default layout resource for this model.
   */
  CardWalletAddActionEpoxyModelBuilder layout(int layoutRes);
}
