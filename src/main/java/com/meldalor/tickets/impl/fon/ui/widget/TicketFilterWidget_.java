/*
 * Epoxy model that builds a TicketFilterWidget in code and carries two properties: a required
 * TicketFilterVO and an optional click callback that takes a TicketFilterPayload. Each property
 * and listener setter calls onMutation before storing its value, and addTo refuses a model whose
 * view object was never set. Binding pushes the stored values onto the view, and the diff-aware
 * bind overload touches only properties that differ from the previous model. equals and hashCode
 * compare the view object by value but compare listeners only by whether they are present.
 */
package com.meldalor.tickets.impl.fon.ui.widget;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.tickets.api.domain.TicketFilterPayload;
import com.meldalor.tickets.commons.ui.vo.TicketFilterVO;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class TicketFilterWidget_ extends EpoxyModel<TicketFilterWidget>
    implements GeneratedModel<TicketFilterWidget>, TicketFilterWidgetBuilder {
  private OnModelBoundListener<TicketFilterWidget_, TicketFilterWidget> onModelBoundListener;

  private OnModelUnboundListener<TicketFilterWidget_, TicketFilterWidget> onModelUnboundListener;

  private OnModelVisibilityStateChangedListener<TicketFilterWidget_, TicketFilterWidget> onModelVisibilityStateChangedListener;

  private OnModelVisibilityChangedListener<TicketFilterWidget_, TicketFilterWidget> onModelVisibilityChangedListener;

  /**
   * Bit 0 records whether viewObject has been assigned; viewObject sets it, addTo checks it and
   * reset clears it.
   */
  private final BitSet assignedAttributes = new BitSet(2);

  private TicketFilterVO viewObject;

  /**
   * Null means no callback; unbind also writes null to the view, so a recycled widget keeps no
   * reference to this callback.
   */
  private Function1<? super TicketFilterPayload, Unit> filterClickListener = null;

  @Override
  public void addTo(EpoxyController controller) {
    // The required-attribute check runs after registration with the controller, so a missing
    // viewObject surfaces as an IllegalStateException from addTo rather than later at bind time.
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedAttributes.get(0)) {
      throw new IllegalStateException("A value is required for setViewObject");
    }
  }

  @Override
  public TicketFilterWidget buildView(ViewGroup viewParent) {
    // The view is constructed directly from the parent's context with no layout resource, which is
    // why layout and getDefaultLayout throw; width wraps content and height fills the parent.
    TicketFilterWidget ticketFilterWidget = new TicketFilterWidget(viewParent.getContext());
    ticketFilterWidget.setLayoutParams(new ViewGroup.MarginLayoutParams(
      ViewGroup.LayoutParams.WRAP_CONTENT,
      ViewGroup.LayoutParams.MATCH_PARENT));
    return ticketFilterWidget;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final TicketFilterWidget object,
      final int position) {
    // Uses the base class's mutation tracking to check that no setter ran between addTo and the
    // bind of this position.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final TicketFilterWidget object) {
    super.bind(object);
    // A full bind always writes both properties, the view object first and then the click
    // listener.
    object.setViewObject(viewObject);
    object.setFilterClickListener(filterClickListener);
  }

  @Override
  public void bind(final TicketFilterWidget object, EpoxyModel previousModel) {
    // With no previous model of this type to diff against, fall back to the full bind of every
    // property.
    if (!(previousModel instanceof TicketFilterWidget_)) {
      bind(object);
      return;
    }
    TicketFilterWidget_ that = (TicketFilterWidget_) previousModel;
    super.bind(object);
    // Null-safe comparison: with both sides null nothing is set, and with an old A and a new B
    // where A.equals(B) is false, setViewObject(B) runs.
    if (viewObject != null ? !viewObject.equals(that.viewObject) : that.viewObject != null) {
      object.setViewObject(viewObject);
    }
    // The callback is compared only by presence, as in equals, so the setter runs only when one
    // side is null and the other is not.
    if ((filterClickListener == null) != (that.filterClickListener == null)) {
      object.setFilterClickListener(filterClickListener);
    }
  }

  @Override
  public void handlePostBind(final TicketFilterWidget object, int position) {
    // The bound listener runs before the post-bind validation, so a listener that changes this
    // model is caught by the check just after it; afterPropsSet comes last, once every property is
    // on the view.
    if (onModelBoundListener != null) {
      onModelBoundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    object.afterPropsSet();
  }

  @Override
  public TicketFilterWidget_ onBind(
      OnModelBoundListener<TicketFilterWidget_, TicketFilterWidget> onModelBoundListener) {
    // Lets the base class see this change if the model has already been added to a controller.
    onMutation();
    this.onModelBoundListener = onModelBoundListener;
    return this;
  }

  @Override
  public void unbind(TicketFilterWidget object) {
    // Base unbind runs first, then the model's unbound listener, and only then is the click
    // callback cleared from the view.
    super.unbind(object);
    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, object);
    }
    object.setFilterClickListener(null);
  }

  @Override
  public TicketFilterWidget_ onUnbind(
      OnModelUnboundListener<TicketFilterWidget_, TicketFilterWidget> onModelUnboundListener) {
    onMutation();
    this.onModelUnboundListener = onModelUnboundListener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final TicketFilterWidget object) {
    // The model's own listener is told of the new visibility state before the base class handles
    // it.
    if (onModelVisibilityStateChangedListener != null) {
      onModelVisibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public TicketFilterWidget_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<TicketFilterWidget_, TicketFilterWidget> onModelVisibilityStateChangedListener) {
    onMutation();
    this.onModelVisibilityStateChangedListener = onModelVisibilityStateChangedListener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final TicketFilterWidget object) {
    if (onModelVisibilityChangedListener != null) {
      onModelVisibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public TicketFilterWidget_ onVisibilityChanged(
      OnModelVisibilityChangedListener<TicketFilterWidget_, TicketFilterWidget> onModelVisibilityChangedListener) {
    onMutation();
    this.onModelVisibilityChangedListener = onModelVisibilityChangedListener;
    return this;
  }

  public TicketFilterVO viewObject() {
    return viewObject;
  }

  @Override
  public TicketFilterWidget_ viewObject(TicketFilterVO viewObject) {
    // Null is rejected before any state changes, so a set bit 0 always goes with a non-null
    // viewObject until reset clears both.
    if (viewObject == null) {
      throw new IllegalArgumentException("viewObject cannot be null");
    }
    assignedAttributes.set(0);
    onMutation();
    this.viewObject = viewObject;
    return this;
  }

  public Function1<? super TicketFilterPayload, Unit> filterClickListener() {
    return filterClickListener;
  }

  @Override
  public TicketFilterWidget_ filterClickListener(
      Function1<? super TicketFilterPayload, Unit> filterClickListener) {
    onMutation();
    this.filterClickListener = filterClickListener;
    return this;
  }

  @Override
  public TicketFilterWidget_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public TicketFilterWidget_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public TicketFilterWidget_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public TicketFilterWidget_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public TicketFilterWidget_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public TicketFilterWidget_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public TicketFilterWidget_ layout(int layoutRes) {
    // Always throws, because the view comes from buildView rather than from an inflated layout.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public TicketFilterWidget_ spanSizeOverride(SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public TicketFilterWidget_ show() {
    super.show();
    return this;
  }

  @Override
  public TicketFilterWidget_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public TicketFilterWidget_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public TicketFilterWidget_ reset() {
    // Clears all four listeners, both properties and the assigned bits, so the model again needs a
    // viewObject before addTo will accept it.
    onModelBoundListener = null;
    onModelUnboundListener = null;
    onModelVisibilityStateChangedListener = null;
    onModelVisibilityChangedListener = null;
    assignedAttributes.clear();
    viewObject = null;
    filterClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof TicketFilterWidget_)) return false;
    if (!super.equals(o)) return false;
    TicketFilterWidget_ that = (TicketFilterWidget_) o;
    // Listeners count only as present or absent, so two models holding different non-null
    // callbacks still compare equal here.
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
    if (viewObject != null ? !viewObject.equals(that.viewObject) : that.viewObject != null) {
      return false;
    }
    if ((filterClickListener == null) != (that.filterClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: each listener adds 1 or 0 and viewObject adds its own hash, so models that
    // compare equal also hash alike.
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (viewObject != null ? viewObject.hashCode() : 0);
    result = 31 * result + (filterClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only viewObject and the base description are printed; listeners and the click callback are
    // left out.
    return "TicketFilterWidget_{" +
        "viewObject_TicketFilterVO=" + viewObject +
        "}" + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returning the full span count makes the widget take a whole row in a grid, e.g. 3 of 3
    // spans.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    return 0;
  }
}
