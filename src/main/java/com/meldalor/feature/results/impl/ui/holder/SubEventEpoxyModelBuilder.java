package com.meldalor.feature.results.impl.ui.holder;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.feature.results.commons.ui.vo.SubEventVO;

/**
 * Fluent builder for SubEventEpoxyModel_; every setter returns the builder so calls can be chained.
 */
public interface SubEventEpoxyModelBuilder {
  SubEventEpoxyModelBuilder id(long id);

  SubEventEpoxyModelBuilder id(long id1, long id2);

  SubEventEpoxyModelBuilder id(CharSequence key);

  SubEventEpoxyModelBuilder id(CharSequence key, long id);

  SubEventEpoxyModelBuilder id(CharSequence key, CharSequence... otherKeys);

  SubEventEpoxyModelBuilder id(Number... ids);

  SubEventEpoxyModelBuilder layout(int layoutRes);

  /**
   * Sets the view object that equals() and hashCode() compare, so it drives list diffing.
   */
  SubEventEpoxyModelBuilder viewObject(SubEventVO viewObject);

  /**
   * Listener types are bound to SubEventEpoxyModel_ and its Holder, so callbacks receive the concrete
   * model.
   */
  SubEventEpoxyModelBuilder onBind(
      OnModelBoundListener<SubEventEpoxyModel_, SubEventEpoxyModel.Holder> listener);

  SubEventEpoxyModelBuilder onUnbind(
      OnModelUnboundListener<SubEventEpoxyModel_, SubEventEpoxyModel.Holder> listener);

  SubEventEpoxyModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SubEventEpoxyModel_, SubEventEpoxyModel.Holder> listener);

  SubEventEpoxyModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<SubEventEpoxyModel_, SubEventEpoxyModel.Holder> listener);

  SubEventEpoxyModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
