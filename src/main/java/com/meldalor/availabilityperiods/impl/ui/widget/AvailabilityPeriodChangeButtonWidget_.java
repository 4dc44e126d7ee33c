/*
 * Holds the state of one change-button row in an Epoxy list and applies it to an
 * AvailabilityPeriodChangeButtonWidget that it creates in code rather than inflating. Fluent
 * setters record the view object, the click listener and the lifecycle listeners, and each setter
 * calls onMutation before it changes a field; addTo then rejects a model whose view object was
 * never set. Binding pushes the values into the view, either all of them or only those that differ
 * from the previous model, and unbind removes the click listener from the view. equals and
 * hashCode compare the view object by value but the listeners only by whether they are set, and
 * this decides when the list treats a row as changed.
 */
package com.meldalor.availabilityperiods.impl.ui.widget;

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

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class AvailabilityPeriodChangeButtonWidget_ extends EpoxyModel<AvailabilityPeriodChangeButtonWidget> implements GeneratedModel<AvailabilityPeriodChangeButtonWidget>, AvailabilityPeriodChangeButtonWidgetBuilder {
  private OnModelBoundListener<AvailabilityPeriodChangeButtonWidget_, AvailabilityPeriodChangeButtonWidget> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<AvailabilityPeriodChangeButtonWidget_, AvailabilityPeriodChangeButtonWidget> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<AvailabilityPeriodChangeButtonWidget_, AvailabilityPeriodChangeButtonWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<AvailabilityPeriodChangeButtonWidget_, AvailabilityPeriodChangeButtonWidget> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Bit 0 records that viewObject was assigned: addTo checks it and reset clears it. Bit 1 is
   * never read or written.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);

  private AvailabilityPeriodChangeButtonVO viewObject_AvailabilityPeriodChangeButtonVO;

  /**
   * Optional and null until it is set. bind passes the value as it is to the view, and unbind
   * writes null into the view.
   */
  private Function1<? super AvailabilityPeriodChangeButtonVO, Unit> onButtonClickListener_Function1 = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // The check runs after the base class has added the model. A model that has had no viewObject
    // call since it was created or last reset fails here with an IllegalStateException.
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for setViewObject");
    }
  }

  @Override
  public AvailabilityPeriodChangeButtonWidget buildView(ViewGroup parent) {
    // The widget fills the parent's width and wraps its own height. MarginLayoutParams lets item
    // decorations or parents apply margins.
    AvailabilityPeriodChangeButtonWidget widget = new AvailabilityPeriodChangeButtonWidget(parent.getContext());
    widget.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return widget;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final AvailabilityPeriodChangeButtonWidget object, final int position) {
    // Catches setters that are called between addTo and binding. Such calls break the rule that a
    // model is frozen once it is added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final AvailabilityPeriodChangeButtonWidget object) {
    // A full bind pushes both values, whatever the recycled view showed before.
    super.bind(object);
    object.setViewObject(viewObject_AvailabilityPeriodChangeButtonVO);
    object.setOnButtonClickListener(onButtonClickListener_Function1);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void bind(final AvailabilityPeriodChangeButtonWidget object,
      EpoxyModel previousModel) {
    // With no comparable previous model, either null or another model class, this falls back to
    // the full bind.
    if (!(previousModel instanceof AvailabilityPeriodChangeButtonWidget_)) {
      bind(object);
      return;
    }
    AvailabilityPeriodChangeButtonWidget_ that = (AvailabilityPeriodChangeButtonWidget_) previousModel;
    super.bind(object);
    // The view object is set again only when it differs by equals, and two nulls count as equal.
    // For example, if the old and new models hold equal view objects, the view is left untouched.
    if ((viewObject_AvailabilityPeriodChangeButtonVO != null ? !viewObject_AvailabilityPeriodChangeButtonVO.equals(that.viewObject_AvailabilityPeriodChangeButtonVO) : that.viewObject_AvailabilityPeriodChangeButtonVO != null)) {
      object.setViewObject(viewObject_AvailabilityPeriodChangeButtonVO);
    }
    // Listeners are compared only by whether they are set, as in equals. A change from set to null
    // or back is pushed, but swapping one non-null listener for another is not pushed here.
    if ((onButtonClickListener_Function1 == null) != (that.onButtonClickListener_Function1 == null)) {
      object.setOnButtonClickListener(onButtonClickListener_Function1);
    }
  }

  @Override
  public void handlePostBind(final AvailabilityPeriodChangeButtonWidget object, int position) {
    // The bound listener sees the view after the values are applied. Validation runs afterwards,
    // so a listener that changes the model is caught.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public AvailabilityPeriodChangeButtonWidget_ onBind(
      OnModelBoundListener<AvailabilityPeriodChangeButtonWidget_, AvailabilityPeriodChangeButtonWidget> listener) {
    // onMutation runs before the field changes, here and in every setter below, so that the base
    // class can reject edits to a model that is already added to a controller.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(AvailabilityPeriodChangeButtonWidget object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // Clearing the click handler stops a recycled view from calling this model's listener while it
    // shows another item.
    object.setOnButtonClickListener(null);
  }

  @Override
  public AvailabilityPeriodChangeButtonWidget_ onUnbind(
      OnModelUnboundListener<AvailabilityPeriodChangeButtonWidget_, AvailabilityPeriodChangeButtonWidget> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final AvailabilityPeriodChangeButtonWidget object) {
    // The user's listener runs first, and then the base class handles the new state. The same
    // order holds for onVisibilityChanged below.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public AvailabilityPeriodChangeButtonWidget_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<AvailabilityPeriodChangeButtonWidget_, AvailabilityPeriodChangeButtonWidget> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final AvailabilityPeriodChangeButtonWidget object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public AvailabilityPeriodChangeButtonWidget_ onVisibilityChanged(
      OnModelVisibilityChangedListener<AvailabilityPeriodChangeButtonWidget_, AvailabilityPeriodChangeButtonWidget> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public AvailabilityPeriodChangeButtonWidget_ viewObject(
      AvailabilityPeriodChangeButtonVO viewObject) {
    // Null is rejected before any state changes, so a failed call leaves bit 0 and the field as
    // they were.
    if (viewObject == null) {
      throw new IllegalArgumentException("viewObject cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.viewObject_AvailabilityPeriodChangeButtonVO = viewObject;
    return this;
  }

  /**
   * This getter returns null until the setter above has been called, or after reset.
   */
  public AvailabilityPeriodChangeButtonVO viewObject() {
    return viewObject_AvailabilityPeriodChangeButtonVO;
  }

  @Override
  public AvailabilityPeriodChangeButtonWidget_ onButtonClickListener(
      Function1<? super AvailabilityPeriodChangeButtonVO, Unit> onButtonClickListener) {
    onMutation();
    this.onButtonClickListener_Function1 = onButtonClickListener;
    return this;
  }

  public Function1<? super AvailabilityPeriodChangeButtonVO, Unit> onButtonClickListener() {
    return onButtonClickListener_Function1;
  }

  @Override
  public AvailabilityPeriodChangeButtonWidget_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public AvailabilityPeriodChangeButtonWidget_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public AvailabilityPeriodChangeButtonWidget_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public AvailabilityPeriodChangeButtonWidget_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public AvailabilityPeriodChangeButtonWidget_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public AvailabilityPeriodChangeButtonWidget_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public AvailabilityPeriodChangeButtonWidget_ layout(int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public AvailabilityPeriodChangeButtonWidget_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public AvailabilityPeriodChangeButtonWidget_ show() {
    super.show();
    return this;
  }

  @Override
  public AvailabilityPeriodChangeButtonWidget_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public AvailabilityPeriodChangeButtonWidget_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public AvailabilityPeriodChangeButtonWidget_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    viewObject_AvailabilityPeriodChangeButtonVO = null;
    onButtonClickListener_Function1 = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof AvailabilityPeriodChangeButtonWidget_)) return false;
    if (!super.equals(o)) return false;
    AvailabilityPeriodChangeButtonWidget_ that = (AvailabilityPeriodChangeButtonWidget_) o;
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
    if ((viewObject_AvailabilityPeriodChangeButtonVO != null ? !viewObject_AvailabilityPeriodChangeButtonVO.equals(that.viewObject_AvailabilityPeriodChangeButtonVO) : that.viewObject_AvailabilityPeriodChangeButtonVO != null)) {
      return false;
    }
    if ((onButtonClickListener_Function1 == null) != (that.onButtonClickListener_Function1 == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals: each listener contributes 1 or 0 for presence, and the view object
    // contributes its own hash, all folded with the multiplier 31. This keeps equal models on
    // equal hashes.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (viewObject_AvailabilityPeriodChangeButtonVO != null ? viewObject_AvailabilityPeriodChangeButtonVO.hashCode() : 0);
    result = 31 * result + (onButtonClickListener_Function1 != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the view object is printed; the listeners are left out.
    return "AvailabilityPeriodChangeButtonWidget_{" +
        "viewObject_AvailabilityPeriodChangeButtonVO=" + viewObject_AvailabilityPeriodChangeButtonVO +
        "}" + super.toString();
  }

  @Override
  public int getSpanSize(int spanCount, int position, int itemCount) {
    // The item always takes the whole row. With spanCount 3 it returns 3, unless a
    // spanSizeOverride callback is set.
    return spanCount;
  }

  @Override
  protected int getViewType() {
    // A fixed 0 is returned here instead of a layout id, because this view has no layout resource.
    return 0;
  }
}
