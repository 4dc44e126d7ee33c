/*
 * Epoxy model that carries five values for an EventPageWidget built in code and hands them to that
 * view. Each setter rejects null, records its value's index in a bit set and goes through Epoxy's
 * mutation check; addTo refuses the model until all five are set. Binding copies the values onto
 * the view, either all of them or only those that differ from the previous model, and
 * handlePostBind then runs the bound listener and calls render. Equality and hashing count the
 * callbacks and the LiveData only by presence and compare the page object by equals, which decides
 * when Epoxy rebinds.
 */
package com.meldalor.event.ui.holder.eventquote;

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
import com.meldalor.event.ui.event.EventIncomingUiEvent;
import com.meldalor.event.ui.model.EventQuotesPage;
import com.meldalor.history.ui.event.CouponHistoryIncomingUiEvent;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class EventPageWidget_ extends EpoxyModel<EventPageWidget> implements GeneratedModel<EventPageWidget>, EventPageWidgetBuilder {
  /**
   * Bit index per required value: 0 historyUiEventCallback, 1 uiEventCallback, 2 scrollCallback, 3
   * requestedOffset, 4 viewObject. Setters set bits, reset clears them and addTo checks them.
   */
  private final BitSet assignedAttributes = new BitSet(5);
  private OnModelBoundListener<EventPageWidget_, EventPageWidget> onModelBoundListener;
  private OnModelUnboundListener<EventPageWidget_, EventPageWidget> onModelUnboundListener;
  private OnModelVisibilityStateChangedListener<EventPageWidget_, EventPageWidget> onModelVisibilityStateChangedListener;
  private OnModelVisibilityChangedListener<EventPageWidget_, EventPageWidget> onModelVisibilityChangedListener;
  private Function1<? super CouponHistoryIncomingUiEvent, Unit> historyUiEventCallback;
  private Function1<? super EventIncomingUiEvent, Unit> uiEventCallback;
  private Function1<? super Integer, Unit> scrollCallback;
  private LiveData<Integer> requestedOffset;
  private EventQuotesPage viewObject;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // All five values are required, and because setters reject null, a set bit means a non-null
    // value. The checks run in a fixed order, so with both scrollCallback and viewObject missing
    // the message names scrollCallback.
    if (!assignedAttributes.get(0)) {
      throw new IllegalStateException("A value is required for historyUiEventCallback");
    }
    if (!assignedAttributes.get(2)) {
      throw new IllegalStateException("A value is required for scrollCallback");
    }
    if (!assignedAttributes.get(3)) {
      throw new IllegalStateException("A value is required for requestedOffset");
    }
    if (!assignedAttributes.get(4)) {
      throw new IllegalStateException("A value is required for viewObject");
    }
    if (!assignedAttributes.get(1)) {
      throw new IllegalStateException("A value is required for uiEventCallback");
    }
  }

  @Override
  public EventPageWidget buildView(ViewGroup parent) {
    EventPageWidget v = new EventPageWidget(parent.getContext());
    // The widget fills its parent in both directions, which matches the full-width span returned
    // by getSpanSize.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final EventPageWidget object,
      final int position) {
    // Epoxy compares the model's state with the state recorded when it was added, so setters
    // called after addTo are reported here before any binding happens.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(EventPageWidget object) {
    super.bind(object);
    object.historyUiEventCallback(historyUiEventCallback);
    object.scrollCallback(scrollCallback);
    object.requestedOffset(requestedOffset);
    object.viewObject(viewObject);
    object.uiEventCallback(uiEventCallback);
  }

  @Override
  public void bind(EventPageWidget object, EpoxyModel previousModel) {
    // A previous model of another class gives nothing to compare with, so every value is pushed
    // onto the view.
    if (!(previousModel instanceof EventPageWidget_)) {
      bind(object);
      return;
    }
    EventPageWidget_ that = (EventPageWidget_) previousModel;
    super.bind(object);
    // Callbacks and the LiveData are compared only by whether they are null. Since addTo requires
    // all of them, both models hold non-null values here, so a new lambda with the same null-ness
    // is not passed to the view on this path.
    if ((historyUiEventCallback == null) != (that.historyUiEventCallback == null)) {
      object.historyUiEventCallback(historyUiEventCallback);
    }
    if ((scrollCallback == null) != (that.scrollCallback == null)) {
      object.scrollCallback(scrollCallback);
    }
    if ((requestedOffset == null) != (that.requestedOffset == null)) {
      object.requestedOffset(requestedOffset);
    }
    // The page object is compared by equals, so only a page that differs from the previous one is
    // sent to the view again.
    if (viewObject != null ? !viewObject.equals(that.viewObject) : that.viewObject != null) {
      object.viewObject(viewObject);
    }
    if ((uiEventCallback == null) != (that.uiEventCallback == null)) {
      object.uiEventCallback(uiEventCallback);
    }
  }

  @Override
  public void handlePostBind(final EventPageWidget object, final int position) {
    // This runs after either bind path, so the listener and render see every value already applied
    // to the view.
    if (onModelBoundListener != null) {
      onModelBoundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // render is called on each bind, even when the diff path changed nothing.
    object.render();
  }

  @Override
  public EventPageWidget_ onBind(
      OnModelBoundListener<EventPageWidget_, EventPageWidget> listener) {
    // onMutation runs Epoxy's mutation check, which rejects changes to a model that is already
    // added to a controller.
    onMutation();
    this.onModelBoundListener = listener;
    return this;
  }

  @Override
  public void unbind(EventPageWidget object) {
    super.unbind(object);
    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, object);
    }
  }

  @Override
  public EventPageWidget_ onUnbind(
      OnModelUnboundListener<EventPageWidget_, EventPageWidget> listener) {
    onMutation();
    this.onModelUnboundListener = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, EventPageWidget object) {
    if (onModelVisibilityStateChangedListener != null) {
      onModelVisibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public EventPageWidget_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<EventPageWidget_, EventPageWidget> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, EventPageWidget object) {
    if (onModelVisibilityChangedListener != null) {
      onModelVisibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public EventPageWidget_ onVisibilityChanged(
      OnModelVisibilityChangedListener<EventPageWidget_, EventPageWidget> listener) {
    onMutation();
    this.onModelVisibilityChangedListener = listener;
    return this;
  }

  @Override
  public EventPageWidget_ historyUiEventCallback(
      Function1<? super CouponHistoryIncomingUiEvent, Unit> historyUiEventCallback) {
    // Rejecting null here keeps the rule that a set bit in assignedAttributes means a usable
    // value.
    if (historyUiEventCallback == null) {
      throw new IllegalArgumentException("historyUiEventCallback cannot be null");
    }
    assignedAttributes.set(0);
    onMutation();
    this.historyUiEventCallback = historyUiEventCallback;
    return this;
  }

  public Function1<? super CouponHistoryIncomingUiEvent, Unit> historyUiEventCallback(
      ) {
    return historyUiEventCallback;
  }

  @Override
  public EventPageWidget_ uiEventCallback(
      Function1<? super EventIncomingUiEvent, Unit> uiEventCallback) {
    if (uiEventCallback == null) {
      throw new IllegalArgumentException("uiEventCallback cannot be null");
    }
    assignedAttributes.set(1);
    onMutation();
    this.uiEventCallback = uiEventCallback;
    return this;
  }

  public Function1<? super EventIncomingUiEvent, Unit> uiEventCallback() {
    return uiEventCallback;
  }

  @Override
  public EventPageWidget_ scrollCallback(Function1<? super Integer, Unit> scrollCallback) {
    if (scrollCallback == null) {
      throw new IllegalArgumentException("scrollCallback cannot be null");
    }
    assignedAttributes.set(2);
    onMutation();
    this.scrollCallback = scrollCallback;
    return this;
  }

  public Function1<? super Integer, Unit> scrollCallback() {
    return scrollCallback;
  }

  @Override
  public EventPageWidget_ requestedOffset(LiveData<Integer> requestedOffset) {
    if (requestedOffset == null) {
      throw new IllegalArgumentException("requestedOffset cannot be null");
    }
    assignedAttributes.set(3);
    onMutation();
    this.requestedOffset = requestedOffset;
    return this;
  }

  public LiveData<Integer> requestedOffset(
      ) {
    return requestedOffset;
  }

  @Override
  public EventPageWidget_ viewObject(EventQuotesPage viewObject) {
    if (viewObject == null) {
      throw new IllegalArgumentException("viewObject cannot be null");
    }
    assignedAttributes.set(4);
    onMutation();
    this.viewObject = viewObject;
    return this;
  }

  public EventQuotesPage viewObject() {
    return viewObject;
  }

  @Override
  public EventPageWidget_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public EventPageWidget_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public EventPageWidget_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public EventPageWidget_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public EventPageWidget_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public EventPageWidget_ id(CharSequence key1, long id2) {
    super.id(key1, id2);
    return this;
  }

  @Override
  public EventPageWidget_ layout(int arg0) {
    // The view comes from buildView, so a layout resource id cannot be used.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public EventPageWidget_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback arg0) {
    super.spanSizeOverride(arg0);
    return this;
  }

  @Override
  public EventPageWidget_ show() {
    super.show();
    return this;
  }

  @Override
  public EventPageWidget_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public EventPageWidget_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public EventPageWidget_ reset() {
    // Listeners, bits and values are all cleared, so addTo throws again until all five values are
    // set anew.
    onModelBoundListener = null;
    onModelUnboundListener = null;
    onModelVisibilityStateChangedListener = null;
    onModelVisibilityChangedListener = null;
    assignedAttributes.clear();
    this.historyUiEventCallback = null;
    this.uiEventCallback = null;
    this.scrollCallback = null;
    this.requestedOffset = null;
    this.viewObject = null;
    super.reset();
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The model always takes every span, whatever its position or the item count.
    return totalSpanCount;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof EventPageWidget_)) return false;
    if (!super.equals(o)) return false;
    EventPageWidget_ that = (EventPageWidget_) o;
    // Listeners count only by presence, so replacing one listener with another keeps the models
    // equal and Epoxy's diff sees no change.
    if ((onModelBoundListener == null) != (that.onModelBoundListener == null)) {
      return false;
    }
    if ((onModelUnboundListener == null) != (that.onModelUnboundListener == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener == null) != (that.onModelVisibilityStateChangedListener == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener == null) != (that.onModelVisibilityChangedListener == null)) {
      return false;
    }
    if ((historyUiEventCallback == null) != (that.historyUiEventCallback == null)) {
      return false;
    }
    if ((uiEventCallback == null) != (that.uiEventCallback == null)) {
      return false;
    }
    if ((scrollCallback == null) != (that.scrollCallback == null)) {
      return false;
    }
    if ((requestedOffset == null) != (that.requestedOffset == null)) {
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
    // Each listener, callback and the LiveData adds 1 when present and 0 when absent, and
    // viewObject adds its own hash, mirroring equals so that equal models hash alike. For example,
    // with a super hash h and all presence flags 1, the first step gives 31*h + 1.
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (historyUiEventCallback != null ? 1 : 0);
    result = 31 * result + (uiEventCallback != null ? 1 : 0);
    result = 31 * result + (scrollCallback != null ? 1 : 0);
    result = 31 * result + (requestedOffset != null ? 1 : 0);
    result = 31 * result + (viewObject != null ? viewObject.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only requestedOffset and viewObject are printed; the callbacks and listeners are left out,
    // and the base model's text follows.
    return "EventPageWidget_{"
        + "requestedOffset_LiveData=" + requestedOffset
        + ", viewObject_EventQuotesPage=" + viewObject
        + "}"
        + super.toString();
  }

  @Override
  protected int getViewType() {
    return 0;
  }
}
