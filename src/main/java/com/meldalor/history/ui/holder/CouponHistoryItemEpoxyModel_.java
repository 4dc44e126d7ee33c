package com.meldalor.history.ui.holder;

import android.view.ViewParent;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.history.ui.event.CouponHistoryIncomingUiEvent;
import com.meldalor.history.ui.vo.CouponHistoryItemVO;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Generated file. Do not modify! Edit {@link CouponHistoryItemEpoxyModel} instead.
 */
public class CouponHistoryItemEpoxyModel_ extends CouponHistoryItemEpoxyModel implements GeneratedModel<CouponHistoryItemEpoxyModel.Holder>, CouponHistoryItemEpoxyModelBuilder {
  private OnModelBoundListener<CouponHistoryItemEpoxyModel_, CouponHistoryItemEpoxyModel.Holder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<CouponHistoryItemEpoxyModel_, CouponHistoryItemEpoxyModel.Holder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<CouponHistoryItemEpoxyModel_, CouponHistoryItemEpoxyModel.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<CouponHistoryItemEpoxyModel_, CouponHistoryItemEpoxyModel.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public CouponHistoryItemEpoxyModel_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final CouponHistoryItemEpoxyModel.Holder object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final CouponHistoryItemEpoxyModel.Holder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public CouponHistoryItemEpoxyModel_ onBind(OnModelBoundListener<CouponHistoryItemEpoxyModel_, CouponHistoryItemEpoxyModel.Holder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(CouponHistoryItemEpoxyModel.Holder object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public CouponHistoryItemEpoxyModel_ onUnbind(OnModelUnboundListener<CouponHistoryItemEpoxyModel_, CouponHistoryItemEpoxyModel.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final CouponHistoryItemEpoxyModel.Holder object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public CouponHistoryItemEpoxyModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<CouponHistoryItemEpoxyModel_, CouponHistoryItemEpoxyModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final CouponHistoryItemEpoxyModel.Holder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public CouponHistoryItemEpoxyModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<CouponHistoryItemEpoxyModel_, CouponHistoryItemEpoxyModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public CouponHistoryItemEpoxyModel_ uiEventCallback(Function1<? super CouponHistoryIncomingUiEvent, Unit> uiEventCallback) {
    onMutation();
    this.uiEventCallback = uiEventCallback;
    return this;
  }

  public Function1<? super CouponHistoryIncomingUiEvent, Unit> uiEventCallback() {
    return this.uiEventCallback;
  }

  @Override
  public CouponHistoryItemEpoxyModel_ viewObject(CouponHistoryItemVO viewObject) {
    onMutation();
    this.viewObject = viewObject;
    return this;
  }

  public CouponHistoryItemVO viewObject() {
    return this.viewObject;
  }

  @Override
  public CouponHistoryItemEpoxyModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public CouponHistoryItemEpoxyModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public CouponHistoryItemEpoxyModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public CouponHistoryItemEpoxyModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public CouponHistoryItemEpoxyModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public CouponHistoryItemEpoxyModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public CouponHistoryItemEpoxyModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public CouponHistoryItemEpoxyModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public CouponHistoryItemEpoxyModel_ show() {
    super.show();
    return this;
  }

  @Override
  public CouponHistoryItemEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public CouponHistoryItemEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected CouponHistoryItemEpoxyModel.Holder createNewHolder(ViewParent parent) {
    return new CouponHistoryItemEpoxyModel.Holder();
  }

  @Override
  protected int getDefaultLayout() {
    return com.meldalor.R.layout.layout_coupon_history_item;
  }

  @Override
  public CouponHistoryItemEpoxyModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.uiEventCallback = null;
    this.viewObject = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof CouponHistoryItemEpoxyModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    CouponHistoryItemEpoxyModel_ that = (CouponHistoryItemEpoxyModel_) o;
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
    if ((this.uiEventCallback == null) != (that.uiEventCallback == null)) {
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
    _result = 31 * _result + (this.uiEventCallback != null ? 1 : 0);
    _result = 31 * _result + (this.viewObject != null ? this.viewObject.hashCode() : 0);
    return _result;
  }

  @Override
  public String toString() {
    return "CouponHistoryItemEpoxyModel_{"
        + "uiEventCallback=" + this.uiEventCallback
        + ", viewObject=" + this.viewObject
        + "}" + super.toString();
  }
}
