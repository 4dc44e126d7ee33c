/*
 * Declares the chained setters for an Epoxy list model of the tablet autobet insufficient-balance
 * item. Each call returns the builder, so the id, layout, span size, bind, unbind and visibility
 * listeners, view object and deposit action can be set in one chain. The listener generics fix
 * callbacks to this concrete model and its Holder.
 */
package com.meldalor.superexpress.tablet.ui.holder.autobet;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Builder to simplify setting all the properties of the generated TabletAutobetInsufficientBalanceViewModel
 */
public interface TabletAutobetInsufficientBalanceViewModelBuilder {
  TabletAutobetInsufficientBalanceViewModelBuilder id(long id);

  TabletAutobetInsufficientBalanceViewModelBuilder id(long id1, long id2);

  TabletAutobetInsufficientBalanceViewModelBuilder id(CharSequence id);

  TabletAutobetInsufficientBalanceViewModelBuilder id(CharSequence id1, long id2);

  TabletAutobetInsufficientBalanceViewModelBuilder id(CharSequence id1,
      CharSequence... idN);

  TabletAutobetInsufficientBalanceViewModelBuilder id(Number... ids);

  TabletAutobetInsufficientBalanceViewModelBuilder layout(int layoutRes);

  /**
   * The callback overrides how many grid columns the model spans when the list uses a grid layout
   * manager.
   */
  TabletAutobetInsufficientBalanceViewModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  TabletAutobetInsufficientBalanceViewModelBuilder onBind(
      OnModelBoundListener<TabletAutobetInsufficientBalanceViewModel_, TabletAutobetInsufficientBalanceViewModel.Holder> onModelBound);

  TabletAutobetInsufficientBalanceViewModelBuilder onUnbind(
      OnModelUnboundListener<TabletAutobetInsufficientBalanceViewModel_, TabletAutobetInsufficientBalanceViewModel.Holder> onModelUnbound);

  TabletAutobetInsufficientBalanceViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<TabletAutobetInsufficientBalanceViewModel_, TabletAutobetInsufficientBalanceViewModel.Holder> onModelVisibilityChanged);

  /**
   * This listener gets discrete visibility states, such as becoming visible or fully visible.
   * onVisibilityChanged instead reports visible percentages and pixel sizes.
   */
  TabletAutobetInsufficientBalanceViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<TabletAutobetInsufficientBalanceViewModel_, TabletAutobetInsufficientBalanceViewModel.Holder> onModelVisibilityStateChanged);

  TabletAutobetInsufficientBalanceViewModelBuilder viewObject(
      TabletAutobetInsufficientBalanceVO viewObject);

  /**
   * Function0 is a Kotlin lambda with no arguments whose Unit result carries nothing, so the
   * deposit action gets no data from the model.
   */
  TabletAutobetInsufficientBalanceViewModelBuilder onDepositClick(
      Function0<Unit> onDepositClick);
}
