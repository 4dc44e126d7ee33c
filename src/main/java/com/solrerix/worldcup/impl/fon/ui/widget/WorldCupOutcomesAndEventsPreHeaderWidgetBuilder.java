/*
 * Declares the chainable setters for the pre-header row model. Each call returns the builder, so a
 * caller can set the Epoxy id, bind, unbind and visibility listeners, the view object and span
 * sizing in one expression.
 */
package com.solrerix.worldcup.impl.fon.ui.widget;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface WorldCupOutcomesAndEventsPreHeaderWidgetBuilder {
  /**
   * These overloads give the model its stable Epoxy id, built from numbers, strings or a mix of
   * both.
   */
  WorldCupOutcomesAndEventsPreHeaderWidgetBuilder id(Number... ids);

  WorldCupOutcomesAndEventsPreHeaderWidgetBuilder id(long id);

  WorldCupOutcomesAndEventsPreHeaderWidgetBuilder id(long id1, long id2);

  WorldCupOutcomesAndEventsPreHeaderWidgetBuilder id(CharSequence key);

  WorldCupOutcomesAndEventsPreHeaderWidgetBuilder id(CharSequence key, long id);

  WorldCupOutcomesAndEventsPreHeaderWidgetBuilder id(CharSequence key, CharSequence... otherKeys);

  /**
   * Each listener receives both the model and the view it is attached to.
   */
  WorldCupOutcomesAndEventsPreHeaderWidgetBuilder onBind(
      OnModelBoundListener<WorldCupOutcomesAndEventsPreHeaderWidget_, WorldCupOutcomesAndEventsPreHeaderWidget> listener
  );

  WorldCupOutcomesAndEventsPreHeaderWidgetBuilder onUnbind(
      OnModelUnboundListener<WorldCupOutcomesAndEventsPreHeaderWidget_, WorldCupOutcomesAndEventsPreHeaderWidget> listener
  );

  WorldCupOutcomesAndEventsPreHeaderWidgetBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<WorldCupOutcomesAndEventsPreHeaderWidget_, WorldCupOutcomesAndEventsPreHeaderWidget> listener
  );

  WorldCupOutcomesAndEventsPreHeaderWidgetBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<WorldCupOutcomesAndEventsPreHeaderWidget_, WorldCupOutcomesAndEventsPreHeaderWidget> listener
  );

  /**
   * Supplies the data the row displays.
   */
  WorldCupOutcomesAndEventsPreHeaderWidgetBuilder viewObject(
      WorldCupOutcomesAndEventsPreHeaderVO viewObject);

  /**
   * Lets the caller choose how many grid columns the row occupies.
   */
  WorldCupOutcomesAndEventsPreHeaderWidgetBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
