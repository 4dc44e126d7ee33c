/*
 * Chained setter contract for a DrawerNavigationButtonItemWidget list-item model: every method
 * returns the builder, so calls can be strung together while a controller builds its models. It
 * covers the Epoxy id overloads, lifecycle and visibility listeners typed to
 * DrawerNavigationButtonItemWidget_, the item's state and width, an optional click callback and
 * grid span overrides.
 */
package com.meldalor.drawer.impl.ui.holder;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A builder interface to be implemented by the {@link DrawerNavigationButtonItemWidget} generated model.
 *
 */
public interface DrawerNavigationButtonItemWidgetBuilder {
  /**
   * Each id overload turns its arguments into one model id; the same inputs must give the same id
   * across rebuilds for Epoxy's diffing to match items.
   */
  DrawerNavigationButtonItemWidgetBuilder id(long id);

  DrawerNavigationButtonItemWidgetBuilder id(long id1, long id2);

  DrawerNavigationButtonItemWidgetBuilder id(CharSequence key);

  DrawerNavigationButtonItemWidgetBuilder id(CharSequence key1, CharSequence... keys);

  DrawerNavigationButtonItemWidgetBuilder id(CharSequence key, long id);

  DrawerNavigationButtonItemWidgetBuilder id(Number... ids);

  DrawerNavigationButtonItemWidgetBuilder itemWidth(int itemWidth);

  DrawerNavigationButtonItemWidgetBuilder onBind(
      OnModelBoundListener<DrawerNavigationButtonItemWidget_, DrawerNavigationButtonItemWidget> listener);

  DrawerNavigationButtonItemWidgetBuilder onUnbind(
      OnModelUnboundListener<DrawerNavigationButtonItemWidget_, DrawerNavigationButtonItemWidget> listener);

  DrawerNavigationButtonItemWidgetBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<DrawerNavigationButtonItemWidget_, DrawerNavigationButtonItemWidget> listener);

  DrawerNavigationButtonItemWidgetBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<DrawerNavigationButtonItemWidget_, DrawerNavigationButtonItemWidget> listener);

  DrawerNavigationButtonItemWidgetBuilder acceptState(
      DrawerNavigationButtonItemVO acceptState);

  DrawerNavigationButtonItemWidgetBuilder onItemClickListener(
      Function1<? super DrawerNavigationButtonItemVO, Unit> onItemClickListener);

  DrawerNavigationButtonItemWidgetBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
