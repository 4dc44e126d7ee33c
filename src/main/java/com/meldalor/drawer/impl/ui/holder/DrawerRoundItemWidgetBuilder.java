/*
 * Declares the chained setters a caller uses to configure a round drawer item model: its id,
 * lifecycle listeners, width, state object, click callback and span override. Each method returns
 * the builder, so several settings can be applied in one expression before the model is added to a
 * controller.
 */
package com.meldalor.drawer.impl.ui.holder;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface DrawerRoundItemWidgetBuilder {
  /**
   * The id overloads let a caller key the item by a number, by text, or by a combination of them.
   */
  DrawerRoundItemWidgetBuilder id(long id);

  DrawerRoundItemWidgetBuilder id(long id1, long id2);

  DrawerRoundItemWidgetBuilder id(CharSequence key);

  DrawerRoundItemWidgetBuilder id(CharSequence key, long id);

  DrawerRoundItemWidgetBuilder id(CharSequence key, CharSequence... otherKeys);

  DrawerRoundItemWidgetBuilder id(Number... ids);

  DrawerRoundItemWidgetBuilder onBind(
      OnModelBoundListener<DrawerRoundItemWidget_, DrawerRoundItemWidget> listener);

  DrawerRoundItemWidgetBuilder onUnbind(
      OnModelUnboundListener<DrawerRoundItemWidget_, DrawerRoundItemWidget> listener);

  DrawerRoundItemWidgetBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<DrawerRoundItemWidget_, DrawerRoundItemWidget> listener
  );

  DrawerRoundItemWidgetBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<DrawerRoundItemWidget_, DrawerRoundItemWidget> listener);

  DrawerRoundItemWidgetBuilder itemWidth(int itemWidth);

  /**
   * The state is a DrawerRoundItemVO and the click callback receives the same type.
   */
  DrawerRoundItemWidgetBuilder acceptState(DrawerRoundItemVO acceptState);

  DrawerRoundItemWidgetBuilder onItemClickListener(
      Function1<? super DrawerRoundItemVO, Unit> onItemClickListener);

  DrawerRoundItemWidgetBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
