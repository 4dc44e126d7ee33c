/*
 * Declares the chained setters for the card item model, which CardWalletCardEpoxyModel_
 * implements, so calling code in an EpoxyController can set the id, layout, view object and
 * callbacks in one expression. Each setter returns the builder itself, and the Kotlin function
 * types let the callbacks be passed as Kotlin lambdas.
 */
package com.meldalor.paymentsettings.ui.holder.cardwallet;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public interface CardWalletCardEpoxyModelBuilder {
  CardWalletCardEpoxyModelBuilder id(long p0);

  CardWalletCardEpoxyModelBuilder id(long p0, long p1);

  CardWalletCardEpoxyModelBuilder id(CharSequence p0);

  CardWalletCardEpoxyModelBuilder id(CharSequence p0, long p1);

  /**
   * The vararg id overloads build one id from several keys, which keeps ids distinct when items
   * from different sources share a list.
   */
  CardWalletCardEpoxyModelBuilder id(CharSequence p0, CharSequence... p1);

  CardWalletCardEpoxyModelBuilder id(Number... p0);

  CardWalletCardEpoxyModelBuilder layout(int p0);

  CardWalletCardEpoxyModelBuilder onBind(
      OnModelBoundListener<CardWalletCardEpoxyModel_, CardWalletCardEpoxyModel.Holder> p0);

  /**
   * The cancel callback takes no argument, while the rename and remove callbacks each receive a
   * String.
   */
  CardWalletCardEpoxyModelBuilder onCancelEditing(Function0<Unit> p0);

  CardWalletCardEpoxyModelBuilder onRemoveClickListener(Function1<? super String, Unit> p0);

  CardWalletCardEpoxyModelBuilder onRenameClickListener(Function1<? super String, Unit> p0);

  CardWalletCardEpoxyModelBuilder onUnbind(
      OnModelUnboundListener<CardWalletCardEpoxyModel_, CardWalletCardEpoxyModel.Holder> p0);

  CardWalletCardEpoxyModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<CardWalletCardEpoxyModel_, CardWalletCardEpoxyModel.Holder> p0);

  CardWalletCardEpoxyModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<CardWalletCardEpoxyModel_, CardWalletCardEpoxyModel.Holder> p0);

  CardWalletCardEpoxyModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback p0);

  /**
   * Of the fields set here, only this view object is compared by value in the model's equals and
   * hashCode.
   */
  CardWalletCardEpoxyModelBuilder viewObject(CardVO p0);
}
