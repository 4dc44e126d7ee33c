package com.meldalor.superexpress.ui.holder.detail;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface SuperexpressDetailResultEpoxyModelBuilder {
  SuperexpressDetailResultEpoxyModelBuilder viewObject(SuperexpressDetailResultVO viewObject);

  SuperexpressDetailResultEpoxyModelBuilder id(long id);

  SuperexpressDetailResultEpoxyModelBuilder id(long id1, long id2);

  SuperexpressDetailResultEpoxyModelBuilder id(CharSequence key);

  SuperexpressDetailResultEpoxyModelBuilder id(Number... ids);

  SuperexpressDetailResultEpoxyModelBuilder id(CharSequence key, long id);

  SuperexpressDetailResultEpoxyModelBuilder id(CharSequence key, CharSequence... otherKeys);

  SuperexpressDetailResultEpoxyModelBuilder onBind(OnModelBoundListener<SuperexpressDetailResultEpoxyModel_, SuperexpressDetailResultEpoxyModel.Holder> listener);

  SuperexpressDetailResultEpoxyModelBuilder onUnbind(OnModelUnboundListener<SuperexpressDetailResultEpoxyModel_, SuperexpressDetailResultEpoxyModel.Holder> listener);

  SuperexpressDetailResultEpoxyModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<SuperexpressDetailResultEpoxyModel_, SuperexpressDetailResultEpoxyModel.Holder> listener);

  SuperexpressDetailResultEpoxyModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<SuperexpressDetailResultEpoxyModel_, SuperexpressDetailResultEpoxyModel.Holder> listener);

  SuperexpressDetailResultEpoxyModelBuilder layout(int layoutRes);

  SuperexpressDetailResultEpoxyModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
