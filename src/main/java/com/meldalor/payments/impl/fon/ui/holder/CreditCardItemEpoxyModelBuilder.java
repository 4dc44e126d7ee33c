package com.meldalor.payments.impl.fon.ui.holder;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function6;

/**
 * Fluent setup for a saved credit card row; all card actions are passed in as callbacks keyed by a
 * String argument.
 */
public interface CreditCardItemEpoxyModelBuilder {

  /**
   * The String argument is passed to the caller's delete action; returns this builder for
   * chaining.
   */
  CreditCardItemEpoxyModelBuilder deleteCardCallback(
      Function1<? super String, Unit> deleteCardCallback);

  CreditCardItemEpoxyModelBuilder cancelEditCallback(
      Function1<? super String, Unit> cancelEditCallback);

  /**
   * Takes three String values, two Integer values and a Boolean, in that order; changing the order
   * here must match the caller's lambda.
   */
  CreditCardItemEpoxyModelBuilder saveCardCallback(
      Function6<? super String, ? super String, ? super String, ? super Integer, ? super Integer, ? super Boolean, Unit> saveCardCallback);

  /**
   * Invoked with a String argument when this card is chosen.
   */
  CreditCardItemEpoxyModelBuilder chooseCardCallback(
      Function1<? super String, Unit> chooseCardCallback);

  CreditCardItemEpoxyModelBuilder editCardCallback(
      Function1<? super String, Unit> editCardCallback);

  /**
   * The view object holds the data the row shows and is the value that drives diffing.
   */
  CreditCardItemEpoxyModelBuilder viewObject(CreditCardWidgetVO viewObject);

  /**
   * Set a hook that will be called when this model is bound to a view.
   */
  CreditCardItemEpoxyModelBuilder onBind(
      OnModelBoundListener<CreditCardItemEpoxyModel_, CreditCardItemEpoxyModel.Holder> listener);

  /**
   * Set a hook that will be called when this model is unbound from a view.
   */
  CreditCardItemEpoxyModelBuilder onUnbind(
      OnModelUnboundListener<CreditCardItemEpoxyModel_, CreditCardItemEpoxyModel.Holder> listener);

  /**
   * Set a hook that will be called when this model's visibility state changes.
   *
   * @see #onVisibilityChanged(OnModelVisibilityChangedListener)
   */
  CreditCardItemEpoxyModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<CreditCardItemEpoxyModel_, CreditCardItemEpoxyModel.Holder> listener);

  /**
   * Set a hook that will be called when this model's visibility changes.
   *
   * @see #onVisibilityStateChanged(OnModelVisibilityStateChangedListener)
   */
  CreditCardItemEpoxyModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<CreditCardItemEpoxyModel_, CreditCardItemEpoxyModel.Holder> listener);

  /**
   * Lets a grid layout give this row a custom span count.
   */
  CreditCardItemEpoxyModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * A stable id is needed so diffing keeps the same row across rebuilds.
   */
  CreditCardItemEpoxyModelBuilder id(long id);

  CreditCardItemEpoxyModelBuilder id(long id1, long id2);

  CreditCardItemEpoxyModelBuilder id(CharSequence key);

  CreditCardItemEpoxyModelBuilder id(CharSequence key, long id);

  CreditCardItemEpoxyModelBuilder id(CharSequence key, CharSequence... otherKeys);

  CreditCardItemEpoxyModelBuilder id(Number... ids);

  /**
   * Overrides the default layout resource for this row.
   */
  CreditCardItemEpoxyModelBuilder layout(int layoutRes);
}
