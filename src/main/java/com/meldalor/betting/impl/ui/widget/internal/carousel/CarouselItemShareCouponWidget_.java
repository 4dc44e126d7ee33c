/*
 * An Epoxy model that builds a CarouselItemShareCouponWidget in code, holds its two attributes (a
 * ShareCoupon state and a click callback taking a Uri) and copies them into the view when it is
 * bound. Each attribute setter marks a bit in a BitSet, and addTo throws unless both bits are set,
 * so both must be supplied before the model is added to a controller. Every setter calls
 * onMutation, and the pre-bind and post-bind hooks call validateStateHasNotChangedSinceAdded, so
 * Epoxy can detect changes made after adding. For diffing, equals and hashCode compare the state
 * by value but every listener only by whether it is present.
 */
package com.meldalor.betting.impl.ui.widget.internal.carousel;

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
import com.meldalor.betting.commons.ui.vo.CarouselItemVO;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class CarouselItemShareCouponWidget_ extends EpoxyModel<CarouselItemShareCouponWidget> implements GeneratedModel<CarouselItemShareCouponWidget>, CarouselItemShareCouponWidgetBuilder {
  private OnModelBoundListener<CarouselItemShareCouponWidget_, CarouselItemShareCouponWidget> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<CarouselItemShareCouponWidget_, CarouselItemShareCouponWidget> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<CarouselItemShareCouponWidget_, CarouselItemShareCouponWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<CarouselItemShareCouponWidget_, CarouselItemShareCouponWidget> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Bit 0 records that acceptState was set and bit 1 that onItemClickListener was set; only reset
   * clears them.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);

  /**
   * Compared with equals during diffing, so a changed state value makes the model differ and the
   * view is updated.
   */
  private CarouselItemVO.ShareCoupon acceptState;

  /**
   * Only its presence counts in equals, hashCode and the partial bind, never which function it is.
   */
  private Function1<? super Uri, Unit> onItemClickListener;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // The listener is checked before the state, so when neither is set the message names
    // setOnItemClickListener.
    if (!assignedAttributes_epoxyGeneratedModel.get(1)) {
      throw new IllegalStateException("A value is required for setOnItemClickListener");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for acceptState");
    }
  }

  @Override
  public CarouselItemShareCouponWidget buildView(ViewGroup parent) {
    CarouselItemShareCouponWidget v = new CarouselItemShareCouponWidget(parent.getContext());
    // The width wraps the content and the height fills the parent.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.MATCH_PARENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final CarouselItemShareCouponWidget object,
      final int position) {
    // Compares the model's current state with the state recorded when it was added, and fails if
    // the model changed in between.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final CarouselItemShareCouponWidget object) {
    super.bind(object);
    // A full bind always pushes both values, the click listener first and then the state.
    object.setOnItemClickListener(onItemClickListener);
    object.acceptState(acceptState);
  }

  @SuppressWarnings("unchecked")
  @Override
  public void bind(final CarouselItemShareCouponWidget object, EpoxyModel previousModel) {
    // A previous model of another type gives nothing to compare against, so the view gets a full
    // bind.
    if (!(previousModel instanceof CarouselItemShareCouponWidget_)) {
      bind(object);
      return;
    }
    CarouselItemShareCouponWidget_ that = (CarouselItemShareCouponWidget_) previousModel;
    super.bind(object);
    // Pushed only when exactly one of the two listeners is null, so replacing one non-null
    // listener with another leaves the view's listener as it was.
    if ((onItemClickListener == null) != (that.onItemClickListener == null)) {
      object.setOnItemClickListener(onItemClickListener);
    }
    // Null-safe comparison: the state is pushed only when the two differ by equals, or when
    // exactly one of them is null.
    if (acceptState != null ? !acceptState.equals(that.acceptState) : that.acceptState != null) {
      object.acceptState(acceptState);
    }
  }

  @Override
  public void handlePostBind(final CarouselItemShareCouponWidget object, int position) {
    // The bound listener runs before the check, so a change it makes to the model is caught by the
    // check that follows.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public CarouselItemShareCouponWidget_ onBind(
      OnModelBoundListener<CarouselItemShareCouponWidget_, CarouselItemShareCouponWidget> listener) {
    // Each listener setter calls onMutation before storing, so Epoxy can reject the change if the
    // model has already been added.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(CarouselItemShareCouponWidget object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public CarouselItemShareCouponWidget_ onUnbind(
      OnModelUnboundListener<CarouselItemShareCouponWidget_, CarouselItemShareCouponWidget> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final CarouselItemShareCouponWidget object) {
    // The registered listener is called first and the base class's handling runs afterwards.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public CarouselItemShareCouponWidget_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<CarouselItemShareCouponWidget_, CarouselItemShareCouponWidget> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final CarouselItemShareCouponWidget object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public CarouselItemShareCouponWidget_ onVisibilityChanged(
      OnModelVisibilityChangedListener<CarouselItemShareCouponWidget_, CarouselItemShareCouponWidget> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public CarouselItemShareCouponWidget_ acceptState(CarouselItemVO.ShareCoupon acceptState) {
    // Because null is rejected, bit 0 is only ever set together with a non-null state.
    if (acceptState == null) {
      throw new IllegalArgumentException("acceptState cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.acceptState = acceptState;
    return this;
  }

  /**
   * Returns null until a state is set, and again after reset.
   */
  public CarouselItemVO.ShareCoupon acceptState() {
    return acceptState;
  }

  @Override
  public CarouselItemShareCouponWidget_ onItemClickListener(
      Function1<? super Uri, Unit> onItemClickListener) {
    // Because null is rejected, bit 1 is only ever set together with a non-null callback.
    if (onItemClickListener == null) {
      throw new IllegalArgumentException("onItemClickListener cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.onItemClickListener = onItemClickListener;
    return this;
  }

  public Function1<? super Uri, Unit> onItemClickListener() {
    return onItemClickListener;
  }

  @Override
  public CarouselItemShareCouponWidget_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public CarouselItemShareCouponWidget_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public CarouselItemShareCouponWidget_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public CarouselItemShareCouponWidget_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public CarouselItemShareCouponWidget_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public CarouselItemShareCouponWidget_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public CarouselItemShareCouponWidget_ layout(int layoutRes) {
    // The view comes from buildView, so a layout resource id cannot be used.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public CarouselItemShareCouponWidget_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public CarouselItemShareCouponWidget_ show() {
    super.show();
    return this;
  }

  @Override
  public CarouselItemShareCouponWidget_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public CarouselItemShareCouponWidget_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // Also throws, because no layout resource exists for this view.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public CarouselItemShareCouponWidget_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    // After the bits are cleared, addTo throws again until both attributes are set once more.
    assignedAttributes_epoxyGeneratedModel.clear();
    acceptState = null;
    onItemClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof CarouselItemShareCouponWidget_)) return false;
    if (!super.equals(o)) return false;
    CarouselItemShareCouponWidget_ that = (CarouselItemShareCouponWidget_) o;
    // Listeners count only as present or absent here, so two models with different non-null
    // listeners are still equal.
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
    if (acceptState != null ? !acceptState.equals(that.acceptState) : that.acceptState != null) {
      return false;
    }
    if ((onItemClickListener == null) != (that.onItemClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // The hash follows the same rules as equals, and each listener adds 1 or 0. For example, two
    // models that differ only in whether the click listener is set differ by exactly 1, since that
    // is the last step.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (acceptState != null ? acceptState.hashCode() : 0);
    result = 31 * result + (onItemClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the state is printed, and the listeners are left out.
    return "CarouselItemShareCouponWidget_{"
        + "acceptState_ShareCoupon=" + acceptState
        + "}"
        + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The item always takes every span, so it fills a whole row in a grid layout.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    // Returns 0 instead of a layout resource id, since this view has none.
    return 0;
  }
}
