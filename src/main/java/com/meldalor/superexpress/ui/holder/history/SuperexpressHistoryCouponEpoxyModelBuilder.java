package com.meldalor.superexpress.ui.holder.history;

import android.view.ViewParent;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.R;
import com.meldalor.superexpress.domain.history.model.SuperexpressHistoryCoupon;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface SuperexpressHistoryCouponEpoxyModelBuilder {
  SuperexpressHistoryCouponEpoxyModelBuilder onBind(OnModelBoundListener<SuperexpressHistoryCouponEpoxyModel_, SuperexpressHistoryCouponEpoxyModel.Holder> listener);

  SuperexpressHistoryCouponEpoxyModelBuilder onUnbind(OnModelUnboundListener<SuperexpressHistoryCouponEpoxyModel_, SuperexpressHistoryCouponEpoxyModel.Holder> listener);

  SuperexpressHistoryCouponEpoxyModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<SuperexpressHistoryCouponEpoxyModel_, SuperexpressHistoryCouponEpoxyModel.Holder> listener);

  SuperexpressHistoryCouponEpoxyModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<SuperexpressHistoryCouponEpoxyModel_, SuperexpressHistoryCouponEpoxyModel.Holder> listener);

  SuperexpressHistoryCouponEpoxyModelBuilder viewObject(SuperexpressHistoryCouponVO viewObject);

  SuperexpressHistoryCouponEpoxyModelBuilder onCouponClickListener(Function1<? super SuperexpressHistoryCoupon, Unit> clickListener);

  SuperexpressHistoryCouponEpoxyModelBuilder onBetCountClickListener(Function1<? super SuperexpressHistoryCoupon, Unit> onBetCountClick);

  SuperexpressHistoryCouponEpoxyModelBuilder id(long id);

  SuperexpressHistoryCouponEpoxyModelBuilder id(Number... ids);

  SuperexpressHistoryCouponEpoxyModelBuilder id(long key1, long key2);

  SuperexpressHistoryCouponEpoxyModelBuilder id(CharSequence key);

  SuperexpressHistoryCouponEpoxyModelBuilder id(CharSequence key1, CharSequence... key2Varargs);

  SuperexpressHistoryCouponEpoxyModelBuilder id(CharSequence key, long id);

  SuperexpressHistoryCouponEpoxyModelBuilder layout(int layoutRes);

  SuperexpressHistoryCouponEpoxyModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
