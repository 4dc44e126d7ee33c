/*
 * Describes one full-size list item for an EventPageWidget view, built with chained setters and
 * bound through an EpoxyController. The required values are the history and UI event callbacks,
 * the scroll callback, the requestedOffset LiveData, the EventQuotesPage and the clock. Each
 * required setter marks a bit in a BitSet, and addTo throws if any of those bits is unset. On
 * bind, the values are copied onto the view and render() runs after them. equals and hashCode
 * compare viewObject by value but every other field only by whether it is null, so those results
 * decide when the controller treats two models as the same.
 */
package com.meldalor.event.impl.ui.holder.eventquote;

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
import com.meldalor.core.clock.api.IClock;
import com.meldalor.event.impl.ui.event.EventIncomingUiEvent;
import com.meldalor.event.impl.ui.model.EventQuotesPage;
import com.meldalor.history.api.ui.event.CouponHistoryIncomingUiEvent;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class EventPageWidget_ extends EpoxyModel<EventPageWidget> implements GeneratedModel<EventPageWidget>, EventPageWidgetBuilder {
  private OnModelBoundListener<EventPageWidget_, EventPageWidget> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<EventPageWidget_, EventPageWidget> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<EventPageWidget_, EventPageWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<EventPageWidget_, EventPageWidget> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Bit positions: 0 historyUiEventCallback, 1 uiEventCallback, 2 scrollCallback, 3
   * requestedOffset, 4 viewObject, 5 clock. reset() clears them, and the optional listeners own no
   * bit.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(9);

  private Function1<? super CouponHistoryIncomingUiEvent, Unit> historyUiEventCallback;

  private Function1<? super EventIncomingUiEvent, Unit> uiEventCallback;

  private Function1<? super Integer, Unit> scrollCallback;

  private LiveData<Integer> requestedOffset;

  private EventQuotesPage viewObject;

  private IClock clock;

  /**
   * Optional listeners start as null. addTo never checks them, and bind passes null to the view
   * when they are unset.
   */
  private Function1<? super Boolean, Unit> onFooterRollClickListener = null;

  private Function1<? super String, Unit> onPhoneOrEmailButtonClick = null;

  private Function1<? super String, Unit> onLinkClickListener = null;

  public EventPageWidget_() {
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records this model's state for later debug checks, so handlePreBind and handlePostBind can
    // tell if a field changed after the add.
    addWithDebugValidation(controller);
    // Checks run in bit order 0, 2, 3, 4, 5, 1, and the first missing value ends the call with an
    // IllegalStateException naming it.
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for historyUiEventCallback");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(2)) {
      throw new IllegalStateException("A value is required for scrollCallback");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(3)) {
      throw new IllegalStateException("A value is required for requestedOffset");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(4)) {
      throw new IllegalStateException("A value is required for viewObject");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(5)) {
      throw new IllegalStateException("A value is required for clock");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(1)) {
      throw new IllegalStateException("A value is required for uiEventCallback");
    }
  }

  @Override
  public EventPageWidget buildView(ViewGroup parent) {
    EventPageWidget v = new EventPageWidget(parent.getContext());
    // The view fills its parent in both directions, which matches getSpanSize taking every span.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final EventPageWidget object,
      final int position) {
    // Throws with this message if this model's state no longer matches the state recorded in
    // addTo.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final EventPageWidget object) {
    super.bind(object);
    // The full bind pushes all nine values with no checks. Null optional listeners are passed as
    // well, which clears any listener left on a reused view.
    object.historyUiEventCallback(historyUiEventCallback);
    object.scrollCallback(scrollCallback);
    object.setOnLinkClickListener(onLinkClickListener);
    object.requestedOffset(requestedOffset);
    object.viewObject(viewObject);
    object.clock(clock);
    object.setOnFooterRollClickListener(onFooterRollClickListener);
    object.setOnPhoneOrEmailButtonClick(onPhoneOrEmailButtonClick);
    object.uiEventCallback(uiEventCallback);
  }

  @Override
  public void bind(final EventPageWidget object, EpoxyModel previousModel) {
    // A null or differently typed previous model fails instanceof, so the view gets a full bind
    // instead of a diff.
    if (!(previousModel instanceof EventPageWidget_)) {
      bind(object);
      return;
    }
    EventPageWidget_ that = (EventPageWidget_) previousModel;
    super.bind(object);
    // A callback is re-pushed only when one model holds it and the other has null. Two non-null
    // callbacks count as equal here, just as in equals().
    if ((historyUiEventCallback == null) != (that.historyUiEventCallback == null)) {
      object.historyUiEventCallback(historyUiEventCallback);
    }
    if ((scrollCallback == null) != (that.scrollCallback == null)) {
      object.scrollCallback(scrollCallback);
    }
    if ((onLinkClickListener == null) != (that.onLinkClickListener == null)) {
      object.setOnLinkClickListener(onLinkClickListener);
    }
    if ((requestedOffset == null) != (that.requestedOffset == null)) {
      object.requestedOffset(requestedOffset);
    }
    // viewObject is the one field compared by content, so an EventQuotesPage that is not equal to
    // the previous one is pushed again. The null branches keep the comparison from throwing.
    if (viewObject != null ? !viewObject.equals(that.viewObject) : that.viewObject != null) {
      object.viewObject(viewObject);
    }
    if ((clock == null) != (that.clock == null)) {
      object.clock(clock);
    }
    if ((onFooterRollClickListener == null) != (that.onFooterRollClickListener == null)) {
      object.setOnFooterRollClickListener(onFooterRollClickListener);
    }
    if ((onPhoneOrEmailButtonClick == null) != (that.onPhoneOrEmailButtonClick == null)) {
      object.setOnPhoneOrEmailButtonClick(onPhoneOrEmailButtonClick);
    }
    if ((uiEventCallback == null) != (that.uiEventCallback == null)) {
      object.uiEventCallback(uiEventCallback);
    }
  }

  @Override
  public void handlePostBind(final EventPageWidget object, int position) {
    // The bound listener runs before the state check and before render, so a listener that changes
    // this model makes the check below throw.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // render() comes after every setter, in both the full and the diff bind, so the view draws
    // from a complete set of values.
    object.render();
  }

  @Override
  public EventPageWidget_ onBind(
      OnModelBoundListener<EventPageWidget_, EventPageWidget> listener) {
    // onMutation() comes before the assignment, so a model that is already added can reject the
    // change before any field moves.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(EventPageWidget object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // Only the three optional listeners are cleared. The required callbacks, offset, page and
    // clock stay on the view until the next bind replaces them.
    object.setOnFooterRollClickListener(null);
    object.setOnPhoneOrEmailButtonClick(null);
    object.setOnLinkClickListener(null);
  }

  @Override
  public EventPageWidget_ onUnbind(
      OnModelUnboundListener<EventPageWidget_, EventPageWidget> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final EventPageWidget object) {
    // The user listener runs before the base-class handling of the same visibility event.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public EventPageWidget_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<EventPageWidget_, EventPageWidget> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final EventPageWidget object) {
    // Both percentages and both pixel sizes pass through to the listener unchanged, and then go to
    // the base class.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public EventPageWidget_ onVisibilityChanged(
      OnModelVisibilityChangedListener<EventPageWidget_, EventPageWidget> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public EventPageWidget_ historyUiEventCallback(
      Function1<? super CouponHistoryIncomingUiEvent, Unit> historyUiEventCallback) {
    // A null value is rejected before the bit is set, so a failed call leaves addTo still
    // reporting the value as missing.
    if (historyUiEventCallback == null) {
      throw new IllegalArgumentException("historyUiEventCallback cannot be null");
    }
    // Bit 0 is what addTo checks for this callback. Each required setter below sets its own bit
    // from 1 to 5 in the same way.
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.historyUiEventCallback = historyUiEventCallback;
    return this;
  }

  public Function1<? super CouponHistoryIncomingUiEvent, Unit> historyUiEventCallback() {
    return historyUiEventCallback;
  }

  @Override
  public EventPageWidget_ uiEventCallback(
      Function1<? super EventIncomingUiEvent, Unit> uiEventCallback) {
    if (uiEventCallback == null) {
      throw new IllegalArgumentException("uiEventCallback cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.uiEventCallback = uiEventCallback;
    return this;
  }

  public Function1<? super EventIncomingUiEvent, Unit> uiEventCallback() {
    return uiEventCallback;
  }

  @Override
  public EventPageWidget_ scrollCallback(
      Function1<? super Integer, Unit> scrollCallback) {
    if (scrollCallback == null) {
      throw new IllegalArgumentException("scrollCallback cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(2);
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
    assignedAttributes_epoxyGeneratedModel.set(3);
    onMutation();
    this.requestedOffset = requestedOffset;
    return this;
  }

  public LiveData<Integer> requestedOffset() {
    return requestedOffset;
  }

  @Override
  public EventPageWidget_ viewObject(EventQuotesPage viewObject) {
    if (viewObject == null) {
      throw new IllegalArgumentException("viewObject cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(4);
    onMutation();
    this.viewObject = viewObject;
    return this;
  }

  public EventQuotesPage viewObject() {
    return viewObject;
  }

  @Override
  public EventPageWidget_ clock(IClock clock) {
    if (clock == null) {
      throw new IllegalArgumentException("clock cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(5);
    onMutation();
    this.clock = clock;
    return this;
  }

  public IClock clock() {
    return clock;
  }

  @Override
  public EventPageWidget_ onFooterRollClickListener(
      Function1<? super Boolean, Unit> onFooterRollClickListener) {
    // Optional listeners take null without complaint and set no bit. Passing null here makes the
    // next bind clear that listener on the view.
    onMutation();
    this.onFooterRollClickListener = onFooterRollClickListener;
    return this;
  }

  public Function1<? super Boolean, Unit> onFooterRollClickListener() {
    return onFooterRollClickListener;
  }

  @Override
  public EventPageWidget_ onPhoneOrEmailButtonClick(
      Function1<? super String, Unit> onPhoneOrEmailButtonClick) {
    onMutation();
    this.onPhoneOrEmailButtonClick = onPhoneOrEmailButtonClick;
    return this;
  }

  public Function1<? super String, Unit> onPhoneOrEmailButtonClick() {
    return onPhoneOrEmailButtonClick;
  }

  @Override
  public EventPageWidget_ onLinkClickListener(
      Function1<? super String, Unit> onLinkClickListener) {
    onMutation();
    this.onLinkClickListener = onLinkClickListener;
    return this;
  }

  public Function1<? super String, Unit> onLinkClickListener() {
    return onLinkClickListener;
  }

  @Override
  public EventPageWidget_ id(long id) {
    // Each id overload defers to the base class and returns this typed model, so chained setter
    // calls keep working.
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
  public EventPageWidget_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public EventPageWidget_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public EventPageWidget_ layout(int layoutRes) {
    // The view is always built in code by buildView, so a layout resource can't be set.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public EventPageWidget_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
    super.spanSizeOverride(spanSizeOverrideCallback);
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
  protected int getViewType() {
    // Returns a fixed view type of 0 rather than one based on a layout.
    return 0;
  }

  @Override
  protected int getDefaultLayout() {
    // No default layout exists, for the same reason that layout() throws.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The item always fills a whole row: in a grid with totalSpanCount 3 it returns 3 at any
    // position or item count.
    return totalSpanCount;
  }

  @Override
  public EventPageWidget_ reset() {
    // Every listener, value and bit goes back to the start state, so addTo throws until all six
    // required setters are called again.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    this.historyUiEventCallback = null;
    this.uiEventCallback = null;
    this.scrollCallback = null;
    this.requestedOffset = null;
    this.viewObject = null;
    this.clock = null;
    onFooterRollClickListener = null;
    onPhoneOrEmailButtonClick = null;
    onLinkClickListener = null;
    // Base-class state is reset last, after this model's own fields.
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof EventPageWidget_)) return false;
    // Base-class state is compared first, and any difference there ends the check.
    if (!super.equals(o)) return false;
    EventPageWidget_ that = (EventPageWidget_) o;
    // Listeners and callbacks count only by presence, so two models whose callbacks are both
    // non-null but different are equal.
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
    if ((clock == null) != (that.clock == null)) {
      return false;
    }
    if ((onFooterRollClickListener == null) != (that.onFooterRollClickListener == null)) {
      return false;
    }
    if ((onPhoneOrEmailButtonClick == null) != (that.onPhoneOrEmailButtonClick == null)) {
      return false;
    }
    if ((onLinkClickListener == null) != (that.onLinkClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each flag folds in as 0 or 1. For a base hash h with no bound listener, the first step gives
    // 31*h + 0. Only viewObject adds its own hash, which keeps hashCode consistent with equals.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (historyUiEventCallback != null ? 1 : 0);
    result = 31 * result + (uiEventCallback != null ? 1 : 0);
    result = 31 * result + (scrollCallback != null ? 1 : 0);
    result = 31 * result + (requestedOffset != null ? 1 : 0);
    result = 31 * result + (viewObject != null ? viewObject.hashCode() : 0);
    result = 31 * result + (clock != null ? 1 : 0);
    result = 31 * result + (onFooterRollClickListener != null ? 1 : 0);
    result = 31 * result + (onPhoneOrEmailButtonClick != null ? 1 : 0);
    result = 31 * result + (onLinkClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the offset, page and clock are printed here, followed by the base-class text. The
    // callbacks are left out.
    return "EventPageWidget_{"
        + "requestedOffset_LiveData=" + requestedOffset
        + ", viewObject_EventQuotesPage=" + viewObject
        + ", clock_IClock=" + clock
        + "}"
        + super.toString();
  }
}
