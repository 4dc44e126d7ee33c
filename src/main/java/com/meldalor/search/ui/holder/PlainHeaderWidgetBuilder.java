package com.meldalor.search.ui.holder;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface for generating {@link PlainHeaderWidget_} instances.
 */
public interface PlainHeaderWidgetBuilder {

  /**
   * {@link EpoxyModel#id() EpoxyModelBuilder.id()}
   *
   * @param id The value to set as the id of the model.
   * @return This builder for method chaining.
   */
  PlainHeaderWidgetBuilder id(long id);

  /**
   * {@link EpoxyModel#id() EpoxyModelBuilder.id()}
   *
   * @param key An identifier used to provide a unique ID. The strings are hashed in order to
   *     create an ID, so this does not have to result in a unique ID, but simply something unique
   *     enough to prevent collisions.
   * @return This builder for method chaining.
   */
  PlainHeaderWidgetBuilder id(CharSequence key);

  /**
   * {@link EpoxyModel#id() EpoxyModelBuilder.id()}
   *
   * @param key The first part of a key used to create an ID. See {@link #id(CharSequence)}.
   * @param otherKeys The remaining parts of the key.
   * @return This builder for method chaining.
   */
  PlainHeaderWidgetBuilder id(CharSequence key, CharSequence... otherKeys);

  /**
   * {@link EpoxyModel#id() EpoxyModelBuilder.id()}
   *
   * @param id1 The first part of a key used to create an ID. See {@link #id(CharSequence)}.
   * @param id2 The second part of a key used to create an ID.
   * @return This builder for method chaining.
   */
  PlainHeaderWidgetBuilder id(long id1, long id2);

  /**
   * {@link EpoxyModel#id() EpoxyModelBuilder.id()}
   *
   * @param key The first part of a key used to create an ID. See {@link #id(CharSequence)}.
   * @param id The second part of a key used to create an ID.
   * @return This builder for method chaining.
   */
  PlainHeaderWidgetBuilder id(CharSequence key, long id);

  /**
   * {@link EpoxyModel#id() EpoxyModelBuilder.id()}
   *
   * @param ids All parts of a key used to create an ID. See {@link #id(CharSequence)}.
   * @return This builder for method chaining.
   */
  PlainHeaderWidgetBuilder id(Number... ids);

  /**
   * Sets a callback that overrides the span size of the model.
   *
   * @param arg0 The span size override
   * @return This builder for method chaining.
   */
  PlainHeaderWidgetBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback arg0);

  /**
   * {@link PlainHeaderWidget_#viewObject(PlainHeaderVO) viewObject}
   *
   * @param viewObject The value which will be set to viewObject
   *
   * @return This builder for method chaining.
   */
  PlainHeaderWidgetBuilder viewObject(PlainHeaderVO viewObject);

  /**
   * Sets the listener called when the model is bound.
   */
  PlainHeaderWidgetBuilder onBind(
      OnModelBoundListener<PlainHeaderWidget_, PlainHeaderWidget> listener);

  /**
   * Sets the listener called when the model is unbound.
   */
  PlainHeaderWidgetBuilder onUnbind(
      OnModelUnboundListener<PlainHeaderWidget_, PlainHeaderWidget> listener);

  /**
   * Sets the listener called when the visibility state of the model changes.
   */
  PlainHeaderWidgetBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<PlainHeaderWidget_, PlainHeaderWidget> listener);

  /**
   * Sets the listener called when the visible area of the model changes.
   */
  PlainHeaderWidgetBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<PlainHeaderWidget_, PlainHeaderWidget> listener);
}
