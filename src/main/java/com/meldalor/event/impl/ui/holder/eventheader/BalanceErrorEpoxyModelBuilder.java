package com.meldalor.event.impl.ui.holder.eventheader;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.event.commons.ui.vo.eventheader.BalanceErrorVO;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A builder interface to generate an epoxy model from {@link BalanceErrorEpoxyModel }
 */
public interface BalanceErrorEpoxyModelBuilder {
  /**
   * Sets the field {@link BalanceErrorEpoxyModel#viewObject}
   *
   * @return this builder to support chaining methods
   */
  BalanceErrorEpoxyModelBuilder viewObject(BalanceErrorVO viewObject);

  /**
   * Sets the field {@link BalanceErrorEpoxyModel#onOpenDepositClickListener}
   *
   * @return this builder to support chaining methods
   */
  BalanceErrorEpoxyModelBuilder onOpenDepositClickListener(
      Function0<Unit> onOpenDepositClickListener);

  /**
   * Identifies the model by a single long id; a model's id decides whether Epoxy treats it as the
   * same row across rebuilds, so each model in one controller needs a distinct id.
   */
  BalanceErrorEpoxyModelBuilder id(long id);

  /**
   * Combines two longs into one id, for rows keyed by a pair of values such as an event and a
   * sub-item.
   */
  BalanceErrorEpoxyModelBuilder id(long id1, long id2);

  /**
   * Uses a string key for the id; the key is reduced to a long inside Epoxy, so two different keys
   * can in rare cases collide.
   */
  BalanceErrorEpoxyModelBuilder id(CharSequence key);

  /**
   * Builds the id from several string keys taken together, so the order of the keys matters.
   */
  BalanceErrorEpoxyModelBuilder id(CharSequence key, CharSequence... otherKeys);

  /**
   * Mixes a string key with a long, which lets numbered rows of different kinds share a single
   * controller without clashing.
   */
  BalanceErrorEpoxyModelBuilder id(CharSequence key, long id);

  /**
   * Builds the id from any number of numbers; an empty or null array still yields an id, so
   * callers should pass at least one value.
   */
  BalanceErrorEpoxyModelBuilder id(Number... ids);

  /**
   * Sets the listener for the Bind lifecycle event.
   *
   * @param onModelBoundListener The callback to run when the event occurs
   * @return this builder to support chaining methods
   */
  BalanceErrorEpoxyModelBuilder onBind(
      OnModelBoundListener<BalanceErrorEpoxyModel_, BalanceErrorEpoxyModel.Holder> onModelBoundListener);

  /**
   * Sets the listener for the Unbind lifecycle event.
   *
   * @param onModelUnboundListener The callback to run when the event occurs
   * @return this builder to support chaining methods
   */
  BalanceErrorEpoxyModelBuilder onUnbind(
      OnModelUnboundListener<BalanceErrorEpoxyModel_, BalanceErrorEpoxyModel.Holder> onModelUnboundListener);

  /**
   * Sets the listener for the VisibilityStateChanged lifecycle event.
   *
   * @param onModelVisibilityStateChangedListener The callback to run when the event occurs
   * @return this builder to support chaining methods
   */
  BalanceErrorEpoxyModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<BalanceErrorEpoxyModel_, BalanceErrorEpoxyModel.Holder> onModelVisibilityStateChangedListener);

  /**
   * Sets the listener for the VisibilityChanged lifecycle event.
   *
   * @param onModelVisibilityChangedListener The callback to run when the event occurs
   * @return this builder to support chaining methods
   */
  BalanceErrorEpoxyModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<BalanceErrorEpoxyModel_, BalanceErrorEpoxyModel.Holder> onModelVisibilityChangedListener);

  /**
   * @param layoutRes Model layout resource
   * @return this builder to support chaining methods
   */
  BalanceErrorEpoxyModelBuilder layout(int layoutRes);

  /**
   * @param spanSizeOverride A SpanSizeOverrideCallback to use for the built model
   * @return this builder to support chaining methods
   */
  BalanceErrorEpoxyModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
