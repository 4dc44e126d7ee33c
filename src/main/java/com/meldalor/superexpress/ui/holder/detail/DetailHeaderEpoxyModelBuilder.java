package com.meldalor.superexpress.ui.holder.detail;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface DetailHeaderEpoxyModelBuilder {
  DetailHeaderEpoxyModelBuilder viewObject(DetailHeaderVO viewObject);

  DetailHeaderEpoxyModelBuilder id(long id);

  DetailHeaderEpoxyModelBuilder id(long id1, long id2);

  DetailHeaderEpoxyModelBuilder id(CharSequence key);

  DetailHeaderEpoxyModelBuilder id(Number... ids);

  DetailHeaderEpoxyModelBuilder id(CharSequence key, long id);

  DetailHeaderEpoxyModelBuilder id(CharSequence key, CharSequence... otherKeys);

  DetailHeaderEpoxyModelBuilder onBind(OnModelBoundListener<DetailHeaderEpoxyModel_, DetailHeaderEpoxyModel.Holder> listener);

  DetailHeaderEpoxyModelBuilder onUnbind(OnModelUnboundListener<DetailHeaderEpoxyModel_, DetailHeaderEpoxyModel.Holder> listener);

  DetailHeaderEpoxyModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<DetailHeaderEpoxyModel_, DetailHeaderEpoxyModel.Holder> listener);

  DetailHeaderEpoxyModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<DetailHeaderEpoxyModel_, DetailHeaderEpoxyModel.Holder> listener);

  DetailHeaderEpoxyModelBuilder layout(int layoutRes);

  DetailHeaderEpoxyModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
