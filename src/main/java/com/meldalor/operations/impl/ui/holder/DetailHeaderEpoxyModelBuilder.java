package com.meldalor.operations.impl.ui.holder;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.operations.commons.ui.vo.DetailHeaderVO;

/**
 * A builder interface to generate {@link DetailHeaderEpoxyModel}, as Epoxy's processor makes it.
 */
public interface DetailHeaderEpoxyModelBuilder {
  DetailHeaderEpoxyModelBuilder id(long id);

  DetailHeaderEpoxyModelBuilder id(long id1, long id2);

  DetailHeaderEpoxyModelBuilder id(CharSequence key);

  DetailHeaderEpoxyModelBuilder id(CharSequence key1, long id1);

  DetailHeaderEpoxyModelBuilder id(CharSequence key, CharSequence... otherKeys);

  DetailHeaderEpoxyModelBuilder id(Number... ids);

  DetailHeaderEpoxyModelBuilder layout(int layoutRes);

  DetailHeaderEpoxyModelBuilder spanSizeOverride(com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  DetailHeaderEpoxyModelBuilder viewObject(DetailHeaderVO viewObject);

  DetailHeaderEpoxyModelBuilder onBind(OnModelBoundListener<DetailHeaderEpoxyModel_, DetailHeaderEpoxyModel.Holder> onModelBound);

  DetailHeaderEpoxyModelBuilder onUnbind(OnModelUnboundListener<DetailHeaderEpoxyModel_, DetailHeaderEpoxyModel.Holder> onModelUnbound);

  DetailHeaderEpoxyModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<DetailHeaderEpoxyModel_, DetailHeaderEpoxyModel.Holder> onModelVisibilityStateChanged);

  DetailHeaderEpoxyModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<DetailHeaderEpoxyModel_, DetailHeaderEpoxyModel.Holder> onModelVisibilityChanged);

}
