package com.meldalor.search.ui.holder;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A builder interface for {@link TournamentWidget_} models.
 */
public interface TournamentWidgetBuilder {
  TournamentWidgetBuilder id(long id);

  TournamentWidgetBuilder id(long id1, long id2);

  TournamentWidgetBuilder id(CharSequence key);

  TournamentWidgetBuilder id(CharSequence key, long id);

  TournamentWidgetBuilder id(CharSequence key1, CharSequence... keys);

  TournamentWidgetBuilder id(Number... ids);

  /**
   * Callback for when this model is bound to a view.
   */
  TournamentWidgetBuilder onBind(
      OnModelBoundListener<TournamentWidget_, TournamentWidget> onModelBoundListener);

  /**
   * Callback for when this model's visibility state changes.
   */
  TournamentWidgetBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<TournamentWidget_, TournamentWidget> onModelVisibilityStateChangedListener);

  /**
   * Callback for when this model's visibility changes.
   */
  TournamentWidgetBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<TournamentWidget_, TournamentWidget> onModelVisibilityChangedListener);

  /**
   * Required by the model's addTo. Passing null throws IllegalArgumentException when the generated
   * model follows the same rule as RecentQueryWidget_.
   */
  TournamentWidgetBuilder onClickListener(
      Function1<? super TournamentVO, Unit> onClickListener);

  /**
   * Required before the model is added. viewObject changes are compared by value when deciding
   * whether to rebind.
   */
  TournamentWidgetBuilder viewObject(TournamentVO viewObject);

  /**
   * Set a custom span size callback for this model.
   */
  TournamentWidgetBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * Callback for when this model is unbound from a view
   */
  TournamentWidgetBuilder onUnbind(
      OnModelUnboundListener<TournamentWidget_, TournamentWidget> onModelUnboundListener);
}
