package com.meldalor.availabilityperiods.impl.ui.widget;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.util.BitSet;

public class AvailabilityPeriodsStateWidget_ extends EpoxyModel<AvailabilityPeriodsStateWidget> implements GeneratedModel<AvailabilityPeriodsStateWidget>, AvailabilityPeriodsStateWidgetBuilder {
  private OnModelBoundListener<AvailabilityPeriodsStateWidget_, AvailabilityPeriodsStateWidget> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<AvailabilityPeriodsStateWidget_, AvailabilityPeriodsStateWidget> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<AvailabilityPeriodsStateWidget_, AvailabilityPeriodsStateWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<AvailabilityPeriodsStateWidget_, AvailabilityPeriodsStateWidget> onModelVisibilityChangedListener_epoxyGeneratedModel;

  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(1);

  private AvailabilityPeriodsStateVO viewObject_AvailabilityPeriodsStateVO;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for setViewObject");
    }
  }

  @Override
  public AvailabilityPeriodsStateWidget buildView(ViewGroup parent) {
    AvailabilityPeriodsStateWidget v = new AvailabilityPeriodsStateWidget(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final AvailabilityPeriodsStateWidget object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final AvailabilityPeriodsStateWidget object) {
    super.bind(object);
    object.setViewObject(viewObject_AvailabilityPeriodsStateVO);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void bind(final AvailabilityPeriodsStateWidget object, EpoxyModel previousModel) {
    if (!(previousModel instanceof AvailabilityPeriodsStateWidget_)) {
      bind(object);
      return;
    }
    AvailabilityPeriodsStateWidget_ that = (AvailabilityPeriodsStateWidget_) previousModel;
    super.bind(object);
    if ((viewObject_AvailabilityPeriodsStateVO != null ? !viewObject_AvailabilityPeriodsStateVO.equals(that.viewObject_AvailabilityPeriodsStateVO) : that.viewObject_AvailabilityPeriodsStateVO != null)) {
      object.setViewObject(viewObject_AvailabilityPeriodsStateVO);
    }
  }

  @Override
  public void handlePostBind(final AvailabilityPeriodsStateWidget object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public AvailabilityPeriodsStateWidget_ onBind(OnModelBoundListener<AvailabilityPeriodsStateWidget_, AvailabilityPeriodsStateWidget> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(AvailabilityPeriodsStateWidget object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public AvailabilityPeriodsStateWidget_ onUnbind(OnModelUnboundListener<AvailabilityPeriodsStateWidget_, AvailabilityPeriodsStateWidget> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final AvailabilityPeriodsStateWidget object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public AvailabilityPeriodsStateWidget_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<AvailabilityPeriodsStateWidget_, AvailabilityPeriodsStateWidget> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final AvailabilityPeriodsStateWidget object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public AvailabilityPeriodsStateWidget_ onVisibilityChanged(OnModelVisibilityChangedListener<AvailabilityPeriodsStateWidget_, AvailabilityPeriodsStateWidget> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public AvailabilityPeriodsStateWidget_ viewObject(AvailabilityPeriodsStateVO viewObject) {
    if (viewObject == null) {
      throw new IllegalArgumentException("viewObject cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.viewObject_AvailabilityPeriodsStateVO = viewObject;
    return this;
  }

  public AvailabilityPeriodsStateVO viewObject() {
    return viewObject_AvailabilityPeriodsStateVO;
  }

  @Override
  public AvailabilityPeriodsStateWidget_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public AvailabilityPeriodsStateWidget_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public AvailabilityPeriodsStateWidget_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public AvailabilityPeriodsStateWidget_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public AvailabilityPeriodsStateWidget_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public AvailabilityPeriodsStateWidget_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public AvailabilityPeriodsStateWidget_ layout(int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public AvailabilityPeriodsStateWidget_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public AvailabilityPeriodsStateWidget_ show() {
    super.show();
    return this;
  }

  @Override
  public AvailabilityPeriodsStateWidget_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public AvailabilityPeriodsStateWidget_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public AvailabilityPeriodsStateWidget_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    this.viewObject_AvailabilityPeriodsStateVO = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof AvailabilityPeriodsStateWidget_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    AvailabilityPeriodsStateWidget_ that = (AvailabilityPeriodsStateWidget_) o;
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
    if ((viewObject_AvailabilityPeriodsStateVO != null ? !viewObject_AvailabilityPeriodsStateVO.equals(that.viewObject_AvailabilityPeriodsStateVO) : that.viewObject_AvailabilityPeriodsStateVO != null)) {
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
    _result = 31 * _result + (viewObject_AvailabilityPeriodsStateVO != null ? viewObject_AvailabilityPeriodsStateVO.hashCode() : 0);
    return _result;
  }

  @Override
  public String toString() {
    return "AvailabilityPeriodsStateWidget_{" +
        "viewObject_AvailabilityPeriodsStateVO=" + viewObject_AvailabilityPeriodsStateVO +
        "}" + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    return 0;
  }
}
