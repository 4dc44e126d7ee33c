/*
 * An Epoxy list model that builds a ConfigureFavoriteItemWidget in code and, on bind, hands it a
 * required view object and an optional callback that receives a ConfigureFavoriteItemVO.Type.
 * Callers chain the builder setters and then call addTo on a controller, which throws unless
 * viewObject was set. Every setter calls onMutation first, so Epoxy can catch changes made after
 * the model was added, and handlePreBind and handlePostBind check that no change happened around
 * binding. equals and hashCode drive Epoxy's diffing and compare listeners only by whether they
 * are present, so replacing one non-null callback with another is not seen as a change.
 */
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

public class ConfigureFavoriteItemWidget_ extends EpoxyModel<ConfigureFavoriteItemWidget> implements GeneratedModel<ConfigureFavoriteItemWidget>, ConfigureFavoriteItemWidgetBuilder {
  private OnModelBoundListener<ConfigureFavoriteItemWidget_, ConfigureFavoriteItemWidget> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<ConfigureFavoriteItemWidget_, ConfigureFavoriteItemWidget> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<ConfigureFavoriteItemWidget_, ConfigureFavoriteItemWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<ConfigureFavoriteItemWidget_, ConfigureFavoriteItemWidget> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Records which attributes have been set; bit 0 stands for viewObject, is read by addTo and is
   * cleared by reset.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);

  /**
   * Required attribute; the viewObject setter rejects null, so it is only null before the first
   * set or after reset.
   */
  private ConfigureFavoriteItemVO viewObject_ConfigureFavoriteItemVO;

  /**
   * Optional callback, null by default; unbind always clears it on the widget, so a recycled view
   * holds no stale callback.
   */
  private Function1<? super ConfigureFavoriteItemVO.Type, Unit> listener_Function1 = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for setViewObject");
    }
  }

  @Override
  public ConfigureFavoriteItemWidget buildView(ViewGroup parent) {
    ConfigureFavoriteItemWidget v = new ConfigureFavoriteItemWidget(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final ConfigureFavoriteItemWidget object, final int position) {
    // Throws if any setter ran between adding the model to the controller and this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final ConfigureFavoriteItemWidget object) {
    super.bind(object);
    object.setViewObject(viewObject_ConfigureFavoriteItemVO);
    object.setListener(listener_Function1);
  }

  @Override
  public void bind(final ConfigureFavoriteItemWidget object, EpoxyModel previousModel) {
    if (!(previousModel instanceof ConfigureFavoriteItemWidget_)) {
      bind(object);
      return;
    }
    ConfigureFavoriteItemWidget_ that = (ConfigureFavoriteItemWidget_) previousModel;
    super.bind(object);
    // View objects are compared with equals, and two nulls count as equal, so no call is made for
    // them.
    if (viewObject_ConfigureFavoriteItemVO != null ? !viewObject_ConfigureFavoriteItemVO.equals(that.viewObject_ConfigureFavoriteItemVO) : that.viewObject_ConfigureFavoriteItemVO != null) {
      object.setViewObject(this.viewObject_ConfigureFavoriteItemVO);
    }
    // The listener is only compared by presence, not by identity
    if ((listener_Function1 == null) != (that.listener_Function1 == null)) {
      object.setListener(listener_Function1);
    }
  }

  @Override
  public void handlePostBind(final ConfigureFavoriteItemWidget object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ConfigureFavoriteItemWidget_ onBind(
      OnModelBoundListener<ConfigureFavoriteItemWidget_, ConfigureFavoriteItemWidget> listener) {
    // onMutation runs before the assignment so that a change to a model already added is reported.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(ConfigureFavoriteItemWidget object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    object.setListener(null);
  }

  @Override
  public ConfigureFavoriteItemWidget_ onUnbind(
      OnModelUnboundListener<ConfigureFavoriteItemWidget_, ConfigureFavoriteItemWidget> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      final ConfigureFavoriteItemWidget object) {
    // The user listener is notified before the base class handles the new visibility state.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public ConfigureFavoriteItemWidget_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ConfigureFavoriteItemWidget_, ConfigureFavoriteItemWidget> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final ConfigureFavoriteItemWidget object) {
    // Forwards both percentages and pixel sizes unchanged to the listener, then to the base class.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public ConfigureFavoriteItemWidget_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ConfigureFavoriteItemWidget_, ConfigureFavoriteItemWidget> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ConfigureFavoriteItemWidget_ viewObject(ConfigureFavoriteItemVO viewObject) {
    // Null is rejected before the bit is set or onMutation runs, so a failed call leaves the model
    // unchanged.
    if (viewObject == null) {
      throw new IllegalArgumentException("viewObject cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.viewObject_ConfigureFavoriteItemVO = viewObject;
    return this;
  }

  public ConfigureFavoriteItemVO viewObject() {
    return viewObject_ConfigureFavoriteItemVO;
  }

  @Override
  public ConfigureFavoriteItemWidget_ listener(
      Function1<? super ConfigureFavoriteItemVO.Type, Unit> listener) {
    // Null is accepted and clears the callback; under equals this counts as a change only if a
    // callback was set before.
    onMutation();
    this.listener_Function1 = listener;
    return this;
  }

  public Function1<? super ConfigureFavoriteItemVO.Type, Unit> listener() {
    return listener_Function1;
  }

  @Override
  public ConfigureFavoriteItemWidget_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ConfigureFavoriteItemWidget_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ConfigureFavoriteItemWidget_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ConfigureFavoriteItemWidget_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ConfigureFavoriteItemWidget_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public ConfigureFavoriteItemWidget_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ConfigureFavoriteItemWidget_ layout(int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public ConfigureFavoriteItemWidget_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public ConfigureFavoriteItemWidget_ show() {
    super.show();
    return this;
  }

  @Override
  public ConfigureFavoriteItemWidget_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ConfigureFavoriteItemWidget_ hide() {
    super.hide();
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public ConfigureFavoriteItemWidget_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    viewObject_ConfigureFavoriteItemVO = null;
    listener_Function1 = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ConfigureFavoriteItemWidget_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ConfigureFavoriteItemWidget_ that = (ConfigureFavoriteItemWidget_) o;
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
    if (viewObject_ConfigureFavoriteItemVO != null ? !viewObject_ConfigureFavoriteItemVO.equals(that.viewObject_ConfigureFavoriteItemVO) : that.viewObject_ConfigureFavoriteItemVO != null) {
      return false;
    }
    if ((listener_Function1 == null) != (that.listener_Function1 == null)) {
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
    result = 31 * result + (viewObject_ConfigureFavoriteItemVO != null ? viewObject_ConfigureFavoriteItemVO.hashCode() : 0);
    result = 31 * result + (listener_Function1 != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the view object and the base fields are printed; callbacks are left out.
    return "ConfigureFavoriteItemWidget_{" +
        "viewObject_ConfigureFavoriteItemVO=" + viewObject_ConfigureFavoriteItemVO +
        "}" + super.toString();
  }

  @Override
  protected int getViewType() {
    return 0;
  }
}
