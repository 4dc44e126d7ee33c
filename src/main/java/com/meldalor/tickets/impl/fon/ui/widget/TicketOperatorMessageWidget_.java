/*
 * Wraps a TicketOperatorMessageWidget as an Epoxy list model. Callers set a non-null viewObject
 * and textRenderer, plus an optional id and lifecycle listeners. addTo checks that both required
 * values are present, buildView creates a full-width view, bind pushes the values into it, and
 * handlePostBind then calls render. A two-bit BitSet records which required values have been set,
 * and reset clears it along with every field. The diffing bind and equals compare the view object
 * with equals, but the renderer and listeners only by whether they are null.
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
import com.meldalor.tickets.commons.ui.vo.TicketOperatorMessageVO;
import com.meldalor.tickets.impl.fon.ui.widget.internal.TicketMessageRenderer;

import java.util.BitSet;

/**
 * A {@link EpoxyModel} representing a {@link com.meldalor.tickets.impl.fon.ui.widget.TicketOperatorMessageWidget}.
 */
public class TicketOperatorMessageWidget_ extends EpoxyModel<TicketOperatorMessageWidget>
        implements GeneratedModel<TicketOperatorMessageWidget>, TicketOperatorMessageWidgetBuilder {
  /**
   * The four listener fields are optional; each is invoked only when non-null, and equals and
   * hashCode look only at whether each one is set.
   */
  private OnModelBoundListener<TicketOperatorMessageWidget_, TicketOperatorMessageWidget> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<TicketOperatorMessageWidget_, TicketOperatorMessageWidget> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<TicketOperatorMessageWidget_, TicketOperatorMessageWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<TicketOperatorMessageWidget_, TicketOperatorMessageWidget> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Bit 0 marks that viewObject was set and bit 1 marks textRenderer; both bits must be set or
   * addTo throws.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);

  private TicketOperatorMessageVO viewObject_TicketOperatorMessageVO;

  private TicketMessageRenderer textRenderer_TicketMessageRenderer;

  @Override
  public void addTo(EpoxyController controller) {
    // The required-value checks run after the base add and debug validation, and textRenderer is
    // checked first, so with neither value set the exception names textRenderer.
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedAttributes_epoxyGeneratedModel.get(1)) {
      throw new IllegalStateException("A value is required for textRenderer");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for viewObject");
    }
  }

  @Override
  public TicketOperatorMessageWidget buildView(ViewGroup parent) {
    TicketOperatorMessageWidget v = new TicketOperatorMessageWidget(parent.getContext());
    // The view is built in code from the parent's context, at full parent width and wrapped
    // height, so no layout resource is involved.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final TicketOperatorMessageWidget object, final int position) {
    // Throws if the model's state differs from when it was added, since the controller's diff was
    // computed from that earlier state.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound."
        , position);
  }

  @Override
  public void bind(final TicketOperatorMessageWidget object) {
    super.bind(object);
    // Both values are handed over here, but the widget's render is called only later in
    // handlePostBind, so drawing always sees both of them.
    object.textRenderer(textRenderer_TicketMessageRenderer);
    object.viewObject(viewObject_TicketOperatorMessageVO);
  }

  @Override
  public void bind(final TicketOperatorMessageWidget object,
      EpoxyModel previousModel) {
    // A previous model of another type, or null (instanceof is false for null), falls back to the
    // full bind.
    if (!(previousModel instanceof TicketOperatorMessageWidget_)) {
      bind(object);
      return;
    }
    TicketOperatorMessageWidget_ that = (TicketOperatorMessageWidget_) previousModel;
    super.bind(object);
    {
      TicketMessageRenderer _newValue = this.textRenderer_TicketMessageRenderer;
      // The renderer is compared only by nullness, so a new non-null renderer replacing an old
      // non-null one is not passed to the reused view on this path.
      if ((_newValue == null) != (that.textRenderer_TicketMessageRenderer == null)) {
        object.textRenderer(_newValue);
      }
    }
    {
      TicketOperatorMessageVO _newValue = this.viewObject_TicketOperatorMessageVO;
      TicketOperatorMessageVO _oldValue = that.viewObject_TicketOperatorMessageVO;
      // If the old view object was null and the new one is set, it is pushed; if the two are equal
      // by equals, the view keeps its current value.
      if ((_newValue == null ? _oldValue != null : !_newValue.equals(_oldValue))) {
        object.viewObject(this.viewObject_TicketOperatorMessageVO);
      }
    }
  }

  @Override
  public void handlePostBind(final TicketOperatorMessageWidget object, int position) {
    // The bound listener runs before the state check, so any change it makes to this model during
    // binding is caught by that check.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // render is called after both bind paths have finished setting properties.
    object.render();
  }

  @Override
  public TicketOperatorMessageWidget_ onBind(
      OnModelBoundListener<TicketOperatorMessageWidget_, TicketOperatorMessageWidget> listener) {
    // onMutation runs before the field is replaced, as in every setter here, so changes made after
    // the model was added are detected.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(TicketOperatorMessageWidget object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public TicketOperatorMessageWidget_ onUnbind(
      OnModelUnboundListener<TicketOperatorMessageWidget_, TicketOperatorMessageWidget> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      final TicketOperatorMessageWidget object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    // The custom listener is notified before the base class handles the visibility state change.
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public TicketOperatorMessageWidget_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<TicketOperatorMessageWidget_, TicketOperatorMessageWidget> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final TicketOperatorMessageWidget object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    // As with the state callback, the custom listener is called first with the visible percentages
    // and pixel sizes, and then the base implementation runs.
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public TicketOperatorMessageWidget_ onVisibilityChanged(
      OnModelVisibilityChangedListener<TicketOperatorMessageWidget_, TicketOperatorMessageWidget> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public TicketOperatorMessageWidget_ viewObject(TicketOperatorMessageVO viewObject) {
    // Null is rejected before the assigned bit is set, so a failed call leaves the model's state
    // unchanged.
    if (viewObject == null) {
      throw new IllegalArgumentException("viewObject cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.viewObject_TicketOperatorMessageVO = viewObject;
    return this;
  }

  public TicketOperatorMessageVO viewObject() {
    return viewObject_TicketOperatorMessageVO;
  }

  @Override
  public TicketOperatorMessageWidget_ textRenderer(
      TicketMessageRenderer textRenderer) {
    if (textRenderer == null) {
      throw new IllegalArgumentException("textRenderer cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.textRenderer_TicketMessageRenderer = textRenderer;
    return this;
  }

  public TicketMessageRenderer textRenderer() {
    return textRenderer_TicketMessageRenderer;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returning the total span count makes this item fill a whole row in a grid.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  public TicketOperatorMessageWidget_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public TicketOperatorMessageWidget_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public TicketOperatorMessageWidget_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public TicketOperatorMessageWidget_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public TicketOperatorMessageWidget_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public TicketOperatorMessageWidget_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public TicketOperatorMessageWidget_ layout(int layoutRes) {
    // A layout resource cannot be used because the view comes from buildView, so both layout paths
    // throw.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public TicketOperatorMessageWidget_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public TicketOperatorMessageWidget_ show() {
    super.show();
    return this;
  }

  @Override
  public TicketOperatorMessageWidget_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public TicketOperatorMessageWidget_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public TicketOperatorMessageWidget_ reset() {
    // Clearing the assigned bits means that, after reset, viewObject and textRenderer must both be
    // set again before addTo passes.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    viewObject_TicketOperatorMessageVO = null;
    textRenderer_TicketMessageRenderer = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof TicketOperatorMessageWidget_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    TicketOperatorMessageWidget_ that = (TicketOperatorMessageWidget_) o;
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
    // Only the view object is compared by value; the renderer below, like the listeners above,
    // counts only as present or absent.
    if (viewObject_TicketOperatorMessageVO != null ? !viewObject_TicketOperatorMessageVO.equals(that.viewObject_TicketOperatorMessageVO) : that.viewObject_TicketOperatorMessageVO != null) {
      return false;
    }
    if ((textRenderer_TicketMessageRenderer == null) != (that.textRenderer_TicketMessageRenderer == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // The hash mirrors equals so that equal models have equal hashes: each listener and the
    // renderer add 1 or 0, and the view object adds its own hash. For example, setting only onBind
    // turns this step into 31 * result + 1.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (viewObject_TicketOperatorMessageVO != null ? viewObject_TicketOperatorMessageVO.hashCode() : 0);
    result = 31 * result + (textRenderer_TicketMessageRenderer != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Both content values are printed first, followed by the base model's string.
    return "TicketOperatorMessageWidget_{"
        + "viewObject_TicketOperatorMessageVO=" + viewObject_TicketOperatorMessageVO
        + ", textRenderer_TicketMessageRenderer=" + textRenderer_TicketMessageRenderer
        + "}"
        + super.toString();
  }
}
