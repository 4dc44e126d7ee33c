package com.meldalor.payments.impl.fon.ui.holder;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.payments.commons.ui.vo.DepositFacilityVO;

/**
 * GeneratedModel implementation for {@link DepositFacilityEpoxyModel}, as Epoxy's processor makes it.
 */
public class DepositFacilityEpoxyModel_ extends DepositFacilityEpoxyModel implements GeneratedModel<DepositFacilityEpoxyModel.Holder>, DepositFacilityEpoxyModelBuilder {
  private OnModelBoundListener<DepositFacilityEpoxyModel_, DepositFacilityEpoxyModel.Holder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<DepositFacilityEpoxyModel_, DepositFacilityEpoxyModel.Holder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<DepositFacilityEpoxyModel_, DepositFacilityEpoxyModel.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<DepositFacilityEpoxyModel_, DepositFacilityEpoxyModel.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public DepositFacilityEpoxyModel_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final DepositFacilityEpoxyModel.Holder object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final DepositFacilityEpoxyModel.Holder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public DepositFacilityEpoxyModel_ onBind(OnModelBoundListener<DepositFacilityEpoxyModel_, DepositFacilityEpoxyModel.Holder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(DepositFacilityEpoxyModel.Holder object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public DepositFacilityEpoxyModel_ onUnbind(OnModelUnboundListener<DepositFacilityEpoxyModel_, DepositFacilityEpoxyModel.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final DepositFacilityEpoxyModel.Holder object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public DepositFacilityEpoxyModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<DepositFacilityEpoxyModel_, DepositFacilityEpoxyModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final DepositFacilityEpoxyModel.Holder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public DepositFacilityEpoxyModel_ onVisibilityChanged(OnModelVisibilityChangedListener<DepositFacilityEpoxyModel_, DepositFacilityEpoxyModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public DepositFacilityEpoxyModel_ viewObject(DepositFacilityVO viewObject) {
    onMutation();
    this.viewObject = viewObject;
    return this;
  }

  public DepositFacilityVO viewObject() {
    return this.viewObject;
  }

  @Override
  public DepositFacilityEpoxyModel_ onClickListener(kotlin.jvm.functions.Function0<kotlin.Unit> onClickListener) {
    onMutation();
    this.onClickListener = onClickListener;
    return this;
  }

  public kotlin.jvm.functions.Function0<kotlin.Unit> onClickListener() {
    return this.onClickListener;
  }

  @Override
  public DepositFacilityEpoxyModel_ onFavouriteToggled(kotlin.jvm.functions.Function1<? super Boolean, kotlin.Unit> onFavouriteToggled) {
    onMutation();
    this.onFavouriteToggled = onFavouriteToggled;
    return this;
  }

  public kotlin.jvm.functions.Function1<? super Boolean, kotlin.Unit> onFavouriteToggled() {
    return this.onFavouriteToggled;
  }

  @Override
  public DepositFacilityEpoxyModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public DepositFacilityEpoxyModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public DepositFacilityEpoxyModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public DepositFacilityEpoxyModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public DepositFacilityEpoxyModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public DepositFacilityEpoxyModel_ id(CharSequence key1, long id1) {
    super.id(key1, id1);
    return this;
  }

  @Override
  public DepositFacilityEpoxyModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public DepositFacilityEpoxyModel_ spanSizeOverride(com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public DepositFacilityEpoxyModel_ show() {
    super.show();
    return this;
  }

  @Override
  public DepositFacilityEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public DepositFacilityEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected DepositFacilityEpoxyModel.Holder createNewHolder(ViewParent parent) {
    return new DepositFacilityEpoxyModel.Holder();
  }

  @Override
  public DepositFacilityEpoxyModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.viewObject = null;
    this.onClickListener = null;
    this.onFavouriteToggled = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof DepositFacilityEpoxyModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    DepositFacilityEpoxyModel_ that = (DepositFacilityEpoxyModel_) o;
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
    if (((this.onClickListener == null) != (that.onClickListener == null))) {
      return false;
    }
    if (((this.onFavouriteToggled == null) != (that.onFavouriteToggled == null))) {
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
    _result = 31 * _result + (this.onClickListener != null ? 1 : 0);
    _result = 31 * _result + (this.onFavouriteToggled != null ? 1 : 0);
    return _result;
  }

  @Override
  public String toString() {
    return "DepositFacilityEpoxyModel_{" +
        "viewObject=" + this.viewObject +
        ", onClickListener=" + this.onClickListener +
        ", onFavouriteToggled=" + this.onFavouriteToggled +
        "}" + super.toString();
  }
}
