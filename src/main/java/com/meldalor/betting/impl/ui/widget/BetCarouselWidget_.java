/*
 * Describes an Epoxy list model that builds a BetCarouselWidget in code and feeds it one
 * BetCarouselStateVO plus five callbacks. Each fluent setter rejects null, marks its slot in a
 * six-bit set and stores the value. addTo refuses the model unless all six slots are marked. bind
 * pushes every value to the view, while the diffing bind pushes the state only when it is unequal
 * and a callback only when its presence differs from the previous model. equals and hashCode
 * follow the same rule: the state by value and callbacks by presence, so swapping one non-null
 * lambda for another does not count as a change.
 */
package com.meldalor.betting.impl.ui.widget;

import android.net.Uri;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.betting.api.domain.data.CarouselItemPayload;
import com.meldalor.betting.commons.ui.vo.BetCarouselStateVO;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Implements the builder interface so controller code can chain setters, and all chaining methods
 * return this concrete type.
 */
public class BetCarouselWidget_ extends EpoxyModel<BetCarouselWidget> implements GeneratedModel<BetCarouselWidget>, BetCarouselWidgetBuilder {
  private OnModelBoundListener<BetCarouselWidget_, BetCarouselWidget> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<BetCarouselWidget_, BetCarouselWidget> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<BetCarouselWidget_, BetCarouselWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<BetCarouselWidget_, BetCarouselWidget> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Holds one bit per required value, checked in addTo and cleared by reset: 0 is acceptState, 1
   * item click, 2 make deposit, 3 favourite stakes setup, 4 coupon share, 5 system type.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(6);

  /**
   * The only attribute compared by value in equals, hashCode and the diffing bind, so its equals
   * decides whether a rebind refreshes the view.
   */
  private BetCarouselStateVO acceptState_BetCarouselStateVO;

  /**
   * This and the other callback fields below are compared only by nullness, never by identity or
   * content.
   */
  private Function1<? super CarouselItemPayload, Unit> onItemClickListener_Function1;

  private Function0<Unit> onMakeDepositClickListener_Function0;

  private Function0<Unit> onSetupFavouriteStakesListener_Function0;

  private Function1<? super Uri, Unit> onCouponShareClickListener_Function1;

  private Function1<? super Integer, Unit> onSystemTypeClickListener_Function1;

  public BetCarouselWidget_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    // The base registration and debug validation run before the required-value checks, so a
    // missing value surfaces as an exception from this call after the controller has been handed
    // the model.
    super.addTo(controller);
    addWithDebugValidation(controller);
    // The checks run in bit order 1, 0, 5, 3, 2, 4, so the message names the first missing value
    // in that order; for example, with only acceptState set, bit 1 is clear and the item click
    // listener is reported even though four others are missing too.
    if (!assignedAttributes_epoxyGeneratedModel.get(1)) {
      throw new IllegalStateException("A value is required for setOnItemClickListener");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for acceptState");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(5)) {
      throw new IllegalStateException("A value is required for setOnSystemTypeClickListener");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(3)) {
      throw new IllegalStateException("A value is required for setOnSetupFavouriteStakesListener");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(2)) {
      throw new IllegalStateException("A value is required for setOnMakeDepositClickListener");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(4)) {
      throw new IllegalStateException("A value is required for setOnCouponShareClickListener");
    }
  }

  @Override
  public BetCarouselWidget buildView(ViewGroup parent) {
    // The view is created from the parent's context rather than inflated, which is why the
    // layout-resource methods below refuse to run.
    BetCarouselWidget v = new BetCarouselWidget(parent.getContext());
    // Full width and content height. Margin-capable params let a parent apply margins without
    // replacing them.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final BetCarouselWidget object,
      final int position) {
    // Compares the model against the snapshot taken when it was added, throwing if any setter ran
    // in between.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final BetCarouselWidget object) {
    // The base bind runs first, then every attribute is pushed unconditionally, which is the path
    // taken for a fresh view or a previous model of another type.
    super.bind(object);
    object.setOnItemClickListener(onItemClickListener_Function1);
    object.acceptState(acceptState_BetCarouselStateVO);
    object.setOnSystemTypeClickListener(onSystemTypeClickListener_Function1);
    object.setOnSetupFavouriteStakesListener(onSetupFavouriteStakesListener_Function0);
    object.setOnMakeDepositClickListener(onMakeDepositClickListener_Function0);
    object.setOnCouponShareClickListener(onCouponShareClickListener_Function1);
  }

  @Override
  public void bind(final BetCarouselWidget object, EpoxyModel previousModel) {
    // Only a model of this same type carries comparable fields; anything else gets a full bind.
    if (!(previousModel instanceof BetCarouselWidget_)) {
      bind(object);
      return;
    }
    BetCarouselWidget_ that = (BetCarouselWidget_) previousModel;
    super.bind(object);
    // A callback is re-pushed only when it goes from null to non-null or back. A new non-null
    // lambda replacing an old non-null one is not handed to the view here.
    if ((onItemClickListener_Function1 == null) != (that.onItemClickListener_Function1 == null)) {
      object.setOnItemClickListener(onItemClickListener_Function1);
    }
    // Null-safe equality: the state is pushed when exactly one side is null or when both are
    // non-null and unequal; equal states skip the call.
    if (acceptState_BetCarouselStateVO != null ? !acceptState_BetCarouselStateVO.equals(that.acceptState_BetCarouselStateVO) : that.acceptState_BetCarouselStateVO != null) {
      object.acceptState(acceptState_BetCarouselStateVO);
    }
    if ((onSystemTypeClickListener_Function1 == null) != (that.onSystemTypeClickListener_Function1 == null)) {
      object.setOnSystemTypeClickListener(onSystemTypeClickListener_Function1);
    }
    if ((onSetupFavouriteStakesListener_Function0 == null) != (that.onSetupFavouriteStakesListener_Function0 == null)) {
      object.setOnSetupFavouriteStakesListener(onSetupFavouriteStakesListener_Function0);
    }
    if ((onMakeDepositClickListener_Function0 == null) != (that.onMakeDepositClickListener_Function0 == null)) {
      object.setOnMakeDepositClickListener(onMakeDepositClickListener_Function0);
    }
    if ((onCouponShareClickListener_Function1 == null) != (that.onCouponShareClickListener_Function1 == null)) {
      object.setOnCouponShareClickListener(onCouponShareClickListener_Function1);
    }
  }

  @Override
  public void handlePostBind(final BetCarouselWidget object, int position) {
    // The bound listener runs before the second validation, so a listener that mutates this model
    // during binding triggers the exception below.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public BetCarouselWidget_ onBind(
      OnModelBoundListener<BetCarouselWidget_, BetCarouselWidget> listener) {
    // onMutation runs before the field changes, so Epoxy can reject changes to a model that is
    // already added before any state is altered.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(BetCarouselWidget object) {
    // Base unbind runs first, then the optional listener, so the listener sees the view after
    // Epoxy's own unbind work.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public BetCarouselWidget_ onUnbind(
      OnModelUnboundListener<BetCarouselWidget_, BetCarouselWidget> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final BetCarouselWidget object) {
    // The user listener is notified before the base implementation, the reverse of the order used
    // in unbind.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public BetCarouselWidget_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<BetCarouselWidget_, BetCarouselWidget> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final BetCarouselWidget object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public BetCarouselWidget_ onVisibilityChanged(
      OnModelVisibilityChangedListener<BetCarouselWidget_, BetCarouselWidget> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public BetCarouselWidget_ acceptState(BetCarouselStateVO acceptState) {
    // Null is rejected before the bit is set, so a set bit always means a non-null value is
    // stored, which the null-safe checks in bind and equals rely on.
    if (acceptState == null) {
      throw new IllegalArgumentException("acceptState cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.acceptState_BetCarouselStateVO = acceptState;
    return this;
  }

  /**
   * Returns null until the setter has run or after reset.
   */
  public BetCarouselStateVO acceptState() {
    return this.acceptState_BetCarouselStateVO;
  }

  @Override
  public BetCarouselWidget_ onItemClickListener(
      Function1<? super CarouselItemPayload, Unit> onItemClickListener) {
    // Like acceptState, a null callback is refused, so a set bit 1 always means a non-null
    // listener.
    if (onItemClickListener == null) {
      throw new IllegalArgumentException("onItemClickListener cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.onItemClickListener_Function1 = onItemClickListener;
    return this;
  }

  public Function1<? super CarouselItemPayload, Unit> onItemClickListener() {
    return this.onItemClickListener_Function1;
  }

  @Override
  public BetCarouselWidget_ onMakeDepositClickListener(
      Function0<Unit> onMakeDepositClickListener) {
    // Sets bit 2 only after the null check, making this value mandatory for addTo.
    if (onMakeDepositClickListener == null) {
      throw new IllegalArgumentException("onMakeDepositClickListener cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(2);
    onMutation();
    this.onMakeDepositClickListener_Function0 = onMakeDepositClickListener;
    return this;
  }

  public Function0<Unit> onMakeDepositClickListener() {
    return this.onMakeDepositClickListener_Function0;
  }

  @Override
  public BetCarouselWidget_ onSetupFavouriteStakesListener(
      Function0<Unit> onSetupFavouriteStakesListener) {
    // Sets bit 3 only after the null check, making this value mandatory for addTo.
    if (onSetupFavouriteStakesListener == null) {
      throw new IllegalArgumentException("onSetupFavouriteStakesListener cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(3);
    onMutation();
    this.onSetupFavouriteStakesListener_Function0 = onSetupFavouriteStakesListener;
    return this;
  }

  public Function0<Unit> onSetupFavouriteStakesListener() {
    return this.onSetupFavouriteStakesListener_Function0;
  }

  @Override
  public BetCarouselWidget_ onCouponShareClickListener(
      Function1<? super Uri, Unit> onCouponShareClickListener) {
    // Sets bit 4 only after the null check, making this value mandatory for addTo.
    if (onCouponShareClickListener == null) {
      throw new IllegalArgumentException("onCouponShareClickListener cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(4);
    onMutation();
    this.onCouponShareClickListener_Function1 = onCouponShareClickListener;
    return this;
  }

  public Function1<? super Uri, Unit> onCouponShareClickListener() {
    return this.onCouponShareClickListener_Function1;
  }

  @Override
  public BetCarouselWidget_ onSystemTypeClickListener(
      Function1<? super Integer, Unit> onSystemTypeClickListener) {
    // Sets bit 5 only after the null check, making this value mandatory for addTo.
    if (onSystemTypeClickListener == null) {
      throw new IllegalArgumentException("onSystemTypeClickListener cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(5);
    onMutation();
    this.onSystemTypeClickListener_Function1 = onSystemTypeClickListener;
    return this;
  }

  public Function1<? super Integer, Unit> onSystemTypeClickListener() {
    return this.onSystemTypeClickListener_Function1;
  }

  @Override
  public BetCarouselWidget_ id(long id) {
    // Each id overload forwards to the base id handling and returns this for chaining; the base
    // combines multi-value ids into one long.
    super.id(id);
    return this;
  }

  @Override
  public BetCarouselWidget_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public BetCarouselWidget_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public BetCarouselWidget_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public BetCarouselWidget_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public BetCarouselWidget_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  /**
   * This override for programmatic views is just for fluent style.
   * @see com.airbnb.epoxy.EpoxyModel#layout(int)}, and will throw UnsupportedOperationException if
   * used.
   */
  @Override
  public BetCarouselWidget_ layout(int layoutRes) {
    // Always throws, since buildView constructs the widget directly and no layout resource is
    // involved.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public BetCarouselWidget_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public BetCarouselWidget_ show() {
    super.show();
    return this;
  }

  @Override
  public BetCarouselWidget_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public BetCarouselWidget_ hide() {
    super.hide();
    return this;
  }

  /**
   * This override for programmatic views is just for fluent style.
   * @see com.airbnb.epoxy.EpoxyModel#getDefaultLayout()}, and will throw UnsupportedOperationException if
   * used.
   */
  @Override
  protected int getDefaultLayout() {
    // Always throws for the same reason as layout; buildView supplies the view instead.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public BetCarouselWidget_ reset() {
    // Clears the lifecycle listeners, every attribute and the assignment bits, so a reset model
    // fails addTo until all six required values are set again; the base reset runs last.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    acceptState_BetCarouselStateVO = null;
    onItemClickListener_Function1 = null;
    onMakeDepositClickListener_Function0 = null;
    onSetupFavouriteStakesListener_Function0 = null;
    onCouponShareClickListener_Function1 = null;
    onSystemTypeClickListener_Function1 = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // The type check and base equality, which covers the id and other base state, come before any
    // field comparison.
    if (!(o instanceof BetCarouselWidget_)) return false;
    if (!super.equals(o)) return false;
    BetCarouselWidget_ that = (BetCarouselWidget_) o;
    // The four lifecycle listeners count only by presence: a model with a bound listener never
    // equals one without, whatever the listeners do.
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
    // The same null-safe state comparison used in the diffing bind.
    if (acceptState_BetCarouselStateVO != null ? !acceptState_BetCarouselStateVO.equals(that.acceptState_BetCarouselStateVO) : that.acceptState_BetCarouselStateVO != null) {
      return false;
    }
    if ((onItemClickListener_Function1 == null) != (that.onItemClickListener_Function1 == null)) {
      return false;
    }
    if ((onMakeDepositClickListener_Function0 == null) != (that.onMakeDepositClickListener_Function0 == null)) {
      return false;
    }
    if ((onSetupFavouriteStakesListener_Function0 == null) != (that.onSetupFavouriteStakesListener_Function0 == null)) {
      return false;
    }
    if ((onCouponShareClickListener_Function1 == null) != (that.onCouponShareClickListener_Function1 == null)) {
      return false;
    }
    if ((onSystemTypeClickListener_Function1 == null) != (that.onSystemTypeClickListener_Function1 == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals, so equal models hash equally: the state contributes its own hash and each
    // listener contributes 1 if present, 0 if absent; with base hash b and a null bound listener
    // the first step gives 31*b + 0.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (acceptState_BetCarouselStateVO != null ? acceptState_BetCarouselStateVO.hashCode() : 0);
    result = 31 * result + (onItemClickListener_Function1 != null ? 1 : 0);
    result = 31 * result + (onMakeDepositClickListener_Function0 != null ? 1 : 0);
    result = 31 * result + (onSetupFavouriteStakesListener_Function0 != null ? 1 : 0);
    result = 31 * result + (onCouponShareClickListener_Function1 != null ? 1 : 0);
    result = 31 * result + (onSystemTypeClickListener_Function1 != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the state is printed, with the base description appended.
    return "BetCarouselWidget_{"
        + "acceptState_BetCarouselStateVO=" + acceptState_BetCarouselStateVO
        + "}"
        + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always claims the full row; with totalSpanCount 3 this returns 3, so in a grid the widget
    // never shares a row.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    // Every instance reports view type 0, so RecyclerView can recycle any BetCarouselWidget for
    // any model of this class.
    return 0;
  }
}
