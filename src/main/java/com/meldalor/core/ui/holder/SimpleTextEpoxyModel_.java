/*
 * Holds the row's settings (view object, text style, two margins and four optional listeners) and
 * adds Epoxy's change checks. Each setter calls onMutation before writing, then returns this for
 * chaining. addTo records the model's state, and the pre-bind and post-bind hooks check it again
 * to catch edits made after adding or during binding. equals and hashCode define when two models
 * count as the same row for list diffing.
 */
package com.meldalor.core.ui.holder;

import android.view.ViewParent;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.R;

public class SimpleTextEpoxyModel_ extends SimpleTextEpoxyModel implements GeneratedModel<SimpleTextEpoxyModel.Holder>, SimpleTextEpoxyModelBuilder {
  /**
   * The four listener fields start null and are set only through the onBind, onUnbind,
   * onVisibilityStateChanged and onVisibilityChanged setters. A null field means that callback is
   * skipped.
   */
  private OnModelBoundListener<SimpleTextEpoxyModel_, SimpleTextEpoxyModel.Holder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<SimpleTextEpoxyModel_, SimpleTextEpoxyModel.Holder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<SimpleTextEpoxyModel_, SimpleTextEpoxyModel.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<SimpleTextEpoxyModel_, SimpleTextEpoxyModel.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * The superclass adds the model to the controller first. The debug validation then records the
   * model's state, which the later validateStateHasNotChangedSinceAdded calls compare against.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * Runs before binding, so a setter called after addTo and before the row is drawn is reported
   * here with this message.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final SimpleTextEpoxyModel.Holder object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * The bound listener runs before the check. If the listener itself changes the model, the
   * "during the bind call" message reports it.
   */
  @Override
  public void handlePostBind(final SimpleTextEpoxyModel.Holder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public SimpleTextEpoxyModel_ onBind(
      OnModelBoundListener<SimpleTextEpoxyModel_, SimpleTextEpoxyModel.Holder> listener) {
    // onMutation comes before the assignment so that Epoxy can refuse the change for a model
    // already added to a controller before any field is touched.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The superclass unbinds first, so the unbound listener sees the holder after the base cleanup
   * has run.
   */
  @Override
  public void unbind(SimpleTextEpoxyModel.Holder object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public SimpleTextEpoxyModel_ onUnbind(
      OnModelUnboundListener<SimpleTextEpoxyModel_, SimpleTextEpoxyModel.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The listener is called before the superclass handler, with the arguments reordered to (model,
   * holder, state).
   */
  @Override
  public void onVisibilityStateChanged(int visibilityState,
      SimpleTextEpoxyModel.Holder object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public SimpleTextEpoxyModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SimpleTextEpoxyModel_, SimpleTextEpoxyModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Same ordering as the state callback: the listener receives the visible fractions and pixel
   * sizes first, then the superclass gets the same values.
   */
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, SimpleTextEpoxyModel.Holder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public SimpleTextEpoxyModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<SimpleTextEpoxyModel_, SimpleTextEpoxyModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * viewObject is written straight into the inherited field, while the other three properties go
   * through superclass setters. All four are still preceded by onMutation.
   */
  @Override
  public SimpleTextEpoxyModel_ viewObject(SimpleTextVO viewObject) {
    onMutation();
    this.viewObject = viewObject;
    return this;
  }

  /**
   * The getter has the same name as the setter but takes no argument, so it reads the field
   * without calling onMutation.
   */
  public SimpleTextVO viewObject() {
    return this.viewObject;
  }

  @Override
  public SimpleTextEpoxyModel_ textStyle(int textStyle) {
    onMutation();
    super.setTextStyle(textStyle);
    return this;
  }

  /**
   * Reads through the superclass getter, matching how textStyle(int) writes through setTextStyle.
   */
  public int textStyle() {
    return super.getTextStyle();
  }

  @Override
  public SimpleTextEpoxyModel_ horizontalMargin(int horizontalMargin) {
    onMutation();
    super.setHorizontalMargin(horizontalMargin);
    return this;
  }

  public int horizontalMargin() {
    return super.getHorizontalMargin();
  }

  @Override
  public SimpleTextEpoxyModel_ verticalMargin(int verticalMargin) {
    onMutation();
    super.setVerticalMargin(verticalMargin);
    return this;
  }

  public int verticalMargin() {
    return super.getVerticalMargin();
  }

  /**
   * The id overloads only delegate and narrow the return type to SimpleTextEpoxyModel_, so a chain
   * started on this class keeps access to the text-specific setters.
   */
  @Override
  public SimpleTextEpoxyModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SimpleTextEpoxyModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SimpleTextEpoxyModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SimpleTextEpoxyModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SimpleTextEpoxyModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public SimpleTextEpoxyModel_ id(CharSequence key1, long id2) {
    super.id(key1, id2);
    return this;
  }

  @Override
  public SimpleTextEpoxyModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public SimpleTextEpoxyModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  /**
   * show and hide are overridden only to return this concrete type; visibility is handled by the
   * superclass.
   */
  @Override
  public SimpleTextEpoxyModel_ show() {
    super.show();
    return this;
  }

  @Override
  public SimpleTextEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SimpleTextEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  /**
   * Each bind gets a fresh, empty Holder; the parent view is not used here.
   */
  @Override
  protected SimpleTextEpoxyModel.Holder createNewHolder(ViewParent parent) {
    return new SimpleTextEpoxyModel.Holder();
  }

  /**
   * This layout is used unless layout(int) sets a different resource.
   */
  @Override
  protected int getDefaultLayout() {
    return R.layout.holder_simple_text;
  }

  /**
   * Clears the four listeners and the view object to null and sets text style and both margins to
   * 0, then lets the superclass reset its own state. This returns the model to the same values as
   * a new instance.
   */
  @Override
  public SimpleTextEpoxyModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    viewObject = null;
    super.setTextStyle(0);
    super.setHorizontalMargin(0);
    super.setVerticalMargin(0);
    super.reset();
    return this;
  }

  /**
   * Two models are equal only if the superclass fields match and all the row-specific fields match
   * as well, so an edit to any of them makes the diff treat the row as changed.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof SimpleTextEpoxyModel_)) return false;
    if (!super.equals(o)) return false;
    SimpleTextEpoxyModel_ that = (SimpleTextEpoxyModel_) o;
    // Listeners are compared only by whether they are set. Replacing one non-null bound listener
    // with another keeps the models equal, so a diff alone will not rebind the row for that
    // change.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // A null view object equals only another null view object; otherwise the comparison uses
    // SimpleTextVO.equals.
    if (viewObject != null ? !viewObject.equals(that.viewObject) : that.viewObject != null) {
      return false;
    }
    if (getTextStyle() != that.getTextStyle()) {
      return false;
    }
    if (getHorizontalMargin() != that.getHorizontalMargin()) {
      return false;
    }
    if (getVerticalMargin() != that.getVerticalMargin()) {
      return false;
    }
    return true;
  }

  /**
   * Mirrors equals field for field, so equal models always produce the same hash, which the
   * add-time state check depends on.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 if set and 0 if not. For example, a superclass hash of 7 with a bound
    // listener set gives 31*7+1 = 218 after this step, and only the listener's presence, not its
    // identity, affects the result.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (viewObject != null ? viewObject.hashCode() : 0);
    result = 31 * result + getTextStyle();
    result = 31 * result + getHorizontalMargin();
    result = 31 * result + getVerticalMargin();
    return result;
  }

  /**
   * Prints the row-specific fields first and then appends the superclass's own string, so both
   * levels show in logs and validation messages.
   */
  @Override
  public String toString() {
    return "SimpleTextEpoxyModel_{" +
        "viewObject=" + viewObject +
        ", textStyle=" + getTextStyle() +
        ", horizontalMargin=" + getHorizontalMargin() +
        ", verticalMargin=" + getVerticalMargin() +
        "}" + super.toString();
  }
}
