/*
 * Declares the chainable setters for building a deposit form row model, where every method returns
 * the builder so calls can be strung together. The id, layout, listener and span overloads mirror
 * those of an Epoxy model, while viewObject, bindCallback and formController carry the form's data
 * and behaviour.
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

public interface DepositFormEpoxyModelBuilder {
  DepositFormEpoxyModelBuilder id(long id);

  DepositFormEpoxyModelBuilder id(long id1, long id2);

  DepositFormEpoxyModelBuilder id(CharSequence key);

  DepositFormEpoxyModelBuilder id(CharSequence key1, long id2);

  DepositFormEpoxyModelBuilder id(CharSequence key, CharSequence... otherKeys);

  DepositFormEpoxyModelBuilder id(Number... ids);

  DepositFormEpoxyModelBuilder layout(int layoutRes);

  DepositFormEpoxyModelBuilder viewObject(DepositFormVO viewObject);

  /**
   * The callback takes three arguments, the form widget, a form controller typed to DepositFormVO
   * and a LiveData of Boolean, and returns Unit.
   */
  DepositFormEpoxyModelBuilder bindCallback(
      Function3<? super IFormWidget, ? super IFormController<DepositFormVO>, ? super LiveData<Boolean>, Unit> bindCallback);

  /**
   * Typed to DepositFormVO, the same type bindCallback receives as its second argument.
   */
  DepositFormEpoxyModelBuilder formController(IFormController<DepositFormVO> formController);

  /**
   * The listener types name DepositFormEpoxyModel_ and its Holder, so callbacks receive that
   * concrete model.
   */
  DepositFormEpoxyModelBuilder onBind(OnModelBoundListener<DepositFormEpoxyModel_, DepositFormEpoxyModel.Holder> listener);

  DepositFormEpoxyModelBuilder onUnbind(OnModelUnboundListener<DepositFormEpoxyModel_, DepositFormEpoxyModel.Holder> listener);

  DepositFormEpoxyModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<DepositFormEpoxyModel_, DepositFormEpoxyModel.Holder> listener);

  DepositFormEpoxyModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<DepositFormEpoxyModel_, DepositFormEpoxyModel.Holder> listener);

  DepositFormEpoxyModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
