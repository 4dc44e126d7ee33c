/*
 * Epoxy model that builds an EventLandscapeQuoteGroupWidget in code and passes it two required
 * values: a SingleTitleQuoteGroupVO and a click callback taking a Quote. The fluent setters store
 * a value, mark it in a two-bit BitSet and call onMutation(). addTo() then refuses the model if
 * either bit is clear. On bind, the values go to the view: all of them, or only those that differ
 * when a previous model of this class is given. handlePostBind() ends with afterPropsSet().
 * hashCode() and equals() support Epoxy's diffing and its checks that the model did not change
 * after being added.
 */
package com.meldalor.event.impl.ui.holder;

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
import com.meldalor.core.sportbook.commons.ui.vo.quotegroup.SingleTitleQuoteGroupVO;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class EventLandscapeQuoteGroupWidget_ extends EpoxyModel<EventLandscapeQuoteGroupWidget> implements GeneratedModel<EventLandscapeQuoteGroupWidget>, EventLandscapeQuoteGroupWidgetBuilder {
  private OnModelBoundListener<EventLandscapeQuoteGroupWidget_, EventLandscapeQuoteGroupWidget> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<EventLandscapeQuoteGroupWidget_, EventLandscapeQuoteGroupWidget> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<EventLandscapeQuoteGroupWidget_, EventLandscapeQuoteGroupWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<EventLandscapeQuoteGroupWidget_, EventLandscapeQuoteGroupWidget> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Bit 0 records that viewObject was set and bit 1 that quoteClickListener was set; the setters
   * set them, reset() clears them, and addTo() reads them.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);

  private SingleTitleQuoteGroupVO viewObject_SingleTitleQuoteGroupVO;

  private Function1<? super Quote, Unit> quoteClickListener_Function1;

  /**
   * Registers with the controller, then enforces the required attributes. A model given only
   * viewObject(...) fails here with "A value is required for setQuoteClickListener". A setter
   * passed null throws before its bit is set, so it cannot satisfy this check.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for viewObject");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(1)) {
      throw new IllegalStateException("A value is required for setQuoteClickListener");
    }
  }

  /**
   * Creates the widget from the parent's context with margin-capable layout params, sized
   * wrap_content in both directions; no layout resource is inflated.
   */
  @Override
  public EventLandscapeQuoteGroupWidget buildView(ViewGroup parent) {
    EventLandscapeQuoteGroupWidget view = new EventLandscapeQuoteGroupWidget(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  /**
   * Runs before bind() and fails if the model's state differs from its state when it was added to
   * the controller.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final EventLandscapeQuoteGroupWidget object,
      int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * Pushes both stored values into the view without comparing them; used for a first bind, or when
   * the previous model is of another class.
   */
  @Override
  public void bind(EventLandscapeQuoteGroupWidget object) {
    super.bind(object);
    object.viewObject(viewObject_SingleTitleQuoteGroupVO);
    object.setQuoteClickListener(quoteClickListener_Function1);
  }

  @Override
  public void bind(EventLandscapeQuoteGroupWidget object, com.airbnb.epoxy.EpoxyModel previousModel) {
    // A previous model of another type has no fields to compare, so fall back to a full bind.
    if (!(previousModel instanceof EventLandscapeQuoteGroupWidget_)) {
      bind(object);
      return;
    }
    EventLandscapeQuoteGroupWidget_ that = (EventLandscapeQuoteGroupWidget_) previousModel;
    super.bind(object);
    // The view object is sent again only when it is not equal to the previous one, with two nulls
    // counting as equal; an equal view object leaves the view's current one in place.
    if ((viewObject_SingleTitleQuoteGroupVO != null ? !viewObject_SingleTitleQuoteGroupVO.equals(that.viewObject_SingleTitleQuoteGroupVO) : that.viewObject_SingleTitleQuoteGroupVO != null)) {
      object.viewObject(viewObject_SingleTitleQuoteGroupVO);
    }
    // Listeners are compared only by whether they are set, so when both models hold one, the view
    // keeps the listener it already has, even if the new model holds a different function.
    if (!(quoteClickListener_Function1 == null) != !(that.quoteClickListener_Function1 == null)) {
      object.setQuoteClickListener(quoteClickListener_Function1);
    }
  }

  /**
   * Order matters here. The bound listener runs first and the state check runs after it, so a
   * listener that changes the model is caught. afterPropsSet() comes last, once bind has passed
   * every value to the view.
   */
  @Override
  public void handlePostBind(final EventLandscapeQuoteGroupWidget object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    object.afterPropsSet();
  }

  /**
   * Like the other listener setters, calls onMutation() before storing so Epoxy can reject a
   * change to a model that was already added; passing null removes the listener.
   */
  public EventLandscapeQuoteGroupWidget_ onBind(
      OnModelBoundListener<EventLandscapeQuoteGroupWidget_, EventLandscapeQuoteGroupWidget> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(EventLandscapeQuoteGroupWidget object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  public EventLandscapeQuoteGroupWidget_ onUnbind(
      OnModelUnboundListener<EventLandscapeQuoteGroupWidget_, EventLandscapeQuoteGroupWidget> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The stored listener, if any, hears of the change before the base model handles it.
   */
  @Override
  public void onVisibilityStateChanged(int visibilityState, EventLandscapeQuoteGroupWidget object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  public EventLandscapeQuoteGroupWidget_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<EventLandscapeQuoteGroupWidget_, EventLandscapeQuoteGroupWidget> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, EventLandscapeQuoteGroupWidget object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  public EventLandscapeQuoteGroupWidget_ onVisibilityChanged(
      OnModelVisibilityChangedListener<EventLandscapeQuoteGroupWidget_, EventLandscapeQuoteGroupWidget> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Rejects null before touching the BitSet, then marks bit 0 and stores the value; returns this
   * so calls can be chained.
   */
  public EventLandscapeQuoteGroupWidget_ viewObject(SingleTitleQuoteGroupVO viewObject) {
    if (viewObject == null) {
      throw new IllegalArgumentException("viewObject cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.viewObject_SingleTitleQuoteGroupVO = viewObject;
    return this;
  }

  public SingleTitleQuoteGroupVO viewObject() {
    return viewObject_SingleTitleQuoteGroupVO;
  }

  /**
   * Same pattern as viewObject(...), marking bit 1.
   */
  public EventLandscapeQuoteGroupWidget_ quoteClickListener(
      Function1<? super Quote, Unit> quoteClickListener) {
    if (quoteClickListener == null) {
      throw new IllegalArgumentException("quoteClickListener cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.quoteClickListener_Function1 = quoteClickListener;
    return this;
  }

  public Function1<? super Quote, Unit> quoteClickListener() {
    return quoteClickListener_Function1;
  }

  @Override
  public EventLandscapeQuoteGroupWidget_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public EventLandscapeQuoteGroupWidget_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public EventLandscapeQuoteGroupWidget_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public EventLandscapeQuoteGroupWidget_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public EventLandscapeQuoteGroupWidget_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public EventLandscapeQuoteGroupWidget_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  /**
   * Any layout id is refused because the view is built in buildView().
   */
  @Override
  public EventLandscapeQuoteGroupWidget_ layout(int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public EventLandscapeQuoteGroupWidget_ spanSizeOverride(
      com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public EventLandscapeQuoteGroupWidget_ show() {
    super.show();
    return this;
  }

  @Override
  public EventLandscapeQuoteGroupWidget_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public EventLandscapeQuoteGroupWidget_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  /**
   * Clears the listeners, both required-attribute bits and both values before the base reset. A
   * reused model must get viewObject and quoteClickListener again before addTo() accepts it.
   */
  @Override
  public EventLandscapeQuoteGroupWidget_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    viewObject_SingleTitleQuoteGroupVO = null;
    quoteClickListener_Function1 = null;
    super.reset();
    return this;
  }

  /**
   * Two models are equal when their base state matches, each listener is present on both or absent
   * on both, and their view objects are equal; listener identity is never compared.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof EventLandscapeQuoteGroupWidget_)) return false;
    if (!super.equals(o)) return false;
    EventLandscapeQuoteGroupWidget_ that = (EventLandscapeQuoteGroupWidget_) o;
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
    if ((viewObject_SingleTitleQuoteGroupVO != null ? !viewObject_SingleTitleQuoteGroupVO.equals(that.viewObject_SingleTitleQuoteGroupVO) : that.viewObject_SingleTitleQuoteGroupVO != null)) {
      return false;
    }
    if ((quoteClickListener_Function1 == null) != (that.quoteClickListener_Function1 == null)) {
      return false;
    }
    return true;
  }

  /**
   * Mirrors equals(): each listener adds 1 if set and 0 if not. For a base hash h, no lifecycle
   * callbacks, view object hash v and a click listener, the result is 31^6·h + 31·v + 1 with int
   * overflow wrapping. Swapping one click function for another therefore leaves the hash
   * unchanged.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (viewObject_SingleTitleQuoteGroupVO != null ? viewObject_SingleTitleQuoteGroupVO.hashCode() : 0);
    result = 31 * result + (quoteClickListener_Function1 != null ? 1 : 0);
    return result;
  }

  /**
   * Only the view object is printed, followed by the base model's own text.
   */
  @Override
  public String toString() {
    return "EventLandscapeQuoteGroupWidget_{" +
        "viewObject_SingleTitleQuoteGroupVO=" + viewObject_SingleTitleQuoteGroupVO +
        "}" + super.toString();
  }

  /**
   * Takes the whole row: in a 3-span grid it returns 3 at every position.
   */
  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }

  /**
   * No layout resource backs this view, so 0 stands where a layout id would be.
   */
  @Override
  protected int getViewType() {
    return 0;
  }
}
