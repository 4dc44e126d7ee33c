/*
 * Describes one QuotesCountWidget row for an Epoxy controller; the widget is built in code rather
 * than from a layout resource. A caller chains the required viewObject setter, plus any id, span,
 * listener or visibility setters, then adds the model to a controller, and addTo checks that the
 * required value was set. On bind the view receives the QuotesCountVO; when a previous model of
 * this type is given, the view is updated only if the VO differs. Listener presence and the VO
 * both feed equals and hashCode, which Epoxy's diffing uses to decide whether a row changed.
 */
package com.meldalor.core.sportbook.impl.fon.quotes.widget.quotegroup;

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

public class QuotesCountWidget_ extends EpoxyModel<QuotesCountWidget> implements GeneratedModel<QuotesCountWidget>, QuotesCountWidgetBuilder
 {
  private OnModelBoundListener<QuotesCountWidget_, QuotesCountWidget> onModelBoundListener_epoxyGeneratedModel;

  private 
 OnModelUnboundListener<QuotesCountWidget_, QuotesCountWidget>
 onModelUnboundListener_epoxyGeneratedModel;

  private 
 OnModelVisibilityStateChangedListener<QuotesCountWidget_, QuotesCountWidget>
 onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private 
 OnModelVisibilityChangedListener<QuotesCountWidget_, QuotesCountWidget>
 onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Bit 0 records whether viewObject has been set; addTo rejects the model while the bit is clear,
   * and reset clears it.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(1);

  /**
   * The view's data, non-null once set through viewObject and null again after reset.
   */
  private QuotesCountVO viewObject_QuotesCountVO;

  @Override
  public void addTo(EpoxyController controller) {
    // The base class adds the model and debug validation runs before the required-value check, so
    // a model without a view object still ends in an IllegalStateException.
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for setViewObject");
    }
  }

  @Override
  public QuotesCountWidget buildView(ViewGroup parent) {
    QuotesCountWidget v = new QuotesCountWidget(parent.getContext());
    // Width and height wrap the content; the margin-capable params let a parent apply margins to
    // the widget.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final QuotesCountWidget object,
      final int position) {
    // Throws when a setter changed the model between addTo and binding, because Epoxy compares the
    // model's state against what it held when it was added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(QuotesCountWidget object) {
    super.bind(object);
    object.setViewObject(viewObject_QuotesCountVO);
  }

  @Override
  public void bind(final QuotesCountWidget object, EpoxyModel previousModel) {
    // Without a previous model of this type there is nothing to compare against, so the full bind
    // runs.
    if (!(previousModel instanceof QuotesCountWidget_)) {
      bind(object);
      return;
    }
    QuotesCountWidget_ that = (QuotesCountWidget_) previousModel;
    super.bind(object);
    // Null-safe equals check: an equal VO skips setViewObject, while a VO that differs, or an old
    // null against a new value, pushes the new VO to the view.
    if ((viewObject_QuotesCountVO != null ? !viewObject_QuotesCountVO.equals(that.viewObject_QuotesCountVO) : that.viewObject_QuotesCountVO != null)) {
      object.setViewObject(viewObject_QuotesCountVO);
    }
  }

  @Override
  public void handlePostBind(final QuotesCountWidget object, int position) {
    // The bound listener runs before validation, so a listener that mutates the model triggers the
    // changed-during-bind error.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public QuotesCountWidget_ onBind(
      OnModelBoundListener<QuotesCountWidget_, QuotesCountWidget> listener) {
    // onMutation runs before the field write so Epoxy can flag a change made to a model that was
    // already added.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(QuotesCountWidget object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public QuotesCountWidget_ onUnbind(
      OnModelUnboundListener<QuotesCountWidget_, QuotesCountWidget> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final QuotesCountWidget object) {
    // The user listener sees the new visibility state before the base class handles it.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public QuotesCountWidget_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<QuotesCountWidget_, QuotesCountWidget> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final QuotesCountWidget object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public QuotesCountWidget_ onVisibilityChanged(
      OnModelVisibilityChangedListener<QuotesCountWidget_, QuotesCountWidget> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public QuotesCountWidget_ viewObject(QuotesCountVO viewObject) {
    // Null is rejected before the bit is set, so bit 0 only ever marks a real VO.
    if (viewObject == null) {
      throw new IllegalArgumentException("viewObject cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.viewObject_QuotesCountVO = viewObject;
    return this;
  }

  /**
   * Returns the current VO, which is null until viewObject is called or after reset.
   */
  public QuotesCountVO viewObject() {
    return viewObject_QuotesCountVO;
  }

  @Override
  public QuotesCountWidget_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public QuotesCountWidget_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public QuotesCountWidget_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public QuotesCountWidget_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public QuotesCountWidget_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public QuotesCountWidget_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public QuotesCountWidget_ layout(int layoutRes) {
    // Views come from buildView, so layout resources are refused; getDefaultLayout throws for the
    // same reason.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public QuotesCountWidget_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public QuotesCountWidget_ show() {
    super.show();
    return this;
  }

  @Override
  public QuotesCountWidget_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public QuotesCountWidget_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public QuotesCountWidget_ reset() {
    // Restores the empty state: all four listeners are cleared, the required-value bit is cleared
    // and the VO is nulled, then the base fields are reset.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    viewObject_QuotesCountVO = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof QuotesCountWidget_)) return false;
    if (!super.equals(o)) return false;
    QuotesCountWidget_  that = (QuotesCountWidget_) o;
    // Listeners count only by presence, not identity, so two models with different listener
    // instances but equal VOs are equal and a rebuild does not mark the row changed.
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
    if ((viewObject_QuotesCountVO != null ? !viewObject_QuotesCountVO.equals(that.viewObject_QuotesCountVO) : that.viewObject_QuotesCountVO != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: each listener adds 1 or 0. For example, a model with only a bound listener
    // adds 1 at this step, and the result is then multiplied by 31 four more times as the later
    // fields are folded in.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (viewObject_QuotesCountVO != null ? viewObject_QuotesCountVO.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "QuotesCountWidget_{" +
        "viewObject_QuotesCountVO=" + viewObject_QuotesCountVO +
        "}" + super.toString();
  }

  @Override
  public int getSpanSize(int spanCount, int position, int itemCount) {
    // By default the row takes the full span count, so in a grid with spanCount 3 it fills all
    // three columns.
    return spanCount;
  }

  @Override
  protected int getViewType() {
    return 0;
  }
}
