/*
 * Builds and binds one Epoxy list row for a deposit form, inflating the vh_form layout into a
 * fresh Holder. The setters for the DepositFormVO, the IFormController, the bind callback and the
 * four listeners each call onMutation before storing the value, then return the same instance so
 * calls can be chained. Epoxy then calls handlePreBind and handlePostBind around the bind, and
 * later unbind and the visibility methods, each of which forwards to its listener when one is set.
 * Epoxy's diffing uses equals and hashCode, so only the state those two methods read decides
 * whether a row counts as changed.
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

public class DepositFormEpoxyModel_ extends DepositFormEpoxyModel implements GeneratedModel<DepositFormEpoxyModel.Holder>, DepositFormEpoxyModelBuilder {
  /**
   * Optional listeners set through onBind, onUnbind and the two visibility setters; each stays
   * null until set and is cleared again by reset.
   */
  private OnModelBoundListener<DepositFormEpoxyModel_, DepositFormEpoxyModel.Holder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<DepositFormEpoxyModel_, DepositFormEpoxyModel.Holder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<DepositFormEpoxyModel_, DepositFormEpoxyModel.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<DepositFormEpoxyModel_, DepositFormEpoxyModel.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    // super.addTo runs first so the model is attached before addWithDebugValidation records its
    // state for the checks in handlePreBind and handlePostBind.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final DepositFormEpoxyModel.Holder object,
      final int position) {
    // Compares the current state with the state recorded when the model was added, so a setter
    // called after addTo is reported here, before the view is bound.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final DepositFormEpoxyModel.Holder object, final int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // This check runs after the bound listener, so a listener that changes this model during the
    // bind is also caught.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public DepositFormEpoxyModel_ onBind(
      OnModelBoundListener<DepositFormEpoxyModel_, DepositFormEpoxyModel.Holder> listener) {
    // onMutation comes before the assignment, so a change to a model already added to a controller
    // is refused before any field changes.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(DepositFormEpoxyModel.Holder object) {
    // The parent unbind runs before the listener, so the listener is called only after the parent
    // has finished its own unbind.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public DepositFormEpoxyModel_ onUnbind(
      OnModelUnboundListener<DepositFormEpoxyModel_, DepositFormEpoxyModel.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, DepositFormEpoxyModel.Holder object) {
    // Here the listener runs before the parent's handling, which is the reverse of the order used
    // in unbind.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public DepositFormEpoxyModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<DepositFormEpoxyModel_, DepositFormEpoxyModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, DepositFormEpoxyModel.Holder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public DepositFormEpoxyModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<DepositFormEpoxyModel_, DepositFormEpoxyModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public DepositFormEpoxyModel_ viewObject(DepositFormVO viewObject) {
    // Of the three form fields, only viewObject is compared by value in equals and hashCode, so
    // setting an equal DepositFormVO leaves the model equal to its earlier copy.
    onMutation();
    this.viewObject = viewObject;
    return this;
  }

  public DepositFormVO viewObject() {
    return viewObject;
  }

  @Override
  public DepositFormEpoxyModel_ formController(IFormController<DepositFormVO> formController) {
    // formController and bindCallback count in equals and hashCode only by whether they are null,
    // so replacing one non-null controller with another does not make Epoxy see a changed row.
    onMutation();
    this.formController = formController;
    return this;
  }

  public IFormController<DepositFormVO> formController() {
    return formController;
  }

  @Override
  public DepositFormEpoxyModel_ bindCallback(
      Function3<? super IFormWidget, ? super IFormController<DepositFormVO>, ? super LiveData<Boolean>, Unit> bindCallback) {
    onMutation();
    this.bindCallback = bindCallback;
    return this;
  }

  public Function3<? super IFormWidget, ? super IFormController<DepositFormVO>, ? super LiveData<Boolean>, Unit> bindCallback() {
    return bindCallback;
  }

  @Override
  public DepositFormEpoxyModel_ id(long id) {
    // The id overloads, layout, spanSizeOverride, show and hide only delegate to EpoxyModel and
    // then return this typed as the subclass, so a chain can continue with the deposit setters.
    super.id(id);
    return this;
  }

  @Override
  public DepositFormEpoxyModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public DepositFormEpoxyModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public DepositFormEpoxyModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public DepositFormEpoxyModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public DepositFormEpoxyModel_ id(CharSequence key, long key2) {
    super.id(key, key2);
    return this;
  }

  @Override
  public DepositFormEpoxyModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public DepositFormEpoxyModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public DepositFormEpoxyModel_ show() {
    super.show();
    return this;
  }

  @Override
  public DepositFormEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public DepositFormEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected DepositFormEpoxyModel.Holder createNewHolder(ViewParent parent) {
    // A new Holder is created on each call, and the parent view is not used.
    return new DepositFormEpoxyModel.Holder();
  }

  @Override
  protected int getDefaultLayout() {
    // Epoxy uses this layout when no other layout was set through layout(int).
    return R.layout.vh_form;
  }

  @Override
  public DepositFormEpoxyModel_ reset() {
    // Clears all four listeners and the three form fields before the parent reset, returning the
    // model to its unset state so it can be reused.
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
    if (this == o) return true;
    if (!(o instanceof DepositFormEpoxyModel_)) return false;
    // super.equals compares the state kept in EpoxyModel, such as the id, before the fields of
    // this class are checked.
    if (!super.equals(o)) return false;
    DepositFormEpoxyModel_ that = (DepositFormEpoxyModel_) o;
    // Listeners are compared only by presence, so two models with different non-null bound
    // listeners still count as equal here.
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
    // Each step multiplies by 31 and adds a presence flag of 0 or 1; with super.hashCode() of 0
    // and only formController set, the result stays 0 until the formController step makes it 1,
    // and the bindCallback step turns that into 31.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (viewObject != null ? viewObject.hashCode() : 0);
    result = 31 * result + (formController != null ? 1 : 0);
    result = 31 * result + (bindCallback != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists only viewObject and formController, leaving out the listeners and bindCallback, and
    // appends the parent's text after the closing brace.
    return "DepositFormEpoxyModel_{" +
        "viewObject=" + viewObject +
        ", formController=" + formController +
        "}" + super.toString();
  }
}
