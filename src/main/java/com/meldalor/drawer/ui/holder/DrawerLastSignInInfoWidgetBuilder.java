package com.meldalor.drawer.ui.holder;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface to build a {@link DrawerLastSignInInfoWidget}.
 */
public interface DrawerLastSignInInfoWidgetBuilder {
  /**
   * Set a listener which will be called when each data binding takes place upon a model being bound
   * or partially rebound.
   *
   * @param listener The callback that will be triggered.
   */
  DrawerLastSignInInfoWidgetBuilder onBind(
      OnModelBoundListener<DrawerLastSignInInfoWidget_, DrawerLastSignInInfoWidget> listener);

  /**
   * Set a listener to be called when each unbind takes place when a model is no longer bound.
   *
   * @param listener The callback that will be triggered.
   */
  DrawerLastSignInInfoWidgetBuilder onUnbind(
      OnModelUnboundListener<DrawerLastSignInInfoWidget_, DrawerLastSignInInfoWidget> listener);

  /**
   * Set a listener which will be called when the visibility state of the bound view changes.
   *
   * @param listener The callback that will be triggered.
   */
  DrawerLastSignInInfoWidgetBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<DrawerLastSignInInfoWidget_, DrawerLastSignInInfoWidget> listener);

  /**
   * Set a listener which will be called when the visible part of the bound view changes.
   *
   * @param listener The callback that will be triggered.
   */
  DrawerLastSignInInfoWidgetBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<DrawerLastSignInInfoWidget_, DrawerLastSignInInfoWidget> listener);

  /**
   * Sets a callback that decides how many grid spans this model takes. The model's getSpanSize
   * always returns the full span count, so the widget fills the row unless this callback is set.
   * Each setter returns the builder, so calls can be chained in any order inside a controller.
   */
  DrawerLastSignInInfoWidgetBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback
          spanSizeCallback);

  /**
   * Sets the state to display.
   *
   * @param acceptState
   * Required.
   */
  DrawerLastSignInInfoWidgetBuilder acceptState(DrawerLastSignInInfoVO acceptState);

  /**
   * Sets the ID of the model.
   *
   * @param id The ID to use for the model.
   */
  DrawerLastSignInInfoWidgetBuilder id(long id);

  /**
   * Sets the ID of the model.
   *
   * @param id      The ID to use for the model.
   * @param modelId Additional ID, if multiple IDs are needed for uniqueness.
   */
  DrawerLastSignInInfoWidgetBuilder id(long id, long modelId);

  /**
   * Sets the ID of the model.
   *
   * @param id The ID to use for the model.
   */
  DrawerLastSignInInfoWidgetBuilder id(CharSequence id);

  /**
   * Sets the ID of the model.
   *
   * @param id      The ID to use for the model.
   * @param modelId Additional ID, if multiple IDs are needed for uniqueness.
   */
  DrawerLastSignInInfoWidgetBuilder id(CharSequence id, long modelId);

  /**
   * Sets the ID of the model.
   *
   * @param id           The ID to use for the model.
   * @param otherIds     Other IDs, if multiple IDs are needed for uniqueness.
   */
  DrawerLastSignInInfoWidgetBuilder id(CharSequence id, CharSequence... otherIds);

  /**
   * Sets the ID of the model.
   *
   * @param ids Used to generate an ID. See {@link EpoxyModel#id(Number...)}
   */
  DrawerLastSignInInfoWidgetBuilder id(Number... ids);

}
