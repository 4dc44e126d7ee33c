package com.meldalor.subscription.impl.ui.holder;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.core.clock.api.IClock;
import com.meldalor.core.sportbook.api.scorechange.domain.ScoreChangeOnAnimationEndCallback;
import com.meldalor.subscription.commons.ui.data.EventSubscriptionState;
import com.meldalor.subscription.commons.ui.vo.EventSubscriptionEventVO;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Generated file. Do not edit directly
 */
public class EventSubscriptionEventEpoxyModel_ extends EventSubscriptionEventEpoxyModel
    implements GeneratedModel<EventSubscriptionEventEpoxyModel.Holder>, EventSubscriptionEventEpoxyModelBuilder {
  private OnModelBoundListener<EventSubscriptionEventEpoxyModel_, Holder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<EventSubscriptionEventEpoxyModel_, Holder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<EventSubscriptionEventEpoxyModel_, Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<EventSubscriptionEventEpoxyModel_, Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final Holder object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final Holder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public EventSubscriptionEventEpoxyModel_ onBind(
      OnModelBoundListener<EventSubscriptionEventEpoxyModel_, Holder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(Holder object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public EventSubscriptionEventEpoxyModel_ onUnbind(
      OnModelUnboundListener<EventSubscriptionEventEpoxyModel_, Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final Holder object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public EventSubscriptionEventEpoxyModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<EventSubscriptionEventEpoxyModel_, Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final Holder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public EventSubscriptionEventEpoxyModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<EventSubscriptionEventEpoxyModel_, Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public EventSubscriptionEventEpoxyModel_ viewObject(EventSubscriptionEventVO viewObject) {
    onMutation();
    super.viewObject = viewObject;
    return this;
  }

  public EventSubscriptionEventVO viewObject() {
    return super.viewObject;
  }

  @Override
  public EventSubscriptionEventEpoxyModel_ clock(IClock clock) {
    onMutation();
    super.clock = clock;
    return this;
  }

  public IClock clock() {
    return super.clock;
  }

  @Override
  public EventSubscriptionEventEpoxyModel_ onClickListener(
      Function1<? super EventSubscriptionEventVO, Unit> onClickListener) {
    onMutation();
    super.onClickListener = onClickListener;
    return this;
  }

  public Function1<? super EventSubscriptionEventVO, Unit> onClickListener() {
    return super.onClickListener;
  }

  @Override
  public EventSubscriptionEventEpoxyModel_ onSubscriptionClickListener(
      Function1<? super EventSubscriptionState.Available, Unit> onSubscriptionClickListener) {
    onMutation();
    super.onSubscriptionClickListener = onSubscriptionClickListener;
    return this;
  }

  public Function1<? super EventSubscriptionState.Available, Unit> onSubscriptionClickListener(
      ) {
    return super.onSubscriptionClickListener;
  }

  @Override
  public EventSubscriptionEventEpoxyModel_ onAnimationEndCallback(
      ScoreChangeOnAnimationEndCallback onAnimationEndCallback) {
    onMutation();
    super.onAnimationEndCallback = onAnimationEndCallback;
    return this;
  }

  public ScoreChangeOnAnimationEndCallback onAnimationEndCallback() {
    return super.onAnimationEndCallback;
  }

  @Override
  public EventSubscriptionEventEpoxyModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public EventSubscriptionEventEpoxyModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public EventSubscriptionEventEpoxyModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public EventSubscriptionEventEpoxyModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public EventSubscriptionEventEpoxyModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public EventSubscriptionEventEpoxyModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public EventSubscriptionEventEpoxyModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public EventSubscriptionEventEpoxyModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public EventSubscriptionEventEpoxyModel_ show() {
    super.show();
    return this;
  }

  @Override
  public EventSubscriptionEventEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public EventSubscriptionEventEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected Holder createNewHolder(ViewParent parent) {
    return new Holder();
  }

  @Override
  public EventSubscriptionEventEpoxyModel_ reset() {
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.viewObject = null;
    super.clock = null;
    super.onClickListener = null;
    super.onSubscriptionClickListener = null;
    super.onAnimationEndCallback = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof EventSubscriptionEventEpoxyModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    EventSubscriptionEventEpoxyModel_ that = (EventSubscriptionEventEpoxyModel_) o;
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
    if ((clock == null) != (that.clock == null)) {
      return false;
    }
    if ((onClickListener == null) != (that.onClickListener == null)) {
      return false;
    }
    if ((onSubscriptionClickListener == null) != (that.onSubscriptionClickListener == null)) {
      return false;
    }
    if ((onAnimationEndCallback == null) != (that.onAnimationEndCallback == null)) {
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
    result = 31 * result + (clock != null ? 1 : 0);
    result = 31 * result + (onClickListener != null ? 1 : 0);
    result = 31 * result + (onSubscriptionClickListener != null ? 1 : 0);
    result = 31 * result + (onAnimationEndCallback != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "EventSubscriptionEventEpoxyModel_{" +
        "viewObject=" + viewObject +
        ", clock=" + clock +
        ", onAnimationEndCallback=" + onAnimationEndCallback +
        "}" + super.toString();
  }
}
