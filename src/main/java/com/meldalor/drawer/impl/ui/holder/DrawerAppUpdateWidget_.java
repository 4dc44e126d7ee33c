/*
 * Epoxy model that builds a DrawerAppUpdateWidget in code and feeds it one DrawerAppUpdateVO state
 * plus three callbacks: a Wi-Fi toggle, download and install. Callers set values through chained
 * setters, and each setter calls onMutation so the base model can spot changes made after the
 * model was added. addTo then requires that acceptState was set, which bit 0 of the BitSet
 * records. Binding pushes every value to the widget, or on a rebind only what differs from the
 * previous model. unbind removes the callbacks from the widget. equals and hashCode compare
 * acceptState by value but the listeners only by whether they are null, and the diff in bind
 * follows the same rule.
 */
package com.meldalor.drawer.impl.ui.holder;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.appupdate.api.domain.data.AppUpdateInfo;

import java.io.File;
import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class DrawerAppUpdateWidget_ extends EpoxyModel<DrawerAppUpdateWidget> implements GeneratedModel<DrawerAppUpdateWidget>, DrawerAppUpdateWidgetBuilder {
  private OnModelBoundListener<DrawerAppUpdateWidget_, DrawerAppUpdateWidget> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<DrawerAppUpdateWidget_, DrawerAppUpdateWidget> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<DrawerAppUpdateWidget_, DrawerAppUpdateWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<DrawerAppUpdateWidget_, DrawerAppUpdateWidget> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Tracks which required attributes were set. Only index 0 is used here: acceptState(...) sets
   * it, reset() clears it, and addTo checks it.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(4);

  /**
   * Required before addTo, never null once set, and compared with equals both in rebinding and in
   * model equality.
   */
  private DrawerAppUpdateVO acceptState;
  /**
   * The three callbacks may be null; they carry no assigned bit and are checked for presence, not
   * identity.
   */
  private Function1<? super Boolean, Unit> onWifiToggleChangeListener;
  private Function1<? super AppUpdateInfo, Unit> onDownloadClickListener;
  private Function1<? super File, Unit> onInstallClickListener;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // Runs after both add calls. A set bit means a non-null state, because the setter rejects null
    // before setting the bit.
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for acceptState");
    }
  }

  @Override
  public DrawerAppUpdateWidget buildView(ViewGroup parent) {
    // The view is created in code, so layout(int) and getDefaultLayout() refuse layout resources.
    // It spans the parent's width and wraps its content height.
    DrawerAppUpdateWidget view = new DrawerAppUpdateWidget(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final DrawerAppUpdateWidget object,
      final int position) {
    // Setters call onMutation, and that is how a change made between addTo and this bind can be
    // detected.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(DrawerAppUpdateWidget object) {
    super.bind(object);
    object.setOnWifiToggleChangeListener(onWifiToggleChangeListener);
    object.acceptState(acceptState);
    object.setOnDownloadClickListener(onDownloadClickListener);
    object.setOnInstallClickListener(onInstallClickListener);
  }

  // Rebinds only what changed since the previous model; listeners are compared by presence only.
  @Override
  public void bind(DrawerAppUpdateWidget object, EpoxyModel previousModel) {
    if (!(previousModel instanceof DrawerAppUpdateWidget_)) {
      bind(object);
      return;
    }
    DrawerAppUpdateWidget_ that = (DrawerAppUpdateWidget_) previousModel;
    super.bind(object);
    // Example: the previous model held download lambda A and this one holds a different non-null
    // lambda B. (false) != (false) is false, so the widget keeps A.
    if ((onWifiToggleChangeListener == null) != (that.onWifiToggleChangeListener == null)) {
      object.setOnWifiToggleChangeListener(onWifiToggleChangeListener);
    }
    // The state is pushed again only when it is not equal to the previous one, so
    // DrawerAppUpdateVO's equals decides whether the widget is refreshed.
    if (acceptState != null ? !acceptState.equals(that.acceptState) : that.acceptState != null) {
      object.acceptState(acceptState);
    }
    if ((onDownloadClickListener == null) != (that.onDownloadClickListener == null)) {
      object.setOnDownloadClickListener(onDownloadClickListener);
    }
    if ((onInstallClickListener == null) != (that.onInstallClickListener == null)) {
      object.setOnInstallClickListener(onInstallClickListener);
    }
  }

  @Override
  public void handlePostBind(final DrawerAppUpdateWidget object, final int position) {
    // The caller's bound listener runs before the second check, so a listener that mutates this
    // model fails that check.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public DrawerAppUpdateWidget_ onBind(
      OnModelBoundListener<DrawerAppUpdateWidget_, DrawerAppUpdateWidget> listener) {
    // onMutation is called before the field is assigned, so a change the base model refuses leaves
    // the old listener in place.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(DrawerAppUpdateWidget object) {
    // The caller's unbind listener runs first, while the widget still holds this model's
    // callbacks. The three callbacks are then set to null so a recycled widget calls none of them,
    // but acceptState stays on the widget.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    object.setOnWifiToggleChangeListener(null);
    object.setOnDownloadClickListener(null);
    object.setOnInstallClickListener(null);
  }

  @Override
  public DrawerAppUpdateWidget_ onUnbind(
      OnModelUnboundListener<DrawerAppUpdateWidget_, DrawerAppUpdateWidget> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final DrawerAppUpdateWidget object) {
    // The caller's listener is notified before the base model's handling.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public DrawerAppUpdateWidget_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<DrawerAppUpdateWidget_, DrawerAppUpdateWidget> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final DrawerAppUpdateWidget object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public DrawerAppUpdateWidget_ onVisibilityChanged(
      OnModelVisibilityChangedListener<DrawerAppUpdateWidget_, DrawerAppUpdateWidget> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public DrawerAppUpdateWidget_ acceptState(DrawerAppUpdateVO acceptState) {
    // The null check comes first, so a rejected call leaves bit 0 and the old state untouched, and
    // addTo can still fail for a never-set state.
    if (acceptState == null) {
      throw new IllegalArgumentException("acceptState cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.acceptState = acceptState;
    return this;
  }

  public DrawerAppUpdateVO acceptState() {
    return acceptState;
  }

  @Override
  public DrawerAppUpdateWidget_ onWifiToggleChangeListener(
      Function1<? super Boolean, Unit> onWifiToggleChangeListener) {
    // null is accepted and simply stored, and unlike acceptState no assigned bit is touched.
    onMutation();
    this.onWifiToggleChangeListener = onWifiToggleChangeListener;
    return this;
  }

  public Function1<? super Boolean, Unit> onWifiToggleChangeListener() {
    return onWifiToggleChangeListener;
  }

  @Override
  public DrawerAppUpdateWidget_ onDownloadClickListener(
      Function1<? super AppUpdateInfo, Unit> onDownloadClickListener) {
    onMutation();
    this.onDownloadClickListener = onDownloadClickListener;
    return this;
  }

  public Function1<? super AppUpdateInfo, Unit> onDownloadClickListener() {
    return onDownloadClickListener;
  }

  @Override
  public DrawerAppUpdateWidget_ onInstallClickListener(
      Function1<? super File, Unit> onInstallClickListener) {
    onMutation();
    this.onInstallClickListener = onInstallClickListener;
    return this;
  }

  public Function1<? super File, Unit> onInstallClickListener() {
    return onInstallClickListener;
  }

  @Override
  public DrawerAppUpdateWidget_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public DrawerAppUpdateWidget_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public DrawerAppUpdateWidget_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public DrawerAppUpdateWidget_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public DrawerAppUpdateWidget_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public DrawerAppUpdateWidget_ id(CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public DrawerAppUpdateWidget_ layout(int layoutRes) {
    // Always throws, because buildView creates the widget without any layout resource.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public DrawerAppUpdateWidget_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Ignores spanSizeOverride's result and always takes the full span count. In a 3-column grid
    // it returns 3, so the widget fills the whole row.
    return totalSpanCount;
  }

  @Override
  public DrawerAppUpdateWidget_ show() {
    super.show();
    return this;
  }

  @Override
  public DrawerAppUpdateWidget_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public DrawerAppUpdateWidget_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public DrawerAppUpdateWidget_ reset() {
    // Clears the listeners, the assigned bits and all values before the base reset. addTo throws
    // again until acceptState is set once more.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    acceptState = null;
    onWifiToggleChangeListener = null;
    onDownloadClickListener = null;
    onInstallClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    // super.equals runs first for the base model's fields. After it, lifecycle listeners and
    // callbacks match when both are null or both non-null, and only acceptState is compared by
    // value.
    if (this == o) return true;
    if (!(o instanceof DrawerAppUpdateWidget_)) return false;
    if (!super.equals(o)) return false;
    DrawerAppUpdateWidget_ that = (DrawerAppUpdateWidget_) o;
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
    if (acceptState != null ? !acceptState.equals(that.acceptState) : that.acceptState != null) {
      return false;
    }
    if ((onWifiToggleChangeListener == null) != (that.onWifiToggleChangeListener == null)) {
      return false;
    }
    if ((onDownloadClickListener == null) != (that.onDownloadClickListener == null)) {
      return false;
    }
    if ((onInstallClickListener == null) != (that.onInstallClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals: each listener adds 1 or 0. Two models with equal states and different
    // non-null download lambdas therefore hash the same.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (acceptState != null ? acceptState.hashCode() : 0);
    result = 31 * result + (onWifiToggleChangeListener != null ? 1 : 0);
    result = 31 * result + (onDownloadClickListener != null ? 1 : 0);
    result = 31 * result + (onInstallClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists only acceptState, then the base model's text. The callbacks and listeners are not
    // printed.
    return "DrawerAppUpdateWidget_{" +
        "acceptState_DrawerAppUpdateVO=" + acceptState +
        "}" + super.toString();
  }

  @Override
  protected int getViewType() {
    return 0;
  }
}
