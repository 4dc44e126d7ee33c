package com.meldalor.superexpress.tablet.ui.holder.info;

import android.view.ViewParent;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface TabletSuperexpressEmptyInfoViewModelBuilder {
  TabletSuperexpressEmptyInfoViewModelBuilder onBind(OnModelBoundListener<TabletSuperexpressEmptyInfoViewModel_, TabletSuperexpressEmptyInfoViewModel.Holder> onModelBoundListener);

  TabletSuperexpressEmptyInfoViewModelBuilder onUnbind(OnModelUnboundListener<TabletSuperexpressEmptyInfoViewModel_, TabletSuperexpressEmptyInfoViewModel.Holder> onModelUnboundListener);

  TabletSuperexpressEmptyInfoViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<TabletSuperexpressEmptyInfoViewModel_, TabletSuperexpressEmptyInfoViewModel.Holder> onVisibilityStateChangedListener);

  TabletSuperexpressEmptyInfoViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<TabletSuperexpressEmptyInfoViewModel_, TabletSuperexpressEmptyInfoViewModel.Holder> onVisibilityChangedListener);

  TabletSuperexpressEmptyInfoViewModelBuilder viewObject(TabletSuperexpressEmptyInfoVO viewObject);

  TabletSuperexpressEmptyInfoViewModelBuilder onInfoClick(Function1<? super String, Unit> onInfoClick);

  TabletSuperexpressEmptyInfoViewModelBuilder id(long id);

  TabletSuperexpressEmptyInfoViewModelBuilder id(Number... ids);

  TabletSuperexpressEmptyInfoViewModelBuilder id(long id1, long id2);

  TabletSuperexpressEmptyInfoViewModelBuilder id(CharSequence key);

  TabletSuperexpressEmptyInfoViewModelBuilder id(CharSequence key1, CharSequence... key2);

  TabletSuperexpressEmptyInfoViewModelBuilder id(CharSequence key, long id);

  TabletSuperexpressEmptyInfoViewModelBuilder layout(int layoutRes);

  TabletSuperexpressEmptyInfoViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
