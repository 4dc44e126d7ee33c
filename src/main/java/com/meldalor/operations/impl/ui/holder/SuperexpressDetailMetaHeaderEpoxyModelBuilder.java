package com.meldalor.operations.impl.ui.holder;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface to generate {@link SuperexpressDetailMetaHeaderEpoxyModel}, as Epoxy's processor makes it.
 */
public interface SuperexpressDetailMetaHeaderEpoxyModelBuilder {
  SuperexpressDetailMetaHeaderEpoxyModelBuilder id(long id);

  SuperexpressDetailMetaHeaderEpoxyModelBuilder id(long id1, long id2);

  SuperexpressDetailMetaHeaderEpoxyModelBuilder id(CharSequence key);

  SuperexpressDetailMetaHeaderEpoxyModelBuilder id(CharSequence key1, long id1);

  SuperexpressDetailMetaHeaderEpoxyModelBuilder id(CharSequence key, CharSequence... otherKeys);

  SuperexpressDetailMetaHeaderEpoxyModelBuilder id(Number... ids);

  SuperexpressDetailMetaHeaderEpoxyModelBuilder layout(int layoutRes);

  SuperexpressDetailMetaHeaderEpoxyModelBuilder spanSizeOverride(com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  SuperexpressDetailMetaHeaderEpoxyModelBuilder viewObject(SuperexpressDetailMetaHeaderVO viewObject);

  SuperexpressDetailMetaHeaderEpoxyModelBuilder onBind(OnModelBoundListener<SuperexpressDetailMetaHeaderEpoxyModel_, SuperexpressDetailMetaHeaderEpoxyModel.Holder> onModelBound);

  SuperexpressDetailMetaHeaderEpoxyModelBuilder onUnbind(OnModelUnboundListener<SuperexpressDetailMetaHeaderEpoxyModel_, SuperexpressDetailMetaHeaderEpoxyModel.Holder> onModelUnbound);

  SuperexpressDetailMetaHeaderEpoxyModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<SuperexpressDetailMetaHeaderEpoxyModel_, SuperexpressDetailMetaHeaderEpoxyModel.Holder> onModelVisibilityStateChanged);

  SuperexpressDetailMetaHeaderEpoxyModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<SuperexpressDetailMetaHeaderEpoxyModel_, SuperexpressDetailMetaHeaderEpoxyModel.Holder> onModelVisibilityChanged);

}
