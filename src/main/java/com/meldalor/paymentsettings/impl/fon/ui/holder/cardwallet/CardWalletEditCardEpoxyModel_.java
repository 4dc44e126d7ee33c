package com.meldalor.paymentsettings.impl.fon.ui.holder.cardwallet;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * GeneratedModel implementation for {@link CardWalletEditCardEpoxyModel}, as Epoxy's processor makes it.
 */
public class CardWalletEditCardEpoxyModel_ extends CardWalletEditCardEpoxyModel implements GeneratedModel<CardWalletEditCardEpoxyModel.Holder>, CardWalletEditCardEpoxyModelBuilder {
  private OnModelBoundListener<CardWalletEditCardEpoxyModel_, CardWalletEditCardEpoxyModel.Holder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<CardWalletEditCardEpoxyModel_, CardWalletEditCardEpoxyModel.Holder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<CardWalletEditCardEpoxyModel_, CardWalletEditCardEpoxyModel.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<CardWalletEditCardEpoxyModel_, CardWalletEditCardEpoxyModel.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public CardWalletEditCardEpoxyModel_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final CardWalletEditCardEpoxyModel.Holder object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final CardWalletEditCardEpoxyModel.Holder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public CardWalletEditCardEpoxyModel_ onBind(OnModelBoundListener<CardWalletEditCardEpoxyModel_, CardWalletEditCardEpoxyModel.Holder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(CardWalletEditCardEpoxyModel.Holder object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public CardWalletEditCardEpoxyModel_ onUnbind(OnModelUnboundListener<CardWalletEditCardEpoxyModel_, CardWalletEditCardEpoxyModel.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final CardWalletEditCardEpoxyModel.Holder object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public CardWalletEditCardEpoxyModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<CardWalletEditCardEpoxyModel_, CardWalletEditCardEpoxyModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final CardWalletEditCardEpoxyModel.Holder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public CardWalletEditCardEpoxyModel_ onVisibilityChanged(OnModelVisibilityChangedListener<CardWalletEditCardEpoxyModel_, CardWalletEditCardEpoxyModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public CardWalletEditCardEpoxyModel_ viewObject(EditCardVO viewObject) {
    onMutation();
    this.viewObject = viewObject;
    return this;
  }

  public EditCardVO viewObject() {
    return this.viewObject;
  }

  @Override
  public CardWalletEditCardEpoxyModel_ onSubmitClickListener(kotlin.jvm.functions.Function3<? super String, ? super String, ? super String, kotlin.Unit> onSubmitClickListener) {
    onMutation();
    this.onSubmitClickListener = onSubmitClickListener;
    return this;
  }

  public kotlin.jvm.functions.Function3<? super String, ? super String, ? super String, kotlin.Unit> onSubmitClickListener() {
    return this.onSubmitClickListener;
  }

  @Override
  public CardWalletEditCardEpoxyModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public CardWalletEditCardEpoxyModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public CardWalletEditCardEpoxyModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public CardWalletEditCardEpoxyModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public CardWalletEditCardEpoxyModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public CardWalletEditCardEpoxyModel_ id(CharSequence key1, long id1) {
    super.id(key1, id1);
    return this;
  }

  @Override
  public CardWalletEditCardEpoxyModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public CardWalletEditCardEpoxyModel_ spanSizeOverride(com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public CardWalletEditCardEpoxyModel_ show() {
    super.show();
    return this;
  }

  @Override
  public CardWalletEditCardEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public CardWalletEditCardEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected CardWalletEditCardEpoxyModel.Holder createNewHolder(ViewParent parent) {
    return new CardWalletEditCardEpoxyModel.Holder();
  }

  @Override
  public CardWalletEditCardEpoxyModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.viewObject = null;
    this.onSubmitClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof CardWalletEditCardEpoxyModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    CardWalletEditCardEpoxyModel_ that = (CardWalletEditCardEpoxyModel_) o;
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
    if ((this.onSubmitClickListener != null ? !this.onSubmitClickListener.equals(that.onSubmitClickListener) : that.onSubmitClickListener != null)) {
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
    _result = 31 * _result + (this.onSubmitClickListener != null ? this.onSubmitClickListener.hashCode() : 0);
    return _result;
  }

  @Override
  public String toString() {
    return "CardWalletEditCardEpoxyModel_{" +
        "viewObject=" + this.viewObject +
        ", onSubmitClickListener=" + this.onSubmitClickListener +
        "}" + super.toString();
  }
}
