/*
 * Builds a full-width LineDateGroupWidget in code and shows a required LineDateGroupVO in it as
 * one Epoxy list item. Optional listeners receive the bind, unbind and visibility events. Each
 * setter calls onMutation and returns this, so calls can be chained. addTo rejects a model whose
 * viewObject was never set, and checks around bind catch changes made after the model was added.
 * equals and hashCode compare the view object and only whether each listener is present, which
 * lets Epoxy decide whether a view needs rebinding.
 */
package com.meldalor.line.ui.holder;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.util.BitSet;

public class LineDateGroupWidget_ extends EpoxyModel<LineDateGroupWidget>
    implements GeneratedModel<LineDateGroupWidget>, LineDateGroupWidgetBuilder {
  /**
   * Bit 0 records whether viewObject has been assigned. viewObject sets it and reset clears it,
   * and addTo reads it to enforce the required attribute.
   */
  private final BitSet assignedAttributes = new BitSet(1);

  private OnModelBoundListener<LineDateGroupWidget_, LineDateGroupWidget> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<LineDateGroupWidget_, LineDateGroupWidget> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<LineDateGroupWidget_, LineDateGroupWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<LineDateGroupWidget_, LineDateGroupWidget> onModelVisibilityChangedListener_epoxyGeneratedModel;

  private LineDateGroupVO viewObject;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // Runs after the superclass registration and debug validation, so a model built with only
    // id(1L) and no viewObject throws as soon as it is added to the controller.
    if (!assignedAttributes.get(0)) {
      throw new IllegalStateException("A value is required for viewObject");
    }
  }

  @Override
  public LineDateGroupWidget buildView(ViewGroup parent) {
    // The view is created in code with the parent's context, MATCH_PARENT width and WRAP_CONTENT
    // height, with no layout resource; that is why layout and getDefaultLayout throw.
    LineDateGroupWidget v = new LineDateGroupWidget(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
                ));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, LineDateGroupWidget object,
      final int position) {
    // This check runs before binding and handlePostBind repeats it after. The two messages tell a
    // change made between adding and binding apart from a change made inside bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(LineDateGroupWidget object) {
    super.bind(object);
    LineDateGroupWidget realObject = (LineDateGroupWidget) object;
    // A full bind always pushes the view object, because a recycled view may still show data from
    // another model.
    realObject.viewObject(viewObject);
  }

  @Override
  public void bind(LineDateGroupWidget object, EpoxyModel previousModel) {
    // When the previous model is of another class its fields can't be compared, so this falls back
    // to the full bind.
    if (!(previousModel instanceof LineDateGroupWidget_)) {
      bind(object);
      return;
    }
    LineDateGroupWidget_ that = (LineDateGroupWidget_) previousModel;
    super.bind(object);
    LineDateGroupWidget realObject = (LineDateGroupWidget) object;
    // The view object is pushed only when it differs by equals from the previous model's, with
    // nulls handled on both sides. An equal view object leaves the view untouched.
    if ((viewObject != null ? !viewObject.equals(that.viewObject) : that.viewObject != null)) {
      realObject.viewObject(viewObject);
    }
  }

  @Override
  public void handlePostBind(LineDateGroupWidget object, int position) {
    // The listener runs before the post-bind check, so a listener that mutates this model fails
    // with the "during the bind call" message.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public LineDateGroupWidget_ onBind(
      OnModelBoundListener<LineDateGroupWidget_, LineDateGroupWidget> listener) {
    // Setting a listener counts as a model change, so it falls under the same changed-after-added
    // validation as viewObject.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(LineDateGroupWidget object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public LineDateGroupWidget_ onUnbind(
      OnModelUnboundListener<LineDateGroupWidget_, LineDateGroupWidget> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, LineDateGroupWidget object) {
    // The user listener is notified before the superclass handler, and the same order is used for
    // onVisibilityChanged below.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public LineDateGroupWidget_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<LineDateGroupWidget_, LineDateGroupWidget> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, LineDateGroupWidget object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public LineDateGroupWidget_ onVisibilityChanged(
      OnModelVisibilityChangedListener<LineDateGroupWidget_, LineDateGroupWidget> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public LineDateGroupWidget_ viewObject(LineDateGroupVO viewObject) {
    // Null is refused before the bit is set, so a set bit 0 always means a non-null viewObject
    // until reset.
    if (viewObject == null) {
      throw new IllegalArgumentException("viewObject cannot be null");
    }
    // Setting bit 0 is what lets addTo's required-attribute check pass.
    assignedAttributes.set(0);
    onMutation();
    this.viewObject = viewObject;
    return this;
  }

  public LineDateGroupVO viewObject() {
    return viewObject;
  }

  @Override
  public LineDateGroupWidget_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public LineDateGroupWidget_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public LineDateGroupWidget_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public LineDateGroupWidget_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public LineDateGroupWidget_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public LineDateGroupWidget_ id(CharSequence key, long secondaryKey) {
    super.id(key, secondaryKey);
    return this;
  }

  @Override
  public LineDateGroupWidget_ layout(int layoutRes) {
    // A layout resource can't be used because buildView always creates the view in code.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public LineDateGroupWidget_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public LineDateGroupWidget_ show() {
    super.show();
    return this;
  }

  @Override
  public LineDateGroupWidget_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public LineDateGroupWidget_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returns the whole span count, so the item fills its row; in a 3-span grid it returns 3.
    return totalSpanCount;
  }

  @Override
  public LineDateGroupWidget_ reset() {
    // Clears the listeners, the assigned bit and viewObject before the superclass reset. The model
    // must be given a viewObject again before the next addTo.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes.clear();
    viewObject = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof LineDateGroupWidget_)) return false;
    if (!super.equals(o)) return false;
    LineDateGroupWidget_ that = (LineDateGroupWidget_) o;
    // Listeners are compared only by presence, so replacing one listener with another doesn't make
    // two models unequal or force a rebind.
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
    // The view object is the only data compared by value; it uses the same null-safe test as the
    // partial bind.
    if ((viewObject != null ? !viewObject.equals(that.viewObject) : that.viewObject != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals: each listener adds 1 if set and 0 if not, then the view object's hash is
    // added. With only the bound listener set, the four listener steps contribute 1, 0, 0, 0.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (viewObject != null ? viewObject.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints the view object and then appends the superclass description.
    return "LineDateGroupWidget_{"
        + "viewObject_LineDateGroupVO=" + viewObject
        + "}"
        + super.toString();
  }

  @Override
  protected int getViewType() {
    return 0;
  }
}
