/*
 * Declares a fluent setup contract for an Epoxy model that shows a DrawerThemeItemWidget. Every
 * method returns the builder type, so calls can be chained. It sets the model's identity, grid
 * span, item state, click callback and lifecycle listeners.
 */
package com.meldalor.drawer.ui.holder;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A builder interface for creating {@link com.meldalor.drawer.ui.holder.DrawerThemeItemWidget}
 */
public interface DrawerThemeItemWidgetBuilder {
  /**
   * Epoxy uses the model id to match models across list updates, so each item needs a stable and
   * distinct id.
   */
  DrawerThemeItemWidgetBuilder id(long id);

  DrawerThemeItemWidgetBuilder id(long id1, long id2);

  DrawerThemeItemWidgetBuilder id(CharSequence key);

  DrawerThemeItemWidgetBuilder id(CharSequence key, long id);

  DrawerThemeItemWidgetBuilder id(CharSequence key, CharSequence... otherKeys);

  DrawerThemeItemWidgetBuilder id(Number... ids);

  /**
   * The callback decides how many grid columns the item takes.
   */
  DrawerThemeItemWidgetBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  DrawerThemeItemWidgetBuilder acceptState(DrawerThemeItemVO acceptState);

  /**
   * The Kotlin function type takes a String argument, so Java callers must return Unit.INSTANCE
   * from it.
   */
  DrawerThemeItemWidgetBuilder onItemClickListener(
      Function1<? super String, Unit> onItemClickListener);

  /**
   * The listener receives the model together with the widget it was bound to.
   */
  DrawerThemeItemWidgetBuilder onBind(
      OnModelBoundListener<DrawerThemeItemWidget_, DrawerThemeItemWidget> listener);

  DrawerThemeItemWidgetBuilder onUnbind(
      OnModelUnboundListener<DrawerThemeItemWidget_, DrawerThemeItemWidget> listener);

  /**
   * Epoxy delivers visibility callbacks only when visibility tracking is attached to the list.
   */
  DrawerThemeItemWidgetBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<DrawerThemeItemWidget_, DrawerThemeItemWidget> listener);

  DrawerThemeItemWidgetBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<DrawerThemeItemWidget_, DrawerThemeItemWidget> listener);
}
