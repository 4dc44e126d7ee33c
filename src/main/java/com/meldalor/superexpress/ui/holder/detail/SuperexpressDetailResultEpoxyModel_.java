package com.meldalor.superexpress.ui.holder.detail;

import android.view.ViewParent;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Generated file. Do not modify! Edit {@link SuperexpressDetailResultEpoxyModel} instead.
 */
public class SuperexpressDetailResultEpoxyModel_ extends SuperexpressDetailResultEpoxyModel implements GeneratedModel<SuperexpressDetailResultEpoxyModel.Holder>, SuperexpressDetailResultEpoxyModelBuilder {
  private OnModelBoundListener<SuperexpressDetailResultEpoxyModel_, SuperexpressDetailResultEpoxyModel.Holder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<SuperexpressDetailResultEpoxyModel_, SuperexpressDetailResultEpoxyModel.Holder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<SuperexpressDetailResultEpoxyModel_, SuperexpressDetailResultEpoxyModel.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<SuperexpressDetailResultEpoxyModel_, SuperexpressDetailResultEpoxyModel.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public SuperexpressDetailResultEpoxyModel_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final SuperexpressDetailResultEpoxyModel.Holder object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final SuperexpressDetailResultEpoxyModel.Holder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public SuperexpressDetailResultEpoxyModel_ onBind(OnModelBoundListener<SuperexpressDetailResultEpoxyModel_, SuperexpressDetailResultEpoxyModel.Holder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(SuperexpressDetailResultEpoxyModel.Holder object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public SuperexpressDetailResultEpoxyModel_ onUnbind(OnModelUnboundListener<SuperexpressDetailResultEpoxyModel_, SuperexpressDetailResultEpoxyModel.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final SuperexpressDetailResultEpoxyModel.Holder object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public SuperexpressDetailResultEpoxyModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SuperexpressDetailResultEpoxyModel_, SuperexpressDetailResultEpoxyModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final SuperexpressDetailResultEpoxyModel.Holder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public SuperexpressDetailResultEpoxyModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<SuperexpressDetailResultEpoxyModel_, SuperexpressDetailResultEpoxyModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SuperexpressDetailResultEpoxyModel_ viewObject(SuperexpressDetailResultVO viewObject) {
    onMutation();
    this.viewObject = viewObject;
    return this;
  }

  public SuperexpressDetailResultVO viewObject() {
    return this.viewObject;
  }

  @Override
  public SuperexpressDetailResultEpoxyModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SuperexpressDetailResultEpoxyModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SuperexpressDetailResultEpoxyModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SuperexpressDetailResultEpoxyModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SuperexpressDetailResultEpoxyModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public SuperexpressDetailResultEpoxyModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public SuperexpressDetailResultEpoxyModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public SuperexpressDetailResultEpoxyModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public SuperexpressDetailResultEpoxyModel_ show() {
    super.show();
    return this;
  }

  @Override
  public SuperexpressDetailResultEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SuperexpressDetailResultEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected SuperexpressDetailResultEpoxyModel.Holder createNewHolder(ViewParent parent) {
    return new SuperexpressDetailResultEpoxyModel.Holder();
  }

  @Override
  protected int getDefaultLayout() {
    return com.meldalor.R.layout.item_superexpress_details_stake_results;
  }

  @Override
  public SuperexpressDetailResultEpoxyModel_ reset() {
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
    if (o == this) {
      return true;
    }
    if (!(o instanceof SuperexpressDetailResultEpoxyModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    SuperexpressDetailResultEpoxyModel_ that = (SuperexpressDetailResultEpoxyModel_) o;
    if (((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null))) {
      return false;
    }
    if (((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null))) {
      return false;
    }
    if (((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null))) {
      return false;
    }
    if (((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null))) {
      return false;
    }
    if (this.viewObject != null ? !this.viewObject.equals(that.viewObject) : that.viewObject != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int _result = super.hashCode();
    _result = 31 * _result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (this.viewObject != null ? this.viewObject.hashCode() : 0);
    return _result;
  }

  @Override
  public String toString() {
    return "SuperexpressDetailResultEpoxyModel_{"
        + "viewObject=" + this.viewObject
        + "}" + super.toString();
  }
}
