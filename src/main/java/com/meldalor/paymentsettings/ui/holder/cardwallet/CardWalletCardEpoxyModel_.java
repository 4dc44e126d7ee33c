/*
 * Implements the card item model by storing its view object and its rename, remove and cancel
 * callbacks through chained setters that return this. It also stores the optional bound, unbound
 * and visibility listeners and calls them from Epoxy's lifecycle hooks. Every setter calls
 * onMutation before it writes. equals and hashCode feed Epoxy's diffing and its check that a model
 * has not changed since it was added. The view object takes part by value, while each listener and
 * callback counts only as present or absent. The item is built from R.layout.vh_card_wallet_card
 * with a fresh Holder unless a layout is set.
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
import kotlin.jvm.functions.Function1;

public class CardWalletCardEpoxyModel_ extends CardWalletCardEpoxyModel implements GeneratedModel<CardWalletCardEpoxyModel.Holder>, CardWalletCardEpoxyModelBuilder {
  /**
   * The four listener fields start as null and are used only when non-null; reset clears them.
   */
  private OnModelBoundListener<CardWalletCardEpoxyModel_, CardWalletCardEpoxyModel.Holder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<CardWalletCardEpoxyModel_, CardWalletCardEpoxyModel.Holder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<CardWalletCardEpoxyModel_, CardWalletCardEpoxyModel.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<CardWalletCardEpoxyModel_, CardWalletCardEpoxyModel.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    // super.addTo runs first, then addWithDebugValidation adds the model and, with validation on,
    // records the state that the later bind checks compare against.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final CardWalletCardEpoxyModel.Holder object,
      final int position) {
    // Throws if hashCode now differs from the value recorded in addTo, which catches setters
    // called after the model was handed to the controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final CardWalletCardEpoxyModel.Holder object, final int position) {
    // The bound listener runs after the base bind, and the check after it catches any listener
    // that changes the model while binding.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public CardWalletCardEpoxyModel_ onBind(
      OnModelBoundListener<CardWalletCardEpoxyModel_, CardWalletCardEpoxyModel.Holder> listener) {
    // onMutation comes before the assignment so that Epoxy can flag a change to a model that has
    // already been added, before any field is overwritten.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(CardWalletCardEpoxyModel.Holder object) {
    // The base unbind runs before the listener is told, so the listener sees a holder that has
    // already been unbound.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public CardWalletCardEpoxyModel_ onUnbind(
      OnModelUnboundListener<CardWalletCardEpoxyModel_, CardWalletCardEpoxyModel.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      CardWalletCardEpoxyModel.Holder object) {
    // The listener is notified before the base class handles the new visibility state.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public CardWalletCardEpoxyModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<CardWalletCardEpoxyModel_, CardWalletCardEpoxyModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, CardWalletCardEpoxyModel.Holder object) {
    // The percentages and pixel sizes are passed through to the listener unchanged, in the same
    // order they arrive.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public CardWalletCardEpoxyModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<CardWalletCardEpoxyModel_, CardWalletCardEpoxyModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public CardWalletCardEpoxyModel_ viewObject(CardVO viewObject) {
    onMutation();
    this.viewObject = viewObject;
    return this;
  }

  /**
   * The getters that take no argument read the stored fields directly and have no side effects.
   */
  public CardVO viewObject() {
    return viewObject;
  }

  @Override
  public CardWalletCardEpoxyModel_ onRenameClickListener(
      Function1<? super String, Unit> onRenameClickListener) {
    onMutation();
    this.onRenameClickListener = onRenameClickListener;
    return this;
  }

  public Function1<? super String, Unit> onRenameClickListener() {
    return onRenameClickListener;
  }

  @Override
  public CardWalletCardEpoxyModel_ onRemoveClickListener(
      Function1<? super String, Unit> onRemoveClickListener) {
    onMutation();
    this.onRemoveClickListener = onRemoveClickListener;
    return this;
  }

  public Function1<? super String, Unit> onRemoveClickListener() {
    return onRemoveClickListener;
  }

  @Override
  public CardWalletCardEpoxyModel_ onCancelEditing(Function0<Unit> onCancelEditing) {
    onMutation();
    this.onCancelEditing = onCancelEditing;
    return this;
  }

  public Function0<Unit> onCancelEditing() {
    return onCancelEditing;
  }

  /**
   * The id, layout, span and visibility overrides only delegate to the base class and narrow the
   * return type so chains keep this class's setters.
   */
  @Override
  public CardWalletCardEpoxyModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public CardWalletCardEpoxyModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public CardWalletCardEpoxyModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public CardWalletCardEpoxyModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public CardWalletCardEpoxyModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public CardWalletCardEpoxyModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public CardWalletCardEpoxyModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public CardWalletCardEpoxyModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public CardWalletCardEpoxyModel_ show() {
    super.show();
    return this;
  }

  @Override
  public CardWalletCardEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public CardWalletCardEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected CardWalletCardEpoxyModel.Holder createNewHolder(ViewParent parent) {
    return new CardWalletCardEpoxyModel.Holder();
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.vh_card_wallet_card;
  }

  @Override
  public CardWalletCardEpoxyModel_ reset() {
    // Clears every field this class owns before super.reset, so a reused instance starts with no
    // view object and no callbacks.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.viewObject = null;
    this.onRenameClickListener = null;
    this.onRemoveClickListener = null;
    this.onCancelEditing = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof CardWalletCardEpoxyModel_)) return false;
    // The base fields are compared first, and then the fields defined here.
    if (!super.equals(o)) return false;
    CardWalletCardEpoxyModel_ that = (CardWalletCardEpoxyModel_) o;
    // Listeners are compared only by whether they are null, so two models that differ only in
    // which lambda they hold are equal and do not trigger a rebind.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) return false;
    // The only field compared by value; two null view objects count as equal.
    if (viewObject != null ? !viewObject.equals(that.viewObject) : that.viewObject != null) return false;
    if ((onRenameClickListener == null) != (that.onRenameClickListener == null)) return false;
    if ((onRemoveClickListener == null) != (that.onRemoveClickListener == null)) return false;
    if ((onCancelEditing == null) != (that.onCancelEditing == null)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // The terms are folded in the same order as in equals. For example, if the base hash is 7, the
    // bound listener is set and everything else is null, the first step gives 31*7+1=218, and each
    // later null term multiplies by 31.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    // Only this term depends on a field's content, so editing the view object after add breaks the
    // bind-time validation.
    result = 31 * result + (viewObject != null ? viewObject.hashCode() : 0);
    result = 31 * result + (onRenameClickListener != null ? 1 : 0);
    result = 31 * result + (onRemoveClickListener != null ? 1 : 0);
    result = 31 * result + (onCancelEditing != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the view object is printed; the listeners and callbacks are left out, and the base
    // description is appended.
    return "CardWalletCardEpoxyModel_{" +
        "viewObject=" + viewObject +
        "}" + super.toString();
  }
}
