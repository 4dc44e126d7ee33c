/*
 * Epoxy model for an auth-required row, carrying a view object, an auth callback and optional
 * bind, unbind and visibility listeners. Every setter calls onMutation before writing and returns
 * this, so calls can chain. Bind runs handlePreBind, then the base binding, then handlePostBind;
 * both hooks check that the state has not changed since the model was added. equals and hashCode
 * compare viewObject by value, but compare the listeners and the callback only by whether they are
 * set. Replacing one lambda with another therefore does not make two models differ.
 */
package com.meldalor.core.impl.fon.ui.holder;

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
import kotlin.jvm.functions.Function0;

/**
 * Generated file. Do not modify! */
public class AuthRequiredEpoxyModel_ extends AuthRequiredEpoxyModel implements GeneratedModel<AuthRequiredEpoxyModel.Holder>, AuthRequiredEpoxyModelBuilder {
  /**
   * Optional listeners, null until set through the builder methods. Each one is called only when
   * non-null and is cleared by reset.
   */
  private OnModelBoundListener<AuthRequiredEpoxyModel_, Holder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<AuthRequiredEpoxyModel_, Holder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<AuthRequiredEpoxyModel_, Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<AuthRequiredEpoxyModel_, Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public AuthRequiredEpoxyModel_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after the base registration. This debug step pairs with the
    // validateStateHasNotChangedSinceAdded checks in the bind hooks.
    addWithDebugValidation(controller);
  }


  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final Holder object, final int position) {
    // Reports the message with the position if the model's state differs from what it was when it
    // was added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final Holder object, int position) {
    // The listener runs before the check, so a listener that mutates the model is caught by the
    // validation that follows it.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public AuthRequiredEpoxyModel_ onBind(
      OnModelBoundListener<AuthRequiredEpoxyModel_, Holder> listener) {
    // onMutation runs before the write, so the base class gets a chance to reject a change to a
    // model already added.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(Holder object) {
    // Base unbind runs first, and the listener is notified afterwards with the same holder.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public AuthRequiredEpoxyModel_ onUnbind(
      OnModelUnboundListener<AuthRequiredEpoxyModel_, Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final Holder object) {
    // Here the listener is called before the base class, the reverse of the unbind order.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public AuthRequiredEpoxyModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<AuthRequiredEpoxyModel_, Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, final Holder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public AuthRequiredEpoxyModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<AuthRequiredEpoxyModel_, Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public AuthRequiredEpoxyModel_ viewObject(AuthRequiredVO viewObject) {
    onMutation();
    this.viewObject = viewObject;
    return this;
  }

  /**
   * Getters do not call onMutation because they leave the state unchanged.
   */
  public AuthRequiredVO viewObject() {
    return this.viewObject;
  }

  @Override
  public AuthRequiredEpoxyModel_ onAuthCallback(Function0<Unit> onAuthCallback) {
    onMutation();
    this.onAuthCallback = onAuthCallback;
    return this;
  }

  public Function0<Unit> onAuthCallback() {
    return this.onAuthCallback;
  }

  /**
   * These id overloads only delegate to the base class and narrow the return type, so chained
   * calls stay on AuthRequiredEpoxyModel_.
   */
  @Override
  public AuthRequiredEpoxyModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public AuthRequiredEpoxyModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public AuthRequiredEpoxyModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public AuthRequiredEpoxyModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public AuthRequiredEpoxyModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public AuthRequiredEpoxyModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public AuthRequiredEpoxyModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public AuthRequiredEpoxyModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public AuthRequiredEpoxyModel_ show() {
    super.show();
    return this;
  }

  @Override
  public AuthRequiredEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public AuthRequiredEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected Holder createNewHolder(ViewParent parent) {
    // Creates a fresh, empty Holder for each new view; the parent is not used.
    return new Holder();
  }

  @Override
  public AuthRequiredEpoxyModel_ reset() {
    // Clears the listeners and both properties before the base reset. A reused model then carries
    // nothing from its previous use.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.viewObject = null;
    this.onAuthCallback = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof AuthRequiredEpoxyModel_)) return false;
    if (!super.equals(o)) return false;
    AuthRequiredEpoxyModel_ that = (AuthRequiredEpoxyModel_) o;
    // Compares presence only. Two models whose listeners are different non-null lambdas are equal
    // here, while one null and one set are not.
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
    // viewObject is compared with equals. A null value equals only another null.
    if (viewObject != null ? !viewObject.equals(that.viewObject) : that.viewObject != null) {
      return false;
    }
    if ((onAuthCallback == null) != (that.onAuthCallback == null)) {
      return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each presence flag adds 1 or 0 after multiplying by 31. For a base hash h with only the
    // bound listener set, these six steps start from 31h+1 and then multiply by 31 five more
    // times, adding viewObject's hash at the fifth step.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (viewObject != null ? viewObject.hashCode() : 0);
    result = 31 * result + (onAuthCallback != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Shows only viewObject, followed by the base class's text.
    return "AuthRequiredEpoxyModel_{" +
        "viewObject=" + viewObject +
        "}" + super.toString();
  }
}
