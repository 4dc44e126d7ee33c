/*
 * Describes one full-width Epoxy list row that shows an EventAnchorLinkWidget, holding the row's
 * view object and click callback plus optional lifecycle listeners. A caller chains id(...),
 * viewObject and onItemClickListener, then adds the model to an EpoxyController, and addTo rejects
 * the model unless both required values were set. Epoxy later creates the view in buildView,
 * pushes the two properties in bind and calls render in handlePostBind. equals and hashCode decide
 * whether a rebuilt model counts as changed, which drives diffing and the checks that the model
 * was not altered after being added.
 */
package com.meldalor.event.impl.ui.holder.eventquote;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.event.commons.ui.vo.eventquote.EventAnchorLinkVO;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Generated file. Do not modify! Represents EventAnchorLinkWidget
 */
public class EventAnchorLinkWidget_ extends EpoxyModel<EventAnchorLinkWidget> implements GeneratedModel<EventAnchorLinkWidget>, EventAnchorLinkWidgetBuilder {
  /**
   * Optional listeners, where null means no callback; equals and hashCode look only at whether
   * each one is set, not at which instance it is.
   */
  private OnModelBoundListener<EventAnchorLinkWidget_, EventAnchorLinkWidget> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<EventAnchorLinkWidget_, EventAnchorLinkWidget> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<EventAnchorLinkWidget_, EventAnchorLinkWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<EventAnchorLinkWidget_, EventAnchorLinkWidget> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Records which required values were assigned, with bit 0 for viewObject and bit 1 for
   * onItemClickListener; only reset clears it.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);
  private EventAnchorLinkVO viewObject_EventAnchorLinkVO;

  private Function1<? super EventAnchorLinkVO, Unit> onItemClickListener_Function1;

  public EventAnchorLinkWidget_() {
    super();
  }

  /**
   * Both required values must be set before the model joins a controller. Bit 1 is checked first,
   * so a model with neither value fails with the click listener message, while a model with only
   * onItemClickListener set fails with "A value is required for viewObject".
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedAttributes_epoxyGeneratedModel.get(1)) {
      throw new IllegalStateException("A value is required for setOnItemClickListener");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for viewObject");
    }
  }

  @Override
  public EventAnchorLinkWidget buildView(ViewGroup parent) {
    // The view is built in code with full width and content height, which is why the
    // layout-resource methods below throw instead of returning a layout.
    EventAnchorLinkWidget v = new EventAnchorLinkWidget(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final EventAnchorLinkWidget object, final int position) {
    // Compares the model's current state with the state recorded when it was added, so a setter
    // called between adding and binding is caught before the view is touched.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final EventAnchorLinkWidget object) {
    super.bind(object);
    // The click listener is set before the view object, and render is left to handlePostBind so it
    // runs only once both values are in place.
    object.setOnItemClickListener(onItemClickListener_Function1);
    object.viewObject(viewObject_EventAnchorLinkVO);
  }

  /**
   * Rebinding against the previously shown model pushes only what differs, which avoids redoing
   * work on a recycled view. The listener is re-applied only when its presence differs between the
   * two models. The view object is re-applied when the two are not equal, so a VO with new content
   * triggers viewObject and an equal one does nothing.
   */
  @Override
  public void bind(final EventAnchorLinkWidget object, EpoxyModel previousModel) {
    if (!(previousModel instanceof EventAnchorLinkWidget_)) {
      bind(object);
      return;
    }
    EventAnchorLinkWidget_ that = (EventAnchorLinkWidget_) previousModel;
    super.bind(object);
    if ((onItemClickListener_Function1 == null) != (that.onItemClickListener_Function1 == null)) {
      object.setOnItemClickListener(onItemClickListener_Function1);
    }
    if (viewObject_EventAnchorLinkVO != null ? !viewObject_EventAnchorLinkVO.equals(that.viewObject_EventAnchorLinkVO) : that.viewObject_EventAnchorLinkVO != null) {
      object.viewObject(viewObject_EventAnchorLinkVO);
    }
  }

  @Override
  public void handlePostBind(final EventAnchorLinkWidget object, int position) {
    // The bound listener runs before the second state check, so a listener that changes the model
    // during binding is reported as a change made during the bind call.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // render comes last, after both properties are set and the bound listener has run.
    object.render();
  }

  @Override
  public EventAnchorLinkWidget_ onBind(
      OnModelBoundListener<EventAnchorLinkWidget_, EventAnchorLinkWidget> listener) {
    // onMutation is called before the assignment so Epoxy can flag a change made after the model
    // was added to a controller; the other setters follow the same order.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(EventAnchorLinkWidget object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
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
  public void onVisibilityStateChanged(int visibilityState,
      final EventAnchorLinkWidget object) {
    // The model's own listener is told first, then the superclass handles the same visibility
    // event.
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
      int visibleHeight, int visibleWidth, final EventAnchorLinkWidget object) {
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
    // Null is refused before the bit is set, so a set bit 0 means a non-null view object until
    // reset.
    if (viewObject == null) {
      throw new IllegalArgumentException("viewObject cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.viewObject_EventAnchorLinkVO = viewObject;
    return this;
  }

  public EventAnchorLinkVO viewObject() {
    return viewObject_EventAnchorLinkVO;
  }

  @Override
  public EventAnchorLinkWidget_ onItemClickListener(
      Function1<? super EventAnchorLinkVO, Unit> onItemClickListener) {
    // Same rule as viewObject: null is refused before bit 1 is set, so addTo can trust the bit.
    if (onItemClickListener == null) {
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

  /**
   * Each id overload delegates to the superclass and returns this typed as EventAnchorLinkWidget_,
   * so a chain of builder calls keeps access to this model's own setters.
   */
  @Override
  public EventAnchorLinkWidget_ id(long id) {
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
  public EventAnchorLinkWidget_ id(CharSequence key,
      CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public EventAnchorLinkWidget_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  /**
   * The view comes from buildView, so a layout resource cannot be chosen for this model.
   */
  @Override
  public EventAnchorLinkWidget_ layout(int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public EventAnchorLinkWidget_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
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
  public EventAnchorLinkWidget_ reset() {
    // Returns the model to its unset state; after reset, addTo fails again until both required
    // values are given anew.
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

  /**
   * Two models are equal when the superclass agrees, the same listeners are present, and the view
   * objects are equal. Listener instances are never compared, so two models that hold different
   * click lambdas but equal view objects are equal.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof EventAnchorLinkWidget_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    EventAnchorLinkWidget_ that = (EventAnchorLinkWidget_) o;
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
    // Mirrors equals so that equal models hash alike. Each listener contributes 1 if present or 0
    // if not, and the view object contributes its own hash; for example, the last step multiplies
    // the running value by 31 and adds 1 when a click listener is set.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (viewObject_EventAnchorLinkVO != null ? viewObject_EventAnchorLinkVO.hashCode() : 0);
    result = 31 * result + (onItemClickListener_Function1 != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints only the view object ahead of the superclass text; listeners are left out.
    return "EventAnchorLinkWidget_{" +
        "viewObject_EventAnchorLinkVO=" + viewObject_EventAnchorLinkVO +
        "}" + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always spans every column, so in a grid of 3 spans this returns 3 and the row fills the full
    // width.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    // Returns 0 rather than a layout id, since getDefaultLayout has no layout to supply.
    return 0;
  }
}
