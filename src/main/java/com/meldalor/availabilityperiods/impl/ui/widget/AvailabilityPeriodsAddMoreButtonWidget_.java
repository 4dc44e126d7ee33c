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

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class AvailabilityPeriodsAddMoreButtonWidget_ extends EpoxyModel<AvailabilityPeriodsAddMoreButtonWidget> implements GeneratedModel<AvailabilityPeriodsAddMoreButtonWidget>, AvailabilityPeriodsAddMoreButtonWidgetBuilder {
  private OnModelBoundListener<AvailabilityPeriodsAddMoreButtonWidget_, AvailabilityPeriodsAddMoreButtonWidget> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<AvailabilityPeriodsAddMoreButtonWidget_, AvailabilityPeriodsAddMoreButtonWidget> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<AvailabilityPeriodsAddMoreButtonWidget_, AvailabilityPeriodsAddMoreButtonWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<AvailabilityPeriodsAddMoreButtonWidget_, AvailabilityPeriodsAddMoreButtonWidget> onModelVisibilityChangedListener_epoxyGeneratedModel;

  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);

  private AvailabilityPeriodsAddMoreButtonVO viewObject_AvailabilityPeriodsAddMoreButtonVO;

  private Function0<Unit> onButtonClickListener_Function0 = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for setViewObject");
    }
  }

  @Override
  public AvailabilityPeriodsAddMoreButtonWidget buildView(ViewGroup parent) {
    AvailabilityPeriodsAddMoreButtonWidget v = new AvailabilityPeriodsAddMoreButtonWidget(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final AvailabilityPeriodsAddMoreButtonWidget object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final AvailabilityPeriodsAddMoreButtonWidget object) {
    super.bind(object);
    object.setViewObject(viewObject_AvailabilityPeriodsAddMoreButtonVO);
    object.setOnButtonClickListener(onButtonClickListener_Function0);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void bind(final AvailabilityPeriodsAddMoreButtonWidget object, EpoxyModel previousModel) {
    if (!(previousModel instanceof AvailabilityPeriodsAddMoreButtonWidget_)) {
      bind(object);
      return;
    }
    AvailabilityPeriodsAddMoreButtonWidget_ that = (AvailabilityPeriodsAddMoreButtonWidget_) previousModel;
    super.bind(object);
    if ((viewObject_AvailabilityPeriodsAddMoreButtonVO != null ? !viewObject_AvailabilityPeriodsAddMoreButtonVO.equals(that.viewObject_AvailabilityPeriodsAddMoreButtonVO) : that.viewObject_AvailabilityPeriodsAddMoreButtonVO != null)) {
      object.setViewObject(viewObject_AvailabilityPeriodsAddMoreButtonVO);
    }
    if ((onButtonClickListener_Function0 == null) != (that.onButtonClickListener_Function0 == null)) {
      object.setOnButtonClickListener(onButtonClickListener_Function0);
    }
  }

  @Override
  public void handlePostBind(final AvailabilityPeriodsAddMoreButtonWidget object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public AvailabilityPeriodsAddMoreButtonWidget_ onBind(OnModelBoundListener<AvailabilityPeriodsAddMoreButtonWidget_, AvailabilityPeriodsAddMoreButtonWidget> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(AvailabilityPeriodsAddMoreButtonWidget object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    object.setOnButtonClickListener(null);
  }

  @Override
  public AvailabilityPeriodsAddMoreButtonWidget_ onUnbind(OnModelUnboundListener<AvailabilityPeriodsAddMoreButtonWidget_, AvailabilityPeriodsAddMoreButtonWidget> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final AvailabilityPeriodsAddMoreButtonWidget object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public AvailabilityPeriodsAddMoreButtonWidget_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<AvailabilityPeriodsAddMoreButtonWidget_, AvailabilityPeriodsAddMoreButtonWidget> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final AvailabilityPeriodsAddMoreButtonWidget object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public AvailabilityPeriodsAddMoreButtonWidget_ onVisibilityChanged(OnModelVisibilityChangedListener<AvailabilityPeriodsAddMoreButtonWidget_, AvailabilityPeriodsAddMoreButtonWidget> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public AvailabilityPeriodsAddMoreButtonWidget_ viewObject(AvailabilityPeriodsAddMoreButtonVO viewObject) {
    if (viewObject == null) {
      throw new IllegalArgumentException("viewObject cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.viewObject_AvailabilityPeriodsAddMoreButtonVO = viewObject;
    return this;
  }

  public AvailabilityPeriodsAddMoreButtonVO viewObject() {
    return viewObject_AvailabilityPeriodsAddMoreButtonVO;
  }

  @Override
  public AvailabilityPeriodsAddMoreButtonWidget_ onButtonClickListener(Function0<Unit> onButtonClickListener) {
    onMutation();
    this.onButtonClickListener_Function0 = onButtonClickListener;
    return this;
  }

  public Function0<Unit> onButtonClickListener() {
    return onButtonClickListener_Function0;
  }

  @Override
  public AvailabilityPeriodsAddMoreButtonWidget_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public AvailabilityPeriodsAddMoreButtonWidget_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public AvailabilityPeriodsAddMoreButtonWidget_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public AvailabilityPeriodsAddMoreButtonWidget_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public AvailabilityPeriodsAddMoreButtonWidget_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public AvailabilityPeriodsAddMoreButtonWidget_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public AvailabilityPeriodsAddMoreButtonWidget_ layout(int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public AvailabilityPeriodsAddMoreButtonWidget_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public AvailabilityPeriodsAddMoreButtonWidget_ show() {
    super.show();
    return this;
  }

  @Override
  public AvailabilityPeriodsAddMoreButtonWidget_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public AvailabilityPeriodsAddMoreButtonWidget_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public AvailabilityPeriodsAddMoreButtonWidget_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    this.viewObject_AvailabilityPeriodsAddMoreButtonVO = null;
    this.onButtonClickListener_Function0 = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof AvailabilityPeriodsAddMoreButtonWidget_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    AvailabilityPeriodsAddMoreButtonWidget_ that = (AvailabilityPeriodsAddMoreButtonWidget_) o;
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
    if ((viewObject_AvailabilityPeriodsAddMoreButtonVO != null ? !viewObject_AvailabilityPeriodsAddMoreButtonVO.equals(that.viewObject_AvailabilityPeriodsAddMoreButtonVO) : that.viewObject_AvailabilityPeriodsAddMoreButtonVO != null)) {
      return false;
    }
    if (((onButtonClickListener_Function0 == null) != (that.onButtonClickListener_Function0 == null))) {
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
    _result = 31 * _result + (viewObject_AvailabilityPeriodsAddMoreButtonVO != null ? viewObject_AvailabilityPeriodsAddMoreButtonVO.hashCode() : 0);
    _result = 31 * _result + (onButtonClickListener_Function0 != null ? 1 : 0);
    return _result;
  }

  @Override
  public String toString() {
    return "AvailabilityPeriodsAddMoreButtonWidget_{" +
        "viewObject_AvailabilityPeriodsAddMoreButtonVO=" + viewObject_AvailabilityPeriodsAddMoreButtonVO +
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
