/*
 * Adds a chainable setter layer and lifecycle hooks to EventSimpleTableEpoxyModel so it can be
 * placed in an Epoxy RecyclerView list. Every setter calls onMutation before storing its value, so
 * a change made after the model was added to a controller can be detected. handlePreBind and
 * handlePostBind then check that the state has not changed since adding. Optional bound, unbound
 * and visibility listeners are kept here and invoked around the superclass callbacks. equals and
 * hashCode compare the view object by value but compare listeners only by whether they are set,
 * which is what the controller relies on when diffing models between builds.
 */
package com.meldalor.event.ui.holder.eventquote.common;

import android.view.ViewParent;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.R;
import com.meldalor.data.vo.QuoteVO;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class EventSimpleTableEpoxyModel_ extends EventSimpleTableEpoxyModel
    implements GeneratedModel<EventSimpleTableEpoxyModel.Holder>, EventSimpleTableEpoxyModelBuilder {
  /**
   * Each of the four listener fields is optional; null means no callback is made, and reset sets
   * all four back to null.
   */
  private OnModelBoundListener<EventSimpleTableEpoxyModel_, Holder> onModelBoundListener;

  private OnModelUnboundListener<EventSimpleTableEpoxyModel_, Holder> onModelUnboundListener;

  private OnModelVisibilityStateChangedListener<EventSimpleTableEpoxyModel_, Holder> onModelVisibilityStateChangedListener;

  private OnModelVisibilityChangedListener<EventSimpleTableEpoxyModel_, Holder> onModelVisibilityChangedListener;

  @Override
  public void addTo(EpoxyController controller) {
    // The superclass adds the model first; addWithDebugValidation then records its state so that
    // the later validate calls have a baseline to compare against.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder_epoxy,
      final EventSimpleTableEpoxyModel.Holder object, final int position) {
    // Fails with this message if the model's state no longer matches what was recorded when it was
    // added, for example when a setter was called after addTo.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);

  }

  @Override
  public void handlePostBind(final EventSimpleTableEpoxyModel.Holder object, int position) {
    // The bound listener runs before the post-bind check, so if the listener itself changes the
    // model, that change is reported too.
    if (onModelBoundListener != null) {
      onModelBoundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public EventSimpleTableEpoxyModel_ onBind(
      OnModelBoundListener<EventSimpleTableEpoxyModel_, Holder> listener) {
    // Setting a listener counts as a mutation, so doing it after the model was added is caught
    // like any other change.
    onMutation();
    this.onModelBoundListener = listener;
    return this;
  }

  @Override
  public void unbind(Holder object) {
    // The superclass unbinds first, and only then is the listener told, so it sees the holder
    // after unbinding.
    super.unbind(object);
    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, object);
    }
  }

  @Override
  public EventSimpleTableEpoxyModel_ onUnbind(
      OnModelUnboundListener<EventSimpleTableEpoxyModel_, Holder> listener) {
    onMutation();
    this.onModelUnboundListener = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, Holder object) {
    // The listener is notified before the superclass handles the new visibility state; the
    // visibility-change callback below follows the same order.
    if (onModelVisibilityStateChangedListener != null) {
      onModelVisibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public EventSimpleTableEpoxyModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<EventSimpleTableEpoxyModel_, Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, Holder object) {
    if (onModelVisibilityChangedListener != null) {
      onModelVisibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public EventSimpleTableEpoxyModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<EventSimpleTableEpoxyModel_, Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener = listener;
    return this;
  }

  @Override
  public EventSimpleTableEpoxyModel_ viewObject(EventSimpleTableVO viewObject) {
    // viewObject takes part in equals, so a new value that is not equal to the old one makes the
    // model differ and be rebound.
    onMutation();
    this.viewObject = viewObject;
    return this;
  }

  /**
   * @return EventSimpleTableVO value that was set in a corresponding {@link #viewObject(EventSimpleTableVO)} call
   */
  public EventSimpleTableVO viewObject() {
    return this.viewObject;
  }

  @Override
  public EventSimpleTableEpoxyModel_ onQuoteClickListener(
      Function1<? super QuoteVO, Unit> onQuoteClickListener) {
    onMutation();
    this.onQuoteClickListener = onQuoteClickListener;
    return this;
  }

  /**
   * @return the listener that was set in a corresponding {@link #onQuoteClickListener(Function1)} call
   */
  public Function1<? super QuoteVO, Unit> onQuoteClickListener() {
    // Returns whatever was last set, which is null after reset.
    return this.onQuoteClickListener;
  }

  @Override
  public EventSimpleTableEpoxyModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public EventSimpleTableEpoxyModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public EventSimpleTableEpoxyModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public EventSimpleTableEpoxyModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public EventSimpleTableEpoxyModel_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public EventSimpleTableEpoxyModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public EventSimpleTableEpoxyModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public EventSimpleTableEpoxyModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public EventSimpleTableEpoxyModel_ show() {
    super.show();
    return this;
  }

  @Override
  public EventSimpleTableEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public EventSimpleTableEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected Holder createNewHolder(ViewParent parent) {
    // Only an empty holder is created here; the parent is not used.
    return new Holder();
  }

  @Override
  public EventSimpleTableEpoxyModel_ reset() {
    // Every field this class adds is cleared before the superclass resets its own state.
    this.onModelBoundListener = null;
    this.onModelUnboundListener = null;
    this.onModelVisibilityStateChangedListener = null;
    this.onModelVisibilityChangedListener = null;
    this.viewObject = null;
    this.onQuoteClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof EventSimpleTableEpoxyModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    EventSimpleTableEpoxyModel_ that = (EventSimpleTableEpoxyModel_) o;
    // Listeners are compared only by presence, so two models holding different lambdas compare
    // equal and are not rebound; a model with a bound listener and one without compare unequal.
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
    // The view object is compared by value, and two null view objects count as equal.
    if (viewObject != null ? !viewObject.equals(that.viewObject) : that.viewObject != null) {
      return false;
    }
    if ((onQuoteClickListener == null) != (that.onQuoteClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 or 0, matching equals: models that differ only in which lambda they
    // hold get the same hash.
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (viewObject != null ? viewObject.hashCode() : 0);
    result = 31 * result + (onQuoteClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only viewObject is printed here, followed by the superclass text.
    return "EventSimpleTableEpoxyModel_{"
        + "viewObject=" + viewObject
        + "}"
        + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // Used unless layout(int) was called with another resource.
    return R.layout.vh_event_simple_table;
  }
}
