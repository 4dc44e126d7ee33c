/*
 * Builds and binds the Epoxy list model for the card-wallet add action, holding a view object and
 * three Kotlin callbacks that the parent class reads when binding. Callers set fields through
 * chained setters, and each setter calls onMutation() first so Epoxy can flag changes made after
 * the model has been added to a controller. addTo records the model with debug validation, and
 * handlePreBind and handlePostBind check that the state has not changed since then. Four optional
 * lifecycle listeners are stored here and run around the parent's own bind, unbind and visibility
 * handling. equals and hashCode decide when Epoxy's diffing sees the model as changed.
 */
package com.meldalor.paymentsettings.impl.fon.ui.holder.cardwallet;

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
import kotlin.jvm.functions.Function1;

/**
 * Implements the builder interface so a controller can configure the model in one chain; every
 * setter and id overload returns this same instance.
 */
public class CardWalletAddActionEpoxyModel_ extends CardWalletAddActionEpoxyModel implements GeneratedModel<CardWalletAddActionEpoxyModel.Holder>, CardWalletAddActionEpoxyModelBuilder {
  /**
   * The four listener fields start null, are set only by their matching setters and are cleared by
   * reset; a null listener is simply skipped.
   */
  private OnModelBoundListener<CardWalletAddActionEpoxyModel_, Holder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<CardWalletAddActionEpoxyModel_, Holder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<CardWalletAddActionEpoxyModel_, Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<CardWalletAddActionEpoxyModel_, Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after super.addTo, recording the state that validateStateHasNotChangedSinceAdded later
    // compares against in handlePreBind and handlePostBind.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final Holder object, final int position) {
    // Fails with this message if the model's state differs from what addTo recorded, which means a
    // setter ran after the model was added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final Holder object, int position) {
    // The bound listener runs before the second check, so a listener that changes the model is
    // caught by that check.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public CardWalletAddActionEpoxyModel_ onBind(
      OnModelBoundListener<CardWalletAddActionEpoxyModel_, Holder> listener) {
    // onMutation is called before the assignment so Epoxy can report a change to an already added
    // model before it takes effect; every setter below follows the same order.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(Holder object) {
    // The parent's unbind runs first, and only then does the unbound listener get the same holder.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public CardWalletAddActionEpoxyModel_ onUnbind(
      OnModelUnboundListener<CardWalletAddActionEpoxyModel_, Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final Holder object) {
    // Unlike unbind, the visibility listeners run before the parent's own handling.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public CardWalletAddActionEpoxyModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<CardWalletAddActionEpoxyModel_, Holder> listener) {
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
  public CardWalletAddActionEpoxyModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<CardWalletAddActionEpoxyModel_, Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public CardWalletAddActionEpoxyModel_ viewObject(CardWalletAddActionVO viewObject) {
    onMutation();
    // viewObject is the only field of this class compared by value in equals and hashCode, so a
    // new, unequal view object is what makes the model count as changed.
    this.viewObject = viewObject;
    return this;
  }

  public CardWalletAddActionVO viewObject() {
    return viewObject;
  }

  @Override
  public CardWalletAddActionEpoxyModel_ onAddActionClickListener(
      Function0<Unit> onAddActionClickListener) {
    onMutation();
    // Callbacks count only by presence, so swapping one non-null lambda for another leaves the
    // model equal to its earlier version, and a diff will not see the change.
    this.onAddActionClickListener = onAddActionClickListener;
    return this;
  }

  public Function0<Unit> onAddActionClickListener() {
    return onAddActionClickListener;
  }

  @Override
  public CardWalletAddActionEpoxyModel_ onLinkClickListener(
      Function1<? super String, Unit> onLinkClickListener) {
    onMutation();
    this.onLinkClickListener = onLinkClickListener;
    return this;
  }

  public Function1<? super String, Unit> onLinkClickListener() {
    return onLinkClickListener;
  }

  @Override
  public CardWalletAddActionEpoxyModel_ onCancelEditing(Function0<Unit> onCancelEditing) {
    onMutation();
    this.onCancelEditing = onCancelEditing;
    return this;
  }

  public Function0<Unit> onCancelEditing() {
    return onCancelEditing;
  }

  @Override
  public CardWalletAddActionEpoxyModel_ id(long id) {
    // Each id overload delegates to the parent and only narrows the return type, so chaining keeps
    // this class's setters in reach.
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
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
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
  protected Holder createNewHolder(ViewParent parent) {
    // The parent argument is not used; each call returns a fresh Holder.
    return new Holder();
  }

  @Override
  public CardWalletAddActionEpoxyModel_ reset() {
    // Every listener and field is nulled before super.reset, so a reset model keeps no callback or
    // view object from earlier use.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.viewObject = null;
    this.onAddActionClickListener = null;
    this.onLinkClickListener = null;
    this.onCancelEditing = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof CardWalletAddActionEpoxyModel_)) return false;
    // The parent's equals runs first, and any difference there ends the check.
    if (!super.equals(o)) return false;
    CardWalletAddActionEpoxyModel_ that = (CardWalletAddActionEpoxyModel_) o;
    // Listeners compare only by null or non-null: two models holding different non-null listeners
    // are equal here.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) return false;
    // Null-safe: two null view objects match, while a null and a non-null one do not.
    if (viewObject != null ? !viewObject.equals(that.viewObject) : that.viewObject != null) return false;
    if ((onAddActionClickListener == null) != (that.onAddActionClickListener == null)) return false;
    if ((onLinkClickListener == null) != (that.onLinkClickListener == null)) return false;
    if ((onCancelEditing == null) != (that.onCancelEditing == null)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each step multiplies by 31 and adds the field's part, which is 1 or 0 for a listener. With
    // parent hash 1 and only the bound listener set, this step gives 31*1+1 = 32, and each later
    // step with a null field just multiplies by 31.
    result = (31 * result) + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = (31 * result) + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = (31 * result) + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = (31 * result) + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = (31 * result) + (viewObject != null ? viewObject.hashCode() : 0);
    result = (31 * result) + (onAddActionClickListener != null ? 1 : 0);
    result = (31 * result) + (onLinkClickListener != null ? 1 : 0);
    result = (31 * result) + (onCancelEditing != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only viewObject is printed; the listeners and callbacks are left out, and the parent's text
    // follows the closing brace.
    return "CardWalletAddActionEpoxyModel_{" +
        "viewObject=" + viewObject +
        "}" + super.toString();
  }
}
