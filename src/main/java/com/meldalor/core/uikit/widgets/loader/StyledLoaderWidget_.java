/*
 * Epoxy model that builds a full-size StyledLoaderWidget in code, holds one required
 * StyledLoaderVO and passes it to the view on bind. Each setter calls onMutation and returns the
 * model so calls can be chained. addTo rejects the model if viewObject was never set, which is
 * tracked in a one-bit BitSet. Bind, unbind and visibility events are passed to optional
 * listeners. equals and hashCode compare the view object but only whether each listener is
 * present, which lets the controller diff models, and reset clears everything so the model can be
 * reused.
 */
package com.meldalor.core.uikit.widgets.loader;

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

public class StyledLoaderWidget_ extends EpoxyModel<StyledLoaderWidget>
    implements GeneratedModel<StyledLoaderWidget>, StyledLoaderWidgetBuilder {
  private OnModelBoundListener<StyledLoaderWidget_, StyledLoaderWidget> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<StyledLoaderWidget_, StyledLoaderWidget> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<StyledLoaderWidget_, StyledLoaderWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<StyledLoaderWidget_, StyledLoaderWidget> onModelVisibilityChangedListener_epoxyGeneratedModel;

  private StyledLoaderVO viewObject_StyledLoaderVO;

  /**
   * Bit 0 is set by viewObject(...) and cleared by reset; it is the only required-attribute flag
   * this model has.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(1);

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // The check runs after the model is registered, so a missing view object is reported when the
    // model is added rather than when it is bound.
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for setViewObject");
    }
  }

  @Override
  public StyledLoaderWidget buildView(ViewGroup parent) {
    StyledLoaderWidget v = new StyledLoaderWidget(parent.getContext());
    // MATCH_PARENT in both dimensions makes the loader fill its parent.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final StyledLoaderWidget object,
      final int position) {
    {
      // Fails with this message if the model was changed after it was added to the controller.
      validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }
  }

  @Override
  public void bind(final StyledLoaderWidget object) {
    super.bind(object);
    object.setViewObject(viewObject_StyledLoaderVO);
  }

  @Override
  public void bind(final StyledLoaderWidget object, EpoxyModel previousModel) {
    // With no previous model of this type there is nothing to diff against, so the full bind runs.
    if (!(previousModel instanceof StyledLoaderWidget_)) {
      bind(object);
      return;
    }
    StyledLoaderWidget_ that = (StyledLoaderWidget_) previousModel;
    super.bind(object);
    // This is a null-safe inequality test, where two nulls count as equal. setViewObject runs only
    // when the value differs from the previous model's, so an equal view object leaves the view
    // untouched.
    if ((viewObject_StyledLoaderVO != null ? !viewObject_StyledLoaderVO.equals(that.viewObject_StyledLoaderVO) : that.viewObject_StyledLoaderVO != null)) {
      object.setViewObject(viewObject_StyledLoaderVO);
    }
  }

  @Override
  public void handlePostBind(final StyledLoaderWidget object, int position) {
    // The listener runs before the validation below, so a listener that mutates the model during
    // bind triggers that error.
    if(onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public StyledLoaderWidget_ onBind(
      OnModelBoundListener<StyledLoaderWidget_, StyledLoaderWidget> listener) {
    // onMutation is called before every listener or attribute is stored, so changes made after the
    // model was added can be caught.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(StyledLoaderWidget object) {
    super.unbind(object);
    // The unbind listener runs after the base unbind, while the bound listener runs before the
    // post-bind check.
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public StyledLoaderWidget_ onUnbind(
      OnModelUnboundListener<StyledLoaderWidget_, StyledLoaderWidget> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final StyledLoaderWidget object) {
    // The listener is notified before the base class handles the new state; the same order is used
    // for onVisibilityChanged below.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public StyledLoaderWidget_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<StyledLoaderWidget_, StyledLoaderWidget> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, final StyledLoaderWidget object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public StyledLoaderWidget_ onVisibilityChanged(
      OnModelVisibilityChangedListener<StyledLoaderWidget_, StyledLoaderWidget> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public StyledLoaderWidget_ viewObject(StyledLoaderVO viewObject) {
    // Null is rejected before anything changes, so a failed call leaves both the flag and the
    // current value as they were.
    if (viewObject == null) {
      throw new IllegalArgumentException("viewObject cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.viewObject_StyledLoaderVO = viewObject;
    return this;
  }

  /**
   * Returns null until a view object is set, or after reset.
   */
  public StyledLoaderVO viewObject() {
    return viewObject_StyledLoaderVO;
  }

  /**
   * The id overloads only delegate to EpoxyModel and return this, so a chain keeps the concrete
   * model type.
   */
  @Override
  public StyledLoaderWidget_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public StyledLoaderWidget_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public StyledLoaderWidget_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public StyledLoaderWidget_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public StyledLoaderWidget_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public StyledLoaderWidget_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  /**
   * The view is built in code by buildView, so layout resources are refused here and in
   * getDefaultLayout.
   */
  @Override
  public StyledLoaderWidget_ layout(int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public StyledLoaderWidget_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public StyledLoaderWidget_ show() {
    super.show();
    return this;
  }

  @Override
  public StyledLoaderWidget_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public StyledLoaderWidget_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public StyledLoaderWidget_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    // After clearing the flag, the model needs a new view object before addTo will accept it
    // again.
    assignedAttributes_epoxyGeneratedModel.clear();
    viewObject_StyledLoaderVO = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof StyledLoaderWidget_)) return false;
    if (!super.equals(o)) return false;
    StyledLoaderWidget_ that = (StyledLoaderWidget_) o;
    // Listeners are compared only by whether they are present, not by identity, so a fresh lambda
    // on each build does not make otherwise equal models differ.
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
    if ((viewObject_StyledLoaderVO != null ? !viewObject_StyledLoaderVO.equals(that.viewObject_StyledLoaderVO) : that.viewObject_StyledLoaderVO != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // This mirrors equals: each listener adds 1 or 0. For example, with no listeners and a view
    // object hash h, the result is super.hashCode() × 31^5 + h.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (viewObject_StyledLoaderVO != null ? viewObject_StyledLoaderVO.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the view object is printed, followed by the base model's description.
    return "StyledLoaderWidget_{" +
        "viewObject_StyledLoaderVO=" + viewObject_StyledLoaderVO +
        "}" + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returning the full span count makes the loader take a whole row, for example 3 of 3 spans in
    // a three-column grid.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    // Every instance reports the fixed view type 0 instead of a layout id.
    return 0;
  }
}
