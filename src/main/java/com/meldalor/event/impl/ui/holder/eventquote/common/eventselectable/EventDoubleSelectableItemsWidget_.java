/*
 * Describes one full-width row built in code as an EventDoubleSelectableItemsWidget, carrying a
 * view object and a callback for selection events. Setters record each assigned value in a bit
 * set, and addTo rejects the model unless both are present. On bind the values are pushed onto the
 * widget, and after the bound listener runs the widget's render is called. Every setter calls
 * onMutation, so Epoxy can detect edits made after the model was added. equals and hashCode
 * compare the view object by value, but compare the callback and listeners only by whether they
 * are set, and Epoxy's diffing relies on this.
 */
package com.meldalor.event.impl.ui.holder.eventquote.common.eventselectable;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.event.commons.ui.vo.eventquote.common.eventselectable.EventDoubleSelectableItemsVO;
import com.meldalor.event.impl.ui.event.EventIncomingUiEvent;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class EventDoubleSelectableItemsWidget_ extends EpoxyModel<EventDoubleSelectableItemsWidget> implements GeneratedModel<EventDoubleSelectableItemsWidget>, EventDoubleSelectableItemsWidgetBuilder {
  private OnModelBoundListener<EventDoubleSelectableItemsWidget_, EventDoubleSelectableItemsWidget> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<EventDoubleSelectableItemsWidget_, EventDoubleSelectableItemsWidget> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<EventDoubleSelectableItemsWidget_, EventDoubleSelectableItemsWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<EventDoubleSelectableItemsWidget_, EventDoubleSelectableItemsWidget> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Bit 0 records that viewObject was set and bit 1 records that uiEventCallback was set; only
   * reset clears them.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);

  private EventDoubleSelectableItemsVO viewObject;

  private Function1<? super EventIncomingUiEvent.OnSelectableItemSelected, Unit> uiEventCallback;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // These checks run after the model has been added, so a model missing either value fails when
    // it is added to the controller rather than later when it is bound.
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for viewObject");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(1)) {
      throw new IllegalStateException("A value is required for uiEventCallback");
    }
  }

  @Override
  public EventDoubleSelectableItemsWidget buildView(ViewGroup parent) {
    EventDoubleSelectableItemsWidget view = new EventDoubleSelectableItemsWidget(parent.getContext());
    // The width matches the parent and the height wraps the content, which fits getSpanSize giving
    // the model the whole row.
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final EventDoubleSelectableItemsWidget object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final EventDoubleSelectableItemsWidget object) {
    super.bind(object);
    object.viewObject(viewObject);
    object.uiEventCallback(uiEventCallback);
  }

  /**
   * Used when a view is rebound from an older model, so that only changed values are pushed. If
   * both models hold equal view objects and both have a non-null callback, neither setter is
   * called, and handlePostBind still calls render. Callbacks are compared only by whether they are
   * null, so a different non-null callback is not pushed here.
   */
  @Override
  public void bind(final EventDoubleSelectableItemsWidget object, EpoxyModel previousModel) {
    // Any other kind of previous model, including null, cannot be diffed field by field, so the
    // whole model is bound.
    if (!(previousModel instanceof EventDoubleSelectableItemsWidget_)) {
      bind(object);
      return;
    }
    EventDoubleSelectableItemsWidget_ that = (EventDoubleSelectableItemsWidget_) previousModel;
    super.bind(object);
    if ((viewObject != null ? !viewObject.equals(that.viewObject) : that.viewObject != null)) {
      object.viewObject(viewObject);
    }
    if (((uiEventCallback == null) != (that.uiEventCallback == null))) {
      object.uiEventCallback(uiEventCallback);
    }
  }

  @Override
  public void handlePostBind(final EventDoubleSelectableItemsWidget object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // Render runs last, after bind has set both values and the bound listener has run, so the
    // widget draws from its final state.
    object.render();
  }

  @Override
  public EventDoubleSelectableItemsWidget_ onBind(
      OnModelBoundListener<EventDoubleSelectableItemsWidget_, EventDoubleSelectableItemsWidget> listener) {
    // onMutation is called before the listener is stored, so a change made to a model that has
    // already been added is caught.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(EventDoubleSelectableItemsWidget object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public EventDoubleSelectableItemsWidget_ onUnbind(
      OnModelUnboundListener<EventDoubleSelectableItemsWidget_, EventDoubleSelectableItemsWidget> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      final EventDoubleSelectableItemsWidget object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      // The registered listener is told about the change before the base class handles it.
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public EventDoubleSelectableItemsWidget_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<EventDoubleSelectableItemsWidget_, EventDoubleSelectableItemsWidget> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final EventDoubleSelectableItemsWidget object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public EventDoubleSelectableItemsWidget_ onVisibilityChanged(
      OnModelVisibilityChangedListener<EventDoubleSelectableItemsWidget_, EventDoubleSelectableItemsWidget> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public EventDoubleSelectableItemsWidget_ viewObject(EventDoubleSelectableItemsVO viewObject) {
    // Null is rejected before the flag is set, so a set bit always means the stored value is
    // non-null.
    if (viewObject == null) {
      throw new IllegalArgumentException("viewObject cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.viewObject = viewObject;
    return this;
  }

  public EventDoubleSelectableItemsVO viewObject() {
    return viewObject;
  }

  @Override
  public EventDoubleSelectableItemsWidget_ uiEventCallback(
      Function1<? super EventIncomingUiEvent.OnSelectableItemSelected, Unit> uiEventCallback) {
    if (uiEventCallback == null) {
      throw new IllegalArgumentException("uiEventCallback cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.uiEventCallback = uiEventCallback;
    return this;
  }

  public Function1<? super EventIncomingUiEvent.OnSelectableItemSelected, Unit> uiEventCallback() {
    return uiEventCallback;
  }

  @Override
  public EventDoubleSelectableItemsWidget_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public EventDoubleSelectableItemsWidget_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public EventDoubleSelectableItemsWidget_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public EventDoubleSelectableItemsWidget_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public EventDoubleSelectableItemsWidget_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public EventDoubleSelectableItemsWidget_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public EventDoubleSelectableItemsWidget_ layout(int layoutRes) {
    // The view is built in code by buildView, so there is no layout resource to set.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public EventDoubleSelectableItemsWidget_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public EventDoubleSelectableItemsWidget_ show() {
    super.show();
    return this;
  }

  @Override
  public EventDoubleSelectableItemsWidget_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public EventDoubleSelectableItemsWidget_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public EventDoubleSelectableItemsWidget_ reset() {
    // Clears the listeners, flags and values, so a reused model must be given both required values
    // again before addTo accepts it.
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
    if (o == this) {
      return true;
    }
    if (!(o instanceof EventDoubleSelectableItemsWidget_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    EventDoubleSelectableItemsWidget_ that = (EventDoubleSelectableItemsWidget_) o;
    // Listeners count only by whether they are set, so two models with different non-null
    // listeners still compare equal.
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
    if ((viewObject != null ? !viewObject.equals(that.viewObject) : that.viewObject != null)) {
      return false;
    }
    if (((uiEventCallback == null) != (that.uiEventCallback == null))) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Hashes each listener and the callback as 1 if set and 0 if not, matching equals, so models
    // that are equal always get the same hash.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (viewObject != null ? viewObject.hashCode() : 0);
    result = 31 * result + (uiEventCallback == null ? 0 : 1);
    return result;
  }

  @Override
  public String toString() {
    return "EventDoubleSelectableItemsWidget_{" + "viewObject_EventDoubleSelectableItemsVO=" + viewObject + "}" + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returning the full span count makes the row fill a grid row; for example, with 4 spans the
    // row takes all 4.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    return 0;
  }
}
