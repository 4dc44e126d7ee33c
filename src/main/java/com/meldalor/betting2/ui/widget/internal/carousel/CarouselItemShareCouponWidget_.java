/*
 * Builds a CarouselItemShareCouponWidget in code and pushes two required values onto it: a
 * CarouselItemVO.ShareCoupon state and a click callback that takes a Uri. Each setter records its
 * value in a two-bit BitSet and calls onMutation, and addTo refuses the model until both bits are
 * set. A full bind pushes both values. A bind against a previous model of this class pushes only
 * what differs: the state is compared by equals, the callback only by whether it is null. Optional
 * bound, unbound and visibility listeners run around the base class callbacks. equals and hashCode
 * compare the state by value but the listeners and the callback only by presence.
 */
package com.meldalor.betting2.ui.widget.internal.carousel;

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
import com.meldalor.betting2.ui.vo.CarouselItemVO;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class CarouselItemShareCouponWidget_ extends EpoxyModel<CarouselItemShareCouponWidget>
    implements GeneratedModel<CarouselItemShareCouponWidget>,
    CarouselItemShareCouponWidgetBuilder {
  private OnModelBoundListener<CarouselItemShareCouponWidget_, CarouselItemShareCouponWidget> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<CarouselItemShareCouponWidget_, CarouselItemShareCouponWidget> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<CarouselItemShareCouponWidget_, CarouselItemShareCouponWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<CarouselItemShareCouponWidget_, CarouselItemShareCouponWidget> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Bit 0 marks acceptState as assigned and bit 1 marks the click listener; reset clears both
   * bits.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);

  private CarouselItemVO.ShareCoupon acceptState;

  private Function1<? super Uri, Unit> onItemClickListener;

  public CarouselItemShareCouponWidget_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // Both checks run after super.addTo and the debug validation, so a missing value fails when
    // the model is added, not later at bind. The listener is checked first, so if both values are
    // missing the listener message is the one thrown.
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
    // Width wraps the widget's content and height fills the parent, so each item's width comes
    // from the widget itself.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final CarouselItemShareCouponWidget object,
      final int position) {
    // Fails if the model's state was changed after addTo, before the view is bound.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(CarouselItemShareCouponWidget object) {
    super.bind(object);
    // After a successful addTo, both values here are non-null, because each setter rejects null.
    object.setOnItemClickListener(onItemClickListener);
    object.acceptState(acceptState);
  }

  @SuppressWarnings("unchecked")
  @Override
  public void bind(final CarouselItemShareCouponWidget object, EpoxyModel previousModel) {
    // A previous model of another class, or null, gets the full bind with no diffing.
    if (!(previousModel instanceof CarouselItemShareCouponWidget_)) {
      bind(object);
      return;
    }
    CarouselItemShareCouponWidget_ that = (CarouselItemShareCouponWidget_) previousModel;
    super.bind(object);
    // Only a change in nullness is pushed. Example: if both the previous and the new model hold a
    // callback, nothing is set, and the view keeps the callback it was given earlier.
    if ((onItemClickListener == null) != (that.onItemClickListener == null)) {
      object.setOnItemClickListener(onItemClickListener);
    }
    // Null-safe equals check. Example: an equal ShareCoupon rebuilt for a new list skips the
    // acceptState call on the view.
    if (acceptState != null ? !acceptState.equals(that.acceptState) : that.acceptState != null) {
      object.acceptState(acceptState);
    }
  }

  @Override
  public void handlePostBind(final CarouselItemShareCouponWidget object, final int position) {
    // The listener runs before the check, so a listener that changes this model fails with the
    // "during the bind call" message.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public CarouselItemShareCouponWidget_ onBind(
      OnModelBoundListener<CarouselItemShareCouponWidget_, CarouselItemShareCouponWidget> listener) {
    // onMutation runs before the field is stored, the same order every setter here uses.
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
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    // The user listener is notified before the base class handles the new visibility state.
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
    // As above, the listener sees the visibility values before the base class does.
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
    // Rejecting null here keeps bit 0 set only for a real value, which bind and addTo rely on.
    if (acceptState == null) {
      throw new IllegalArgumentException("acceptState cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.acceptState = acceptState;
    return this;
  }

  public CarouselItemVO.ShareCoupon acceptState() {
    return acceptState;
  }

  @Override
  public CarouselItemShareCouponWidget_ onItemClickListener(
      Function1<? super Uri, Unit> onItemClickListener) {
    // Same rule as acceptState: bit 1 is set only once a non-null callback is stored.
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
  public CarouselItemShareCouponWidget_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public CarouselItemShareCouponWidget_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public CarouselItemShareCouponWidget_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public CarouselItemShareCouponWidget_ id(CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public CarouselItemShareCouponWidget_ layout(int layoutRes) {
    // The view comes from buildView, so any layout resource is refused outright.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public CarouselItemShareCouponWidget_ spanSizeOverride(
      SpanSizeOverrideCallback spanSizeCallback) {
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
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public CarouselItemShareCouponWidget_ reset() {
    // Clears the listeners, values and assignment bits, so a reused model fails addTo again until
    // both required setters are called.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    acceptState = null;
    onItemClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof CarouselItemShareCouponWidget_)) return false;
    // The base class comparison runs before any field here is checked.
    if (!super.equals(o)) return false;

    CarouselItemShareCouponWidget_ that = (CarouselItemShareCouponWidget_) o;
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
    // The state is compared by value, while the lines around it compare the listeners and the
    // callback only by presence.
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
    int _result = super.hashCode();
    // Each listener adds only 1 or 0, which matches equals. Example: two models that hold
    // different bound listeners but equal state and ids hash the same.
    _result = 31 * _result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (acceptState != null ? acceptState.hashCode() : 0);
    // The callback is hashed by presence only, so swapping one lambda for another keeps the hash.
    _result = 31 * _result + (onItemClickListener != null ? 1 : 0);
    return _result;
  }

  @Override
  public String toString() {
    // Only the state is printed; listeners and the callback are left out.
    return "CarouselItemShareCouponWidget_{" +
        "acceptState_ShareCoupon=" + acceptState +
        "}" + super.toString();
  }

  /**
   * Every item spans the full span count.
   */
  @Override public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Example: in a grid with a span count of 3 this returns 3, so the item takes a whole row.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    // Returns a fixed 0 instead of a type taken from a layout, because getDefaultLayout throws.
    return 0;
  }
}
