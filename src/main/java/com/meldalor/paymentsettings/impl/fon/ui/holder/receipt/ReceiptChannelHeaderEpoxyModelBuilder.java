package com.meldalor.paymentsettings.impl.fon.ui.holder.receipt;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface to generate {@link ReceiptChannelHeaderEpoxyModel}, as Epoxy's processor makes it.
 */
public interface ReceiptChannelHeaderEpoxyModelBuilder {
  ReceiptChannelHeaderEpoxyModelBuilder onBind(OnModelBoundListener<ReceiptChannelHeaderEpoxyModel_, ReceiptChannelHeaderEpoxyModel.Holder> listener);

  ReceiptChannelHeaderEpoxyModelBuilder onUnbind(OnModelUnboundListener<ReceiptChannelHeaderEpoxyModel_, ReceiptChannelHeaderEpoxyModel.Holder> listener);

  ReceiptChannelHeaderEpoxyModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<ReceiptChannelHeaderEpoxyModel_, ReceiptChannelHeaderEpoxyModel.Holder> listener);

  ReceiptChannelHeaderEpoxyModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<ReceiptChannelHeaderEpoxyModel_, ReceiptChannelHeaderEpoxyModel.Holder> listener);

  ReceiptChannelHeaderEpoxyModelBuilder viewObject(ReceiptChannelHeaderVO viewObject);

  ReceiptChannelHeaderEpoxyModelBuilder id(long id);

  ReceiptChannelHeaderEpoxyModelBuilder id(Number... ids);

  ReceiptChannelHeaderEpoxyModelBuilder id(long id1, long id2);

  ReceiptChannelHeaderEpoxyModelBuilder id(CharSequence key);

  ReceiptChannelHeaderEpoxyModelBuilder id(CharSequence key, CharSequence... otherKeys);

  ReceiptChannelHeaderEpoxyModelBuilder id(CharSequence key, long id);

  ReceiptChannelHeaderEpoxyModelBuilder layout(int layoutRes);

  ReceiptChannelHeaderEpoxyModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

}
