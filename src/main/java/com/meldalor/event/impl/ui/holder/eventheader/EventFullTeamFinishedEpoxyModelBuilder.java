/*
 * Chainable builder contract for EventFullTeamFinishedEpoxyModel_. Every method returns the
 * builder, covering ids, layout, four lifecycle listeners, the viewObject and span size. Listener
 * types are bound to the generated model and its Holder, so callbacks receive the concrete model
 * rather than a base type.
 */
package com.meldalor.event.impl.ui.holder.eventheader;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.event.commons.ui.vo.eventheader.EventFullTeamFinishedVO;

/**
 * A EpoxyModelBuilder for creating an Epoxy model. This interface is
 * implemented by generated subclasses of EpoxyModel.
 */
public interface EventFullTeamFinishedEpoxyModelBuilder {

  /**
   * These overloads build the model id from different key forms; Epoxy uses that id to match
   * models across updates.
   */
  EventFullTeamFinishedEpoxyModelBuilder id(long id);

  EventFullTeamFinishedEpoxyModelBuilder id(long id1, long id2);

  EventFullTeamFinishedEpoxyModelBuilder id(CharSequence key);

  EventFullTeamFinishedEpoxyModelBuilder id(CharSequence key, long id);

  EventFullTeamFinishedEpoxyModelBuilder id(CharSequence key, CharSequence... otherKeys);

  EventFullTeamFinishedEpoxyModelBuilder id(Number... ids);

  EventFullTeamFinishedEpoxyModelBuilder layout(int layoutRes);

  /**
   * A listener passed here receives the generated subclass and its Holder when the model is bound.
   */
  EventFullTeamFinishedEpoxyModelBuilder onBind(
      OnModelBoundListener<EventFullTeamFinishedEpoxyModel_, EventFullTeamFinishedEpoxyModel.Holder> listener);

  EventFullTeamFinishedEpoxyModelBuilder onUnbind(
      OnModelUnboundListener<EventFullTeamFinishedEpoxyModel_, EventFullTeamFinishedEpoxyModel.Holder> listener);

  EventFullTeamFinishedEpoxyModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<EventFullTeamFinishedEpoxyModel_, EventFullTeamFinishedEpoxyModel.Holder> listener);

  EventFullTeamFinishedEpoxyModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<EventFullTeamFinishedEpoxyModel_, EventFullTeamFinishedEpoxyModel.Holder> listener);

  EventFullTeamFinishedEpoxyModelBuilder viewObject(EventFullTeamFinishedVO viewObject);

  EventFullTeamFinishedEpoxyModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
