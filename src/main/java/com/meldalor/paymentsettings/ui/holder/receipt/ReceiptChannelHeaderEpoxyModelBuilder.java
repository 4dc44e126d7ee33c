/*
 * Declares the chained setters for the receipt channel header model, each returning the builder so
 * that calls can be chained. The listener types are tied to ReceiptChannelHeaderEpoxyModel_ and
 * its Holder, so a callback receives the concrete header model.
 */
package com.meldalor.paymentsettings.ui.holder.receipt;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface ReceiptChannelHeaderEpoxyModelBuilder {
  /**
   * These id overloads give several ways to form the id that matches a header model across
   * rebuilds.
   */
  ReceiptChannelHeaderEpoxyModelBuilder id(long id);

  ReceiptChannelHeaderEpoxyModelBuilder id(long id, long id2);

  ReceiptChannelHeaderEpoxyModelBuilder id(CharSequence key);

  ReceiptChannelHeaderEpoxyModelBuilder id(CharSequence key, long id);

  ReceiptChannelHeaderEpoxyModelBuilder id(CharSequence key, CharSequence... keys);

  ReceiptChannelHeaderEpoxyModelBuilder id(Number... ids);

  ReceiptChannelHeaderEpoxyModelBuilder layout(int layoutRes);

  /**
   * This sets the data the header displays.
   */
  ReceiptChannelHeaderEpoxyModelBuilder viewObject(ReceiptChannelHeaderVO viewObject);

  ReceiptChannelHeaderEpoxyModelBuilder onBind(
      OnModelBoundListener<ReceiptChannelHeaderEpoxyModel_, ReceiptChannelHeaderEpoxyModel.Holder> listener);

  ReceiptChannelHeaderEpoxyModelBuilder onUnbind(
      OnModelUnboundListener<ReceiptChannelHeaderEpoxyModel_, ReceiptChannelHeaderEpoxyModel.Holder> listener);

  ReceiptChannelHeaderEpoxyModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ReceiptChannelHeaderEpoxyModel_, ReceiptChannelHeaderEpoxyModel.Holder> listener);

  ReceiptChannelHeaderEpoxyModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ReceiptChannelHeaderEpoxyModel_, ReceiptChannelHeaderEpoxyModel.Holder> listener);

  /**
   * This callback replaces the model's span size in grid layouts.
   */
  ReceiptChannelHeaderEpoxyModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
