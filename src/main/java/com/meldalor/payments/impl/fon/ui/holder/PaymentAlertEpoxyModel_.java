/*
 * Extends PaymentAlertEpoxyModel with chainable setters and getters for the alert's view object,
 * its two flags and its button callback, plus optional bound, unbound and visibility listeners
 * that are stored in fields and called from Epoxy's bind, unbind and visibility hooks. Each data
 * and listener setter calls onMutation first, so Epoxy's debug validation can reject a change made
 * after the model was added to a controller. addTo registers the model with that validation, and
 * the pre-bind and post-bind hooks check that its state still matches what was added. equals and
 * hashCode cover the alert data but only whether each listener is set, and that decides when Epoxy
 * sees the model as changed and rebinds it.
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
import com.meldalor.core.uikit.widgets.alert.AlertVO;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Each bind, unbind and visibility call receives a PaymentAlertEpoxyModel.Holder, which
 * createNewHolder makes fresh for every new view.
 */
public class PaymentAlertEpoxyModel_ extends PaymentAlertEpoxyModel implements GeneratedModel<PaymentAlertEpoxyModel.Holder>, PaymentAlertEpoxyModelBuilder {
  /**
   * The four listener fields stay null until their setters run, and reset sets them back to null;
   * a null listener is simply skipped by its hook.
   */
  private OnModelBoundListener<PaymentAlertEpoxyModel_, PaymentAlertEpoxyModel.Holder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<PaymentAlertEpoxyModel_, PaymentAlertEpoxyModel.Holder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<PaymentAlertEpoxyModel_, PaymentAlertEpoxyModel.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<PaymentAlertEpoxyModel_, PaymentAlertEpoxyModel.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after the parent's addTo so the model is registered for Epoxy's debug check, which
    // later compares its hash against the one recorded here.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final PaymentAlertEpoxyModel.Holder object, final int position) {
    // Runs before binding; under debug validation it fails with this message if hashCode differs
    // from the value recorded when the model was added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final PaymentAlertEpoxyModel.Holder object, int position) {
    // The bound listener runs before the second check, so a listener that changes the model's data
    // fails with the "during the bind call" message.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public PaymentAlertEpoxyModel_ onBind(
      OnModelBoundListener<PaymentAlertEpoxyModel_, PaymentAlertEpoxyModel.Holder> onModelBoundListener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
    return this;
  }

  @Override
  public void unbind(PaymentAlertEpoxyModel.Holder object) {
    // The parent unbinds the holder first and the listener is told afterwards, the reverse of the
    // visibility hooks below.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public PaymentAlertEpoxyModel_ onUnbind(
      OnModelUnboundListener<PaymentAlertEpoxyModel_, PaymentAlertEpoxyModel.Holder> onModelUnboundListener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final PaymentAlertEpoxyModel.Holder object) {
    // The listener is notified before the parent's own handling of the new visibility state.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public PaymentAlertEpoxyModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<PaymentAlertEpoxyModel_, PaymentAlertEpoxyModel.Holder> onModelVisibilityStateChangedListener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final PaymentAlertEpoxyModel.Holder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public PaymentAlertEpoxyModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<PaymentAlertEpoxyModel_, PaymentAlertEpoxyModel.Holder> onModelVisibilityChangedListener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener;
    return this;
  }

  @Override
  public PaymentAlertEpoxyModel_ viewObject(AlertVO viewObject) {
    onMutation();
    // The view object is written straight to the inherited field, while the flags and click
    // callback below go through the parent's setters.
    this.viewObject = viewObject;
    return this;
  }

  /**
   * The no-argument overloads are plain getters and do not call onMutation, so they can be read at
   * any time.
   */
  public AlertVO viewObject() {
    return viewObject;
  }

  @Override
  public PaymentAlertEpoxyModel_ firstAlertFlag(boolean firstAlertFlag) {
    onMutation();
    super.setFirstAlertFlag(firstAlertFlag);
    return this;
  }

  public boolean firstAlertFlag() {
    return super.getFirstAlertFlag();
  }

  @Override
  public PaymentAlertEpoxyModel_ creditCardAlertFlag(boolean creditCardAlertFlag) {
    onMutation();
    super.setCreditCardAlertFlag(creditCardAlertFlag);
    return this;
  }

  public boolean creditCardAlertFlag() {
    return super.getCreditCardAlertFlag();
  }

  @Override
  public PaymentAlertEpoxyModel_ onButtonClickListener(
      Function0<Unit> onButtonClickListener) {
    onMutation();
    super.setOnButtonClickListener(onButtonClickListener);
    return this;
  }

  public Function0<Unit> onButtonClickListener() {
    return super.getOnButtonClickListener();
  }

  /**
   * The id, layout, span and show overloads only delegate to the parent and return this, so a
   * chain keeps this concrete type.
   */
  @Override
  public PaymentAlertEpoxyModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public PaymentAlertEpoxyModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public PaymentAlertEpoxyModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public PaymentAlertEpoxyModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public PaymentAlertEpoxyModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public PaymentAlertEpoxyModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public PaymentAlertEpoxyModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public PaymentAlertEpoxyModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public PaymentAlertEpoxyModel_ show() {
    super.show();
    return this;
  }

  @Override
  public PaymentAlertEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public PaymentAlertEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected PaymentAlertEpoxyModel.Holder createNewHolder(ViewParent parent) {
    // The parent view is not used; the holder's views are filled in later by Epoxy when it binds.
    return new PaymentAlertEpoxyModel.Holder();
  }

  @Override
  public PaymentAlertEpoxyModel_ reset() {
    // Returns every field to its default (null listeners and view object, false flags, no click
    // callback) before the parent resets its own state, so a reused model carries nothing over.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.viewObject = null;
    super.setFirstAlertFlag(false);
    super.setCreditCardAlertFlag(false);
    super.setOnButtonClickListener(null);
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof PaymentAlertEpoxyModel_)) return false;
    if (!super.equals(o)) return false;
    PaymentAlertEpoxyModel_ that = (PaymentAlertEpoxyModel_) o;
    // Listeners count only by whether they are set, so replacing one listener with another does
    // not make two models unequal and does not by itself cause a rebind.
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
    if (viewObject != null ? !viewObject.equals(that.viewObject) : that.viewObject != null) {
      return false;
    }
    if (getFirstAlertFlag() != that.getFirstAlertFlag()) {
      return false;
    }
    if (getCreditCardAlertFlag() != that.getCreditCardAlertFlag()) {
      return false;
    }
    // The click callback is compared with equals, so a new function object that does not override
    // equals makes otherwise identical models differ.
    if (getOnButtonClickListener() != null ? !getOnButtonClickListener().equals(that.getOnButtonClickListener()) : that.getOnButtonClickListener() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each step is result = 31 * result + term; with super.hashCode() = h and only the bound
    // listener set, this gives 31h + 1, and the seven zero terms after it leave 31^8·h + 31^7,
    // wrapping on int overflow.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (viewObject != null ? viewObject.hashCode() : 0);
    result = 31 * result + (getFirstAlertFlag() ? 1 : 0);
    result = 31 * result + (getCreditCardAlertFlag() ? 1 : 0);
    result = 31 * result + (getOnButtonClickListener() != null ? getOnButtonClickListener().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the view object and the two flags are printed; the listeners and click callback are
    // left out, and the parent's text is appended after the closing brace.
    return "PaymentAlertEpoxyModel_{" +
        "viewObject=" + viewObject +
        ", firstAlertFlag=" + getFirstAlertFlag() +
        ", creditCardAlertFlag=" + getCreditCardAlertFlag() +
        "}" + super.toString();
  }
}
