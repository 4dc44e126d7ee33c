/*
 * Declares the chainable setter surface for a play-off row model, and every method returns the
 * builder so calls can be strung together. It covers the id overloads, the row's data object, a
 * clock, a callback for when the row's inner recycler view is set up, and an event-click callback.
 * It also covers the four Epoxy bound, unbound and visibility listeners and a span-size override.
 * The listener methods are typed to WorldCupPlayOffRowWidget_ and WorldCupPlayOffRowWidget, so an
 * implementation hands those callbacks that model and view pair.
 */
package com.solrerix.worldcup.impl.fon.ui.widget.playoff;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.core.clock.api.IClock;
import com.meldalor.core.commons.ui.widget.epoxy.CustomEpoxyRecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface WorldCupPlayOffRowWidgetBuilder {

  WorldCupPlayOffRowWidgetBuilder id(long id);

  WorldCupPlayOffRowWidgetBuilder id(long id1, long id2);

  WorldCupPlayOffRowWidgetBuilder id(CharSequence key);

  /**
   * Mixes a string key with a numeric id, for rows that share a prefix but differ by number.
   */
  WorldCupPlayOffRowWidgetBuilder id(CharSequence key1, long id2);

  WorldCupPlayOffRowWidgetBuilder id(CharSequence key1, CharSequence... key2);

  WorldCupPlayOffRowWidgetBuilder id(Number... keys);

  WorldCupPlayOffRowWidgetBuilder viewObject(WorldCupPlayOffRowVO viewObject);

  WorldCupPlayOffRowWidgetBuilder clock(IClock clock);

  /**
   * Takes a Kotlin function that receives the CustomEpoxyRecyclerView and returns Unit.
   */
  WorldCupPlayOffRowWidgetBuilder onRecyclerViewInitialized(
      Function1<? super CustomEpoxyRecyclerView, Unit> onRecyclerViewInitialized);

  WorldCupPlayOffRowWidgetBuilder onEventClickListener(
      Function1<? super WorldCupPlayOffEventVO, Unit> onEventClickListener);

  WorldCupPlayOffRowWidgetBuilder onBind(
      OnModelBoundListener<WorldCupPlayOffRowWidget_, WorldCupPlayOffRowWidget> listener);

  WorldCupPlayOffRowWidgetBuilder onUnbind(
      OnModelUnboundListener<WorldCupPlayOffRowWidget_, WorldCupPlayOffRowWidget> listener);

  WorldCupPlayOffRowWidgetBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<WorldCupPlayOffRowWidget_, WorldCupPlayOffRowWidget> listener);

  WorldCupPlayOffRowWidgetBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<WorldCupPlayOffRowWidget_, WorldCupPlayOffRowWidget> listener);

  /**
   * Accepts Epoxy's callback for choosing a span count, for rows placed in a grid layout.
   */
  WorldCupPlayOffRowWidgetBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);
}
