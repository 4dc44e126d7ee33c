package com.meldalor.operations.ui.holder;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface to generate {@link com.meldalor.operations.ui.holder.AtomicOperationEpoxyModel_} instances.
 */
public interface AtomicOperationEpoxyModelBuilder {
  /**
   * @param id The epoxy models id.
   */
  AtomicOperationEpoxyModelBuilder id(long id);

  /**
   * @param id1 The first part of the epoxy models id.
   * @param id2 The second part of the epoxy models id.
   */
  AtomicOperationEpoxyModelBuilder id(long id1, long id2);

  /**
   * @param id The epoxy models id.
   */
  AtomicOperationEpoxyModelBuilder id(CharSequence id);

  /**
   * @param id1 The first part of the epoxy models id.
   * @param id2 The second part of the epoxy models id.
   */
  AtomicOperationEpoxyModelBuilder id(CharSequence id1, long id2);

  /**
   * @param id1 The first part of the epoxy models id.
   * @param ids The other parts of the epoxy models id.
   */
  AtomicOperationEpoxyModelBuilder id(CharSequence id1, CharSequence... ids);

  /**
   * @param ids The epoxy models id.
   */
  AtomicOperationEpoxyModelBuilder id(Number... ids);

  /**
   * @param layoutRes The epoxy models layout resource.
   */
  AtomicOperationEpoxyModelBuilder layout(int layoutRes);

  /**
   * Listener runs after the holder is bound; setting it counts as a model change, so it must
   * happen before the model is added.
   */
  AtomicOperationEpoxyModelBuilder onBind(
      OnModelBoundListener<AtomicOperationEpoxyModel_, OperationHolder> listener);

  AtomicOperationEpoxyModelBuilder onUnbind(
      OnModelUnboundListener<AtomicOperationEpoxyModel_, OperationHolder> listener);

  AtomicOperationEpoxyModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<AtomicOperationEpoxyModel_, OperationHolder> listener);

  AtomicOperationEpoxyModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<AtomicOperationEpoxyModel_, OperationHolder> listener);

  /**
   * Callback that lets the model choose its own span size in a grid layout.
   */
  AtomicOperationEpoxyModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * Data this row renders; it takes part in equality, so changing it makes the model diff as
   * changed.
   */
  AtomicOperationEpoxyModelBuilder viewObject(
      ProfileItemVO.AtomicOperationVO viewObject);

}
