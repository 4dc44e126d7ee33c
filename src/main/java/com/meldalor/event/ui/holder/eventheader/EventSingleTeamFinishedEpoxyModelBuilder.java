/*
 * Declares the chained setters used to configure a finished single-team event model before it is
 * added to a controller. They cover identity, layout, the view object, optional bind, unbind and
 * visibility listeners, and span size. Each setter returns the builder so calls can chain. The
 * listener types are bound to the concrete model class and its Holder, so callbacks receive those
 * exact types.
 */
package com.meldalor.event.ui.holder.eventheader;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface EventSingleTeamFinishedEpoxyModelBuilder {
  /**
   * The six id overloads build the model's identity from a number, two numbers, one or more
   * strings, a string plus a number, or a list of numbers.
   */
  EventSingleTeamFinishedEpoxyModelBuilder id(long id);

  EventSingleTeamFinishedEpoxyModelBuilder id(long id1, long id2);

  EventSingleTeamFinishedEpoxyModelBuilder id(CharSequence key);

  EventSingleTeamFinishedEpoxyModelBuilder id(CharSequence key,
      CharSequence... otherKeys);

  EventSingleTeamFinishedEpoxyModelBuilder id(CharSequence key, long id);

  EventSingleTeamFinishedEpoxyModelBuilder id(Number... ids);

  EventSingleTeamFinishedEpoxyModelBuilder layout(int layoutRes);

  /**
   * The view object is the only content setter this interface declares.
   */
  EventSingleTeamFinishedEpoxyModelBuilder viewObject(EventSingleTeamFinishedVO viewObject);

  EventSingleTeamFinishedEpoxyModelBuilder onBind(
      OnModelBoundListener<EventSingleTeamFinishedEpoxyModel_, EventSingleTeamFinishedEpoxyModel.Holder> listener);

  EventSingleTeamFinishedEpoxyModelBuilder onUnbind(
      OnModelUnboundListener<EventSingleTeamFinishedEpoxyModel_, EventSingleTeamFinishedEpoxyModel.Holder> listener);

  EventSingleTeamFinishedEpoxyModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<EventSingleTeamFinishedEpoxyModel_, EventSingleTeamFinishedEpoxyModel.Holder> listener);

  EventSingleTeamFinishedEpoxyModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<EventSingleTeamFinishedEpoxyModel_, EventSingleTeamFinishedEpoxyModel.Holder> listener);

  /**
   * This callback lets the model pick its own span size in a grid layout.
   */
  EventSingleTeamFinishedEpoxyModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
