package com.meldalor.history.ui.holder;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.history.domain.CouponHistoryFilterPayload;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface FilterCouponHistoryEpoxyModelBuilder {
  FilterCouponHistoryEpoxyModelBuilder childLayout(int childLayout);

  FilterCouponHistoryEpoxyModelBuilder onSelectedFiltersCallback(Function1<? super CouponHistoryFilterPayload, Unit> onSelectedFiltersCallback);

  FilterCouponHistoryEpoxyModelBuilder viewObject(FilterCouponHistoryVO viewObject);

  FilterCouponHistoryEpoxyModelBuilder id(long id);

  FilterCouponHistoryEpoxyModelBuilder id(long id1, long id2);

  FilterCouponHistoryEpoxyModelBuilder id(CharSequence key);

  FilterCouponHistoryEpoxyModelBuilder id(Number... ids);

  FilterCouponHistoryEpoxyModelBuilder id(CharSequence key, long id);

  FilterCouponHistoryEpoxyModelBuilder id(CharSequence key, CharSequence... otherKeys);

  FilterCouponHistoryEpoxyModelBuilder onBind(OnModelBoundListener<FilterCouponHistoryEpoxyModel_, FilterCouponHistoryEpoxyModel.Holder> listener);

  FilterCouponHistoryEpoxyModelBuilder onUnbind(OnModelUnboundListener<FilterCouponHistoryEpoxyModel_, FilterCouponHistoryEpoxyModel.Holder> listener);

  FilterCouponHistoryEpoxyModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<FilterCouponHistoryEpoxyModel_, FilterCouponHistoryEpoxyModel.Holder> listener);

  FilterCouponHistoryEpoxyModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<FilterCouponHistoryEpoxyModel_, FilterCouponHistoryEpoxyModel.Holder> listener);

  FilterCouponHistoryEpoxyModelBuilder layout(int layoutRes);

  FilterCouponHistoryEpoxyModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
