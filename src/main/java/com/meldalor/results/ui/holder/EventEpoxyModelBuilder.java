/*
 * Declares the chainable setters used to configure an EventEpoxyModel_ with an EventVO, layout,
 * id, span size and lifecycle listeners. Each method returns the builder, so calls can be strung
 * together before the model is added to a controller.
 */
package com.meldalor.results.ui.holder;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.results.ui.vo.EventVO;

/**
 * Builder for building {@link EventEpoxyModel_}.
 */
public interface EventEpoxyModelBuilder {

  /**
   * @param layoutRes Model layout resource.
   */
  EventEpoxyModelBuilder layout(int layoutRes);

  /**
   * Set view object
   *
   * @param viewObject ViewObject to be bound
   */
  EventEpoxyModelBuilder viewObject(EventVO viewObject);

  /**
   * The id overloads each derive the model's single id from the numbers or character keys given,
   * letting callers key a row by a numeric or text identifier.
   */
  EventEpoxyModelBuilder id(long id);

  EventEpoxyModelBuilder id(long id1, long id2);

  EventEpoxyModelBuilder id(CharSequence key);

  EventEpoxyModelBuilder id(CharSequence key, long id);

  EventEpoxyModelBuilder id(Number... ids);

  EventEpoxyModelBuilder id(CharSequence key, CharSequence... otherKeys);

  EventEpoxyModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * The bind, unbind and visibility listeners receive the concrete EventEpoxyModel_ along with its
   * Holder.
   */
  EventEpoxyModelBuilder onBind(OnModelBoundListener<EventEpoxyModel_, EventEpoxyModel.Holder> listener);

  EventEpoxyModelBuilder onUnbind(OnModelUnboundListener<EventEpoxyModel_, EventEpoxyModel.Holder> listener);

  EventEpoxyModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<EventEpoxyModel_, EventEpoxyModel.Holder> listener);

  EventEpoxyModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<EventEpoxyModel_, EventEpoxyModel.Holder> listener);

}
