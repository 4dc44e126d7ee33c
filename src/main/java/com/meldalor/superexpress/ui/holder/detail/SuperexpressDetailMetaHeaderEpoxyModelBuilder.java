package com.meldalor.superexpress.ui.holder.detail;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface SuperexpressDetailMetaHeaderEpoxyModelBuilder {
  SuperexpressDetailMetaHeaderEpoxyModelBuilder viewObject(SuperexpressDetailMetaHeaderVO viewObject);

  SuperexpressDetailMetaHeaderEpoxyModelBuilder id(long id);

  SuperexpressDetailMetaHeaderEpoxyModelBuilder id(long id1, long id2);

  SuperexpressDetailMetaHeaderEpoxyModelBuilder id(CharSequence key);

  SuperexpressDetailMetaHeaderEpoxyModelBuilder id(Number... ids);

  SuperexpressDetailMetaHeaderEpoxyModelBuilder id(CharSequence key, long id);

  SuperexpressDetailMetaHeaderEpoxyModelBuilder id(CharSequence key, CharSequence... otherKeys);

  SuperexpressDetailMetaHeaderEpoxyModelBuilder onBind(OnModelBoundListener<SuperexpressDetailMetaHeaderEpoxyModel_, SuperexpressDetailMetaHeaderEpoxyModel.Holder> listener);

  SuperexpressDetailMetaHeaderEpoxyModelBuilder onUnbind(OnModelUnboundListener<SuperexpressDetailMetaHeaderEpoxyModel_, SuperexpressDetailMetaHeaderEpoxyModel.Holder> listener);

  SuperexpressDetailMetaHeaderEpoxyModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<SuperexpressDetailMetaHeaderEpoxyModel_, SuperexpressDetailMetaHeaderEpoxyModel.Holder> listener);

  SuperexpressDetailMetaHeaderEpoxyModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<SuperexpressDetailMetaHeaderEpoxyModel_, SuperexpressDetailMetaHeaderEpoxyModel.Holder> listener);

  SuperexpressDetailMetaHeaderEpoxyModelBuilder layout(int layoutRes);

  SuperexpressDetailMetaHeaderEpoxyModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
