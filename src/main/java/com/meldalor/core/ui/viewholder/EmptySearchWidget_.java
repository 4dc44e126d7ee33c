/*
 * An Epoxy model that builds an EmptySearchWidget in code and pushes one required EmptySearchVO
 * into it. Its setters record state and call onMutation, so Epoxy can flag changes made after the
 * model was added. addTo rejects a model whose view object was never set, which is tracked by bit
 * 0 of a BitSet. On a rebind against a previous model of this class, the view object is pushed
 * only if it changed. The four optional listeners fire from the post-bind, unbind and visibility
 * callbacks. equals and hashCode look only at whether each listener is set, plus the view object.
 */
package com.meldalor.core.ui.viewholder;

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

/**
 * Generated file. Do not modify! Creates a subclass of EpoxyModel to set attributes on a custom
 * view when used in an Epoxy controller
 */
@SuppressWarnings({ "EpoxyAttributeUtil", "unused"})
public class EmptySearchWidget_ extends EpoxyModel<EmptySearchWidget> implements GeneratedModel<EmptySearchWidget>, EmptySearchWidgetBuilder {
  private OnModelBoundListener<EmptySearchWidget_, EmptySearchWidget> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<EmptySearchWidget_, EmptySearchWidget> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<EmptySearchWidget_, EmptySearchWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<EmptySearchWidget_, EmptySearchWidget> onModelVisibilityChangedListener_epoxyGeneratedModel;

  // Bit 0 is set by viewObject(...) and cleared by reset(). addTo reads it to enforce that the
  // attribute is required.
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(1);

  private EmptySearchVO viewObject_EmptySearchVO;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // The check runs after the model has been handed to the controller, so a missing view object
    // surfaces as an exception thrown from addTo.
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for viewObject");
    }
  }

  @Override
  public EmptySearchWidget buildView(ViewGroup parent) {
    EmptySearchWidget v = new EmptySearchWidget(parent.getContext());
    // The widget fills the parent's width and wraps its content height, matching the full-row span
    // returned by getSpanSize.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final EmptySearchWidget object,
      final int position) {
    // This check fails if the model's state differs from what it was when it was added to the
    // controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final EmptySearchWidget object) {
    super.bind(object);
    // A full bind always pushes the view object, even when the widget already shows an equal one.
    object.viewObject(viewObject_EmptySearchVO);
  }

  @Override
  public void bind(final EmptySearchWidget object, EpoxyModel previousModel) {
    // A null previous model or a different model class gives no state to compare against, so it
    // falls back to the full bind.
    if (!(previousModel instanceof EmptySearchWidget_)) {
      bind(object);
      return;
    }
    EmptySearchWidget_ that = (EmptySearchWidget_) previousModel;
    super.bind(object);
    // This is a null-safe inequality. If the previous view object equals the current one, the
    // widget is left untouched; if they differ, the new view object is pushed. If both are null,
    // nothing is pushed.
    if ((viewObject_EmptySearchVO != null ? !viewObject_EmptySearchVO.equals(that.viewObject_EmptySearchVO) : that.viewObject_EmptySearchVO != null)) {
      object.viewObject(viewObject_EmptySearchVO);
    }
  }

  @Override
  public void handlePostBind(final EmptySearchWidget object, int position) {
    // Validation runs after the listener, so any change the listener makes to the model is caught
    // as a change during bind.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public EmptySearchWidget_ onBind(
      OnModelBoundListener<EmptySearchWidget_, EmptySearchWidget> listener) {
    // onMutation runs before the field changes, so it can reject a model that is already added.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(EmptySearchWidget object) {
    super.unbind(object);
    // The unbind listener fires only after the base unbind has finished.
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public EmptySearchWidget_ onUnbind(
      OnModelUnboundListener<EmptySearchWidget_, EmptySearchWidget> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      final EmptySearchWidget object) {
    // The listener sees the new state before the base class handles it.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public EmptySearchWidget_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<EmptySearchWidget_, EmptySearchWidget> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final EmptySearchWidget object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public EmptySearchWidget_ onVisibilityChanged(
      OnModelVisibilityChangedListener<EmptySearchWidget_, EmptySearchWidget> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public EmptySearchWidget_ viewObject(EmptySearchVO viewObject) {
    // A null argument is rejected before the bit is set, so a failed call leaves the model
    // unchanged.
    if (viewObject == null) {
      throw new IllegalArgumentException("viewObject cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.viewObject_EmptySearchVO = viewObject;
    return this;
  }

  public EmptySearchVO viewObject() {
    return viewObject_EmptySearchVO;
  }

  @Override
  public EmptySearchWidget_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public EmptySearchWidget_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public EmptySearchWidget_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public EmptySearchWidget_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public EmptySearchWidget_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public EmptySearchWidget_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public EmptySearchWidget_ layout(int layoutRes) {
    // The view is always created in buildView, so any layout resource is refused.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public EmptySearchWidget_ spanSizeOverride(
      com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  public EmptySearchWidget_ show() {
    super.show();
    return this;
  }

  @Override
  public EmptySearchWidget_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public EmptySearchWidget_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public EmptySearchWidget_ reset() {
    // Clearing the bit along with the view object means addTo throws again until viewObject(...)
    // is called once more.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    this.viewObject_EmptySearchVO = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof EmptySearchWidget_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    EmptySearchWidget_ that = (EmptySearchWidget_) o;
    // Listeners count only by presence. Two models holding different listener instances compare
    // equal if both have one.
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
    if ((viewObject_EmptySearchVO != null ? !viewObject_EmptySearchVO.equals(that.viewObject_EmptySearchVO) : that.viewObject_EmptySearchVO != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 if set and 0 if not, consistent with equals. With only the bound
    // listener set, the first step gives 31 * super.hashCode() + 1.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (viewObject_EmptySearchVO != null ? viewObject_EmptySearchVO.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "EmptySearchWidget_{" +
        "viewObject_EmptySearchVO=" + viewObject_EmptySearchVO +
        "}" + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The model always takes the whole row. With a grid of 3 spans it returns 3.
    return totalSpanCount;
  }
}
