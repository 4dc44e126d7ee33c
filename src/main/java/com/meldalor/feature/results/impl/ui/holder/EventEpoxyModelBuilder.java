/*
 * Fluent builder contract for the event row's Epoxy model. Every setter returns the builder so
 * calls can be chained, and EventEpoxyModel_ implements it with narrower return types. The id
 * overloads give the model its identity, viewObject supplies the EventVO to display, and the
 * listener setters attach callbacks typed to EventEpoxyModel_ and its Holder.
 */
package com.meldalor.feature.results.impl.ui.holder;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.feature.results.commons.ui.vo.EventVO;

public interface EventEpoxyModelBuilder {
  EventEpoxyModelBuilder id(long id);

  EventEpoxyModelBuilder id(long id1, long id2);

  EventEpoxyModelBuilder id(CharSequence key);

  EventEpoxyModelBuilder id(CharSequence key, long id);

  /**
   * Several keys are combined into one model id, for when no single key is unique on its own.
   */
  EventEpoxyModelBuilder id(CharSequence key, CharSequence... otherKeys);

  EventEpoxyModelBuilder id(Number... ids);

  EventEpoxyModelBuilder layout(int layoutRes);

  EventEpoxyModelBuilder viewObject(EventVO viewObject);

  EventEpoxyModelBuilder onBind(
      OnModelBoundListener<EventEpoxyModel_, EventEpoxyModel.Holder> listener);

  EventEpoxyModelBuilder onUnbind(
      OnModelUnboundListener<EventEpoxyModel_, EventEpoxyModel.Holder> listener);

  EventEpoxyModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<EventEpoxyModel_, EventEpoxyModel.Holder> listener);

  EventEpoxyModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<EventEpoxyModel_, EventEpoxyModel.Holder> listener);

  EventEpoxyModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
