/*
 * Declares the chainable configuration calls for an operation row model: listeners for bind,
 * unbind and visibility events, the operation to show, a click callback, the id, layout and span
 * sizing, each returning the builder so calls can be strung together.
 */
package com.meldalor.operations.ui.holder;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface OperationEpoxyModelBuilder {

  OperationEpoxyModelBuilder onBind(
      OnModelBoundListener<OperationEpoxyModel_, OperationHolder> listener);

  OperationEpoxyModelBuilder onUnbind(
      OnModelUnboundListener<OperationEpoxyModel_, OperationHolder> listener);

  OperationEpoxyModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<OperationEpoxyModel_, OperationHolder> listener);

  OperationEpoxyModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<OperationEpoxyModel_, OperationHolder> listener);

  OperationEpoxyModelBuilder viewObject(ProfileItemVO.BaseOperationVO.OperationVO viewObject);

  /**
   * The callback takes any BaseOperationVO, a wider type than the OperationVO passed to
   * viewObject, so a handler written for the base type fits here.
   */
  OperationEpoxyModelBuilder onClickListener(
      Function1<? super ProfileItemVO.BaseOperationVO, Unit> onClickListener);

  OperationEpoxyModelBuilder id(long id);

  OperationEpoxyModelBuilder id(long id1, long id2);

  OperationEpoxyModelBuilder id(CharSequence key);

  OperationEpoxyModelBuilder id(CharSequence key1, long id1);

  OperationEpoxyModelBuilder id(CharSequence key1, CharSequence... otherKeys);

  /**
   * Every id overload returns the builder, so an id can be set at any point in a chain.
   */
  OperationEpoxyModelBuilder id(Number... ids);

  OperationEpoxyModelBuilder layout(int res);

  OperationEpoxyModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback override);
}
