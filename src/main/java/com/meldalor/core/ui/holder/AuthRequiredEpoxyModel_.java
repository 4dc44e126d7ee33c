/*
 * Extends AuthRequiredEpoxyModel with fluent setters for its view object, auth callback and four
 * lifecycle listeners, and hooks those listeners into Epoxy's bind, unbind and visibility
 * callbacks. Each setter calls onMutation before it writes, and addTo, handlePreBind and
 * handlePostBind let Epoxy's debug validation check that the model has not changed since it was
 * added. All state must therefore be set before the model is added to a controller. equals and
 * hashCode feed both that check and Epoxy's diffing: the view object counts by value, while the
 * callback and the listeners count only by whether they are set.
 */
package com.meldalor.core.ui.holder;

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

public class AuthRequiredEpoxyModel_ extends AuthRequiredEpoxyModel implements GeneratedModel<AuthRequiredEpoxyModel.Holder>, AuthRequiredEpoxyModelBuilder {
  /**
   * Optional listeners, each null until its setter runs; the matching callback below skips a null
   * listener.
   */
  private OnModelBoundListener<AuthRequiredEpoxyModel_, AuthRequiredEpoxyModel.Holder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<AuthRequiredEpoxyModel_, AuthRequiredEpoxyModel.Holder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<AuthRequiredEpoxyModel_, AuthRequiredEpoxyModel.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<AuthRequiredEpoxyModel_, AuthRequiredEpoxyModel.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final AuthRequiredEpoxyModel.Holder object, final int position) {
    // Runs before the view is bound and, under debug validation, fails if any setter ran after
    // addTo.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final AuthRequiredEpoxyModel.Holder object, final int position) {
    // The listener is told after the base bind, so it sees a bound holder; the check after it then
    // catches a listener that changed the model while binding.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public AuthRequiredEpoxyModel_ onBind(
      OnModelBoundListener<AuthRequiredEpoxyModel_, AuthRequiredEpoxyModel.Holder> listener) {
    // Called before the write so Epoxy can reject a change to a model already added to a
    // controller; every setter below follows the same order.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(AuthRequiredEpoxyModel.Holder object) {
    // The listener is told only after the base class has finished unbinding the holder.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public AuthRequiredEpoxyModel_ onUnbind(
      OnModelUnboundListener<AuthRequiredEpoxyModel_, AuthRequiredEpoxyModel.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, AuthRequiredEpoxyModel.Holder object) {
    // The listener hears the new state before the base implementation reacts to it.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public AuthRequiredEpoxyModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<AuthRequiredEpoxyModel_, AuthRequiredEpoxyModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Same order as the state callback: the listener gets the visible fractions and pixel sizes
   * first, then the base class.
   */
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, AuthRequiredEpoxyModel.Holder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public AuthRequiredEpoxyModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<AuthRequiredEpoxyModel_, AuthRequiredEpoxyModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public AuthRequiredEpoxyModel_ viewObject(AuthRequiredVO viewObject) {
    // Because equals compares the view object by value, a different but equal object leaves the
    // model equal to its previous version.
    onMutation();
    this.viewObject = viewObject;
    return this;
  }

  public AuthRequiredVO viewObject() {
    return viewObject;
  }

  @Override
  public AuthRequiredEpoxyModel_ onAuthCallback(Function0<Unit> callback) {
    onMutation();
    this.onAuthCallback = callback;
    return this;
  }

  public Function0<Unit> onAuthCallback() {
    return onAuthCallback;
  }

  @Override
  public AuthRequiredEpoxyModel_ id(long id) {
    // Each id overload and the layout, span and show/hide setters below delegate to EpoxyModel and
    // only narrow the return type, so chained calls keep this class's setters.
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
  public AuthRequiredEpoxyModel_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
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
  public AuthRequiredEpoxyModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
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
  protected int getDefaultLayout() {
    // Layout used when layout(...) has not been called.
    return com.meldalor.R.layout.vh_auth_required;
  }

  @Override
  protected AuthRequiredEpoxyModel.Holder createNewHolder(ViewParent parent) {
    // Each created view gets a new, empty Holder; the parent argument is not used.
    return new AuthRequiredEpoxyModel.Holder();
  }

  @Override
  public AuthRequiredEpoxyModel_ reset() {
    // Clears every field this class owns, then lets super.reset clear the base state, leaving the
    // model in its unset form.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    viewObject = null;
    onAuthCallback = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof AuthRequiredEpoxyModel_)) return false;
    if (!super.equals(o)) return false;
    AuthRequiredEpoxyModel_ that = (AuthRequiredEpoxyModel_) o;
    // Listeners count only by whether they are set, so two models holding different non-null
    // listeners still compare equal, and swapping one listener for another alone is not seen as a
    // change.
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
    // The view object is the only field compared by value; two null view objects match.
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
    // Mirrors equals so equal models hash alike: a set listener adds 1, an unset one 0. Example:
    // with only onBind set and no view object, this step gives 31*base+1, and each later step
    // multiplies by 31 and adds 0.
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
    // Only the view object is printed; the listeners and the callback are left out, and the base
    // model's string is appended.
    return "AuthRequiredEpoxyModel_{" +
        "viewObject=" + viewObject +
        "}" + super.toString();
  }
}
