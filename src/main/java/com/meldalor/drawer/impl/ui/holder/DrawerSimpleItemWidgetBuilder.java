package com.meldalor.drawer.impl.ui.holder;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A Builder interface for the {@link DrawerSimpleItemWidget} view.
 */
public interface DrawerSimpleItemWidgetBuilder {

  /**
   * Sets the state the view displays. In the loyalty model's implementation of this pattern, the
   * value must not be null and must be set before the model is added.
   */
  DrawerSimpleItemWidgetBuilder acceptState(DrawerSimpleItemVO acceptState);

  /**
   * Required callback invoked with the item's state when it is clicked. In that implementation,
   * null is rejected.
   */
  DrawerSimpleItemWidgetBuilder onItemClickListener(
      Function1<? super DrawerSimpleItemVO, Unit> onItemClickListener);

  DrawerSimpleItemWidgetBuilder id(long id);

  DrawerSimpleItemWidgetBuilder id(long id1, long id2);

  DrawerSimpleItemWidgetBuilder id(CharSequence key);

  DrawerSimpleItemWidgetBuilder id(CharSequence key1, CharSequence... keys);

  DrawerSimpleItemWidgetBuilder id(CharSequence key, long id);

  /**
   * Several number parts are combined into a single model id.
   */
  DrawerSimpleItemWidgetBuilder id(Number... ids);

  DrawerSimpleItemWidgetBuilder onBind(
      OnModelBoundListener<DrawerSimpleItemWidget_, DrawerSimpleItemWidget> onModelBoundListener);

  DrawerSimpleItemWidgetBuilder onUnbind(
      OnModelUnboundListener<DrawerSimpleItemWidget_, DrawerSimpleItemWidget> onModelUnboundListener);

  DrawerSimpleItemWidgetBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<DrawerSimpleItemWidget_, DrawerSimpleItemWidget> onModelVisibilityStateChangedListener);

  DrawerSimpleItemWidgetBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<DrawerSimpleItemWidget_, DrawerSimpleItemWidget> onModelVisibilityChangedListener);

  /**
   * This replaces the span size the model returns by default.
   */
  DrawerSimpleItemWidgetBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
