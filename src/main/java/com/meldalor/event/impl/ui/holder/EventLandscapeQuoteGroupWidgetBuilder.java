package com.meldalor.event.impl.ui.holder;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.core.sportbook.api.quote.domain.Quote;
import com.meldalor.core.sportbook.commons.ui.vo.quotegroup.SingleTitleQuoteGroupVO;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A Java interface used to build models with a fluent interface, such as for Kotlin.
 *
 * <p>This interface is implemented by {@link EventLandscapeQuoteGroupWidget_}.
 */
public interface EventLandscapeQuoteGroupWidgetBuilder {
  /**
   * This attribute is required.
   */
  EventLandscapeQuoteGroupWidgetBuilder viewObject(SingleTitleQuoteGroupVO viewObject);

  /**
   * This attribute is required.
   */
  EventLandscapeQuoteGroupWidgetBuilder quoteClickListener(
      Function1<? super Quote, Unit> quoteClickListener);

  /**
   * Set an id for this model.
   */
  EventLandscapeQuoteGroupWidgetBuilder id(long id);

  /**
   * Set an id for this model.
   */
  EventLandscapeQuoteGroupWidgetBuilder id(long id1, long id2);

  /**
   * Set an id for this model.
   */
  EventLandscapeQuoteGroupWidgetBuilder id(CharSequence key);

  /**
   * Set an id for this model.
   */
  EventLandscapeQuoteGroupWidgetBuilder id(CharSequence key, long id);

  /**
   * Set an id for this model.
   */
  EventLandscapeQuoteGroupWidgetBuilder id(CharSequence key,
      CharSequence... otherKeys);

  /**
   * Set an id for this model.
   */
  EventLandscapeQuoteGroupWidgetBuilder id(Number... ids);

  /**
   * Set a callback that triggers when this model is bound to a view.
   */
  EventLandscapeQuoteGroupWidgetBuilder onBind(
      OnModelBoundListener<EventLandscapeQuoteGroupWidget_, EventLandscapeQuoteGroupWidget> listener);

  /**
   * Set a callback that triggers when this model is unbound from a view.
   */
  EventLandscapeQuoteGroupWidgetBuilder onUnbind(
      OnModelUnboundListener<EventLandscapeQuoteGroupWidget_, EventLandscapeQuoteGroupWidget> listener);

  /**
   * Set a callback that triggers when the visibility of this model changes.
   *
   * @param listener A callback that triggers when the view visibility changes.
   */
  EventLandscapeQuoteGroupWidgetBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<EventLandscapeQuoteGroupWidget_, EventLandscapeQuoteGroupWidget> listener);

  /**
   * Set a callback that triggers when the visibility state of this model changes.
   *
   * @param listener A callback that triggers when the visibility state changes.
   */
  EventLandscapeQuoteGroupWidgetBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<EventLandscapeQuoteGroupWidget_, EventLandscapeQuoteGroupWidget> listener);

  /**
   * Set a callback to determine the number of spans this model uses.
   */
  EventLandscapeQuoteGroupWidgetBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
