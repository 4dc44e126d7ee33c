package com.meldalor.paymentsettings.impl.fon.ui.holder.receipt;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.core.profile.api.domain.data.ReceiptsPreferredChannel;

/**
 * GeneratedModel implementation for {@link ReceiptChannelEpoxyModel}, as Epoxy's processor makes it.
 */
public class ReceiptChannelEpoxyModel_ extends ReceiptChannelEpoxyModel implements GeneratedModel<ReceiptChannelEpoxyModel.Holder>, ReceiptChannelEpoxyModelBuilder {
  private OnModelBoundListener<ReceiptChannelEpoxyModel_, ReceiptChannelEpoxyModel.Holder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<ReceiptChannelEpoxyModel_, ReceiptChannelEpoxyModel.Holder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<ReceiptChannelEpoxyModel_, ReceiptChannelEpoxyModel.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<ReceiptChannelEpoxyModel_, ReceiptChannelEpoxyModel.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public ReceiptChannelEpoxyModel_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ReceiptChannelEpoxyModel.Holder object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final ReceiptChannelEpoxyModel.Holder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ReceiptChannelEpoxyModel_ onBind(OnModelBoundListener<ReceiptChannelEpoxyModel_, ReceiptChannelEpoxyModel.Holder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(ReceiptChannelEpoxyModel.Holder object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public ReceiptChannelEpoxyModel_ onUnbind(OnModelUnboundListener<ReceiptChannelEpoxyModel_, ReceiptChannelEpoxyModel.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final ReceiptChannelEpoxyModel.Holder object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public ReceiptChannelEpoxyModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<ReceiptChannelEpoxyModel_, ReceiptChannelEpoxyModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final ReceiptChannelEpoxyModel.Holder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public ReceiptChannelEpoxyModel_ onVisibilityChanged(OnModelVisibilityChangedListener<ReceiptChannelEpoxyModel_, ReceiptChannelEpoxyModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ReceiptChannelEpoxyModel_ viewObject(ReceiptChannelVO viewObject) {
    onMutation();
    this.viewObject = viewObject;
    return this;
  }

  public ReceiptChannelVO viewObject() {
    return this.viewObject;
  }

  @Override
  public ReceiptChannelEpoxyModel_ onClickListener(kotlin.jvm.functions.Function1<? super ReceiptsPreferredChannel, kotlin.Unit> onClickListener) {
    onMutation();
    this.onClickListener = onClickListener;
    return this;
  }

  public kotlin.jvm.functions.Function1<? super ReceiptsPreferredChannel, kotlin.Unit> onClickListener() {
    return this.onClickListener;
  }

  @Override
  public ReceiptChannelEpoxyModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ReceiptChannelEpoxyModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ReceiptChannelEpoxyModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ReceiptChannelEpoxyModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ReceiptChannelEpoxyModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public ReceiptChannelEpoxyModel_ id(CharSequence key1, long id1) {
    super.id(key1, id1);
    return this;
  }

  @Override
  public ReceiptChannelEpoxyModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ReceiptChannelEpoxyModel_ spanSizeOverride(com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public ReceiptChannelEpoxyModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ReceiptChannelEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ReceiptChannelEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected ReceiptChannelEpoxyModel.Holder createNewHolder(ViewParent parent) {
    return new ReceiptChannelEpoxyModel.Holder();
  }

  @Override
  public ReceiptChannelEpoxyModel_ reset() {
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
    if (!(o instanceof ReceiptChannelEpoxyModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ReceiptChannelEpoxyModel_ that = (ReceiptChannelEpoxyModel_) o;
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
    return "ReceiptChannelEpoxyModel_{" +
        "viewObject=" + this.viewObject +
        ", onClickListener=" + this.onClickListener +
        "}" + super.toString();
  }
}
