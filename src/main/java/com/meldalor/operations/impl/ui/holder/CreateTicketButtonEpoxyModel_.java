package com.meldalor.operations.impl.ui.holder;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.operations.commons.ui.vo.CreateTicketButtonVO;
import com.meldalor.tickets.api.ui.data.TicketPickResult;

/**
 * GeneratedModel implementation for {@link CreateTicketButtonEpoxyModel}, as Epoxy's processor makes it.
 */
public class CreateTicketButtonEpoxyModel_ extends CreateTicketButtonEpoxyModel implements GeneratedModel<CreateTicketButtonEpoxyModel.Holder>, CreateTicketButtonEpoxyModelBuilder {
  private OnModelBoundListener<CreateTicketButtonEpoxyModel_, CreateTicketButtonEpoxyModel.Holder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<CreateTicketButtonEpoxyModel_, CreateTicketButtonEpoxyModel.Holder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<CreateTicketButtonEpoxyModel_, CreateTicketButtonEpoxyModel.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<CreateTicketButtonEpoxyModel_, CreateTicketButtonEpoxyModel.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public CreateTicketButtonEpoxyModel_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final CreateTicketButtonEpoxyModel.Holder object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final CreateTicketButtonEpoxyModel.Holder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public CreateTicketButtonEpoxyModel_ onBind(OnModelBoundListener<CreateTicketButtonEpoxyModel_, CreateTicketButtonEpoxyModel.Holder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(CreateTicketButtonEpoxyModel.Holder object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public CreateTicketButtonEpoxyModel_ onUnbind(OnModelUnboundListener<CreateTicketButtonEpoxyModel_, CreateTicketButtonEpoxyModel.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final CreateTicketButtonEpoxyModel.Holder object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public CreateTicketButtonEpoxyModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<CreateTicketButtonEpoxyModel_, CreateTicketButtonEpoxyModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final CreateTicketButtonEpoxyModel.Holder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public CreateTicketButtonEpoxyModel_ onVisibilityChanged(OnModelVisibilityChangedListener<CreateTicketButtonEpoxyModel_, CreateTicketButtonEpoxyModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public CreateTicketButtonEpoxyModel_ viewObject(CreateTicketButtonVO viewObject) {
    onMutation();
    this.viewObject = viewObject;
    return this;
  }

  public CreateTicketButtonVO viewObject() {
    return this.viewObject;
  }

  @Override
  public CreateTicketButtonEpoxyModel_ onClickListener(kotlin.jvm.functions.Function1<? super TicketPickResult, kotlin.Unit> onClickListener) {
    onMutation();
    this.onClickListener = onClickListener;
    return this;
  }

  public kotlin.jvm.functions.Function1<? super TicketPickResult, kotlin.Unit> onClickListener() {
    return this.onClickListener;
  }

  @Override
  public CreateTicketButtonEpoxyModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public CreateTicketButtonEpoxyModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public CreateTicketButtonEpoxyModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public CreateTicketButtonEpoxyModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public CreateTicketButtonEpoxyModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public CreateTicketButtonEpoxyModel_ id(CharSequence key1, long id1) {
    super.id(key1, id1);
    return this;
  }

  @Override
  public CreateTicketButtonEpoxyModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public CreateTicketButtonEpoxyModel_ spanSizeOverride(com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public CreateTicketButtonEpoxyModel_ show() {
    super.show();
    return this;
  }

  @Override
  public CreateTicketButtonEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public CreateTicketButtonEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected CreateTicketButtonEpoxyModel.Holder createNewHolder(ViewParent parent) {
    return new CreateTicketButtonEpoxyModel.Holder();
  }

  @Override
  public CreateTicketButtonEpoxyModel_ reset() {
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
    if (!(o instanceof CreateTicketButtonEpoxyModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    CreateTicketButtonEpoxyModel_ that = (CreateTicketButtonEpoxyModel_) o;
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
    return "CreateTicketButtonEpoxyModel_{" +
        "viewObject=" + this.viewObject +
        ", onClickListener=" + this.onClickListener +
        "}" + super.toString();
  }
}
