package com.meldalor.top.ui.holder;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Builder for building {@link TopSectionEpoxyModel_}.
 */
public interface TopSectionEpoxyModelBuilder {
  TopSectionEpoxyModelBuilder onClickListener(Function1<? super TopSectionVO, Unit> onClickListener);

  TopSectionEpoxyModelBuilder viewObject(TopSectionVO viewObject);

  TopSectionEpoxyModelBuilder id(long id);

  TopSectionEpoxyModelBuilder id(long id1, long id2);

  TopSectionEpoxyModelBuilder id(CharSequence key);

  TopSectionEpoxyModelBuilder id(CharSequence key, long id);

  TopSectionEpoxyModelBuilder id(Number... ids);

  TopSectionEpoxyModelBuilder id(CharSequence key, CharSequence... otherKeys);

  TopSectionEpoxyModelBuilder layout(int layoutRes);

  TopSectionEpoxyModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  TopSectionEpoxyModelBuilder onBind(OnModelBoundListener<TopSectionEpoxyModel_, TopSectionEpoxyModel.Holder> listener);

  TopSectionEpoxyModelBuilder onUnbind(OnModelUnboundListener<TopSectionEpoxyModel_, TopSectionEpoxyModel.Holder> listener);

  TopSectionEpoxyModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<TopSectionEpoxyModel_, TopSectionEpoxyModel.Holder> listener);

  TopSectionEpoxyModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<TopSectionEpoxyModel_, TopSectionEpoxyModel.Holder> listener);
}
