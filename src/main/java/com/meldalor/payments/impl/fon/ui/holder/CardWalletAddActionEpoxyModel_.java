/*
 * Extends the card-wallet add-action model with fluent setters and optional hooks for bind, unbind
 * and visibility events, all returning this model for chaining. Each setter calls onMutation
 * before writing its field, and the Epoxy controller calls addTo, then handlePreBind and
 * handlePostBind around binding, which check that the state has not changed since the model was
 * added. equals and hashCode compare viewObject by value but compare every listener and the click
 * callback only by whether it is set. reset returns all of these fields to null before the parent
 * resets its own state.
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
import kotlin.jvm.functions.Function0;

public class CardWalletAddActionEpoxyModel_ extends CardWalletAddActionEpoxyModel
    implements GeneratedModel<CardWalletAddActionEpoxyModel.Holder>, CardWalletAddActionEpoxyModelBuilder {
  /**
   * Hook run after each bind. Like the three fields below it, null means no hook; it is written
   * only by its setter and cleared by reset.
   */
  private OnModelBoundListener<CardWalletAddActionEpoxyModel_, CardWalletAddActionEpoxyModel.Holder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<CardWalletAddActionEpoxyModel_, CardWalletAddActionEpoxyModel.Holder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<CardWalletAddActionEpoxyModel_, CardWalletAddActionEpoxyModel.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<CardWalletAddActionEpoxyModel_, CardWalletAddActionEpoxyModel.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    // super.addTo runs first so the model is already added when addWithDebugValidation runs its
    // check.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final CardWalletAddActionEpoxyModel.Holder object, final int position) {
    // Runs before binding and fails with this message if the model's state differs from when it
    // was added, so every setter must be called before the model is added to the controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final CardWalletAddActionEpoxyModel.Holder object, int position) {
    // The bound hook is called before the check that follows it, so a change the hook makes to
    // this model is also caught by that check.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public CardWalletAddActionEpoxyModel_ onBind(
      OnModelBoundListener<CardWalletAddActionEpoxyModel_, CardWalletAddActionEpoxyModel.Holder> listener) {
    // onMutation runs before the field is written, so the setter is checked while the model still
    // holds its old value; the other setters follow the same order.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(CardWalletAddActionEpoxyModel.Holder object) {
    // The parent's unbind runs first, so the unbound hook receives the holder only after that work
    // is done.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public CardWalletAddActionEpoxyModel_ onUnbind(
      OnModelUnboundListener<CardWalletAddActionEpoxyModel_, CardWalletAddActionEpoxyModel.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final CardWalletAddActionEpoxyModel.Holder object) {
    // Unlike unbind, the hook runs before the parent's handling of the new state.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public CardWalletAddActionEpoxyModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<CardWalletAddActionEpoxyModel_, CardWalletAddActionEpoxyModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final CardWalletAddActionEpoxyModel.Holder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public CardWalletAddActionEpoxyModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<CardWalletAddActionEpoxyModel_, CardWalletAddActionEpoxyModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }


  @Override
  public CardWalletAddActionEpoxyModel_ viewObject(CardWalletAddActionVO viewObject) {
    onMutation();
    this.viewObject = viewObject;
    return this;
  }

  /**
   * Plain getter with no onMutation call, since it changes nothing.
   */
  public CardWalletAddActionVO viewObject() {
    return viewObject;
  }

  @Override
  public CardWalletAddActionEpoxyModel_ onAddActionClickListener(
      Function0<Unit> onAddActionClickListener) {
    // The click callback is stored as given; equality later looks only at whether it is null.
    onMutation();
    this.onAddActionClickListener = onAddActionClickListener;
    return this;
  }

  public Function0<Unit> onAddActionClickListener() {
    return onAddActionClickListener;
  }

  @Override
  public CardWalletAddActionEpoxyModel_ id(long id) {
    // Each id overload only forwards to the parent and returns this model typed as the subclass,
    // so chained calls keep access to the setters above.
    super.id(id);
    return this;
  }

  @Override
  public CardWalletAddActionEpoxyModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public CardWalletAddActionEpoxyModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public CardWalletAddActionEpoxyModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public CardWalletAddActionEpoxyModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public CardWalletAddActionEpoxyModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public CardWalletAddActionEpoxyModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public CardWalletAddActionEpoxyModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public CardWalletAddActionEpoxyModel_ show() {
    super.show();
    return this;
  }

  @Override
  public CardWalletAddActionEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public CardWalletAddActionEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected CardWalletAddActionEpoxyModel.Holder createNewHolder(ViewParent parent) {
    // The holder is built with no arguments; the parent view is not used here.
    return new CardWalletAddActionEpoxyModel.Holder();
  }

  @Override
  public CardWalletAddActionEpoxyModel_ reset() {
    // Hooks and fields are cleared before super.reset, leaving the model with no click callback
    // and no viewObject.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    viewObject = null;
    onAddActionClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof CardWalletAddActionEpoxyModel_)) return false;
    // The parent's equality is checked before any field here, so models that differ there are
    // never equal.
    if (!super.equals(o)) return false;
    CardWalletAddActionEpoxyModel_ that = (CardWalletAddActionEpoxyModel_) o;
    // Listeners compare by presence only: two models with different non-null lambdas for the same
    // hook count as equal, while one with a hook and one without do not.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) return false;
    // viewObject is compared with its own equals; two null values count as equal, and a null on
    // only one side does not.
    if (viewObject != null ? !viewObject.equals(that.viewObject) : that.viewObject != null) return false;
    if ((onAddActionClickListener == null) != (that.onAddActionClickListener == null)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals so equal models share a hash: each listener adds 1 if set, else 0, after
    // multiplying by 31. Starting from a parent hash of 0 with only the bound hook set, this step
    // gives 31 * 0 + 1 = 1.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (viewObject != null ? viewObject.hashCode() : 0);
    // The click callback adds 1 or 0 on the same rule, matching its presence-only comparison in
    // equals.
    result = 31 * result + (onAddActionClickListener == null ? 0 : 1);
    return result;
  }

  @Override
  public String toString() {
    // Only viewObject is printed before the parent's string; listeners and the click callback are
    // left out.
    return "CardWalletAddActionEpoxyModel_{" +
        "viewObject=" + viewObject +
        "}" + super.toString();
  }
}
