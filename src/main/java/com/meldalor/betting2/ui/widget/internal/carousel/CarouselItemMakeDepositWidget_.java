/*
 * Describes one carousel cell for a make-deposit item as an Epoxy model: it builds the view in
 * code, then pushes a click callback and a CarouselItemVO.MakeDeposit state into it when bound.
 * Callers set both values through the chaining setters, each of which records a bit in a BitSet,
 * and then add the model to an EpoxyController, where addTo rejects it if either value is missing.
 * Every setter calls onMutation, and the pre-bind and post-bind checks compare against the state
 * captured when the model was added, so changing the model after adding it fails. When bound
 * against a previous model, only the values that differ are pushed again. equals and hashCode
 * compare the state by value but compare callbacks only by whether they are set.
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
import kotlin.jvm.functions.Function0;

public class CarouselItemMakeDepositWidget_ extends EpoxyModel<CarouselItemMakeDepositWidget> implements GeneratedModel<CarouselItemMakeDepositWidget>, CarouselItemMakeDepositWidgetBuilder {
  private OnModelBoundListener<CarouselItemMakeDepositWidget_, CarouselItemMakeDepositWidget> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<CarouselItemMakeDepositWidget_, CarouselItemMakeDepositWidget> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<CarouselItemMakeDepositWidget_, CarouselItemMakeDepositWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<CarouselItemMakeDepositWidget_, CarouselItemMakeDepositWidget> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Bit 0 marks acceptState as assigned and bit 1 marks onItemClickListener; reset clears both
   * bits, and addTo requires both to be set.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);

  private Function0<Unit> onItemClickListener_Function0 = null;

  private CarouselItemVO.MakeDeposit acceptState_MakeDeposit = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);

    // Bit 1 is checked first, so a model that has only acceptState set fails with the
    // click-listener message, and one with neither set reports the same message.
    if (!assignedAttributes_epoxyGeneratedModel.get(1)) {
      throw new IllegalStateException("A value is required for setOnItemClickListener");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for acceptState");
    }
  }

  @Override
  public CarouselItemMakeDepositWidget buildView(ViewGroup parent) {
    CarouselItemMakeDepositWidget view = new CarouselItemMakeDepositWidget(parent.getContext());
    // The view is created in code with no layout resource; its width wraps its content and its
    // height fills the parent, which suits a horizontally scrolling carousel row.
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT, 
        ViewGroup.LayoutParams.MATCH_PARENT));
    return view;
  }

  @SuppressWarnings({ "unchecked", "rawtypes" })
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final CarouselItemMakeDepositWidget object, final int position) {
    // Throws if any setter ran between addTo and this bind, because the current state no longer
    // matches the state captured when the model was added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(CarouselItemMakeDepositWidget object) {
    super.bind(object);
    object.setOnItemClickListener(onItemClickListener_Function0);
    object.acceptState(acceptState_MakeDeposit);
  }

  @Override
  public void bind(CarouselItemMakeDepositWidget object, EpoxyModel previousModel) {
    // A previous model of another type gives nothing to compare against, so every value is pushed
    // through the full bind.
    if (!(previousModel instanceof CarouselItemMakeDepositWidget_)) {
      bind(object);
      return;
    }
    CarouselItemMakeDepositWidget_ that = (CarouselItemMakeDepositWidget_) previousModel;
    super.bind(object);
    // The callback is compared only by whether it is null, so replacing one non-null function with
    // another does not call setOnItemClickListener here.
    if ((onItemClickListener_Function0 == null) != (that.onItemClickListener_Function0 == null)) {
      object.setOnItemClickListener(onItemClickListener_Function0);
    }
    // Null-safe equality check: the state is pushed to the view only when it differs from the
    // previous model's state, including a change from set to unset.
    if (acceptState_MakeDeposit != null ? !acceptState_MakeDeposit.equals(that.acceptState_MakeDeposit) : that.acceptState_MakeDeposit != null) {
      object.acceptState(acceptState_MakeDeposit);
    }
  }

  @SuppressWarnings({ "unchecked", "rawtypes" })
  @Override
  public void handlePostBind(CarouselItemMakeDepositWidget object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // Runs after the bound listener, so a listener that calls a setter on this model makes the
    // check throw.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public CarouselItemMakeDepositWidget_ onBind(
      OnModelBoundListener<CarouselItemMakeDepositWidget_, CarouselItemMakeDepositWidget> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(CarouselItemMakeDepositWidget object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public CarouselItemMakeDepositWidget_ onUnbind(
      OnModelUnboundListener<CarouselItemMakeDepositWidget_, CarouselItemMakeDepositWidget> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, CarouselItemMakeDepositWidget object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    // The caller's listener runs before the base class handles the new visibility state.
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public CarouselItemMakeDepositWidget_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<CarouselItemMakeDepositWidget_, CarouselItemMakeDepositWidget> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, CarouselItemMakeDepositWidget object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public CarouselItemMakeDepositWidget_ onVisibilityChanged(
      OnModelVisibilityChangedListener<CarouselItemMakeDepositWidget_, CarouselItemMakeDepositWidget> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public CarouselItemMakeDepositWidget_ acceptState(CarouselItemVO.MakeDeposit acceptState) {
    // Null is rejected before bit 0 is set, so a failed call leaves the attribute counted as
    // unassigned and addTo still throws.
    if (acceptState == null) {
      throw new IllegalArgumentException("acceptState cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.acceptState_MakeDeposit = acceptState;
    return this;
  }

  public CarouselItemVO.MakeDeposit acceptState() {
    return acceptState_MakeDeposit;
  }

  @Override
  public CarouselItemMakeDepositWidget_ onItemClickListener(Function0<Unit> onItemClickListener) {
    if (onItemClickListener == null) {
      throw new IllegalArgumentException("onItemClickListener cannot be null");
    }
    // Setting the bit before onMutation means a call made after adding still marks the attribute,
    // but the pre-bind check then throws.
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
  public CarouselItemMakeDepositWidget_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public CarouselItemMakeDepositWidget_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public CarouselItemMakeDepositWidget_ layout(int layoutRes) {
    // A layout resource cannot apply because buildView creates the view directly.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public CarouselItemMakeDepositWidget_ spanSizeOverride(SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The cell always spans the whole row; for example, with a totalSpanCount of 3 the result is
    // 3, whatever the position or item count.
    return totalSpanCount;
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
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  public CarouselItemMakeDepositWidget_ reset() {
    // Clears listeners, assignment bits and values so the instance can be reused; both values must
    // be set again before addTo succeeds.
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
    if (!super.equals(o)) return false;
    CarouselItemMakeDepositWidget_ that = (CarouselItemMakeDepositWidget_) o;
    // Listeners count only by whether they are present, so two models that differ only in which
    // listener object they hold compare equal and are not rebound.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) return false;
    if (acceptState_MakeDeposit != null ? !acceptState_MakeDeposit.equals(that.acceptState_MakeDeposit) : that.acceptState_MakeDeposit != null) return false;
    if ((onItemClickListener_Function0 == null) != (that.onItemClickListener_Function0 == null)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // The fields fold in with multiplier 31, and a listener adds 1 if set. Starting from h, with
    // no listeners, state hash s and a click callback set, the result is 31^6·h + 31·s + 1,
    // wrapping on int overflow.
    int result = super.hashCode();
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
    // Only the state appears in the text; the callbacks and listeners are left out.
    return "CarouselItemMakeDepositWidget_{"
        + "acceptState_MakeDeposit=" + acceptState_MakeDeposit
        + "}"
        + super.toString();
  }
}
