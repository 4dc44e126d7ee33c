package com.meldalor.betting.impl.ui.widget.onboarding;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A builder interface to set properties for a model that is added to an {@link com.airbnb.epoxy.EpoxyController}.
 */
public interface BetOnboardingComboQuotePageWidgetBuilder {

  /**
   * @param id Model ID
   */
  BetOnboardingComboQuotePageWidgetBuilder id(long id);

  /**
   * @param id1 First number used to generate model ID
   * @param id2 Second number used to generate model ID
   */
  BetOnboardingComboQuotePageWidgetBuilder id(long id1, long id2);

  /**
   * @param key Key used to generate model ID
   */
  BetOnboardingComboQuotePageWidgetBuilder id(CharSequence key);

  /**
   * @param key Key used to generate model ID
   * @param id Number used together with the key to generate model ID
   */
  BetOnboardingComboQuotePageWidgetBuilder id(CharSequence key, long id);

  /**
   * @param key Key used to generate model ID
   * @param keys Additional keys used to generate model ID
   */
  BetOnboardingComboQuotePageWidgetBuilder id(CharSequence key, CharSequence... keys);

  /**
   * @param ids Used to generate a stable model ID
   */
  BetOnboardingComboQuotePageWidgetBuilder id(Number... ids);

  /**
   * Required before the model is added; the implementing model throws IllegalArgumentException on
   * null and IllegalStateException from addTo if this was never called.
   */
  BetOnboardingComboQuotePageWidgetBuilder viewObject(BetOnboardingPageVO viewObject);

  /**
   * Optional and may be null. Only a change between null and non-null is treated as a model
   * change, so swapping one non-null callback for another does not rebind it on an already bound
   * view.
   */
  BetOnboardingComboQuotePageWidgetBuilder onCloseCallback(Function0<Unit> onCloseCallback);

  /**
   * @param listener Model will be bound after it is added to the controller and a layout manager
   * has measured it.
   *
   * @see EpoxyModel#handlePostBind(Object, int)
   */
  BetOnboardingComboQuotePageWidgetBuilder onBind(
      OnModelBoundListener<BetOnboardingComboQuotePageWidget_, BetOnboardingComboQuotePageWidget> listener
  );

  /**
   * @param listener Model will be unbound when it is removed from the controller
   *
   * @see EpoxyModel#unbind(Object)
   */
  BetOnboardingComboQuotePageWidgetBuilder onUnbind(
      OnModelUnboundListener<BetOnboardingComboQuotePageWidget_, BetOnboardingComboQuotePageWidget> listener
  );

  /**
   * Register a listener to be called when the model moves between different visibility states
   * such as {@link EpoxyModel#VISIBILITY_STATE_FULL_IMPRESSION_VISIBLE} or
   * {@link EpoxyModel#VISIBILITY_STATE_INVISIBLE}
   *
   * @see EpoxyModel#onVisibilityStateChanged
   */
  BetOnboardingComboQuotePageWidgetBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<BetOnboardingComboQuotePageWidget_, BetOnboardingComboQuotePageWidget> listener
  );

  /**
   * Register a listener to be called when the model's view visibility changes at different
   * percentages.
   *
   * <p>Be cautious of work being done in the callback as it could be called often depending on
   * if the threshold is crossed.
   *
   * @see EpoxyModel#onVisibilityChanged
   */
  BetOnboardingComboQuotePageWidgetBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<BetOnboardingComboQuotePageWidget_, BetOnboardingComboQuotePageWidget> listener
  );

  /**
   * Passes the callback to the base model. The generated getSpanSize always returns the full span
   * count, so make sure the override is consulted before relying on it.
   */
  BetOnboardingComboQuotePageWidgetBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
