/*
 * Binds a card wallet header row in an Epoxy list, adding listener dispatch, change checks and
 * value equality to the header model it extends. Callers chain setters for viewObject,
 * onCancelEditing, ids and listeners, then add the model to a controller. Every setter here calls
 * onMutation before it writes its field. The hash covers viewObject by value and each callback
 * only by whether it is set, and the pre-bind and post-bind checks compare against that hash as it
 * was when the model was added.
 */
package com.meldalor.paymentsettings.ui.holder.cardwallet;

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

public class CardWalletHeaderEpoxyModel_ extends CardWalletHeaderEpoxyModel implements GeneratedModel<CardWalletHeaderEpoxyModel.Holder>, CardWalletHeaderEpoxyModelBuilder {
  /**
   * Optional callbacks, null until set. They are dispatched from the bind, unbind and visibility
   * events, and only their presence feeds equals and hashCode.
   */
  private OnModelBoundListener<CardWalletHeaderEpoxyModel_, Holder> boundListener;

  private OnModelUnboundListener<CardWalletHeaderEpoxyModel_, Holder> unboundListener;

  private OnModelVisibilityStateChangedListener<CardWalletHeaderEpoxyModel_, Holder> visibilityStateChangedListener;

  private OnModelVisibilityChangedListener<CardWalletHeaderEpoxyModel_, Holder> visibilityChangedListener;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // The debug-validation add runs after the parent add, so the bind-time checks have the state
    // at add time to compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final Holder object, final int position) {
    // Fails if the model's hashCode, which includes viewObject, differs from its value when the
    // model was added, for example when viewObject is replaced after addTo.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final Holder object, int position) {
    if (boundListener != null) {
      boundListener.onModelBound(this, object, position);
    }
    // This check runs after the bound listener, so a listener that mutates this model during
    // binding is caught here.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public CardWalletHeaderEpoxyModel_ onBind(
      OnModelBoundListener<CardWalletHeaderEpoxyModel_, Holder> listener) {
    // onMutation comes before the assignment, so a model that has already been added is flagged
    // before its state changes.
    onMutation();
    this.boundListener = listener;
    return this;
  }

  @Override
  public void unbind(Holder object) {
    // The parent unbinds first, so the unbound listener only runs after that unbinding is done.
    super.unbind(object);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }
  }

  @Override
  public CardWalletHeaderEpoxyModel_ onUnbind(
      OnModelUnboundListener<CardWalletHeaderEpoxyModel_, Holder> listener) {
    onMutation();
    this.unboundListener = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, Holder object) {
    // The listener is told before the parent handles the new visibility state. onVisibilityChanged
    // below follows the same order.
    if (visibilityStateChangedListener != null) {
      visibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public CardWalletHeaderEpoxyModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<CardWalletHeaderEpoxyModel_, Holder> listener) {
    onMutation();
    this.visibilityStateChangedListener = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, Holder object) {
    if (visibilityChangedListener != null) {
      visibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public CardWalletHeaderEpoxyModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<CardWalletHeaderEpoxyModel_, Holder> listener) {
    onMutation();
    this.visibilityChangedListener = listener;
    return this;
  }

  @Override
  public CardWalletHeaderEpoxyModel_ viewObject(CardWalletHeaderVO viewObject) {
    onMutation();
    this.viewObject = viewObject;
    return this;
  }

  public CardWalletHeaderVO viewObject() {
    return viewObject;
  }

  @Override
  public CardWalletHeaderEpoxyModel_ onCancelEditing(Function0<Unit> onCancelEditing) {
    onMutation();
    this.onCancelEditing = onCancelEditing;
    return this;
  }

  public Function0<Unit> onCancelEditing() {
    return onCancelEditing;
  }

  @Override
  public CardWalletHeaderEpoxyModel_ id(long id) {
    // Each id overload forwards to the parent and returns this as the generated type, so a chain
    // of calls keeps the builder methods available.
    super.id(id);
    return this;
  }

  @Override
  public CardWalletHeaderEpoxyModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public CardWalletHeaderEpoxyModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public CardWalletHeaderEpoxyModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public CardWalletHeaderEpoxyModel_ id(CharSequence key1, CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  public CardWalletHeaderEpoxyModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public CardWalletHeaderEpoxyModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public CardWalletHeaderEpoxyModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public CardWalletHeaderEpoxyModel_ show() {
    super.show();
    return this;
  }

  @Override
  public CardWalletHeaderEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public CardWalletHeaderEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected CardWalletHeaderEpoxyModel.Holder createNewHolder(ViewParent parent) {
    // Creates a fresh, empty Holder each time a new view holder is needed.
    return new CardWalletHeaderEpoxyModel.Holder();
  }

  @Override
  public CardWalletHeaderEpoxyModel_ reset() {
    // Clears every listener and property set in this class before the parent's reset runs.
    this.boundListener = null;
    this.unboundListener = null;
    this.visibilityStateChangedListener = null;
    this.visibilityChangedListener = null;
    this.viewObject = null;
    this.onCancelEditing = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof CardWalletHeaderEpoxyModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    CardWalletHeaderEpoxyModel_ that = (CardWalletHeaderEpoxyModel_) o;
    // Callbacks compare only by presence. Two models whose onCancelEditing are different lambdas
    // still compare equal, so replacing only the lambda does not count as a change.
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if ((unboundListener == null) != (that.unboundListener == null)) {
      return false;
    }
    if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) {
      return false;
    }
    if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
      return false;
    }
    // viewObject is the only field compared by value, and two null values count as equal.
    if (viewObject != null ? !viewObject.equals(that.viewObject) : that.viewObject != null) {
      return false;
    }
    if ((onCancelEditing == null) != (that.onCancelEditing == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each callback step multiplies by 31 and adds 1 if the callback is set, 0 if not. For
    // example, with a parent hash h and only boundListener set, this step gives 31*h + 1.
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (viewObject != null ? viewObject.hashCode() : 0);
    result = 31 * result + (onCancelEditing != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only viewObject is printed before the parent's text; the callbacks are left out.
    return "CardWalletHeaderEpoxyModel_{"
        + "viewObject=" + viewObject
        + "}"
        + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // This layout is used when layout(int) has not been called.
    return R.layout.vh_card_wallet_header;
  }
}
