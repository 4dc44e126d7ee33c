/*
 * Declares a fluent builder for a TopDisciplineHeaderWidget_ Epoxy model. Every method returns the
 * builder, so calls can be chained to set an id, a span size override, the TopDisciplineHeaderVO
 * state, two click callbacks and the Epoxy bind, unbind and visibility listeners.
 */
package com.meldalor.top.impl.fon.ui.holder;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.core.sportbook.api.event.CompositeMarketID;
import com.meldalor.top.impl.fon.ui.vo.TopDisciplineHeaderVO;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public interface TopDisciplineHeaderWidgetBuilder {
  /**
   * The id overloads accept longs, char sequences or numbers, so callers can key the model on
   * whatever identifiers they already hold.
   */
  TopDisciplineHeaderWidgetBuilder id(long id);

  TopDisciplineHeaderWidgetBuilder id(long id, long id2);

  TopDisciplineHeaderWidgetBuilder id(CharSequence id);

  TopDisciplineHeaderWidgetBuilder id(CharSequence id, long id2);

  TopDisciplineHeaderWidgetBuilder id(CharSequence id, CharSequence... idN);

  TopDisciplineHeaderWidgetBuilder id(Number... ids);

  TopDisciplineHeaderWidgetBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  TopDisciplineHeaderWidgetBuilder acceptState(TopDisciplineHeaderVO state);

  /**
   * These are Kotlin Function1 and Function2 callbacks that return Unit, so a Java implementation
   * must return Unit.INSTANCE.
   */
  TopDisciplineHeaderWidgetBuilder onAllSportsInHeaderButtonClickListener(
      Function1<? super Integer, Unit> onAllSportsInHeaderButtonClickListener);

  TopDisciplineHeaderWidgetBuilder onMarketClicked(
      Function2<? super Integer, ? super CompositeMarketID, Unit> onMarketClicked);

  /**
   * The bind, unbind and visibility listeners are typed on both TopDisciplineHeaderWidget_ and
   * TopDisciplineHeaderWidget.
   */
  TopDisciplineHeaderWidgetBuilder onBind(
      OnModelBoundListener<TopDisciplineHeaderWidget_, TopDisciplineHeaderWidget> listener);

  TopDisciplineHeaderWidgetBuilder onUnbind(
      OnModelUnboundListener<TopDisciplineHeaderWidget_, TopDisciplineHeaderWidget> listener);

  TopDisciplineHeaderWidgetBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<TopDisciplineHeaderWidget_, TopDisciplineHeaderWidget> listener);

  TopDisciplineHeaderWidgetBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<TopDisciplineHeaderWidget_, TopDisciplineHeaderWidget> listener);
}
