package com.meldalor.event.impl.ui.holder.eventheader;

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
import com.meldalor.core.commons.ui.listener.IOrdinateDeltaScrollListener;
import com.meldalor.event.commons.ui.vo.eventheader.EventSingleTeamVO;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Generated file. Do not edit directly
 */
public class EventSingleTeamEpoxyModel_ extends EventSingleTeamEpoxyModel
    implements GeneratedModel<EventSingleTeamEpoxyModel.Holder>, EventSingleTeamEpoxyModelBuilder {
  private OnModelBoundListener<EventSingleTeamEpoxyModel_, Holder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<EventSingleTeamEpoxyModel_, Holder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<EventSingleTeamEpoxyModel_, Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<EventSingleTeamEpoxyModel_, Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final EventSingleTeamEpoxyModel.Holder object,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final EventSingleTeamEpoxyModel.Holder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public EventSingleTeamEpoxyModel_ onBind(OnModelBoundListener<EventSingleTeamEpoxyModel_, Holder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(EventSingleTeamEpoxyModel.Holder object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public EventSingleTeamEpoxyModel_ onUnbind(OnModelUnboundListener<EventSingleTeamEpoxyModel_, Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      final EventSingleTeamEpoxyModel.Holder object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public EventSingleTeamEpoxyModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<EventSingleTeamEpoxyModel_, Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
      int visibleWidth, final EventSingleTeamEpoxyModel.Holder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public EventSingleTeamEpoxyModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<EventSingleTeamEpoxyModel_, Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public EventSingleTeamEpoxyModel_ viewObject(EventSingleTeamVO viewObject) {
    onMutation();
    this.viewObject = viewObject;
    return this;
  }

  public EventSingleTeamVO viewObject() {
    return this.viewObject;
  }

  @Override
  public EventSingleTeamEpoxyModel_ clock(IClock clock) {
    onMutation();
    this.clock = clock;
    return this;
  }

  public IClock clock() {
    return this.clock;
  }

  @Override
  public EventSingleTeamEpoxyModel_ onWidgetBind(
      Function1<? super IOrdinateDeltaScrollListener, Unit> onWidgetBind) {
    onMutation();
    this.onWidgetBind = onWidgetBind;
    return this;
  }

  public Function1<? super IOrdinateDeltaScrollListener, Unit> onWidgetBind() {
    return this.onWidgetBind;
  }

  @Override
  public EventSingleTeamEpoxyModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public EventSingleTeamEpoxyModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public EventSingleTeamEpoxyModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public EventSingleTeamEpoxyModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public EventSingleTeamEpoxyModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public EventSingleTeamEpoxyModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public EventSingleTeamEpoxyModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public EventSingleTeamEpoxyModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public EventSingleTeamEpoxyModel_ show() {
    super.show();
    return this;
  }

  @Override
  public EventSingleTeamEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public EventSingleTeamEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected EventSingleTeamEpoxyModel.Holder createNewHolder(ViewParent parent) {
    return new EventSingleTeamEpoxyModel.Holder();
  }

  @Override
  public EventSingleTeamEpoxyModel_ reset() {
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.viewObject = null;
    this.clock = null;
    onWidgetBind = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof EventSingleTeamEpoxyModel_)) return false;
    if (!super.equals(o)) return false;
    EventSingleTeamEpoxyModel_ that = (EventSingleTeamEpoxyModel_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) return false;
    if (viewObject != null ? !viewObject.equals(that.viewObject) : that.viewObject != null) return false;
    if ((clock == null) != (that.clock == null)) return false;
    if ((onWidgetBind == null) != (that.onWidgetBind == null)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int _result = super.hashCode();
    _result = 31 * _result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (viewObject != null ? viewObject.hashCode() : 0);
    _result = 31 * _result + (clock != null ? 1 : 0);
    _result = 31 * _result + (onWidgetBind != null ? 1 : 0);
    return _result;
  }

  @Override
  public String toString() {
    return "EventSingleTeamEpoxyModel_{" +
        "viewObject=" + viewObject +
        ", clock=" + clock +
        "}" + super.toString();
  }
}
