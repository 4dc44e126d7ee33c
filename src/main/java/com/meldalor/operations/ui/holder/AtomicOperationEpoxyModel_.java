/*
 * Epoxy model that binds a ProfileItemVO.AtomicOperationVO to an OperationHolder and inflates
 * R.layout.vh_history by default. It adds optional bind, unbind and visibility listeners and a
 * fluent viewObject setter. It overrides the id, layout, span and show/hide setters so that
 * chained calls keep this type. Every setter it defines calls onMutation before changing a field,
 * so Epoxy can flag changes made after the model was added to a controller. equals and hashCode
 * compare viewObject fully but compare the listeners only by whether they are set.
 */
package com.meldalor.operations.ui.holder;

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

public class AtomicOperationEpoxyModel_ extends AtomicOperationEpoxyModel implements GeneratedModel<OperationHolder>, AtomicOperationEpoxyModelBuilder {
  /**
   * Each of the four listener fields is optional; null means that callback is skipped.
   */
  private OnModelBoundListener<AtomicOperationEpoxyModel_, OperationHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<AtomicOperationEpoxyModel_, OperationHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<AtomicOperationEpoxyModel_, OperationHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<AtomicOperationEpoxyModel_, OperationHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // After super.addTo registers the model, this records the model's state at add time. The
    // checks in handlePreBind and handlePostBind compare against that baseline.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holderParam, OperationHolder holderOperationHolder, final int position) {
    // Runs before the holder is bound. If the model's state differs from what was recorded in
    // addTo, Epoxy reports this message with the adapter position.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final OperationHolder holderOperationHolder,
      final int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holderOperationHolder, position);
    }
    // This check runs after the bound listener, so a listener that mutates this model during
    // binding is caught here.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public AtomicOperationEpoxyModel_ onBind(
      OnModelBoundListener<AtomicOperationEpoxyModel_, OperationHolder> listener) {
    // onMutation runs before the assignment, so a change to a model that was already added is
    // reported before any field changes.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(OperationHolder holderOperationHolder) {
    // The base unbind runs first, so the listener receives the holder only after the base class
    // has finished with it.
    super.unbind(holderOperationHolder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holderOperationHolder);
    }
  }

  @Override
  public AtomicOperationEpoxyModel_ onUnbind(
      OnModelUnboundListener<AtomicOperationEpoxyModel_, OperationHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, OperationHolder holderOperationHolder) {
    // The listener runs before the base handler here, which is the reverse of the order used in
    // unbind.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holderOperationHolder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holderOperationHolder);
  }

  @Override
  public AtomicOperationEpoxyModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<AtomicOperationEpoxyModel_, OperationHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, OperationHolder holderOperationHolder) {
    // The visible percentages and pixel sizes are passed to the listener unchanged, in the order
    // Epoxy supplied them.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holderOperationHolder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holderOperationHolder);
  }

  @Override
  public AtomicOperationEpoxyModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<AtomicOperationEpoxyModel_, OperationHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public AtomicOperationEpoxyModel_ viewObject(ProfileItemVO.AtomicOperationVO viewObject) {
    // Replacing the view object counts as a mutation because equals and hashCode both depend on
    // it.
    onMutation();
    this.viewObject = viewObject;
    return this;
  }

  /**
   * A plain read; it does not call onMutation.
   */
  public ProfileItemVO.AtomicOperationVO viewObject() {
    return this.viewObject;
  }

  @Override
  public AtomicOperationEpoxyModel_ id(long id) {
    // Each id overload delegates to EpoxyModel and returns this object as
    // AtomicOperationEpoxyModel_, so a chain can continue with viewObject or the listener setters.
    super.id(id);
    return this;
  }

  @Override
  public AtomicOperationEpoxyModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public AtomicOperationEpoxyModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public AtomicOperationEpoxyModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public AtomicOperationEpoxyModel_ id(CharSequence key1, CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  public AtomicOperationEpoxyModel_ id(CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public AtomicOperationEpoxyModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public AtomicOperationEpoxyModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
    super.spanSizeOverride(spanSizeOverrideCallback);
    return this;
  }

  @Override
  public AtomicOperationEpoxyModel_ show() {
    super.show();
    return this;
  }

  @Override
  public AtomicOperationEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public AtomicOperationEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected OperationHolder createNewHolder(ViewParent parent) {
    // Makes a new OperationHolder on every call; the parent is not used.
    return new OperationHolder();
  }

  @Override
  protected int getDefaultLayout() {
    // This layout is used only when layout() was never called with another resource.
    return R.layout.vh_history;
  }

  @Override
  public AtomicOperationEpoxyModel_ reset() {
    // Clears everything this class adds before super.reset clears the base state, so a reset model
    // matches a fresh one.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.viewObject = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof AtomicOperationEpoxyModel_)) return false;
    // The base state must match before any field of this class is compared.
    if (!super.equals(o)) return false;
    AtomicOperationEpoxyModel_ that = (AtomicOperationEpoxyModel_) o;
    // Listeners count only as set or unset. Two models with different non-null bound listeners are
    // equal, so swapping one lambda for another does not mark the model as changed.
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
    // The check is null-safe: the objects match if both are null, or if viewObject.equals returns
    // true.
    if (viewObject != null ? !viewObject.equals(that.viewObject) : that.viewObject != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Example: with all four listeners set and viewObject null, result becomes 31*result + 1 four
    // times and then 31*result + 0. These are the same set-or-unset flags that equals uses, so
    // equal models hash the same.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (viewObject != null ? viewObject.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only viewObject is printed; the listeners are left out, and the base model's own text
    // follows the closing brace.
    return "AtomicOperationEpoxyModel_{" +
        "viewObject=" + viewObject +
        "}" + super.toString();
  }
}
