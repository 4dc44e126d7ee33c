package com.meldalor.payments.impl.fon.ui.widget;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function6;

/**
 * A Builder interface to generate CreditCardWidgetModel_ instances.
 */
public interface CreditCardWidgetModelBuilder {
  /**
   * Set a unique id stableIdentifier for this model
   */
  CreditCardWidgetModelBuilder id(long id);

  /**
   * Set a unique id stableIdentifier for this model
   */
  CreditCardWidgetModelBuilder id(long id1, long id2);

  /**
   * Set a unique id stableIdentifier for this model
   */
  CreditCardWidgetModelBuilder id(CharSequence id);

  /**
   * Set a unique id stableIdentifier for this model
   */
  CreditCardWidgetModelBuilder id(CharSequence key, long id);

  /**
   * Set a unique id stableIdentifier for this model
   */
  CreditCardWidgetModelBuilder id(CharSequence key, CharSequence... otherIds);

  /**
   * Set a unique id stableIdentifier for this model
   */
  CreditCardWidgetModelBuilder id(Number... ids);

  /**
   * Add an observer that will be called before this model is bound to a view.
   */
  CreditCardWidgetModelBuilder onBind(
      OnModelBoundListener<CreditCardWidgetModel_, CreditCardWidget> listener);

  /**
   * Add an observer that will be called when this model is unbound from a view.
   */
  CreditCardWidgetModelBuilder onUnbind(
      OnModelUnboundListener<CreditCardWidgetModel_, CreditCardWidget> listener);

  /**
   * Add a listener that will be called when this model's visibility state changes.
   */
  CreditCardWidgetModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<CreditCardWidgetModel_, CreditCardWidget> listener);

  /**
   * Add a listener that will be called when the model view becomes visible on the screen
   * or stops being visible.
   */
  CreditCardWidgetModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<CreditCardWidgetModel_, CreditCardWidget> listener);

  /**
   * The String argument passed to each single-argument click callback is supplied by the widget;
   * its meaning is set there.
   */
  CreditCardWidgetModelBuilder onChooseCardClickListener(
      Function1<? super String, Unit> onChooseCardClickListener);

  /**
   * Save callback receives three strings, two integers and a boolean in this fixed order; changing
   * the order breaks every caller lambda.
   */
  CreditCardWidgetModelBuilder onSaveClickListener(
      Function6<? super String, ? super String, ? super String, ? super Integer, ? super Integer, ? super Boolean, Unit> onSaveClickListener);

  /**
   * Cancel, edit and delete callbacks each take one String, following the same pattern as choose
   * card.
   */
  CreditCardWidgetModelBuilder onCancelClickListener(
      Function1<? super String, Unit> onCancelClickListener);

  CreditCardWidgetModelBuilder onEditClickListener(
      Function1<? super String, Unit> onEditClickListener);

  CreditCardWidgetModelBuilder onDeleteClickListener(
      Function1<? super String, Unit> onDeleteClickListener);

  /**
   * Lets a grid layout give this model a span other than the default; without it the model uses
   * Epoxy's default span.
   */
  CreditCardWidgetModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
