package com.meldalor.operations.impl.ui.holder;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface to generate {@link SuperexpressDetailGameEpoxyModel}, as Epoxy's processor makes it.
 */
public interface SuperexpressDetailGameEpoxyModelBuilder {
  SuperexpressDetailGameEpoxyModelBuilder id(long id);

  SuperexpressDetailGameEpoxyModelBuilder id(long id1, long id2);

  SuperexpressDetailGameEpoxyModelBuilder id(CharSequence key);

  SuperexpressDetailGameEpoxyModelBuilder id(CharSequence key1, long id1);

  SuperexpressDetailGameEpoxyModelBuilder id(CharSequence key, CharSequence... otherKeys);

  SuperexpressDetailGameEpoxyModelBuilder id(Number... ids);

  SuperexpressDetailGameEpoxyModelBuilder layout(int layoutRes);

  SuperexpressDetailGameEpoxyModelBuilder spanSizeOverride(com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  SuperexpressDetailGameEpoxyModelBuilder viewObject(SuperexpressDetailGameVO viewObject);

  SuperexpressDetailGameEpoxyModelBuilder onBind(OnModelBoundListener<SuperexpressDetailGameEpoxyModel_, SuperexpressDetailGameEpoxyModel.Holder> onModelBound);

  SuperexpressDetailGameEpoxyModelBuilder onUnbind(OnModelUnboundListener<SuperexpressDetailGameEpoxyModel_, SuperexpressDetailGameEpoxyModel.Holder> onModelUnbound);

  SuperexpressDetailGameEpoxyModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<SuperexpressDetailGameEpoxyModel_, SuperexpressDetailGameEpoxyModel.Holder> onModelVisibilityStateChanged);

  SuperexpressDetailGameEpoxyModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<SuperexpressDetailGameEpoxyModel_, SuperexpressDetailGameEpoxyModel.Holder> onModelVisibilityChanged);

}
