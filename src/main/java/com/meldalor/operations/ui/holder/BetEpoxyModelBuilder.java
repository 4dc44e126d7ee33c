package com.meldalor.operations.ui.holder;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A builder interface to generate {@link com.meldalor.operations.ui.holder.BetEpoxyModel_} instances.
 */
public interface BetEpoxyModelBuilder {
  /**
   * @param id The epoxy models id.
   */
  BetEpoxyModelBuilder id(long id);

  /**
   * @param id1 The first part of the epoxy models id.
   * @param id2 The second part of the epoxy models id.
   */
  BetEpoxyModelBuilder id(long id1, long id2);

  /**
   * @param id The epoxy models id.
   */
  BetEpoxyModelBuilder id(CharSequence id);

  /**
   * @param id1 The first part of the epoxy models id.
   * @param id2 The second part of the epoxy models id.
   */
  BetEpoxyModelBuilder id(CharSequence id1, long id2);

  /**
   * @param id1 The first part of the epoxy models id.
   * @param ids The other parts of the epoxy models id.
   */
  BetEpoxyModelBuilder id(CharSequence id1, CharSequence... ids);

  /**
   * @param ids The epoxy models id.
   */
  BetEpoxyModelBuilder id(Number... ids);

  /**
   * @param layoutRes The epoxy models layout resource.
   */
  BetEpoxyModelBuilder layout(int layoutRes);

  /**
   * Listener called after the holder is bound; it must be set before the model is added to a
   * controller.
   */
  BetEpoxyModelBuilder onBind(
      OnModelBoundListener<BetEpoxyModel_, OperationHolder> listener);

  BetEpoxyModelBuilder onUnbind(
      OnModelUnboundListener<BetEpoxyModel_, OperationHolder> listener);

  /**
   * Gets visible height and width as fractions and pixel sizes while the row scrolls.
   */
  BetEpoxyModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<BetEpoxyModel_, OperationHolder> listener);

  BetEpoxyModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<BetEpoxyModel_, OperationHolder> listener);

  BetEpoxyModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * Bet data rendered by this row; changing it makes the diff treat the row as changed.
   */
  BetEpoxyModelBuilder viewObject(
      ProfileItemVO.BaseOperationVO.BetVO viewObject);

  /**
   * Called with the clicked operation; the parameter accepts any base operation, not only bets.
   */
  BetEpoxyModelBuilder onClickListener(
      Function1<? super ProfileItemVO.BaseOperationVO, Unit> onClickListener);

}
