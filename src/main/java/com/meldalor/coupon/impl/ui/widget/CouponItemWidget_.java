/*
 * Builds and binds a full-width CouponItemWidget row for Epoxy, with the view created in code
 * rather than from a layout. Five attributes (clock, acceptState and three CompositeQuoteID
 * callbacks) are each recorded in a bit set when set, and addTo refuses to add the model until all
 * five are present. Binding pushes the values into the view, and a diffing bind against a previous
 * model of this class re-pushes only what changed. handlePostBind then calls render on the view.
 * equals and hashCode compare acceptState by value but the clock and callbacks only by whether
 * they are present.
 */
package com.meldalor.coupon.impl.ui.widget;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.core.api.domain.CompositeQuoteID;
import com.meldalor.core.clock.api.IClock;
import com.meldalor.coupon.commons.ui.vo.CouponItemVO;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Generated file. Do not modify!
 */
public class CouponItemWidget_ extends EpoxyModel<com.meldalor.coupon.impl.ui.widget.CouponItemWidget> implements GeneratedModel<CouponItemWidget>, CouponItemWidgetBuilder {

  private OnModelBoundListener<CouponItemWidget_, com.meldalor.coupon.impl.ui.widget.CouponItemWidget> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<CouponItemWidget_, com.meldalor.coupon.impl.ui.widget.CouponItemWidget> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<CouponItemWidget_, com.meldalor.coupon.impl.ui.widget.CouponItemWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<CouponItemWidget_, com.meldalor.coupon.impl.ui.widget.CouponItemWidget> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Tracks which required attributes have been set: bit 0 is clock, 1 acceptState, 2
   * onItemSelectedListener, 3 onItemRemovedListener and 4 onChangesAcceptedListener. Each setter
   * sets its bit, reset clears them all, and addTo reads them.
   */
  private final BitSet assignedAttributes = new BitSet(5);
  private IClock clock;
  private CouponItemVO.Normal acceptState;
  private Function1<? super CompositeQuoteID, Unit> onItemSelectedListener;
  private Function1<? super CompositeQuoteID, Unit> onItemRemovedListener;
  private Function1<? super CompositeQuoteID, Unit> onChangesAcceptedListener;

  @Override
  public void addTo(EpoxyController controller) {
    // The base class runs first, then addWithDebugValidation records the model's state as a
    // baseline for the later validateStateHasNotChangedSinceAdded checks.
    super.addTo(controller);
    addWithDebugValidation(controller);
    // The checks run in a different order from the bit indexes, so only the first missing
    // attribute in this order is reported. For example, a model with only clock set throws for
    // setOnItemSelectedListener.
    if (!assignedAttributes.get(2)) {
      throw new IllegalStateException("A value is required for setOnItemSelectedListener");
    }
    if (!assignedAttributes.get(1)) {
      throw new IllegalStateException("A value is required for acceptState");
    }
    if (!assignedAttributes.get(3)) {
      throw new IllegalStateException("A value is required for setOnItemRemovedListener");
    }
    if (!assignedAttributes.get(4)) {
      throw new IllegalStateException("A value is required for setOnChangesAcceptedListener");
    }
    if (!assignedAttributes.get(0)) {
      throw new IllegalStateException("A value is required for setClock");
    }
  }

  @Override
  public com.meldalor.coupon.impl.ui.widget.CouponItemWidget buildView(ViewGroup parent) {
    CouponItemWidget view = new CouponItemWidget(parent.getContext());
    // The row is as wide as its parent and as tall as its content; the view is built from the
    // parent's Context.
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final com.meldalor.coupon.impl.ui.widget.CouponItemWidget object, final int position) {
    // Fails if any attribute was changed after addTo recorded the model's state, before this bind
    // started.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final com.meldalor.coupon.impl.ui.widget.CouponItemWidget object) {
    // Full bind pushes all five values every time. It is used for a first bind, or when the
    // previous model is of another class.
    super.bind(object);
    object.setOnItemSelectedListener(onItemSelectedListener);
    object.acceptState(acceptState);
    object.setOnItemRemovedListener(onItemRemovedListener);
    object.setOnChangesAcceptedListener(onChangesAcceptedListener);
    object.setClock(clock);
  }

  @Override
  @SuppressWarnings({"unchecked", "EqualsReplaceableByObjectsCall"})
  public void bind(final com.meldalor.coupon.impl.ui.widget.CouponItemWidget object,
      EpoxyModel previousModel) {
    // Without a previous CouponItemWidget_ to compare against, nothing can be skipped, so the full
    // bind is used.
    if (!(previousModel instanceof CouponItemWidget_)) {
      bind(object);
      return;
    }
    CouponItemWidget_ that = (CouponItemWidget_) previousModel;
    super.bind(object);
    // Callbacks and the clock are compared only by whether they are null, and the setters reject
    // null. So a replacement callback or clock is not pushed to a view rebound from an earlier
    // model of this class.
    if ((this.onItemSelectedListener == null) != (that.onItemSelectedListener == null)) {
      object.setOnItemSelectedListener(onItemSelectedListener);
    }
    // acceptState is the only attribute compared by value: it is re-pushed when equals says it
    // differs, or when exactly one side is null.
    if (this.acceptState != null ? !this.acceptState.equals(that.acceptState) : that.acceptState != null) {
      object.acceptState(acceptState);
    }
    if ((this.onItemRemovedListener == null) != (that.onItemRemovedListener == null)) {
      object.setOnItemRemovedListener(onItemRemovedListener);
    }
    if ((this.onChangesAcceptedListener == null) != (that.onChangesAcceptedListener == null)) {
      object.setOnChangesAcceptedListener(onChangesAcceptedListener);
    }
    if ((this.clock == null) != (that.clock == null)) {
      object.setClock(clock);
    }
  }

  @Override
  public void handlePostBind(final com.meldalor.coupon.impl.ui.widget.CouponItemWidget object,
      int position) {
    // The bound listener runs before the mutation check, so a change the listener makes is caught
    // by the check below.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // render runs after every setter for this bind has run, so it sees the final values of all
    // five attributes.
    object.render();
  }

  @Override
  public CouponItemWidget_ onBind(
      OnModelBoundListener<CouponItemWidget_, com.meldalor.coupon.impl.ui.widget.CouponItemWidget> listener) {
    // onMutation is called before the field changes, so Epoxy can flag a change made to a model
    // that was already added.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(com.meldalor.coupon.impl.ui.widget.CouponItemWidget object) {
    super.unbind(object);
    // The base unbind runs first, then the optional listener; with no listener set, unbinding does
    // nothing extra here.
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public CouponItemWidget_ onUnbind(
      OnModelUnboundListener<CouponItemWidget_, com.meldalor.coupon.impl.ui.widget.CouponItemWidget> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      final com.meldalor.coupon.impl.ui.widget.CouponItemWidget object) {
    // The registered listener is told before the base class handles the new visibility state.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public CouponItemWidget_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<CouponItemWidget_, com.meldalor.coupon.impl.ui.widget.CouponItemWidget> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth,
      final com.meldalor.coupon.impl.ui.widget.CouponItemWidget object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      // The listener receives the same percentages and pixel sizes that are then passed on to the
      // base class.
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public CouponItemWidget_ onVisibilityChanged(
      OnModelVisibilityChangedListener<CouponItemWidget_, com.meldalor.coupon.impl.ui.widget.CouponItemWidget> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public CouponItemWidget_ clock(IClock clock) {
    // Null is rejected before the bit is set, so a set bit always means a non-null value was
    // stored.
    if (clock == null) {
      throw new IllegalArgumentException("clock cannot be null");
    }
    assignedAttributes.set(0);
    onMutation();
    this.clock = clock;
    return this;
  }

  /**
   * Returns null until clock(IClock) is called, and again after reset.
   */
  public IClock clock() {
    return clock;
  }

  @Override
  public CouponItemWidget_ acceptState(CouponItemVO.Normal acceptState) {
    if (acceptState == null) {
      throw new IllegalArgumentException("acceptState cannot be null");
    }
    // Same pattern as clock: validate, mark bit 1, signal the mutation, then store.
    assignedAttributes.set(1);
    onMutation();
    this.acceptState = acceptState;
    return this;
  }

  public CouponItemVO.Normal acceptState() {
    return acceptState;
  }

  @Override
  public CouponItemWidget_ onItemSelectedListener(
      Function1<? super CompositeQuoteID, Unit> onItemSelectedListener) {
    // Callback setters follow the same order; an exception here leaves bit 2 and the old value
    // untouched.
    if (onItemSelectedListener == null) {
      throw new IllegalArgumentException("onItemSelectedListener cannot be null");
    }
    assignedAttributes.set(2);
    onMutation();
    this.onItemSelectedListener = onItemSelectedListener;
    return this;
  }

  public Function1<? super CompositeQuoteID, Unit> onItemSelectedListener() {
    return onItemSelectedListener;
  }

  @Override
  public CouponItemWidget_ onItemRemovedListener(
      Function1<? super CompositeQuoteID, Unit> onItemRemovedListener) {
    if (onItemRemovedListener == null) {
      throw new IllegalArgumentException("onItemRemovedListener cannot be null");
    }
    assignedAttributes.set(3);
    onMutation();
    this.onItemRemovedListener = onItemRemovedListener;
    return this;
  }

  public Function1<? super CompositeQuoteID, Unit> onItemRemovedListener() {
    return onItemRemovedListener;
  }

  @Override
  public CouponItemWidget_ onChangesAcceptedListener(
      Function1<? super CompositeQuoteID, Unit> onChangesAcceptedListener) {
    if (onChangesAcceptedListener == null) {
      throw new IllegalArgumentException("onChangesAcceptedListener cannot be null");
    }
    assignedAttributes.set(4);
    onMutation();
    this.onChangesAcceptedListener = onChangesAcceptedListener;
    return this;
  }

  public Function1<? super CompositeQuoteID, Unit> onChangesAcceptedListener() {
    return onChangesAcceptedListener;
  }

  /**
   * Each id overload delegates to EpoxyModel and returns this class, so calls can be chained with
   * the attribute setters.
   */
  @Override
  public CouponItemWidget_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public CouponItemWidget_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public CouponItemWidget_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public CouponItemWidget_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public CouponItemWidget_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public CouponItemWidget_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public CouponItemWidget_ layout(int layoutRes) {
    // Always throws, because the view is created by buildView and no layout resource is involved.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public CouponItemWidget_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof CouponItemWidget_)) {
      return false;
    }
    // Only models that the base comparison already counts as equal get their own fields compared.
    if (!super.equals(o)) {
      return false;
    }
    CouponItemWidget_ that = (CouponItemWidget_) o;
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
    // The clock and all listeners count as equal whenever both are null or both are non-null. Two
    // models holding different callback instances are therefore equal if acceptState matches.
    if ((clock == null) != (that.clock == null)) {
      return false;
    }
    if (acceptState != null ? !acceptState.equals(that.acceptState) : that.acceptState != null) {
      return false;
    }
    if ((onItemSelectedListener == null) != (that.onItemSelectedListener == null)) {
      return false;
    }
    if ((onItemRemovedListener == null) != (that.onItemRemovedListener == null)) {
      return false;
    }
    if ((onChangesAcceptedListener == null) != (that.onChangesAcceptedListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Uses the same rules as equals so equal models hash alike. Present references add 1 and
    // absent ones add 0, and each step multiplies by 31. For example, a base hash of 7 followed by
    // a present bound listener gives 31*7+1 = 218.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (clock != null ? 1 : 0);
    result = 31 * result + (acceptState != null ? acceptState.hashCode() : 0);
    result = 31 * result + (onItemSelectedListener != null ? 1 : 0);
    result = 31 * result + (onItemRemovedListener != null ? 1 : 0);
    result = 31 * result + (onChangesAcceptedListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only clock and acceptState are printed; the callbacks and listeners are left out of the
    // text.
    return "CouponItemWidget_{" +
        "clock_IClock=" + clock +
        ", acceptState_Normal=" + acceptState +
        "}" + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Takes the whole row in a grid: with 3 columns, totalSpanCount is 3 and the item spans all 3.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    // Returns a fixed view type, so no layout resource has to be consulted; here getDefaultLayout
    // throws.
    return 0;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public CouponItemWidget_ reset() {
    // Clears every listener, attribute and bit before the base reset. Afterwards addTo throws
    // again until all five attributes are set once more.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes.clear();
    clock = null;
    acceptState = null;
    onItemSelectedListener = null;
    onItemRemovedListener = null;
    onChangesAcceptedListener = null;
    super.reset();
    return this;
  }

  @Override
  public CouponItemWidget_ show() {
    // show and hide defer to the base class and return this class for chaining.
    super.show();
    return this;
  }

  @Override
  public CouponItemWidget_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public CouponItemWidget_ hide() {
    super.hide();
    return this;
  }
}
