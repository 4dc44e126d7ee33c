/*
 * Holds the values for one EventStatisticsWidget row in an Epoxy list and pushes them onto the
 * view when the list binds it. A controller fills the model through the chained setters, then
 * addTo checks that viewObject, requestedOffset and appMetaInfo were each set, tracked by bits in
 * a BitSet. A bind sets app info, view object, offset LiveData and UI callback on the view in that
 * order, and a rebind against an older model of this type sends only the values that differ. Every
 * setter calls onMutation before it stores its value, and the pre- and post-bind hooks check that
 * the model did not change after it was added, so all setters must run before addTo.
 */
package com.meldalor.event.impl.ui.widget.statistics;

import android.view.ViewGroup;

import androidx.lifecycle.LiveData;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.core.api.appinfo.IAppMetaInfo;
import com.meldalor.event.impl.ui.event.EventIncomingUiEvent;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class EventStatisticsWidget_ extends EpoxyModel<EventStatisticsWidget> implements GeneratedModel<EventStatisticsWidget>, EventStatisticsWidgetBuilder {
  private OnModelBoundListener<EventStatisticsWidget_, EventStatisticsWidget> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<EventStatisticsWidget_, EventStatisticsWidget> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<EventStatisticsWidget_, EventStatisticsWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<EventStatisticsWidget_, EventStatisticsWidget> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Bit 0 records viewObject, bit 1 requestedOffset and bit 2 appMetaInfo; addTo reads these bits
   * and reset clears them, so a reused model must be given all three again.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(4);
  private EventStatisticsVO viewObject_EventStatisticsVO;
  private LiveData<Integer> requestedOffset_LiveData;
  private IAppMetaInfo appMetaInfo_IAppMetaInfo;
  /**
   * The only optional value: it starts null, its setter accepts null, and unbind sets the view's
   * callback back to null.
   */
  private Function1<? super EventIncomingUiEvent, Unit> uiEventCallback_Function1 = null;

  public EventStatisticsWidget_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    // super.addTo hands the model to the controller and addWithDebugValidation records its state
    // for later checks; the required checks run after that, in the order appMetaInfo, viewObject,
    // requestedOffset, so the exception names the first unset one in that order.
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedAttributes_epoxyGeneratedModel.get(2)) {
      throw new IllegalStateException("A value is required for setAppMetaInfo");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for setViewObject");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(1)) {
      throw new IllegalStateException("A value is required for requestedOffset");
    }



  }

  @Override
  public EventStatisticsWidget buildView(ViewGroup parent) {
    // The view is built in code from the parent's context rather than inflated, and it fills its
    // parent in both directions; layout and getDefaultLayout throw for that reason.
    EventStatisticsWidget v =  new EventStatisticsWidget(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    return v;
  }

  @Override
  @SuppressWarnings({"unchecked", "MethodInvokesInLoop"})
  public void handlePreBind(final EpoxyViewHolder holder, final EventStatisticsWidget object, final int position) {
    // Fails if any setter ran after addTo, because the state recorded then no longer matches.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);



  }

  @SuppressWarnings("unchecked")
  @Override
  public void bind(final EventStatisticsWidget object) {
    super.bind(object);
    // A full bind sends all four values to the view: the callback may be null, and the other three
    // are non-null once addTo has passed.
    object.setAppMetaInfo(appMetaInfo_IAppMetaInfo);
    object.setViewObject(viewObject_EventStatisticsVO);
    object.requestedOffset(requestedOffset_LiveData);
    object.uiEventCallback(uiEventCallback_Function1);
  }

  @SuppressWarnings({ "unchecked", "rawtypes" })
  @Override
  public void bind(final EventStatisticsWidget object, EpoxyModel previousModel) {
    // A previous model of another type gives nothing to compare against, so everything is bound.
    if (!(previousModel instanceof EventStatisticsWidget_)) {
      bind(object);
      return;
    }
    EventStatisticsWidget_ that = (EventStatisticsWidget_) previousModel;
    super.bind(object);

    // App info, the offset LiveData and the callback are compared only by whether they are null.
    // If the previous model held LiveData A and this one holds a different non-null LiveData B,
    // requestedOffset is not called and the view keeps A.
    if ((appMetaInfo_IAppMetaInfo == null) != (that.appMetaInfo_IAppMetaInfo == null)) {
        object.setAppMetaInfo(appMetaInfo_IAppMetaInfo);
    }
    // The view object is the one value compared with equals, so the view gets setViewObject only
    // when the new object is not equal to the old one.
    if ((viewObject_EventStatisticsVO != null) ? !viewObject_EventStatisticsVO.equals(that.viewObject_EventStatisticsVO) : that.viewObject_EventStatisticsVO != null) {
        object.setViewObject(viewObject_EventStatisticsVO);
    }
    if ((requestedOffset_LiveData == null) != (that.requestedOffset_LiveData == null)) {
        object.requestedOffset(requestedOffset_LiveData);
    }
    if ((uiEventCallback_Function1 == null) != (that.uiEventCallback_Function1 == null)) {
        object.uiEventCallback(uiEventCallback_Function1);
    }
  }

  @Override
  @SuppressWarnings({"unchecked", "MethodInvokesInLoop"})
  public void handlePostBind(final EventStatisticsWidget object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // Runs after the bound listener, so a listener that calls a setter on this model makes this
    // check fail.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public EventStatisticsWidget_ onBind(OnModelBoundListener<EventStatisticsWidget_, EventStatisticsWidget> listener) {
    // Each listener setter calls onMutation before it stores the listener, the same order the
    // value setters use.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(EventStatisticsWidget object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  // The unbound listener still sees the view with its callback; clearing it afterwards means a
  // recycled view stops calling the callback of a model it no longer shows.
  object.uiEventCallback(null);
  }

  @Override
  public EventStatisticsWidget_ onUnbind(OnModelUnboundListener<EventStatisticsWidget_, EventStatisticsWidget> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final EventStatisticsWidget object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public EventStatisticsWidget_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<EventStatisticsWidget_, EventStatisticsWidget> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, final EventStatisticsWidget object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public EventStatisticsWidget_ onVisibilityChanged(OnModelVisibilityChangedListener<EventStatisticsWidget_, EventStatisticsWidget> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public EventStatisticsWidget_ viewObject(EventStatisticsVO viewObject) {
    // Required setters reject null with IllegalArgumentException before touching the bit or the
    // field, so a rejected call leaves the model as it was.
    if (viewObject == null) {
      throw new IllegalArgumentException("viewObject cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.viewObject_EventStatisticsVO = viewObject;
    return this;
  }

  public EventStatisticsVO viewObject() {
    return viewObject_EventStatisticsVO;
  }

  @Override
  public EventStatisticsWidget_ requestedOffset(LiveData<Integer> requestedOffset) {
    if (requestedOffset == null) {
      throw new IllegalArgumentException("requestedOffset cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.requestedOffset_LiveData = requestedOffset;
    return this;
  }

  public LiveData<Integer> requestedOffset() {
    return requestedOffset_LiveData;
  }

  @Override
  public EventStatisticsWidget_ appMetaInfo(IAppMetaInfo appMetaInfo) {
    if (appMetaInfo == null) {
      throw new IllegalArgumentException("appMetaInfo cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(2);
    onMutation();
    this.appMetaInfo_IAppMetaInfo = appMetaInfo;
    return this;
  }

  public IAppMetaInfo appMetaInfo() {
    return appMetaInfo_IAppMetaInfo;
  }

  @Override
  public EventStatisticsWidget_ uiEventCallback(Function1<? super EventIncomingUiEvent, Unit> uiEventCallback) {
    // No null check and no bit: passing null removes the callback, and addTo never asks for it.
    onMutation();
    this.uiEventCallback_Function1 = uiEventCallback;
    return this;
  }

  public Function1<? super EventIncomingUiEvent, Unit> uiEventCallback() {
    return uiEventCallback_Function1;
  }

  @Override
  public EventStatisticsWidget_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public EventStatisticsWidget_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public EventStatisticsWidget_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public EventStatisticsWidget_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public EventStatisticsWidget_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public EventStatisticsWidget_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public EventStatisticsWidget_ layout(int layoutRes) {
    // Views come from buildView, so no layout resource can be applied and this always throws.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public EventStatisticsWidget_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public EventStatisticsWidget_ show() {
    super.show();
    return this;
  }

  @Override
  public EventStatisticsWidget_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public EventStatisticsWidget_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The row takes the full width of a grid: with 3 spans in total it takes all 3.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  public EventStatisticsWidget_ reset() {
    // Clears every listener, value and assigned bit before the parent reset, leaving the model as
    // it was after construction, so addTo again demands the three required values.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    viewObject_EventStatisticsVO = null;
    requestedOffset_LiveData = null;
    appMetaInfo_IAppMetaInfo = null;
    uiEventCallback_Function1 = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof EventStatisticsWidget_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    EventStatisticsWidget_ that = (EventStatisticsWidget_) o;
    // Listeners, LiveData, app info and callback count only by whether they are set. Two models
    // that differ only in which callback object they hold are equal, and that equality is what the
    // list's diff uses to decide whether a row changed.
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
    if ((viewObject_EventStatisticsVO != null) ? !viewObject_EventStatisticsVO.equals(that.viewObject_EventStatisticsVO) : that.viewObject_EventStatisticsVO != null) {
        return false;
    }
    if ((requestedOffset_LiveData == null) != (that.requestedOffset_LiveData == null)) {
      return false;
    }
    if ((appMetaInfo_IAppMetaInfo == null) != (that.appMetaInfo_IAppMetaInfo == null)) {
      return false;
    }
    if ((uiEventCallback_Function1 == null) != (that.uiEventCallback_Function1 == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each field folds in as result times 31 plus its part, and the fields that are only checked
    // for presence add 1 or 0, matching equals so that equal models hash the same. For example, a
    // base hash h with only the bound listener set gives 31*h + 1 after this step.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    // The view object alone adds its own hash, matching its equals check above.
    result = 31 * result + (viewObject_EventStatisticsVO != null ? viewObject_EventStatisticsVO.hashCode() : 0);
    result = 31 * result + (requestedOffset_LiveData != null ? 1 : 0);
    result = 31 * result + (appMetaInfo_IAppMetaInfo != null ? 1 : 0);
    result = 31 * result + (uiEventCallback_Function1 != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Listeners and the callback are left out of this text.
    return "EventStatisticsWidget_{" +
        "viewObject_EventStatisticsVO=" + viewObject_EventStatisticsVO +
        ", requestedOffset_LiveData=" + requestedOffset_LiveData +
        ", appMetaInfo_IAppMetaInfo=" + appMetaInfo_IAppMetaInfo +
        "}" + super.toString();
  }
}
