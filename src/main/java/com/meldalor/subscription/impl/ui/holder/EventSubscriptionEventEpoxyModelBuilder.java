/*
 * Declares the fluent setters that configure an event-subscription row model before it goes into
 * an Epoxy controller, and each one returns the builder so calls chain. In
 * EventSubscriptionEventEpoxyModel_, each field setter calls onMutation before storing its value,
 * so configuration belongs before the model is added. Its equals compares viewObject by value but
 * compares the clock and callbacks only by whether they are set.
 */
package com.meldalor.subscription.impl.ui.holder;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.core.clock.api.IClock;
import com.meldalor.core.sportbook.api.scorechange.domain.ScoreChangeOnAnimationEndCallback;
import com.meldalor.subscription.commons.ui.data.EventSubscriptionState;
import com.meldalor.subscription.commons.ui.vo.EventSubscriptionEventVO;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A builder interface for creating {@link EventSubscriptionEventEpoxyModel}.
 */
public interface EventSubscriptionEventEpoxyModelBuilder {

  /**
   * Only this property is compared by value in the implementation's equals and hashCode, so a new
   * view object is what marks the row as changed when Epoxy diffs models.
   */
  EventSubscriptionEventEpoxyModelBuilder viewObject(EventSubscriptionEventVO viewObject);

  /**
   * Swapping one non-null clock for another does not change equality or the hash, because only its
   * presence counts.
   */
  EventSubscriptionEventEpoxyModelBuilder clock(IClock clock);

  /**
   * Replacing one non-null click listener with a different one leaves the model equal to before,
   * since equals checks only whether a listener is set.
   */
  EventSubscriptionEventEpoxyModelBuilder onClickListener(
      Function1<? super EventSubscriptionEventVO, Unit> value);

  EventSubscriptionEventEpoxyModelBuilder onSubscriptionClickListener(
      Function1<? super EventSubscriptionState.Available, Unit> value);

  EventSubscriptionEventEpoxyModelBuilder onAnimationEndCallback(
      ScoreChangeOnAnimationEndCallback onAnimationEndCallback);

  /**
   * @param layoutRes The layout resource ID of the layout for this model.
   */
  EventSubscriptionEventEpoxyModelBuilder layout(int layoutRes);

  /**
   * The implementation calls this listener after binding, then checks that the model was not
   * mutated during the bind call.
   */
  EventSubscriptionEventEpoxyModelBuilder onBind(
      OnModelBoundListener<EventSubscriptionEventEpoxyModel_, EventSubscriptionEventEpoxyModel.Holder> listener);

  EventSubscriptionEventEpoxyModelBuilder onUnbind(
      OnModelUnboundListener<EventSubscriptionEventEpoxyModel_, EventSubscriptionEventEpoxyModel.Holder> listener);

  EventSubscriptionEventEpoxyModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<EventSubscriptionEventEpoxyModel_, EventSubscriptionEventEpoxyModel.Holder> listener);

  EventSubscriptionEventEpoxyModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<EventSubscriptionEventEpoxyModel_, EventSubscriptionEventEpoxyModel.Holder> listener);

  /**
   * The id overloads all go through the superclass id methods and return this builder.
   */
  EventSubscriptionEventEpoxyModelBuilder id(CharSequence key);

  EventSubscriptionEventEpoxyModelBuilder id(long id);

  EventSubscriptionEventEpoxyModelBuilder id(long id1, long id2);

  EventSubscriptionEventEpoxyModelBuilder id(CharSequence key, long id);

  EventSubscriptionEventEpoxyModelBuilder id(CharSequence key, CharSequence... otherKeys);

  EventSubscriptionEventEpoxyModelBuilder id(Number... ids);

  EventSubscriptionEventEpoxyModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
