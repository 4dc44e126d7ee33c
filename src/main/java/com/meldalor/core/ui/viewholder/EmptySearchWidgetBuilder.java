package com.meldalor.core.ui.viewholder;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A convenience interface to generate an epoxy model from a view.
 */
@SuppressWarnings("unused")
public interface EmptySearchWidgetBuilder {
  /**
   * @param id The model id to use for the model.
   */
  EmptySearchWidgetBuilder id(long id);

  /**
   * @param id1 The first part of the model id.
   * @param id2 The second part of the model id.
   */
  EmptySearchWidgetBuilder id(long id1, long id2);

  /**
   * @param key The key to use to generate an id for the model.
   */
  EmptySearchWidgetBuilder id(CharSequence key);

  /**
   * @param key The key to use to generate an id for the model.
   */
  EmptySearchWidgetBuilder id(CharSequence key, long id);

  /**
   * @param key The key to use to generate an id for the model.
   */
  EmptySearchWidgetBuilder id(CharSequence key, CharSequence... otherKeys);

  /**
   * @param ids The numbers to use to generate an id for the model.
   */
  EmptySearchWidgetBuilder id(Number... ids);

  /**
   * Required attribute: the generated model throws if it is null, and adding to a controller fails
   * when it was never set.
   */
  EmptySearchWidgetBuilder viewObject(EmptySearchVO viewObject);

  /**
   * Add a listener to be called when this model is bound.
   *
   * @param listener The listener to be called on bind. The arguments will be (model, view,
   * positionInList);
   */
  EmptySearchWidgetBuilder onBind(OnModelBoundListener<EmptySearchWidget_, EmptySearchWidget> listener);

  /**
   * Add a listener to be called when this model is unbound.
   *
   * @param listener The listener to be called on unbind. The arguments will be (model, view);
   */
  EmptySearchWidgetBuilder onUnbind(OnModelUnboundListener<EmptySearchWidget_, EmptySearchWidget> listener);

  /**
   * Add a listener to be called when this model's visibility state changes.
   *
   * @param listener The listener to be called on visibility state change. The arguments will be
   * (model, view, state);
   */
  EmptySearchWidgetBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<EmptySearchWidget_, EmptySearchWidget> listener);

  /**
   * Add a listener to be called when this model's visibility changes.
   *
   * @param listener The listener to be called on visibility change. The arguments will be
   * (model, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
   */
  EmptySearchWidgetBuilder onVisibilityChanged(OnModelVisibilityChangedListener<EmptySearchWidget_, EmptySearchWidget> listener);

  /**
   * @param spanSizeCallback See the docs in {@link
   * EpoxyModel#spanSizeOverride(com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback)}.
   */
  EmptySearchWidgetBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
