/*
 * Declares the chainable setter contract for the edit-card model: ids, layout, four lifecycle
 * listeners, an EditCardVO view object, a submit callback and a span-size override. Every method
 * returns the builder, so a caller can configure a model in one expression. The listener types are
 * parameterised on CardWalletEditCardEpoxyModel_ and its Holder, so callbacks receive the concrete
 * model.
 */
package com.meldalor.paymentsettings.impl.fon.ui.holder.cardwallet;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * A builder interface to generate {@link CardWalletEditCardEpoxyModel_} instances.
 */
public interface CardWalletEditCardEpoxyModelBuilder {
  /**
   * The id overloads accept one or more longs, numbers or strings as the model's identity, and
   * each returns the builder for further chaining.
   */
  CardWalletEditCardEpoxyModelBuilder id(long id);

  CardWalletEditCardEpoxyModelBuilder id(long id1, long id2);

  CardWalletEditCardEpoxyModelBuilder id(CharSequence key);

  CardWalletEditCardEpoxyModelBuilder id(CharSequence key, long id);

  CardWalletEditCardEpoxyModelBuilder id(CharSequence key,
      CharSequence... otherKeys);

  CardWalletEditCardEpoxyModelBuilder id(Number... ids);

  /**
   * @param layoutRes The layout resource ID.
   */
  CardWalletEditCardEpoxyModelBuilder layout(int layoutRes);

  /**
   * Each listener setter takes a listener typed to the concrete model and its Holder, so the
   * callback can read the model's fields without a cast.
   */
  CardWalletEditCardEpoxyModelBuilder onBind(
      OnModelBoundListener<CardWalletEditCardEpoxyModel_, CardWalletEditCardEpoxyModel.Holder> onModelBound);

  CardWalletEditCardEpoxyModelBuilder onUnbind(
      OnModelUnboundListener<CardWalletEditCardEpoxyModel_, CardWalletEditCardEpoxyModel.Holder> onModelUnbound);

  CardWalletEditCardEpoxyModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<CardWalletEditCardEpoxyModel_, CardWalletEditCardEpoxyModel.Holder> onModelVisibilityStateChanged);

  CardWalletEditCardEpoxyModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<CardWalletEditCardEpoxyModel_, CardWalletEditCardEpoxyModel.Holder> onModelVisibilityChanged);

  /**
   * @param viewObject is a view object to show inside item
   */
  CardWalletEditCardEpoxyModelBuilder viewObject(EditCardVO viewObject);

  /**
   * The submit callback takes three String arguments and returns Unit, so a Kotlin lambda with
   * three parameters fits it directly.
   */
  CardWalletEditCardEpoxyModelBuilder onSubmitClickListener(
      Function3<? super String, ? super String, ? super String, Unit> onSubmitClickListener);

  /**
   * Set a custom span size callback to control how many spans this model takes up.
   */
  CardWalletEditCardEpoxyModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
