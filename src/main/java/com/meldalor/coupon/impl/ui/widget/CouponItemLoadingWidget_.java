/*
 * Builds a CouponItemLoadingWidget in code for an Epoxy list and feeds it a CouponItemVO.Loading
 * state and an item-removed callback. Callers set both values through the chainable setters. Each
 * setter marks a bit in assignedAttributes_epoxyGeneratedModel and calls onMutation, and addTo
 * refuses the model unless both bits are set. When binding, the model either pushes every value
 * or, when diffing against an earlier model of the same class, pushes only what differs. Optional
 * bound, unbound and visibility listeners run around the matching lifecycle events, and reset
 * returns the model to its empty state.
 */
package com.meldalor.coupon.impl.ui.widget;

import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.core.api.domain.CompositeQuoteID;
import com.meldalor.coupon.commons.ui.vo.CouponItemVO;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class CouponItemLoadingWidget_ extends EpoxyModel<CouponItemLoadingWidget> implements GeneratedModel<CouponItemLoadingWidget>, CouponItemLoadingWidgetBuilder {
  private OnModelBoundListener<CouponItemLoadingWidget_, CouponItemLoadingWidget> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<CouponItemLoadingWidget_, CouponItemLoadingWidget> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<CouponItemLoadingWidget_, CouponItemLoadingWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<CouponItemLoadingWidget_, CouponItemLoadingWidget> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Bit 0 records that acceptState was assigned and bit 1 that onItemRemovedListener was assigned;
   * addTo checks both bits and reset clears them.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);

  private CouponItemVO.Loading acceptState_Loading;

  private Function1<? super CompositeQuoteID, Unit> onItemRemovedListener_Function1;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the model's current state so that later validateStateHasNotChangedSinceAdded calls
    // can spot changes made after adding.
    addWithDebugValidation(controller);
    // Both required values must be set before the model is added. For example, a model given only
    // acceptState passes this check and then fails the next one with the setOnItemRemovedListener
    // message.
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for acceptState");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(1)) {
      throw new IllegalStateException("A value is required for setOnItemRemovedListener");
    }
  }


  @Override
  @NonNull
  public CouponItemLoadingWidget buildView(@NonNull ViewGroup parent) {
    CouponItemLoadingWidget v = new CouponItemLoadingWidget(parent.getContext());
    // The widget always spans the parent's full width, and its height follows its own content.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final CouponItemLoadingWidget object, final int position) {
    // Compares the model against the state captured in addTo, so a setter called between adding
    // and binding is reported here.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final CouponItemLoadingWidget object) {
    super.bind(object);
    object.acceptState(acceptState_Loading);
    object.setOnItemRemovedListener(onItemRemovedListener_Function1);
  }

  @Override
  public void bind(final CouponItemLoadingWidget object, EpoxyModel previousModel) {
    // With no previous model, or one of another class, there is nothing to diff against, so every
    // value is pushed.
    if (!(previousModel instanceof CouponItemLoadingWidget_)) {
      bind(object);
      return;
    }
    CouponItemLoadingWidget_ that = (CouponItemLoadingWidget_) previousModel;
    super.bind(object);
    // Null-safe equality check: the state is pushed again only when it differs from the previous
    // model's, and two null states count as equal.
    if ((acceptState_Loading != null ? !acceptState_Loading.equals(that.acceptState_Loading) : that.acceptState_Loading != null)) {
      object.acceptState(acceptState_Loading);
    }
    // The listener is compared by nullness only, so it is pushed again only when exactly one of
    // the two models has none.
    if ((onItemRemovedListener_Function1 == null) != (that.onItemRemovedListener_Function1 == null)) {
      object.setOnItemRemovedListener(onItemRemovedListener_Function1);
    }
  }

  @Override
  public void handlePostBind(final CouponItemLoadingWidget object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // Runs after the user's bound listener, so changes that listener makes to this model are also
    // reported.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public CouponItemLoadingWidget_ onBind(
      OnModelBoundListener<CouponItemLoadingWidget_, CouponItemLoadingWidget> listener) {
    // onMutation runs before the field changes so the base class can check whether this model may
    // still be altered.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(CouponItemLoadingWidget object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public CouponItemLoadingWidget_ onUnbind(
      OnModelUnboundListener<CouponItemLoadingWidget_, CouponItemLoadingWidget> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final CouponItemLoadingWidget object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      // The user's listener is notified before the base class handles the new visibility state.
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public CouponItemLoadingWidget_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<CouponItemLoadingWidget_, CouponItemLoadingWidget> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final CouponItemLoadingWidget object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public CouponItemLoadingWidget_ onVisibilityChanged(
      OnModelVisibilityChangedListener<CouponItemLoadingWidget_, CouponItemLoadingWidget> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public CouponItemLoadingWidget_ acceptState(@NonNull CouponItemVO.Loading acceptState) {
    // The @NonNull annotation is not enforced at runtime, so null is rejected here, before any bit
    // is set or onMutation is called.
    if (acceptState == null) {
      throw new IllegalArgumentException("acceptState cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.acceptState_Loading = acceptState;
    return this;
  }

  public CouponItemVO.Loading acceptState() {
    return acceptState_Loading;
  }

  @Override
  public CouponItemLoadingWidget_ onItemRemovedListener(
      @NonNull Function1<? super CompositeQuoteID, Unit> onItemRemovedListener) {
    if (onItemRemovedListener == null) {
      throw new IllegalArgumentException("onItemRemovedListener cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.onItemRemovedListener_Function1 = onItemRemovedListener;
    return this;
  }

  public Function1<? super CompositeQuoteID, Unit> onItemRemovedListener() {
    return onItemRemovedListener_Function1;
  }

  @Override
  public CouponItemLoadingWidget_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public CouponItemLoadingWidget_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public CouponItemLoadingWidget_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public CouponItemLoadingWidget_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public CouponItemLoadingWidget_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public CouponItemLoadingWidget_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public CouponItemLoadingWidget_ layout(
      @LayoutRes int layoutRes) {
    // Only a programmatic view is supported, since buildView constructs the widget directly, so
    // any layout resource is refused.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public CouponItemLoadingWidget_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Ignores the grid position and item count and always claims every span, so the item fills a
    // whole row.
    return totalSpanCount;
  }

  @Override
  public CouponItemLoadingWidget_ show() {
    super.show();
    return this;
  }

  @Override
  public CouponItemLoadingWidget_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public CouponItemLoadingWidget_ hide() {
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
  public CouponItemLoadingWidget_ reset() {
    // Clears the listeners, the assigned-value bits and both attributes, so the model must receive
    // acceptState and onItemRemovedListener again before addTo succeeds.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    acceptState_Loading = null;
    onItemRemovedListener_Function1 = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof CouponItemLoadingWidget_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    CouponItemLoadingWidget_ that = (CouponItemLoadingWidget_) o;
    // All callbacks, including onItemRemovedListener below, count only by presence. Two models
    // that differ only in which non-null lambda they hold are therefore equal, and only
    // acceptState is compared by value.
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
    if ((acceptState_Loading != null ? !acceptState_Loading.equals(that.acceptState_Loading) : that.acceptState_Loading != null)) {
      return false;
    }
    if ((onItemRemovedListener_Function1 == null) != (that.onItemRemovedListener_Function1 == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals: each listener adds 1 when present and 0 when absent, and acceptState adds
    // its own hashCode. Two models that are equal under equals therefore get the same hash.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (acceptState_Loading != null ? acceptState_Loading.hashCode() : 0);
    result = 31 * result + (onItemRemovedListener_Function1 == null ? 0 : 1);
    return result;
  }

  @Override
  public String toString() {
    // Only the loading state is printed; listeners are left out, and the base class's text is
    // appended after the closing brace.
    return "CouponItemLoadingWidget_{"
        + "acceptState_Loading=" + acceptState_Loading
        + "}"
        + super.toString();
  }
}
