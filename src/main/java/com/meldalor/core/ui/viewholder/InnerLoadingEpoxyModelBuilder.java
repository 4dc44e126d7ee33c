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
public interface InnerLoadingEpoxyModelBuilder {
  /**
   * @param id The model id to use for the model.
   */
  InnerLoadingEpoxyModelBuilder id(long id);

  /**
   * @param id1 The first part of the model id.
   * @param id2 The second part of the model id.
   */
  InnerLoadingEpoxyModelBuilder id(long id1, long id2);

  /**
   * @param key The key to use to generate an id for the model.
   */
  InnerLoadingEpoxyModelBuilder id(CharSequence key);

  /**
   * @param key The key to use to generate an id for the model.
   */
  InnerLoadingEpoxyModelBuilder id(CharSequence key, long id);

  /**
   * @param key The key to use to generate an id for the model.
   */
  InnerLoadingEpoxyModelBuilder id(CharSequence key, CharSequence... otherKeys);

  /**
   * @param ids The numbers to use to generate an id for the model.
   */
  InnerLoadingEpoxyModelBuilder id(Number... ids);

  /**
   * @param layoutRes The layout resource of this model, which should be used in {@link
   * EpoxyModel#buildView(android.view.ViewGroup)}
   */
  InnerLoadingEpoxyModelBuilder layout(int layoutRes);

  /**
   * Add a listener to be called when this model is bound.
   *
   * @param listener The listener to be called on bind. The arguments will be (model, view,
   * positionInList);
   */
  InnerLoadingEpoxyModelBuilder onBind(OnModelBoundListener<InnerLoadingEpoxyModel_, InnerLoadingEpoxyModel.Holder> listener);

  /**
   * Add a listener to be called when this model is unbound.
   *
   * @param listener The listener to be called on unbind. The arguments will be (model, view);
   */
  InnerLoadingEpoxyModelBuilder onUnbind(OnModelUnboundListener<InnerLoadingEpoxyModel_, InnerLoadingEpoxyModel.Holder> listener);

  /**
   * Add a listener to be called when this model's visibility state changes.
   *
   * @param listener The listener to be called on visibility state change. The arguments will be
   * (model, view, state);
   */
  InnerLoadingEpoxyModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<InnerLoadingEpoxyModel_, InnerLoadingEpoxyModel.Holder> listener);

  /**
   * Add a listener to be called when this model's visibility changes.
   *
   * @param listener The listener to be called on visibility change. The arguments will be
   * (model, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
   */
  InnerLoadingEpoxyModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<InnerLoadingEpoxyModel_, InnerLoadingEpoxyModel.Holder> listener);

  /**
   * @param spanSizeCallback See the docs in {@link
   * EpoxyModel#spanSizeOverride(com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback)}.
   */
  InnerLoadingEpoxyModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
