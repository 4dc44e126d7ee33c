package com.meldalor.paymentsettings.ui.holder.cardwallet;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A Builder interface for generated Epoxy model {@link CardWalletNoticeEpoxyModel_}.
 * <p>
 * Use this interface instead of the concrete type when possible, and use the setter methods to set
 * model properties to ensure the proper validation and state is carried out.
 *
 */
public interface CardWalletNoticeEpoxyModelBuilder {
  /**
   * This model dispatches its binding events to callbacks here.
   */
  CardWalletNoticeEpoxyModelBuilder onBind(
      OnModelBoundListener<CardWalletNoticeEpoxyModel_, CardWalletNoticeEpoxyModel.Holder> listener);

  /**
   * This model dispatches its unbinding events to callbacks here.
   */
  CardWalletNoticeEpoxyModelBuilder onUnbind(
      OnModelUnboundListener<CardWalletNoticeEpoxyModel_, CardWalletNoticeEpoxyModel.Holder> listener);

  /**
   * This model dispatches its visibility events to callbacks here.
   */
  CardWalletNoticeEpoxyModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<CardWalletNoticeEpoxyModel_, CardWalletNoticeEpoxyModel.Holder> listener);

  /**
   * This model dispatches its visibility events to callbacks here.
   */
  CardWalletNoticeEpoxyModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<CardWalletNoticeEpoxyModel_, CardWalletNoticeEpoxyModel.Holder> listener);

  /**
   * Sets the data the notice displays. It should be set before the model is added to a controller.
   */
  CardWalletNoticeEpoxyModelBuilder viewObject(CardWalletNoticeVO viewObject);

  /**
   * Action invoked when editing is cancelled. Pass null to clear it.
   */
  CardWalletNoticeEpoxyModelBuilder onCancelEditing(Function0<Unit> onCancelEditing);

  /**
   * The id overloads set the stable identity the controller uses to match models between builds,
   * so every model in one build needs a distinct id.
   */
  CardWalletNoticeEpoxyModelBuilder id(long id);

  CardWalletNoticeEpoxyModelBuilder id(Number... ids);

  CardWalletNoticeEpoxyModelBuilder id(long key1, long key2);

  CardWalletNoticeEpoxyModelBuilder id(CharSequence key);

  CardWalletNoticeEpoxyModelBuilder id(CharSequence key1, CharSequence... otherKeys);

  CardWalletNoticeEpoxyModelBuilder id(CharSequence key, long id);

  /**
   * Overrides the default layout resource for this model.
   */
  CardWalletNoticeEpoxyModelBuilder layout(int layoutRes);

  /**
   * Sets the callback that determines the span size of this model.
   *
   * @param spanSizeOverride The callback to determine the span size.
   */
  CardWalletNoticeEpoxyModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
