/*
 * Declares the chainable setters for a DrawerAccountSimpleItemWidget_ model: id overloads, the
 * view object, an item click callback, Epoxy lifecycle and visibility listeners, and a span size
 * override. Every method returns the builder, so settings can be chained in one expression.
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
 * A builder interface to set properties on a DrawerAccountSimpleItemWidget_ model
 */
public interface DrawerAccountSimpleItemWidgetBuilder {
  DrawerAccountSimpleItemWidgetBuilder id(long id);

  DrawerAccountSimpleItemWidgetBuilder id(long id1, long id2);

  DrawerAccountSimpleItemWidgetBuilder id(CharSequence key);

  DrawerAccountSimpleItemWidgetBuilder id(CharSequence key, long id);

  DrawerAccountSimpleItemWidgetBuilder id(CharSequence key, CharSequence... otherKeys);

  DrawerAccountSimpleItemWidgetBuilder id(Number... ids);

  DrawerAccountSimpleItemWidgetBuilder viewObject(DrawerAccountSimpleItemVO viewObject);

  /**
   * The callback receives the row's DrawerAccountSimpleItemVO, unlike the info item builder whose
   * callback takes a String.
   */
  DrawerAccountSimpleItemWidgetBuilder onItemClickListener(
      Function1<? super DrawerAccountSimpleItemVO, Unit> onItemClick);

  /**
   * The bound and unbound listeners are typed to the concrete model and widget, so callers get
   * both without casting.
   */
  DrawerAccountSimpleItemWidgetBuilder onBind(
      OnModelBoundListener<DrawerAccountSimpleItemWidget_, DrawerAccountSimpleItemWidget> listener);

  DrawerAccountSimpleItemWidgetBuilder onUnbind(
      OnModelUnboundListener<DrawerAccountSimpleItemWidget_, DrawerAccountSimpleItemWidget> listener);

  DrawerAccountSimpleItemWidgetBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<DrawerAccountSimpleItemWidget_, DrawerAccountSimpleItemWidget> listener);

  DrawerAccountSimpleItemWidgetBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<DrawerAccountSimpleItemWidget_, DrawerAccountSimpleItemWidget> listener);

  /**
   * Supplies a callback that decides the item's span in a grid.
   */
  DrawerAccountSimpleItemWidgetBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
