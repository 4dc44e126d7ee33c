/*
 * Describes one full-width row of a sub-event table as an Epoxy model. Callers set a required
 * LineTableSubEventVO and optional event and quote click callbacks through chained setters, then
 * add the model to an EpoxyController. Epoxy builds a LineTableSubEventWidget in code and pushes
 * the stored values into it on bind. Each setter calls onMutation, and handlePreBind and
 * handlePostBind check that state has not changed since the model was added. Equality and hashing
 * compare the view object by value but listeners only by presence, which decides what the partial
 * rebind re-sends.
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
import com.meldalor.core.sportbook.api.quote.domain.Quote;
import com.meldalor.line.impl.fon.ui.vo.table.LineTableSubEventVO;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public class LineTableSubEventWidget_ extends EpoxyModel<LineTableSubEventWidget>
    implements GeneratedModel<LineTableSubEventWidget>, LineTableSubEventWidgetBuilder {
  private OnModelBoundListener<LineTableSubEventWidget_, LineTableSubEventWidget> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<LineTableSubEventWidget_, LineTableSubEventWidget> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<LineTableSubEventWidget_, LineTableSubEventWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<LineTableSubEventWidget_, LineTableSubEventWidget> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Tracks which attributes were assigned; only bit 0, set by viewObject(...), is ever checked, in
   * addTo.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(3);

  private LineTableSubEventVO viewObject_LineTableSubEventVO;

  /**
   * Both click callbacks start as null, meaning the widget gets no listener unless one is set.
   */
  private Function2<? super Integer, ? super Integer, Unit> eventClickListener_Function2 = null;

  private Function1<? super Quote, Unit> quoteClickListener_Function1 = null;

  @Override
  public void addTo(EpoxyController controller) {
    // Registration with the controller runs first, then the required view object is checked, so a
    // missing viewObject fails when the model is added rather than later at bind time.
    super.addTo(controller);
    addWithDebugValidation(controller);

    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for setViewObject");
    }
  }

  @Override
  public LineTableSubEventWidget buildView(ViewGroup parent) {
    // The widget is created from the parent's context with full width and content height, because
    // layout() and getDefaultLayout() both reject layout resources.
    LineTableSubEventWidget v = new LineTableSubEventWidget(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final LineTableSubEventWidget object, final int position) {
    // Checks through the base model that the state matches what it was when added to the
    // controller, so a setter called in between fails here with this message.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final LineTableSubEventWidget object) {
    super.bind(object);
    // A full bind sends all three values, including null listeners, so the widget never keeps
    // values from a model it showed before.
    object.setViewObject(viewObject_LineTableSubEventVO);
    object.setEventClickListener(eventClickListener_Function2);
    object.setQuoteClickListener(quoteClickListener_Function1);
  }

  @Override
  @SuppressWarnings({
      "unchecked",
      "EqualsReplaceableByObjectsCall"
  })
  public void bind(final LineTableSubEventWidget object, EpoxyModel previousModel) {
    // Without a previous model of this same type there is nothing to compare against, so every
    // value is pushed through the full bind.
    if (!(previousModel instanceof LineTableSubEventWidget_)) {
      bind(object);
      return;
    }
    LineTableSubEventWidget_ that = (LineTableSubEventWidget_) previousModel;
    super.bind(object);
    // The view object is re-sent only when it differs by equals, which includes a change from null
    // to a value or back.
    if ((viewObject_LineTableSubEventVO != null ? !viewObject_LineTableSubEventVO.equals(that.viewObject_LineTableSubEventVO) : that.viewObject_LineTableSubEventVO != null)) {
      object.setViewObject(viewObject_LineTableSubEventVO);
    }
    // Listeners are compared only by whether each is null: a callback is re-sent when it is added
    // or removed, but if both models hold one, no call is made.
    if ((eventClickListener_Function2 == null) != (that.eventClickListener_Function2 == null)) {
      object.setEventClickListener(eventClickListener_Function2);
    }
    if ((quoteClickListener_Function1 == null) != (that.quoteClickListener_Function1 == null)) {
      object.setQuoteClickListener(quoteClickListener_Function1);
    }
  }

  @Override
  public void handlePostBind(final LineTableSubEventWidget object, int position) {
    // The bound listener runs before the post-bind check, so a listener that changes this model
    // also trips that check.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // Called only after every property has been set and the state check has passed.
    object.afterPropsSet();
  }

  @Override
  public LineTableSubEventWidget_ onBind(
      OnModelBoundListener<LineTableSubEventWidget_, LineTableSubEventWidget> listener) {
    // onMutation runs before the field is assigned, the same order each setter in this class uses.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(LineTableSubEventWidget object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // Click callbacks are cleared so a recycled widget holds none from this model; the view object
    // is left as it is.
    object.setEventClickListener(null);
    object.setQuoteClickListener(null);
  }

  @Override
  public LineTableSubEventWidget_ onUnbind(
      OnModelUnboundListener<LineTableSubEventWidget_, LineTableSubEventWidget> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      final LineTableSubEventWidget object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      // The registered listener is told before the base model handles the new visibility state.
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public LineTableSubEventWidget_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<LineTableSubEventWidget_, LineTableSubEventWidget> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final LineTableSubEventWidget object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public LineTableSubEventWidget_ onVisibilityChanged(
      OnModelVisibilityChangedListener<LineTableSubEventWidget_, LineTableSubEventWidget> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public LineTableSubEventWidget_ viewObject(LineTableSubEventVO viewObject) {
    // Null is rejected before bit 0 is set, so a failed call leaves the model unassigned and addTo
    // will still throw.
    if (viewObject == null) {
      throw new IllegalArgumentException("viewObject cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.viewObject_LineTableSubEventVO = viewObject;
    return this;
  }

  /**
   * Returns null until viewObject(...) has been called, and again after reset().
   */
  public LineTableSubEventVO viewObject() {
    return viewObject_LineTableSubEventVO;
  }

  @Override
  public LineTableSubEventWidget_ eventClickListener(Function2<? super Integer, ? super Integer, Unit> eventClickListener) {
    // Passing null is accepted and removes the event callback on the next bind.
    onMutation();
    this.eventClickListener_Function2 = eventClickListener;
    return this;
  }

  public Function2<? super Integer, ? super Integer, Unit> eventClickListener() {
    return this.eventClickListener_Function2;
  }

  @Override
  public LineTableSubEventWidget_ quoteClickListener(Function1<? super Quote, Unit> quoteClickListener) {
    onMutation();
    this.quoteClickListener_Function1 = quoteClickListener;
    return this;
  }

  public Function1<? super Quote, Unit> quoteClickListener() {
    return this.quoteClickListener_Function1;
  }

  @Override
  public LineTableSubEventWidget_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public LineTableSubEventWidget_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public LineTableSubEventWidget_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public LineTableSubEventWidget_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public LineTableSubEventWidget_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public LineTableSubEventWidget_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  /**
   * Always throws, since the widget is built in code by buildView.
   */
  @Override
  public LineTableSubEventWidget_ layout(int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public LineTableSubEventWidget_ spanSizeOverride(
      SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Every row takes the full span whatever its position; with totalSpanCount 4, this returns 4.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  public LineTableSubEventWidget_ show() {
    super.show();
    return this;
  }

  @Override
  public LineTableSubEventWidget_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public LineTableSubEventWidget_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public LineTableSubEventWidget_ reset() {
    // Clears every listener, the view object and the assigned bits, so after reset the model must
    // get a new viewObject before addTo succeeds; base state is reset last.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    viewObject_LineTableSubEventVO = null;
    eventClickListener_Function2 = null;
    quoteClickListener_Function1 = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof LineTableSubEventWidget_)) {
      return false;
    }
    // Base model state is compared before any field of this class.
    if (!super.equals(o)) {
      return false;
    }
    LineTableSubEventWidget_ that = (LineTableSubEventWidget_) o;
    // Listeners count as equal when both are set or both are null, matching the presence-only
    // checks in the partial bind.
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
    // Only the view object is compared by value; two models with equal view objects and the same
    // listener presence are equal.
    if ((viewObject_LineTableSubEventVO != null ? !viewObject_LineTableSubEventVO.equals(that.viewObject_LineTableSubEventVO) : that.viewObject_LineTableSubEventVO != null)) {
      return false;
    }
    if ((eventClickListener_Function2 == null) != (that.eventClickListener_Function2 == null)) {
      return false;
    }
    if ((quoteClickListener_Function1 == null) != (that.quoteClickListener_Function1 == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 or 0 and the view object adds its own hash, keeping this consistent
    // with equals; with only the quote listener set, the last step adds 1.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (viewObject_LineTableSubEventVO != null ? viewObject_LineTableSubEventVO.hashCode() : 0);
    result = 31 * result + (eventClickListener_Function2 != null ? 1 : 0);
    result = 31 * result + (quoteClickListener_Function1 != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints only the view object and the base model text; listeners are left out.
    return "LineTableSubEventWidget_{"
        + "viewObject_LineTableSubEventVO=" + viewObject_LineTableSubEventVO
        + "}"
        + super.toString();
  }
}
