package com.meldalor.operations.impl.ui.holder;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.core.clock.api.IClock;

/**
 * GeneratedModel implementation for {@link LineHistoryCouponEpoxyModel}, as Epoxy's processor makes it.
 */
public class LineHistoryCouponEpoxyModel_ extends LineHistoryCouponEpoxyModel implements GeneratedModel<LineHistoryCouponEpoxyModel.Holder>, LineHistoryCouponEpoxyModelBuilder {
  private OnModelBoundListener<LineHistoryCouponEpoxyModel_, LineHistoryCouponEpoxyModel.Holder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<LineHistoryCouponEpoxyModel_, LineHistoryCouponEpoxyModel.Holder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<LineHistoryCouponEpoxyModel_, LineHistoryCouponEpoxyModel.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<LineHistoryCouponEpoxyModel_, LineHistoryCouponEpoxyModel.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public LineHistoryCouponEpoxyModel_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final LineHistoryCouponEpoxyModel.Holder object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final LineHistoryCouponEpoxyModel.Holder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public LineHistoryCouponEpoxyModel_ onBind(OnModelBoundListener<LineHistoryCouponEpoxyModel_, LineHistoryCouponEpoxyModel.Holder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(LineHistoryCouponEpoxyModel.Holder object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public LineHistoryCouponEpoxyModel_ onUnbind(OnModelUnboundListener<LineHistoryCouponEpoxyModel_, LineHistoryCouponEpoxyModel.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final LineHistoryCouponEpoxyModel.Holder object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public LineHistoryCouponEpoxyModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<LineHistoryCouponEpoxyModel_, LineHistoryCouponEpoxyModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final LineHistoryCouponEpoxyModel.Holder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public LineHistoryCouponEpoxyModel_ onVisibilityChanged(OnModelVisibilityChangedListener<LineHistoryCouponEpoxyModel_, LineHistoryCouponEpoxyModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public LineHistoryCouponEpoxyModel_ onSubscribeToggleClickListener(kotlin.jvm.functions.Function2<? super String, ? super Boolean, kotlin.Unit> onSubscribeToggleClickListener) {
    onMutation();
    setOnSubscribeToggleClickListener(onSubscribeToggleClickListener);
    return this;
  }

  public kotlin.jvm.functions.Function2<? super String, ? super Boolean, kotlin.Unit> onSubscribeToggleClickListener() {
    return this.getOnSubscribeToggleClickListener();
  }

  @Override
  public LineHistoryCouponEpoxyModel_ onEventClickListener(kotlin.jvm.functions.Function1<? super Integer, kotlin.Unit> onEventClickListener) {
    onMutation();
    setOnEventClickListener(onEventClickListener);
    return this;
  }

  public kotlin.jvm.functions.Function1<? super Integer, kotlin.Unit> onEventClickListener() {
    return this.getOnEventClickListener();
  }

  @Override
  public LineHistoryCouponEpoxyModel_ viewObject(LineHistoryCouponVO viewObject) {
    onMutation();
    this.viewObject = viewObject;
    return this;
  }

  public LineHistoryCouponVO viewObject() {
    return this.viewObject;
  }

  @Override
  public LineHistoryCouponEpoxyModel_ clock(IClock clock) {
    onMutation();
    this.clock = clock;
    return this;
  }

  public IClock clock() {
    return this.clock;
  }

  @Override
  public LineHistoryCouponEpoxyModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public LineHistoryCouponEpoxyModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public LineHistoryCouponEpoxyModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public LineHistoryCouponEpoxyModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public LineHistoryCouponEpoxyModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public LineHistoryCouponEpoxyModel_ id(CharSequence key1, long id1) {
    super.id(key1, id1);
    return this;
  }

  @Override
  public LineHistoryCouponEpoxyModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public LineHistoryCouponEpoxyModel_ spanSizeOverride(com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public LineHistoryCouponEpoxyModel_ show() {
    super.show();
    return this;
  }

  @Override
  public LineHistoryCouponEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public LineHistoryCouponEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected LineHistoryCouponEpoxyModel.Holder createNewHolder(ViewParent parent) {
    return new LineHistoryCouponEpoxyModel.Holder();
  }

  @Override
  public LineHistoryCouponEpoxyModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    setOnSubscribeToggleClickListener(null);
    setOnEventClickListener(null);
    this.viewObject = null;
    this.clock = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof LineHistoryCouponEpoxyModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    LineHistoryCouponEpoxyModel_ that = (LineHistoryCouponEpoxyModel_) o;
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
    if ((this.getOnSubscribeToggleClickListener() != null ? !this.getOnSubscribeToggleClickListener().equals(that.getOnSubscribeToggleClickListener()) : that.getOnSubscribeToggleClickListener() != null)) {
      return false;
    }
    if ((this.getOnEventClickListener() != null ? !this.getOnEventClickListener().equals(that.getOnEventClickListener()) : that.getOnEventClickListener() != null)) {
      return false;
    }
    if ((this.viewObject != null ? !this.viewObject.equals(that.viewObject) : that.viewObject != null)) {
      return false;
    }
    if ((this.clock != null ? !this.clock.equals(that.clock) : that.clock != null)) {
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
    _result = 31 * _result + (this.getOnSubscribeToggleClickListener() != null ? this.getOnSubscribeToggleClickListener().hashCode() : 0);
    _result = 31 * _result + (this.getOnEventClickListener() != null ? this.getOnEventClickListener().hashCode() : 0);
    _result = 31 * _result + (this.viewObject != null ? this.viewObject.hashCode() : 0);
    _result = 31 * _result + (this.clock != null ? this.clock.hashCode() : 0);
    return _result;
  }

  @Override
  public String toString() {
    return "LineHistoryCouponEpoxyModel_{" +
        "onSubscribeToggleClickListener=" + this.getOnSubscribeToggleClickListener() +
        ", onEventClickListener=" + this.getOnEventClickListener() +
        ", viewObject=" + this.viewObject +
        ", clock=" + this.clock +
        "}" + super.toString();
  }
}
