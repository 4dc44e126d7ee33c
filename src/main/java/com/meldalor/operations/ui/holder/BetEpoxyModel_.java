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

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class BetEpoxyModel_ extends BetEpoxyModel implements GeneratedModel<OperationHolder>, BetEpoxyModelBuilder {
  private OnModelBoundListener<BetEpoxyModel_, OperationHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<BetEpoxyModel_, OperationHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<BetEpoxyModel_, OperationHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<BetEpoxyModel_, OperationHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final OperationHolder object,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final OperationHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public BetEpoxyModel_ onBind(
      OnModelBoundListener<BetEpoxyModel_, OperationHolder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(OperationHolder object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public BetEpoxyModel_ onUnbind(
      OnModelUnboundListener<BetEpoxyModel_, OperationHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, OperationHolder object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public BetEpoxyModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<BetEpoxyModel_, OperationHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, OperationHolder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public BetEpoxyModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<BetEpoxyModel_, OperationHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public BetEpoxyModel_ viewObject(ProfileItemVO.BaseOperationVO.BetVO viewObject) {
    onMutation();
    this.viewObject = viewObject;
    return this;
  }

  public ProfileItemVO.BaseOperationVO.BetVO viewObject() {
    return viewObject;
  }

  @Override
  public BetEpoxyModel_ onClickListener(
      Function1<? super ProfileItemVO.BaseOperationVO, Unit> onClickListener) {
    onMutation();
    this.onClickListener = onClickListener;
    return this;
  }

  public Function1<? super ProfileItemVO.BaseOperationVO, Unit> onClickListener() {
    return onClickListener;
  }

  @Override
  public BetEpoxyModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public BetEpoxyModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public BetEpoxyModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public BetEpoxyModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public BetEpoxyModel_ id(CharSequence key1, CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  public BetEpoxyModel_ id(CharSequence key1, long id1) {
    super.id(key1, id1);
    return this;
  }

  @Override
  public BetEpoxyModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public BetEpoxyModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public BetEpoxyModel_ show() {
    super.show();
    return this;
  }

  @Override
  public BetEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public BetEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected  OperationHolder createNewHolder(ViewParent parent) {
    return new OperationHolder();
  }

  @Override
  public BetEpoxyModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    viewObject = null;
    onClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof BetEpoxyModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    BetEpoxyModel_ that = (BetEpoxyModel_) o;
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
    if ((onClickListener == null) != (that.onClickListener == null)) {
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
    result = 31 * result + (onClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "BetEpoxyModel_{" +
        "viewObject=" + viewObject +
        "}" + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.vh_history;
  }
}
