/*
 * Wraps BankOfficeEpoxyModel with chaining setters, optional lifecycle listeners and debug checks
 * so it can be placed in an Epoxy controller. A caller sets the view object, click callback and
 * id, each setter returning this model, then adds it with addTo. On bind, handlePreBind and
 * handlePostBind check that the model still matches the state recorded when it was added. equals
 * and hashCode decide what the library treats as a changed item; they cover the view object but
 * only whether each callback is set.
 */
package com.meldalor.payments.impl.fon.ui.holder;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Generated file. Do not modify! */
public class BankOfficeEpoxyModel_ extends com.meldalor.payments.impl.fon.ui.holder.BankOfficeEpoxyModel implements GeneratedModel<BankOfficeEpoxyModel.Holder>, BankOfficeEpoxyModelBuilder {
  /**
   * Optional callbacks, null until their setters run; equality sees only whether each is set, so
   * swapping one non-null listener for another leaves the model equal.
   */
  private OnModelBoundListener<BankOfficeEpoxyModel_, BankOfficeEpoxyModel.Holder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<BankOfficeEpoxyModel_, BankOfficeEpoxyModel.Holder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<BankOfficeEpoxyModel_, BankOfficeEpoxyModel.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<BankOfficeEpoxyModel_, BankOfficeEpoxyModel.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after the parent's addTo; it pairs with the validateStateHasNotChangedSinceAdded calls
    // in handlePreBind and handlePostBind, which compare the model against its state at this
    // point.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final BankOfficeEpoxyModel.Holder object,
      final int position) {
    // This message covers a change made after addTo but before binding, such as a setter called on
    // a model already handed to the controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final BankOfficeEpoxyModel.Holder object, int position) {
    // The listener runs after the parent's bind, and the check that follows reports any change the
    // bind or the listener made to the model.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public BankOfficeEpoxyModel_ onBind(
      OnModelBoundListener<BankOfficeEpoxyModel_, BankOfficeEpoxyModel.Holder> listener) {
    // onMutation comes before the assignment so the library can flag a change to a model already
    // in a controller; every setter here keeps this order.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(BankOfficeEpoxyModel.Holder object) {
    // The parent's unbind runs before the listener, the reverse of binding, where the listener
    // runs after the parent.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public BankOfficeEpoxyModel_ onUnbind(
      OnModelUnboundListener<BankOfficeEpoxyModel_, BankOfficeEpoxyModel.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      final BankOfficeEpoxyModel.Holder object) {
    // Here the listener runs before the parent's handler; with no listener the call goes straight
    // to the parent.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public BankOfficeEpoxyModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<BankOfficeEpoxyModel_, BankOfficeEpoxyModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final BankOfficeEpoxyModel.Holder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public BankOfficeEpoxyModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<BankOfficeEpoxyModel_, BankOfficeEpoxyModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public BankOfficeEpoxyModel_ viewObject(BankOfficeVO viewObject) {
    onMutation();
    // The view object is compared with its own equals, so setting an equal object gives a model
    // the library sees as unchanged.
    this.viewObject = viewObject;
    return this;
  }

  public BankOfficeVO viewObject() {
    return viewObject;
  }

  @Override
  public BankOfficeEpoxyModel_ onClickListener(Function1<? super Integer, Unit> onClickListener) {
    onMutation();
    // Only whether this callback is null counts for equality, so passing a new lambda on each
    // build does not make the model differ.
    this.onClickListener = onClickListener;
    return this;
  }

  public Function1<? super Integer, Unit> onClickListener() {
    return onClickListener;
  }

  /**
   * Each id overload defers to the parent and only narrows the return type so a chain keeps this
   * class's setters.
   */
  @Override
  public BankOfficeEpoxyModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public BankOfficeEpoxyModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public BankOfficeEpoxyModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public BankOfficeEpoxyModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public BankOfficeEpoxyModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public BankOfficeEpoxyModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public BankOfficeEpoxyModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public BankOfficeEpoxyModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public BankOfficeEpoxyModel_ show() {
    super.show();
    return this;
  }

  @Override
  public BankOfficeEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public BankOfficeEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected BankOfficeEpoxyModel.Holder createNewHolder(ViewParent parent) {
    // The parent view is not used; each call returns a fresh holder.
    return new BankOfficeEpoxyModel.Holder();
  }

  @Override
  public BankOfficeEpoxyModel_ reset() {
    // Clears every field this class owns before the parent's reset, so a reused model keeps no
    // earlier view object or callback.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    viewObject = null;
    onClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof BankOfficeEpoxyModel_)) return false;
    // The parent's equals runs first, so models it already tells apart are unequal before any
    // field here is compared.
    if (!super.equals(o)) return false;
    BankOfficeEpoxyModel_ that = (BankOfficeEpoxyModel_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) return false;
    if (viewObject != null ? !viewObject.equals(that.viewObject) : that.viewObject != null) return false;
    if ((onClickListener == null) != (that.onClickListener == null)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // Folds the same fields as equals with the factor 31, each listener adding 1 if set. With no
    // listeners, a null view object and a click callback set, the result is the parent's hash
    // times 31^6 plus 1, wrapping on int overflow.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (viewObject != null ? viewObject.hashCode() : 0);
    result = 31 * result + (onClickListener == null ? 0 : 1);
    return result;
  }

  @Override
  public String toString() {
    // Prints only the view object, then the parent's text; listeners are left out.
    return "BankOfficeEpoxyModel_{" +
        "viewObject=" + viewObject +
        "}" + super.toString();
  }
}
