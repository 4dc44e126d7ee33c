/*
 * A list model for a balance-error row that carries a view object, an open-deposit callback and up
 * to four optional lifecycle listeners, each set through a chaining setter that returns this
 * concrete type. Every setter calls onMutation before writing, so Epoxy can reject changes made
 * after the model was added to a controller. The bind, unbind and visibility hooks call the
 * matching listener, if one is set, alongside the inherited behaviour. equals and hashCode compare
 * viewObject by value but listeners and the click callback only by whether they are null, and
 * Epoxy uses this when diffing models.
 */
package com.meldalor.event.impl.ui.holder.eventheader;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.event.commons.ui.vo.eventheader.BalanceErrorVO;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Generated file. Do not modify! Edit
 * {@link com.meldalor.event.impl.ui.holder.eventheader.BalanceErrorEpoxyModel} instead.
 */
public class BalanceErrorEpoxyModel_ extends BalanceErrorEpoxyModel implements GeneratedModel<BalanceErrorEpoxyModel.Holder>, BalanceErrorEpoxyModelBuilder {
  /**
   * A null value means no callback; equals and hashCode only check whether this field is set, not
   * which listener it holds.
   */
  private OnModelBoundListener<BalanceErrorEpoxyModel_, BalanceErrorEpoxyModel.Holder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<BalanceErrorEpoxyModel_, BalanceErrorEpoxyModel.Holder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<BalanceErrorEpoxyModel_, BalanceErrorEpoxyModel.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<BalanceErrorEpoxyModel_, BalanceErrorEpoxyModel.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    // The model is added through the superclass first, and the debug validation then runs against
    // the controller it was added to.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final BalanceErrorEpoxyModel.Holder object, final int position) {
    // Runs before binding and throws with this message if the model's state differs from its state
    // when it was added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final BalanceErrorEpoxyModel.Holder object, int position) {
    // The bound listener runs before the second check, so a listener that mutates the model during
    // bind is reported by the check below.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public BalanceErrorEpoxyModel_ onBind(
      OnModelBoundListener<BalanceErrorEpoxyModel_, BalanceErrorEpoxyModel.Holder> onModelBoundListener) {
    // onMutation comes before the assignment so that Epoxy's check for changes after adding fails
    // before the field changes.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
    return this;
  }

  @Override
  public void unbind(BalanceErrorEpoxyModel.Holder object) {
    // Unbinding happens in the superclass first, so the unbound listener sees a holder that has
    // already been unbound.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public BalanceErrorEpoxyModel_ onUnbind(
      OnModelUnboundListener<BalanceErrorEpoxyModel_, BalanceErrorEpoxyModel.Holder> onModelUnboundListener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final BalanceErrorEpoxyModel.Holder object) {
    // Unlike unbind, the listener runs before the superclass handler here.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public BalanceErrorEpoxyModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<BalanceErrorEpoxyModel_, BalanceErrorEpoxyModel.Holder> onModelVisibilityStateChangedListener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, final BalanceErrorEpoxyModel.Holder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public BalanceErrorEpoxyModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<BalanceErrorEpoxyModel_, BalanceErrorEpoxyModel.Holder> onModelVisibilityChangedListener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener;
    return this;
  }

  @Override
  public BalanceErrorEpoxyModel_ viewObject(BalanceErrorVO viewObject) {
    onMutation();
    // Writes the field declared in BalanceErrorEpoxyModel directly; a null value is allowed and
    // compares equal to another null.
    this.viewObject = viewObject;
    return this;
  }

  /**
   * The getter does not call onMutation, because reading never changes state.
   */
  public BalanceErrorVO viewObject() {
    return viewObject;
  }

  @Override
  public BalanceErrorEpoxyModel_ onOpenDepositClickListener(Function0<Unit> onOpenDepositClickListener) {
    onMutation();
    this.onOpenDepositClickListener = onOpenDepositClickListener;
    return this;
  }

  public Function0<Unit> onOpenDepositClickListener() {
    return onOpenDepositClickListener;
  }

  @Override
  public BalanceErrorEpoxyModel_ id(long id) {
    // Each id overload delegates to the superclass and returns this, so a chain keeps the
    // BalanceErrorEpoxyModel_ type instead of the plain EpoxyModel type.
    super.id(id);
    return this;
  }

  @Override
  public BalanceErrorEpoxyModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public BalanceErrorEpoxyModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public BalanceErrorEpoxyModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public BalanceErrorEpoxyModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public BalanceErrorEpoxyModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public BalanceErrorEpoxyModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public BalanceErrorEpoxyModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public BalanceErrorEpoxyModel_ show() {
    super.show();
    return this;
  }

  @Override
  public BalanceErrorEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public BalanceErrorEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected Holder createNewHolder(ViewParent parent) {
    // Each call creates a new, empty Holder for the view that is being created.
    return new Holder();
  }

  @Override
  public BalanceErrorEpoxyModel_ reset() {
    // All listeners and data fields are cleared before the superclass reset, which returns the
    // model to its unconfigured state.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    viewObject = null;
    onOpenDepositClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof BalanceErrorEpoxyModel_)) return false;
    if (!super.equals(o)) return false;
    BalanceErrorEpoxyModel_ that = (BalanceErrorEpoxyModel_) o;
    // Listeners are compared only by presence, so two models whose listeners are different lambdas
    // are still equal, and replacing a callback alone does not make a diff treat the model as
    // changed.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) return false;
    // viewObject is the only field compared by value, so a change in BalanceErrorVO.equals marks
    // the model as changed.
    if (viewObject != null ? !viewObject.equals(that.viewObject) : that.viewObject != null) return false;
    if ((onOpenDepositClickListener == null) != (that.onOpenDepositClickListener == null)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // This mirrors equals by adding 1 for each listener that is set. For example, with a
    // superclass hash h, only the bound listener set and viewObject null, the result is (31*h + 1)
    // * 31^5.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (viewObject != null ? viewObject.hashCode() : 0);
    result = 31 * result + (onOpenDepositClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only viewObject is printed; the listeners and the click callback are left out.
    return "BalanceErrorEpoxyModel_{" +
        "viewObject=" + viewObject +
        "}" + super.toString();
  }
}
