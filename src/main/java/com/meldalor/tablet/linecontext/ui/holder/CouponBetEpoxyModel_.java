/*
 * Builds the Epoxy model for the coupon bet widget item by extending CouponBetEpoxyModel with four
 * optional lifecycle listeners and the nullable bindCallback. Every setter calls onMutation before
 * writing and returns this, so calls chain in a builder style while Epoxy watches for changes. A
 * controller adds the model through addTo, and each bind then runs handlePreBind and
 * handlePostBind, which both check that the model has not changed since it was added. equals and
 * hashCode look only at whether each listener or callback is set, so diffing ignores which lambda
 * is stored.
 */
package com.meldalor.tablet.linecontext.ui.holder;

import android.view.ViewParent;
import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.R;
import com.meldalor.betting.ui.widget.core.betplace.ICouponBetWidget;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class CouponBetEpoxyModel_ extends CouponBetEpoxyModel implements GeneratedModel<CouponBetEpoxyModel.Holder>, CouponBetEpoxyModelBuilder {
  /**
   * Set by onBind and fired from handlePostBind once the base bind has run; reset clears it, and
   * null means nothing is notified.
   */
  private OnModelBoundListener<CouponBetEpoxyModel_, CouponBetEpoxyModel.Holder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<CouponBetEpoxyModel_, CouponBetEpoxyModel.Holder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<CouponBetEpoxyModel_, CouponBetEpoxyModel.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<CouponBetEpoxyModel_, CouponBetEpoxyModel.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public CouponBetEpoxyModel_() {
    super();
  }

  @CallSuper
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Registers this model with the controller for the debug checks that handlePreBind and
    // handlePostBind later run against its state.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, CouponBetEpoxyModel.Holder dataBindingHolder, final int position) {
    // Runs before the bind, so a setter called after addTo fails here with this message instead of
    // showing stale data.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(CouponBetEpoxyModel.Holder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // The listener runs before the second check, so a listener that changes the model is caught
      // by it.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public CouponBetEpoxyModel_ onBind(
      OnModelBoundListener<CouponBetEpoxyModel_, CouponBetEpoxyModel.Holder> listener) {
    // onMutation guards against changing a model that a controller already holds, which is why
    // every setter calls it before it writes.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(CouponBetEpoxyModel.Holder object) {
    // The base unbind runs first, so the unbound listener sees the holder after the base cleanup.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public CouponBetEpoxyModel_ onUnbind(
      OnModelUnboundListener<CouponBetEpoxyModel_, CouponBetEpoxyModel.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, CouponBetEpoxyModel.Holder object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      // The listener is told of the new state before the base model reacts to it.
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public CouponBetEpoxyModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<CouponBetEpoxyModel_, CouponBetEpoxyModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, CouponBetEpoxyModel.Holder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      // The same order as the state callback: listener first, then the base handling.
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public CouponBetEpoxyModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<CouponBetEpoxyModel_, CouponBetEpoxyModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public CouponBetEpoxyModel_ bindCallback(
      @Nullable Function2<? super ICouponBetWidget, ? super LiveData<Boolean>, Unit> bindCallback) {
    // The callback takes the widget and a LiveData<Boolean>; it is stored in the base field, and
    // null is allowed.
    onMutation();
    this.bindCallback = bindCallback;
    return this;
  }

  @Nullable
  public Function2<? super ICouponBetWidget, ? super LiveData<Boolean>, Unit> bindCallback() {
    return bindCallback;
  }

  @Override
  public CouponBetEpoxyModel_ id(long id) {
    // Each id overload only delegates to the base and returns this typed as CouponBetEpoxyModel_,
    // so builder chains keep their type.
    super.id(id);
    return this;
  }

  @Override
  public CouponBetEpoxyModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public CouponBetEpoxyModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public CouponBetEpoxyModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public CouponBetEpoxyModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public CouponBetEpoxyModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public CouponBetEpoxyModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public CouponBetEpoxyModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public CouponBetEpoxyModel_ show() {
    super.show();
    return this;
  }

  @Override
  public CouponBetEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public CouponBetEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected CouponBetEpoxyModel.Holder createNewHolder(ViewParent parent) {
    // A new empty holder is made for each view; the parent is not used.
    return new CouponBetEpoxyModel.Holder();
  }

  @Override
  public CouponBetEpoxyModel_ reset() {
    // Listeners and the callback are cleared before super.reset restores the base defaults, so a
    // reused model carries no earlier callbacks.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    bindCallback = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof CouponBetEpoxyModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    CouponBetEpoxyModel_ that = (CouponBetEpoxyModel_) o;
    // Only presence is compared: two models holding different non-null bindCallback lambdas are
    // equal, so a diff will not rebind just because a lambda was recreated.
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
    if ((bindCallback == null) != (that.bindCallback == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals with one 0/1 term per field: with base hash h and only bindCallback set, the
    // result is h·31⁵ + 1.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (bindCallback != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Adds no fields of its own and appends the base description.
    return "CouponBetEpoxyModel_{"
        + "}"
        + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // Used when layout() has not been given a layout of its own.
    return R.layout.item_coupon_bet_widget;
  }
}
