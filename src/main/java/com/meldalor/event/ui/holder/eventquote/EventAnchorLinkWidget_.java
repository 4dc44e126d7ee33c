/*
 * Model for an EventAnchorLinkWidget built in code and shown in an Epoxy list; it holds a required
 * view object and click listener plus four optional lifecycle listeners. When added to a
 * controller it checks that both required values were set, and on bind it pushes them onto the
 * view, then calls render. Every setter calls onMutation before storing, so a change made after
 * the model was added is caught by the checks in handlePreBind and handlePostBind. Equality
 * compares the view object by value but listeners only by whether they are null.
 */
package com.meldalor.event.ui.holder.eventquote;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class EventAnchorLinkWidget_ extends EpoxyModel<EventAnchorLinkWidget> implements GeneratedModel<EventAnchorLinkWidget>, EventAnchorLinkWidgetBuilder {
  private OnModelBoundListener<EventAnchorLinkWidget_, EventAnchorLinkWidget> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<EventAnchorLinkWidget_, EventAnchorLinkWidget> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<EventAnchorLinkWidget_, EventAnchorLinkWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<EventAnchorLinkWidget_, EventAnchorLinkWidget> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Bit 0 records that viewObject was set and bit 1 that onItemClickListener was set; both are
   * cleared only by reset.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);
  private EventAnchorLinkVO viewObject_EventAnchorLinkVO;
  private Function1<? super EventAnchorLinkVO, Unit> onItemClickListener_Function1;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // The listener is checked first, so when both required values are missing the error names the
    // click listener.
    if (!assignedAttributes_epoxyGeneratedModel.get(1)) {
      throw new IllegalStateException("A value is required for setOnItemClickListener");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for viewObject");
    }
  }

  @Override
  public EventAnchorLinkWidget buildView(ViewGroup parent) {
    // The view is created directly rather than inflated, fills the parent's width and wraps its
    // content height; layout resources are rejected by layout and getDefaultLayout.
    EventAnchorLinkWidget v = new EventAnchorLinkWidget(parent.getContext());
    v.setLayoutParams(
        new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final EventAnchorLinkWidget object,
      final int position) {
    // Fails if a setter ran between addTo and binding, since every setter goes through onMutation.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(EventAnchorLinkWidget object) {
    super.bind(object);
    // A full bind applies both values unconditionally, with no comparison to earlier state.
    object.setOnItemClickListener(onItemClickListener_Function1);
    object.viewObject(viewObject_EventAnchorLinkVO);
  }

  @Override
  public void bind(EventAnchorLinkWidget object, EpoxyModel previousModel) {
    // Without a previous model of this exact type there is nothing to diff against, so the full
    // bind runs instead.
    if (!(previousModel instanceof EventAnchorLinkWidget_)) {
      bind(object);
      return;
    }
    EventAnchorLinkWidget_ that = (EventAnchorLinkWidget_) previousModel;
    super.bind(object);
    // Only a change in whether the listener is null triggers the setter; replacing one non-null
    // listener with another leaves the view's current listener in place.
    if ((onItemClickListener_Function1 == null) != (that.onItemClickListener_Function1 == null)) {
      object.setOnItemClickListener(onItemClickListener_Function1);
    }
    // Null-safe equals check: a previous null and a new non-null value, or two unequal values,
    // push the new object; two equal objects skip the setter.
    if (viewObject_EventAnchorLinkVO != null ? !viewObject_EventAnchorLinkVO.equals(that.viewObject_EventAnchorLinkVO) : that.viewObject_EventAnchorLinkVO != null) {
      object.viewObject(viewObject_EventAnchorLinkVO);
    }
  }

  @Override
  public void handlePostBind(EventAnchorLinkWidget object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // The bound listener runs before validation, so a listener that mutates this model makes the
      // next check fail.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // render runs after the values from either bind path have been applied.
    object.render();
  }

  @Override
  public EventAnchorLinkWidget_ onBind(
      OnModelBoundListener<EventAnchorLinkWidget_, EventAnchorLinkWidget> listener) {
    // onMutation precedes the assignment so the mutation check sees every listener change too.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(EventAnchorLinkWidget view) {
    super.unbind(view);
    // The unbound listener runs after the base unbind, unlike the visibility callbacks, which run
    // before their base calls.
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, view);
    }
  }

  @Override
  public EventAnchorLinkWidget_ onUnbind(
      OnModelUnboundListener<EventAnchorLinkWidget_, EventAnchorLinkWidget> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, EventAnchorLinkWidget object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public EventAnchorLinkWidget_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<EventAnchorLinkWidget_, EventAnchorLinkWidget> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, EventAnchorLinkWidget object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public EventAnchorLinkWidget_ onVisibilityChanged(
      OnModelVisibilityChangedListener<EventAnchorLinkWidget_, EventAnchorLinkWidget> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public EventAnchorLinkWidget_ viewObject(EventAnchorLinkVO viewObject) {
    // Null is rejected before bit 0 is set, so a set bit always means a non-null view object.
    if (viewObject == null) {
      throw new IllegalArgumentException("viewObject cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.viewObject_EventAnchorLinkVO = viewObject;
    return this;
  }

  /**
   * Returns null until viewObject has been set, and again after reset.
   */
  public EventAnchorLinkVO viewObject() {
    return viewObject_EventAnchorLinkVO;
  }

  @Override
  public EventAnchorLinkWidget_ onItemClickListener(
      Function1<? super EventAnchorLinkVO, Unit> onItemClickListener) {
    if (onItemClickListener == null) {
      // Rejects null the same way, so bit 1 set means a non-null listener.
      throw new IllegalArgumentException("onItemClickListener cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.onItemClickListener_Function1 = onItemClickListener;
    return this;
  }

  public Function1<? super EventAnchorLinkVO, Unit> onItemClickListener() {
    return onItemClickListener_Function1;
  }

  @Override
  public EventAnchorLinkWidget_ id(long id) {
    // Each id overload delegates to the base class and returns this with the narrower type, so
    // chained builder calls keep access to this model's setters.
    super.id(id);
    return this;
  }

  @Override
  public EventAnchorLinkWidget_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public EventAnchorLinkWidget_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public EventAnchorLinkWidget_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public EventAnchorLinkWidget_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public EventAnchorLinkWidget_ id(CharSequence key1, long id1) {
    super.id(key1, id1);
    return this;
  }

  @Override
  public EventAnchorLinkWidget_ layout(int layoutRes) {
    // Views come from buildView, so any layout resource is refused.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public EventAnchorLinkWidget_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
    super.spanSizeOverride(spanSizeOverrideCallback);
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The model always claims the whole row: with a grid of 3 spans it returns 3.
    return totalSpanCount;
  }

  @Override
  public EventAnchorLinkWidget_ show() {
    super.show();
    return this;
  }

  @Override
  public EventAnchorLinkWidget_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public EventAnchorLinkWidget_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  public EventAnchorLinkWidget_ reset() {
    // Clears every field and both presence bits, so addTo fails again until viewObject and
    // onItemClickListener are supplied anew.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    viewObject_EventAnchorLinkVO = null;
    onItemClickListener_Function1 = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof EventAnchorLinkWidget_)) {
      return false;
    }
    // Base model state must match before this class's own fields are compared.
    if (!super.equals(o)) {
      return false;
    }
    EventAnchorLinkWidget_ that = (EventAnchorLinkWidget_) o;
    // Listeners count as equal when both are null or both are non-null; their instances are not
    // compared.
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
    // The view object is the only field compared by value, using the same null-safe pattern as the
    // diff bind.
    if (viewObject_EventAnchorLinkVO != null ? !viewObject_EventAnchorLinkVO.equals(that.viewObject_EventAnchorLinkVO) : that.viewObject_EventAnchorLinkVO != null) {
      return false;
    }
    if ((onItemClickListener_Function1 == null) != (that.onItemClickListener_Function1 == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals: each listener adds 1 or 0 by presence and the view object adds its own hash,
    // so equal models hash alike; for example, two models that differ only in which non-null bound
    // listener they hold get the same hash.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (viewObject_EventAnchorLinkVO != null ? viewObject_EventAnchorLinkVO.hashCode() : 0);
    result = 31 * result + (onItemClickListener_Function1 == null ? 0 : 1);
    return result;
  }

  @Override
  public String toString() {
    // Only the view object is printed, followed by the base model's string.
    return "EventAnchorLinkWidget_{" +
        "viewObject_EventAnchorLinkVO=" + viewObject_EventAnchorLinkVO +
        "}" + super.toString();
  }
}
