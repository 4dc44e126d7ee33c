/*
 * An Epoxy model that builds a GeneralMessageWidget in code and pushes one required
 * GeneralMessageVO into it on bind. The value is set through the chained viewObject setter, which
 * records it in a bit set so that addTo can reject a model that never received one. The listener
 * setters and viewObject call onMutation, and the pre-bind and post-bind hooks check that the
 * model state has not changed since it was added, so all configuration has to happen before the
 * model is added to a controller. The listener fields only forward bound, unbound and visibility
 * events. equals and hashCode compare those listeners by presence alone and viewObject by value.
 */
package com.meldalor.search.ui.holder;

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

public class GeneralMessageWidget_ extends EpoxyModel<GeneralMessageWidget>
    implements GeneratedModel<GeneralMessageWidget>, GeneralMessageWidgetBuilder {
  /**
   * Bit 0 records whether viewObject has been assigned. It is set only by the viewObject setter
   * and cleared only by reset.
   */
  private final BitSet assignedAttributes = new BitSet(1);

  private OnModelBoundListener<GeneralMessageWidget_, GeneralMessageWidget> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<GeneralMessageWidget_, GeneralMessageWidget> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<GeneralMessageWidget_, GeneralMessageWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<GeneralMessageWidget_, GeneralMessageWidget> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Stays null until the setter runs, because the setter rejects null, so a non-null value here
   * means bit 0 is set.
   */
  private GeneralMessageVO viewObject;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // A model added without ever calling viewObject, or added again after reset, fails here even
    // though the earlier add steps have already run.
    if (!assignedAttributes.get(0)) {
      throw new IllegalStateException("A value is required for viewObject");
    }
  }

  @Override
  public GeneralMessageWidget buildView(ViewGroup parent) {
    GeneralMessageWidget v = new GeneralMessageWidget(parent.getContext());
    // There is no layout resource, so these parameters give the widget the full parent width and a
    // height that wraps its content.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, GeneralMessageWidget object, int position) {
    // Any setter called between adding and binding changes the captured state, so configuring the
    // model late surfaces as this error.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(GeneralMessageWidget object) {
    super.bind(object);
    // A full bind always pushes the value, even if the widget already shows an equal one.
    object.viewObject(viewObject);
  }

  @Override
  public void bind(GeneralMessageWidget object, EpoxyModel previousModel) {
    // A diff bind is possible only against another model of this type; anything else falls back to
    // a full bind.
    if (!(previousModel instanceof GeneralMessageWidget_)) {
      bind(object);
      return;
    }
    GeneralMessageWidget_ that = (GeneralMessageWidget_) previousModel;
    super.bind(object);
    // Null-safe comparison that calls the widget setter only when the value differs. For example,
    // a previous model holding an equal VO leaves the widget untouched.
    if (viewObject != null ? !viewObject.equals(that.viewObject) : that.viewObject != null) {
      object.viewObject(viewObject);
    }
  }

  @Override
  public void handlePostBind(GeneralMessageWidget object, int position) {
    // The bound listener runs before the second state check, so a listener that changes this model
    // triggers the "during the bind call" error.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public GeneralMessageWidget_ onBind(
      OnModelBoundListener<GeneralMessageWidget_, GeneralMessageWidget> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(GeneralMessageWidget object) {
    // The unbind listener is told only after the superclass has finished its own unbind.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public GeneralMessageWidget_ onUnbind(
      OnModelUnboundListener<GeneralMessageWidget_, GeneralMessageWidget> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, GeneralMessageWidget object) {
    // The listener sees the new state before the superclass handles it.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public GeneralMessageWidget_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<GeneralMessageWidget_, GeneralMessageWidget> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, GeneralMessageWidget object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public GeneralMessageWidget_ onVisibilityChanged(
      OnModelVisibilityChangedListener<GeneralMessageWidget_, GeneralMessageWidget> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public GeneralMessageWidget_ viewObject(GeneralMessageVO viewObject) {
    // Rejecting null here keeps the required-value check in addTo meaningful, since a set bit
    // always means a real value was stored.
    if (viewObject == null) {
      throw new IllegalArgumentException("viewObject cannot be null");
    }
    // The bit is set before onMutation, so the state recorded for the mutation already counts the
    // attribute as assigned.
    assignedAttributes.set(0);
    onMutation();
    this.viewObject = viewObject;
    return this;
  }

  public GeneralMessageVO viewObject() {
    return viewObject;
  }

  @Override
  public GeneralMessageWidget_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public GeneralMessageWidget_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public GeneralMessageWidget_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public GeneralMessageWidget_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public GeneralMessageWidget_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public GeneralMessageWidget_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public GeneralMessageWidget_ layout(int ignoreView) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public GeneralMessageWidget_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback arg0) {
    super.spanSizeOverride(arg0);
    return this;
  }

  @Override
  public GeneralMessageWidget_ show() {
    super.show();
    return this;
  }

  @Override
  public GeneralMessageWidget_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public GeneralMessageWidget_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public GeneralMessageWidget_ reset() {
    // Clears every listener, the assigned bit and the value. A reset model must get viewObject
    // again before it can be added.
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
    if (this == o) return true;
    if (!(o instanceof GeneralMessageWidget_)) return false;
    if (!super.equals(o)) return false;
    GeneralMessageWidget_ that = (GeneralMessageWidget_) o;
    // Listeners are compared only by whether they are set. Two models with different non-null
    // bound listeners are still equal, so swapping one listener for another does not count as a
    // change when diffing.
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
    if (viewObject != null ? !viewObject.equals(that.viewObject) : that.viewObject != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: each set listener adds 1 rather than its own hash, and viewObject
    // contributes its value hash.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (viewObject != null ? viewObject.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "GeneralMessageWidget_{"
        + "viewObject_GeneralMessageVO=" + viewObject
        + "}"
        + super.toString();
  }

  @Override
  public int getSpanSize(int spanCount, int position, int totalSpanCount) {
    // The model always fills a whole row. For example, with a span count of 3 it returns 3
    // whatever its position.
    return spanCount;
  }

  @Override
  protected int getViewType() {
    return 0;
  }
}
