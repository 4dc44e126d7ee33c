package com.meldalor.operations.impl.ui.holder;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.operations.commons.ui.vo.OperationVO;

/**
 * A builder interface to generate {@link OperationEpoxyModel}, as Epoxy's processor makes it.
 */
public interface OperationEpoxyModelBuilder {
  OperationEpoxyModelBuilder id(long id);

  OperationEpoxyModelBuilder id(long id1, long id2);

  OperationEpoxyModelBuilder id(CharSequence key);

  OperationEpoxyModelBuilder id(CharSequence key1, long id1);

  OperationEpoxyModelBuilder id(CharSequence key, CharSequence... otherKeys);

  OperationEpoxyModelBuilder id(Number... ids);

  OperationEpoxyModelBuilder layout(int layoutRes);

  OperationEpoxyModelBuilder spanSizeOverride(com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  OperationEpoxyModelBuilder viewObject(OperationVO viewObject);

  OperationEpoxyModelBuilder onClickListener(kotlin.jvm.functions.Function1<? super OperationVO, kotlin.Unit> onClickListener);

  OperationEpoxyModelBuilder onBind(OnModelBoundListener<OperationEpoxyModel_, OperationHolder> onModelBound);

  OperationEpoxyModelBuilder onUnbind(OnModelUnboundListener<OperationEpoxyModel_, OperationHolder> onModelUnbound);

  OperationEpoxyModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<OperationEpoxyModel_, OperationHolder> onModelVisibilityStateChanged);

  OperationEpoxyModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<OperationEpoxyModel_, OperationHolder> onModelVisibilityChanged);

}
