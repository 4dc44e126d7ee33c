/*
 * Epoxy model that creates an AppUpdateWidget in code and pushes four required values into it on
 * bind: the wifi-toggle, download and install callbacks, and an AppUpdateVO state. Each fluent
 * setter rejects null, marks a bit in a BitSet and calls onMutation before storing. addTo then
 * refuses the model if any bit is missing. The partial bind, equals and hashCode share one rule:
 * callbacks and listeners count only by whether they are null, while the state is compared by
 * value. As a result, two models with different lambdas but equal state diff as equal.
 */
package com.meldalor.appupdate.ui.holder;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.appupdate.domain.data.AppUpdateDTO;

import java.io.File;
import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Generated model for View {@link AppUpdateWidget}.
 */
public class AppUpdateWidget_ extends EpoxyModel<AppUpdateWidget> implements GeneratedModel<AppUpdateWidget>, AppUpdateWidgetBuilder {
  /**
   * Optional, set through onBind and called from handlePostBind; only its presence affects equals
   * and hashCode.
   */
  private OnModelBoundListener<AppUpdateWidget_, AppUpdateWidget> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<AppUpdateWidget_, AppUpdateWidget> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<AppUpdateWidget_, AppUpdateWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<AppUpdateWidget_, AppUpdateWidget> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Bits 0 to 3 track the wifi toggle, download, install and state values, in that order. reset
   * clears them.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(4);
  /**
   * Required value. Only its null-ness takes part in equals, hashCode and the partial bind.
   */
  private Function1<? super Boolean, Unit> onWifiToggleChangeListener_Function1;
  private Function1<? super AppUpdateDTO, Unit> onDownloadClickListener_Function1;
  private Function1<? super File, Unit> onInstallClickListener_Function1;
  /**
   * Only field compared by value in equals, hashCode, toString and the partial bind.
   */
  private AppUpdateVO acceptState_AppUpdateVO;

  public AppUpdateWidget_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    // The base addTo runs before the checks. Bits are tested in the order 0, 3, 1, 2, so with only
    // the state set the exception names the wifi toggle listener first.
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for setOnWifiToggleChangeListener");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(3)) {
      throw new IllegalStateException("A value is required for acceptState");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(1)) {
      throw new IllegalStateException("A value is required for setOnDownloadClickListener");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(2)) {
      throw new IllegalStateException("A value is required for setOnInstallClickListener");
    }
  }

  @Override
  public AppUpdateWidget buildView(ViewGroup parent) {
    // The view is built from the parent's context; layout-resource paths are rejected by layout
    // and getDefaultLayout.
    AppUpdateWidget resultView = new AppUpdateWidget(parent.getContext());
    // Fills the parent's width; height wraps the content.
    resultView.setLayoutParams(new ViewGroup.MarginLayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT));
    return resultView;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, AppUpdateWidget view, int position) {
    // Throws with this message if a setter changed the model after it was added to the controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(AppUpdateWidget object) {
    // A full bind pushes all four values every time, whatever the view held before.
    super.bind(object);
    object.setOnWifiToggleChangeListener(onWifiToggleChangeListener_Function1);
    object.acceptState(acceptState_AppUpdateVO);
    object.setOnDownloadClickListener(onDownloadClickListener_Function1);
    object.setOnInstallClickListener(onInstallClickListener_Function1);
  }

  @Override
  public void bind(AppUpdateWidget object, EpoxyModel previousModel) {
    // A previous model of another type gives no basis for comparison, so everything is rebound.
    if (!(previousModel instanceof AppUpdateWidget_)) {
      bind(object);
      return;
    }
    AppUpdateWidget_ that = (AppUpdateWidget_) previousModel;
    super.bind(object);
    // A callback setter runs only when one side is null and the other is not; two different
    // non-null lambdas cause no call.
    if ((onWifiToggleChangeListener_Function1 == null) != (that.onWifiToggleChangeListener_Function1 == null)) {
      object.setOnWifiToggleChangeListener(onWifiToggleChangeListener_Function1);
    }
    // The state is pushed only when not equal by equals; null on both sides counts as unchanged.
    if (acceptState_AppUpdateVO != null ? !acceptState_AppUpdateVO.equals(that.acceptState_AppUpdateVO) : that.acceptState_AppUpdateVO != null) {
      object.acceptState(acceptState_AppUpdateVO);
    }
    if ((onDownloadClickListener_Function1 == null) != (that.onDownloadClickListener_Function1 == null)) {
      object.setOnDownloadClickListener(onDownloadClickListener_Function1);
    }
    if ((onInstallClickListener_Function1 == null) != (that.onInstallClickListener_Function1 == null)) {
      object.setOnInstallClickListener(onInstallClickListener_Function1);
    }
  }

  @Override
  public void handlePostBind(final AppUpdateWidget object, int position) {
    // The bound listener runs before the second validation, so a listener that changes this model
    // triggers the exception below.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public AppUpdateWidget_ onBind(
      OnModelBoundListener<AppUpdateWidget_, AppUpdateWidget> listener) {
    // Reports the change to Epoxy's mutation tracking before the field is replaced.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(AppUpdateWidget object) {
    super.unbind(object);
    // The unbind listener sees the view after the base unbind has run.
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public AppUpdateWidget_ onUnbind(
      OnModelUnboundListener<AppUpdateWidget_, AppUpdateWidget> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, AppUpdateWidget object) {
    // The user listener runs before the base handling of the same event.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public AppUpdateWidget_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<AppUpdateWidget_, AppUpdateWidget> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, AppUpdateWidget object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public AppUpdateWidget_ onVisibilityChanged(
      OnModelVisibilityChangedListener<AppUpdateWidget_, AppUpdateWidget> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public AppUpdateWidget_ onWifiToggleChangeListener(
      Function1<? super Boolean, Unit> onWifiToggleChangeListener) {
    // Null is rejected before the bit is set, so a failed call leaves the model unchanged.
    if (onWifiToggleChangeListener == null) {
      throw new IllegalArgumentException("onWifiToggleChangeListener cannot be null");
    }
    // Satisfies the first check in addTo.
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.onWifiToggleChangeListener_Function1 = onWifiToggleChangeListener;
    return this;
  }

  /**
   * Returns null until the setter has been called or after reset.
   */
  public Function1<? super Boolean, Unit> onWifiToggleChangeListener() {
    return onWifiToggleChangeListener_Function1;
  }

  @Override
  public AppUpdateWidget_ onDownloadClickListener(
      Function1<? super AppUpdateDTO, Unit> onDownloadClickListener) {
    if (onDownloadClickListener == null) {
      throw new IllegalArgumentException("onDownloadClickListener cannot be null");
    }
    // Satisfies the bit-1 check in addTo.
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.onDownloadClickListener_Function1 = onDownloadClickListener;
    return this;
  }

  public Function1<? super AppUpdateDTO, Unit> onDownloadClickListener() {
    return onDownloadClickListener_Function1;
  }

  @Override
  public AppUpdateWidget_ onInstallClickListener(
      Function1<? super File, Unit> onInstallClickListener) {
    if (onInstallClickListener == null) {
      throw new IllegalArgumentException("onInstallClickListener cannot be null");
    }
    // Satisfies the bit-2 check in addTo.
    assignedAttributes_epoxyGeneratedModel.set(2);
    onMutation();
    this.onInstallClickListener_Function1 = onInstallClickListener;
    return this;
  }

  public Function1<? super File, Unit> onInstallClickListener() {
    return onInstallClickListener_Function1;
  }

  @Override
  public AppUpdateWidget_ acceptState(AppUpdateVO acceptState) {
    if (acceptState == null) {
      throw new IllegalArgumentException("acceptState cannot be null");
    }
    // Bit 3 is the second check addTo makes.
    assignedAttributes_epoxyGeneratedModel.set(3);
    onMutation();
    this.acceptState_AppUpdateVO = acceptState;
    return this;
  }

  /**
   * Returns null until set; the state is the only value bind compares by equals.
   */
  public AppUpdateVO acceptState() {
    return acceptState_AppUpdateVO;
  }

  @Override
  public AppUpdateWidget_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public AppUpdateWidget_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public AppUpdateWidget_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public AppUpdateWidget_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public AppUpdateWidget_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public AppUpdateWidget_ id(CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public AppUpdateWidget_ layout(int arg0) {
    // The view is built in code, so any layout id is rejected, including valid ones.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public AppUpdateWidget_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback arg0) {
    super.spanSizeOverride(arg0);
    return this;
  }

  @Override
  public AppUpdateWidget_ show() {
    super.show();
    return this;
  }

  @Override
  public AppUpdateWidget_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public AppUpdateWidget_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public AppUpdateWidget_ reset() {
    // Clears the listeners, the required bits and the values, then the base state. After this,
    // addTo throws until all four required values are set again.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    onWifiToggleChangeListener_Function1 = null;
    onDownloadClickListener_Function1 = null;
    onInstallClickListener_Function1 = null;
    acceptState_AppUpdateVO = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    // The same instance is equal without further checks.
    if (o == this) {
      return true;
    }
    if (o instanceof AppUpdateWidget_) {
      // The base comparison covers the fields EpoxyModel owns, such as the id.
      if (!super.equals(o)) {
        return false;
      }
      AppUpdateWidget_ that = (AppUpdateWidget_) o;
      // Listeners are compared by presence only, matching hashCode.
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
      if ((onWifiToggleChangeListener_Function1 == null) != (that.onWifiToggleChangeListener_Function1 == null)) {
        return false;
      }
      if ((onDownloadClickListener_Function1 == null) != (that.onDownloadClickListener_Function1 == null)) {
        return false;
      }
      if ((onInstallClickListener_Function1 == null) != (that.onInstallClickListener_Function1 == null)) {
        return false;
      }
      // The state is the one field compared with equals.
      if (acceptState_AppUpdateVO != null ? !acceptState_AppUpdateVO.equals(that.acceptState_AppUpdateVO) : that.acceptState_AppUpdateVO != null) {
        return false;
      }
      return true;
    }
    // Objects of any other type are never equal.
    return false;
  }

  @Override
  public int hashCode() {
    // Each presence term adds 1 or 0 before multiplying by 31, so models whose callbacks differ
    // only by instance hash alike, as equals requires.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onWifiToggleChangeListener_Function1 != null ? 1 : 0);
    result = 31 * result + (onDownloadClickListener_Function1 != null ? 1 : 0);
    result = 31 * result + (onInstallClickListener_Function1 != null ? 1 : 0);
    // Only the state contributes its own hash; a null state adds 0.
    result = 31 * result + (acceptState_AppUpdateVO != null ? acceptState_AppUpdateVO.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints only the state, followed by the base model's text.
    return "AppUpdateWidget_{" +
        "acceptState_AppUpdateVO=" + acceptState_AppUpdateVO +
        "}" + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Spans every column; with totalSpanCount 3 this returns 3, so the widget takes a full row in
    // a grid.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    // Returns 0 for every instance of this model.
    return 0;
  }
}
