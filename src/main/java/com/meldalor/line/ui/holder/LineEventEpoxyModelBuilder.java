package com.meldalor.line.ui.holder;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.data.controller.contract.IClock;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Builder for building {@link LineEventEpoxyModel_}.
 */
public interface LineEventEpoxyModelBuilder {
  LineEventEpoxyModelBuilder viewObject(LineEventVO viewObject);

  LineEventEpoxyModelBuilder clock(IClock clock);

  LineEventEpoxyModelBuilder onClickListener(Function1<? super LineEventVO, Unit> onClickListener);

  LineEventEpoxyModelBuilder onSubEventsClickListener(Function1<? super Integer, Unit> onSubEventsClickListener);

  LineEventEpoxyModelBuilder id(long id);

  LineEventEpoxyModelBuilder id(long id1, long id2);

  LineEventEpoxyModelBuilder id(CharSequence key);

  LineEventEpoxyModelBuilder id(CharSequence key, long id);

  LineEventEpoxyModelBuilder id(Number... ids);

  LineEventEpoxyModelBuilder id(CharSequence key, CharSequence... otherKeys);

  LineEventEpoxyModelBuilder layout(int layoutRes);

  LineEventEpoxyModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  LineEventEpoxyModelBuilder onBind(OnModelBoundListener<LineEventEpoxyModel_, LineEventEpoxyModel.Holder> listener);

  LineEventEpoxyModelBuilder onUnbind(OnModelUnboundListener<LineEventEpoxyModel_, LineEventEpoxyModel.Holder> listener);

  LineEventEpoxyModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<LineEventEpoxyModel_, LineEventEpoxyModel.Holder> listener);

  LineEventEpoxyModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<LineEventEpoxyModel_, LineEventEpoxyModel.Holder> listener);
}
