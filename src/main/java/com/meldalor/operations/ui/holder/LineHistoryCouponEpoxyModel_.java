package com.meldalor.operations.ui.holder;

import android.view.ViewParent;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.R;


public class LineHistoryCouponEpoxyModel_ extends LineHistoryCouponEpoxyModel implements GeneratedModel<LineHistoryCouponEpoxyModel.Holder>, LineHistoryCouponEpoxyModelBuilder {
  private OnModelBoundListener<LineHistoryCouponEpoxyModel_, LineHistoryCouponEpoxyModel.Holder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<LineHistoryCouponEpoxyModel_, LineHistoryCouponEpoxyModel.Holder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<LineHistoryCouponEpoxyModel_, LineHistoryCouponEpoxyModel.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<LineHistoryCouponEpoxyModel_, LineHistoryCouponEpoxyModel.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final LineHistoryCouponEpoxyModel.Holder object,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final LineHistoryCouponEpoxyModel.Holder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public LineHistoryCouponEpoxyModel_ onBind(
      OnModelBoundListener<LineHistoryCouponEpoxyModel_, LineHistoryCouponEpoxyModel.Holder> listener) {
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

  public LineHistoryCouponEpoxyModel_ onUnbind(
      OnModelUnboundListener<LineHistoryCouponEpoxyModel_, LineHistoryCouponEpoxyModel.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, LineHistoryCouponEpoxyModel.Holder object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  public LineHistoryCouponEpoxyModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<LineHistoryCouponEpoxyModel_, LineHistoryCouponEpoxyModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, LineHistoryCouponEpoxyModel.Holder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  public LineHistoryCouponEpoxyModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<LineHistoryCouponEpoxyModel_, LineHistoryCouponEpoxyModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  public LineHistoryCouponEpoxyModel_ viewObject(LineHistoryCouponVO viewObject) {
    onMutation();
    this.viewObject = viewObject;
    return this;
  }

  public LineHistoryCouponVO viewObject() {
    return viewObject;
  }



  public LineHistoryCouponEpoxyModel_ id(long id) {
    super.id(id);
    return this;
  }

  public LineHistoryCouponEpoxyModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  public LineHistoryCouponEpoxyModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  public LineHistoryCouponEpoxyModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  public LineHistoryCouponEpoxyModel_ id(CharSequence key1, CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  public LineHistoryCouponEpoxyModel_ id(CharSequence key1, long id1) {
    super.id(key1, id1);
    return this;
  }

  public LineHistoryCouponEpoxyModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  public LineHistoryCouponEpoxyModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  public LineHistoryCouponEpoxyModel_ show() {
    super.show();
    return this;
  }

  public LineHistoryCouponEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  public LineHistoryCouponEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected  LineHistoryCouponEpoxyModel.Holder createNewHolder(ViewParent parent) {
    return new LineHistoryCouponEpoxyModel.Holder();
  }

  @Override
  public LineHistoryCouponEpoxyModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    viewObject = null;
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
    if (viewObject != null ? !viewObject.equals(that.viewObject) : that.viewObject != null) {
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
    result = 31 * result + (viewObject != null ? viewObject.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "LineHistoryCouponEpoxyModel_{" +
        "viewObject=" + viewObject +
        "}" + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.vh_profile_line_history_coupon;
  }
}
