package com.meldalor.operations.impl.ui.holder;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.operations.impl.ui.data.SuperexpressHistoryCoupon;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A builder interface to generate {@link SuperexpressHistoryCouponEpoxyModel}, as Epoxy's processor makes it.
 */
public interface SuperexpressHistoryCouponEpoxyModelBuilder {
  SuperexpressHistoryCouponEpoxyModelBuilder onBind(OnModelBoundListener<SuperexpressHistoryCouponEpoxyModel_, SuperexpressHistoryCouponEpoxyModel.Holder> listener);

  SuperexpressHistoryCouponEpoxyModelBuilder onUnbind(OnModelUnboundListener<SuperexpressHistoryCouponEpoxyModel_, SuperexpressHistoryCouponEpoxyModel.Holder> listener);

  SuperexpressHistoryCouponEpoxyModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<SuperexpressHistoryCouponEpoxyModel_, SuperexpressHistoryCouponEpoxyModel.Holder> listener);

  SuperexpressHistoryCouponEpoxyModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<SuperexpressHistoryCouponEpoxyModel_, SuperexpressHistoryCouponEpoxyModel.Holder> listener);

  SuperexpressHistoryCouponEpoxyModelBuilder viewObject(SuperexpressHistoryCouponVO viewObject);

  SuperexpressHistoryCouponEpoxyModelBuilder onCouponClickListener(Function1<? super SuperexpressHistoryCoupon, Unit> onCouponClickListener);

  SuperexpressHistoryCouponEpoxyModelBuilder onBetCountClickListener(Function1<? super SuperexpressHistoryCoupon, Unit> onBetCountClickListener);

  SuperexpressHistoryCouponEpoxyModelBuilder id(long id);

  SuperexpressHistoryCouponEpoxyModelBuilder id(Number... ids);

  SuperexpressHistoryCouponEpoxyModelBuilder id(long id1, long id2);

  SuperexpressHistoryCouponEpoxyModelBuilder id(CharSequence key);

  SuperexpressHistoryCouponEpoxyModelBuilder id(CharSequence key1, CharSequence... keys);

  SuperexpressHistoryCouponEpoxyModelBuilder id(CharSequence key, long id);

  SuperexpressHistoryCouponEpoxyModelBuilder layout(int layoutRes);

  SuperexpressHistoryCouponEpoxyModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

}
