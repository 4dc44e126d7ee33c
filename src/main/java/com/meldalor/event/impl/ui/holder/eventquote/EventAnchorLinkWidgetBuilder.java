package com.meldalor.event.impl.ui.holder.eventquote;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.event.commons.ui.vo.eventquote.EventAnchorLinkVO;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Fluent setup contract for the anchor link row; every setter returns the builder so calls can be
 * chained before the model is added to a controller.
 */
public interface EventAnchorLinkWidgetBuilder {
  /** Stable IDs are required for view recycling and diffing. */
  EventAnchorLinkWidgetBuilder id(long id);

  /** Stable IDs are required for view recycling and diffing. */
  EventAnchorLinkWidgetBuilder id(long id1, long id2);

  /** Stable IDs are required for view recycling and diffing. */
  EventAnchorLinkWidgetBuilder id(CharSequence key);

  /**
   * Stable IDs are required for view recycling and diffing.
   */
  EventAnchorLinkWidgetBuilder id(CharSequence key, long id);

  /**
   * Stable IDs are required for view recycling and diffing.
   */
  EventAnchorLinkWidgetBuilder id(CharSequence key, CharSequence... otherKeys);

  /** Stable IDs are required for view recycling and diffing. */
  EventAnchorLinkWidgetBuilder id(Number... ids);

  /**
   * Required before adding: the generated model rejects null here and fails in addTo if it was
   * never set.
   */
  EventAnchorLinkWidgetBuilder viewObject(EventAnchorLinkVO viewObject);

  /**
   * Required before adding and never null. Only a switch between set and unset counts as a change
   * when diffing, so swapping one listener for another does not rebind it on its own.
   */
  EventAnchorLinkWidgetBuilder onItemClickListener(
      Function1<? super EventAnchorLinkVO, Unit> onItemClickListener);

  /**
   * Add a callback to listen for changes when this model is bound to a view.
   *
   * @param listener Model bound listener, or null to remove listener
   */
  EventAnchorLinkWidgetBuilder onBind(
      OnModelBoundListener<EventAnchorLinkWidget_, EventAnchorLinkWidget> listener);

  /**
   * Add a callback to listen for changes when this model is unbound from a view.
   *
   * @param listener Model unbound listener, or null to remove listener
   */
  EventAnchorLinkWidgetBuilder onUnbind(
      OnModelUnboundListener<EventAnchorLinkWidget_, EventAnchorLinkWidget> listener);

  /**
   * Set a callback to listen for when this model's visibility changes.
   *
   * @param listener Model visibility state changed listener, or null to remove listener
   */
  EventAnchorLinkWidgetBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<EventAnchorLinkWidget_, EventAnchorLinkWidget> listener
      );

  /**
   * Set a callback to listen for when this model's visibility changes.
   *
   * @param listener Model visibility changed listener, or null to remove listener
   */
  EventAnchorLinkWidgetBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<EventAnchorLinkWidget_, EventAnchorLinkWidget> listener);

  /**
   * Set how many columns this model will span.
   *
   * @see EpoxyModel#getSpanSize(int, int, int)
   */
  EventAnchorLinkWidgetBuilder spanSizeOverride(
      com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
