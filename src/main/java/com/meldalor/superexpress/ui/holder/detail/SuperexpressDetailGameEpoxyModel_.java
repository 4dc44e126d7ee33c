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
 * Generated file. Do not modify! Edit {@link SuperexpressDetailGameEpoxyModel} instead.
 */
public class SuperexpressDetailGameEpoxyModel_ extends SuperexpressDetailGameEpoxyModel implements GeneratedModel<SuperexpressDetailGameEpoxyModel.Holder>, SuperexpressDetailGameEpoxyModelBuilder {
  private OnModelBoundListener<SuperexpressDetailGameEpoxyModel_, SuperexpressDetailGameEpoxyModel.Holder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<SuperexpressDetailGameEpoxyModel_, SuperexpressDetailGameEpoxyModel.Holder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<SuperexpressDetailGameEpoxyModel_, SuperexpressDetailGameEpoxyModel.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<SuperexpressDetailGameEpoxyModel_, SuperexpressDetailGameEpoxyModel.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public SuperexpressDetailGameEpoxyModel_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final SuperexpressDetailGameEpoxyModel.Holder object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final SuperexpressDetailGameEpoxyModel.Holder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public SuperexpressDetailGameEpoxyModel_ onBind(OnModelBoundListener<SuperexpressDetailGameEpoxyModel_, SuperexpressDetailGameEpoxyModel.Holder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(SuperexpressDetailGameEpoxyModel.Holder object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public SuperexpressDetailGameEpoxyModel_ onUnbind(OnModelUnboundListener<SuperexpressDetailGameEpoxyModel_, SuperexpressDetailGameEpoxyModel.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final SuperexpressDetailGameEpoxyModel.Holder object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public SuperexpressDetailGameEpoxyModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SuperexpressDetailGameEpoxyModel_, SuperexpressDetailGameEpoxyModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final SuperexpressDetailGameEpoxyModel.Holder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public SuperexpressDetailGameEpoxyModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<SuperexpressDetailGameEpoxyModel_, SuperexpressDetailGameEpoxyModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SuperexpressDetailGameEpoxyModel_ viewObject(SuperexpressDetailGameVO viewObject) {
    onMutation();
    this.viewObject = viewObject;
    return this;
  }

  public SuperexpressDetailGameVO viewObject() {
    return this.viewObject;
  }

  @Override
  public SuperexpressDetailGameEpoxyModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SuperexpressDetailGameEpoxyModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SuperexpressDetailGameEpoxyModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SuperexpressDetailGameEpoxyModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SuperexpressDetailGameEpoxyModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public SuperexpressDetailGameEpoxyModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public SuperexpressDetailGameEpoxyModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public SuperexpressDetailGameEpoxyModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public SuperexpressDetailGameEpoxyModel_ show() {
    super.show();
    return this;
  }

  @Override
  public SuperexpressDetailGameEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SuperexpressDetailGameEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected SuperexpressDetailGameEpoxyModel.Holder createNewHolder(ViewParent parent) {
    return new SuperexpressDetailGameEpoxyModel.Holder();
  }

  @Override
  protected int getDefaultLayout() {
    return com.meldalor.R.layout.holder_superexpress_detail_game;
  }

  @Override
  public SuperexpressDetailGameEpoxyModel_ reset() {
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
    if (!(o instanceof SuperexpressDetailGameEpoxyModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    SuperexpressDetailGameEpoxyModel_ that = (SuperexpressDetailGameEpoxyModel_) o;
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
    return "SuperexpressDetailGameEpoxyModel_{"
        + "viewObject=" + this.viewObject
        + "}" + super.toString();
  }
}
