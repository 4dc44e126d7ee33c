package com.meldalor.feature.results.impl.ui.holder;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.feature.results.commons.ui.vo.FilterHeaderVO;

/**
 * Epoxy model for an event row; listeners are stored here and only their presence, not identity,
 * affects equality.
 */
public class FilterHeaderEpoxyModel_ extends FilterHeaderEpoxyModel implements GeneratedModel<FilterHeaderEpoxyModel.Holder>, FilterHeaderEpoxyModelBuilder {
  private OnModelBoundListener<FilterHeaderEpoxyModel_, FilterHeaderEpoxyModel.Holder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<FilterHeaderEpoxyModel_, FilterHeaderEpoxyModel.Holder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<FilterHeaderEpoxyModel_, FilterHeaderEpoxyModel.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<FilterHeaderEpoxyModel_, FilterHeaderEpoxyModel.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Register this model with the controller.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the model state at add time so later binds can detect changes made after adding.
    addWithDebugValidation(controller);
  }

  @Override
  public FilterHeaderEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public FilterHeaderEpoxyModel_ show() {
    super.show();
    return this;
  }

  @Override
  public FilterHeaderEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final FilterHeaderEpoxyModel.Holder object,
      final int position) {
    // Throws if the model was mutated after being added to the controller and before binding.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final FilterHeaderEpoxyModel.Holder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public FilterHeaderEpoxyModel_ onBind(
      OnModelBoundListener<FilterHeaderEpoxyModel_, FilterHeaderEpoxyModel.Holder> listener) {
    // Each setter calls onMutation() before assigning so changes after adding are caught.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(FilterHeaderEpoxyModel.Holder object) {
    // Base unbind runs before the listener, so the listener sees an already unbound holder.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public FilterHeaderEpoxyModel_ onUnbind(
      OnModelUnboundListener<FilterHeaderEpoxyModel_, FilterHeaderEpoxyModel.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(final int visibilityState, final FilterHeaderEpoxyModel.Holder object) {
    // The listener fires before the base class handles the visibility change.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public FilterHeaderEpoxyModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<FilterHeaderEpoxyModel_, FilterHeaderEpoxyModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(final float percentVisibleHeight, final float percentVisibleWidth,
      final int visibleHeight, final int visibleWidth, final FilterHeaderEpoxyModel.Holder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public FilterHeaderEpoxyModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<FilterHeaderEpoxyModel_, FilterHeaderEpoxyModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public FilterHeaderEpoxyModel_ viewObject(FilterHeaderVO viewObject) {
    onMutation();
    this.viewObject = viewObject;
    return this;
  }

  /**
   * Getter without onMutation(); reading never counts as a change.
   */
  public FilterHeaderVO viewObject() {
    return this.viewObject;
  }

  @Override
  public FilterHeaderEpoxyModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public FilterHeaderEpoxyModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public FilterHeaderEpoxyModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public FilterHeaderEpoxyModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public FilterHeaderEpoxyModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public FilterHeaderEpoxyModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public FilterHeaderEpoxyModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public FilterHeaderEpoxyModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  protected FilterHeaderEpoxyModel.Holder createNewHolder(ViewParent parent) {
    // Holder is created without the parent; views are attached later by the Epoxy base class.
    return new FilterHeaderEpoxyModel.Holder();
  }

  @Override
  public FilterHeaderEpoxyModel_ reset() {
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
    if (!(o instanceof FilterHeaderEpoxyModel_)) return false;
    if (!super.equals(o)) return false;
    FilterHeaderEpoxyModel_ that = (FilterHeaderEpoxyModel_) o;
    // Listeners are compared only by being null or non-null, so swapping one listener for another
    // does not count as a model change.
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
    // Null-safe comparison: two models with null view objects are equal.
    if (viewObject != null ? !viewObject.equals(that.viewObject) : that.viewObject != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 or 0, matching the null-only comparison in equals().
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (viewObject != null ? viewObject.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only viewObject is printed; listeners are left out.
    return "FilterHeaderEpoxyModel_{" +
        "viewObject=" + viewObject +
        "}" + super.toString();
  }
}
