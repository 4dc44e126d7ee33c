package com.meldalor.history.ui.holder;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.history.ui.event.CouponHistoryIncomingUiEvent;
import com.meldalor.history.ui.vo.CouponHistoryItemVO;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface CouponHistoryItemEpoxyModelBuilder {
  CouponHistoryItemEpoxyModelBuilder uiEventCallback(Function1<? super CouponHistoryIncomingUiEvent, Unit> uiEventCallback);

  CouponHistoryItemEpoxyModelBuilder viewObject(CouponHistoryItemVO viewObject);

  CouponHistoryItemEpoxyModelBuilder id(long id);

  CouponHistoryItemEpoxyModelBuilder id(long id1, long id2);

  CouponHistoryItemEpoxyModelBuilder id(CharSequence key);

  CouponHistoryItemEpoxyModelBuilder id(Number... ids);

  CouponHistoryItemEpoxyModelBuilder id(CharSequence key, long id);

  CouponHistoryItemEpoxyModelBuilder id(CharSequence key, CharSequence... otherKeys);

  CouponHistoryItemEpoxyModelBuilder onBind(OnModelBoundListener<CouponHistoryItemEpoxyModel_, CouponHistoryItemEpoxyModel.Holder> listener);

  CouponHistoryItemEpoxyModelBuilder onUnbind(OnModelUnboundListener<CouponHistoryItemEpoxyModel_, CouponHistoryItemEpoxyModel.Holder> listener);

  CouponHistoryItemEpoxyModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<CouponHistoryItemEpoxyModel_, CouponHistoryItemEpoxyModel.Holder> listener);

  CouponHistoryItemEpoxyModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<CouponHistoryItemEpoxyModel_, CouponHistoryItemEpoxyModel.Holder> listener);

  CouponHistoryItemEpoxyModelBuilder layout(int layoutRes);

  CouponHistoryItemEpoxyModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
