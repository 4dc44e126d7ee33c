/*
 * Wraps WithdrawalFormEpoxyModel in a chainable builder for Epoxy: each setter calls onMutation,
 * stores its value and returns this. Epoxy then drives the lifecycle: addTo registers the model,
 * handlePreBind and handlePostBind check that nothing changed it after it was added, and the bind,
 * unbind and visibility events are passed on to optional listeners. equals and hashCode compare
 * viewObject by value, but the listeners, formController and bindCallback only by whether they are
 * set. So Epoxy's diffing sees a new lambda or controller instance as no change at all.
 */
package com.meldalor.payments.impl.fon.ui.holder;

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
import com.meldalor.payments.commons.ui.controller.IFormController;
import com.meldalor.payments.commons.ui.widget.IFormWidget;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public class WithdrawalFormEpoxyModel_ extends WithdrawalFormEpoxyModel
    implements GeneratedModel<WithdrawalFormEpoxyModel.Holder>, WithdrawalFormEpoxyModelBuilder {
  /**
   * Each listener stays null until its setter runs and goes back to null in reset; a null listener
   * is simply skipped when its event fires.
   */
  private OnModelBoundListener<WithdrawalFormEpoxyModel_, WithdrawalFormEpoxyModel.Holder> onModelBoundListener;

  private OnModelUnboundListener<WithdrawalFormEpoxyModel_, WithdrawalFormEpoxyModel.Holder> onModelUnboundListener;

  private OnModelVisibilityStateChangedListener<WithdrawalFormEpoxyModel_, WithdrawalFormEpoxyModel.Holder> onModelVisibilityStateChangedListener;

  private OnModelVisibilityChangedListener<WithdrawalFormEpoxyModel_, WithdrawalFormEpoxyModel.Holder> onModelVisibilityChangedListener;

  public WithdrawalFormEpoxyModel_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // The debug validation records the model's state at the moment it is added, which the later
    // validateStateHasNotChangedSinceAdded calls compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final WithdrawalFormEpoxyModel.Holder object, final int position) {
    // Runs before the view is bound and fails with this message if any setter ran after addTo;
    // position is only passed along for the report.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final WithdrawalFormEpoxyModel.Holder object, int position) {
    // The bound listener runs first and the check repeats afterwards, so a listener that mutates
    // the model during bind is also caught.
    if (onModelBoundListener != null) {
      onModelBoundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public WithdrawalFormEpoxyModel_ onBind(
      OnModelBoundListener<WithdrawalFormEpoxyModel_, WithdrawalFormEpoxyModel.Holder> listener) {
    // onMutation comes before the field changes so that changing a model that is already added can
    // be detected; every setter in this class follows the same order.
    onMutation();
    this.onModelBoundListener = listener;
    return this;
  }

  @Override
  public void unbind(WithdrawalFormEpoxyModel.Holder object) {
    // The parent's unbind runs before the listener, so the listener sees the holder after the
    // parent has finished with it.
    super.unbind(object);
    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, object);
    }
  }

  @Override
  public WithdrawalFormEpoxyModel_ onUnbind(
      OnModelUnboundListener<WithdrawalFormEpoxyModel_, WithdrawalFormEpoxyModel.Holder> listener) {
    onMutation();
    this.onModelUnboundListener = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      final WithdrawalFormEpoxyModel.Holder object) {
    // Unlike unbind, the listener here is notified before the parent handles the new visibility
    // state; onVisibilityChanged below uses the same order.
    if (onModelVisibilityStateChangedListener != null) {
      onModelVisibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public WithdrawalFormEpoxyModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<WithdrawalFormEpoxyModel_, WithdrawalFormEpoxyModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final WithdrawalFormEpoxyModel.Holder object) {
    if (onModelVisibilityChangedListener != null) {
      onModelVisibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public WithdrawalFormEpoxyModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<WithdrawalFormEpoxyModel_, WithdrawalFormEpoxyModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener = listener;
    return this;
  }

  @Override
  public WithdrawalFormEpoxyModel_ viewObject(WithdrawalFormVO viewObject) {
    // viewObject is the only field that equals compares by value, so a new, unequal view object is
    // the change that makes Epoxy rebind this model.
    onMutation();
    this.viewObject = viewObject;
    return this;
  }

  /**
   * Plain getter; reading does not call onMutation and is allowed at any time.
   */
  public WithdrawalFormVO viewObject() {
    return viewObject;
  }

  @Override
  public WithdrawalFormEpoxyModel_ formController(IFormController<WithdrawalFormVO> formController) {
    onMutation();
    this.formController = formController;
    return this;
  }

  public IFormController<WithdrawalFormVO> formController() {
    return formController;
  }

  @Override
  public WithdrawalFormEpoxyModel_ bindCallback(Function3<? super IFormWidget, ? super IFormController<WithdrawalFormVO>, ? super LiveData<Boolean>, Unit> bindCallback) {
    onMutation();
    this.bindCallback = bindCallback;
    return this;
  }

  public Function3<? super IFormWidget, ? super IFormController<WithdrawalFormVO>, ? super LiveData<Boolean>, Unit> bindCallback() {
    return bindCallback;
  }

  @Override
  public WithdrawalFormEpoxyModel_ id(long id) {
    // The id, layout, span and show/hide overloads only pass through to EpoxyModel and narrow the
    // return type so calls keep chaining on this class.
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
  public WithdrawalFormEpoxyModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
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
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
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

  @Override
  protected WithdrawalFormEpoxyModel.Holder createNewHolder(ViewParent parent) {
    // The parent ViewParent is ignored; every call returns a fresh, empty Holder, which Epoxy then
    // fills from the inflated view.
    return new WithdrawalFormEpoxyModel.Holder();
  }

  @Override
  public WithdrawalFormEpoxyModel_ reset() {
    // Clears every field this class adds before the parent resets its own state, so the model can
    // be reused as if newly built; it does not call onMutation.
    this.onModelBoundListener = null;
    this.onModelUnboundListener = null;
    this.onModelVisibilityStateChangedListener = null;
    this.onModelVisibilityChangedListener = null;
    this.viewObject = null;
    this.formController = null;
    this.bindCallback = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof WithdrawalFormEpoxyModel_)) return false;
    // The parent's equality check runs first, so models that differ in the state EpoxyModel keeps
    // are never equal, whatever the fields below hold.
    if (!super.equals(o)) return false;
    WithdrawalFormEpoxyModel_ that = (WithdrawalFormEpoxyModel_) o;
    // Listeners, formController and bindCallback count only by presence: two models holding
    // different non-null listeners compare equal.
    if ((onModelBoundListener == null) != (that.onModelBoundListener == null)) {
      return false;
    }
    if ((onModelUnboundListener == null) != (that.onModelUnboundListener == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener == null) != (that.onModelVisibilityStateChangedListener == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener == null) != (that.onModelVisibilityChangedListener == null)) {
      return false;
    }
    // Null-safe value comparison: two null view objects are equal, while a null and a non-null one
    // are not.
    if (viewObject != null ? !viewObject.equals(that.viewObject) : that.viewObject != null) {
      return false;
    }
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
    // Mirrors equals: a reference field adds 1 if set and 0 if not. For example, two models that
    // differ only in which bindCallback they hold get the same hash, which keeps hashCode
    // consistent with equals.
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (viewObject != null ? viewObject.hashCode() : 0);
    result = 31 * result + (formController != null ? 1 : 0);
    result = 31 * result + (bindCallback != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Shows viewObject and formController and then the parent's text; the listeners and
    // bindCallback are left out.
    return "WithdrawalFormEpoxyModel_{" +
        "viewObject=" + viewObject +
        ", formController=" + formController +
        "}" + super.toString();
  }
}
