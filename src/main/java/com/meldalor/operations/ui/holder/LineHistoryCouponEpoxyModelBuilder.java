package com.meldalor.operations.ui.holder;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface to generate {@link com.meldalor.operations.ui.holder.LineHistoryCouponEpoxyModel_} instances.
 */
public interface LineHistoryCouponEpoxyModelBuilder {
  LineHistoryCouponEpoxyModelBuilder onBind(OnModelBoundListener<LineHistoryCouponEpoxyModel_, LineHistoryCouponEpoxyModel.Holder> listener);

  LineHistoryCouponEpoxyModelBuilder onUnbind(OnModelUnboundListener<LineHistoryCouponEpoxyModel_, LineHistoryCouponEpoxyModel.Holder> listener);

  LineHistoryCouponEpoxyModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<LineHistoryCouponEpoxyModel_, LineHistoryCouponEpoxyModel.Holder> listener);

  LineHistoryCouponEpoxyModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<LineHistoryCouponEpoxyModel_, LineHistoryCouponEpoxyModel.Holder> listener);

  LineHistoryCouponEpoxyModelBuilder viewObject(LineHistoryCouponVO viewObject);

  LineHistoryCouponEpoxyModelBuilder id(long id);

  LineHistoryCouponEpoxyModelBuilder id(Number... ids);

  LineHistoryCouponEpoxyModelBuilder id(long id1, long id2);

  LineHistoryCouponEpoxyModelBuilder id(CharSequence key);

  LineHistoryCouponEpoxyModelBuilder id(CharSequence key1, CharSequence... otherKeys);

  LineHistoryCouponEpoxyModelBuilder id(CharSequence key1, long id1);

  LineHistoryCouponEpoxyModelBuilder layout(int layoutRes);

  LineHistoryCouponEpoxyModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
