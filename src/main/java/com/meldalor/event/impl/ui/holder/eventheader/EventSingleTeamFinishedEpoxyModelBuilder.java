/*
 * Declares a fluent builder contract for an Epoxy model with a view object of type
 * EventSingleTeamFinishedVO. Every method returns the builder type, so id, layout, listeners, view
 * object and span size can be set in one call chain.
 */
package com.meldalor.event.impl.ui.holder.eventheader;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.event.commons.ui.vo.eventheader.EventSingleTeamFinishedVO;

public interface EventSingleTeamFinishedEpoxyModelBuilder {
  /**
   * The id overloads are alternative ways to give the model its identity: a single long, several
   * numbers, two longs, or character keys optionally combined with a long.
   */
  EventSingleTeamFinishedEpoxyModelBuilder id(long id);

  EventSingleTeamFinishedEpoxyModelBuilder id(Number... ids);

  EventSingleTeamFinishedEpoxyModelBuilder id(long id1, long id2);

  EventSingleTeamFinishedEpoxyModelBuilder id(CharSequence key);

  EventSingleTeamFinishedEpoxyModelBuilder id(CharSequence key, CharSequence... otherKeys);

  EventSingleTeamFinishedEpoxyModelBuilder id(CharSequence key, long id);

  EventSingleTeamFinishedEpoxyModelBuilder layout(int layoutRes);

  /**
   * The listener types are bound to EventSingleTeamFinishedEpoxyModel_ and its Holder, so
   * callbacks receive the concrete model and holder without casts.
   */
  EventSingleTeamFinishedEpoxyModelBuilder onBind(
      OnModelBoundListener<EventSingleTeamFinishedEpoxyModel_, EventSingleTeamFinishedEpoxyModel.Holder> listener);

  EventSingleTeamFinishedEpoxyModelBuilder onUnbind(
      OnModelUnboundListener<EventSingleTeamFinishedEpoxyModel_, EventSingleTeamFinishedEpoxyModel.Holder> listener);

  EventSingleTeamFinishedEpoxyModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<EventSingleTeamFinishedEpoxyModel_, EventSingleTeamFinishedEpoxyModel.Holder> listener);

  EventSingleTeamFinishedEpoxyModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<EventSingleTeamFinishedEpoxyModel_, EventSingleTeamFinishedEpoxyModel.Holder> listener);

  /**
   * viewObject is the only content-specific setter here, and the interface declares no getters.
   */
  EventSingleTeamFinishedEpoxyModelBuilder viewObject(EventSingleTeamFinishedVO viewObject);

  EventSingleTeamFinishedEpoxyModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
