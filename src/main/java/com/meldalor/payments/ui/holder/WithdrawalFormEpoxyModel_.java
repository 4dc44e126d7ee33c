/*
 * Sets up the list row that shows the withdrawal form through Epoxy, using the view object, form
 * controller and bind callback fields inherited from WithdrawalFormEpoxyModel. Each setter calls
 * onMutation before it writes, so Epoxy can reject changes made once the model has been added to a
 * controller. addTo registers the model, and handlePreBind and handlePostBind then check that its
 * state is still the one it had when added. Optional bound, unbound and visibility listeners are
 * kept in fields and run next to the superclass hooks. equals and hashCode compare viewObject by
 * value but the controller, callback and listeners only by whether they are set, which decides
 * when Epoxy treats the row as changed and binds it again.
 */
package com.meldalor.payments.ui.holder;

import android.view.ViewParent;
import androidx.lifecycle.LiveData;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.R;
import com.meldalor.payments.ui.util.IFormController;
import com.meldalor.payments.ui.widget.IFormWidget;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public class WithdrawalFormEpoxyModel_ extends com.meldalor.payments.ui.holder.WithdrawalFormEpoxyModel implements GeneratedModel<com.meldalor.payments.ui.holder.WithdrawalFormEpoxyModel.Holder>, com.meldalor.payments.ui.holder.WithdrawalFormEpoxyModelBuilder {
  /**
   * Each of these four listener fields is null until its setter is called, and reset clears it
   * again; the callbacks below skip a null listener.
   */
  private OnModelBoundListener<WithdrawalFormEpoxyModel_, com.meldalor.payments.ui.holder.WithdrawalFormEpoxyModel.Holder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<WithdrawalFormEpoxyModel_, com.meldalor.payments.ui.holder.WithdrawalFormEpoxyModel.Holder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<WithdrawalFormEpoxyModel_, com.meldalor.payments.ui.holder.WithdrawalFormEpoxyModel.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<WithdrawalFormEpoxyModel_, com.meldalor.payments.ui.holder.WithdrawalFormEpoxyModel.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    // The superclass adds the model to the controller first, and only then is the debug validation
    // switched on for this controller.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final com.meldalor.payments.ui.holder.WithdrawalFormEpoxyModel.Holder object, final int position) {
    // This runs before the bind, so a setter called between addTo and binding is reported here
    // with the adapter position.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final com.meldalor.payments.ui.holder.WithdrawalFormEpoxyModel.Holder object,
      int position) {
    // The bound listener runs after the bind, and the second check after it also catches a
    // listener that changes the model during the bind.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public WithdrawalFormEpoxyModel_ onBind(
      OnModelBoundListener<WithdrawalFormEpoxyModel_, com.meldalor.payments.ui.holder.WithdrawalFormEpoxyModel.Holder> listener) {
    // onMutation comes before the field is written, so a model that is already added fails before
    // any state changes.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(com.meldalor.payments.ui.holder.WithdrawalFormEpoxyModel.Holder object) {
    // The superclass unbinds the holder before the unbound listener is told, so the listener sees
    // a holder that is already unbound.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public WithdrawalFormEpoxyModel_ onUnbind(
      OnModelUnboundListener<WithdrawalFormEpoxyModel_, com.meldalor.payments.ui.holder.WithdrawalFormEpoxyModel.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      com.meldalor.payments.ui.holder.WithdrawalFormEpoxyModel.Holder object) {
    // The registered listener is told first and the superclass hook second; changing this order
    // changes which one sees the new visibility state first.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public WithdrawalFormEpoxyModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<WithdrawalFormEpoxyModel_, com.meldalor.payments.ui.holder.WithdrawalFormEpoxyModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, com.meldalor.payments.ui.holder.WithdrawalFormEpoxyModel.Holder object) {
    // The four size values go to the listener in the same order they arrive: height percent, width
    // percent, height, width.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public WithdrawalFormEpoxyModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<WithdrawalFormEpoxyModel_, com.meldalor.payments.ui.holder.WithdrawalFormEpoxyModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The view object is the only field compared by value in equals, so a new, unequal view object
   * makes Epoxy bind the row again.
   */
  @Override
  public WithdrawalFormEpoxyModel_ viewObject(WithdrawalFormVO viewObject) {
    onMutation();
    this.viewObject = viewObject;
    return this;
  }

  /**
   * This getter only reads the field, so it has no onMutation call and can be used after the model
   * is added.
   */
  public WithdrawalFormVO viewObject() {
    return this.viewObject;
  }

  @Override
  public WithdrawalFormEpoxyModel_ formController(IFormController<WithdrawalFormVO> formController) {
    onMutation();
    this.formController = formController;
    return this;
  }

  public IFormController<WithdrawalFormVO> formController() {
    return this.formController;
  }

  /**
   * The callback receives the form widget, the controller and a LiveData of Boolean. Only whether
   * it is set counts toward equality, so replacing one callback with another does not mark the row
   * as changed.
   */
  @Override
  public WithdrawalFormEpoxyModel_ bindCallback(Function3<? super IFormWidget, ? super IFormController<WithdrawalFormVO>, ? super LiveData<Boolean>, Unit> bindCallback) {
    onMutation();
    this.bindCallback = bindCallback;
    return this;
  }

  public Function3<? super IFormWidget, ? super IFormController<WithdrawalFormVO>, ? super LiveData<Boolean>, Unit> bindCallback(
      ) {
    return this.bindCallback;
  }

  /**
   * Each id overload passes its arguments to the superclass and returns this, so the concrete type
   * stays available for chained calls.
   */
  @Override
  public WithdrawalFormEpoxyModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public WithdrawalFormEpoxyModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public WithdrawalFormEpoxyModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public WithdrawalFormEpoxyModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public WithdrawalFormEpoxyModel_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public WithdrawalFormEpoxyModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public WithdrawalFormEpoxyModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public WithdrawalFormEpoxyModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
    super.spanSizeOverride(spanSizeOverrideCallback);
    return this;
  }

  @Override
  public WithdrawalFormEpoxyModel_ show() {
    super.show();
    return this;
  }

  @Override
  public WithdrawalFormEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public WithdrawalFormEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  /**
   * A new, empty Holder is returned; the parent view is not used here.
   */
  @Override
  protected com.meldalor.payments.ui.holder.WithdrawalFormEpoxyModel.Holder createNewHolder(ViewParent parent) {
    return new com.meldalor.payments.ui.holder.WithdrawalFormEpoxyModel.Holder();
  }

  @Override
  protected int getDefaultLayout() {
    // This layout is used whenever layout(int) has not set another one.
    return R.layout.vh_form;
  }

  @Override
  public WithdrawalFormEpoxyModel_ reset() {
    // All seven fields set on this class are cleared before the superclass resets its own state,
    // so a reused model keeps no listener or form data.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.viewObject = null;
    this.formController = null;
    this.bindCallback = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof WithdrawalFormEpoxyModel_)) {
      return false;
    }
    // The superclass comparison runs first, then each field here in turn.
    if (!super.equals(o)) {
      return false;
    }
    WithdrawalFormEpoxyModel_ that = (WithdrawalFormEpoxyModel_) o;
    // Listeners are compared only by whether they are set: two models that each hold a different
    // bound listener are still equal.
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
    // viewObject uses its own equals; two nulls are equal, and null against non-null is not.
    if (viewObject != null ? !viewObject.equals(that.viewObject) : that.viewObject != null) {
      return false;
    }
    // Two different controller instances count as equal here, so changing only the controller does
    // not make Epoxy bind the row again.
    if ((formController == null) != (that.formController == null)) {
      return false;
    }
    if ((bindCallback == null) != (that.bindCallback == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 when set and 0 when not, after the running total is multiplied by 31.
    // For example, with a superclass hash of 5 and only the bound listener set, the value after
    // this line is 5×31+1 = 156, whatever the listener instance is.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    // This is the only step that adds a field's own hash, which keeps hashCode consistent with the
    // value comparison in equals.
    result = 31 * result + (viewObject != null ? viewObject.hashCode() : 0);
    result = 31 * result + (formController != null ? 1 : 0);
    result = 31 * result + (bindCallback != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The callback and listeners are left out of the text, and the superclass description follows
    // the closing brace.
    return "WithdrawalFormEpoxyModel_{" +
        "viewObject=" + viewObject +
        ", formController=" + formController +
        "}" + super.toString();
  }
}
