/*
 * Lists the chained setters of the drawer logout row: ids, layout, span size, lifecycle and
 * visibility listeners typed on DrawerUserLogoutEpoxyModel_ and its Holder, a click callback and a
 * DrawerUserLogoutVO view object. Every method returns the builder, so calls can be chained in any
 * order.
 */
package com.meldalor.drawer.ui.holder;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A builder interface to generate the methods of this model.
 */
public interface DrawerUserLogoutEpoxyModelBuilder {

  /**
   * The id overloads let the row be keyed by numbers, by strings or by a mix of the two.
   */
  DrawerUserLogoutEpoxyModelBuilder id(long id);

  DrawerUserLogoutEpoxyModelBuilder id(long id1, long id2);

  DrawerUserLogoutEpoxyModelBuilder id(CharSequence key);

  DrawerUserLogoutEpoxyModelBuilder id(CharSequence key, long id);

  DrawerUserLogoutEpoxyModelBuilder id(CharSequence key, CharSequence...
      otherKeys);

  DrawerUserLogoutEpoxyModelBuilder id(Number... ids);

  DrawerUserLogoutEpoxyModelBuilder layout(int layoutRes);

  DrawerUserLogoutEpoxyModelBuilder onBind(
      OnModelBoundListener<DrawerUserLogoutEpoxyModel_, DrawerUserLogoutEpoxyModel.Holder> listener);

  /**
   * Function0 takes no arguments, so the callback learns nothing about which row fired it.
   */
  DrawerUserLogoutEpoxyModelBuilder onLogoutClickListener(
      Function0<Unit> onLogoutClickListener);

  DrawerUserLogoutEpoxyModelBuilder onUnbind(
      OnModelUnboundListener<DrawerUserLogoutEpoxyModel_, DrawerUserLogoutEpoxyModel.Holder> listener);

  DrawerUserLogoutEpoxyModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<DrawerUserLogoutEpoxyModel_, DrawerUserLogoutEpoxyModel.Holder> listener);

  DrawerUserLogoutEpoxyModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<DrawerUserLogoutEpoxyModel_, DrawerUserLogoutEpoxyModel.Holder> listener);

  DrawerUserLogoutEpoxyModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  DrawerUserLogoutEpoxyModelBuilder viewObject(DrawerUserLogoutVO viewObject);
}
