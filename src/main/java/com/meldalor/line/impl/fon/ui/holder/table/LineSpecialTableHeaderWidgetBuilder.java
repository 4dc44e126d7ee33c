/*
 * Builder contract for the header widget's Epoxy model: each method returns the builder, so a
 * caller can chain the view object, an id, listeners and a span override in one expression.
 */
package com.meldalor.line.impl.fon.ui.holder.table;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface for creating {@link LineSpecialTableHeaderWidget} models.
 */
public interface LineSpecialTableHeaderWidgetBuilder {
  /**
   * Set the value for viewObject().
   *
   * @param viewObject Required.
   */
  LineSpecialTableHeaderWidgetBuilder viewObject(LineSpecialTableHeaderVO viewObject);

  /**
   * The id overloads offer several ways to form the model's id: a single long, a pair of longs, a
   * string, a string with a long, strings, or a list of numbers.
   */
  LineSpecialTableHeaderWidgetBuilder id(long id);

  LineSpecialTableHeaderWidgetBuilder id(long id1, long id2);

  LineSpecialTableHeaderWidgetBuilder id(CharSequence id);

  LineSpecialTableHeaderWidgetBuilder id(CharSequence id1, long id2);

  LineSpecialTableHeaderWidgetBuilder id(CharSequence id, CharSequence... idString);

  LineSpecialTableHeaderWidgetBuilder id(Number... ids);

  /**
   * Listener types carry both the concrete model and view classes, so a callback receives each
   * typed without a cast.
   */
  LineSpecialTableHeaderWidgetBuilder onBind(
      OnModelBoundListener<LineSpecialTableHeaderWidget_, LineSpecialTableHeaderWidget> listener);

  LineSpecialTableHeaderWidgetBuilder onUnbind(
      OnModelUnboundListener<LineSpecialTableHeaderWidget_, LineSpecialTableHeaderWidget> listener
  );

  LineSpecialTableHeaderWidgetBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<LineSpecialTableHeaderWidget_, LineSpecialTableHeaderWidget> listener
  );

  LineSpecialTableHeaderWidgetBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<LineSpecialTableHeaderWidget_, LineSpecialTableHeaderWidget> listener
  );

  LineSpecialTableHeaderWidgetBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
