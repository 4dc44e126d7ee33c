/*
 * Extends the card wallet card model with chainable setters for a CardVO view object, rename and
 * remove callbacks, a cancel-editing callback and four lifecycle listeners. Each setter calls
 * onMutation before it writes, so a change made after the model was added to a controller is
 * caught. Epoxy calls handlePreBind before binding and handlePostBind after it, and both check
 * that the model's state still matches what was recorded when it was added. Unbind and visibility
 * events pass through the stored listeners and the superclass handlers. equals and hashCode
 * compare viewObject by value but compare the callbacks only by whether they are set, and reset
 * clears every field before delegating.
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

public class CardWalletCardEpoxyModel_ extends CardWalletCardEpoxyModel
    implements GeneratedModel<CardWalletCardEpoxyModel.Holder>, CardWalletCardEpoxyModelBuilder {
  /**
   * Each listener is optional and null means none is set; equals and hashCode look only at whether
   * it is null, never at which listener it is.
   */
  private OnModelBoundListener<CardWalletCardEpoxyModel_, CardWalletCardEpoxyModel.Holder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<CardWalletCardEpoxyModel_, CardWalletCardEpoxyModel.Holder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<CardWalletCardEpoxyModel_, CardWalletCardEpoxyModel.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<CardWalletCardEpoxyModel_, CardWalletCardEpoxyModel.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // This runs after super.addTo so the controller's debug validation records the model's state
    // as it was added, which the bind-time checks later compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final CardWalletCardEpoxyModel.Holder object, final int position) {
    // Fails when a setter changed the model between being added and being bound, because the
    // controller's diff was already computed from the earlier state.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final CardWalletCardEpoxyModel.Holder object,
      int position) {
    // The listener runs before the validation, so a listener that mutates the model during bind is
    // reported by the check below.
    if (onModelBoundListener_epoxyGeneratedModel != null)  {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public CardWalletCardEpoxyModel_ onBind(
      OnModelBoundListener<CardWalletCardEpoxyModel_, CardWalletCardEpoxyModel.Holder> listener) {
    // onMutation comes before the assignment so a model already added to a controller is flagged
    // before its state changes; every setter in this class follows the same order.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(CardWalletCardEpoxyModel.Holder object) {
    // The superclass unbinds first, so the listener sees the holder after the base class has
    // finished with it.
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
      final CardWalletCardEpoxyModel.Holder object) {
    // The listener is told of the new visibility state before the superclass handles it.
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
      int visibleHeight, int visibleWidth,
      final CardWalletCardEpoxyModel.Holder object) {
    // The listener gets the visible percentages and pixel sizes before the superclass sees them.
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
    // viewObject is the only property compared by value in equals, so setting a different CardVO
    // makes the model unequal to its previous version.
    onMutation();
    this.viewObject = viewObject;
    return this;
  }

  public CardVO viewObject() {
    return viewObject;
  }

  /**
   * The callback takes a String, and only its presence counts in equals, so swapping one non-null
   * lambda for another leaves equals and hashCode unchanged.
   */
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
    // onCancelEditing takes no argument; like the other callbacks it affects equality only by
    // being null or not.
    onMutation();
    this.onCancelEditing = onCancelEditing;
    return this;
  }

  public Function0<Unit> onCancelEditing() {
    return onCancelEditing;
  }

  /**
   * Each id overload delegates to EpoxyModel and returns this typed as the subclass, so chained
   * calls keep access to this model's own setters.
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
    // Each new view gets its own empty Holder, and the parent is not used.
    return new CardWalletCardEpoxyModel.Holder();
  }

  @Override
  public CardWalletCardEpoxyModel_ reset() {
    // Every field this class adds is cleared before super.reset, so a reset model compares equal
    // to a freshly built one with the same base state.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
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
    if (!super.equals(o)) return false;
    CardWalletCardEpoxyModel_ that = (CardWalletCardEpoxyModel_) o;
    // Listener fields compare by null-ness only: two models with equal viewObjects and different
    // non-null rename lambdas are equal.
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
    // viewObject is compared with CardVO.equals; two null view objects count as equal, and one
    // null against one set is unequal.
    if (viewObject != null ? !viewObject.equals(that.viewObject) : that.viewObject != null) {
      return false;
    }
    if ((onRenameClickListener == null) != (that.onRenameClickListener == null)) {
      return false;
    }
    if ((onRemoveClickListener == null) != (that.onRemoveClickListener == null)) {
      return false;
    }
    if ((onCancelEditing == null) != (that.onCancelEditing == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // The hash mirrors equals, with each callback adding 1 or 0 and viewObject adding its own
    // hash, folded in with the usual multiply-by-31 scheme.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (viewObject != null ? viewObject.hashCode() : 0);
    result = 31 * result + (onRenameClickListener != null ? 1 : 0);
    result = 31 * result + (onRemoveClickListener != null ? 1 : 0);
    result = 31 * result + (onCancelEditing != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only viewObject is printed ahead of the superclass string; the callbacks are left out.
    return "CardWalletCardEpoxyModel_{" +
        "viewObject=" + viewObject +
        "}" + super.toString();
  }
}
