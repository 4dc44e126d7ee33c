/*
 * A chainable builder for HelpCenterPageWidget_ models: every method returns the builder, so the
 * id, the lifecycle listeners, the full HelpCenterPageVO state, a callback for HelpCenterUiEvent
 * values and a span-size override can be set in one call chain.
 */
package com.meldalor.helpcenter.ui.widget;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.helpcenter.ui.event.HelpCenterUiEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface HelpCenterPageWidgetBuilder {

  HelpCenterPageWidgetBuilder id(long id);

  HelpCenterPageWidgetBuilder id(long id1, long id2);

  HelpCenterPageWidgetBuilder id(CharSequence id);

  HelpCenterPageWidgetBuilder id(CharSequence id1, long id2);

  HelpCenterPageWidgetBuilder id(CharSequence id1, CharSequence... idString2);

  HelpCenterPageWidgetBuilder id(Number... ids);

  /**
   * The bound, unbound and visibility listeners receive the HelpCenterPageWidget_ model together
   * with its HelpCenterPageWidget view.
   */
  HelpCenterPageWidgetBuilder onBind(
      OnModelBoundListener<HelpCenterPageWidget_, HelpCenterPageWidget> listener);

  HelpCenterPageWidgetBuilder onUnbind(
      OnModelUnboundListener<HelpCenterPageWidget_, HelpCenterPageWidget> listener);

  HelpCenterPageWidgetBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<HelpCenterPageWidget_, HelpCenterPageWidget> listener);

  HelpCenterPageWidgetBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<HelpCenterPageWidget_, HelpCenterPageWidget> listener);

  /**
   * Set the full state for this view with a {@link HelpCenterPageVO}
   */
  HelpCenterPageWidgetBuilder acceptState(HelpCenterPageVO helpCenterPageVO);

  /**
   * The callback takes each HelpCenterUiEvent and returns Unit, so any result it computes is
   * discarded.
   */
  HelpCenterPageWidgetBuilder onUiEventListener(
      Function1<? super HelpCenterUiEvent, Unit> onUiEvent);

  /**
   * Lets a caller choose the span size per position instead of the model's default.
   */
  HelpCenterPageWidgetBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
