package com.meldalor.coupon.ui.internal.adapter.viewholder;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface FastBetInProgressEpoxyModelBuilder {
  FastBetInProgressEpoxyModelBuilder id(long id);

  FastBetInProgressEpoxyModelBuilder id(long id1, long id2);

  FastBetInProgressEpoxyModelBuilder id(CharSequence key);

  FastBetInProgressEpoxyModelBuilder id(Number... ids);

  FastBetInProgressEpoxyModelBuilder id(CharSequence key, long id);

  FastBetInProgressEpoxyModelBuilder id(CharSequence key, CharSequence... otherKeys);

  FastBetInProgressEpoxyModelBuilder onBind(OnModelBoundListener<FastBetInProgressEpoxyModel_, FastBetInProgressEpoxyModel.Holder> listener);

  FastBetInProgressEpoxyModelBuilder onUnbind(OnModelUnboundListener<FastBetInProgressEpoxyModel_, FastBetInProgressEpoxyModel.Holder> listener);

  FastBetInProgressEpoxyModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<FastBetInProgressEpoxyModel_, FastBetInProgressEpoxyModel.Holder> listener);

  FastBetInProgressEpoxyModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<FastBetInProgressEpoxyModel_, FastBetInProgressEpoxyModel.Holder> listener);

  FastBetInProgressEpoxyModelBuilder layout(int layoutRes);

  FastBetInProgressEpoxyModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
