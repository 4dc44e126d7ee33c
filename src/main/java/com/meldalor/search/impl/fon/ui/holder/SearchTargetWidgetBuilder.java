package com.meldalor.search.impl.fon.ui.holder;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A builder interface to generate Epoxy models for {@link SearchTargetWidget}.
 */
public interface SearchTargetWidgetBuilder {
  /**
   * Registers a listener invoked when the model's view is bound.
   */
  SearchTargetWidgetBuilder onBind(
      OnModelBoundListener<SearchTargetWidget_, SearchTargetWidget> listener);

  /**
   * Registers a listener invoked when the model's view is unbound.
   */
  SearchTargetWidgetBuilder onUnbind(
      OnModelUnboundListener<SearchTargetWidget_, SearchTargetWidget> listener);

  /**
   * Registers a listener invoked when the visibility state of the model's view changes.
   */
  SearchTargetWidgetBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SearchTargetWidget_, SearchTargetWidget> listener);

  /**
   * Registers a listener invoked when the visible part of the model's view changes.
   */
  SearchTargetWidgetBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<SearchTargetWidget_, SearchTargetWidget> listener);

  /**
   * Sets the click listener passed to the view.
   */
  SearchTargetWidgetBuilder onClickListener(
      Function1<? super SearchTargetVO.SearchTarget, Unit> clickListener);

  /**
   * Sets the state passed to the view.
   */
  SearchTargetWidgetBuilder acceptState(
      SearchTargetVO acceptState);

  /**
   * Adds an ID to this model.
   *
   * @param key The ID to set on the model.
   */
  SearchTargetWidgetBuilder id(CharSequence key);

  /** @see #id(CharSequence) */
  SearchTargetWidgetBuilder id(long id);

  /** @see #id(CharSequence) */
  SearchTargetWidgetBuilder id(CharSequence key, long secondaryKey);

  /** @see #id(CharSequence) */
  SearchTargetWidgetBuilder id(long id1, long id2);

  /**
   * @see #id(CharSequence)
   */
  SearchTargetWidgetBuilder id(Number... keys);

  /** @see #id(CharSequence) */
  SearchTargetWidgetBuilder id(CharSequence key, CharSequence... otherKeys);

  /**
   * Sets a callback that gives the number of grid columns this model takes up.
   *
   * @param spanSizeCallback A callback that produces the span size.
   */
  SearchTargetWidgetBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
