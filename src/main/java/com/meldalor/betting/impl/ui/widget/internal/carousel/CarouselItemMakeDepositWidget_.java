/*
 * An Epoxy model that creates a CarouselItemMakeDepositWidget in code, holds a required
 * MakeDeposit state and a required click callback, and applies both to the view when Epoxy binds
 * it. The two setters mark their value as given in a two-bit set, and addTo refuses to add the
 * model until both are marked. Every setter calls onMutation before storing its value, and the
 * pre-bind and post-bind hooks check that the model was not changed after it was added. equals and
 * hashCode compare the state by value but the listeners and the callback only by whether they are
 * set, which is what Epoxy's diffing sees.
 */
package com.meldalor.betting.impl.ui.widget.internal.carousel;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.betting.commons.ui.vo.CarouselItemVO;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Generated file. Do not modify! */
public class CarouselItemMakeDepositWidget_ extends EpoxyModel<CarouselItemMakeDepositWidget> implements GeneratedModel<CarouselItemMakeDepositWidget>, CarouselItemMakeDepositWidgetBuilder {
  private OnModelBoundListener<CarouselItemMakeDepositWidget_, CarouselItemMakeDepositWidget> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<CarouselItemMakeDepositWidget_, CarouselItemMakeDepositWidget> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<CarouselItemMakeDepositWidget_, CarouselItemMakeDepositWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<CarouselItemMakeDepositWidget_, CarouselItemMakeDepositWidget> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Bit 0 records that acceptState was called and bit 1 that onItemClickListener was called; only
   * reset clears them.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);

  private CarouselItemVO.MakeDeposit acceptState_MakeDeposit;

  private Function0<Unit> onItemClickListener_Function0;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after super.addTo, so the model is already registered with the controller when the
    // required-value checks below can throw.
    addWithDebugValidation(controller);
    // The callback is checked before the state, so a model missing both fails with the
    // setOnItemClickListener message.
    if (!assignedAttributes_epoxyGeneratedModel.get(1)) {
      throw new IllegalStateException("A value is required for setOnItemClickListener");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for acceptState");
    }
  }

  @Override
  public CarouselItemMakeDepositWidget buildView(ViewGroup parent) {
    CarouselItemMakeDepositWidget v = new CarouselItemMakeDepositWidget(parent.getContext());
    // The view is sized to wrap its content horizontally and to fill its parent vertically.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final CarouselItemMakeDepositWidget object, final int position) {
    // Compares the model against its state when it was added and throws with this message if any
    // attribute changed in between.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final CarouselItemMakeDepositWidget object) {
    super.bind(object);
    // Sets the callback before the state; a full bind always pushes both values, unlike the
    // diffing bind below.
    object.setOnItemClickListener(onItemClickListener_Function0);

    object.acceptState(acceptState_MakeDeposit);
  }

  @Override
  public void bind(final CarouselItemMakeDepositWidget object, EpoxyModel previousModel) {
    // Any other previous model class gets no diffing, so the full bind pushes both values.
    if (!(previousModel instanceof CarouselItemMakeDepositWidget_)) {
      bind(object);
      return;
    }
    CarouselItemMakeDepositWidget_ that = (CarouselItemMakeDepositWidget_) previousModel;
    super.bind(object);
    // Callbacks are compared only by presence, so replacing one non-null callback with another
    // non-null one is not pushed here; for example, an old lambda and a new lambda both count as
    // set, and the view keeps the old one.
    if ((onItemClickListener_Function0 == null) != (that.onItemClickListener_Function0 == null)) {
      object.setOnItemClickListener(onItemClickListener_Function0);
    }
    // Null-safe comparison with equals; the state is re-applied only when it differs, including
    // when one side is null and the other is not.
    if (acceptState_MakeDeposit != null ? !acceptState_MakeDeposit.equals(that.acceptState_MakeDeposit) : that.acceptState_MakeDeposit != null) {
      object.acceptState(acceptState_MakeDeposit);
    }
  }

  @Override
  public void handlePostBind(final CarouselItemMakeDepositWidget object, int position) {
    // The bound listener runs before the final check, so a listener that changes this model makes
    // the check throw.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public CarouselItemMakeDepositWidget_ onBind(
      OnModelBoundListener<CarouselItemMakeDepositWidget_, CarouselItemMakeDepositWidget> onModelBoundListener) {
    // Tells Epoxy the model is being changed, so it can flag changes made after the model was
    // added.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
    return this;
  }

  @Override
  public void unbind(CarouselItemMakeDepositWidget object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      // Called after the superclass unbind, and only when a listener was set.
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public CarouselItemMakeDepositWidget_ onUnbind(
      OnModelUnboundListener<CarouselItemMakeDepositWidget_, CarouselItemMakeDepositWidget> onModelUnboundListener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final CarouselItemMakeDepositWidget object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      // The listener sees the new visibility state before the superclass handles it.
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public CarouselItemMakeDepositWidget_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<CarouselItemMakeDepositWidget_, CarouselItemMakeDepositWidget> onModelVisibilityStateChangedListener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final CarouselItemMakeDepositWidget object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      // Receives percentages and pixel sizes straight from Epoxy, in the same argument order.
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public CarouselItemMakeDepositWidget_ onVisibilityChanged(
      OnModelVisibilityChangedListener<CarouselItemMakeDepositWidget_, CarouselItemMakeDepositWidget> onModelVisibilityChangedListener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener;
    return this;
  }

  @Override
  public CarouselItemMakeDepositWidget_ acceptState(CarouselItemVO.MakeDeposit acceptState) {
    // Null is rejected before the bit is set, so a failed call leaves the attribute unassigned and
    // addTo will still throw.
    if (acceptState == null) {
      throw new IllegalArgumentException("acceptState cannot be null");
    }

    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.acceptState_MakeDeposit = acceptState;
    return this;
  }

  /**
   * Returns null until acceptState has been called, and again after reset.
   */
  public CarouselItemVO.MakeDeposit acceptState() {
    return acceptState_MakeDeposit;
  }

  @Override
  public CarouselItemMakeDepositWidget_ onItemClickListener(Function0<Unit> onItemClickListener) {
    // Same rule as acceptState: rejection happens before bit 1 is set.
    if (onItemClickListener == null) {
      throw new IllegalArgumentException("onItemClickListener cannot be null");
    }

    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.onItemClickListener_Function0 = onItemClickListener;
    return this;
  }

  public Function0<Unit> onItemClickListener() {
    return onItemClickListener_Function0;
  }

  @Override
  public CarouselItemMakeDepositWidget_ id(long id) {
    // Each id overload only forwards to EpoxyModel and returns this model so that calls can be
    // chained.
    super.id(id);
    return this;
  }

  @Override
  public CarouselItemMakeDepositWidget_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public CarouselItemMakeDepositWidget_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public CarouselItemMakeDepositWidget_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public CarouselItemMakeDepositWidget_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public CarouselItemMakeDepositWidget_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public CarouselItemMakeDepositWidget_ layout(int layoutRes) {
    // The view is created in buildView rather than from a layout resource, so any layout id is
    // rejected.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public CarouselItemMakeDepositWidget_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public CarouselItemMakeDepositWidget_ show() {
    super.show();
    return this;
  }

  @Override
  public CarouselItemMakeDepositWidget_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public CarouselItemMakeDepositWidget_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // Consistent with layout(int): there is no default layout for a view built in code.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returning the total span count makes the item fill a whole row; for example, with 3 spans it
    // takes all 3.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  public CarouselItemMakeDepositWidget_ reset() {
    // Clears the listeners, both required values and both assignment bits, so a reused model must
    // have its state and callback set again before addTo will accept it.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    acceptState_MakeDeposit = null;
    onItemClickListener_Function0 = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof CarouselItemMakeDepositWidget_)) return false;
    // The superclass comparison runs first, so models that differ in what EpoxyModel compares are
    // unequal before any field here is checked.
    if (!super.equals(o)) return false;
    CarouselItemMakeDepositWidget_ that = (CarouselItemMakeDepositWidget_) o;
    // Listeners count only as present or absent, so two models with different non-null listeners
    // are still equal.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) return false;
    // Only the state is compared by value; it decides whether Epoxy treats the item as changed.
    if (acceptState_MakeDeposit != null ? !acceptState_MakeDeposit.equals(that.acceptState_MakeDeposit) : that.acceptState_MakeDeposit != null) return false;
    if ((onItemClickListener_Function0 == null) != (that.onItemClickListener_Function0 == null)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 or 0, so its identity never affects the hash; for example, two models
    // with equal state and different non-null callbacks hash alike, matching equals.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (acceptState_MakeDeposit != null ? acceptState_MakeDeposit.hashCode() : 0);
    result = 31 * result + (onItemClickListener_Function0 != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the state is printed; the listeners and the callback are left out, and the superclass
    // text is appended after the closing brace.
    return "CarouselItemMakeDepositWidget_{" +
        "acceptState_MakeDeposit=" + acceptState_MakeDeposit +
        "}" + super.toString();
  }
}
