package com.meldalor.payments.ui.holder;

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

public class WithdrawalDepositRequiredEpoxyModel_ extends WithdrawalDepositRequiredEpoxyModel implements GeneratedModel<WithdrawalDepositRequiredEpoxyModel.Holder>, WithdrawalDepositRequiredEpoxyModelBuilder {
  private OnModelBoundListener<WithdrawalDepositRequiredEpoxyModel_, WithdrawalDepositRequiredEpoxyModel.Holder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<WithdrawalDepositRequiredEpoxyModel_, WithdrawalDepositRequiredEpoxyModel.Holder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<WithdrawalDepositRequiredEpoxyModel_, WithdrawalDepositRequiredEpoxyModel.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<WithdrawalDepositRequiredEpoxyModel_, WithdrawalDepositRequiredEpoxyModel.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final WithdrawalDepositRequiredEpoxyModel.Holder object,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final WithdrawalDepositRequiredEpoxyModel.Holder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public WithdrawalDepositRequiredEpoxyModel_ onBind(
      OnModelBoundListener<WithdrawalDepositRequiredEpoxyModel_, WithdrawalDepositRequiredEpoxyModel.Holder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(WithdrawalDepositRequiredEpoxyModel.Holder object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public WithdrawalDepositRequiredEpoxyModel_ onUnbind(
      OnModelUnboundListener<WithdrawalDepositRequiredEpoxyModel_, WithdrawalDepositRequiredEpoxyModel.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, WithdrawalDepositRequiredEpoxyModel.Holder object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public WithdrawalDepositRequiredEpoxyModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<WithdrawalDepositRequiredEpoxyModel_, WithdrawalDepositRequiredEpoxyModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, WithdrawalDepositRequiredEpoxyModel.Holder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public WithdrawalDepositRequiredEpoxyModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<WithdrawalDepositRequiredEpoxyModel_, WithdrawalDepositRequiredEpoxyModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public WithdrawalDepositRequiredEpoxyModel_ viewObject(DepositRequiredVO viewObject) {
    onMutation();
    this.viewObject = viewObject;
    return this;
  }

  public DepositRequiredVO viewObject() {
    return viewObject;
  }

  @Override
  public WithdrawalDepositRequiredEpoxyModel_ onGoToDepositClickListener(
      Function1<? super String, Unit> onGoToDepositClickListener) {
    onMutation();
    this.onGoToDepositClickListener = onGoToDepositClickListener;
    return this;
  }

  public Function1<? super String, Unit> onGoToDepositClickListener() {
    return onGoToDepositClickListener;
  }

  @Override
  public WithdrawalDepositRequiredEpoxyModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public WithdrawalDepositRequiredEpoxyModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public WithdrawalDepositRequiredEpoxyModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public WithdrawalDepositRequiredEpoxyModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public WithdrawalDepositRequiredEpoxyModel_ id(CharSequence key1, CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  public WithdrawalDepositRequiredEpoxyModel_ id(CharSequence key1, long id1) {
    super.id(key1, id1);
    return this;
  }

  @Override
  public WithdrawalDepositRequiredEpoxyModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public WithdrawalDepositRequiredEpoxyModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public WithdrawalDepositRequiredEpoxyModel_ show() {
    super.show();
    return this;
  }

  @Override
  public WithdrawalDepositRequiredEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public WithdrawalDepositRequiredEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected  WithdrawalDepositRequiredEpoxyModel.Holder createNewHolder(ViewParent parent) {
    return new WithdrawalDepositRequiredEpoxyModel.Holder();
  }

  @Override
  public WithdrawalDepositRequiredEpoxyModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    viewObject = null;
    onGoToDepositClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof WithdrawalDepositRequiredEpoxyModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    WithdrawalDepositRequiredEpoxyModel_ that = (WithdrawalDepositRequiredEpoxyModel_) o;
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
    return "WithdrawalDepositRequiredEpoxyModel_{" +
        "viewObject=" + viewObject +
        "}" + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.item_deposit_facility;
  }
}
