/*
 * Describes an exact-score widget to a RecyclerView through Epoxy: the widget is built in code,
 * and this model pushes an EventExactScoreVO and a UI-event callback into it. Both values are
 * required; each setter records itself in a bit set that addTo checks. Binding either sets both
 * values or, when a previous model is given, only the ones that differ, then handlePostBind calls
 * render last. Every setter calls onMutation before assigning, and equals and hashCode compare the
 * view object by value but the listeners and callback only by whether they are present.
 */
package com.meldalor.event.impl.ui.holder.eventquote.exactscore;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.event.commons.ui.vo.eventquote.exactscore.EventExactScoreVO;
import com.meldalor.event.impl.ui.event.EventIncomingUiEvent;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Generated file. Do not modify!
 */
public class EventExactScoreWidget_ extends EpoxyModel<EventExactScoreWidget>
    implements GeneratedModel<EventExactScoreWidget>, EventExactScoreWidgetBuilder {
  /**
   * The four listener fields are optional hooks; equality and hashing look only at whether each
   * one is set, not at which function it holds.
   */
  private OnModelBoundListener<EventExactScoreWidget_, EventExactScoreWidget> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<EventExactScoreWidget_, EventExactScoreWidget> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<EventExactScoreWidget_, EventExactScoreWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<EventExactScoreWidget_, EventExactScoreWidget> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Bit 0 records that viewObject was set and bit 1 that uiEventCallback was set; the setters set
   * them, reset clears them and addTo requires both.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);

  private EventExactScoreVO viewObject;

  private Function1<? super EventIncomingUiEvent, Unit> uiEventCallback;

  @Override
  public void addTo(EpoxyController controller) {
    // The model registers with the controller before the required-attribute checks run. For
    // example, a model given only viewObject passes the first check and throws "A value is
    // required for uiEventCallback".
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for viewObject");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(1)) {
      throw new IllegalStateException("A value is required for uiEventCallback");
    }
  }

  @Override
  public EventExactScoreWidget buildView(ViewGroup parent) {
    // The widget is created from the parent's context rather than inflated, spanning the parent's
    // width with height wrapping its content, which is why layout and getDefaultLayout throw.
    EventExactScoreWidget v = new EventExactScoreWidget(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder viewHolder,
      final EventExactScoreWidget view, final int position) {
    // Throws if the model's state changed after it was added to the controller, so the bound
    // values match what was diffed.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);

  }

  @Override
  public void bind(final EventExactScoreWidget view) {
    super.bind(view);

    view.viewObject(viewObject);
    view.uiEventCallback(uiEventCallback);
  }

  @Override
  public void bind(final EventExactScoreWidget view, EpoxyModel previousModel) {
    // A previous model of another class, or null (instanceof is false for null), gets a full bind
    // instead of a diff.
    if (!(previousModel instanceof EventExactScoreWidget_)) {
      bind(view);
      return;
    }
    EventExactScoreWidget_ that = (EventExactScoreWidget_) previousModel;
    super.bind(view);
    // The view object is pushed again only when it is not equal to the previous one, so an equal
    // VO leaves the view untouched.
    if ((viewObject != null ? !viewObject.equals(that.viewObject) : that.viewObject != null)) {
      view.viewObject(viewObject);
    }
    // The callback is pushed again only when exactly one of the two models has none. When both
    // have one, the view keeps the callback from its earlier bind, even if this model holds a
    // different function instance.
    if ((uiEventCallback == null) != (that.uiEventCallback == null)) {
      view.uiEventCallback(uiEventCallback);
    }
  }

  @Override
  public void handlePostBind(final EventExactScoreWidget view, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, view, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // Called after the bound listener and the validation, so the widget renders only once both
    // properties have been applied by bind.
    view.render();
  }

  @Override
  public EventExactScoreWidget_ onBind(
      OnModelBoundListener<EventExactScoreWidget_, EventExactScoreWidget> listener) {
    // onMutation runs before the assignment so that changing a model already added to a controller
    // is caught before its state changes.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(EventExactScoreWidget view) {
    super.unbind(view);
    // The unbound listener runs after the base unbind, and only if one was set.
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, view);
    }
  }

  @Override
  public EventExactScoreWidget_ onUnbind(
      OnModelUnboundListener<EventExactScoreWidget_, EventExactScoreWidget> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final EventExactScoreWidget view) {
    // The listener sees the new visibility state before the base class handles it.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public EventExactScoreWidget_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<EventExactScoreWidget_, EventExactScoreWidget> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final EventExactScoreWidget view) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  public EventExactScoreWidget_ onVisibilityChanged(
      OnModelVisibilityChangedListener<EventExactScoreWidget_, EventExactScoreWidget> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public EventExactScoreWidget_ viewObject(EventExactScoreVO viewObject) {
    // The null check comes before the bit is set, so a rejected call leaves the model still
    // counted as missing a view object.
    if (viewObject == null) {
      throw new IllegalArgumentException("viewObject cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.viewObject = viewObject;
    return this;
  }

  public EventExactScoreVO viewObject() {
    return viewObject;
  }

  @Override
  public EventExactScoreWidget_ uiEventCallback(
      Function1<? super EventIncomingUiEvent, Unit> uiEventCallback) {
    // As with viewObject, a null callback is rejected before bit 1 is set.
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
  public EventExactScoreWidget_ id(long id) {
    // The id overloads delegate to the base model and return this, so calls can be chained in
    // builder style.
    super.id(id);
    return this;
  }

  @Override
  public EventExactScoreWidget_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public EventExactScoreWidget_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public EventExactScoreWidget_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public EventExactScoreWidget_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public EventExactScoreWidget_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public EventExactScoreWidget_ layout(int layoutRes) {
    // Always throws, since the widget is constructed in buildView rather than from a layout
    // resource.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public EventExactScoreWidget_ spanSizeOverride(
      SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public EventExactScoreWidget_ show() {
    super.show();
    return this;
  }

  @Override
  public EventExactScoreWidget_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public EventExactScoreWidget_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public EventExactScoreWidget_ reset() {
    // Clears the listeners, both bits and both properties before the base reset. After this, addTo
    // fails until both setters are called again.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    viewObject = null;
    uiEventCallback = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof EventExactScoreWidget_)) return false;
    if (!super.equals(o)) return false;
    EventExactScoreWidget_ that = (EventExactScoreWidget_) o;
    // Listeners count as equal when both are null or both are non-null; their identity is ignored.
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
    // The view object decides equality by its own equals, so two models with equal VOs compare
    // equal.
    if ((viewObject != null ? !viewObject.equals(that.viewObject) : that.viewObject != null)) {
      return false;
    }
    // As in the diffing bind, the callback counts only by whether it is present.
    if ((uiEventCallback == null) != (that.uiEventCallback == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each presence flag adds 1 or 0 to the hash, matching equals, which ignores listener and
    // callback identity.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (viewObject != null ? viewObject.hashCode() : 0);
    result = 31 * result + (uiEventCallback != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the view object is printed; the callback and listeners are left out.
    return "EventExactScoreWidget_{viewObject_EventExactScoreVO=" + viewObject
        + "}"
         + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The item always takes every span in the row; with totalSpanCount 3 it occupies all three
    // columns.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    // Returns 0 as the view type, since there is no layout resource to supply one.
    return 0;
  }
}
