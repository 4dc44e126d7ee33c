/*
 * Declares the fluent setters for a model that shows a finished event subscription with a remove
 * action, and each method returns the builder so the calls chain into one expression. Compared
 * with the live-event builder, it takes a finished-event view object and a single removal
 * callback, with no clock, subscription-click or animation-end settings. The listener, id, layout
 * and span-size methods follow the same pattern as that builder.
 */
package com.meldalor.subscription.impl.ui.holder;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.subscription.api.domain.data.EventSubscription;
import com.meldalor.subscription.commons.ui.vo.EventSubscriptionFinishedEventVO;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A builder interface for creating {@link EventSubscriptionEventFinishedEpoxyModel}.
 */
public interface EventSubscriptionEventFinishedEpoxyModelBuilder {

  EventSubscriptionEventFinishedEpoxyModelBuilder viewObject(
      EventSubscriptionFinishedEventVO viewObject);

  /**
   * The callback is typed on EventSubscription rather than on the view object passed to
   * viewObject, so a handler receives the subscription itself.
   */
  EventSubscriptionEventFinishedEpoxyModelBuilder onRemoveClickListener(
      Function1<? super EventSubscription, Unit> value);

  /**
   * @param layoutRes The layout resource ID of the layout for this model.
   */
  EventSubscriptionEventFinishedEpoxyModelBuilder layout(int layoutRes);

  EventSubscriptionEventFinishedEpoxyModelBuilder onBind(
      OnModelBoundListener<EventSubscriptionEventFinishedEpoxyModel_, EventSubscriptionEventFinishedEpoxyModel.Holder> listener);

  EventSubscriptionEventFinishedEpoxyModelBuilder onUnbind(
      OnModelUnboundListener<EventSubscriptionEventFinishedEpoxyModel_, EventSubscriptionEventFinishedEpoxyModel.Holder> listener);

  EventSubscriptionEventFinishedEpoxyModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<EventSubscriptionEventFinishedEpoxyModel_, EventSubscriptionEventFinishedEpoxyModel.Holder> listener);

  EventSubscriptionEventFinishedEpoxyModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<EventSubscriptionEventFinishedEpoxyModel_, EventSubscriptionEventFinishedEpoxyModel.Holder> listener);

  /**
   * These overloads are alternative ways to set the model's stable identity, which Epoxy uses to
   * match a row across rebuilds of the list.
   */
  EventSubscriptionEventFinishedEpoxyModelBuilder id(CharSequence key);

  EventSubscriptionEventFinishedEpoxyModelBuilder id(long id);

  EventSubscriptionEventFinishedEpoxyModelBuilder id(long id1, long id2);

  EventSubscriptionEventFinishedEpoxyModelBuilder id(CharSequence key, long id);

  EventSubscriptionEventFinishedEpoxyModelBuilder id(CharSequence key, CharSequence... otherKeys);

  EventSubscriptionEventFinishedEpoxyModelBuilder id(Number... ids);

  EventSubscriptionEventFinishedEpoxyModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
