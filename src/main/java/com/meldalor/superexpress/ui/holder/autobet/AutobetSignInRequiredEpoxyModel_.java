/*
 * Wraps the sign-in-required autobet row as an Epoxy model with a chainable API. Each setter
 * stores an optional bound, unbound or visibility listener, or the sign-in callback, runs
 * onMutation first and returns this. After the model is added to a controller, its state is
 * checked against the state recorded at add time both before and after binding, so any setter call
 * in between is reported. Lifecycle events from Epoxy are passed on to the stored listeners, and
 * equals and hashCode look only at whether each listener or callback is set, which is what Epoxy's
 * diffing compares.
 */
package com.meldalor.superexpress.ui.holder.autobet;

import android.view.ViewParent;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.R;
import com.meldalor.superexpress.ui.holder.autobet.AutobetSignInRequiredEpoxyModel.Holder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class AutobetSignInRequiredEpoxyModel_ extends AutobetSignInRequiredEpoxyModel implements GeneratedModel<Holder>, AutobetSignInRequiredEpoxyModelBuilder {
  /**
   * Optional hook called after each bind; null means none, and only whether it is set, not which
   * listener it is, counts in equals and hashCode.
   */
  private OnModelBoundListener<AutobetSignInRequiredEpoxyModel_, Holder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<AutobetSignInRequiredEpoxyModel_, Holder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<AutobetSignInRequiredEpoxyModel_, Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<AutobetSignInRequiredEpoxyModel_, Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    // super.addTo runs first so the model is registered before addWithDebugValidation records the
    // state that the later bind checks compare against.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final Holder object,
      final int position) {
    // Epoxy's validation fails here if any setter changed the model after addTo, so all changes
    // must be made before the model is added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);

  }

  @Override
  public void handlePostBind(final Holder object, final int position) {
    // The bound listener runs before the second check, so a listener that changes this model
    // during bind is caught by the check below.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public AutobetSignInRequiredEpoxyModel_ onBind(
      OnModelBoundListener<AutobetSignInRequiredEpoxyModel_, Holder> listener) {
    // onMutation comes before the assignment so Epoxy can report a change to a model that has
    // already been added; every setter below uses the same order.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(Holder object) {
    // The parent class's unbind runs first, so the unbound listener is called only after that work
    // is done.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public AutobetSignInRequiredEpoxyModel_ onUnbind(
      OnModelUnboundListener<AutobetSignInRequiredEpoxyModel_, Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, Holder object) {
    // Unlike unbind, the listener here is called before the parent class handles the same event.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public AutobetSignInRequiredEpoxyModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<AutobetSignInRequiredEpoxyModel_, Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, Holder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public AutobetSignInRequiredEpoxyModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<AutobetSignInRequiredEpoxyModel_, Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public AutobetSignInRequiredEpoxyModel_ onSignInCallback(@Nullable Function0<Unit> onSignInCallback) {
    onMutation();
    // Assigns the inherited field; passing null clears it and makes this model unequal to one that
    // has a callback set.
    this.onSignInCallback = onSignInCallback;
    return this;
  }

  @Nullable
  public Function0<Unit> onSignInCallback() {
    return onSignInCallback;
  }

  @Override
  public AutobetSignInRequiredEpoxyModel_ id(long id) {
    // Each id overload hands the work to EpoxyModel and only narrows the return type so that
    // chains keep this class.
    super.id(id);
    return this;
  }

  @Override
  public AutobetSignInRequiredEpoxyModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public AutobetSignInRequiredEpoxyModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public AutobetSignInRequiredEpoxyModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public AutobetSignInRequiredEpoxyModel_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public AutobetSignInRequiredEpoxyModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public AutobetSignInRequiredEpoxyModel_ layout(@LayoutRes int layoutRes) {
    // Replaces the layout from getDefaultLayout for this model only.
    super.layout(layoutRes);
    return this;
  }

  @Override
  public AutobetSignInRequiredEpoxyModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public AutobetSignInRequiredEpoxyModel_ show() {
    super.show();
    return this;
  }

  @Override
  public AutobetSignInRequiredEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public AutobetSignInRequiredEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected Holder createNewHolder(ViewParent parent) {
    // The parent view is ignored; every call returns a new Holder for Epoxy to bind to the
    // inflated view.
    return new Holder();
  }

  @Override
  protected int getDefaultLayout() {
    // Row layout used when layout() was never called.
    return R.layout.vh_autobet_sign_in_required;
  }

  @Override
  public AutobetSignInRequiredEpoxyModel_ reset() {
    // Clears every listener and the callback before super.reset, so a reused model keeps no
    // handlers from its previous use.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    onSignInCallback = null;
    super.reset();
    return this;
  }

  /**
   * Models are equal when the base fields match and each listener and the callback are either both
   * set or both null; swapping one non-null callback for another leaves them equal, so Epoxy's
   * diff does not rebind the row for that change alone.
   */
  @SuppressWarnings("EqualsWhichDoesntCheckParameterClass")
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof AutobetSignInRequiredEpoxyModel_)) return false;
    if (!super.equals(o)) return false;
    AutobetSignInRequiredEpoxyModel_ that = (AutobetSignInRequiredEpoxyModel_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) return false;
    if ((onSignInCallback == null) != (that.onSignInCallback == null)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each set-or-null flag is folded in as 31*result plus 1 or 0, matching equals; for example, a
    // base hash of 2 with the bound listener set gives 31*2+1 = 63 after this step.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onSignInCallback == null ? 0 : 1);
    return result;
  }

  @Override
  public String toString() {
    // The class adds no fields of its own to print, so the output is the class name with empty
    // braces, followed by the base model's description.
    return "AutobetSignInRequiredEpoxyModel_{"
        + "}"
        + super.toString();
  }
}
