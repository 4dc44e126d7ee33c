/*
 * The chainable setter contract that the TournamentWidget_ model implements: every method returns
 * the builder so calls can be strung together. The calls cover lifecycle and visibility listeners
 * typed to TournamentWidget_ and TournamentWidget, the TournamentVO shown by the widget, a click
 * callback, identifiers and grid span control.
 */
package com.meldalor.search.impl.fon.ui.holder;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface TournamentWidgetBuilder {

  TournamentWidgetBuilder onBind(
      OnModelBoundListener<TournamentWidget_, TournamentWidget> listener);

  TournamentWidgetBuilder onUnbind(
      OnModelUnboundListener<TournamentWidget_, TournamentWidget> listener);

  TournamentWidgetBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<TournamentWidget_, TournamentWidget> listener);

  TournamentWidgetBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<TournamentWidget_, TournamentWidget> listener);

  TournamentWidgetBuilder viewObject(TournamentVO viewObject);

  /**
   * The callback is a Kotlin Function1 that receives a TournamentVO and returns Unit, so a Kotlin
   * lambda can be passed as is.
   */
  TournamentWidgetBuilder onClickListener(Function1<? super TournamentVO, Unit> onClickListener);

  /**
   * The id overloads accept a number, two numbers, strings, a string with a number, or any count
   * of numbers, and every one returns the builder.
   */
  TournamentWidgetBuilder id(long id);

  TournamentWidgetBuilder id(long id1, long id2);

  TournamentWidgetBuilder id(CharSequence key);

  TournamentWidgetBuilder id(CharSequence key, CharSequence... otherKeys);

  TournamentWidgetBuilder id(CharSequence key, long id);

  TournamentWidgetBuilder id(Number... ids);

  TournamentWidgetBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
