package com.meldalor.core.uikit.widgets.footer;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A Java interface for building a FooterWidget view
 */
public interface FooterWidgetBuilder {

  /**
   * viewObject is required: the model throws if this was never set before being added to a
   * controller.
   */
  FooterWidgetBuilder viewObject(FooterVO viewObject);

  /**
   * Callbacks take a String value and are optional; null means no handler.
   */
  FooterWidgetBuilder onEmailButtonClickListener(
      Function1<? super String, Unit> onEmailButtonClickListener);

  FooterWidgetBuilder onPhoneButtonClickListener(
      Function1<? super String, Unit> onPhoneButtonClickListener);

  FooterWidgetBuilder onLinkClickListener(
      Function1<? super String, Unit> onLinkClickListener);

  /**
   * Receives a Boolean value when the roll is clicked; optional.
   */
  FooterWidgetBuilder onFooterRollClickListener(
      Function1<? super Boolean, Unit> onFooterRollClickListener);

  /**
   * @param id an optional id for the model
   */
  FooterWidgetBuilder id(long id);

  /**
   * @param ids an optional id for the model
   */
  FooterWidgetBuilder id(Number... ids);

  /**
   * @param id1 first part of an optional id for the model
   * @param id2 second part of an optional id for the model
   */
  FooterWidgetBuilder id(long id1, long id2);

  /**
   * @param key an optional id for the model
   */
  FooterWidgetBuilder id(CharSequence key);

  /**
   * @param key an optional id for the model
   */
  FooterWidgetBuilder id(CharSequence key, CharSequence... otherKeys);

  /**
   * @param key an optional id for the model
   */
  FooterWidgetBuilder id(CharSequence key, long id);

  /**
   * Set the span size override callback for when the model is used in a grid layout.
   */
  FooterWidgetBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * Register a listener for when this model is bound to a view.
   */
  FooterWidgetBuilder onBind(OnModelBoundListener<FooterWidget_, FooterWidget> listener);

  /**
   * Register a listener for when this model is unbound from a view.
   */
  FooterWidgetBuilder onUnbind(OnModelUnboundListener<FooterWidget_, FooterWidget> listener);

  /**
   * Register a listener to be called when the model's visibility state changes.
   */
  FooterWidgetBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<FooterWidget_, FooterWidget> listener);

  /**
   * Register a listener to be called when a model's visibility changes.
   */
  FooterWidgetBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<FooterWidget_, FooterWidget> listener);
}
