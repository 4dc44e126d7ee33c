package com.meldalor.results.ui.holder;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.results.ui.vo.SubEventVO;

/**
 * Builder for building {@link SubEventEpoxyModel_}.
 */
public interface SubEventEpoxyModelBuilder {
  SubEventEpoxyModelBuilder viewObject(SubEventVO viewObject);

  SubEventEpoxyModelBuilder id(long id);

  SubEventEpoxyModelBuilder id(long id1, long id2);

  SubEventEpoxyModelBuilder id(CharSequence key);

  SubEventEpoxyModelBuilder id(CharSequence key, long id);

  SubEventEpoxyModelBuilder id(Number... ids);

  SubEventEpoxyModelBuilder id(CharSequence key, CharSequence... otherKeys);

  SubEventEpoxyModelBuilder layout(int layoutRes);

  SubEventEpoxyModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  SubEventEpoxyModelBuilder onBind(OnModelBoundListener<SubEventEpoxyModel_, SubEventEpoxyModel.Holder> listener);

  SubEventEpoxyModelBuilder onUnbind(OnModelUnboundListener<SubEventEpoxyModel_, SubEventEpoxyModel.Holder> listener);

  SubEventEpoxyModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<SubEventEpoxyModel_, SubEventEpoxyModel.Holder> listener);

  SubEventEpoxyModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<SubEventEpoxyModel_, SubEventEpoxyModel.Holder> listener);
}
