package com.meldalor.coupon.ui.internal.adapter.viewholder;

import android.view.ViewParent;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.coupon.ui.event.CouponUIEvent;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Generated file. Do not modify! Edit {@link FastBetEnabledPlaceholderEpoxyModel} instead.
 */
public class FastBetEnabledPlaceholderEpoxyModel_ extends FastBetEnabledPlaceholderEpoxyModel implements GeneratedModel<FastBetEnabledPlaceholderEpoxyModel.Holder>, FastBetEnabledPlaceholderEpoxyModelBuilder {
  private OnModelBoundListener<FastBetEnabledPlaceholderEpoxyModel_, FastBetEnabledPlaceholderEpoxyModel.Holder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<FastBetEnabledPlaceholderEpoxyModel_, FastBetEnabledPlaceholderEpoxyModel.Holder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<FastBetEnabledPlaceholderEpoxyModel_, FastBetEnabledPlaceholderEpoxyModel.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<FastBetEnabledPlaceholderEpoxyModel_, FastBetEnabledPlaceholderEpoxyModel.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public FastBetEnabledPlaceholderEpoxyModel_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final FastBetEnabledPlaceholderEpoxyModel.Holder object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final FastBetEnabledPlaceholderEpoxyModel.Holder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public FastBetEnabledPlaceholderEpoxyModel_ onBind(OnModelBoundListener<FastBetEnabledPlaceholderEpoxyModel_, FastBetEnabledPlaceholderEpoxyModel.Holder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(FastBetEnabledPlaceholderEpoxyModel.Holder object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public FastBetEnabledPlaceholderEpoxyModel_ onUnbind(OnModelUnboundListener<FastBetEnabledPlaceholderEpoxyModel_, FastBetEnabledPlaceholderEpoxyModel.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final FastBetEnabledPlaceholderEpoxyModel.Holder object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public FastBetEnabledPlaceholderEpoxyModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<FastBetEnabledPlaceholderEpoxyModel_, FastBetEnabledPlaceholderEpoxyModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final FastBetEnabledPlaceholderEpoxyModel.Holder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public FastBetEnabledPlaceholderEpoxyModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<FastBetEnabledPlaceholderEpoxyModel_, FastBetEnabledPlaceholderEpoxyModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public FastBetEnabledPlaceholderEpoxyModel_ uiEventCallback(Function1<? super CouponUIEvent, Unit> uiEventCallback) {
    onMutation();
    this.uiEventCallback = uiEventCallback;
    return this;
  }

  public Function1<? super CouponUIEvent, Unit> uiEventCallback() {
    return this.uiEventCallback;
  }

  @Override
  public FastBetEnabledPlaceholderEpoxyModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public FastBetEnabledPlaceholderEpoxyModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public FastBetEnabledPlaceholderEpoxyModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public FastBetEnabledPlaceholderEpoxyModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public FastBetEnabledPlaceholderEpoxyModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public FastBetEnabledPlaceholderEpoxyModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public FastBetEnabledPlaceholderEpoxyModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public FastBetEnabledPlaceholderEpoxyModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public FastBetEnabledPlaceholderEpoxyModel_ show() {
    super.show();
    return this;
  }

  @Override
  public FastBetEnabledPlaceholderEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public FastBetEnabledPlaceholderEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected FastBetEnabledPlaceholderEpoxyModel.Holder createNewHolder(ViewParent parent) {
    return new FastBetEnabledPlaceholderEpoxyModel.Holder();
  }

  @Override
  protected int getDefaultLayout() {
    return com.meldalor.R.layout.vh_coupon_fast_bet_enabled;
  }

  @Override
  public FastBetEnabledPlaceholderEpoxyModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.uiEventCallback = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof FastBetEnabledPlaceholderEpoxyModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    FastBetEnabledPlaceholderEpoxyModel_ that = (FastBetEnabledPlaceholderEpoxyModel_) o;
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
    return _result;
  }

  @Override
  public String toString() {
    return "FastBetEnabledPlaceholderEpoxyModel_{"
        + "uiEventCallback=" + this.uiEventCallback
        + "}" + super.toString();
  }
}
