/*
 * Extends CreditCardItemEpoxyModel with chainable setters for its view object, five card-action
 * callbacks and four lifecycle listeners, and connects those listeners to Epoxy's bind, unbind and
 * visibility hooks. Each setter calls onMutation before it writes, so the model should be
 * configured before addTo hands it to an EpoxyController. handlePreBind and handlePostBind then
 * check that the model's state has not changed since it was added. equals and hashCode compare the
 * view object by value but compare listeners and callbacks only by whether they are set, and
 * Epoxy's diffing relies on this to decide whether a card row changed. reset clears every field
 * this class adds and then calls the superclass reset.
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
import kotlin.jvm.functions.Function6;

/**
 * Implements GeneratedModel so Epoxy calls the pre-bind and post-bind hooks below, and implements
 * the builder interface so a controller can configure the model through chained calls that keep
 * this narrowed type.
 */
public class CreditCardItemEpoxyModel_ extends CreditCardItemEpoxyModel
    implements GeneratedModel<CreditCardItemEpoxyModel.Holder>, CreditCardItemEpoxyModelBuilder {
  /**
   * Optional listener run after each bind; null means none, and like the other three listeners it
   * affects equals and hashCode only through whether it is null.
   */
  private OnModelBoundListener<CreditCardItemEpoxyModel_, Holder> onModelBoundListener_epoxyGeneratedModel;

  /**
   * Optional listener run from unbind after the superclass unbind.
   */
  private OnModelUnboundListener<CreditCardItemEpoxyModel_, Holder> onModelUnboundListener_epoxyGeneratedModel;

  /**
   * Listener for Epoxy visibility-state changes, notified before the superclass handler.
   */
  private OnModelVisibilityStateChangedListener<CreditCardItemEpoxyModel_, Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  /**
   * Listener for percentage and pixel visibility changes, notified before the superclass handler.
   */
  private OnModelVisibilityChangedListener<CreditCardItemEpoxyModel_, Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // The model is added first and then registered for Epoxy's debug checks, which later compare
    // its state with the state it had at this point.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final Holder object, final int position) {
    // Runs before the view is bound and fails if the model's state no longer matches what was
    // recorded at addTo; the position is passed in for the error report.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final Holder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // The bound listener receives this model, the filled holder and the adapter position.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // Checked after the listener as well, so neither the bind code nor the listener may change the
    // model.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public CreditCardItemEpoxyModel_ onBind(
      OnModelBoundListener<CreditCardItemEpoxyModel_, Holder> listener) {
    // onMutation guards against changing a model that is already added to a controller; the same
    // guard comes first in every setter below.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(Holder object) {
    // The superclass unbind runs before the listener, so the listener sees the holder after the
    // model's own unbind work.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public CreditCardItemEpoxyModel_ onUnbind(
      OnModelUnboundListener<CreditCardItemEpoxyModel_, Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final Holder object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      // Here the listener is notified before the superclass handler, which is the reverse of the
      // order in unbind.
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public CreditCardItemEpoxyModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<CreditCardItemEpoxyModel_, Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final Holder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public CreditCardItemEpoxyModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<CreditCardItemEpoxyModel_, Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public CreditCardItemEpoxyModel_ viewObject(CreditCardWidgetVO viewObject) {
    onMutation();
    // viewObject is the only field compared by value in equals and hashCode, so a new card object
    // with equal data does not count as a change.
    this.viewObject = viewObject;
    return this;
  }

  public CreditCardWidgetVO viewObject() {
    return viewObject;
  }

  @Override
  public CreditCardItemEpoxyModel_ saveCardCallback(
      Function6<? super String, ? super String, ? super String, ? super Integer, ? super Integer, ? super Boolean, Unit> saveCardCallback) {
    // The save callback takes three strings, two integers and a boolean, and only its presence
    // affects equality.
    onMutation();
    this.saveCardCallback = saveCardCallback;
    return this;
  }

  public Function6<? super String, ? super String, ? super String, ? super Integer, ? super Integer, ? super Boolean, Unit> saveCardCallback() {
    return saveCardCallback;
  }

  @Override
  public CreditCardItemEpoxyModel_ editCardCallback(
      Function1<? super String, Unit> editCardCallback) {
    onMutation();
    this.editCardCallback = editCardCallback;
    return this;
  }

  public Function1<? super String, Unit> editCardCallback() {
    return editCardCallback;
  }

  @Override
  public CreditCardItemEpoxyModel_ chooseCardCallback(
      Function1<? super String, Unit> chooseCardCallback) {
    onMutation();
    this.chooseCardCallback = chooseCardCallback;
    return this;
  }

  public Function1<? super String, Unit> chooseCardCallback() {
    return chooseCardCallback;
  }

  @Override
  public CreditCardItemEpoxyModel_ deleteCardCallback(
      Function1<? super String, Unit> deleteCardCallback) {
    onMutation();
    this.deleteCardCallback = deleteCardCallback;
    return this;
  }

  public Function1<? super String, Unit> deleteCardCallback() {
    return deleteCardCallback;
  }

  @Override
  public CreditCardItemEpoxyModel_ cancelEditCallback(
      Function1<? super String, Unit> cancelEditCallback) {
    onMutation();
    this.cancelEditCallback = cancelEditCallback;
    return this;
  }

  public Function1<? super String, Unit> cancelEditCallback() {
    return cancelEditCallback;
  }

  @Override
  public CreditCardItemEpoxyModel_ id(long id) {
    // Each id overload only forwards to the superclass and narrows the return type, so chained
    // calls keep this model's setters.
    super.id(id);
    return this;
  }

  @Override
  public CreditCardItemEpoxyModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public CreditCardItemEpoxyModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public CreditCardItemEpoxyModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public CreditCardItemEpoxyModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public CreditCardItemEpoxyModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public CreditCardItemEpoxyModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public CreditCardItemEpoxyModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public CreditCardItemEpoxyModel_ show() {
    // show, show(boolean) and hide forward to the superclass and return this for chaining.
    super.show();
    return this;
  }

  @Override
  public CreditCardItemEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public CreditCardItemEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected Holder createNewHolder(ViewParent parent) {
    // A fresh Holder is created for each new view holder.
    return new Holder();
  }

  @Override
  public CreditCardItemEpoxyModel_ reset() {
    // Clears every listener, callback and the view object so the model can be reused as if new;
    // super.reset runs last to clear the base state.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.viewObject = null;
    this.saveCardCallback = null;
    this.editCardCallback = null;
    this.chooseCardCallback = null;
    this.deleteCardCallback = null;
    this.cancelEditCallback = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof CreditCardItemEpoxyModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    CreditCardItemEpoxyModel_ that = (CreditCardItemEpoxyModel_) o;
    // Listeners and callbacks are compared only by whether each side has one, so models rebuilt
    // with new lambda instances stay equal and are not rebound for that reason alone.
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
    // viewObject uses its own equals, and two nulls count as equal.
    if (viewObject != null ? !viewObject.equals(that.viewObject) : that.viewObject != null) {
      return false;
    }
    if ((saveCardCallback == null) != (that.saveCardCallback == null)) {
      return false;
    }
    if ((editCardCallback == null) != (that.editCardCallback == null)) {
      return false;
    }
    if ((chooseCardCallback == null) != (that.chooseCardCallback == null)) {
      return false;
    }
    if ((deleteCardCallback == null) != (that.deleteCardCallback == null)) {
      return false;
    }
    if ((cancelEditCallback == null) != (that.cancelEditCallback == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Uses the same rule as equals: each listener and callback adds 1 or 0, and viewObject adds
    // its own hash. For example, if the superclass hash is h and only the bound listener is set,
    // the first step gives 31*h+1.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (viewObject != null ? viewObject.hashCode() : 0);
    result = 31 * result + (saveCardCallback != null ? 1 : 0);
    result = 31 * result + (editCardCallback != null ? 1 : 0);
    result = 31 * result + (chooseCardCallback != null ? 1 : 0);
    result = 31 * result + (deleteCardCallback != null ? 1 : 0);
    result = 31 * result + (cancelEditCallback != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only viewObject is printed, and the superclass string is appended after the closing brace.
    return "CreditCardItemEpoxyModel_{"
        + "viewObject=" + viewObject
        + "}"
        + super.toString();
  }
}
