package com.meldalor.coupon.ui.internal.adapter.viewholder;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.coupon.ui.event.CouponUIEvent;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface FastBetEnabledPlaceholderEpoxyModelBuilder {
  FastBetEnabledPlaceholderEpoxyModelBuilder uiEventCallback(Function1<? super CouponUIEvent, Unit> uiEventCallback);

  FastBetEnabledPlaceholderEpoxyModelBuilder id(long id);

  FastBetEnabledPlaceholderEpoxyModelBuilder id(long id1, long id2);

  FastBetEnabledPlaceholderEpoxyModelBuilder id(CharSequence key);

  FastBetEnabledPlaceholderEpoxyModelBuilder id(Number... ids);

  FastBetEnabledPlaceholderEpoxyModelBuilder id(CharSequence key, long id);

  FastBetEnabledPlaceholderEpoxyModelBuilder id(CharSequence key, CharSequence... otherKeys);

  FastBetEnabledPlaceholderEpoxyModelBuilder onBind(OnModelBoundListener<FastBetEnabledPlaceholderEpoxyModel_, FastBetEnabledPlaceholderEpoxyModel.Holder> listener);

  FastBetEnabledPlaceholderEpoxyModelBuilder onUnbind(OnModelUnboundListener<FastBetEnabledPlaceholderEpoxyModel_, FastBetEnabledPlaceholderEpoxyModel.Holder> listener);

  FastBetEnabledPlaceholderEpoxyModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<FastBetEnabledPlaceholderEpoxyModel_, FastBetEnabledPlaceholderEpoxyModel.Holder> listener);

  FastBetEnabledPlaceholderEpoxyModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<FastBetEnabledPlaceholderEpoxyModel_, FastBetEnabledPlaceholderEpoxyModel.Holder> listener);

  FastBetEnabledPlaceholderEpoxyModelBuilder layout(int layoutRes);

  FastBetEnabledPlaceholderEpoxyModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
