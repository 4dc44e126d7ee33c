package com.meldalor.paymentsettings.impl.fon.ui.holder.receipt;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.core.profile.api.domain.data.ReceiptsPreferredChannel;

/**
 * A builder interface to generate {@link ReceiptChannelEpoxyModel}, as Epoxy's processor makes it.
 */
public interface ReceiptChannelEpoxyModelBuilder {
  ReceiptChannelEpoxyModelBuilder id(long id);

  ReceiptChannelEpoxyModelBuilder id(long id1, long id2);

  ReceiptChannelEpoxyModelBuilder id(CharSequence key);

  ReceiptChannelEpoxyModelBuilder id(CharSequence key1, long id1);

  ReceiptChannelEpoxyModelBuilder id(CharSequence key, CharSequence... otherKeys);

  ReceiptChannelEpoxyModelBuilder id(Number... ids);

  ReceiptChannelEpoxyModelBuilder layout(int layoutRes);

  ReceiptChannelEpoxyModelBuilder spanSizeOverride(com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  ReceiptChannelEpoxyModelBuilder viewObject(ReceiptChannelVO viewObject);

  ReceiptChannelEpoxyModelBuilder onClickListener(kotlin.jvm.functions.Function1<? super ReceiptsPreferredChannel, kotlin.Unit> onClickListener);

  ReceiptChannelEpoxyModelBuilder onBind(OnModelBoundListener<ReceiptChannelEpoxyModel_, ReceiptChannelEpoxyModel.Holder> onModelBound);

  ReceiptChannelEpoxyModelBuilder onUnbind(OnModelUnboundListener<ReceiptChannelEpoxyModel_, ReceiptChannelEpoxyModel.Holder> onModelUnbound);

  ReceiptChannelEpoxyModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<ReceiptChannelEpoxyModel_, ReceiptChannelEpoxyModel.Holder> onModelVisibilityStateChanged);

  ReceiptChannelEpoxyModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<ReceiptChannelEpoxyModel_, ReceiptChannelEpoxyModel.Holder> onModelVisibilityChanged);

}
