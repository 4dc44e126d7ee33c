package com.meldalor.drawer.impl.ui.holder;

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
 * Epoxy model of DrawerSectionTitleEpoxyModel, in the shape Epoxy's processor gives (this build
 * runs no processor).
 *
 * @see DrawerSectionTitleEpoxyModel
 */
public class DrawerSectionTitleEpoxyModel_ extends DrawerSectionTitleEpoxyModel implements GeneratedModel<DrawerSectionTitleEpoxyModel.Holder>, DrawerSectionTitleEpoxyModelBuilder {
  private OnModelBoundListener<DrawerSectionTitleEpoxyModel_, DrawerSectionTitleEpoxyModel.Holder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<DrawerSectionTitleEpoxyModel_, DrawerSectionTitleEpoxyModel.Holder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<DrawerSectionTitleEpoxyModel_, DrawerSectionTitleEpoxyModel.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<DrawerSectionTitleEpoxyModel_, DrawerSectionTitleEpoxyModel.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public DrawerSectionTitleEpoxyModel_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  protected DrawerSectionTitleEpoxyModel.Holder createNewHolder(ViewParent parent) {
    return new DrawerSectionTitleEpoxyModel.Holder();
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final DrawerSectionTitleEpoxyModel.Holder object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final DrawerSectionTitleEpoxyModel.Holder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public DrawerSectionTitleEpoxyModel_ onBind(
      OnModelBoundListener<DrawerSectionTitleEpoxyModel_, DrawerSectionTitleEpoxyModel.Holder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(DrawerSectionTitleEpoxyModel.Holder object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public DrawerSectionTitleEpoxyModel_ onUnbind(
      OnModelUnboundListener<DrawerSectionTitleEpoxyModel_, DrawerSectionTitleEpoxyModel.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final DrawerSectionTitleEpoxyModel.Holder object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public DrawerSectionTitleEpoxyModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<DrawerSectionTitleEpoxyModel_, DrawerSectionTitleEpoxyModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final DrawerSectionTitleEpoxyModel.Holder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public DrawerSectionTitleEpoxyModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<DrawerSectionTitleEpoxyModel_, DrawerSectionTitleEpoxyModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public DrawerSectionTitleEpoxyModel_ viewObject(DrawerSectionTitleItemVO viewObject) {
    onMutation();
    super.setViewObject(viewObject);
    return this;
  }

  public DrawerSectionTitleItemVO viewObject() {
    return super.viewObject;
  }

  @Override
  public DrawerSectionTitleEpoxyModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public DrawerSectionTitleEpoxyModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public DrawerSectionTitleEpoxyModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public DrawerSectionTitleEpoxyModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public DrawerSectionTitleEpoxyModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public DrawerSectionTitleEpoxyModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public DrawerSectionTitleEpoxyModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public DrawerSectionTitleEpoxyModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public DrawerSectionTitleEpoxyModel_ show() {
    super.show();
    return this;
  }

  @Override
  public DrawerSectionTitleEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public DrawerSectionTitleEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public DrawerSectionTitleEpoxyModel_ reset() {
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
    if (!(o instanceof DrawerSectionTitleEpoxyModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    DrawerSectionTitleEpoxyModel_ that = (DrawerSectionTitleEpoxyModel_) o;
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
    // The lateinit field is read directly: its getter throws while the view object is unset.
    DrawerSectionTitleItemVO mine = super.viewObject;
    DrawerSectionTitleItemVO theirs = ((DrawerSectionTitleEpoxyModel) that).viewObject;
    return mine != null ? mine.equals(theirs) : theirs == null;
  }

  @Override
  public int hashCode() {
    int _result = super.hashCode();
    _result = 31 * _result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    DrawerSectionTitleItemVO viewObject = super.viewObject;
    _result = 31 * _result + (viewObject != null ? viewObject.hashCode() : 0);
    return _result;
  }

  @Override
  public String toString() {
    return "DrawerSectionTitleEpoxyModel_{"
        + "viewObject=" + super.viewObject
        + "}" + super.toString();
  }
}
