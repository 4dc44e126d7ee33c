/*
 * An Epoxy model that builds a DividerWidget in code, pushes a required DividerVO into it on bind,
 * and passes bind, unbind and visibility callbacks to optional listeners. Each setter calls
 * onMutation before changing a field, so the base class can reject edits once the model is added,
 * and addTo fails if acceptState was never set. Equality and hashing compare the state but only
 * whether each listener is present, and Epoxy's diffing uses them to decide whether a view needs
 * rebinding. The item always fills every span of a grid row.
 */
package com.meldalor.core.ui.holder;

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

public class DividerWidget_ extends EpoxyModel<DividerWidget> implements GeneratedModel<DividerWidget>, DividerWidgetBuilder {
  private OnModelBoundListener<DividerWidget_, DividerWidget> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<DividerWidget_, DividerWidget> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<DividerWidget_, DividerWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<DividerWidget_, DividerWidget> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Bit 0 records whether acceptState has been set; addTo fails while it is clear, and reset
   * clears it again.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(1);

  private DividerVO acceptState_DividerVO;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // The required-state check comes after both registration calls, so a missing acceptState
    // throws only after super.addTo and the debug registration have run.
    addWithDebugValidation(controller);
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for acceptState");
    }
  }

  @Override
  public DividerWidget buildView(ViewGroup parent) {
    DividerWidget v = new DividerWidget(parent.getContext());
    // The view is created directly with wrap-content margin params because there is no layout
    // resource to inflate; layout() and getDefaultLayout() both throw.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, DividerWidget object, int position) {
    // Compares against the state recorded at addTo, catching edits made between adding the model
    // and binding it.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(DividerWidget object) {
    super.bind(object);
    object.acceptState(acceptState_DividerVO);
  }

  @Override
  public void bind(DividerWidget object, EpoxyModel previousModel) {
    // With no previous model of this class there is nothing to diff against, so the full bind runs
    // instead.
    if (!(previousModel instanceof DividerWidget_)) {
      bind(object);
      return;
    }
    DividerWidget_ that = (DividerWidget_) previousModel;
    super.bind(object);
    // The state is pushed only when it differs by equals from the previous model's, so an
    // unchanged DividerVO makes no call on the view; two nulls count as equal.
    if ((acceptState_DividerVO != null ? !acceptState_DividerVO.equals(that.acceptState_DividerVO) : that.acceptState_DividerVO != null)) {
      object.acceptState(acceptState_DividerVO);
    }
  }

  @Override
  public void handlePostBind(DividerWidget object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // This runs after the bound listener, so a listener that changes the model during binding is
    // caught here.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public DividerWidget_ onBind(
      OnModelBoundListener<DividerWidget_, DividerWidget> listener) {
    // onMutation runs before the field is assigned, so a rejected change to an added model leaves
    // the old listener in place.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(DividerWidget object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public DividerWidget_ onUnbind(
      OnModelUnboundListener<DividerWidget_, DividerWidget> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, DividerWidget object) {
    // The listener is told before the base class handles the new visibility state.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public DividerWidget_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<DividerWidget_, DividerWidget> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, DividerWidget object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public DividerWidget_ onVisibilityChanged(
      OnModelVisibilityChangedListener<DividerWidget_, DividerWidget> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public DividerWidget_ acceptState(DividerVO acceptState) {
    // Null is rejected before bit 0 is set, so a failed call leaves the model still counted as
    // missing its state.
    if (acceptState == null) {
      throw new IllegalArgumentException("acceptState cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.acceptState_DividerVO = acceptState;
    return this;
  }

  public DividerVO acceptState() {
    return acceptState_DividerVO;
  }

  @Override
  public DividerWidget_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public DividerWidget_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public DividerWidget_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public DividerWidget_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public DividerWidget_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public DividerWidget_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public DividerWidget_ layout(int layoutRes) {
    // Always throws, because this model builds its view in buildView and never inflates a layout.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public DividerWidget_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public DividerWidget_ show() {
    super.show();
    return this;
  }

  @Override
  public DividerWidget_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public DividerWidget_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public DividerWidget_ reset() {
    // Clears every listener, the state and its assigned bit, so acceptState must be set again
    // before addTo will pass.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    acceptState_DividerVO = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof DividerWidget_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    DividerWidget_ that = (DividerWidget_) o;
    // Listeners are compared only by presence, not identity, so replacing one listener with
    // another does not make two models unequal.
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
    if ((acceptState_DividerVO != null ? !acceptState_DividerVO.equals(that.acceptState_DividerVO) : that.acceptState_DividerVO != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    // Follows equals: each listener adds 1 or 0 and the state adds its own hash. For example, with
    // only a bound listener and a null state, a base hash s becomes s·31^5 + 31^4.
    result = 31 * result + (acceptState_DividerVO != null ? acceptState_DividerVO.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "DividerWidget_{" +
        "acceptState_DividerVO=" + acceptState_DividerVO +
        "}" + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returning the full count makes the divider span a whole grid row, for example all 3 of 3
    // spans.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    return 0;
  }
}
