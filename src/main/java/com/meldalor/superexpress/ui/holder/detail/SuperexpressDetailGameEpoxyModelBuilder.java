package com.meldalor.superexpress.ui.holder.detail;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface SuperexpressDetailGameEpoxyModelBuilder {
  SuperexpressDetailGameEpoxyModelBuilder viewObject(SuperexpressDetailGameVO viewObject);

  SuperexpressDetailGameEpoxyModelBuilder id(long id);

  SuperexpressDetailGameEpoxyModelBuilder id(long id1, long id2);

  SuperexpressDetailGameEpoxyModelBuilder id(CharSequence key);

  SuperexpressDetailGameEpoxyModelBuilder id(Number... ids);

  SuperexpressDetailGameEpoxyModelBuilder id(CharSequence key, long id);

  SuperexpressDetailGameEpoxyModelBuilder id(CharSequence key, CharSequence... otherKeys);

  SuperexpressDetailGameEpoxyModelBuilder onBind(OnModelBoundListener<SuperexpressDetailGameEpoxyModel_, SuperexpressDetailGameEpoxyModel.Holder> listener);

  SuperexpressDetailGameEpoxyModelBuilder onUnbind(OnModelUnboundListener<SuperexpressDetailGameEpoxyModel_, SuperexpressDetailGameEpoxyModel.Holder> listener);

  SuperexpressDetailGameEpoxyModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<SuperexpressDetailGameEpoxyModel_, SuperexpressDetailGameEpoxyModel.Holder> listener);

  SuperexpressDetailGameEpoxyModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<SuperexpressDetailGameEpoxyModel_, SuperexpressDetailGameEpoxyModel.Holder> listener);

  SuperexpressDetailGameEpoxyModelBuilder layout(int layoutRes);

  SuperexpressDetailGameEpoxyModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
