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

public class AvailabilityPeriodsStateItemWidget_ extends EpoxyModel<AvailabilityPeriodsStateItemWidget> implements GeneratedModel<AvailabilityPeriodsStateItemWidget>, AvailabilityPeriodsStateItemWidgetBuilder {
  private OnModelBoundListener<AvailabilityPeriodsStateItemWidget_, AvailabilityPeriodsStateItemWidget> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<AvailabilityPeriodsStateItemWidget_, AvailabilityPeriodsStateItemWidget> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<AvailabilityPeriodsStateItemWidget_, AvailabilityPeriodsStateItemWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<AvailabilityPeriodsStateItemWidget_, AvailabilityPeriodsStateItemWidget> onModelVisibilityChangedListener_epoxyGeneratedModel;

  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(1);

  private AvailabilityPeriodsStateItemVO viewObject_AvailabilityPeriodsStateItemVO;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for setViewObject");
    }
  }

  @Override
  public AvailabilityPeriodsStateItemWidget buildView(ViewGroup parent) {
    AvailabilityPeriodsStateItemWidget v = new AvailabilityPeriodsStateItemWidget(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final AvailabilityPeriodsStateItemWidget object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final AvailabilityPeriodsStateItemWidget object) {
    super.bind(object);
    object.setViewObject(viewObject_AvailabilityPeriodsStateItemVO);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void bind(final AvailabilityPeriodsStateItemWidget object, EpoxyModel previousModel) {
    if (!(previousModel instanceof AvailabilityPeriodsStateItemWidget_)) {
      bind(object);
      return;
    }
    AvailabilityPeriodsStateItemWidget_ that = (AvailabilityPeriodsStateItemWidget_) previousModel;
    super.bind(object);
    if ((viewObject_AvailabilityPeriodsStateItemVO != null ? !viewObject_AvailabilityPeriodsStateItemVO.equals(that.viewObject_AvailabilityPeriodsStateItemVO) : that.viewObject_AvailabilityPeriodsStateItemVO != null)) {
      object.setViewObject(viewObject_AvailabilityPeriodsStateItemVO);
    }
  }

  @Override
  public void handlePostBind(final AvailabilityPeriodsStateItemWidget object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public AvailabilityPeriodsStateItemWidget_ onBind(OnModelBoundListener<AvailabilityPeriodsStateItemWidget_, AvailabilityPeriodsStateItemWidget> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(AvailabilityPeriodsStateItemWidget object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public AvailabilityPeriodsStateItemWidget_ onUnbind(OnModelUnboundListener<AvailabilityPeriodsStateItemWidget_, AvailabilityPeriodsStateItemWidget> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final AvailabilityPeriodsStateItemWidget object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public AvailabilityPeriodsStateItemWidget_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<AvailabilityPeriodsStateItemWidget_, AvailabilityPeriodsStateItemWidget> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final AvailabilityPeriodsStateItemWidget object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public AvailabilityPeriodsStateItemWidget_ onVisibilityChanged(OnModelVisibilityChangedListener<AvailabilityPeriodsStateItemWidget_, AvailabilityPeriodsStateItemWidget> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public AvailabilityPeriodsStateItemWidget_ viewObject(AvailabilityPeriodsStateItemVO viewObject) {
    if (viewObject == null) {
      throw new IllegalArgumentException("viewObject cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.viewObject_AvailabilityPeriodsStateItemVO = viewObject;
    return this;
  }

  public AvailabilityPeriodsStateItemVO viewObject() {
    return viewObject_AvailabilityPeriodsStateItemVO;
  }

  @Override
  public AvailabilityPeriodsStateItemWidget_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public AvailabilityPeriodsStateItemWidget_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public AvailabilityPeriodsStateItemWidget_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public AvailabilityPeriodsStateItemWidget_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public AvailabilityPeriodsStateItemWidget_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public AvailabilityPeriodsStateItemWidget_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public AvailabilityPeriodsStateItemWidget_ layout(int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public AvailabilityPeriodsStateItemWidget_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public AvailabilityPeriodsStateItemWidget_ show() {
    super.show();
    return this;
  }

  @Override
  public AvailabilityPeriodsStateItemWidget_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public AvailabilityPeriodsStateItemWidget_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public AvailabilityPeriodsStateItemWidget_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    this.viewObject_AvailabilityPeriodsStateItemVO = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof AvailabilityPeriodsStateItemWidget_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    AvailabilityPeriodsStateItemWidget_ that = (AvailabilityPeriodsStateItemWidget_) o;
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
    if ((viewObject_AvailabilityPeriodsStateItemVO != null ? !viewObject_AvailabilityPeriodsStateItemVO.equals(that.viewObject_AvailabilityPeriodsStateItemVO) : that.viewObject_AvailabilityPeriodsStateItemVO != null)) {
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
    _result = 31 * _result + (viewObject_AvailabilityPeriodsStateItemVO != null ? viewObject_AvailabilityPeriodsStateItemVO.hashCode() : 0);
    return _result;
  }

  @Override
  public String toString() {
    return "AvailabilityPeriodsStateItemWidget_{" +
        "viewObject_AvailabilityPeriodsStateItemVO=" + viewObject_AvailabilityPeriodsStateItemVO +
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
