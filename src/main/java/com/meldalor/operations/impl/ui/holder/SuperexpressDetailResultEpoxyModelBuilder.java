package com.meldalor.operations.impl.ui.holder;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface to generate {@link SuperexpressDetailResultEpoxyModel}, as Epoxy's processor makes it.
 */
public interface SuperexpressDetailResultEpoxyModelBuilder {
  SuperexpressDetailResultEpoxyModelBuilder id(long id);

  SuperexpressDetailResultEpoxyModelBuilder id(long id1, long id2);

  SuperexpressDetailResultEpoxyModelBuilder id(CharSequence key);

  SuperexpressDetailResultEpoxyModelBuilder id(CharSequence key1, long id1);

  SuperexpressDetailResultEpoxyModelBuilder id(CharSequence key, CharSequence... otherKeys);

  SuperexpressDetailResultEpoxyModelBuilder id(Number... ids);

  SuperexpressDetailResultEpoxyModelBuilder layout(int layoutRes);

  SuperexpressDetailResultEpoxyModelBuilder spanSizeOverride(com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  SuperexpressDetailResultEpoxyModelBuilder viewObject(SuperexpressDetailResultVO viewObject);

  SuperexpressDetailResultEpoxyModelBuilder onBind(OnModelBoundListener<SuperexpressDetailResultEpoxyModel_, SuperexpressDetailResultEpoxyModel.Holder> onModelBound);

  SuperexpressDetailResultEpoxyModelBuilder onUnbind(OnModelUnboundListener<SuperexpressDetailResultEpoxyModel_, SuperexpressDetailResultEpoxyModel.Holder> onModelUnbound);

  SuperexpressDetailResultEpoxyModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<SuperexpressDetailResultEpoxyModel_, SuperexpressDetailResultEpoxyModel.Holder> onModelVisibilityStateChanged);

  SuperexpressDetailResultEpoxyModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<SuperexpressDetailResultEpoxyModel_, SuperexpressDetailResultEpoxyModel.Holder> onModelVisibilityChanged);

}
