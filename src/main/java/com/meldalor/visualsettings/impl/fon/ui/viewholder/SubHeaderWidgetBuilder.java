/*
 * Declares the chained setters for a sub-header list row: ids, bind and unbind callbacks,
 * visibility callbacks, span size and its SubHeaderVO. Each setter returns the builder, so a
 * caller can set a whole row in one expression inside an Epoxy controller.
 */
package com.meldalor.visualsettings.impl.fon.ui.viewholder;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface SubHeaderWidgetBuilder {
  SubHeaderWidgetBuilder id(long id);

  SubHeaderWidgetBuilder id(long id, long id2);

  SubHeaderWidgetBuilder id(CharSequence key);

  SubHeaderWidgetBuilder id(CharSequence key, long id);

  SubHeaderWidgetBuilder id(CharSequence key, CharSequence... otherKeys);

  SubHeaderWidgetBuilder id(Number... ids);

  SubHeaderWidgetBuilder onBind(
      OnModelBoundListener<SubHeaderWidget_, SubHeaderWidget> listener);

  SubHeaderWidgetBuilder onUnbind(
      OnModelUnboundListener<SubHeaderWidget_, SubHeaderWidget> listener);

  SubHeaderWidgetBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<SubHeaderWidget_, SubHeaderWidget> listener);

  SubHeaderWidgetBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SubHeaderWidget_, SubHeaderWidget> listener);

  /**
   * Lets the caller choose how many grid spans the row takes instead of using the model's own span
   * size.
   */
  SubHeaderWidgetBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  SubHeaderWidgetBuilder viewObject(SubHeaderVO viewObject);
}
