/*
 * Declares the chained setters that configure a LineTournamentEpoxyModel_: ids, layout, the
 * tournament viewObject, a click callback, four lifecycle listeners and a span size callback.
 * Every method returns the builder itself, so calls can chain in any order before the model is
 * added to a controller.
 */
package com.meldalor.line.ui.holder;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface LineTournamentEpoxyModelBuilder {
  /**
   * The id overloads take numbers, keys, or a key combined with a number, so a row can be
   * identified by whatever uniquely names its data.
   */
  LineTournamentEpoxyModelBuilder id(long id);

  LineTournamentEpoxyModelBuilder id(long id1, long id2);

  LineTournamentEpoxyModelBuilder id(CharSequence key);

  LineTournamentEpoxyModelBuilder id(CharSequence key1, CharSequence... key2);

  LineTournamentEpoxyModelBuilder id(CharSequence key, long id);

  LineTournamentEpoxyModelBuilder id(Number... ids);

  LineTournamentEpoxyModelBuilder layout(int layoutRes);

  LineTournamentEpoxyModelBuilder viewObject(LineTournamentVO value);

  /**
   * Receives the clicked row's LineTournamentVO; the Unit return matches a Kotlin lambda.
   */
  LineTournamentEpoxyModelBuilder onClickListener(Function1<? super LineTournamentVO, Unit> value);

  /**
   * The listener types name the concrete model and its Holder, so callbacks get typed access to
   * both.
   */
  LineTournamentEpoxyModelBuilder onBind(
      OnModelBoundListener<LineTournamentEpoxyModel_, LineTournamentEpoxyModel.Holder> listener);

  LineTournamentEpoxyModelBuilder onUnbind(
      OnModelUnboundListener<LineTournamentEpoxyModel_, LineTournamentEpoxyModel.Holder> listener);

  LineTournamentEpoxyModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<LineTournamentEpoxyModel_, LineTournamentEpoxyModel.Holder> listener);

  LineTournamentEpoxyModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<LineTournamentEpoxyModel_, LineTournamentEpoxyModel.Holder> listener);

  LineTournamentEpoxyModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback value);
}
