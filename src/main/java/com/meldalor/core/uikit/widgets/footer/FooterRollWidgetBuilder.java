package com.meldalor.core.uikit.widgets.footer;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Generated file. Do not modify!
 */
public interface FooterRollWidgetBuilder {
  /**
   * @param id The new id.
   */
  FooterRollWidgetBuilder id(long id);

  /**
   * Two longs are combined into a single model id.
   */
  FooterRollWidgetBuilder id(long id1, long id2);

  /**
   * @param key The key to append to the id generated from the position
   * @param identifier The identifier to append to the id generated from the position
   */
  FooterRollWidgetBuilder id(CharSequence key, long identifier);

  /**
   * @param key The key to append to the id generated from the position
   */
  FooterRollWidgetBuilder id(CharSequence key);

  /**
   * @param key1 The first key to append to the ids generated from the positions
   * @param otherKeys The other keys to append to the ids generated from the positions
   */
  FooterRollWidgetBuilder id(CharSequence key1, CharSequence... otherKeys);

  /**
   * Several numbers are combined into one id. This suits ids that have no single natural long.
   */
  FooterRollWidgetBuilder id(Number... ids);

  /**
   * The generated model requires this call before it can be added to a controller, and it rejects
   * null.
   */
  FooterRollWidgetBuilder viewObject(FooterRollVO viewObject);

  /**
   * The Boolean passed to the callback comes from the widget when the roll is clicked.
   */
  FooterRollWidgetBuilder onFooterRollClickListener(
      Function1<? super Boolean, Unit> onFooterRollClickListener);

  /**
   * Set a callback to listen for when this model is fully bound to a view.
   *
   * @param listener A callback that will be bound after the model is bound to the view.
   */
  FooterRollWidgetBuilder onBind(OnModelBoundListener<FooterRollWidget_, FooterRollWidget> listener);

  /**
   * Set a callback to listen for when this model has been unbound from a view.
   *
   * @param listener A callback that will be unbound from the view after this model is unbound.
   */
  FooterRollWidgetBuilder onUnbind(OnModelUnboundListener<FooterRollWidget_, FooterRollWidget> listener);

  /**
   * Set a callback to listen for changes to the visibility state of this model.
   *
   * @param listener A callback that will be called when the visibility state changes.
   */
  FooterRollWidgetBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<FooterRollWidget_, FooterRollWidget> listener);

  /**
   * Set a callback to listen for changes to the visibility of this model.
   *
   * @param listener A callback that will be called when the visible part of this model's view changes.
   */
  FooterRollWidgetBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<FooterRollWidget_, FooterRollWidget> listener);

  /**
   * Override the default span size for this model.
   */
  FooterRollWidgetBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
