package com.meldalor.operations.impl.ui.holder;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.operations.commons.ui.vo.OperationVO;

/**
 * GeneratedModel implementation for {@link OperationEpoxyModel}, as Epoxy's processor makes it.
 */
public class OperationEpoxyModel_ extends OperationEpoxyModel implements GeneratedModel<OperationHolder>, OperationEpoxyModelBuilder {
  private OnModelBoundListener<OperationEpoxyModel_, OperationHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<OperationEpoxyModel_, OperationHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<OperationEpoxyModel_, OperationHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<OperationEpoxyModel_, OperationHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public OperationEpoxyModel_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final OperationHolder object, final int position) {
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
  public OperationEpoxyModel_ onBind(OnModelBoundListener<OperationEpoxyModel_, OperationHolder> listener) {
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
  public OperationEpoxyModel_ onUnbind(OnModelUnboundListener<OperationEpoxyModel_, OperationHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final OperationHolder object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public OperationEpoxyModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<OperationEpoxyModel_, OperationHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final OperationHolder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public OperationEpoxyModel_ onVisibilityChanged(OnModelVisibilityChangedListener<OperationEpoxyModel_, OperationHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public OperationEpoxyModel_ viewObject(OperationVO viewObject) {
    onMutation();
    this.viewObject = viewObject;
    return this;
  }

  public OperationVO viewObject() {
    return this.viewObject;
  }

  @Override
  public OperationEpoxyModel_ onClickListener(kotlin.jvm.functions.Function1<? super OperationVO, kotlin.Unit> onClickListener) {
    onMutation();
    this.onClickListener = onClickListener;
    return this;
  }

  public kotlin.jvm.functions.Function1<? super OperationVO, kotlin.Unit> onClickListener() {
    return this.onClickListener;
  }

  @Override
  public OperationEpoxyModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public OperationEpoxyModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public OperationEpoxyModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public OperationEpoxyModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public OperationEpoxyModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public OperationEpoxyModel_ id(CharSequence key1, long id1) {
    super.id(key1, id1);
    return this;
  }

  @Override
  public OperationEpoxyModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public OperationEpoxyModel_ spanSizeOverride(com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public OperationEpoxyModel_ show() {
    super.show();
    return this;
  }

  @Override
  public OperationEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public OperationEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected OperationHolder createNewHolder(ViewParent parent) {
    return new OperationHolder();
  }

  @Override
  public OperationEpoxyModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.viewObject = null;
    this.onClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof OperationEpoxyModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    OperationEpoxyModel_ that = (OperationEpoxyModel_) o;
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
    if ((this.viewObject != null ? !this.viewObject.equals(that.viewObject) : that.viewObject != null)) {
      return false;
    }
    if ((this.onClickListener != null ? !this.onClickListener.equals(that.onClickListener) : that.onClickListener != null)) {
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
    _result = 31 * _result + (this.viewObject != null ? this.viewObject.hashCode() : 0);
    _result = 31 * _result + (this.onClickListener != null ? this.onClickListener.hashCode() : 0);
    return _result;
  }

  @Override
  public String toString() {
    return "OperationEpoxyModel_{" +
        "viewObject=" + this.viewObject +
        ", onClickListener=" + this.onClickListener +
        "}" + super.toString();
  }
}
