/*
 * Concrete restriction row model for Epoxy: it adds chained setters for the view object, the bind
 * callback and four optional lifecycle listeners on top of RestrictionEpoxyModel, and calls those
 * listeners from the bind, unbind and visibility hooks. Every setter that changes the model's own
 * state calls onMutation before assigning. addTo adds the model and then records its state, and
 * handlePreBind and handlePostBind check against that record to catch changes made between adding
 * and binding or made during bind. equals and hashCode drive Epoxy's diffing: the view object is
 * compared by value, while listeners and the callback count only by whether they are set.
 */
package com.meldalor.restriction.ui.holder;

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
import com.meldalor.restriction.ui.widget.IRestrictionWidget;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class RestrictionEpoxyModel_ extends RestrictionEpoxyModel implements GeneratedModel<RestrictionEpoxyModel.Holder>, RestrictionEpoxyModelBuilder {
  /**
   * Optional listeners, null until set and cleared by reset; each one is called with this model
   * and its holder.
   */
  private OnModelBoundListener<RestrictionEpoxyModel_, RestrictionEpoxyModel.Holder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<RestrictionEpoxyModel_, RestrictionEpoxyModel.Holder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<RestrictionEpoxyModel_, RestrictionEpoxyModel.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<RestrictionEpoxyModel_, RestrictionEpoxyModel.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Validation runs after the add so that the state recorded is the state the model had when it
    // joined the controller.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(
      final EpoxyViewHolder holder,
      final RestrictionEpoxyModel.Holder object, final int position) {
    // Throws with the given message and position if the model's state differs from the state
    // recorded in addTo.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final RestrictionEpoxyModel.Holder object,
      int position) {
    // The bound listener runs first, and the check after it also catches a listener that changed
    // the model.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public RestrictionEpoxyModel_ onBind(
      OnModelBoundListener<RestrictionEpoxyModel_, RestrictionEpoxyModel.Holder> onModelBoundListener) {
    // onMutation runs before the assignment, so a model that is already in a controller fails at
    // once instead of drifting from its recorded state.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
    return this;
  }

  @Override
  public void unbind(RestrictionEpoxyModel.Holder object) {
    // The base unbind runs before the listener, so the listener sees the holder after the parent's
    // cleanup.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public RestrictionEpoxyModel_ onUnbind(
      OnModelUnboundListener<RestrictionEpoxyModel_, RestrictionEpoxyModel.Holder> onModelUnboundListener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final RestrictionEpoxyModel.Holder object) {
    // Here the listener is notified before the base implementation, the reverse of the order in
    // unbind.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) { onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState); }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public RestrictionEpoxyModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<RestrictionEpoxyModel_, RestrictionEpoxyModel.Holder> onModelVisibilityStateChangedListener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel =
            onModelVisibilityStateChangedListener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final RestrictionEpoxyModel.Holder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) { onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth); }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public RestrictionEpoxyModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<RestrictionEpoxyModel_, RestrictionEpoxyModel.Holder> onModelVisibilityChangedListener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener;
    return this;
  }

  @Override
  public RestrictionEpoxyModel_ viewObject(RestrictionVO viewObject) {
    onMutation();
    // viewObject is the only field compared by value in equals, so setting an unequal view object
    // is what makes the diff treat the row as changed.
    this.viewObject = viewObject;
    return this;
  }

  public RestrictionVO viewObject() {
    return this.viewObject;
  }

  @Override
  public RestrictionEpoxyModel_ bindCallback(
      Function2<? super IRestrictionWidget, ? super LiveData<Boolean>, Unit> bindCallback) {
    onMutation();
    // The callback counts in equals only by presence, so replacing one non-null lambda with
    // another does not by itself make the row count as changed.
    this.bindCallback = bindCallback;
    return this;
  }

  public Function2<? super IRestrictionWidget, ? super LiveData<Boolean>, Unit> bindCallback() {
    return this.bindCallback;
  }

  @Override
  public RestrictionEpoxyModel_ id(long id) {
    // These overrides only narrow the return type, so a chain keeps the concrete model type after
    // an id, layout, span or visibility call.
    super.id(id);
    return this;
  }

  @Override
  public RestrictionEpoxyModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public RestrictionEpoxyModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public RestrictionEpoxyModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public RestrictionEpoxyModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public RestrictionEpoxyModel_ id(CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public RestrictionEpoxyModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public RestrictionEpoxyModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public RestrictionEpoxyModel_ show() {
    super.show();
    return this;
  }

  @Override
  public RestrictionEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public RestrictionEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected RestrictionEpoxyModel.Holder createNewHolder(ViewParent parent) {
    // The parent is not used; each call returns a fresh, empty Holder.
    return new RestrictionEpoxyModel.Holder();
  }

  @Override
  public RestrictionEpoxyModel_ reset() {
    // Clears each field this class owns and then the base state, which leaves an unconfigured
    // model that can be set up again.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.viewObject = null;
    this.bindCallback = null;
    super.reset();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // Used when no layout was given through layout().
    return R.layout.vh_restriction;
  }

  /**
   * Listeners and the bind callback are compared only by whether they are set.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof RestrictionEpoxyModel_)) return false;
    if (!super.equals(o)) return false;
    RestrictionEpoxyModel_ that = (RestrictionEpoxyModel_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) return false;
    // Relies on RestrictionVO.equals; two null view objects count as equal.
    if (viewObject != null ? !viewObject.equals(that.viewObject) : that.viewObject != null) return false;
    if ((bindCallback == null) != (that.bindCallback == null)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 or 0 so the hash follows the presence-only rule in equals: with base
    // hash h, a set bound listener gives 31h + 1 and an unset one gives 31h, so models that are
    // equal always hash the same.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (viewObject != null ? viewObject.hashCode() : 0);
    result = 31 * result + (bindCallback != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the view object is printed, followed by the parent's string; the listeners and the
    // callback are left out.
    return "RestrictionEpoxyModel_{" +
        "viewObject=" + viewObject +
        "}" + super.toString();
  }
}
