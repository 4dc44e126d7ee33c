/*
 * Describes one full-width Epoxy list row that shows a LineDateGroupVO in a LineDateGroupWidget,
 * which buildView creates in code instead of inflating a layout resource. Callers set the view
 * object and an id through the chained setters, then add the model to an EpoxyController, and
 * addTo rejects it if no view object was set. On bind the stored view object is passed to the
 * widget; when a previous model of this type is supplied, it is passed only if it changed.
 * Optional bound, unbound and visibility listeners are stored and called around the base
 * behaviour, and reset clears all of this state.
 */
package com.meldalor.line.impl.fon.ui.holder;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.line.impl.fon.ui.vo.LineDateGroupVO;

import java.util.BitSet;

public class LineDateGroupWidget_ extends EpoxyModel<LineDateGroupWidget> implements GeneratedModel<LineDateGroupWidget>, LineDateGroupWidgetBuilder {
  private OnModelBoundListener<LineDateGroupWidget_, LineDateGroupWidget> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<LineDateGroupWidget_, LineDateGroupWidget> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<LineDateGroupWidget_, LineDateGroupWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<LineDateGroupWidget_, LineDateGroupWidget> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Records which required attributes have been set: bit 0 stands for viewObject, is set only by
   * viewObject(LineDateGroupVO) and is cleared by reset.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(1);
  private LineDateGroupVO viewObject_LineDateGroupVO;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Lets the base class record this model's state so that handlePreBind and handlePostBind can
    // later detect changes made after adding.
    addWithDebugValidation(controller);
    // This check runs after the model has already been handed to the controller, so a model
    // without a view object fails when it is added rather than later during bind.
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for viewObject");
    }
  }

  @Override
  public LineDateGroupWidget buildView(ViewGroup parent) {
    LineDateGroupWidget v = new LineDateGroupWidget(parent.getContext());
    // The widget fills the parent's width and lets its own content decide its height.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  @SuppressWarnings({ "unchecked", "MismatchedReadAndWriteOfArray" })
  public void handlePreBind(final EpoxyViewHolder holder, final LineDateGroupWidget object, final int position) {
    // Fails if any setter ran between addTo and this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final LineDateGroupWidget object) {
    super.bind(object);
    object.viewObject(viewObject_LineDateGroupVO);
  }

  @SuppressWarnings("unchecked")
  @Override
  public void bind(final LineDateGroupWidget object, EpoxyModel previousModel) {
    // Without a previous LineDateGroupWidget_ to compare with, the widget gets a full bind.
    if (!(previousModel instanceof LineDateGroupWidget_)) {
      bind(object);
      return;
    }
    LineDateGroupWidget_ that = (LineDateGroupWidget_) previousModel;
    super.bind(object);

    // This is a null-safe comparison, so an equal view object leaves the widget untouched. For
    // example, a previous null and a current non-null value, or two unequal values, cause the
    // update.
    if (viewObject_LineDateGroupVO != null ? !viewObject_LineDateGroupVO.equals(that.viewObject_LineDateGroupVO) : that.viewObject_LineDateGroupVO != null) {
      object.viewObject(viewObject_LineDateGroupVO);
    }
  }

  @Override
  public void handlePostBind(final LineDateGroupWidget object, int position) {
    // The listener runs before validation, so a listener that changes this model fails the check
    // that follows.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // Detects changes made to this model during bind or by the bound listener.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public LineDateGroupWidget_ onBind(
      OnModelBoundListener<LineDateGroupWidget_, LineDateGroupWidget> listener) {
    // Each setter calls onMutation before writing, so the base class can reject changes to a model
    // that is already part of a controller.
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
  public void onVisibilityStateChanged(int visibilityState, final LineDateGroupWidget object) {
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
      int visibleHeight, int visibleWidth, final LineDateGroupWidget object) {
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
    // Null is refused outright, so once bit 0 is set the stored view object is non-null until
    // reset.
    if (viewObject == null) {
      throw new IllegalArgumentException("viewObject cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.viewObject_LineDateGroupVO = viewObject;
    return this;
  }

  public LineDateGroupVO viewObject() {
    return viewObject_LineDateGroupVO;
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
  public LineDateGroupWidget_ id(long id1, long id2) {
    super.id(id1, id2);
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
  public LineDateGroupWidget_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  /**
   * Always throws, because buildView creates the widget in code and there is no layout resource to
   * choose.
   */
  @Override
  public LineDateGroupWidget_ layout(int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public LineDateGroupWidget_ spanSizeOverride(
      SpanSizeOverrideCallback spanSizeOverride) {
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
  public LineDateGroupWidget_ reset() {
    // Returns the model to its unconfigured state; after this, addTo throws until viewObject is
    // set again.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    viewObject_LineDateGroupVO = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof LineDateGroupWidget_)) return false;
    if (!super.equals(o)) return false;
    LineDateGroupWidget_ that = (LineDateGroupWidget_) o;
    // Listeners are compared only by whether they are set, not by identity. Two models that differ
    // only in listener instances are therefore equal, and a fresh lambda is not treated as a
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
    if (viewObject_LineDateGroupVO != null ? !viewObject_LineDateGroupVO.equals(that.viewObject_LineDateGroupVO) : that.viewObject_LineDateGroupVO != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener contributes 1 or 0, matching the presence-only comparison in equals, so equal
    // models keep equal hashes.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (viewObject_LineDateGroupVO != null ? viewObject_LineDateGroupVO.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "LineDateGroupWidget_{" +
        "viewObject_LineDateGroupVO=" + viewObject_LineDateGroupVO +
        "}" + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always takes the whole row in a grid; for example, a totalSpanCount of 3 yields 3.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    // This is a fixed view type, since this model has no layout resource to derive one from.
    return 0;
  }
}
