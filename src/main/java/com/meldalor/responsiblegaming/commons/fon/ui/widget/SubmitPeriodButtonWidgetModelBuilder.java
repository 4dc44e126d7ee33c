package com.meldalor.responsiblegaming.commons.fon.ui.widget;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Builder for the submit-period button row; setters return the builder so calls can chain.
 */
public interface SubmitPeriodButtonWidgetModelBuilder {

  /**
   * View object holding the data the button shows; the implementing model decides whether it is
   * required.
   */
  SubmitPeriodButtonWidgetModelBuilder viewObject(SubmitPeriodButtonVO viewObject);

  /**
   * Callback with no arguments, invoked when the submit action is pressed.
   */
  SubmitPeriodButtonWidgetModelBuilder onSubmitTicketClickListener(
      Function0<Unit> onSubmitTicketClickListener);

  /**
   * Add an ID to this model.
   *
   * @param id An ID to assign to the model.
   */
  SubmitPeriodButtonWidgetModelBuilder id(long id);

  /**
   * Add an ID to this model.
   *
   * @param id1 First part of the ID to assign to the model.
   * @param id2 Second part of the ID to assign to the model.
   */
  SubmitPeriodButtonWidgetModelBuilder id(long id1, long id2);

  /**
   * Add an ID to this model.
   *
   * @param key An ID to assign to the model.
   */
  SubmitPeriodButtonWidgetModelBuilder id(CharSequence key);

  /**
   * Add an ID to this model.
   *
   * @param key An ID to assign to the model.
   */
  SubmitPeriodButtonWidgetModelBuilder id(CharSequence key, long id);

  /**
   * Add an ID to this model.
   *
   * @param key An ID to assign to the model.
   */
  SubmitPeriodButtonWidgetModelBuilder id(CharSequence key, CharSequence... keys);

  /**
   * Add an ID to this model.
   *
   * @param ids An ID to assign to the model.
   */
  SubmitPeriodButtonWidgetModelBuilder id(Number... ids);

  /**
   * Set a callback to determine the total number of spans this model should take up.
   *
   * @param spanSizeCallback Returns the total number of spans this model should take up
   */
  SubmitPeriodButtonWidgetModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * Register a listener that will be called when this model is bound to a view.
   *
   * @param listener The listener to set on the model
   */
  SubmitPeriodButtonWidgetModelBuilder onBind(
      OnModelBoundListener<SubmitPeriodButtonWidgetModel_, SubmitPeriodButtonWidget> listener);

  /**
   * Register a listener that will be called when this model is unbound from a view.
   *
   * @param listener The listener to set on the model
   */
  SubmitPeriodButtonWidgetModelBuilder onUnbind(
      OnModelUnboundListener<SubmitPeriodButtonWidgetModel_, SubmitPeriodButtonWidget> listener);

  /**
   * Register a listener that will be called when the visibility state of this model's view changes.
   *
   * @param listener The listener to set on the model
   */
  SubmitPeriodButtonWidgetModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SubmitPeriodButtonWidgetModel_, SubmitPeriodButtonWidget> listener);

  /**
   * Register a listener that will be called when this model's view visibility changes.
   *
   * @param listener The listener to set on the model
   */
  SubmitPeriodButtonWidgetModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<SubmitPeriodButtonWidgetModel_, SubmitPeriodButtonWidget> listener);
}
