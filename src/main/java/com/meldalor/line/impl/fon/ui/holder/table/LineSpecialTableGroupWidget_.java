/*
 * Epoxy model that supplies a LineSpecialTableGroupWidget to a list built by an EpoxyController
 * and feeds it one LineSpecialTableGroupEventVO. A caller chains viewObject, an id and any
 * listeners, then adds the model; addTo rejects it if the view object was never set. When the list
 * renders, buildView creates the widget in code, bind pushes the view object into it, and the
 * lifecycle hooks pass bind, unbind and visibility events on to whichever listeners were stored.
 * equals and hashCode feed Epoxy's diffing, so they decide when a rebind happens.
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
import com.meldalor.line.impl.fon.ui.vo.table.LineSpecialTableGroupEventVO;

import java.util.BitSet;

/**
 * Generated Epoxy model for {@link LineSpecialTableGroupWidget}.
 */
public class LineSpecialTableGroupWidget_ extends EpoxyModel<LineSpecialTableGroupWidget> implements GeneratedModel<LineSpecialTableGroupWidget>, LineSpecialTableGroupWidgetBuilder {
  /**
   * Set through onBind and called from handlePostBind after each bind, with the adapter position.
   */
  private OnModelBoundListener<LineSpecialTableGroupWidget_, LineSpecialTableGroupWidget> onModelBoundListener_epoxyGeneratedModel;

  /**
   * Set through onUnbind and called from unbind once the base class has released the view.
   */
  private OnModelUnboundListener<LineSpecialTableGroupWidget_, LineSpecialTableGroupWidget> onModelUnboundListener_epoxyGeneratedModel;

  /**
   * Set through onVisibilityStateChanged and handed each new visibility state before the base
   * class handles it.
   */
  private OnModelVisibilityStateChangedListener<LineSpecialTableGroupWidget_, LineSpecialTableGroupWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<LineSpecialTableGroupWidget_, LineSpecialTableGroupWidget> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Bit 0 records that viewObject has been assigned; reset clears it again.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(1);

  private LineSpecialTableGroupEventVO viewObject_LineSpecialTableGroupEventVO;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // The required-value check runs after the model has been passed to the controller, so a model
    // built without viewObject fails at add time rather than at bind time.
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for setViewObject");
    }
  }

  @Override
  public LineSpecialTableGroupWidget buildView(ViewGroup parent) {
    // The widget is built from the parent's context with no layout resource, spanning the parent's
    // full width with a height that wraps its content.
    LineSpecialTableGroupWidget object = new LineSpecialTableGroupWidget(parent.getContext());
    object.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return object;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final LineSpecialTableGroupWidget object, final int position) {
    // Base-class check that the model still matches its state at the moment it was added; a setter
    // called between add and bind is reported with this message.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final LineSpecialTableGroupWidget object) {
    super.bind(object);
    object.setViewObject(viewObject_LineSpecialTableGroupEventVO);
  }

  @Override
  @SuppressWarnings({"unchecked", "EqualsReplaceableByObjectsCall"})
  public void bind(final LineSpecialTableGroupWidget object, EpoxyModel previousModel) {
    // A previous model of another type leaves nothing to compare against, so a full bind is done.
    if (!(previousModel instanceof LineSpecialTableGroupWidget_)) {
      bind(object);
      return;
    }
    LineSpecialTableGroupWidget_ that = (LineSpecialTableGroupWidget_) previousModel;
    super.bind(object);
    // Partial rebind: setViewObject is skipped when the old and new view objects are equal, so a
    // diff that changed only the id leaves the widget untouched; a null on just one side counts as
    // a change.
    if ((viewObject_LineSpecialTableGroupEventVO != null ? !viewObject_LineSpecialTableGroupEventVO.equals(that.viewObject_LineSpecialTableGroupEventVO) : that.viewObject_LineSpecialTableGroupEventVO != null)) {
      object.setViewObject(viewObject_LineSpecialTableGroupEventVO);
    }
  }

  @Override
  public void handlePostBind(final LineSpecialTableGroupWidget object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // Runs after the listener, so a listener that mutates this model is caught as a change made
    // during bind.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public LineSpecialTableGroupWidget_ onBind(
      OnModelBoundListener<LineSpecialTableGroupWidget_, LineSpecialTableGroupWidget> listener) {
    // onMutation lets the base class refuse the change once the model has been added to a
    // controller; each setter here makes the same call first.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(LineSpecialTableGroupWidget object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public LineSpecialTableGroupWidget_ onUnbind(
      OnModelUnboundListener<LineSpecialTableGroupWidget_, LineSpecialTableGroupWidget> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final LineSpecialTableGroupWidget object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      // The listener sees the new state before the base class's own handling runs.
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public LineSpecialTableGroupWidget_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<LineSpecialTableGroupWidget_, LineSpecialTableGroupWidget> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final LineSpecialTableGroupWidget object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public LineSpecialTableGroupWidget_ onVisibilityChanged(
      OnModelVisibilityChangedListener<LineSpecialTableGroupWidget_, LineSpecialTableGroupWidget> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public LineSpecialTableGroupWidget_ viewObject(LineSpecialTableGroupEventVO viewObject) {
    // Null is rejected before bit 0 is set, so a set bit always goes with a non-null view object.
    if (viewObject == null) {
      throw new IllegalArgumentException("viewObject cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.viewObject_LineSpecialTableGroupEventVO = viewObject;
    return this;
  }

  public LineSpecialTableGroupEventVO viewObject() {
    return viewObject_LineSpecialTableGroupEventVO;
  }

  @Override
  public LineSpecialTableGroupWidget_ id(long id) {
    // Each id overload forwards to the base class and returns this, so ids chain with the other
    // setters.
    super.id(id);
    return this;
  }

  @Override
  public LineSpecialTableGroupWidget_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public LineSpecialTableGroupWidget_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public LineSpecialTableGroupWidget_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public LineSpecialTableGroupWidget_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public LineSpecialTableGroupWidget_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public LineSpecialTableGroupWidget_ layout(int layoutRes) {
    // Views come from buildView, so a layout resource has no meaning for this model.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public LineSpecialTableGroupWidget_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public LineSpecialTableGroupWidget_ show() {
    super.show();
    return this;
  }

  @Override
  public LineSpecialTableGroupWidget_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public LineSpecialTableGroupWidget_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public LineSpecialTableGroupWidget_ reset() {
    // Returns the model to its unconfigured state; addTo throws again until viewObject is called.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    viewObject_LineSpecialTableGroupEventVO = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof LineSpecialTableGroupWidget_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    LineSpecialTableGroupWidget_ that = (LineSpecialTableGroupWidget_) o;
    // Listeners count only by whether they are present, so two models whose listeners are
    // different instances, such as freshly created lambdas, still compare equal and do not force a
    // rebind.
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
    if ((viewObject_LineSpecialTableGroupEventVO != null ? !viewObject_LineSpecialTableGroupEventVO.equals(that.viewObject_LineSpecialTableGroupEventVO) : that.viewObject_LineSpecialTableGroupEventVO != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Listeners add 1 or 0 to match equals, which compares only their presence; each step
    // multiplies the running value by 31 before adding the next field.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (viewObject_LineSpecialTableGroupEventVO != null ? viewObject_LineSpecialTableGroupEventVO.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The view object is printed first, followed by the base class's own text.
    return "LineSpecialTableGroupWidget_{" +
        "viewObject_LineSpecialTableGroupEventVO=" + viewObject_LineSpecialTableGroupEventVO +
        "}" + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returning the total span count makes the item fill a whole row in a grid, for example all 3
    // spans of a 3-column grid.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    return 0;
  }
}
