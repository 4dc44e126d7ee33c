/*
 * Describes one CouponItemErrorWidget row for an Epoxy list: it holds a CouponItemVO.Error state
 * and an item-removed callback, builds the widget in code, and pushes those values onto it when
 * bound. Setters record each required value in a two-bit BitSet, and addTo() refuses the model
 * unless both bits are set. When rebinding against an earlier model of this class, bind() pushes
 * only what differs. equals() and hashCode() follow the same rules: the state is compared by
 * value, but callbacks and listeners only by whether they are null. Optional bind, unbind and
 * visibility listeners run around the base-class hooks.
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

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Generated {@link com.airbnb.epoxy.EpoxyModel} that holds a view of type
 * com.meldalor.coupon.impl.ui.widget.CouponItemErrorWidget
 */
public class CouponItemErrorWidget_ extends EpoxyModel<CouponItemErrorWidget> implements GeneratedModel<CouponItemErrorWidget>, CouponItemErrorWidgetBuilder {
  private OnModelBoundListener<CouponItemErrorWidget_, CouponItemErrorWidget> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<CouponItemErrorWidget_, CouponItemErrorWidget> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<CouponItemErrorWidget_, CouponItemErrorWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<CouponItemErrorWidget_, CouponItemErrorWidget> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Bit 0 marks that acceptState was set and bit 1 that onItemRemovedListener was set. addTo()
   * checks both bits, and reset() clears them.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);

  private com.meldalor.coupon.commons.ui.vo.CouponItemVO.Error acceptState_Error;

  private Function1<? super com.meldalor.core.api.domain.CompositeQuoteID, Unit> onItemRemovedListener_Function1;

  public CouponItemErrorWidget_() {
    super();
  }

  /**
   * Both required values are checked only after super.addTo() and the debug validation have run. A
   * missing state or callback throws IllegalStateException, with the state checked first.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);

    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for acceptState");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(1)) {
      throw new IllegalStateException("A value is required for setOnItemRemovedListener");
    }
  }

  /**
   * Creates the widget from the parent's context and gives it full-width, wrap-content margin
   * layout params, because this model uses no layout resource.
   */
  @Override
  public CouponItemErrorWidget buildView(ViewGroup parent) {
    CouponItemErrorWidget view = new CouponItemErrorWidget(parent.getContext());    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));    return view;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final CouponItemErrorWidget object,
      final int position) {
    // Compares the model's current state with its state when it was added, so that a setter called
    // after adding is reported before binding.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * A full bind always pushes both values onto the view, in order: state first, then the callback.
   */
  @Override
  public void bind(final CouponItemErrorWidget object) {
    super.bind(object);
    object.acceptState(acceptState_Error);
    object.setOnItemRemovedListener(onItemRemovedListener_Function1);
  }

  /**
   * When the previous model is another class, this falls back to the full bind. Otherwise the
   * state is pushed only if it differs by equals(): an equal previous state skips the call. The
   * callback is re-set only when one side is null and the other is not, so replacing one non-null
   * callback with another leaves the view's existing one in place.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void bind(final CouponItemErrorWidget object, EpoxyModel previousModel) {
    if (!(previousModel instanceof CouponItemErrorWidget_)) {
      bind(object);
      return;
    }
    CouponItemErrorWidget_ that = (CouponItemErrorWidget_) previousModel;
    super.bind(object);
    if (acceptState_Error != null ? !acceptState_Error.equals(that.acceptState_Error) : that.acceptState_Error != null) {
      object.acceptState(acceptState_Error);
    }
    if ((onItemRemovedListener_Function1 == null) != (that.onItemRemovedListener_Function1 == null)) {
      object.setOnItemRemovedListener(onItemRemovedListener_Function1);
    }
  }

  /**
   * The bound listener receives the adapter position before validation runs again. A listener that
   * calls a setter on this model is therefore caught by the check that follows.
   */
  @Override
  public void handlePostBind(final CouponItemErrorWidget object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Register a listener to be called when this model has been bound to a view in a view holder.
   * <p>
   * You can use this instead of overriding bind() if you want to be able to reuse this listener
   * for different models.
   */
  @Override
  public CouponItemErrorWidget_ onBind(
      OnModelBoundListener<CouponItemErrorWidget_, CouponItemErrorWidget> listener) {
    // onMutation() runs before the field changes so the base class sees the change on a model that
    // may already be added. The same pattern is used by every setter below.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(CouponItemErrorWidget object) {
    // The base-class unbind runs first, then the optional listener is notified with the view just
    // released.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  /**
   * Register a listener to be called when this model has been unbound from a view in a view
   * holder.
   * <p>
   * You can use this instead of overriding @link{com.airbnb.epoxy.EpoxyModel#unbind()} if you want
   * to be able to reuse this listener for different models.
   */
  @Override
  public CouponItemErrorWidget_ onUnbind(
      OnModelUnboundListener<CouponItemErrorWidget_, CouponItemErrorWidget> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final CouponItemErrorWidget object) {
    // The optional listener is called before the base class handles the new visibility state.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  /**
   * Register a listener to be called when this models visibility state changes, for example when it
   * completely appears on screen, when it starts to appear, or when it is completely off screen.
   * <p>
   * You can use this instead of overriding onVisibilityStateChanged(), and should make sure the
   * listener does not leak.
   */
  @Override
  public CouponItemErrorWidget_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<CouponItemErrorWidget_, CouponItemErrorWidget> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final CouponItemErrorWidget object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  /**
   * Register a listener to be called when this model is appearing or disappearing on screen.
   * <p>
   * You can use this instead of overriding onVisibilityChanged(), and should make sure the listener
   * does not leak.
   */
  @Override
  public CouponItemErrorWidget_ onVisibilityChanged(
      OnModelVisibilityChangedListener<CouponItemErrorWidget_, CouponItemErrorWidget> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * A null state throws IllegalArgumentException before bit 0 is set, so a failed call leaves the
   * model still missing its state.
   */
  @Override
  public CouponItemErrorWidget_ acceptState(com.meldalor.coupon.commons.ui.vo.CouponItemVO.Error acceptState) {
    if (acceptState == null) {
      throw new IllegalArgumentException("acceptState cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.acceptState_Error = acceptState;
    return this;
  }

  /**
   * Getter overload with no argument. It returns null until acceptState is set and again after
   * reset().
   */
  public com.meldalor.coupon.commons.ui.vo.CouponItemVO.Error acceptState() {
    return acceptState_Error;
  }
  @Override
  public CouponItemErrorWidget_ onItemRemovedListener(
      Function1<? super com.meldalor.core.api.domain.CompositeQuoteID, Unit> onItemRemovedListener) {
    // A null callback is rejected before bit 1 is set, mirroring the state setter.
    if (onItemRemovedListener == null) {
      throw new IllegalArgumentException("onItemRemovedListener cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.onItemRemovedListener_Function1 = onItemRemovedListener;
    return this;
  }

  public Function1<? super com.meldalor.core.api.domain.CompositeQuoteID, Unit> onItemRemovedListener(
      ) {
    return onItemRemovedListener_Function1;
  }

  /**
   * Each id overload delegates to the base class and returns this class's type, so calls can be
   * chained without a cast.
   */
  @Override
  public CouponItemErrorWidget_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public CouponItemErrorWidget_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public CouponItemErrorWidget_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public CouponItemErrorWidget_ id(CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public CouponItemErrorWidget_ id(CharSequence id, CharSequence... otherIds) {
    super.id(id, otherIds);
    return this;
  }

  @Override
  public CouponItemErrorWidget_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  /**
   * Always throws, because the view is built in buildView() rather than inflated from a resource.
   */
  @Override
  public CouponItemErrorWidget_ layout(int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public CouponItemErrorWidget_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public CouponItemErrorWidget_ show() {
    super.show();
    return this;
  }

  @Override
  public CouponItemErrorWidget_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public CouponItemErrorWidget_ hide() {
    super.hide();
    return this;
  }

  /**
   * Always throws, for the same reason as layout().
   */
  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  /**
   * Clears every listener, both required values and the BitSet before the base reset. After reset,
   * addTo() fails until both the state and the callback are set again.
   */
  @Override
  public CouponItemErrorWidget_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    acceptState_Error = null;
    onItemRemovedListener_Function1 = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof CouponItemErrorWidget_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    CouponItemErrorWidget_ that = (CouponItemErrorWidget_) o;
    // Listeners are compared only by nullness. Two models with equal states and different non-null
    // callbacks are equal, which matches the partial rebind above.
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
    if (acceptState_Error != null ? !acceptState_Error.equals(that.acceptState_Error) : that.acceptState_Error != null) {
      return false;
    }
    if ((onItemRemovedListener_Function1 == null) != (that.onItemRemovedListener_Function1 == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Uses the standard 31-multiplier fold over the base hash. Each listener adds 1 if it is set
    // and 0 if not, and the state adds its own hashCode, so equal models by equals() also hash
    // equally.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (acceptState_Error != null ? acceptState_Error.hashCode() : 0);
    result = 31 * result + (onItemRemovedListener_Function1 != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Shows only the state, followed by the base-class description; callbacks and listeners are
    // left out.
    return "CouponItemErrorWidget_{"
        + "acceptState_Error=" + acceptState_Error
        + "}"
        + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always spans the full row: in a three-column grid it returns 3, whatever the position or
    // item count.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    // Returns a fixed view type of 0 for this model.
    return 0;
  }
}
