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
public interface BetOnboardingComboSystemPageWidgetBuilder {

  /**
   * @param id Model ID
   */
  BetOnboardingComboSystemPageWidgetBuilder id(long id);

  /**
   * @param id1 First number used to generate model ID
   * @param id2 Second number used to generate model ID
   */
  BetOnboardingComboSystemPageWidgetBuilder id(long id1, long id2);

  /**
   * @param key Key used to generate model ID
   */
  BetOnboardingComboSystemPageWidgetBuilder id(CharSequence key);

  /**
   * @param key Key used to generate model ID
   * @param id Number used together with the key to generate model ID
   */
  BetOnboardingComboSystemPageWidgetBuilder id(CharSequence key, long id);

  /**
   * @param key Key used to generate model ID
   * @param keys Additional keys used to generate model ID
   */
  BetOnboardingComboSystemPageWidgetBuilder id(CharSequence key, CharSequence... keys);

  /**
   * @param ids Used to generate a stable model ID
   */
  BetOnboardingComboSystemPageWidgetBuilder id(Number... ids);

  /**
   * Sets the page data. In the Quote model's pattern this is required before the model is added
   * and rejects null, so expect the same checks on the implementing model.
   */
  BetOnboardingComboSystemPageWidgetBuilder viewObject(BetOnboardingPageVO viewObject);

  /**
   * Optional close handler. For the Quote model, only whether it is null counts toward equality
   * and rebinding, not which function it is.
   */
  BetOnboardingComboSystemPageWidgetBuilder onCloseCallback(Function0<Unit> onCloseCallback);

  /**
   * @param listener Model will be bound after it is added to the controller and a layout manager
   * has measured it.
   *
   * @see EpoxyModel#handlePostBind(Object, int)
   */
  BetOnboardingComboSystemPageWidgetBuilder onBind(
      OnModelBoundListener<BetOnboardingComboSystemPageWidget_, BetOnboardingComboSystemPageWidget> listener
  );

  /**
   * @param listener Model will be unbound when it is removed from the controller
   *
   * @see EpoxyModel#unbind(Object)
   */
  BetOnboardingComboSystemPageWidgetBuilder onUnbind(
      OnModelUnboundListener<BetOnboardingComboSystemPageWidget_, BetOnboardingComboSystemPageWidget> listener
  );

  /**
   * Register a listener to be called when the model moves between different visibility states
   * such as {@link EpoxyModel#VISIBILITY_STATE_FULL_IMPRESSION_VISIBLE} or
   * {@link EpoxyModel#VISIBILITY_STATE_INVISIBLE}
   *
   * @see EpoxyModel#onVisibilityStateChanged
   */
  BetOnboardingComboSystemPageWidgetBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<BetOnboardingComboSystemPageWidget_, BetOnboardingComboSystemPageWidget> listener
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
  BetOnboardingComboSystemPageWidgetBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<BetOnboardingComboSystemPageWidget_, BetOnboardingComboSystemPageWidget> listener
  );

  /**
   * Forwards the span size callback to the base model. The Quote model returns the full span count
   * from getSpanSize, so check whether this model does the same before relying on the callback.
   */
  BetOnboardingComboSystemPageWidgetBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
