/*
 * Adds stored event listeners, chainable setters and value equality to the base coupon history row
 * model for use in an Epoxy list. Each setter calls onMutation before writing, so Epoxy can reject
 * changes made after the model was added. addTo then registers the model with debug validation,
 * and the pre-bind and post-bind hooks check that the state has not changed since then. Bind,
 * unbind and visibility events are forwarded to whichever listeners are set. equals and hashCode
 * compare viewObject by value but listeners only by whether they are set, so Epoxy's diffing
 * treats a new listener instance as no change.
 */
package com.meldalor.operations.impl.ui.holder;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.operations.impl.ui.data.SuperexpressHistoryCoupon;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class SuperexpressHistoryCouponEpoxyModel_ extends SuperexpressHistoryCouponEpoxyModel implements GeneratedModel<SuperexpressHistoryCouponEpoxyModel.Holder>, SuperexpressHistoryCouponEpoxyModelBuilder {
  /**
   * Each of the four listener fields stays null until its builder method sets it, and a null field
   * means that event is not forwarded. reset clears all four, and equality looks only at whether
   * each one is set.
   */
  private OnModelBoundListener<SuperexpressHistoryCouponEpoxyModel_, Holder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<SuperexpressHistoryCouponEpoxyModel_, Holder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<SuperexpressHistoryCouponEpoxyModel_, Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<SuperexpressHistoryCouponEpoxyModel_, Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after super.addTo so the model is already added when Epoxy records its state for the
    // later checks in handlePreBind and handlePostBind.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final Holder object, final int position) {
    // Fails if the model was mutated between addTo and binding, using position to identify the
    // offending item.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final Holder holder, int position) {
    // The bound listener runs before the post-bind check, so a listener that mutates the model
    // during binding is caught by that check.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public SuperexpressHistoryCouponEpoxyModel_ onBind(
      OnModelBoundListener<SuperexpressHistoryCouponEpoxyModel_, Holder> listener) {
    // Called before the field write so Epoxy can refuse the change if this model has already been
    // added to a controller.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(Holder holder) {
    // The base unbind runs first, so the unbound listener sees the holder after the base class has
    // finished unbinding it.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public SuperexpressHistoryCouponEpoxyModel_ onUnbind(
      OnModelUnboundListener<SuperexpressHistoryCouponEpoxyModel_, Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final Holder holder) {
    // The external listener is notified before the base class handles the same visibility state.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public SuperexpressHistoryCouponEpoxyModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SuperexpressHistoryCouponEpoxyModel_, Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final Holder holder) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public SuperexpressHistoryCouponEpoxyModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<SuperexpressHistoryCouponEpoxyModel_, Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SuperexpressHistoryCouponEpoxyModel_ viewObject(SuperexpressHistoryCouponVO viewObject) {
    onMutation();
    this.viewObject = viewObject;
    return this;
  }

  public SuperexpressHistoryCouponVO viewObject() {
    return viewObject;
  }

  @Override
  public SuperexpressHistoryCouponEpoxyModel_ onCouponClickListener(
      Function1<? super SuperexpressHistoryCoupon, Unit> onCouponClickListener) {
    onMutation();
    // The click callback is stored in the base class through its setter. Because equality checks
    // only whether it is null, passing a fresh lambda on every build does not cause a rebind.
    super.setOnCouponClickListener(onCouponClickListener);
    return this;
  }

  public Function1<? super SuperexpressHistoryCoupon, Unit> onCouponClickListener() {
    return super.getOnCouponClickListener();
  }

  @Override
  public SuperexpressHistoryCouponEpoxyModel_ onBetCountClickListener(
      Function1<? super SuperexpressHistoryCoupon, Unit> onBetCountClickListener) {
    onMutation();
    super.setOnBetCountClickListener(onBetCountClickListener);
    return this;
  }

  public Function1<? super SuperexpressHistoryCoupon, Unit> onBetCountClickListener() {
    return super.getOnBetCountClickListener();
  }

  @Override
  public SuperexpressHistoryCouponEpoxyModel_ id(long id) {
    // The id and display overloads delegate to EpoxyModel and return this, so calls can be chained
    // with the setters above.
    super.id(id);
    return this;
  }

  @Override
  public SuperexpressHistoryCouponEpoxyModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SuperexpressHistoryCouponEpoxyModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SuperexpressHistoryCouponEpoxyModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SuperexpressHistoryCouponEpoxyModel_ id(CharSequence key1,
      CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public SuperexpressHistoryCouponEpoxyModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public SuperexpressHistoryCouponEpoxyModel_ layout(int layoutRes) {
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
    // Each call returns a new, empty Holder; parent is not used.
    return new SuperexpressHistoryCouponEpoxyModel.Holder();
  }

  @Override
  public SuperexpressHistoryCouponEpoxyModel_ reset() {
    // Clears every listener, the view object and both click callbacks before the base reset, so a
    // reset model compares equal to a freshly built one with the same id and layout.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.viewObject = null;
    super.setOnCouponClickListener(null);
    super.setOnBetCountClickListener(null);
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof SuperexpressHistoryCouponEpoxyModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    SuperexpressHistoryCouponEpoxyModel_ that = (SuperexpressHistoryCouponEpoxyModel_) o;
    // Listeners are compared by presence only. For example, two models that each hold a different
    // bound listener still pass this check, while a model with a listener and one without do not.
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
    // A null viewObject matches only another null; otherwise the comparison uses the object's own
    // equals.
    if (viewObject != null ? !viewObject.equals(that.viewObject) : that.viewObject != null) {
      return false;
    }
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
    int _result = super.hashCode();
    // Each listener contributes 1 when set and 0 when not, matching the presence-only rule in
    // equals. For example, two models with equal view objects and the same listeners set hash the
    // same, whichever lambda instances they hold.
    _result = 31 * _result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (viewObject != null ? viewObject.hashCode() : 0);
    _result = 31 * _result + (getOnCouponClickListener() != null ? 1 : 0);
    _result = 31 * _result + (getOnBetCountClickListener() != null ? 1 : 0);
    return _result;
  }

  @Override
  public String toString() {
    // Prints only viewObject, followed by the base model's description, and leaves out listeners
    // and callbacks.
    return "SuperexpressHistoryCouponEpoxyModel_{"
        + "viewObject=" + viewObject
        + "}"
        + super.toString();
  }
}
