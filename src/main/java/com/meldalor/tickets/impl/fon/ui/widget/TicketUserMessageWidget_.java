/*
 * Describes one full-width row in an Epoxy list whose TicketUserMessageWidget is built in code
 * rather than from a layout resource. The row needs both a TicketUserMessageVO and a
 * TicketMessageRenderer: each setter records its attribute in a bit set, and addTo throws if
 * either is missing. On bind, the values are pushed into the view, and after the bound listener
 * and a consistency check the view's render() is called. The viewObject is compared with equals,
 * but the renderer and the four listeners are compared only by whether they are set, so diffing
 * notices only when they appear or disappear.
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
import com.meldalor.tickets.commons.ui.vo.TicketUserMessageVO;
import com.meldalor.tickets.impl.fon.ui.widget.internal.TicketMessageRenderer;

import java.util.BitSet;

public class TicketUserMessageWidget_ extends EpoxyModel<TicketUserMessageWidget>
    implements GeneratedModel<TicketUserMessageWidget>, TicketUserMessageWidgetBuilder {
  private OnModelBoundListener<TicketUserMessageWidget_, TicketUserMessageWidget> onModelBoundListener;

  private OnModelUnboundListener<TicketUserMessageWidget_, TicketUserMessageWidget> onModelUnboundListener;

  private OnModelVisibilityStateChangedListener<TicketUserMessageWidget_, TicketUserMessageWidget> onModelVisibilityStateChangedListener;

  private OnModelVisibilityChangedListener<TicketUserMessageWidget_, TicketUserMessageWidget> onModelVisibilityChangedListener;

  /**
   * Bit 0 marks viewObject and bit 1 marks textRenderer; only the setters set the bits, and reset
   * clears them.
   */
  private final BitSet assignedAttributes = new BitSet(2);

  private TicketUserMessageVO viewObject;

  private TicketMessageRenderer textRenderer;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // textRenderer is checked first, so if both attributes are missing the exception names
    // textRenderer.
    if (!assignedAttributes.get(1)) {
      throw new IllegalStateException("A value is required for textRenderer");
    }
    if (!assignedAttributes.get(0)) {
      throw new IllegalStateException("A value is required for viewObject");
    }
  }

  @Override
  public TicketUserMessageWidget buildView(ViewGroup parent) {
    TicketUserMessageWidget v = new TicketUserMessageWidget(parent.getContext());
    // The row always fills the parent's width, and its height follows its content.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final TicketUserMessageWidget view,
      final int position) {
    // Epoxy compares the model's current state with the state it had when added, and this fails if
    // a setter ran after addTo.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final TicketUserMessageWidget view) {
    // On a full bind both values are pushed unconditionally, and render() runs afterwards in
    // handlePostBind.
    super.bind(view);
    view.textRenderer(textRenderer);
    view.viewObject(viewObject);
  }

  @Override
  @SuppressWarnings({"unchecked", "EqualsReplaceableByObjectsCall"})
  public void bind(final TicketUserMessageWidget view, EpoxyModel previousModel) {
    // A previous model of another type gives no basis for comparison, so the full bind is used
    // instead.
    if (!(previousModel instanceof TicketUserMessageWidget_)) {
      bind(view);
      return;
    }
    TicketUserMessageWidget_ that = (TicketUserMessageWidget_) previousModel;
    super.bind(view);
    // The renderer is re-pushed only when exactly one of the two models has one, matching how
    // equals compares it. Since the setter rejects null, two added models both hold a renderer and
    // this branch does not run.
    if ((textRenderer == null) != (that.textRenderer == null)) {
      view.textRenderer(textRenderer);
    }
    // The viewObject is re-pushed only when it differs by equals, so an equal view object leaves
    // the view untouched.
    if (viewObject != null ? !viewObject.equals(that.viewObject) : that.viewObject != null) {
      view.viewObject(viewObject);
    }
  }

  @Override
  public void handlePostBind(final TicketUserMessageWidget view, int position) {
    // The listener runs before the mutation check, so a listener that calls a setter makes the
    // check below throw.
    if (onModelBoundListener != null) {
      onModelBoundListener.onModelBound(this, view, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // render() runs last, after either bind path has set both attributes.
    view.render();
  }

  @Override
  public TicketUserMessageWidget_ onBind(
      OnModelBoundListener<TicketUserMessageWidget_, TicketUserMessageWidget> listener) {
    // onMutation is called before the field changes so that a change made after the model was
    // added is caught.
    onMutation();
    this.onModelBoundListener = listener;
    return this;
  }

  @Override
  public void unbind(TicketUserMessageWidget view) {
    super.unbind(view);
    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, view);
    }
  }

  @Override
  public TicketUserMessageWidget_ onUnbind(
      OnModelUnboundListener<TicketUserMessageWidget_, TicketUserMessageWidget> listener) {
    onMutation();
    this.onModelUnboundListener = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final TicketUserMessageWidget view) {
    // The custom listener is notified before the base class handles the visibility state.
    if (onModelVisibilityStateChangedListener != null) {
      onModelVisibilityStateChangedListener.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public TicketUserMessageWidget_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<TicketUserMessageWidget_, TicketUserMessageWidget> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final TicketUserMessageWidget view) {
    if (onModelVisibilityChangedListener != null) {
      onModelVisibilityChangedListener.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  public TicketUserMessageWidget_ onVisibilityChanged(
      OnModelVisibilityChangedListener<TicketUserMessageWidget_, TicketUserMessageWidget> listener) {
    onMutation();
    this.onModelVisibilityChangedListener = listener;
    return this;
  }

  @Override
  public TicketUserMessageWidget_ viewObject(TicketUserMessageVO viewObject) {
    // Null is rejected here, so the bit set alone is enough for addTo's presence check.
    if (viewObject == null) {
      throw new IllegalArgumentException("viewObject cannot be null");
    }
    // The bit is set before onMutation, so it stays set even if onMutation throws.
    assignedAttributes.set(0);
    onMutation();
    this.viewObject = viewObject;
    return this;
  }

  public TicketUserMessageVO viewObject() {
    return viewObject;
  }

  @Override
  public TicketUserMessageWidget_ textRenderer(
      TicketMessageRenderer textRenderer) {
    if (textRenderer == null) {
      throw new IllegalArgumentException("textRenderer cannot be null");
    }
    assignedAttributes.set(1);
    onMutation();
    this.textRenderer = textRenderer;
    return this;
  }

  public TicketMessageRenderer textRenderer() {
    return textRenderer;
  }

  @Override
  public TicketUserMessageWidget_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public TicketUserMessageWidget_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public TicketUserMessageWidget_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public TicketUserMessageWidget_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public TicketUserMessageWidget_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public TicketUserMessageWidget_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public TicketUserMessageWidget_ layout(int arg) {
    // The view always comes from buildView, so layout resources are refused.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public TicketUserMessageWidget_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public TicketUserMessageWidget_ show() {
    super.show();
    return this;
  }

  @Override
  public TicketUserMessageWidget_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public TicketUserMessageWidget_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public TicketUserMessageWidget_ reset() {
    onModelBoundListener = null;
    onModelUnboundListener = null;
    onModelVisibilityStateChangedListener = null;
    onModelVisibilityChangedListener = null;
    // After reset, both setters must be called again before addTo succeeds.
    assignedAttributes.clear();
    viewObject = null;
    textRenderer = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof TicketUserMessageWidget_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    TicketUserMessageWidget_ that = (TicketUserMessageWidget_) o;
    // Listeners count only as present or absent, so replacing one listener with another does not
    // make models unequal.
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
    // viewObject is compared with equals and a null check, which mirrors the check in the partial
    // bind.
    if (viewObject != null ? !viewObject.equals(that.viewObject) : that.viewObject != null) {
      return false;
    }
    if ((textRenderer == null) != (that.textRenderer == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // The hash mirrors equals: each listener adds 1 if set and 0 if not. For example, a base hash
    // of 0 with only the bound listener set gives 1 at this step, then 31 after the next line.
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
    // Only viewObject adds its own hash; the renderer adds 1 for presence, as in equals.
    result = 31 * result + (viewObject != null ? viewObject.hashCode() : 0);
    result = 31 * result + (textRenderer != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "TicketUserMessageWidget_{"
        + "viewObject_TicketUserMessageVO=" + viewObject
        + ", textRenderer_TicketMessageRenderer=" + textRenderer
        + "}"
        + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The row always spans the whole grid row; with totalSpanCount 3 it returns 3, whatever its
    // position.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    // Every model of this type reports view type 0.
    return 0;
  }
}
