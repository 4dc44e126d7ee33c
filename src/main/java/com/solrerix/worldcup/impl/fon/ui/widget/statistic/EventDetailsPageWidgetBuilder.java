package com.solrerix.worldcup.impl.fon.ui.widget.statistic;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * DO NOT EDIT.
 *
 * <p>
 * Generated version of {@link EventDetailsPageWidget} using the annotation processor.
 */
public interface EventDetailsPageWidgetBuilder {

  EventDetailsPageWidgetBuilder id(long id);

  EventDetailsPageWidgetBuilder id(long id1, long id2);

  EventDetailsPageWidgetBuilder id(CharSequence id);

  EventDetailsPageWidgetBuilder id(CharSequence id, long id2);

  EventDetailsPageWidgetBuilder id(CharSequence id, CharSequence... otherIds);

  EventDetailsPageWidgetBuilder id(Number... ids);

  /**
   * @param listener Model will be bound.
   */
  EventDetailsPageWidgetBuilder onBind(OnModelBoundListener<EventDetailsPageWidget_, EventDetailsPageWidget> listener);

  /**
   * @param listener Model will be unbound.
   */
  EventDetailsPageWidgetBuilder onUnbind(OnModelUnboundListener<EventDetailsPageWidget_, EventDetailsPageWidget> listener);

  /**
   * @param listener Model state changed.
   */
  EventDetailsPageWidgetBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<EventDetailsPageWidget_, EventDetailsPageWidget> listener);

  /**
   * @param listener Model view visibility changed.
   */
  EventDetailsPageWidgetBuilder onVisibilityChanged(OnModelVisibilityChangedListener<EventDetailsPageWidget_, EventDetailsPageWidget> listener);

  /**
   * @param viewObject Required.
   */
  EventDetailsPageWidgetBuilder viewObject(EventDetailsPageVO viewObject);

  EventDetailsPageWidgetBuilder onFooterRollClickListener(Function1<? super Boolean, Unit> onFooterRollClickListener);

  EventDetailsPageWidgetBuilder footerOnPhoneButtonClickListener(Function1<? super String, Unit> footerOnPhoneButtonClickListener);

  EventDetailsPageWidgetBuilder footerOnEmailButtonClickListener(Function1<? super String, Unit> footerOnEmailButtonClickListener);

  EventDetailsPageWidgetBuilder footerOnLinkClickListener(Function1<? super String, Unit> footerOnLinkClickListener);

  EventDetailsPageWidgetBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

}
