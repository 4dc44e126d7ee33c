package com.meldalor.drawer.ui.holder;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A builder interface to build a {@link DrawerLoyaltyMenuItemWidget}.
 */
public interface DrawerLoyaltyMenuItemWidgetBuilder {
  /**
   * Set a listener which will be called when each data binding takes place upon a model being bound
   * or partially rebound.
   *
   * @param listener The callback that will be triggered.
   */
  DrawerLoyaltyMenuItemWidgetBuilder onBind(
      OnModelBoundListener<DrawerLoyaltyMenuItemWidget_, DrawerLoyaltyMenuItemWidget> listener);

  /**
   * Set a listener to be called when each unbind takes place when a model is no longer bound.
   *
   * @param listener The callback that will be triggered.
   */
  DrawerLoyaltyMenuItemWidgetBuilder onUnbind(
      OnModelUnboundListener<DrawerLoyaltyMenuItemWidget_, DrawerLoyaltyMenuItemWidget> listener);

  /**
   * Set a listener which will be called when the visibility state of the bound view changes.
   *
   * @param listener The callback that will be triggered.
   */
  DrawerLoyaltyMenuItemWidgetBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<DrawerLoyaltyMenuItemWidget_, DrawerLoyaltyMenuItemWidget> listener);

  /**
   * Set a listener which will be called when the visible part of the bound view changes.
   *
   * @param listener The callback that will be triggered.
   */
  DrawerLoyaltyMenuItemWidgetBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<DrawerLoyaltyMenuItemWidget_, DrawerLoyaltyMenuItemWidget> listener);

  DrawerLoyaltyMenuItemWidgetBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback
          spanSizeCallback);

  /**
   * Sets the state to display.
   *
   * @param acceptState The state of the menu item.
   */
  DrawerLoyaltyMenuItemWidgetBuilder acceptState(DrawerLoyaltyMenuItemVO acceptState);

  /**
   * Sets the callback invoked with the item's state when it is clicked.
   *
   * @param onItemClickListener The click callback.
   */
  DrawerLoyaltyMenuItemWidgetBuilder onItemClickListener(
      Function1<? super DrawerLoyaltyMenuItemVO, Unit> onItemClickListener);

  /**
   * Sets the ID of the model.
   *
   * @param id The ID to use for the model.
   */
  DrawerLoyaltyMenuItemWidgetBuilder id(long id);

  /**
   * Sets the ID of the model.
   *
   * @param id      The ID to use for the model.
   * @param modelId Additional ID, if multiple IDs are needed for uniqueness.
   */
  DrawerLoyaltyMenuItemWidgetBuilder id(long id, long modelId);

  /**
   * Sets the ID of the model.
   *
   * @param id The ID to use for the model.
   */
  DrawerLoyaltyMenuItemWidgetBuilder id(CharSequence id);

  /**
   * Sets the ID of the model.
   *
   * @param id      The ID to use for the model.
   * @param modelId Additional ID, if multiple IDs are needed for uniqueness.
   */
  DrawerLoyaltyMenuItemWidgetBuilder id(CharSequence id, long modelId);

  /**
   * Sets the ID of the model.
   *
   * @param id           The ID to use for the model.
   * @param otherIds     Other IDs, if multiple IDs are needed for uniqueness.
   */
  DrawerLoyaltyMenuItemWidgetBuilder id(CharSequence id, CharSequence... otherIds);

  /**
   * Sets the ID of the model.
   *
   * @param ids Used to generate an ID. See {@link EpoxyModel#id(Number...)}
   */
  DrawerLoyaltyMenuItemWidgetBuilder id(Number... ids);

}
