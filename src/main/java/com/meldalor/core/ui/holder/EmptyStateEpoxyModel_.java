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

/**
 * Epoxy's generated model of EmptyStateEpoxyModel: the listener hooks, mutation checks and attribute setters.
 */
public class EmptyStateEpoxyModel_ extends EmptyStateEpoxyModel
    implements GeneratedModel<EmptyStateEpoxyModel.Holder>, EmptyStateEpoxyModelBuilder {
  private OnModelBoundListener<EmptyStateEpoxyModel_, EmptyStateEpoxyModel.Holder> onBindListener_epoxyGeneratedModel;

  private OnModelUnboundListener<EmptyStateEpoxyModel_, EmptyStateEpoxyModel.Holder> onUnbindListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<EmptyStateEpoxyModel_, EmptyStateEpoxyModel.Holder> onVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<EmptyStateEpoxyModel_, EmptyStateEpoxyModel.Holder> onVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, EmptyStateEpoxyModel.Holder bindingHolder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final EmptyStateEpoxyModel.Holder holder, int position) {
    if (onBindListener_epoxyGeneratedModel != null) {
      onBindListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public EmptyStateEpoxyModel_ onBind(OnModelBoundListener<EmptyStateEpoxyModel_, EmptyStateEpoxyModel.Holder> listener) {
    onMutation();
    this.onBindListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(EmptyStateEpoxyModel.Holder holder) {
    super.unbind(holder);
    if (onUnbindListener_epoxyGeneratedModel != null) {
      onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public EmptyStateEpoxyModel_ onUnbind(OnModelUnboundListener<EmptyStateEpoxyModel_, EmptyStateEpoxyModel.Holder> listener) {
    onMutation();
    this.onUnbindListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, EmptyStateEpoxyModel.Holder holder) {
    if (onVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public EmptyStateEpoxyModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<EmptyStateEpoxyModel_, EmptyStateEpoxyModel.Holder> listener) {
    onMutation();
    this.onVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, EmptyStateEpoxyModel.Holder holder) {
    if (onVisibilityChangedListener_epoxyGeneratedModel != null) {
      onVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public EmptyStateEpoxyModel_ onVisibilityChanged(OnModelVisibilityChangedListener<EmptyStateEpoxyModel_, EmptyStateEpoxyModel.Holder> listener) {
    onMutation();
    this.onVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public EmptyStateEpoxyModel_ viewObject(EmptyStateVO viewObject) {
    onMutation();
    this.viewObject = viewObject;
    return this;
  }

  public EmptyStateVO viewObject() {
    return viewObject;
  }


  @Override
  public EmptyStateEpoxyModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public EmptyStateEpoxyModel_ id(Number... _epoxyIdHashCodeIds) {
    super.id(_epoxyIdHashCodeIds);
    return this;
  }

  @Override
  public EmptyStateEpoxyModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public EmptyStateEpoxyModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public EmptyStateEpoxyModel_ id(CharSequence key1, CharSequence... _epoxyIdHashCodeKeys) {
    super.id(key1, _epoxyIdHashCodeKeys);
    return this;
  }

  @Override
  public EmptyStateEpoxyModel_ id(CharSequence key1, long id2) {
    super.id(key1, id2);
    return this;
  }

  @Override
  public EmptyStateEpoxyModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public EmptyStateEpoxyModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public EmptyStateEpoxyModel_ show() {
    super.show();
    return this;
  }

  @Override
  public EmptyStateEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public EmptyStateEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected EmptyStateEpoxyModel.Holder createNewHolder(ViewParent parent) {
    return new EmptyStateEpoxyModel.Holder();
  }

  @Override
  public EmptyStateEpoxyModel_ reset() {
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
    if (!(o instanceof EmptyStateEpoxyModel_)) return false;
    if (!super.equals(o)) return false;
    EmptyStateEpoxyModel_ that = (EmptyStateEpoxyModel_) o;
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
    if (viewObject() != null ? !viewObject().equals(that.viewObject()) : that.viewObject() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (viewObject() != null ? viewObject().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "EmptyStateEpoxyModel_{"
        + "viewObject=" + viewObject()
        + "}" + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.holder_empty_state;
  }
}
