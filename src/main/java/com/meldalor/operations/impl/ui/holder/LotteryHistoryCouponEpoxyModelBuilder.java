package com.meldalor.operations.impl.ui.holder;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface to generate {@link LotteryHistoryCouponEpoxyModel}, as Epoxy's processor makes it.
 */
public interface LotteryHistoryCouponEpoxyModelBuilder {
  LotteryHistoryCouponEpoxyModelBuilder id(long id);

  LotteryHistoryCouponEpoxyModelBuilder id(long id1, long id2);

  LotteryHistoryCouponEpoxyModelBuilder id(CharSequence key);

  LotteryHistoryCouponEpoxyModelBuilder id(CharSequence key1, long id1);

  LotteryHistoryCouponEpoxyModelBuilder id(CharSequence key, CharSequence... otherKeys);

  LotteryHistoryCouponEpoxyModelBuilder id(Number... ids);

  LotteryHistoryCouponEpoxyModelBuilder layout(int layoutRes);

  LotteryHistoryCouponEpoxyModelBuilder spanSizeOverride(com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  LotteryHistoryCouponEpoxyModelBuilder onCopyTicketIdClickListener(kotlin.jvm.functions.Function1<? super String, kotlin.Unit> onCopyTicketIdClickListener);

  LotteryHistoryCouponEpoxyModelBuilder viewObject(LotteryHistoryCouponVO viewObject);

  LotteryHistoryCouponEpoxyModelBuilder onBind(OnModelBoundListener<LotteryHistoryCouponEpoxyModel_, LotteryHistoryCouponEpoxyModel.Holder> onModelBound);

  LotteryHistoryCouponEpoxyModelBuilder onUnbind(OnModelUnboundListener<LotteryHistoryCouponEpoxyModel_, LotteryHistoryCouponEpoxyModel.Holder> onModelUnbound);

  LotteryHistoryCouponEpoxyModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<LotteryHistoryCouponEpoxyModel_, LotteryHistoryCouponEpoxyModel.Holder> onModelVisibilityStateChanged);

  LotteryHistoryCouponEpoxyModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<LotteryHistoryCouponEpoxyModel_, LotteryHistoryCouponEpoxyModel.Holder> onModelVisibilityChanged);

}
