package com.meldalor.top.ui.holder;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.android.async.ISchedulerProvider;
import com.meldalor.data.controller.contract.IClock;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

/**
 * Builder for building {@link TopEventEpoxyModel_}.
 */
public interface TopEventEpoxyModelBuilder {
  TopEventEpoxyModelBuilder viewObject(TopEventVO viewObject);

  TopEventEpoxyModelBuilder clock(IClock clock);

  TopEventEpoxyModelBuilder schedulerProvider(ISchedulerProvider schedulerProvider);

  TopEventEpoxyModelBuilder onEventClickListener(Function1<? super Integer, Unit> onEventClickListener);

  TopEventEpoxyModelBuilder onQuoteClickListener(Function4<? super Integer, ? super Integer, ? super Integer, ? super Boolean, Unit> onQuoteClickListener);

  TopEventEpoxyModelBuilder id(long id);

  TopEventEpoxyModelBuilder id(long id1, long id2);

  TopEventEpoxyModelBuilder id(CharSequence key);

  TopEventEpoxyModelBuilder id(CharSequence key, long id);

  TopEventEpoxyModelBuilder id(Number... ids);

  TopEventEpoxyModelBuilder id(CharSequence key, CharSequence... otherKeys);

  TopEventEpoxyModelBuilder layout(int layoutRes);

  TopEventEpoxyModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  TopEventEpoxyModelBuilder onBind(OnModelBoundListener<TopEventEpoxyModel_, TopEventEpoxyModel.Holder> listener);

  TopEventEpoxyModelBuilder onUnbind(OnModelUnboundListener<TopEventEpoxyModel_, TopEventEpoxyModel.Holder> listener);

  TopEventEpoxyModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<TopEventEpoxyModel_, TopEventEpoxyModel.Holder> listener);

  TopEventEpoxyModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<TopEventEpoxyModel_, TopEventEpoxyModel.Holder> listener);
}
