/*
 * An Epoxy model that creates a BetInputWidget in code and hands it eleven required values: ten
 * callbacks and one BetInputStateVO. Each setter rejects null, marks the value's slot in
 * assignedAttributes and calls onMutation, and addTo throws unless every slot is marked. So the
 * caller must set all eleven values before adding the model. A full bind pushes every value to the
 * view, while a bind against a previous model of this type resends a callback only when its
 * presence differs and resends the state only when equals says it changed. equals and hashCode
 * follow the same rule: callbacks count by presence, the state by value.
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
import com.meldalor.betting.commons.ui.vo.BetInputStateVO;
import com.meldalor.tax.api.domain.ui.vo.BetTaxInfoVO;

import java.math.BigDecimal;
import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public class BetInputWidget_ extends EpoxyModel<BetInputWidget> implements GeneratedModel<BetInputWidget>, BetInputWidgetBuilder {
  private OnModelBoundListener<BetInputWidget_, BetInputWidget> onModelBoundListener;

  private OnModelUnboundListener<BetInputWidget_, BetInputWidget> onModelUnboundListener;

  private OnModelVisibilityStateChangedListener<BetInputWidget_, BetInputWidget> onModelVisibilityStateChangedListener;

  private OnModelVisibilityChangedListener<BetInputWidget_, BetInputWidget> onModelVisibilityChangedListener;

  /**
   * One bit per required value: 0 value changed, 1 hide bet, 2 accept all changes, 3 clear blocked
   * quotes, 4 clear removed quotes, 5 restriction-free coupon, 6 manual update, 7 place bet, 8 bet
   * result acknowledged, 9 tax info click, 10 acceptState. Setters only set bits, and only reset
   * clears them, so reassigning a value keeps its bit set.
   */
  private final BitSet assignedAttributes = new BitSet(11);

  /**
   * Takes a BigDecimal and two Booleans; the meaning of the flags is decided by BetInputWidget,
   * which receives this function in bind.
   */
  private Function3<? super BigDecimal, ? super Boolean, ? super Boolean, Unit> onValueChangedListener;

  private Function0<Unit> onHideBetListener;

  private Function0<Unit> onAcceptAllChangesListener;

  private Function0<Unit> onClearAllBlockedQuotesListener;

  private Function0<Unit> onClearAllRemovedQuotesListener;

  private Function0<Unit> onRequestRestrictionFreeCouponListener;

  private Function0<Unit> onManuallyUpdateCouponListener;

  private Function0<Unit> onPlaceBetListener;

  private Function1<? super Boolean, Unit> onBetResultAcknowledgedListener;

  private Function1<? super BetTaxInfoVO, Unit> onTaxInfoClickListener;

  /**
   * This is the only attribute compared by value in equals, hashCode and the incremental bind, so
   * it is the field whose changes actually reach an already bound view.
   */
  private BetInputStateVO acceptState;

  public BetInputWidget_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // super.addTo has already handed the model to the controller, so a failing check below throws
    // after the model was added, not before.
    addWithDebugValidation(controller);
    // Checks run in a fixed order that does not follow the bit numbers, and the first missing
    // value throws. For example, if only acceptState was set, the message names
    // setOnBetResultAcknowledgedListener because bit 8 is tested first.
    if (!assignedAttributes.get(8)) {
      throw new IllegalStateException("A value is required for setOnBetResultAcknowledgedListener");
    }
    if (!assignedAttributes.get(0)) {
      throw new IllegalStateException("A value is required for setOnValueChangedListener");
    }
    if (!assignedAttributes.get(1)) {
      throw new IllegalStateException("A value is required for setOnHideBetListener");
    }
    if (!assignedAttributes.get(10)) {
      throw new IllegalStateException("A value is required for acceptState");
    }
    if (!assignedAttributes.get(3)) {
      throw new IllegalStateException("A value is required for setOnClearAllBlockedQuotesListener");
    }
    if (!assignedAttributes.get(5)) {
      throw new IllegalStateException("A value is required for setOnRequestRestrictionFreeCouponListener");
    }
    if (!assignedAttributes.get(4)) {
      throw new IllegalStateException("A value is required for setOnClearAllRemovedQuotesListener");
    }
    if (!assignedAttributes.get(6)) {
      throw new IllegalStateException("A value is required for setOnManuallyUpdateCouponListener");
    }
    if (!assignedAttributes.get(9)) {
      throw new IllegalStateException("A value is required for setOnTaxInfoClickListener");
    }
    if (!assignedAttributes.get(2)) {
      throw new IllegalStateException("A value is required for setOnAcceptAllChangesListener");
    }
    if (!assignedAttributes.get(7)) {
      throw new IllegalStateException("A value is required for setOnPlaceBetListener");
    }
  }

  @Override
  public BetInputWidget buildView(ViewGroup parent) {
    // The view is built from the parent's context instead of a layout resource, which is why
    // layout and getDefaultLayout throw.
    BetInputWidget v = new BetInputWidget(parent.getContext());
    // Full width and content height; MarginLayoutParams lets margins be applied to the item later.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final BetInputWidget object,
      final int position) {
    // Compares the model against the state recorded when it was added and throws if it differs.
    // Because callbacks hash by presence only, swapping one non-null callback for another is not
    // detected here.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final BetInputWidget object) {
    // Full bind pushes all eleven values in one pass, with acceptState set among the callbacks,
    // not before or after them.
    super.bind(object);
    object.setOnBetResultAcknowledgedListener(onBetResultAcknowledgedListener);
    object.setOnValueChangedListener(onValueChangedListener);
    object.setOnHideBetListener(onHideBetListener);
    object.acceptState(acceptState);
    object.setOnClearAllBlockedQuotesListener(onClearAllBlockedQuotesListener);
    object.setOnRequestRestrictionFreeCouponListener(onRequestRestrictionFreeCouponListener);
    object.setOnClearAllRemovedQuotesListener(onClearAllRemovedQuotesListener);
    object.setOnManuallyUpdateCouponListener(onManuallyUpdateCouponListener);
    object.setOnTaxInfoClickListener(onTaxInfoClickListener);
    object.setOnAcceptAllChangesListener(onAcceptAllChangesListener);
    object.setOnPlaceBetListener(onPlaceBetListener);
  }

  @Override
  public void bind(final BetInputWidget object, EpoxyModel previousModel) {
    // A missing previous model or one of another type gives nothing to compare against, so the
    // full bind runs instead.
    if (!(previousModel instanceof BetInputWidget_)) {
      bind(object);
      return;
    }
    BetInputWidget_ that = (BetInputWidget_) previousModel;
    super.bind(object);
    // Callbacks are compared only by whether they are null. After both models passed addTo without
    // a later reset, every callback is non-null, so these branches do not fire and the view keeps
    // the callbacks from its earlier bind.
    if ((onBetResultAcknowledgedListener == null) != (that.onBetResultAcknowledgedListener == null)) {
      object.setOnBetResultAcknowledgedListener(onBetResultAcknowledgedListener);
    }
    if ((onValueChangedListener == null) != (that.onValueChangedListener == null)) {
      object.setOnValueChangedListener(onValueChangedListener);
    }
    if ((onHideBetListener == null) != (that.onHideBetListener == null)) {
      object.setOnHideBetListener(onHideBetListener);
    }
    // Null-safe equals check: for example, a previous null state with a current non-null state, or
    // two states that are not equal, both lead to acceptState being called again.
    if ((acceptState != null ? !acceptState.equals(that.acceptState) : that.acceptState != null)) {
      object.acceptState(acceptState);
    }
    if ((onClearAllBlockedQuotesListener == null) != (that.onClearAllBlockedQuotesListener == null)) {
      object.setOnClearAllBlockedQuotesListener(onClearAllBlockedQuotesListener);
    }
    if ((onRequestRestrictionFreeCouponListener == null) != (that.onRequestRestrictionFreeCouponListener == null)) {
      object.setOnRequestRestrictionFreeCouponListener(onRequestRestrictionFreeCouponListener);
    }
    if ((onClearAllRemovedQuotesListener == null) != (that.onClearAllRemovedQuotesListener == null)) {
      object.setOnClearAllRemovedQuotesListener(onClearAllRemovedQuotesListener);
    }
    if ((onManuallyUpdateCouponListener == null) != (that.onManuallyUpdateCouponListener == null)) {
      object.setOnManuallyUpdateCouponListener(onManuallyUpdateCouponListener);
    }
    if ((onTaxInfoClickListener == null) != (that.onTaxInfoClickListener == null)) {
      object.setOnTaxInfoClickListener(onTaxInfoClickListener);
    }
    if ((onAcceptAllChangesListener == null) != (that.onAcceptAllChangesListener == null)) {
      object.setOnAcceptAllChangesListener(onAcceptAllChangesListener);
    }
    if ((onPlaceBetListener == null) != (that.onPlaceBetListener == null)) {
      object.setOnPlaceBetListener(onPlaceBetListener);
    }
  }

  @Override
  public void handlePostBind(final BetInputWidget object, int position) {
    // The bound listener runs after bind has finished, and the validation that follows throws if
    // bind or this listener changed the model.
    if (onModelBoundListener != null) {
      onModelBoundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public BetInputWidget_ onBind(
      OnModelBoundListener<BetInputWidget_, BetInputWidget> listener) {
    // onMutation runs before the field changes so Epoxy's change check sees the mutation; the
    // listener's presence also takes part in equals and hashCode.
    onMutation();
    this.onModelBoundListener = listener;
    return this;
  }

  @Override
  public void unbind(BetInputWidget object) {
    // The base unbind runs before the listener, the reverse of the visibility callbacks below,
    // which notify the listener first.
    super.unbind(object);
    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, object);
    }
  }

  @Override
  public BetInputWidget_ onUnbind(
      OnModelUnboundListener<BetInputWidget_, BetInputWidget> listener) {
    onMutation();
    this.onModelUnboundListener = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final BetInputWidget object) {
    // Listener first, then the base handling, so the listener sees the event before the model's
    // default reaction.
    if (onModelVisibilityStateChangedListener != null) {
      onModelVisibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public BetInputWidget_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<BetInputWidget_, BetInputWidget> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final BetInputWidget object) {
    if (onModelVisibilityChangedListener != null) {
      onModelVisibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public BetInputWidget_ onVisibilityChanged(
      OnModelVisibilityChangedListener<BetInputWidget_, BetInputWidget> listener) {
    onMutation();
    this.onModelVisibilityChangedListener = listener;
    return this;
  }

  @Override
  public BetInputWidget_ onValueChangedListener(
      Function3<? super BigDecimal, ? super Boolean, ? super Boolean, Unit> onValueChangedListener) {
    // Every setter follows this pattern: reject null before touching state, so a rejected call
    // leaves its bit clear and addTo still fails; then set the bit, call onMutation, store the
    // value and return this for chaining.
    if (onValueChangedListener == null) {
      throw new IllegalArgumentException("onValueChangedListener cannot be null");
    }
    assignedAttributes.set(0);
    onMutation();
    this.onValueChangedListener = onValueChangedListener;
    return this;
  }

  /**
   * Plain getter; returns null until the setter is called or after reset.
   */
  public Function3<? super BigDecimal, ? super Boolean, ? super Boolean, Unit> onValueChangedListener(
      ) {
    return onValueChangedListener;
  }

  @Override
  public BetInputWidget_ onHideBetListener(Function0<Unit> onHideBetListener) {
    if (onHideBetListener == null) {
      throw new IllegalArgumentException("onHideBetListener cannot be null");
    }
    assignedAttributes.set(1);
    onMutation();
    this.onHideBetListener = onHideBetListener;
    return this;
  }

  public Function0<Unit> onHideBetListener() {
    return onHideBetListener;
  }

  @Override
  public BetInputWidget_ onAcceptAllChangesListener(Function0<Unit> onAcceptAllChangesListener) {
    if (onAcceptAllChangesListener == null) {
      throw new IllegalArgumentException("onAcceptAllChangesListener cannot be null");
    }
    assignedAttributes.set(2);
    onMutation();
    this.onAcceptAllChangesListener = onAcceptAllChangesListener;
    return this;
  }

  public Function0<Unit> onAcceptAllChangesListener() {
    return onAcceptAllChangesListener;
  }

  @Override
  public BetInputWidget_ onClearAllBlockedQuotesListener(
      Function0<Unit> onClearAllBlockedQuotesListener) {
    if (onClearAllBlockedQuotesListener == null) {
      throw new IllegalArgumentException("onClearAllBlockedQuotesListener cannot be null");
    }
    assignedAttributes.set(3);
    onMutation();
    this.onClearAllBlockedQuotesListener = onClearAllBlockedQuotesListener;
    return this;
  }

  public Function0<Unit> onClearAllBlockedQuotesListener() {
    return onClearAllBlockedQuotesListener;
  }

  @Override
  public BetInputWidget_ onClearAllRemovedQuotesListener(
      Function0<Unit> onClearAllRemovedQuotesListener) {
    if (onClearAllRemovedQuotesListener == null) {
      throw new IllegalArgumentException("onClearAllRemovedQuotesListener cannot be null");
    }
    assignedAttributes.set(4);
    onMutation();
    this.onClearAllRemovedQuotesListener = onClearAllRemovedQuotesListener;
    return this;
  }

  public Function0<Unit> onClearAllRemovedQuotesListener() {
    return onClearAllRemovedQuotesListener;
  }

  @Override
  public BetInputWidget_ onRequestRestrictionFreeCouponListener(
      Function0<Unit> onRequestRestrictionFreeCouponListener) {
    if (onRequestRestrictionFreeCouponListener == null) {
      throw new IllegalArgumentException("onRequestRestrictionFreeCouponListener cannot be null");
    }
    assignedAttributes.set(5);
    onMutation();
    this.onRequestRestrictionFreeCouponListener = onRequestRestrictionFreeCouponListener;
    return this;
  }

  public Function0<Unit> onRequestRestrictionFreeCouponListener() {
    return onRequestRestrictionFreeCouponListener;
  }

  @Override
  public BetInputWidget_ onManuallyUpdateCouponListener(
      Function0<Unit> onManuallyUpdateCouponListener) {
    if (onManuallyUpdateCouponListener == null) {
      throw new IllegalArgumentException("onManuallyUpdateCouponListener cannot be null");
    }
    assignedAttributes.set(6);
    onMutation();
    this.onManuallyUpdateCouponListener = onManuallyUpdateCouponListener;
    return this;
  }

  public Function0<Unit> onManuallyUpdateCouponListener() {
    return onManuallyUpdateCouponListener;
  }

  @Override
  public BetInputWidget_ onPlaceBetListener(Function0<Unit> onPlaceBetListener) {
    if (onPlaceBetListener == null) {
      throw new IllegalArgumentException("onPlaceBetListener cannot be null");
    }
    assignedAttributes.set(7);
    onMutation();
    this.onPlaceBetListener = onPlaceBetListener;
    return this;
  }

  public Function0<Unit> onPlaceBetListener() {
    return onPlaceBetListener;
  }

  @Override
  public BetInputWidget_ onBetResultAcknowledgedListener(
      Function1<? super Boolean, Unit> onBetResultAcknowledgedListener) {
    if (onBetResultAcknowledgedListener == null) {
      throw new IllegalArgumentException("onBetResultAcknowledgedListener cannot be null");
    }
    assignedAttributes.set(8);
    onMutation();
    this.onBetResultAcknowledgedListener = onBetResultAcknowledgedListener;
    return this;
  }

  public Function1<? super Boolean, Unit> onBetResultAcknowledgedListener() {
    return onBetResultAcknowledgedListener;
  }

  @Override
  public BetInputWidget_ onTaxInfoClickListener(
      Function1<? super BetTaxInfoVO, Unit> onTaxInfoClickListener) {
    if (onTaxInfoClickListener == null) {
      throw new IllegalArgumentException("onTaxInfoClickListener cannot be null");
    }
    assignedAttributes.set(9);
    onMutation();
    this.onTaxInfoClickListener = onTaxInfoClickListener;
    return this;
  }

  public Function1<? super BetTaxInfoVO, Unit> onTaxInfoClickListener() {
    return onTaxInfoClickListener;
  }

  @Override
  public BetInputWidget_ acceptState(BetInputStateVO acceptState) {
    if (acceptState == null) {
      throw new IllegalArgumentException("acceptState cannot be null");
    }
    assignedAttributes.set(10);
    onMutation();
    this.acceptState = acceptState;
    return this;
  }

  public BetInputStateVO acceptState() {
    return acceptState;
  }

  @Override
  public BetInputWidget_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public BetInputWidget_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public BetInputWidget_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public BetInputWidget_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public BetInputWidget_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public BetInputWidget_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public BetInputWidget_ layout(int layoutRes) {
    // Always throws because the view comes from buildView, not from an inflated resource.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public BetInputWidget_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    // The stored callback is kept by the base class, but getSpanSize is overridden below and
    // returns the full span count without consulting it.
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public BetInputWidget_ show() {
    // show and hide delegate to the base model and return this for chaining.
    super.show();
    return this;
  }

  @Override
  public BetInputWidget_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public BetInputWidget_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // Same reason as layout: no layout resource backs this model.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public BetInputWidget_ reset() {
    // Clears the four lifecycle listeners, all bits and all eleven values, then the base state.
    // Afterwards addTo throws until every setter has been called again.
    onModelBoundListener = null;
    onModelUnboundListener = null;
    onModelVisibilityStateChangedListener = null;
    onModelVisibilityChangedListener = null;
    assignedAttributes.clear();
    onValueChangedListener = null;
    onHideBetListener = null;
    onAcceptAllChangesListener = null;
    onClearAllBlockedQuotesListener = null;
    onClearAllRemovedQuotesListener = null;
    onRequestRestrictionFreeCouponListener = null;
    onManuallyUpdateCouponListener = null;
    onPlaceBetListener = null;
    onBetResultAcknowledgedListener = null;
    onTaxInfoClickListener = null;
    acceptState = null;
    super.reset();
    return this;
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // A model of another type is never equal, which also makes the incremental bind fall back to a
    // full bind.
    if (!(o instanceof BetInputWidget_)) {
      return false;
    }
    // The base comparison runs first, so models with different ids or base settings are unequal
    // regardless of the values below.
    if (!super.equals(o)) {
      return false;
    }
    BetInputWidget_ that = (BetInputWidget_) o;
    // Listeners and callbacks count only by presence. Two models with the same id and equal
    // acceptState but different onPlaceBetListener lambdas are therefore equal.
    if ((onModelBoundListener == null) != (that.onModelBoundListener == null)) {
      return false;
    }
    if ((onModelUnboundListener == null) != (that.onModelUnboundListener == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener == null) != (that.onModelVisibilityStateChangedListener == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener == null) != (that.onModelVisibilityChangedListener == null)) {
      return false;
    }
    if ((onValueChangedListener == null) != (that.onValueChangedListener == null)) {
      return false;
    }
    if ((onHideBetListener == null) != (that.onHideBetListener == null)) {
      return false;
    }
    if ((onAcceptAllChangesListener == null) != (that.onAcceptAllChangesListener == null)) {
      return false;
    }
    if ((onClearAllBlockedQuotesListener == null) != (that.onClearAllBlockedQuotesListener == null)) {
      return false;
    }
    if ((onClearAllRemovedQuotesListener == null) != (that.onClearAllRemovedQuotesListener == null)) {
      return false;
    }
    if ((onRequestRestrictionFreeCouponListener == null) != (that.onRequestRestrictionFreeCouponListener == null)) {
      return false;
    }
    if ((onManuallyUpdateCouponListener == null) != (that.onManuallyUpdateCouponListener == null)) {
      return false;
    }
    if ((onPlaceBetListener == null) != (that.onPlaceBetListener == null)) {
      return false;
    }
    if ((onBetResultAcknowledgedListener == null) != (that.onBetResultAcknowledgedListener == null)) {
      return false;
    }
    if ((onTaxInfoClickListener == null) != (that.onTaxInfoClickListener == null)) {
      return false;
    }
    // Same null-safe rule as the incremental bind: equal when both are null or when
    // acceptState.equals returns true.
    if ((acceptState != null ? !acceptState.equals(that.acceptState) : that.acceptState != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals so equal models hash alike. Each callback adds 1 when present and 0 when
    // absent, so with base hash h and only the bound listener set, the first step gives 31h + 1
    // and the remaining steps multiply that by 31, adding 1 for each callback present.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (onValueChangedListener != null ? 1 : 0);
    result = 31 * result + (onHideBetListener != null ? 1 : 0);
    result = 31 * result + (onAcceptAllChangesListener != null ? 1 : 0);
    result = 31 * result + (onClearAllBlockedQuotesListener != null ? 1 : 0);
    result = 31 * result + (onClearAllRemovedQuotesListener != null ? 1 : 0);
    result = 31 * result + (onRequestRestrictionFreeCouponListener != null ? 1 : 0);
    result = 31 * result + (onManuallyUpdateCouponListener != null ? 1 : 0);
    result = 31 * result + (onPlaceBetListener != null ? 1 : 0);
    result = 31 * result + (onBetResultAcknowledgedListener != null ? 1 : 0);
    result = 31 * result + (onTaxInfoClickListener != null ? 1 : 0);
    result = 31 * result + (acceptState != null ? acceptState.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only acceptState is printed, followed by the base model's text; callbacks are left out.
    return "BetInputWidget_{"
        + "acceptState_BetInputStateVO=" + acceptState
        + "}"
        + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returns the whole span count, so in a grid the widget fills a full row. For example, with
    // totalSpanCount 3 it returns 3 whatever the position.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    // Returns a fixed view type of 0 instead of a layout resource id, since this model has no
    // layout.
    return 0;
  }
}
