/*
 * Declares the chained setters for configuring a DrawerIdentStatusWidget_ model. It covers six id
 * overloads, the view object, four lifecycle listeners, two click callbacks and a span-size
 * override. Every method returns the builder so calls can be chained.
 */
package com.meldalor.drawer.impl.ui.holder;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface DrawerIdentStatusWidgetBuilder {

  DrawerIdentStatusWidgetBuilder id(long id);

  DrawerIdentStatusWidgetBuilder id(long id1, long id2);

  DrawerIdentStatusWidgetBuilder id(CharSequence key);

  DrawerIdentStatusWidgetBuilder id(CharSequence key, long id);

  DrawerIdentStatusWidgetBuilder id(CharSequence key, CharSequence... otherKeys);

  DrawerIdentStatusWidgetBuilder id(Number... ids);

  /**
   * Sets the view object that carries the widget's displayed status.
   */
  DrawerIdentStatusWidgetBuilder viewObject(DrawerIdentStatusVO viewObject);

  DrawerIdentStatusWidgetBuilder onBind(OnModelBoundListener<DrawerIdentStatusWidget_, DrawerIdentStatusWidget> listener);

  DrawerIdentStatusWidgetBuilder onUnbind(OnModelUnboundListener<DrawerIdentStatusWidget_, DrawerIdentStatusWidget> listener);

  DrawerIdentStatusWidgetBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<DrawerIdentStatusWidget_, DrawerIdentStatusWidget> listener);

  DrawerIdentStatusWidgetBuilder onVisibilityChanged(OnModelVisibilityChangedListener<DrawerIdentStatusWidget_, DrawerIdentStatusWidget> listener);

  /**
   * Both click callbacks take no argument, so the handler receives nothing about the clicked item.
   */
  DrawerIdentStatusWidgetBuilder onButtonClickListener(Function0<Unit> onButtonClickListener);

  DrawerIdentStatusWidgetBuilder onItemClickListener(Function0<Unit> onItemClickListener);

  /**
   * Lets the caller supply its own span-size callback for grid layouts.
   */
  DrawerIdentStatusWidgetBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

}
