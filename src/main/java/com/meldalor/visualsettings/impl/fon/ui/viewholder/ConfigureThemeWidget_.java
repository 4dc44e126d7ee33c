package com.meldalor.visualsettings.impl.fon.ui.viewholder;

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
import kotlin.jvm.functions.Function1;

public class ConfigureThemeWidget_ extends EpoxyModel<ConfigureThemeWidget> implements GeneratedModel<ConfigureThemeWidget>, ConfigureThemeWidgetBuilder {
  private OnModelBoundListener<ConfigureThemeWidget_, ConfigureThemeWidget> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<ConfigureThemeWidget_, ConfigureThemeWidget> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<ConfigureThemeWidget_, ConfigureThemeWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<ConfigureThemeWidget_, ConfigureThemeWidget> onModelVisibilityChangedListener_epoxyGeneratedModel;

  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);

  private ConfigureThemeVO viewObject_ConfigureThemeVO;

  private Function1<? super String, Unit> callback_Function1 = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for setViewObject");
    }
  }

  @Override
  public ConfigureThemeWidget buildView(ViewGroup parent) {
    ConfigureThemeWidget v = new ConfigureThemeWidget(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ConfigureThemeWidget object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final ConfigureThemeWidget object) {
    super.bind(object);
    object.setViewObject(viewObject_ConfigureThemeVO);
    object.setCallback(callback_Function1);
    object.afterPropsSet();
  }

  @Override
  @SuppressWarnings("unchecked")
  public void bind(final ConfigureThemeWidget object, EpoxyModel previousModel) {
    if (!(previousModel instanceof ConfigureThemeWidget_)) {
      bind(object);
      return;
    }
    ConfigureThemeWidget_ that = (ConfigureThemeWidget_) previousModel;
    super.bind(object);
    if ((viewObject_ConfigureThemeVO != null ? !viewObject_ConfigureThemeVO.equals(that.viewObject_ConfigureThemeVO) : that.viewObject_ConfigureThemeVO != null)) {
      object.setViewObject(viewObject_ConfigureThemeVO);
    }
    if ((callback_Function1 == null) != (that.callback_Function1 == null)) {
      object.setCallback(callback_Function1);
    }
    object.afterPropsSet();
  }

  @Override
  public void handlePostBind(final ConfigureThemeWidget object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ConfigureThemeWidget_ onBind(OnModelBoundListener<ConfigureThemeWidget_, ConfigureThemeWidget> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(ConfigureThemeWidget object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    object.setCallback(null);
  }

  @Override
  public ConfigureThemeWidget_ onUnbind(OnModelUnboundListener<ConfigureThemeWidget_, ConfigureThemeWidget> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final ConfigureThemeWidget object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public ConfigureThemeWidget_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<ConfigureThemeWidget_, ConfigureThemeWidget> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final ConfigureThemeWidget object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public ConfigureThemeWidget_ onVisibilityChanged(OnModelVisibilityChangedListener<ConfigureThemeWidget_, ConfigureThemeWidget> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ConfigureThemeWidget_ viewObject(ConfigureThemeVO viewObject) {
    if (viewObject == null) {
      throw new IllegalArgumentException("viewObject cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.viewObject_ConfigureThemeVO = viewObject;
    return this;
  }

  public ConfigureThemeVO viewObject() {
    return viewObject_ConfigureThemeVO;
  }

  @Override
  public ConfigureThemeWidget_ callback(Function1<? super String, Unit> callback) {
    onMutation();
    this.callback_Function1 = callback;
    return this;
  }

  public Function1<? super String, Unit> callback() {
    return callback_Function1;
  }

  @Override
  public ConfigureThemeWidget_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ConfigureThemeWidget_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ConfigureThemeWidget_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ConfigureThemeWidget_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ConfigureThemeWidget_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public ConfigureThemeWidget_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ConfigureThemeWidget_ layout(int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public ConfigureThemeWidget_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public ConfigureThemeWidget_ show() {
    super.show();
    return this;
  }

  @Override
  public ConfigureThemeWidget_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ConfigureThemeWidget_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public ConfigureThemeWidget_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    this.viewObject_ConfigureThemeVO = null;
    this.callback_Function1 = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ConfigureThemeWidget_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ConfigureThemeWidget_ that = (ConfigureThemeWidget_) o;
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
    if ((viewObject_ConfigureThemeVO != null ? !viewObject_ConfigureThemeVO.equals(that.viewObject_ConfigureThemeVO) : that.viewObject_ConfigureThemeVO != null)) {
      return false;
    }
    if (((callback_Function1 == null) != (that.callback_Function1 == null))) {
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
    _result = 31 * _result + (viewObject_ConfigureThemeVO != null ? viewObject_ConfigureThemeVO.hashCode() : 0);
    _result = 31 * _result + (callback_Function1 != null ? 1 : 0);
    return _result;
  }

  @Override
  public String toString() {
    return "ConfigureThemeWidget_{" +
        "viewObject_ConfigureThemeVO=" + viewObject_ConfigureThemeVO +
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
