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


public class LoadingDetailsEpoxyModel_ extends LoadingDetailsEpoxyModel implements GeneratedModel<LoadingDetailsEpoxyModel.Holder>, LoadingDetailsEpoxyModelBuilder {
  private OnModelBoundListener<LoadingDetailsEpoxyModel_, LoadingDetailsEpoxyModel.Holder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<LoadingDetailsEpoxyModel_, LoadingDetailsEpoxyModel.Holder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<LoadingDetailsEpoxyModel_, LoadingDetailsEpoxyModel.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<LoadingDetailsEpoxyModel_, LoadingDetailsEpoxyModel.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final LoadingDetailsEpoxyModel.Holder object,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final LoadingDetailsEpoxyModel.Holder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public LoadingDetailsEpoxyModel_ onBind(
      OnModelBoundListener<LoadingDetailsEpoxyModel_, LoadingDetailsEpoxyModel.Holder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(LoadingDetailsEpoxyModel.Holder object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  public LoadingDetailsEpoxyModel_ onUnbind(
      OnModelUnboundListener<LoadingDetailsEpoxyModel_, LoadingDetailsEpoxyModel.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, LoadingDetailsEpoxyModel.Holder object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  public LoadingDetailsEpoxyModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<LoadingDetailsEpoxyModel_, LoadingDetailsEpoxyModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, LoadingDetailsEpoxyModel.Holder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  public LoadingDetailsEpoxyModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<LoadingDetailsEpoxyModel_, LoadingDetailsEpoxyModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }





  public LoadingDetailsEpoxyModel_ id(long id) {
    super.id(id);
    return this;
  }

  public LoadingDetailsEpoxyModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  public LoadingDetailsEpoxyModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  public LoadingDetailsEpoxyModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  public LoadingDetailsEpoxyModel_ id(CharSequence key1, CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  public LoadingDetailsEpoxyModel_ id(CharSequence key1, long id1) {
    super.id(key1, id1);
    return this;
  }

  public LoadingDetailsEpoxyModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  public LoadingDetailsEpoxyModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  public LoadingDetailsEpoxyModel_ show() {
    super.show();
    return this;
  }

  public LoadingDetailsEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  public LoadingDetailsEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected  LoadingDetailsEpoxyModel.Holder createNewHolder(ViewParent parent) {
    return new LoadingDetailsEpoxyModel.Holder();
  }

  @Override
  public LoadingDetailsEpoxyModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof LoadingDetailsEpoxyModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    LoadingDetailsEpoxyModel_ that = (LoadingDetailsEpoxyModel_) o;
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
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "LoadingDetailsEpoxyModel_{" +
        "}" + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.vh_loading_operation_details;
  }
}
