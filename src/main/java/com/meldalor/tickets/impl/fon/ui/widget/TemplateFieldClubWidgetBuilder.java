package com.meldalor.tickets.impl.fon.ui.widget;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.tickets.commons.ui.vo.TemplateFieldVO;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A builder interface to generate {@link TemplateFieldClubWidget TemplateFieldClubWidget}.
 */
public interface TemplateFieldClubWidgetBuilder {
  /**
   * Every id overload returns the builder for chaining. The id identifies the model when Epoxy
   * diffs one build against the next, so it must stay the same across rebuilds for the same item.
   */
  TemplateFieldClubWidgetBuilder id(long id);

  /**
   * Several numbers are combined into one id.
   */
  TemplateFieldClubWidgetBuilder id(Number... ids);

  TemplateFieldClubWidgetBuilder id(long key1, long key2);

  TemplateFieldClubWidgetBuilder id(CharSequence key);

  /**
   * The keys are combined into one id, so equal key sequences give equal ids.
   */
  TemplateFieldClubWidgetBuilder id(CharSequence key1, CharSequence... keys);

  TemplateFieldClubWidgetBuilder id(CharSequence key1, long key2);

  /**
   * Supplies the state the view renders. Each call marks the model as changed, so it should be
   * made while the model is being built, before it is added to a controller.
   */
  TemplateFieldClubWidgetBuilder acceptState(TemplateFieldVO.Club acceptState);

  /**
   * The callback receives a String and may be null for no handler. Epoxy model equality compares
   * callbacks only by whether they are null, so a new lambda instance alone does not count as a
   * change.
   */
  TemplateFieldClubWidgetBuilder onPickClubClickListener(
      Function1<? super String, Unit> onPickClubClickListener);

  /**
   * Lets the caller choose the span size in a grid instead of the model's default.
   */
  TemplateFieldClubWidgetBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * Register a listener that will be called when this model is bound to a view.
   * <p>
   * <b>Note:</b> Avoid creating a model builder in a loop or in {@link com.airbnb.epoxy.EpoxyAdapter#onBindViewHolder(com.airbnb.epoxy.EpoxyViewHolder, int)}
   * when using this method, because each model will have a different listener instance, thus will
   * cause the model to appear to have changed.
   *
   * @param listener The listener to set, or null for no listener
   */
  TemplateFieldClubWidgetBuilder onBind(OnModelBoundListener<TemplateFieldClubWidget_, TemplateFieldClubWidget> listener);

  /**
   * Register a listener that will be called when this model is unbound from a view.
   * <p>
   * <b>Note:</b> Avoid creating a model builder in a loop or in {@link com.airbnb.epoxy.EpoxyAdapter#onBindViewHolder(com.airbnb.epoxy.EpoxyViewHolder, int)}
   * when using this method, because each model will have a different listener instance, thus will
   * cause the model to appear to have changed.
   *
   * @param listener The listener to set, or null for no listener
   */
  TemplateFieldClubWidgetBuilder onUnbind(OnModelUnboundListener<TemplateFieldClubWidget_, TemplateFieldClubWidget> listener);

  /**
   * Register a listener that will be called when the visibility state of the model changes.
   * <p>
   * <b>Note:</b> Avoid creating a model builder in a loop or in {@link com.airbnb.epoxy.EpoxyAdapter#onBindViewHolder(com.airbnb.epoxy.EpoxyViewHolder, int)}
   * when using this method, because each model will have a different listener instance, thus will
   * cause the model to appear to have changed.
   *
   * @param listener The listener to set for the visibility state, or null for no listener
   * @see #onVisibilityChanged(OnModelVisibilityChangedListener)
   * @see com.airbnb.epoxy.ModelVisibilityState
   */
  TemplateFieldClubWidgetBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<TemplateFieldClubWidget_, TemplateFieldClubWidget> listener);

  /**
   * Register a listener that will be called when the visibility of at least one pixel of this
   * model view changes. Visibility is based on view being attached to window and having a visibility flag
   *
   * @param listener The listener to set for the visibility state, or null for no listener
   * @see #onVisibilityStateChanged(OnModelVisibilityStateChangedListener)
   */
  TemplateFieldClubWidgetBuilder onVisibilityChanged(OnModelVisibilityChangedListener<TemplateFieldClubWidget_, TemplateFieldClubWidget> listener);
}
