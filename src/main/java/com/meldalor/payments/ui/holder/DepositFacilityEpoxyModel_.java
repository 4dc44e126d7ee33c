/*
 * Builds one list row for a deposit facility on top of DepositFacilityEpoxyModel, adding chainable
 * setters for the row's view object, click and favourite callbacks, and the bind, unbind and
 * visibility listeners. Each setter calls onMutation before writing, so a change after the model
 * is added to a controller is rejected. Binding runs handlePreBind, the bind, then handlePostBind,
 * and both hooks check the model's state against what was recorded when it was added. equals and
 * hashCode compare viewObject by value but only check whether each callback is present, so models
 * differing only in their lambdas compare as equal.
 */
package com.meldalor.payments.ui.holder;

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

public class DepositFacilityEpoxyModel_ extends DepositFacilityEpoxyModel implements GeneratedModel<DepositFacilityEpoxyModel.Holder>, DepositFacilityEpoxyModelBuilder {
  /**
   * Bound listener, or null for none; it is called from handlePostBind once the holder has been
   * bound.
   */
  private OnModelBoundListener<DepositFacilityEpoxyModel_, DepositFacilityEpoxyModel.Holder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<DepositFacilityEpoxyModel_, DepositFacilityEpoxyModel.Holder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<DepositFacilityEpoxyModel_, DepositFacilityEpoxyModel.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<DepositFacilityEpoxyModel_, DepositFacilityEpoxyModel.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the model's state when it is added, which the later state checks at bind time
    // compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, DepositFacilityEpoxyModel.Holder object,
      final int position) {
    // Runs before binding and fails if any setter changed the model after addTo, with a message
    // naming this stage.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(DepositFacilityEpoxyModel.Holder object, int position) {
    // The listener runs before the post-bind check, so a listener that mutates the model during
    // the bind is caught by the check below.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public DepositFacilityEpoxyModel_ onBind(
      OnModelBoundListener<DepositFacilityEpoxyModel_, DepositFacilityEpoxyModel.Holder> listener) {
    // onMutation comes before the write so a model already added to a controller fails here
    // instead of silently changing.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(DepositFacilityEpoxyModel.Holder object) {
    // The base unbind runs first, so the unbound listener sees the holder after its own cleanup.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public DepositFacilityEpoxyModel_ onUnbind(
      OnModelUnboundListener<DepositFacilityEpoxyModel_, DepositFacilityEpoxyModel.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, DepositFacilityEpoxyModel.Holder object) {
    // The listener is told before the base class handles the change, so any reaction in the base
    // runs after it.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public DepositFacilityEpoxyModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<DepositFacilityEpoxyModel_, DepositFacilityEpoxyModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, DepositFacilityEpoxyModel.Holder object) {
    // Same order as the state callback: listener first, then the base class.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public DepositFacilityEpoxyModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<DepositFacilityEpoxyModel_, DepositFacilityEpoxyModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public DepositFacilityEpoxyModel_ viewObject(DepositFacilityVO viewObject) {
    // viewObject is the one field compared by value in equals, so a changed view object makes the
    // model unequal and leads to a rebind.
    onMutation();
    this.viewObject = viewObject;
    return this;
  }

  public DepositFacilityVO viewObject() {
    return viewObject;
  }

  @Override
  public DepositFacilityEpoxyModel_ onClickListener(Function0<Unit> onClickListener) {
    // Only the presence of this callback counts in equals, so swapping one lambda for another does
    // not by itself cause a rebind.
    onMutation();
    this.onClickListener = onClickListener;
    return this;
  }

  public Function0<Unit> onClickListener() {
    return onClickListener;
  }

  @Override
  public DepositFacilityEpoxyModel_ onFavouriteToggled(
      Function1<? super Boolean, Unit> onFavouriteToggled) {
    onMutation();
    this.onFavouriteToggled = onFavouriteToggled;
    return this;
  }

  public Function1<? super Boolean, Unit> onFavouriteToggled() {
    return onFavouriteToggled;
  }

  @Override
  public DepositFacilityEpoxyModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public DepositFacilityEpoxyModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public DepositFacilityEpoxyModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public DepositFacilityEpoxyModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public DepositFacilityEpoxyModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public DepositFacilityEpoxyModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public DepositFacilityEpoxyModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public DepositFacilityEpoxyModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public DepositFacilityEpoxyModel_ show() {
    super.show();
    return this;
  }

  @Override
  public DepositFacilityEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public DepositFacilityEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected DepositFacilityEpoxyModel.Holder createNewHolder(ViewParent parent) {
    return new DepositFacilityEpoxyModel.Holder();
  }

  @Override
  protected int getDefaultLayout() {
    // Used when layout() has not been called on this model.
    return R.layout.vh_deposit_facility;
  }

  @Override
  public DepositFacilityEpoxyModel_ reset() {
    // Clears every listener and property declared here before the base reset, leaving the model as
    // if newly built.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    viewObject = null;
    onClickListener = null;
    onFavouriteToggled = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof DepositFacilityEpoxyModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    DepositFacilityEpoxyModel_ that = (DepositFacilityEpoxyModel_) o;
    // Listeners are compared only by whether they are null; two models with different non-null
    // bound listeners are equal here.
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
    // Null-safe value comparison: both null is equal, and one null against one set is unequal.
    if (viewObject != null ? !viewObject.equals(that.viewObject) : that.viewObject != null) {
      return false;
    }
    if ((onClickListener == null) != (that.onClickListener == null)) {
      return false;
    }
    if ((onFavouriteToggled == null) != (that.onFavouriteToggled == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each callback adds 1 or 0 to keep hashCode consistent with equals; with every callback null
    // and viewObject null, the result is the base hash multiplied by 31 seven times.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (viewObject != null ? viewObject.hashCode() : 0);
    result = 31 * result + (onClickListener != null ? 1 : 0);
    result = 31 * result + (onFavouriteToggled != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only viewObject is printed from this class; the base class's text is appended after the
    // closing brace.
    return "DepositFacilityEpoxyModel_{"
        + "viewObject=" + viewObject
        + "}"
        + super.toString();
  }
}
