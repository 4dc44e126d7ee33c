/*
 * An Epoxy list item for the card wallet header, holding a header view object and a cancel-editing
 * callback, with bind, unbind and visibility listener slots. Each setter calls onMutation before
 * storing and returns this, so calls chain. Binding runs handlePreBind, then the superclass bind,
 * then handlePostBind, and both hooks check the model has not changed since addTo. equals and
 * hashCode compare the view object by value but the listeners and callback only by whether they
 * are set, so they drive Epoxy's diffing.
 */
package com.meldalor.paymentsettings.impl.fon.ui.holder.cardwallet;

import com.meldalor.paymentsettings.impl.fon.R;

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

public class CardWalletHeaderEpoxyModel_ extends CardWalletHeaderEpoxyModel implements GeneratedModel<CardWalletHeaderEpoxyModel.Holder>, CardWalletHeaderEpoxyModelBuilder {
  /**
   * Each listener slot stays null until its setter is called, and a null slot is skipped at
   * dispatch. reset clears all four.
   */
  private OnModelBoundListener<CardWalletHeaderEpoxyModel_, CardWalletHeaderEpoxyModel.Holder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<CardWalletHeaderEpoxyModel_, CardWalletHeaderEpoxyModel.Holder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<CardWalletHeaderEpoxyModel_, CardWalletHeaderEpoxyModel.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<CardWalletHeaderEpoxyModel_, CardWalletHeaderEpoxyModel.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // The call comes after super.addTo so the model's state is recorded once it is attached, and
    // the later validateStateHasNotChangedSinceAdded checks compare against that record.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final CardWalletHeaderEpoxyModel.Holder object, final int position) {
    // Runs before the holder is bound, so a setter called after addTo is reported here rather than
    // shown on screen.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final CardWalletHeaderEpoxyModel.Holder object, int position) {
    // The field is read once into a local, so the null check and the call use the same listener.
    OnModelBoundListener<CardWalletHeaderEpoxyModel_, CardWalletHeaderEpoxyModel.Holder> listener = onModelBoundListener_epoxyGeneratedModel;
    if (listener != null)  {
      listener.onModelBound(this, object, position);
    }
    // Checked again after the listener, so a change made during bind or by the listener itself is
    // also caught.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public CardWalletHeaderEpoxyModel_ onBind(
      OnModelBoundListener<CardWalletHeaderEpoxyModel_, CardWalletHeaderEpoxyModel.Holder> listener) {
    // onMutation runs before the field is written, so a change to a model already added to a
    // controller is reported before any state changes.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(CardWalletHeaderEpoxyModel.Holder object) {
    // Superclass unbind runs first, so the listener sees the holder after the base cleanup.
    super.unbind(object);
    OnModelUnboundListener<CardWalletHeaderEpoxyModel_, CardWalletHeaderEpoxyModel.Holder> listener = onModelUnboundListener_epoxyGeneratedModel;
    if (listener != null)  {
      listener.onModelUnbound(this, object);
    }
  }

  @Override
  public CardWalletHeaderEpoxyModel_ onUnbind(
      OnModelUnboundListener<CardWalletHeaderEpoxyModel_, CardWalletHeaderEpoxyModel.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      final CardWalletHeaderEpoxyModel.Holder object) {
    OnModelVisibilityStateChangedListener<CardWalletHeaderEpoxyModel_, CardWalletHeaderEpoxyModel.Holder> listener = onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    if (listener != null)  {
      // The listener is called before the superclass handler, the reverse of unbind's order.
      listener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public CardWalletHeaderEpoxyModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<CardWalletHeaderEpoxyModel_, CardWalletHeaderEpoxyModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final CardWalletHeaderEpoxyModel.Holder object) {
    OnModelVisibilityChangedListener<CardWalletHeaderEpoxyModel_, CardWalletHeaderEpoxyModel.Holder> listener = onModelVisibilityChangedListener_epoxyGeneratedModel;
    if (listener != null)  {
      // All four measurements are passed through unchanged, after the model and holder.
      listener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public CardWalletHeaderEpoxyModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<CardWalletHeaderEpoxyModel_, CardWalletHeaderEpoxyModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public CardWalletHeaderEpoxyModel_ viewObject(CardWalletHeaderVO viewObject) {
    onMutation();
    // viewObject takes part in equals by value, so a new view object with different contents makes
    // the model count as changed.
    this.viewObject = viewObject;
    return this;
  }

  public CardWalletHeaderVO viewObject() {
    return this.viewObject;
  }

  @Override
  public CardWalletHeaderEpoxyModel_ onCancelEditing(Function0<Unit> onCancelEditing) {
    onMutation();
    // Only whether the callback is set counts in equals, so replacing one non-null lambda with
    // another does not mark the model changed.
    this.onCancelEditing = onCancelEditing;
    return this;
  }

  public Function0<Unit> onCancelEditing() {
    return this.onCancelEditing;
  }

  @Override
  public CardWalletHeaderEpoxyModel_ id(long id) {
    // Each id overload calls the superclass and returns this typed narrowly, so it can chain with
    // the setters above.
    super.id(id);
    return this;
  }

  @Override
  public CardWalletHeaderEpoxyModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public CardWalletHeaderEpoxyModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public CardWalletHeaderEpoxyModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public CardWalletHeaderEpoxyModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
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
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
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
  protected Holder createNewHolder(ViewParent parent) {
    // The holder starts empty, and the superclass attaches it to the inflated view.
    return new CardWalletHeaderEpoxyModel.Holder();
  }

  @Override
  public CardWalletHeaderEpoxyModel_ reset() {
    // Every field this class adds is cleared before super.reset, which returns the model to its
    // default state.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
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
    // Listeners are compared only by presence: two models with different non-null listeners are
    // equal here.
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
    // This is a null-safe value comparison: both null are equal, and one null is unequal.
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
    // hashCode follows equals field by field. For example, if super.hashCode() is h and only the
    // bound listener is set, result becomes 31*h + 1 here, and each later unset slot multiplies by
    // 31 and adds 0.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (viewObject != null ? viewObject.hashCode() : 0);
    result = 31 * result + (onCancelEditing != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only viewObject is printed; listeners and the callback are left out.
    return "CardWalletHeaderEpoxyModel_{" +
        "viewObject=" + viewObject +
        "}" + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // Used when layout() has not been given another resource.
    return R.layout.vh_card_wallet_header;
  }
}
