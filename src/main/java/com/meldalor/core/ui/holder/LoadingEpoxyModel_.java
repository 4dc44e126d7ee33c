/*
 * LoadingEpoxyModel_ adds four optional lifecycle listeners and a view-object setter to
 * LoadingEpoxyModel, and returns the concrete type from every chained setter. Each state-changing
 * setter calls onMutation before writing a field. addTo records the model's state when it joins a
 * controller. handlePreBind and handlePostBind then check that this state is unchanged at bind
 * time. equals and hashCode look only at whether each listener is set, plus the view object, so
 * two models built with different listener instances still count as equal.
 */
package com.meldalor.core.ui.holder;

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

public class LoadingEpoxyModel_ extends LoadingEpoxyModel
    implements GeneratedModel<LoadingEpoxyModel.Holder>, LoadingEpoxyModelBuilder {
  /**
   * Called after binding. Null means no listener, and equals and hashCode only test whether this
   * field is null.
   */
  private OnModelBoundListener<LoadingEpoxyModel_, LoadingEpoxyModel.Holder> onBindListener_epoxyGeneratedModel;

  private OnModelUnboundListener<LoadingEpoxyModel_, LoadingEpoxyModel.Holder> onUnbindListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<LoadingEpoxyModel_, LoadingEpoxyModel.Holder> onVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<LoadingEpoxyModel_, LoadingEpoxyModel.Holder> onVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * This is called when the model is added to an {@link com.airbnb.epoxy.EpoxyController}.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the state as it is when added, so the later validateStateHasNotChangedSinceAdded
    // calls have something to compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, LoadingEpoxyModel.Holder bindingHolder, int position) {
    // Runs before the view is bound and reports a change made between addTo and binding.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final LoadingEpoxyModel.Holder holder, int position) {
    // The listener runs before the post-bind check, so if it changes the model, the change is
    // reported with the "during the bind call" message.
    if (onBindListener_epoxyGeneratedModel != null) {
      onBindListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public LoadingEpoxyModel_ onBind(OnModelBoundListener<LoadingEpoxyModel_, LoadingEpoxyModel.Holder> listener) {
    // Calling onMutation before the field is written lets the base class refuse the change once
    // the model belongs to a controller, so the stored listener never goes out of step with the
    // recorded state.
    onMutation();
    this.onBindListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(LoadingEpoxyModel.Holder holder) {
    super.unbind(holder);
    // The base unbind runs first, so the listener sees the holder after the base class has
    // finished with it.
    if (onUnbindListener_epoxyGeneratedModel != null) {
      onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public LoadingEpoxyModel_ onUnbind(OnModelUnboundListener<LoadingEpoxyModel_, LoadingEpoxyModel.Holder> listener) {
    onMutation();
    this.onUnbindListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, LoadingEpoxyModel.Holder holder) {
    // Unlike unbind, here the listener is notified before the base class handles the visibility
    // change.
    if (onVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public LoadingEpoxyModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<LoadingEpoxyModel_, LoadingEpoxyModel.Holder> listener) {
    onMutation();
    this.onVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, LoadingEpoxyModel.Holder holder) {
    // Forwards the visible fractions and pixel sizes to the listener unchanged, then lets the base
    // class handle them.
    if (onVisibilityChangedListener_epoxyGeneratedModel != null) {
      onVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public LoadingEpoxyModel_ onVisibilityChanged(OnModelVisibilityChangedListener<LoadingEpoxyModel_, LoadingEpoxyModel.Holder> listener) {
    onMutation();
    this.onVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public LoadingEpoxyModel_ viewObject(LoadingVO viewObject) {
    onMutation();
    this.viewObject = viewObject;
    return this;
  }

  /**
   * Read-only access, so unlike the setter it does not call onMutation.
   */
  public LoadingVO viewObject() {
    return viewObject;
  }

  @Override
  public LoadingEpoxyModel_ id(long id) {
    // Each id overload hands the value to the base class and returns this, so a chain keeps the
    // LoadingEpoxyModel_ type instead of falling back to EpoxyModel.
    super.id(id);
    return this;
  }

  @Override
  public LoadingEpoxyModel_ id(Number... _epoxyIdHashCodeIds) {
    super.id(_epoxyIdHashCodeIds);
    return this;
  }

  @Override
  public LoadingEpoxyModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public LoadingEpoxyModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public LoadingEpoxyModel_ id(CharSequence key1, CharSequence... _epoxyIdHashCodeKeys) {
    super.id(key1, _epoxyIdHashCodeKeys);
    return this;
  }

  @Override
  public LoadingEpoxyModel_ id(CharSequence key1, long id2) {
    super.id(key1, id2);
    return this;
  }

  @Override
  public LoadingEpoxyModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public LoadingEpoxyModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public LoadingEpoxyModel_ show() {
    super.show();
    return this;
  }

  @Override
  public LoadingEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public LoadingEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected LoadingEpoxyModel.Holder createNewHolder(ViewParent parent) {
    // The holder is created empty; the parent view is not used.
    return new LoadingEpoxyModel.Holder();
  }

  @Override
  public LoadingEpoxyModel_ reset() {
    // Clears every field this class adds before the base class resets its own state, so a reused
    // model carries over no old listeners or view object.
    onBindListener_epoxyGeneratedModel = null;
    onUnbindListener_epoxyGeneratedModel = null;
    onVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onVisibilityChangedListener_epoxyGeneratedModel = null;
    viewObject = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof LoadingEpoxyModel_)) return false;
    if (!super.equals(o)) return false;
    LoadingEpoxyModel_ that = (LoadingEpoxyModel_) o;
    // Only presence counts here: two models whose bind listeners are different non-null lambdas
    // still compare equal at this step.
    if ((onBindListener_epoxyGeneratedModel == null) != (that.onBindListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onUnbindListener_epoxyGeneratedModel == null) != (that.onUnbindListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // A null view object matches only another null; otherwise LoadingVO.equals decides.
    if (viewObject != null ? !viewObject.equals(that.viewObject) : that.viewObject != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 if set and 0 if not, which keeps the hash consistent with equals. For
    // example, with a super hash of 7, only the bind listener set and a null viewObject, the steps
    // give 218, 6758, 209498, 6494438 and then 201327578.
    result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (viewObject != null ? viewObject.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only viewObject is printed from this class; the listeners are left out and the base class
    // string follows.
    return "LoadingEpoxyModel_{"
        + "viewObject=" + viewObject
        + "}"
        + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // Used when no layout was given through layout().
    return R.layout.vh_styled_loader;
  }
}
