/*
 * Declares a chainable way to configure one list item that shows a play-off page. Every setter
 * returns this builder type, so the item's id, grid span, page data, click callbacks and lifecycle
 * listeners can be set in a single chained expression.
 */
package com.solrerix.worldcup.impl.fon.ui.widget.playoff;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.solrerix.worldcup.impl.fon.ui.widget.WorldCupOverviewFilterItemVO;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface WorldCupPlayOffPageWidgetBuilder {
  /**
   * The id overloads give the item its identity from one number, several numbers or text keys.
   * Epoxy relies on this id to match items across list updates.
   */
  WorldCupPlayOffPageWidgetBuilder id(long id);

  WorldCupPlayOffPageWidgetBuilder id(Number... ids);

  WorldCupPlayOffPageWidgetBuilder id(long id1, long id2);

  WorldCupPlayOffPageWidgetBuilder id(CharSequence key);

  WorldCupPlayOffPageWidgetBuilder id(CharSequence key1, CharSequence... key2);

  WorldCupPlayOffPageWidgetBuilder id(CharSequence key, long id);

  /**
   * Set a callback to determine the size of this item in a GridLayoutManager.
   */
  WorldCupPlayOffPageWidgetBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  WorldCupPlayOffPageWidgetBuilder viewObject(WorldCupPlayOffPage viewObject);

  /**
   * The callback gets the tapped play-off event; its Kotlin Unit result carries no value.
   */
  WorldCupPlayOffPageWidgetBuilder onEventClickListener(Function1<? super WorldCupPlayOffEventVO, Unit> onEventClickListener);

  WorldCupPlayOffPageWidgetBuilder onFilterClickListener(Function1<? super WorldCupOverviewFilterItemVO, Unit> onFilterClickListener);

  /**
   * Listeners are typed to both the model class and its view.
   */
  WorldCupPlayOffPageWidgetBuilder onBind(
      OnModelBoundListener<WorldCupPlayOffPageWidget_, WorldCupPlayOffPageWidget> listener);

  WorldCupPlayOffPageWidgetBuilder onUnbind(
      OnModelUnboundListener<WorldCupPlayOffPageWidget_, WorldCupPlayOffPageWidget> listener);

  /**
   * This reports changes in the item's visibility state, while the next method reports how much of
   * the item is visible.
   */
  WorldCupPlayOffPageWidgetBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<WorldCupPlayOffPageWidget_, WorldCupPlayOffPageWidget> listener);

  WorldCupPlayOffPageWidgetBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<WorldCupPlayOffPageWidget_, WorldCupPlayOffPageWidget> listener);
}
