package com.meldalor.results.ui.holder;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.results.ui.domain.FilterItem;
import com.meldalor.results.ui.vo.FilterItemVO;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Builder for building {@link FilterItemEpoxyModel_}.
 */
public interface FilterItemEpoxyModelBuilder {
  FilterItemEpoxyModelBuilder viewObject(FilterItemVO viewObject);

  FilterItemEpoxyModelBuilder onCheckedChangeListener(Function2<? super FilterItem, ? super Boolean, Unit> onCheckedChangeListener);

  FilterItemEpoxyModelBuilder id(long id);

  FilterItemEpoxyModelBuilder id(long id1, long id2);

  FilterItemEpoxyModelBuilder id(CharSequence key);

  FilterItemEpoxyModelBuilder id(CharSequence key, long id);

  FilterItemEpoxyModelBuilder id(Number... ids);

  FilterItemEpoxyModelBuilder id(CharSequence key, CharSequence... otherKeys);

  FilterItemEpoxyModelBuilder layout(int layoutRes);

  FilterItemEpoxyModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  FilterItemEpoxyModelBuilder onBind(OnModelBoundListener<FilterItemEpoxyModel_, FilterItemEpoxyModel.Holder> listener);

  FilterItemEpoxyModelBuilder onUnbind(OnModelUnboundListener<FilterItemEpoxyModel_, FilterItemEpoxyModel.Holder> listener);

  FilterItemEpoxyModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<FilterItemEpoxyModel_, FilterItemEpoxyModel.Holder> listener);

  FilterItemEpoxyModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<FilterItemEpoxyModel_, FilterItemEpoxyModel.Holder> listener);
}
