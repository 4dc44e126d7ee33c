/*
 * Extends WithdrawalFacilityEpoxyModel with chainable setters for its view object and two
 * callbacks, and with optional bound, unbound and visibility listeners that Epoxy calls as it
 * binds, unbinds and tracks a Holder. Every setter calls onMutation before it writes a field. The
 * bind hooks check that nothing changed after the model was added to a controller, so set every
 * field before addTo. equals and hashCode compare viewObject by value but the listeners and
 * lambdas only by whether they are set, and Epoxy's diffing uses these to decide when the row
 * needs rebinding.
 */
package com.meldalor.payments.ui.holder;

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

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class WithdrawalFacilityEpoxyModel_ extends WithdrawalFacilityEpoxyModel
    implements GeneratedModel<WithdrawalFacilityEpoxyModel.Holder>, WithdrawalFacilityEpoxyModelBuilder {
  /**
   * Optional and null until onBind is called; handlePostBind invokes it after each bind.
   */
  private OnModelBoundListener<WithdrawalFacilityEpoxyModel_, WithdrawalFacilityEpoxyModel.Holder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<WithdrawalFacilityEpoxyModel_, WithdrawalFacilityEpoxyModel.Holder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<WithdrawalFacilityEpoxyModel_, WithdrawalFacilityEpoxyModel.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<WithdrawalFacilityEpoxyModel_, WithdrawalFacilityEpoxyModel.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    // The base addTo runs first, then debug validation records this model's state, which the
    // checks in handlePreBind and handlePostBind compare against.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final WithdrawalFacilityEpoxyModel.Holder object, final int position) {
    // Fails if a setter ran after addTo, since the model's state no longer matches what was
    // recorded.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final WithdrawalFacilityEpoxyModel.Holder object, int position) {
    // The bound listener runs before the second check, so a listener that calls a setter on this
    // model is caught right here.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public WithdrawalFacilityEpoxyModel_ onBind(
      OnModelBoundListener<WithdrawalFacilityEpoxyModel_, WithdrawalFacilityEpoxyModel.Holder> listener) {
    // onMutation comes before each field write so that Epoxy can refuse changes to a model already
    // added to a controller.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(WithdrawalFacilityEpoxyModel.Holder object) {
    // The base unbind runs before the listener, so the listener sees the holder after the model's
    // own cleanup.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public WithdrawalFacilityEpoxyModel_ onUnbind(
      OnModelUnboundListener<WithdrawalFacilityEpoxyModel_, WithdrawalFacilityEpoxyModel.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      WithdrawalFacilityEpoxyModel.Holder object) {
    // Here the listener is notified before the base class, the reverse of the order in unbind.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public WithdrawalFacilityEpoxyModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<WithdrawalFacilityEpoxyModel_, WithdrawalFacilityEpoxyModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, WithdrawalFacilityEpoxyModel.Holder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public WithdrawalFacilityEpoxyModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<WithdrawalFacilityEpoxyModel_, WithdrawalFacilityEpoxyModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public WithdrawalFacilityEpoxyModel_ viewObject(WithdrawalFacilityVO viewObject) {
    onMutation();
    // viewObject is the only field here that equals and hashCode compare by value, so setting an
    // unequal object marks the model as changed and the row is rebound.
    this.viewObject = viewObject;
    return this;
  }

  /**
   * A plain read with no onMutation, so it can be called after the model has been added.
   */
  public WithdrawalFacilityVO viewObject() {
    return this.viewObject;
  }

  @Override
  public WithdrawalFacilityEpoxyModel_ onClickListener(Function0<Unit> onClickListener) {
    onMutation();
    // equals only checks whether this lambda is null, so replacing one non-null lambda with
    // another does not count as a change.
    this.onClickListener = onClickListener;
    return this;
  }

  public Function0<Unit> onClickListener() {
    return this.onClickListener;
  }

  @Override
  public WithdrawalFacilityEpoxyModel_ onFavouriteToggled(
      Function1<? super Boolean, Unit> onFavouriteToggled) {
    onMutation();
    // The same presence-only rule as onClickListener applies to this callback.
    this.onFavouriteToggled = onFavouriteToggled;
    return this;
  }

  public Function1<? super Boolean, Unit> onFavouriteToggled() {
    return this.onFavouriteToggled;
  }

  @Override
  public WithdrawalFacilityEpoxyModel_ id(long id) {
    // The id overloads only delegate and return this, so they chain with the typed setters; the
    // base class turns the keys into the model id.
    super.id(id);
    return this;
  }

  @Override
  public WithdrawalFacilityEpoxyModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public WithdrawalFacilityEpoxyModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public WithdrawalFacilityEpoxyModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public WithdrawalFacilityEpoxyModel_ id(CharSequence key1, CharSequence... keys2) {
    super.id(key1, keys2);
    return this;
  }

  @Override
  public WithdrawalFacilityEpoxyModel_ id(CharSequence key1, long id2) {
    super.id(key1, id2);
    return this;
  }

  @Override
  public WithdrawalFacilityEpoxyModel_ layout(int layoutRes) {
    // A layout set here takes the place of the value from getDefaultLayout.
    super.layout(layoutRes);
    return this;
  }

  @Override
  public WithdrawalFacilityEpoxyModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public WithdrawalFacilityEpoxyModel_ show() {
    super.show();
    return this;
  }

  @Override
  public WithdrawalFacilityEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public WithdrawalFacilityEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected WithdrawalFacilityEpoxyModel.Holder createNewHolder(ViewParent parent) {
    // The parent is not used; Epoxy later hands the new Holder the inflated view.
    return new WithdrawalFacilityEpoxyModel.Holder();
  }

  @Override
  public WithdrawalFacilityEpoxyModel_ reset() {
    // Clears each listener and field this class adds before super.reset clears the base state,
    // leaving the model as if none of these setters had been called.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.viewObject = null;
    this.onClickListener = null;
    this.onFavouriteToggled = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof WithdrawalFacilityEpoxyModel_)) {
      return false;
    }
    // After the identity and type checks, base-class state such as the id must match before the
    // fields here are compared.
    if (!super.equals(o)) return false;
    WithdrawalFacilityEpoxyModel_ that = (WithdrawalFacilityEpoxyModel_) o;
    // Listeners are compared by presence only, so two models with different non-null bound
    // listeners still count as equal.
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
    // A null-safe value comparison in which two null view objects count as equal.
    if (viewObject != null ? !viewObject.equals(that.viewObject) : that.viewObject != null) {
      return false;
    }
    if ((onClickListener == null) != (that.onClickListener == null)) {
      return false;
    }
    if ((onFavouriteToggled == null) != (that.onFavouriteToggled == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals field by field: presence-only fields add 1 or 0 and viewObject adds its own
    // hash, so equal models get equal hashes. For example, with only onClickListener set and
    // viewObject null, the result is super.hashCode() times 31 to the seventh power, plus 31, with
    // int overflow wrapping silently.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (viewObject != null ? viewObject.hashCode() : 0);
    result = 31 * result + (onClickListener != null ? 1 : 0);
    result = 31 * result + (onFavouriteToggled != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only viewObject is printed, and the base class's string follows after the closing brace.
    return "WithdrawalFacilityEpoxyModel_{"
        + "viewObject=" + viewObject
        + "}"
        + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // Used when layout() was never called on this model.
    return R.layout.vh_withdrawal_facility;
  }
}
