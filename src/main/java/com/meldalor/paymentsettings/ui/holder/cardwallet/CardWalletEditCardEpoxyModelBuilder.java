/*
 * Declares the chained setters for the edit-card item model, mirroring the card item builder. It
 * has the same id, layout, span and listener setters, each returning the builder. It differs in
 * taking an EditCardVO view object and a single submit callback that receives three Strings, where
 * the card builder takes rename, remove and cancel callbacks.
 */
package com.meldalor.paymentsettings.ui.holder.cardwallet;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public interface CardWalletEditCardEpoxyModelBuilder {
  CardWalletEditCardEpoxyModelBuilder id(long p0);

  CardWalletEditCardEpoxyModelBuilder id(long p0, long p1);

  CardWalletEditCardEpoxyModelBuilder id(CharSequence p0);

  CardWalletEditCardEpoxyModelBuilder id(CharSequence p0, long p1);

  CardWalletEditCardEpoxyModelBuilder id(CharSequence p0, CharSequence... p1);

  CardWalletEditCardEpoxyModelBuilder id(Number... p0);

  CardWalletEditCardEpoxyModelBuilder layout(int p0);

  CardWalletEditCardEpoxyModelBuilder onBind(
      OnModelBoundListener<CardWalletEditCardEpoxyModel_, CardWalletEditCardEpoxyModel.Holder> p0);

  /**
   * The submit callback is a Kotlin function taking three String arguments and returning Unit, so
   * a three-parameter Kotlin lambda can be passed directly.
   */
  CardWalletEditCardEpoxyModelBuilder onSubmitClickListener(
      Function3<? super String, ? super String, ? super String, Unit> p0);

  CardWalletEditCardEpoxyModelBuilder onUnbind(
      OnModelUnboundListener<CardWalletEditCardEpoxyModel_, CardWalletEditCardEpoxyModel.Holder> p0);

  CardWalletEditCardEpoxyModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<CardWalletEditCardEpoxyModel_, CardWalletEditCardEpoxyModel.Holder> p0);

  CardWalletEditCardEpoxyModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<CardWalletEditCardEpoxyModel_, CardWalletEditCardEpoxyModel.Holder> p0);

  CardWalletEditCardEpoxyModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback p0);

  /**
   * Takes an EditCardVO, not the CardVO used by the card item builder.
   */
  CardWalletEditCardEpoxyModelBuilder viewObject(EditCardVO p0);
}
