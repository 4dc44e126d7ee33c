/*
 * Chainable setter contract for the WorldCupPlayerLeftWidget_ model: each method returns the
 * builder, so ids, the WorldCupPlayerVO view object, lifecycle listeners and span override can be
 * set in one expression.
 */
package com.solrerix.worldcup.impl.fon.ui.widget.statistic;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface WorldCupPlayerLeftWidgetBuilder {
  /**
   * The id overloads accept numbers, keys, or key-number pairs, and each returns the same builder
   * type.
   */
  WorldCupPlayerLeftWidgetBuilder id(long id);

  WorldCupPlayerLeftWidgetBuilder id(long id1, long id2);

  WorldCupPlayerLeftWidgetBuilder id(CharSequence key);

  WorldCupPlayerLeftWidgetBuilder id(Number... ids);

  WorldCupPlayerLeftWidgetBuilder id(CharSequence key, long id);

  WorldCupPlayerLeftWidgetBuilder id(CharSequence key, CharSequence... otherKeys);

  WorldCupPlayerLeftWidgetBuilder viewObject(WorldCupPlayerVO viewObject);

  /**
   * Listener setters are typed to the WorldCupPlayerLeftWidget_ model and WorldCupPlayerLeftWidget
   * view they report on.
   */
  WorldCupPlayerLeftWidgetBuilder onBind(
      OnModelBoundListener<WorldCupPlayerLeftWidget_, WorldCupPlayerLeftWidget> listener);

  WorldCupPlayerLeftWidgetBuilder onUnbind(
      OnModelUnboundListener<WorldCupPlayerLeftWidget_, WorldCupPlayerLeftWidget> listener);

  WorldCupPlayerLeftWidgetBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<WorldCupPlayerLeftWidget_, WorldCupPlayerLeftWidget> listener);

  WorldCupPlayerLeftWidgetBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<WorldCupPlayerLeftWidget_, WorldCupPlayerLeftWidget> listener);

  WorldCupPlayerLeftWidgetBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
