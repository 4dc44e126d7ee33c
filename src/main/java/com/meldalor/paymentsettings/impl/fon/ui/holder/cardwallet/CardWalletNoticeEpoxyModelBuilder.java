/*
 * Declares the chained setters for the card wallet notice list item: ids, layout, lifecycle
 * listeners, a notice view object, a cancel-editing callback and span size. Each method returns
 * the builder, so calls can be chained in any order.
 */
package com.meldalor.paymentsettings.impl.fon.ui.holder.cardwallet;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface CardWalletNoticeEpoxyModelBuilder {

  /**
   * The id overloads accept numbers, strings or mixes of both as the item's identity.
   */
  CardWalletNoticeEpoxyModelBuilder id(long id);

  CardWalletNoticeEpoxyModelBuilder id(long id1, long id2);

  CardWalletNoticeEpoxyModelBuilder id(CharSequence key);

  CardWalletNoticeEpoxyModelBuilder id(CharSequence key, long id);

  CardWalletNoticeEpoxyModelBuilder id(CharSequence key, CharSequence... otherKeys);

  CardWalletNoticeEpoxyModelBuilder id(Number... ids);

  CardWalletNoticeEpoxyModelBuilder layout(int layoutRes);

  /**
   * The listener types are tied to CardWalletNoticeEpoxyModel_ and its Holder, so callbacks
   * receive that concrete model and holder.
   */
  CardWalletNoticeEpoxyModelBuilder onBind(
      OnModelBoundListener<CardWalletNoticeEpoxyModel_, CardWalletNoticeEpoxyModel.Holder> listener);

  CardWalletNoticeEpoxyModelBuilder onUnbind(
      OnModelUnboundListener<CardWalletNoticeEpoxyModel_, CardWalletNoticeEpoxyModel.Holder> listener);

  CardWalletNoticeEpoxyModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<CardWalletNoticeEpoxyModel_, CardWalletNoticeEpoxyModel.Holder> listener);

  CardWalletNoticeEpoxyModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<CardWalletNoticeEpoxyModel_, CardWalletNoticeEpoxyModel.Holder> listener);

  /**
   * The view object holds the notice's display data.
   */
  CardWalletNoticeEpoxyModelBuilder viewObject(CardWalletNoticeVO viewObject);

  /**
   * The callback takes no arguments and returns Unit.
   */
  CardWalletNoticeEpoxyModelBuilder onCancelEditing(Function0<Unit> onCancelEditing);

  CardWalletNoticeEpoxyModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
