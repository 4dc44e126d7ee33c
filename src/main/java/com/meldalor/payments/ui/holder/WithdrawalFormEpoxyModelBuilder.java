/*
 * Declares the chainable setters that configure a WithdrawalFormEpoxyModel_: its id and layout,
 * the WithdrawalFormVO data, the form controller and bind callback, and optional lifecycle and
 * visibility listeners. Every method returns the builder type, so a caller can configure a model
 * in one chained expression.
 */
package com.meldalor.payments.ui.holder;

import androidx.lifecycle.LiveData;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.payments.ui.util.IFormController;
import com.meldalor.payments.ui.widget.IFormWidget;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * A builder interface to generate {@link com.meldalor.payments.ui.holder.WithdrawalFormEpoxyModel_} instances.
 */
public interface WithdrawalFormEpoxyModelBuilder {

  /**
   * Six id overloads let a caller key the model by numbers, text or a mix of both.
   */
  WithdrawalFormEpoxyModelBuilder id(long id);

  WithdrawalFormEpoxyModelBuilder id(long id1, long id2);

  WithdrawalFormEpoxyModelBuilder id(CharSequence key);

  WithdrawalFormEpoxyModelBuilder id(CharSequence key1, CharSequence... key2s);

  WithdrawalFormEpoxyModelBuilder id(CharSequence key, long id);

  WithdrawalFormEpoxyModelBuilder id(Number... ids);

  WithdrawalFormEpoxyModelBuilder layout(int layoutRes);

  WithdrawalFormEpoxyModelBuilder viewObject(WithdrawalFormVO viewObject);

  /**
   * The controller is typed to WithdrawalFormVO, which is the same type the viewObject setter
   * takes.
   */
  WithdrawalFormEpoxyModelBuilder formController(IFormController<WithdrawalFormVO> formController);

  /**
   * The callback receives, in order, a form widget, the form controller and a LiveData of Boolean.
   * It returns Unit, so only its side effects matter.
   */
  WithdrawalFormEpoxyModelBuilder bindCallback(
      Function3<? super IFormWidget, ? super IFormController<WithdrawalFormVO>, ? super LiveData<Boolean>, Unit> bindCallback);

  WithdrawalFormEpoxyModelBuilder onBind(
      OnModelBoundListener<WithdrawalFormEpoxyModel_, WithdrawalFormEpoxyModel.Holder> onModelBoundListener);

  WithdrawalFormEpoxyModelBuilder onUnbind(
      OnModelUnboundListener<WithdrawalFormEpoxyModel_, WithdrawalFormEpoxyModel.Holder> onModelUnboundListener);

  WithdrawalFormEpoxyModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<WithdrawalFormEpoxyModel_, WithdrawalFormEpoxyModel.Holder> onModelVisibilityStateChangedListener);

  WithdrawalFormEpoxyModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<WithdrawalFormEpoxyModel_, WithdrawalFormEpoxyModel.Holder> onModelVisibilityChangedListener);

  /**
   * Lets the row pick its own span when shown in a grid instead of the default span.
   */
  WithdrawalFormEpoxyModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
