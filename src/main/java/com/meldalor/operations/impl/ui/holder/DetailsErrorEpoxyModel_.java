/*
 * Implements a concrete list model for the error details item by extending DetailsErrorEpoxyModel
 * and fulfilling the builder contract. Each setter calls onMutation before it writes a field and
 * returns this, so chained configuration stays within the base model's change checks. Four
 * optional listener fields are called from the bind, unbind and visibility hooks when they are
 * set. equals and hashCode cover the view object but only whether each listener is present, and
 * the checks run when the model is added and bound depend on that state.
 */
package com.meldalor.operations.impl.ui.holder;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.operations.commons.ui.vo.DetailsErrorVO;

/**
 * GeneratedModel implementation for {@link DetailsErrorEpoxyModel}.
 */
public class DetailsErrorEpoxyModel_ extends DetailsErrorEpoxyModel implements GeneratedModel<DetailsErrorEpoxyModel.Holder>, DetailsErrorEpoxyModelBuilder {
  /**
   * Optional callbacks, each null until its setter is called and cleared again by reset.
   */
  private OnModelBoundListener<DetailsErrorEpoxyModel_, DetailsErrorEpoxyModel.Holder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<DetailsErrorEpoxyModel_, DetailsErrorEpoxyModel.Holder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<DetailsErrorEpoxyModel_, DetailsErrorEpoxyModel.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<DetailsErrorEpoxyModel_, DetailsErrorEpoxyModel.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public DetailsErrorEpoxyModel_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    // The base add runs first, then the debug validation records this model's state so later
    // checks can compare against it.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final DetailsErrorEpoxyModel.Holder object, final int position) {
    // Throws if the model's state changed after it was added to the controller but before binding,
    // using the given message and position.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final DetailsErrorEpoxyModel.Holder object, int position) {
    // The listener runs after the base bind, so it sees a holder that is already filled in.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // Checked after the listener, so a listener that changes the model during bind is caught here.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public DetailsErrorEpoxyModel_ onBind(
      OnModelBoundListener<DetailsErrorEpoxyModel_, DetailsErrorEpoxyModel.Holder> listener) {
    // onMutation comes before the write so the base model can reject a change at a point where
    // changes are not allowed.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(DetailsErrorEpoxyModel.Holder object) {
    // The base unbind runs first, and the listener is called after it with the same holder.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public DetailsErrorEpoxyModel_ onUnbind(
      OnModelUnboundListener<DetailsErrorEpoxyModel_, DetailsErrorEpoxyModel.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      final DetailsErrorEpoxyModel.Holder object) {
    // The listener is notified before the base visibility handling runs.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public DetailsErrorEpoxyModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<DetailsErrorEpoxyModel_, DetailsErrorEpoxyModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final DetailsErrorEpoxyModel.Holder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public DetailsErrorEpoxyModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<DetailsErrorEpoxyModel_, DetailsErrorEpoxyModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public DetailsErrorEpoxyModel_ viewObject(DetailsErrorVO viewObject) {
    onMutation();
    this.viewObject = viewObject;
    return this;
  }

  /**
   * Getter with no change check, so reading the view object never counts as a mutation.
   */
  public DetailsErrorVO viewObject() {
    return this.viewObject;
  }

  @Override
  public DetailsErrorEpoxyModel_ id(long id) {
    // The id overrides only narrow the return type to this class so chaining keeps the concrete
    // type; the base class stores the id.
    super.id(id);
    return this;
  }

  @Override
  public DetailsErrorEpoxyModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public DetailsErrorEpoxyModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public DetailsErrorEpoxyModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public DetailsErrorEpoxyModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public DetailsErrorEpoxyModel_ id(CharSequence key1, long id1) {
    super.id(key1, id1);
    return this;
  }

  @Override
  public DetailsErrorEpoxyModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public DetailsErrorEpoxyModel_ spanSizeOverride(
      com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public DetailsErrorEpoxyModel_ show() {
    super.show();
    return this;
  }

  @Override
  public DetailsErrorEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public DetailsErrorEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected DetailsErrorEpoxyModel.Holder createNewHolder(ViewParent parent) {
    // Each holder starts empty; the parent argument is not used here.
    return new DetailsErrorEpoxyModel.Holder();
  }

  @Override
  public DetailsErrorEpoxyModel_ reset() {
    // Clears every listener and the view object before the base reset, returning the model to its
    // newly constructed state.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.viewObject = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof DetailsErrorEpoxyModel_)) return false;
    // Base fields such as id and layout must match before this class compares its own fields.
    if (!super.equals(o)) return false;
    DetailsErrorEpoxyModel_ that = (DetailsErrorEpoxyModel_) o;
    // Listeners count only by whether they are present, so two models with different non-null
    // listeners of the same kind are equal.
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
    // Null-safe comparison: two null view objects are equal, and null is never equal to a non-null
    // one.
    if (viewObject != null ? !viewObject.equals(that.viewObject) : that.viewObject != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 when present and 0 when absent, in line with equals; for example, with
    // base hash h, only the bound listener set and no view object, the result is
    // ((((h*31+1)*31)*31)*31)*31.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (viewObject != null ? viewObject.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the view object is printed here; base fields follow from the base toString.
    return "DetailsErrorEpoxyModel_{" +
        "viewObject=" + viewObject +
        "}" + super.toString();
  }
}
