/*
 * Epoxy model that builds a full-width LineTableUpcomingHeaderWidget in code and passes it a
 * required LineTableUpcomingHeaderVO when bound. Callers chain viewObject(...) and an id(...)
 * overload, then call addTo, which throws if viewObject was never set. Each setter calls
 * onMutation before changing state, and handlePreBind and handlePostBind check that nothing
 * changed between adding and binding. Binding against a previous model of this type only pushes
 * the view object when it differs by equals. Optional listeners are notified on bind, unbind and
 * visibility events, and count toward equality only by whether they are present.
 */
package com.meldalor.line.impl.fon.ui.holder.table;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.line.impl.fon.ui.vo.table.LineTableUpcomingHeaderVO;

import java.util.BitSet;

public class LineTableUpcomingHeaderWidget_ extends EpoxyModel<LineTableUpcomingHeaderWidget> implements GeneratedModel<LineTableUpcomingHeaderWidget>, LineTableUpcomingHeaderWidgetBuilder {
  private OnModelBoundListener<LineTableUpcomingHeaderWidget_, LineTableUpcomingHeaderWidget> onModelBoundListener;

  private OnModelUnboundListener<LineTableUpcomingHeaderWidget_, LineTableUpcomingHeaderWidget> onModelUnboundListener;

  private OnModelVisibilityStateChangedListener<LineTableUpcomingHeaderWidget_, LineTableUpcomingHeaderWidget> onModelVisibilityStateChangedListener;

  private OnModelVisibilityChangedListener<LineTableUpcomingHeaderWidget_, LineTableUpcomingHeaderWidget> onModelVisibilityChangedListener;

  /**
   * Bit 0 records that viewObject(...) was called with a non-null value; addTo checks it and reset
   * clears it.
   */
  private final BitSet assignedAttributes = new BitSet(1);

  private LineTableUpcomingHeaderVO viewObject;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // The check runs after the super call and debug validation, so a model without a view object
    // fails at add time with IllegalStateException instead of handing null to the widget at bind.
    if (!assignedAttributes.get(0)) {
      throw new IllegalStateException("A value is required for setViewObject");
    }
  }

  @Override
  public LineTableUpcomingHeaderWidget buildView(ViewGroup parent) {
    LineTableUpcomingHeaderWidget view = new LineTableUpcomingHeaderWidget(parent.getContext());
    // Match-parent width and wrap-content height let the header stretch across the list;
    // getSpanSize likewise gives it the full span count in a grid.
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final LineTableUpcomingHeaderWidget object, final int position) {
    // Reports a change made to this model after addTo but before binding, using the given message
    // and position.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final LineTableUpcomingHeaderWidget object) {
    super.bind(object);
    object.setViewObject(viewObject);
  }

  @Override
  public void bind(final LineTableUpcomingHeaderWidget object, EpoxyModel previousModel) {
    // A null or differently typed previous model fails instanceof, so nothing can be compared and
    // the full bind runs instead.
    if (!(previousModel instanceof LineTableUpcomingHeaderWidget_)) {
      bind(object);
      return;
    }
    LineTableUpcomingHeaderWidget_ that = (LineTableUpcomingHeaderWidget_) previousModel;
    super.bind(object);
    // Null-safe comparison with the previous model's view object: two equal VOs skip
    // setViewObject, while an unequal or newly non-null one is pushed to the widget.
    if ((viewObject != null ? !viewObject.equals(that.viewObject) : that.viewObject != null)) {
      object.setViewObject(viewObject);
    }
  }

  @Override
  public void handlePostBind(final LineTableUpcomingHeaderWidget object, int position) {
    // The bound listener runs first, and the validation after it catches a listener that mutated
    // this model during the bind.
    if (onModelBoundListener != null) {
      onModelBoundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public LineTableUpcomingHeaderWidget_ onBind(
      OnModelBoundListener<LineTableUpcomingHeaderWidget_, LineTableUpcomingHeaderWidget> listener) {
    // onMutation runs before the field changes, so Epoxy can flag a change to a model already
    // added to a controller.
    onMutation();
    this.onModelBoundListener = listener;
    return this;
  }

  @Override
  public void unbind(LineTableUpcomingHeaderWidget object) {
    super.unbind(object);
    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, object);
    }
  }

  @Override
  public LineTableUpcomingHeaderWidget_ onUnbind(
      OnModelUnboundListener<LineTableUpcomingHeaderWidget_, LineTableUpcomingHeaderWidget> listener) {
    onMutation();
    this.onModelUnboundListener = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final LineTableUpcomingHeaderWidget object) {
    // The model's listener is told about the new visibility state before the base class handles
    // it.
    if (onModelVisibilityStateChangedListener != null) {
      onModelVisibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public LineTableUpcomingHeaderWidget_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<LineTableUpcomingHeaderWidget_, LineTableUpcomingHeaderWidget> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final LineTableUpcomingHeaderWidget object) {
    if (onModelVisibilityChangedListener != null) {
      onModelVisibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public LineTableUpcomingHeaderWidget_ onVisibilityChanged(
      OnModelVisibilityChangedListener<LineTableUpcomingHeaderWidget_, LineTableUpcomingHeaderWidget> listener) {
    onMutation();
    this.onModelVisibilityChangedListener = listener;
    return this;
  }

  @Override
  public LineTableUpcomingHeaderWidget_ viewObject(LineTableUpcomingHeaderVO viewObject) {
    // A null value is rejected here, so once bit 0 is set the stored view object is non-null until
    // reset.
    if (viewObject == null) {
      throw new IllegalArgumentException("viewObject cannot be null");
    }
    this.assignedAttributes.set(0);
    onMutation();
    this.viewObject = viewObject;
    return this;
  }

  /**
   * Returns null before viewObject(...) is called or after reset.
   */
  public LineTableUpcomingHeaderVO viewObject() {
    return viewObject;
  }

  @Override
  public LineTableUpcomingHeaderWidget_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public LineTableUpcomingHeaderWidget_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public LineTableUpcomingHeaderWidget_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public LineTableUpcomingHeaderWidget_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public LineTableUpcomingHeaderWidget_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public LineTableUpcomingHeaderWidget_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public LineTableUpcomingHeaderWidget_ layout(int layoutRes) {
    // The widget is created in buildView, so a layout resource cannot be used; getDefaultLayout
    // rejects it for the same reason.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public LineTableUpcomingHeaderWidget_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public LineTableUpcomingHeaderWidget_ show() {
    super.show();
    return this;
  }

  @Override
  public LineTableUpcomingHeaderWidget_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public LineTableUpcomingHeaderWidget_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public LineTableUpcomingHeaderWidget_ reset() {
    // Clearing the listeners, bit 0 and the view object means a reused model must have viewObject
    // set again before the next addTo.
    onModelBoundListener = null;
    onModelUnboundListener = null;
    onModelVisibilityStateChangedListener = null;
    onModelVisibilityChangedListener = null;
    assignedAttributes.clear();
    viewObject = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof LineTableUpcomingHeaderWidget_)) return false;
    if (!super.equals(o)) return false;
    LineTableUpcomingHeaderWidget_ that = (LineTableUpcomingHeaderWidget_) o;
    // Listeners are compared only as present or absent: two models holding different
    // bound-listener instances still count as equal on this field.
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
    // The view object is compared by its own equals, null-safe on both sides.
    if ((viewObject != null ? !viewObject.equals(that.viewObject) : that.viewObject != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 or 0, mirroring equals, so models that are equal by presence of
    // listeners also hash the same.
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (viewObject != null ? viewObject.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the view object is printed here; the base class string is appended after the closing
    // brace.
    return "LineTableUpcomingHeaderWidget_{"
        + "viewObject_LineTableUpcomingHeaderVO=" + viewObject
        + "}"
        + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returns the whole span count, e.g. 3 in a three-column grid, so the header takes a full row.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    return 0;
  }
}
