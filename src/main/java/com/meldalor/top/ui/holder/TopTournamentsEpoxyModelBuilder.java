/*
 * Declares the chainable setter surface for a top-tournaments row before it is handed to an Epoxy
 * controller, with every method returning the builder so calls can be strung together. Through it
 * a caller sets the row's identity, layout, lifecycle listeners, the displayed view object, the
 * two-integer click callback and grid span sizing.
 */
package com.meldalor.top.ui.holder;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * A builder interface to generate {@link com.meldalor.top.ui.holder.TopTournamentsEpoxyModel} objects.
 */
public interface TopTournamentsEpoxyModelBuilder {

  /**
   * The id overloads let a stable identity come from a number, a string, or a mix of keys; Epoxy
   * uses that id to tell rows apart when it diffs one model list against the next.
   */
  TopTournamentsEpoxyModelBuilder id(long id);

  TopTournamentsEpoxyModelBuilder id(CharSequence id);

  TopTournamentsEpoxyModelBuilder id(long id1, long id2);

  TopTournamentsEpoxyModelBuilder id(CharSequence key, long id);

  TopTournamentsEpoxyModelBuilder id(CharSequence key, CharSequence... otherKeys);

  TopTournamentsEpoxyModelBuilder id(Number... ids);

  TopTournamentsEpoxyModelBuilder layout(int layoutRes);

  TopTournamentsEpoxyModelBuilder onBind(
      OnModelBoundListener<TopTournamentsEpoxyModel_, TopTournamentsEpoxyModel.Holder> listener);

  TopTournamentsEpoxyModelBuilder onUnbind(
      OnModelUnboundListener<TopTournamentsEpoxyModel_, TopTournamentsEpoxyModel.Holder> listener);

  TopTournamentsEpoxyModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<TopTournamentsEpoxyModel_, TopTournamentsEpoxyModel.Holder> listener);

  TopTournamentsEpoxyModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<TopTournamentsEpoxyModel_, TopTournamentsEpoxyModel.Holder> listener);

  TopTournamentsEpoxyModelBuilder viewObject(TopTournamentsVO viewObject);

  /**
   * The callback takes two Integer arguments and returns Unit, matching a Kotlin lambda of shape
   * (Int, Int) -> Unit; the meaning of the two integers is not fixed by this interface.
   */
  TopTournamentsEpoxyModelBuilder onTournamentClicked(
      Function2<? super Integer, ? super Integer, Unit> onTournamentClicked);

  /**
   * Lets a grid layout give this row a span count other than the default.
   */
  TopTournamentsEpoxyModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
