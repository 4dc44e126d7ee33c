package com.meldalor.feature.results.impl.ui.holder;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.feature.results.commons.domain.FilterItem;
import com.meldalor.feature.results.commons.ui.vo.FilterItemVO;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Fluent builder for FilterItemEpoxyModel_; every setter returns the builder so calls can be chained.
 */
public interface FilterItemEpoxyModelBuilder {
  FilterItemEpoxyModelBuilder id(long id);

  FilterItemEpoxyModelBuilder id(long id1, long id2);

  FilterItemEpoxyModelBuilder id(CharSequence key);

  FilterItemEpoxyModelBuilder id(CharSequence key, long id);

  FilterItemEpoxyModelBuilder id(CharSequence key, CharSequence... otherKeys);

  FilterItemEpoxyModelBuilder id(Number... ids);

  FilterItemEpoxyModelBuilder layout(int layoutRes);

  /**
   * Sets the view object that equals() and hashCode() compare, so it drives list diffing.
   */
  FilterItemEpoxyModelBuilder viewObject(FilterItemVO viewObject);

  FilterItemEpoxyModelBuilder onCheckedChangeListener(
      Function2<? super FilterItem, ? super Boolean, Unit> onCheckedChangeListener);

  /**
   * Listener types are bound to FilterItemEpoxyModel_ and its Holder, so callbacks receive the concrete
   * model.
   */
  FilterItemEpoxyModelBuilder onBind(
      OnModelBoundListener<FilterItemEpoxyModel_, FilterItemEpoxyModel.Holder> listener);

  FilterItemEpoxyModelBuilder onUnbind(
      OnModelUnboundListener<FilterItemEpoxyModel_, FilterItemEpoxyModel.Holder> listener);

  FilterItemEpoxyModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<FilterItemEpoxyModel_, FilterItemEpoxyModel.Holder> listener);

  FilterItemEpoxyModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<FilterItemEpoxyModel_, FilterItemEpoxyModel.Holder> listener);

  FilterItemEpoxyModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
