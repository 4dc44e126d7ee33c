/*
 * Declares the chainable setters that configure a withdrawal deposit-required row: its id and
 * layout, span size, bind, unbind and visibility listeners, the DepositRequiredVO to show, and a
 * go-to-deposit click callback. Each setter returns the builder, so one expression can set several
 * of them.
 */
package com.meldalor.payments.ui.holder;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Builder interface for {@link WithdrawalDepositRequiredEpoxyModel_}
 */
public interface WithdrawalDepositRequiredEpoxyModelBuilder {
  /**
   * Each id overload sets the stable identity that Epoxy's diffing uses to match this row across
   * list updates.
   */
  WithdrawalDepositRequiredEpoxyModelBuilder id(long id);

  WithdrawalDepositRequiredEpoxyModelBuilder id(Number... ids);

  WithdrawalDepositRequiredEpoxyModelBuilder id(long id1, long id2);

  WithdrawalDepositRequiredEpoxyModelBuilder id(CharSequence key);

  WithdrawalDepositRequiredEpoxyModelBuilder id(CharSequence key1,
      CharSequence... keys);

  WithdrawalDepositRequiredEpoxyModelBuilder id(CharSequence key, long id);

  WithdrawalDepositRequiredEpoxyModelBuilder layout(int layoutRes);

  /**
   * The listener types are bound to the concrete model and its Holder, so callbacks receive both
   * without casts.
   */
  WithdrawalDepositRequiredEpoxyModelBuilder onBind(
      OnModelBoundListener<WithdrawalDepositRequiredEpoxyModel_, WithdrawalDepositRequiredEpoxyModel.Holder> onModelBoundListener);

  WithdrawalDepositRequiredEpoxyModelBuilder onUnbind(
      OnModelUnboundListener<WithdrawalDepositRequiredEpoxyModel_, WithdrawalDepositRequiredEpoxyModel.Holder> onModelUnboundListener);

  WithdrawalDepositRequiredEpoxyModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<WithdrawalDepositRequiredEpoxyModel_, WithdrawalDepositRequiredEpoxyModel.Holder> onModelVisibilityStateChangedListener);

  WithdrawalDepositRequiredEpoxyModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<WithdrawalDepositRequiredEpoxyModel_, WithdrawalDepositRequiredEpoxyModel.Holder> onModelVisibilityChangedListener);

  WithdrawalDepositRequiredEpoxyModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  WithdrawalDepositRequiredEpoxyModelBuilder viewObject(DepositRequiredVO viewObject);

  /**
   * Function1 taking a String and returning Unit lets a Kotlin lambda be passed here directly as
   * the click handler.
   */
  WithdrawalDepositRequiredEpoxyModelBuilder onGoToDepositClickListener(
      Function1<? super String, Unit> onGoToDepositClickListener);
}
