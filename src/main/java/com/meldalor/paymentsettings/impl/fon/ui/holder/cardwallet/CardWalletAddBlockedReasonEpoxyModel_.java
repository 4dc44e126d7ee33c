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
 * GeneratedModel implementation for {@link CardWalletAddBlockedReasonEpoxyModel}, as Epoxy's processor makes it.
 */
public class CardWalletAddBlockedReasonEpoxyModel_ extends CardWalletAddBlockedReasonEpoxyModel implements GeneratedModel<CardWalletAddBlockedReasonEpoxyModel.Holder>, CardWalletAddBlockedReasonEpoxyModelBuilder {
  private OnModelBoundListener<CardWalletAddBlockedReasonEpoxyModel_, CardWalletAddBlockedReasonEpoxyModel.Holder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<CardWalletAddBlockedReasonEpoxyModel_, CardWalletAddBlockedReasonEpoxyModel.Holder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<CardWalletAddBlockedReasonEpoxyModel_, CardWalletAddBlockedReasonEpoxyModel.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<CardWalletAddBlockedReasonEpoxyModel_, CardWalletAddBlockedReasonEpoxyModel.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public CardWalletAddBlockedReasonEpoxyModel_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final CardWalletAddBlockedReasonEpoxyModel.Holder object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final CardWalletAddBlockedReasonEpoxyModel.Holder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public CardWalletAddBlockedReasonEpoxyModel_ onBind(OnModelBoundListener<CardWalletAddBlockedReasonEpoxyModel_, CardWalletAddBlockedReasonEpoxyModel.Holder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(CardWalletAddBlockedReasonEpoxyModel.Holder object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public CardWalletAddBlockedReasonEpoxyModel_ onUnbind(OnModelUnboundListener<CardWalletAddBlockedReasonEpoxyModel_, CardWalletAddBlockedReasonEpoxyModel.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final CardWalletAddBlockedReasonEpoxyModel.Holder object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public CardWalletAddBlockedReasonEpoxyModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<CardWalletAddBlockedReasonEpoxyModel_, CardWalletAddBlockedReasonEpoxyModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final CardWalletAddBlockedReasonEpoxyModel.Holder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public CardWalletAddBlockedReasonEpoxyModel_ onVisibilityChanged(OnModelVisibilityChangedListener<CardWalletAddBlockedReasonEpoxyModel_, CardWalletAddBlockedReasonEpoxyModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public CardWalletAddBlockedReasonEpoxyModel_ viewObject(CardWalletAddBlockedReasonVO viewObject) {
    onMutation();
    this.viewObject = viewObject;
    return this;
  }

  public CardWalletAddBlockedReasonVO viewObject() {
    return this.viewObject;
  }

  @Override
  public CardWalletAddBlockedReasonEpoxyModel_ onCancelEditing(kotlin.jvm.functions.Function0<kotlin.Unit> onCancelEditing) {
    onMutation();
    this.onCancelEditing = onCancelEditing;
    return this;
  }

  public kotlin.jvm.functions.Function0<kotlin.Unit> onCancelEditing() {
    return this.onCancelEditing;
  }

  @Override
  public CardWalletAddBlockedReasonEpoxyModel_ onLinkClickListener(kotlin.jvm.functions.Function1<? super String, kotlin.Unit> onLinkClickListener) {
    onMutation();
    this.onLinkClickListener = onLinkClickListener;
    return this;
  }

  public kotlin.jvm.functions.Function1<? super String, kotlin.Unit> onLinkClickListener() {
    return this.onLinkClickListener;
  }

  @Override
  public CardWalletAddBlockedReasonEpoxyModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public CardWalletAddBlockedReasonEpoxyModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public CardWalletAddBlockedReasonEpoxyModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public CardWalletAddBlockedReasonEpoxyModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public CardWalletAddBlockedReasonEpoxyModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public CardWalletAddBlockedReasonEpoxyModel_ id(CharSequence key1, long id1) {
    super.id(key1, id1);
    return this;
  }

  @Override
  public CardWalletAddBlockedReasonEpoxyModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public CardWalletAddBlockedReasonEpoxyModel_ spanSizeOverride(com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public CardWalletAddBlockedReasonEpoxyModel_ show() {
    super.show();
    return this;
  }

  @Override
  public CardWalletAddBlockedReasonEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public CardWalletAddBlockedReasonEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected CardWalletAddBlockedReasonEpoxyModel.Holder createNewHolder(ViewParent parent) {
    return new CardWalletAddBlockedReasonEpoxyModel.Holder();
  }

  @Override
  public CardWalletAddBlockedReasonEpoxyModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.viewObject = null;
    this.onCancelEditing = null;
    this.onLinkClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof CardWalletAddBlockedReasonEpoxyModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    CardWalletAddBlockedReasonEpoxyModel_ that = (CardWalletAddBlockedReasonEpoxyModel_) o;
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
    if ((this.onCancelEditing != null ? !this.onCancelEditing.equals(that.onCancelEditing) : that.onCancelEditing != null)) {
      return false;
    }
    if ((this.onLinkClickListener != null ? !this.onLinkClickListener.equals(that.onLinkClickListener) : that.onLinkClickListener != null)) {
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
    _result = 31 * _result + (this.onCancelEditing != null ? this.onCancelEditing.hashCode() : 0);
    _result = 31 * _result + (this.onLinkClickListener != null ? this.onLinkClickListener.hashCode() : 0);
    return _result;
  }

  @Override
  public String toString() {
    return "CardWalletAddBlockedReasonEpoxyModel_{" +
        "viewObject=" + this.viewObject +
        ", onCancelEditing=" + this.onCancelEditing +
        ", onLinkClickListener=" + this.onLinkClickListener +
        "}" + super.toString();
  }
}
