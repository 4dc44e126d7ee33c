/*
 * Wraps the coupon history row model with the fluent setters, lifecycle listener slots and
 * equality that Epoxy uses to diff and bind a history coupon row. A controller adds the model
 * through addTo. handlePreBind and handlePostBind then check with
 * validateStateHasNotChangedSinceAdded that nothing changed after adding. Each setter calls
 * onMutation before writing, so a late change is reported. The four listener fields are read only
 * from the bind, unbind and visibility callbacks. equals and hashCode compare the view object by
 * value but listeners only by whether they are set, so swapping one listener lambda for another is
 * not seen as a change.
 */
package com.meldalor.superexpress.ui.holder.history;

import android.view.ViewParent;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.R;
import com.meldalor.superexpress.domain.history.model.SuperexpressHistoryCoupon;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@SuppressWarnings("unchecked")
public class SuperexpressHistoryCouponEpoxyModel_ extends SuperexpressHistoryCouponEpoxyModel implements GeneratedModel<SuperexpressHistoryCouponEpoxyModel.Holder>, SuperexpressHistoryCouponEpoxyModelBuilder {
  /**
   * Listener slots start null and are set through the matching fluent methods; a null slot means
   * the callback simply skips the listener.
   */
  private OnModelBoundListener<SuperexpressHistoryCouponEpoxyModel_, SuperexpressHistoryCouponEpoxyModel.Holder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<SuperexpressHistoryCouponEpoxyModel_, SuperexpressHistoryCouponEpoxyModel.Holder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<SuperexpressHistoryCouponEpoxyModel_, SuperexpressHistoryCouponEpoxyModel.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<SuperexpressHistoryCouponEpoxyModel_, SuperexpressHistoryCouponEpoxyModel.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public SuperexpressHistoryCouponEpoxyModel_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after the superclass has added the model, so the debug check records the state the
    // model had when it joined the controller.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final SuperexpressHistoryCouponEpoxyModel.Holder object, final int position) {
    // Bind-time check that no setter ran between addTo and binding; position is passed so a
    // failure can name the row.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final SuperexpressHistoryCouponEpoxyModel.Holder object,
      final int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // The bound listener fires after the row's own bind work, so it sees the holder already
      // filled in.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // Repeats the check after the listener, which catches a listener or bind code that changed the
    // model while binding.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public SuperexpressHistoryCouponEpoxyModel_ onBind(
      OnModelBoundListener<SuperexpressHistoryCouponEpoxyModel_, SuperexpressHistoryCouponEpoxyModel.Holder> listener) {
    // onMutation comes before the assignment so a change to an already added model is flagged
    // before any state is written.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(SuperexpressHistoryCouponEpoxyModel.Holder object) {
    // The superclass unbind runs first; the unbound listener is told only after the holder has
    // been released by that call.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public SuperexpressHistoryCouponEpoxyModel_ onUnbind(
      OnModelUnboundListener<SuperexpressHistoryCouponEpoxyModel_, SuperexpressHistoryCouponEpoxyModel.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(final int visibilityState,
      final SuperexpressHistoryCouponEpoxyModel.Holder object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      // Unlike unbind, the listener here runs before the superclass handler.
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public SuperexpressHistoryCouponEpoxyModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SuperexpressHistoryCouponEpoxyModel_, SuperexpressHistoryCouponEpoxyModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(final float percentVisibleHeight,
      final float percentVisibleWidth, final int visibleHeight, final int visibleWidth,
      final SuperexpressHistoryCouponEpoxyModel.Holder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    // The listener receives the raw percentages and pixel sizes unchanged, then the superclass
    // gets the same values.
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public SuperexpressHistoryCouponEpoxyModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<SuperexpressHistoryCouponEpoxyModel_, SuperexpressHistoryCouponEpoxyModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SuperexpressHistoryCouponEpoxyModel_ viewObject(SuperexpressHistoryCouponVO viewObject) {
    onMutation();
    // The view object is the only data field that equals and hashCode compare by value, so
    // replacing it with an unequal object makes Epoxy rebind the row.
    this.viewObject = viewObject;
    return this;
  }

  public SuperexpressHistoryCouponVO viewObject() {
    // Plain getter with no mutation check, so reading during bind never trips validation.
    return viewObject;
  }

  @Override
  public SuperexpressHistoryCouponEpoxyModel_ onCouponClickListener(
      Function1<? super SuperexpressHistoryCoupon, Unit> clickListener) {
    onMutation();
    // Stored through the superclass setter, so the holder code reads the same field this getter
    // returns.
    super.setOnCouponClickListener(clickListener);
    return this;
  }

  public Function1<? super SuperexpressHistoryCoupon, Unit> onCouponClickListener() {
    return super.getOnCouponClickListener();
  }

  @Override
  public SuperexpressHistoryCouponEpoxyModel_ onBetCountClickListener(
      Function1<? super SuperexpressHistoryCoupon, Unit> onBetCountClick) {
    onMutation();
    // Same pattern as the coupon click listener: mutation check, then the superclass setter.
    super.setOnBetCountClickListener(onBetCountClick);
    return this;
  }

  public Function1<? super SuperexpressHistoryCoupon, Unit> onBetCountClickListener() {
    return super.getOnBetCountClickListener();
  }

  @Override
  public SuperexpressHistoryCouponEpoxyModel_ id(long id) {
    // Each id overload forwards to the superclass and returns this subclass type so a builder
    // chain keeps access to the coupon setters.
    super.id(id);
    return this;
  }

  @Override
  public SuperexpressHistoryCouponEpoxyModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SuperexpressHistoryCouponEpoxyModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public SuperexpressHistoryCouponEpoxyModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SuperexpressHistoryCouponEpoxyModel_ id(CharSequence key1, CharSequence... key2Varargs) {
    super.id(key1, key2Varargs);
    return this;
  }

  @Override
  public SuperexpressHistoryCouponEpoxyModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public SuperexpressHistoryCouponEpoxyModel_ layout(int layoutRes) {
    // Overrides the default layout for this instance; without a call, getDefaultLayout below
    // supplies it.
    super.layout(layoutRes);
    return this;
  }

  @Override
  public SuperexpressHistoryCouponEpoxyModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public SuperexpressHistoryCouponEpoxyModel_ show() {
    // show, show(boolean) and hide only forward visibility state to the superclass and return this
    // for chaining.
    super.show();
    return this;
  }

  @Override
  public SuperexpressHistoryCouponEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SuperexpressHistoryCouponEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected SuperexpressHistoryCouponEpoxyModel.Holder createNewHolder(ViewParent parent) {
    // The holder is created without the parent; its views are looked up later when Epoxy binds it
    // to the inflated layout.
    return new SuperexpressHistoryCouponEpoxyModel.Holder();
  }

  @Override
  protected int getDefaultLayout() {
    // Default row layout used when layout(int) was never called.
    return R.layout.vh_superexpress_history_coupon;
  }

  @Override
  public SuperexpressHistoryCouponEpoxyModel_ reset() {
    // Clears every listener and the view object before the superclass reset, leaving the model as
    // if freshly built so it can be reused.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    viewObject = null;
    super.setOnCouponClickListener(null);
    super.setOnBetCountClickListener(null);
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof SuperexpressHistoryCouponEpoxyModel_)) {
      return false;
    }
    // Superclass equality (id, layout and similar base state) must match first; the fields below
    // are checked only after that.
    if (!super.equals(o)) {
      return false;
    }
    SuperexpressHistoryCouponEpoxyModel_ that = (SuperexpressHistoryCouponEpoxyModel_) o;
    // Listeners compare by presence only: two models that each hold a different non-null listener
    // are still equal, which keeps a new lambda on every build from forcing a rebind.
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
    // Null-safe value comparison: both null counts as equal, one null and one set does not.
    if (viewObject != null ? !viewObject.equals(that.viewObject) : that.viewObject != null) {
      return false;
    }
    // Click listeners follow the same presence-only rule, read through the superclass getters
    // because the fields live there.
    if ((getOnCouponClickListener() == null) != (that.getOnCouponClickListener() == null)) {
      return false;
    }
    if ((getOnBetCountClickListener() == null) != (that.getOnBetCountClickListener() == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each set listener adds 1 before the next multiply by 31, matching equals. With super hash 0,
    // only the bound listener set and no view object, the result is 1 multiplied by 31 six more
    // times.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    // A null view object adds 0, the same as an unset listener, so the two cases differ only
    // through the other terms.
    result = 31 * result + (viewObject != null ? viewObject.hashCode() : 0);
    result = 31 * result + (getOnCouponClickListener() != null ? 1 : 0);
    result = 31 * result + (getOnBetCountClickListener() != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the view object is printed; listeners are left out, and the superclass string is
    // appended after the closing brace.
    return "SuperexpressHistoryCouponEpoxyModel_{" +
        "viewObject=" + viewObject +
        "}" + super.toString();
  }
}
