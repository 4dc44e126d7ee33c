/*
 * Epoxy model that creates a CarouselItemSystemTypePickerWidget, binds it and tracks it for a list
 * driven by an EpoxyController. Callers chain acceptState and onSystemTypePicked, both required
 * and checked in addTo through a two-bit BitSet, and may add bound, unbound and visibility
 * listeners. Each setter calls onMutation so Epoxy can catch changes made after the model was
 * added. buildView makes the widget in code, bind pushes the state and callback onto it, and the
 * bind overload that takes a previous model reapplies only what differs. equals and hashCode
 * compare the state by value but listeners and the callback only by presence, which is what
 * Epoxy's diffing sees.
 */
package com.meldalor.betting2.ui.widget.internal.carousel;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.betting2.ui.vo.CarouselItemVO;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class CarouselItemSystemTypePickerWidget_ extends EpoxyModel<CarouselItemSystemTypePickerWidget> implements GeneratedModel<CarouselItemSystemTypePickerWidget>, CarouselItemSystemTypePickerWidgetBuilder {
  private OnModelBoundListener<CarouselItemSystemTypePickerWidget_, CarouselItemSystemTypePickerWidget> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<CarouselItemSystemTypePickerWidget_, CarouselItemSystemTypePickerWidget> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<CarouselItemSystemTypePickerWidget_, CarouselItemSystemTypePickerWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<CarouselItemSystemTypePickerWidget_, CarouselItemSystemTypePickerWidget> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Bit 0 records that acceptState was set and bit 1 that onSystemTypePicked was set; addTo checks
   * both bits and reset clears them.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);

  private CarouselItemVO.PickSystemType acceptState_PickSystemType;

  private Function1<? super Integer, Unit> onSystemTypePicked_Function1;

  public CarouselItemSystemTypePickerWidget_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    // The checks run after super.addTo, so a model missing either required value throws at the
    // moment it is added rather than later when a view is bound.
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for acceptState");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(1)) {
      throw new IllegalStateException("A value is required for setOnSystemTypePicked");
    }
  }

  @Override
  public CarouselItemSystemTypePickerWidget buildView(ViewGroup parent) {
    // The widget is built in code instead of inflated, which is why layout and getDefaultLayout
    // both throw.
    CarouselItemSystemTypePickerWidget v = new CarouselItemSystemTypePickerWidget(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final CarouselItemSystemTypePickerWidget object, final int position) {
    // Fails if a setter ran, through onMutation, between addTo and this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(CarouselItemSystemTypePickerWidget object) {
    super.bind(object);
    // A full bind always applies both values, so a recycled view keeps no state from the model it
    // showed before.
    object.acceptState(acceptState_PickSystemType);
    object.setOnSystemTypePicked(onSystemTypePicked_Function1);
  }

  /**
   * <p>This <b>DOES NOT</b> clear existing view state. When implementing this method, you must set
   * every view property (like setting click listeners to null) so that no state from a previous
   * bind call is left on the view.</p>
   */
  @Override
  public void bind(CarouselItemSystemTypePickerWidget object, EpoxyModel previousModel) {
    // With no previous model of this same type there is nothing to compare against, so a full bind
    // is done.
    if (!(previousModel instanceof CarouselItemSystemTypePickerWidget_)) {
      bind(object);
      return;
    }
    CarouselItemSystemTypePickerWidget_ that = (CarouselItemSystemTypePickerWidget_) previousModel;
    super.bind(object);
    // Null-safe equality: the state is reapplied only when it differs, so an equal PickSystemType
    // on the old and new model skips the call.
    if ((acceptState_PickSystemType != null ? !acceptState_PickSystemType.equals(that.acceptState_PickSystemType) : that.acceptState_PickSystemType != null)) {
      object.acceptState(acceptState_PickSystemType);
    }
    // The callback is compared only as null versus non-null, matching equals; when both models
    // hold a callback, the view keeps the one it already has.
    if ((onSystemTypePicked_Function1 == null) != (that.onSystemTypePicked_Function1 == null)) {
      object.setOnSystemTypePicked(onSystemTypePicked_Function1);
    }
  }

  @Override
  public void handlePostBind(CarouselItemSystemTypePickerWidget object, int position) {
    // The bound listener runs before the second validation, so a listener that changes the model
    // makes that check fail.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public CarouselItemSystemTypePickerWidget_ onBind(
      OnModelBoundListener<CarouselItemSystemTypePickerWidget_, CarouselItemSystemTypePickerWidget> listener) {
    // onMutation lets Epoxy detect that the model is being changed after it was added to a
    // controller.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(CarouselItemSystemTypePickerWidget object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public CarouselItemSystemTypePickerWidget_ onUnbind(
      OnModelUnboundListener<CarouselItemSystemTypePickerWidget_, CarouselItemSystemTypePickerWidget> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, CarouselItemSystemTypePickerWidget object) {
    // The listener is told of the new state before the superclass hook runs.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public CarouselItemSystemTypePickerWidget_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<CarouselItemSystemTypePickerWidget_, CarouselItemSystemTypePickerWidget> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, CarouselItemSystemTypePickerWidget object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public CarouselItemSystemTypePickerWidget_ onVisibilityChanged(
      OnModelVisibilityChangedListener<CarouselItemSystemTypePickerWidget_, CarouselItemSystemTypePickerWidget> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public CarouselItemSystemTypePickerWidget_ acceptState(CarouselItemVO.PickSystemType acceptState) {
    // Null is rejected up front, so a set bit in the BitSet always stands for a non-null value.
    if (acceptState == null) {
      throw new IllegalArgumentException("acceptState cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.acceptState_PickSystemType = acceptState;
    return this;
  }

  /**
   * Returns null until acceptState is set, and again after reset.
   */
  public CarouselItemVO.PickSystemType acceptState() {
    return acceptState_PickSystemType;
  }

  @Override
  public CarouselItemSystemTypePickerWidget_ onSystemTypePicked(
      Function1<? super Integer, Unit> onSystemTypePicked) {
    if (onSystemTypePicked == null) {
      throw new IllegalArgumentException("onSystemTypePicked cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.onSystemTypePicked_Function1 = onSystemTypePicked;
    return this;
  }

  public Function1<? super Integer, Unit> onSystemTypePicked() {
    // Returns the callback that receives an Integer when a system type is picked, or null before
    // it is set.
    return onSystemTypePicked_Function1;
  }

  @Override
  public CarouselItemSystemTypePickerWidget_ id(long id) {
    // Each id overload delegates to EpoxyModel and returns this as the concrete type, so chained
    // calls keep access to acceptState and onSystemTypePicked.
    super.id(id);
    return this;
  }

  @Override
  public CarouselItemSystemTypePickerWidget_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public CarouselItemSystemTypePickerWidget_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public CarouselItemSystemTypePickerWidget_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public CarouselItemSystemTypePickerWidget_ id(CharSequence key1, CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  public CarouselItemSystemTypePickerWidget_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public CarouselItemSystemTypePickerWidget_ layout(int layoutRes) {
    // Always throws, because buildView creates the view programmatically and no layout resource
    // applies.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public CarouselItemSystemTypePickerWidget_ spanSizeOverride(
      SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public CarouselItemSystemTypePickerWidget_ show() {
    super.show();
    return this;
  }

  @Override
  public CarouselItemSystemTypePickerWidget_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public CarouselItemSystemTypePickerWidget_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public CarouselItemSystemTypePickerWidget_ reset() {
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    // Clearing the flags means addTo fails again until both required values are set anew.
    assignedAttributes_epoxyGeneratedModel.clear();
    this.acceptState_PickSystemType = null;
    this.onSystemTypePicked_Function1 = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof CarouselItemSystemTypePickerWidget_)) {
      return false;
    }
    // super.equals compares the base model properties before the fields of this class are checked.
    if (!super.equals(o)) {
      return false;
    }
    CarouselItemSystemTypePickerWidget_ that = (CarouselItemSystemTypePickerWidget_) o;
    // Listeners count only by presence, so two models that differ just in listener instances are
    // equal and do not trigger a rebind.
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
    if ((acceptState_PickSystemType != null ? !acceptState_PickSystemType.equals(that.acceptState_PickSystemType) : that.acceptState_PickSystemType != null)) {
      return false;
    }
    if ((onSystemTypePicked_Function1 == null) != (that.onSystemTypePicked_Function1 == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 or 0, mirroring equals; with only onBind set, the four steps add 1, 0,
    // 0, 0, each after multiplying the running result by 31.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    // Only the state contributes its own hash, since it is the only value equals compares by
    // content.
    result = 31 * result + (acceptState_PickSystemType != null ? acceptState_PickSystemType.hashCode() : 0);
    result = 31 * result + (onSystemTypePicked_Function1 != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Shows only the state; the listeners and the callback are left out.
    return "CarouselItemSystemTypePickerWidget_{" +
        "acceptState_PickSystemType=" + acceptState_PickSystemType +
        "}" + super.toString();
  }

  @Override
  public int getSpanSize(int spanCount, int position, int itemCount) {
    // Returning spanCount makes the item fill the whole row of a grid, for example 3 of 3 spans.
    return spanCount;
  }

  @Override
  protected int getViewType() {
    return 0;
  }
}
