package com.meldalor.event.impl.ui.holder.eventheader;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.event.commons.ui.vo.eventheader.TimeoutVO;

/**
 * A builder interface to generate {@link TimeoutEpoxyModel_}.
 */
public interface TimeoutEpoxyModelBuilder {

  /**
   * Set a stable unique id for this model.
   * <p>
   * Not necessary for most models, but useful for some advanced features such as animating items
   * from one list to another. It is recommended you use the more typesafe `id(Number)` overload if
   * possible instead.
   *
   * @param key A key that will be hashed to generate an id value to use for this model.
   * @see #id(long)
   */
  TimeoutEpoxyModelBuilder id(CharSequence key);

  /**
   * Set a stable unique id for this model.
   * <p>
   * Not necessary for most models, but useful for some advanced features such as animating items
   * from one list to another.
   *
   * @param key A key that will be hashed to generate an id value to use for this model.
   * @see #id(long)
   */
  TimeoutEpoxyModelBuilder id(CharSequence key, CharSequence... otherKeys);

  /**
   * Set a stable unique id for this model.
   * <p>
   * Not necessary for most models, but useful for some advanced features such as animating items
   * from one list to another.
   *
   * @param key A key that will be hashed to generate an id value to use for this model.
   */
  TimeoutEpoxyModelBuilder id(CharSequence key, long id);

  /**
   * Set a stable unique id for this model.
   * <p>
   * Not necessary for most models, but useful for some advanced features such as animating items
   * from one list to another.
   */
  TimeoutEpoxyModelBuilder id(long id);

  /**
   * Set a stable unique id for this model.
   * <p>
   * Not necessary for most models, but useful for some advanced features such as animating items
   * from one list to another.
   *
   * @param id2 The second of two ids used to generate this model's id. The full id is a long hash
   * of both values.
   */
  TimeoutEpoxyModelBuilder id(long id1, long id2);

  /**
   * Set an array of stable unique ids for this model.
   * <p>
   * Not necessary for most models, but useful for some advanced features such as animating items
   * from one list to another.
   *
   * @param ids The id values. The full id is a long hash of all of these values.
   */
  TimeoutEpoxyModelBuilder id(Number... ids);

  /**
   * Add an optional listener that will be called when this model is bound to a view.
   */
  TimeoutEpoxyModelBuilder onBind(
      OnModelBoundListener<TimeoutEpoxyModel_, TimeoutEpoxyModel.Holder> listener);

  /**
   * Add an optional listener that will be called when this model is unbound from a view.
   */
  TimeoutEpoxyModelBuilder onUnbind(
      OnModelUnboundListener<TimeoutEpoxyModel_, TimeoutEpoxyModel.Holder> listener);

  /**
   * Add an optional listener that will be called when the visibility of this model changes.
   */
  TimeoutEpoxyModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<TimeoutEpoxyModel_, TimeoutEpoxyModel.Holder> listener);

  /**
   * Add an optional listener that will be called when the visibility state of this model changes.
   */
  TimeoutEpoxyModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<TimeoutEpoxyModel_, TimeoutEpoxyModel.Holder> listener);

  /**
   * Sets the layout resource used for this model's view.
   */
  TimeoutEpoxyModelBuilder layout(int layoutRes);

  /**
   * Sets a callback that configures this model's span size depending on the span count of the
   * grid.
   */
  TimeoutEpoxyModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
  /**
   * This sets the data the timeout header shows. Like the other generated setters, it returns the
   * builder so that calls can be chained in a controller's build method. Once the model has been
   * added to a controller, it must not be called again, or Epoxy's change validation will fail
   * when the model is bound. Because this value is one of the model's declared attributes, it is
   * expected to feed the generated equals and hashCode, which decide whether the diff rebinds the
   * view.
   */
  TimeoutEpoxyModelBuilder viewObject(TimeoutVO viewObject);
  /**
   * This flag switches the header between picture-in-picture and normal presentation. Since a
   * boolean attribute is usually compared by value rather than by null presence, flipping it
   * between rebuilds should change model equality and cause a rebind. It has the same rule as
   * viewObject: set it before adding the model, never after.
   */
  TimeoutEpoxyModelBuilder pipMode(boolean pipMode);
}
