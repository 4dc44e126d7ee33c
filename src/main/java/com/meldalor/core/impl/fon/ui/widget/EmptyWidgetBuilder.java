package com.meldalor.core.impl.fon.ui.widget;

import com.meldalor.core.ui.holder.EmptyWidget;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Builder interface for constructing view models
 */
public interface EmptyWidgetBuilder {
  /**
   * Set an id to be used for this model in a diffing {@link com.airbnb.epoxy.EpoxyController}.
   */
  EmptyWidgetBuilder id(Number... ids);
  /**
   * Set an id to be used for this model in a diffing {@link com.airbnb.epoxy.EpoxyController}.
   */
  EmptyWidgetBuilder id(long id);
  /**
   * Set an id to be used for this model in a diffing {@link com.airbnb.epoxy.EpoxyController}.
   */
  EmptyWidgetBuilder id(long id1, long id2);
  /**
   * Set an id to be used for this model in a diffing {@link com.airbnb.epoxy.EpoxyController}.
   */
  EmptyWidgetBuilder id(CharSequence key);
  /**
   * Set an id to be used for this model in a diffing {@link com.airbnb.epoxy.EpoxyController}.
   */
  EmptyWidgetBuilder id(CharSequence key, long id);
  /**
   * Set an id to be used for this model in a diffing {@link com.airbnb.epoxy.EpoxyController}.
   */
  EmptyWidgetBuilder id(CharSequence key, CharSequence... otherKeys);
  /**
   * Set a listener that will be called when the view is bound to this model.
   */
  EmptyWidgetBuilder onBind(OnModelBoundListener<EmptyWidget_, EmptyWidget> listener);

  /**
   * Set a listener that will be called when the view is unbound from this model.
   */
  EmptyWidgetBuilder onUnbind(OnModelUnboundListener<EmptyWidget_, EmptyWidget> listener);

  /**
   * Set a listener that will be called whenever the visibility state of the view changes.
   */
  EmptyWidgetBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<EmptyWidget_, EmptyWidget> listener);

  /**
   * Set a listener that will be called whenever a visible part of the view changes.
   */
  EmptyWidgetBuilder onVisibilityChanged(OnModelVisibilityChangedListener<EmptyWidget_, EmptyWidget> listener);

  /**
   * Set an override to determine how many spans this view should take up in a grid.
   */
  EmptyWidgetBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
