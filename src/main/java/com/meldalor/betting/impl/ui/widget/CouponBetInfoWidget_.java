/*
 * Holds the values for one CouponBetInfoWidget row in an Epoxy list and applies them to the view.
 * Callers chain the setters, and then addTo checks that acceptState and onBetTypePickedListener
 * were both given. Epoxy later creates the view in buildView and calls handlePreBind, then one of
 * the bind methods, then handlePostBind, and finally unbind. A bit set records which required
 * values have been assigned. equals and hashCode compare the state by value but the listeners only
 * by presence, and they decide both whether a row changed and whether the model was altered after
 * being added.
 */
package com.meldalor.betting.impl.ui.widget;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.betting.commons.ui.vo.CouponBetInfoStateVO;
import com.meldalor.coupon.api.domain.data.BetType;

import java.util.BitSet;

import kotlin.Unit;

/**
 * A {@link EpoxyModel} implementation that represents a {@link CouponBetInfoWidget}.
 */
public class CouponBetInfoWidget_ extends EpoxyModel<CouponBetInfoWidget> implements GeneratedModel<CouponBetInfoWidget>, CouponBetInfoWidgetBuilder {
  /**
   * Bit 0 marks the bet-type listener as assigned and bit 1 marks the state; only those two
   * setters set them, and reset clears them.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(3);

  private OnModelBoundListener<CouponBetInfoWidget_, CouponBetInfoWidget> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<CouponBetInfoWidget_, CouponBetInfoWidget> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<CouponBetInfoWidget_, CouponBetInfoWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<CouponBetInfoWidget_, CouponBetInfoWidget> onModelVisibilityChangedListener_epoxyGeneratedModel;

  private kotlin.jvm.functions.Function1<? super BetType, Unit> onBetTypePickedListener_Function1;

  private CouponBetInfoStateVO acceptState_CouponBetInfoStateVO;

  private android.view.View.OnTouchListener onApplyChangesTouchListener_OnTouchListener;

  /**
   * The touch listener starts out null, so a model built without it still binds and passes null to
   * the view.
   */
  public CouponBetInfoWidget_() {
    super();
    this.onApplyChangesTouchListener_OnTouchListener = (android.view.View.OnTouchListener) null;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  // The checks run in this order, so when both values are missing the exception names acceptState.
  if (!assignedAttributes_epoxyGeneratedModel.get(1)) {
      throw new IllegalStateException("A value is required for acceptState");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for setOnBetTypePickedListener");
    }
  }

  @Override
  public CouponBetInfoWidget buildView(ViewGroup parent) {
    CouponBetInfoWidget v = new CouponBetInfoWidget(parent.getContext());
    // The width fills the parent and the height wraps the content.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final CouponBetInfoWidget object,
      final int position) {
    // With debug validation on, Epoxy compares the current hashCode with the one taken when the
    // model was added, so a setter called in between fails here.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final CouponBetInfoWidget object) {
    super.bind(object);
    // A full bind applies all three values in this order: the touch listener, then the state, then
    // the bet-type listener.
    object.setOnApplyChangesTouchListener(onApplyChangesTouchListener_OnTouchListener);
    object.acceptState(acceptState_CouponBetInfoStateVO);
    object.setOnBetTypePickedListener(onBetTypePickedListener_Function1);
  }

  @Override
  public void bind(final CouponBetInfoWidget object, EpoxyModel previousModel) {
    // Without a previous model of this type there is nothing to diff against, so every value is
    // applied.
    if (!(previousModel instanceof CouponBetInfoWidget_)) {
      bind(object);
      return;
    }
    CouponBetInfoWidget_ that = (CouponBetInfoWidget_) previousModel;
    super.bind(object);
    // A listener counts as changed only when one side is null and the other is not, the same rule
    // equals uses. If two different non-null listeners are swapped, the view keeps its current
    // one.
    if ((onApplyChangesTouchListener_OnTouchListener == null) != (that.onApplyChangesTouchListener_OnTouchListener == null)) {
      object.setOnApplyChangesTouchListener(onApplyChangesTouchListener_OnTouchListener);
    }
    // The state is compared with a null-aware equals. A new state equal to the previous one skips
    // acceptState, and a non-null state replacing null is applied.
    if (acceptState_CouponBetInfoStateVO != null ? !acceptState_CouponBetInfoStateVO.equals(that.acceptState_CouponBetInfoStateVO) : that.acceptState_CouponBetInfoStateVO != null) {
      object.acceptState(acceptState_CouponBetInfoStateVO);
    }
    if ((onBetTypePickedListener_Function1 == null) != (that.onBetTypePickedListener_Function1 == null)) {
      object.setOnBetTypePickedListener(onBetTypePickedListener_Function1);
    }
  }

  @Override
  public void handlePostBind(final CouponBetInfoWidget object, int position) {
    // The bound listener runs before the second validation, so a listener that changes this model
    // triggers the "during the bind call" error.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public CouponBetInfoWidget_ onBind(
      OnModelBoundListener<CouponBetInfoWidget_, CouponBetInfoWidget> listener) {
    // onMutation lets Epoxy reject changes made after this model was added to a controller; every
    // setter calls it before storing its value.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(CouponBetInfoWidget object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // Only the touch listener is cleared from the view. The state and the bet-type listener stay
    // on the view until the next bind replaces them.
    object.setOnApplyChangesTouchListener((android.view.View.OnTouchListener) null);
  }

  @Override
  public CouponBetInfoWidget_ onUnbind(
      OnModelUnboundListener<CouponBetInfoWidget_, CouponBetInfoWidget> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, CouponBetInfoWidget object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      // The caller's listener sees the change before the base handling runs; the width-and-height
      // callback below follows the same order.
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public CouponBetInfoWidget_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<CouponBetInfoWidget_, CouponBetInfoWidget> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, CouponBetInfoWidget object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public CouponBetInfoWidget_ onVisibilityChanged(
      OnModelVisibilityChangedListener<CouponBetInfoWidget_, CouponBetInfoWidget> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public CouponBetInfoWidget_ onBetTypePickedListener(
      kotlin.jvm.functions.Function1<? super BetType, Unit> onBetTypePickedListener) {
    // A null listener is rejected before bit 0 is set, so a failed call leaves this required value
    // still missing.
    if (onBetTypePickedListener == null) {
      throw new IllegalArgumentException("onBetTypePickedListener cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.onBetTypePickedListener_Function1 = onBetTypePickedListener;
    return this;
  }

  /**
   * Returns the stored listener with no checks; it is null before being set and after reset.
   */
  public kotlin.jvm.functions.Function1<? super BetType, Unit> onBetTypePickedListener() {
    return onBetTypePickedListener_Function1;
  }

  @Override
  public CouponBetInfoWidget_ acceptState(CouponBetInfoStateVO acceptState) {
    // The same rule as the bet-type listener applies: null throws, and bit 1 stays clear.
    if (acceptState == null) {
      throw new IllegalArgumentException("acceptState cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.acceptState_CouponBetInfoStateVO = acceptState;
    return this;
  }

  public CouponBetInfoStateVO acceptState() {
    return acceptState_CouponBetInfoStateVO;
  }

  @Override
  public CouponBetInfoWidget_ onApplyChangesTouchListener(
      android.view.View.OnTouchListener onApplyChangesTouchListener) {
    // This value is optional: no bit is set and null is allowed, so it has no effect on addTo.
    onMutation();
    this.onApplyChangesTouchListener_OnTouchListener = onApplyChangesTouchListener;
    return this;
  }

  public android.view.View.OnTouchListener onApplyChangesTouchListener() {
    return onApplyChangesTouchListener_OnTouchListener;
  }

  @Override
  public CouponBetInfoWidget_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public CouponBetInfoWidget_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public CouponBetInfoWidget_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public CouponBetInfoWidget_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public CouponBetInfoWidget_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public CouponBetInfoWidget_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public CouponBetInfoWidget_ layout(int layoutRes) {
    // Views are created in code by buildView, so setting a layout resource always throws.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public CouponBetInfoWidget_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // When no span callback is given, the row fills the whole grid row; in a 3-span grid this
    // returns 3.
    return totalSpanCount;
  }

  @Override
  public CouponBetInfoWidget_ show() {
    super.show();
    return this;
  }

  @Override
  public CouponBetInfoWidget_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public CouponBetInfoWidget_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // This throws for the same reason as layout: there is no layout resource to return.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  protected int getViewType() {
    // Zero means no fixed view type, so Epoxy assigns one for this model class.
    return 0;
  }

  @Override
  public CouponBetInfoWidget_ reset() {
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    // Clearing the bits means addTo fails again until acceptState and onBetTypePickedListener are
    // set anew.
    assignedAttributes_epoxyGeneratedModel.clear();
    this.onBetTypePickedListener_Function1 = null;
    this.acceptState_CouponBetInfoStateVO = null;
    this.onApplyChangesTouchListener_OnTouchListener = (android.view.View.OnTouchListener) null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // The base model's equality must hold before this class's own fields are compared.
    if (!super.equals(o)) {
      return false;
    }
    if (!(o instanceof CouponBetInfoWidget_)) {
      return false;
    }
    CouponBetInfoWidget_ that = (CouponBetInfoWidget_) o;
    // Listeners are compared only by presence, so two models holding different non-null listeners
    // are equal if everything else matches.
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
    if ((onBetTypePickedListener_Function1 == null) != (that.onBetTypePickedListener_Function1 == null)) {
      return false;
    }
    if (acceptState_CouponBetInfoStateVO != null ? !acceptState_CouponBetInfoStateVO.equals(that.acceptState_CouponBetInfoStateVO) : that.acceptState_CouponBetInfoStateVO != null) {
      return false;
    }
    if ((onApplyChangesTouchListener_OnTouchListener == null) != (that.onApplyChangesTouchListener_OnTouchListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds only 1 or 0, matching equals, so the hash does not depend on which
    // non-null listener is held.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onBetTypePickedListener_Function1 != null ? 1 : 0);
    // Only the state adds its own hash, so two models with equal states and the same set of
    // listeners present hash the same.
    result = 31 * result + (acceptState_CouponBetInfoStateVO != null ? acceptState_CouponBetInfoStateVO.hashCode() : 0);
    result = 31 * result + (onApplyChangesTouchListener_OnTouchListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the state and the touch listener appear, followed by the base model's text.
    return "CouponBetInfoWidget_{" +
        "acceptState_CouponBetInfoStateVO=" + acceptState_CouponBetInfoStateVO +
        ", onApplyChangesTouchListener_OnTouchListener=" + onApplyChangesTouchListener_OnTouchListener +
        "}" + super.toString();
  }
}
