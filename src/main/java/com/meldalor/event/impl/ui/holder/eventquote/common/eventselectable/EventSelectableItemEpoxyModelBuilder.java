/*
 * Declares the chainable setters for building a model of one selectable item: its ids, layout,
 * view object, click callback, span override, and bind, unbind and visibility listeners. Each
 * setter returns the builder, so calls can be chained.
 */
package com.meldalor.event.impl.ui.holder.eventquote.common.eventselectable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.event.commons.ui.vo.eventquote.common.eventselectable.EventSelectableItemVO;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface EventSelectableItemEpoxyModelBuilder {
  EventSelectableItemEpoxyModelBuilder id(Number... ids);

  EventSelectableItemEpoxyModelBuilder id(long id);

  EventSelectableItemEpoxyModelBuilder id(long id, long id2);

  EventSelectableItemEpoxyModelBuilder id(CharSequence key);

  EventSelectableItemEpoxyModelBuilder id(CharSequence key, long key2);

  EventSelectableItemEpoxyModelBuilder id(CharSequence key, CharSequence... keys);

  EventSelectableItemEpoxyModelBuilder layout(int layoutRes);

  /**
   * The same view object type is what the click callback receives.
   */
  EventSelectableItemEpoxyModelBuilder viewObject(EventSelectableItemVO viewObject);

  EventSelectableItemEpoxyModelBuilder onClickListener(
      Function1<? super EventSelectableItemVO, Unit> onClickListener);

  EventSelectableItemEpoxyModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * Unlike the widget model, these listeners receive a Holder rather than the view itself, so this
   * item binds through a view holder.
   */
  EventSelectableItemEpoxyModelBuilder onBind(
      OnModelBoundListener<EventSelectableItemEpoxyModel_, EventSelectableItemEpoxyModel.Holder> listener);

  EventSelectableItemEpoxyModelBuilder onUnbind(
      OnModelUnboundListener<EventSelectableItemEpoxyModel_, EventSelectableItemEpoxyModel.Holder> listener);

  EventSelectableItemEpoxyModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<EventSelectableItemEpoxyModel_, EventSelectableItemEpoxyModel.Holder> listener);

  EventSelectableItemEpoxyModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<EventSelectableItemEpoxyModel_, EventSelectableItemEpoxyModel.Holder> listener);
}
