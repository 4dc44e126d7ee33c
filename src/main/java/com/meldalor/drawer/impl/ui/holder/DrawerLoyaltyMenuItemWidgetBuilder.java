package com.meldalor.drawer.impl.ui.holder;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
   * A builder interface to set properties on a `DrawerLoyaltyMenuItemWidget` component of an epoxy controller.
   * <p>
   * This interface is necessary as the properties are assigned to the actual view during a diff, but models are used
   * for diffing prior to that step. Using a builder interface here allows you to chain calls to a model and construct it's properties.
   * <p>
   * Implementations set properties on an epoxy model for a builder style interface.
   */
public interface DrawerLoyaltyMenuItemWidgetBuilder {
  /**
   * The loyalty menu item shown by this model is passed in with acceptState.
   */
  DrawerLoyaltyMenuItemWidgetBuilder acceptState(DrawerLoyaltyMenuItemVO menuItem);

  /**
   * The click callback receives the menu item that was clicked.
   */
  DrawerLoyaltyMenuItemWidgetBuilder onItemClickListener(Function1<? super DrawerLoyaltyMenuItemVO, Unit> onItemClickListener);

  /**
   * The id overloads all set the model's identity used when diffing; each returns the builder so
   * calls can be chained.
   */
  DrawerLoyaltyMenuItemWidgetBuilder id(long id);

  DrawerLoyaltyMenuItemWidgetBuilder id(long id1, long id2);

  DrawerLoyaltyMenuItemWidgetBuilder id(CharSequence key);

  DrawerLoyaltyMenuItemWidgetBuilder id(CharSequence key, long id);

  DrawerLoyaltyMenuItemWidgetBuilder id(CharSequence key, CharSequence... otherKeys);

  DrawerLoyaltyMenuItemWidgetBuilder id(Number... ids);

  /**
   * Lets the caller choose the span size per position in a grid.
   */
  DrawerLoyaltyMenuItemWidgetBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * These listener setters take the generated model type, so callbacks get the concrete model and
   * its view.
   */
  DrawerLoyaltyMenuItemWidgetBuilder onBind(
      OnModelBoundListener<DrawerLoyaltyMenuItemWidget_, DrawerLoyaltyMenuItemWidget> listener);

  DrawerLoyaltyMenuItemWidgetBuilder onUnbind(
      OnModelUnboundListener<DrawerLoyaltyMenuItemWidget_, DrawerLoyaltyMenuItemWidget> listener);

  DrawerLoyaltyMenuItemWidgetBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<DrawerLoyaltyMenuItemWidget_, DrawerLoyaltyMenuItemWidget> listener);

  DrawerLoyaltyMenuItemWidgetBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<DrawerLoyaltyMenuItemWidget_, DrawerLoyaltyMenuItemWidget> listener);
}
