package com.meldalor.superexpress.tablet.ui.holder.bet;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface TabletSuperexpressForbiddenEpoxyModelBuilder {
  TabletSuperexpressForbiddenEpoxyModelBuilder viewObject(TabletSuperexpressForbiddenVO viewObject);

  TabletSuperexpressForbiddenEpoxyModelBuilder id(long id);

  TabletSuperexpressForbiddenEpoxyModelBuilder id(long id1, long id2);

  TabletSuperexpressForbiddenEpoxyModelBuilder id(CharSequence key);

  TabletSuperexpressForbiddenEpoxyModelBuilder id(Number... ids);

  TabletSuperexpressForbiddenEpoxyModelBuilder id(CharSequence key, long id);

  TabletSuperexpressForbiddenEpoxyModelBuilder id(CharSequence key, CharSequence... otherKeys);

  TabletSuperexpressForbiddenEpoxyModelBuilder onBind(OnModelBoundListener<TabletSuperexpressForbiddenEpoxyModel_, TabletSuperexpressForbiddenEpoxyModel.Holder> listener);

  TabletSuperexpressForbiddenEpoxyModelBuilder onUnbind(OnModelUnboundListener<TabletSuperexpressForbiddenEpoxyModel_, TabletSuperexpressForbiddenEpoxyModel.Holder> listener);

  TabletSuperexpressForbiddenEpoxyModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<TabletSuperexpressForbiddenEpoxyModel_, TabletSuperexpressForbiddenEpoxyModel.Holder> listener);

  TabletSuperexpressForbiddenEpoxyModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<TabletSuperexpressForbiddenEpoxyModel_, TabletSuperexpressForbiddenEpoxyModel.Holder> listener);

  TabletSuperexpressForbiddenEpoxyModelBuilder layout(int layoutRes);

  TabletSuperexpressForbiddenEpoxyModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
