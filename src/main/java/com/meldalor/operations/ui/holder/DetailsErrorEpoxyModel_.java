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


public class DetailsErrorEpoxyModel_ extends DetailsErrorEpoxyModel implements GeneratedModel<DetailsErrorEpoxyModel.Holder>, DetailsErrorEpoxyModelBuilder {
  private OnModelBoundListener<DetailsErrorEpoxyModel_, DetailsErrorEpoxyModel.Holder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<DetailsErrorEpoxyModel_, DetailsErrorEpoxyModel.Holder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<DetailsErrorEpoxyModel_, DetailsErrorEpoxyModel.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<DetailsErrorEpoxyModel_, DetailsErrorEpoxyModel.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final DetailsErrorEpoxyModel.Holder object,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final DetailsErrorEpoxyModel.Holder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public DetailsErrorEpoxyModel_ onBind(
      OnModelBoundListener<DetailsErrorEpoxyModel_, DetailsErrorEpoxyModel.Holder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(DetailsErrorEpoxyModel.Holder object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  public DetailsErrorEpoxyModel_ onUnbind(
      OnModelUnboundListener<DetailsErrorEpoxyModel_, DetailsErrorEpoxyModel.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, DetailsErrorEpoxyModel.Holder object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  public DetailsErrorEpoxyModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<DetailsErrorEpoxyModel_, DetailsErrorEpoxyModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, DetailsErrorEpoxyModel.Holder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  public DetailsErrorEpoxyModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<DetailsErrorEpoxyModel_, DetailsErrorEpoxyModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }





  public DetailsErrorEpoxyModel_ id(long id) {
    super.id(id);
    return this;
  }

  public DetailsErrorEpoxyModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  public DetailsErrorEpoxyModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  public DetailsErrorEpoxyModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  public DetailsErrorEpoxyModel_ id(CharSequence key1, CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  public DetailsErrorEpoxyModel_ id(CharSequence key1, long id1) {
    super.id(key1, id1);
    return this;
  }

  public DetailsErrorEpoxyModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  public DetailsErrorEpoxyModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  public DetailsErrorEpoxyModel_ show() {
    super.show();
    return this;
  }

  public DetailsErrorEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  public DetailsErrorEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected  DetailsErrorEpoxyModel.Holder createNewHolder(ViewParent parent) {
    return new DetailsErrorEpoxyModel.Holder();
  }

  @Override
  public DetailsErrorEpoxyModel_ reset() {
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
    if (!(o instanceof DetailsErrorEpoxyModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    DetailsErrorEpoxyModel_ that = (DetailsErrorEpoxyModel_) o;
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
    return "DetailsErrorEpoxyModel_{" +
        "}" + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.vh_operation_details_error;
  }
}
