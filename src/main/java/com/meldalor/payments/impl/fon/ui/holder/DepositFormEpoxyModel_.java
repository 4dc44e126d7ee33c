package com.meldalor.payments.impl.fon.ui.holder;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import androidx.lifecycle.LiveData;
import com.meldalor.payments.commons.ui.controller.IFormController;
import com.meldalor.payments.commons.ui.vo.DepositFormVO;
import com.meldalor.payments.commons.ui.widget.IFormWidget;

/**
 * GeneratedModel implementation for {@link DepositFormEpoxyModel}, as Epoxy's processor makes it.
 */
public class DepositFormEpoxyModel_ extends DepositFormEpoxyModel implements GeneratedModel<DepositFormEpoxyModel.Holder>, DepositFormEpoxyModelBuilder {
  private OnModelBoundListener<DepositFormEpoxyModel_, DepositFormEpoxyModel.Holder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<DepositFormEpoxyModel_, DepositFormEpoxyModel.Holder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<DepositFormEpoxyModel_, DepositFormEpoxyModel.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<DepositFormEpoxyModel_, DepositFormEpoxyModel.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public DepositFormEpoxyModel_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final DepositFormEpoxyModel.Holder object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final DepositFormEpoxyModel.Holder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public DepositFormEpoxyModel_ onBind(OnModelBoundListener<DepositFormEpoxyModel_, DepositFormEpoxyModel.Holder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(DepositFormEpoxyModel.Holder object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public DepositFormEpoxyModel_ onUnbind(OnModelUnboundListener<DepositFormEpoxyModel_, DepositFormEpoxyModel.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final DepositFormEpoxyModel.Holder object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public DepositFormEpoxyModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<DepositFormEpoxyModel_, DepositFormEpoxyModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final DepositFormEpoxyModel.Holder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public DepositFormEpoxyModel_ onVisibilityChanged(OnModelVisibilityChangedListener<DepositFormEpoxyModel_, DepositFormEpoxyModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public DepositFormEpoxyModel_ viewObject(DepositFormVO viewObject) {
    onMutation();
    this.viewObject = viewObject;
    return this;
  }

  public DepositFormVO viewObject() {
    return this.viewObject;
  }

  @Override
  public DepositFormEpoxyModel_ formController(IFormController<DepositFormVO> formController) {
    onMutation();
    this.formController = formController;
    return this;
  }

  public IFormController<DepositFormVO> formController() {
    return this.formController;
  }

  @Override
  public DepositFormEpoxyModel_ bindCallback(kotlin.jvm.functions.Function3<? super IFormWidget, ? super IFormController<DepositFormVO>, ? super LiveData<Boolean>, kotlin.Unit> bindCallback) {
    onMutation();
    this.bindCallback = bindCallback;
    return this;
  }

  public kotlin.jvm.functions.Function3<? super IFormWidget, ? super IFormController<DepositFormVO>, ? super LiveData<Boolean>, kotlin.Unit> bindCallback() {
    return this.bindCallback;
  }

  @Override
  public DepositFormEpoxyModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public DepositFormEpoxyModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public DepositFormEpoxyModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public DepositFormEpoxyModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public DepositFormEpoxyModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public DepositFormEpoxyModel_ id(CharSequence key1, long id1) {
    super.id(key1, id1);
    return this;
  }

  @Override
  public DepositFormEpoxyModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public DepositFormEpoxyModel_ spanSizeOverride(com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public DepositFormEpoxyModel_ show() {
    super.show();
    return this;
  }

  @Override
  public DepositFormEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public DepositFormEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected DepositFormEpoxyModel.Holder createNewHolder(ViewParent parent) {
    return new DepositFormEpoxyModel.Holder();
  }

  @Override
  public DepositFormEpoxyModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.viewObject = null;
    this.formController = null;
    this.bindCallback = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof DepositFormEpoxyModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    DepositFormEpoxyModel_ that = (DepositFormEpoxyModel_) o;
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
    if (((this.formController == null) != (that.formController == null))) {
      return false;
    }
    if (((this.bindCallback == null) != (that.bindCallback == null))) {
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
    _result = 31 * _result + (this.formController != null ? 1 : 0);
    _result = 31 * _result + (this.bindCallback != null ? 1 : 0);
    return _result;
  }

  @Override
  public String toString() {
    return "DepositFormEpoxyModel_{" +
        "viewObject=" + this.viewObject +
        ", formController=" + this.formController +
        ", bindCallback=" + this.bindCallback +
        "}" + super.toString();
  }
}
