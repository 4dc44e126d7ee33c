/*
 * An Epoxy model that builds a SimplifiedTournamentWithoutDateWidget in code, hands it the
 * required view object when bound, and passes bind, unbind and visibility events on to optional
 * listeners. viewObject(...) must be called before addTo, which checks a one-bit BitSet and throws
 * otherwise. Every setter calls onMutation so Epoxy can detect changes made after the model was
 * added. equals and hashCode cover the view object and whether each listener is set, and the
 * two-argument bind uses that same view-object comparison to skip updating the view when nothing
 * changed; reset wipes everything for reuse.
 */
package com.meldalor.search.impl.fon.ui.holder;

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

public class SimplifiedTournamentWithoutDateWidget_ extends EpoxyModel<SimplifiedTournamentWithoutDateWidget> implements GeneratedModel<SimplifiedTournamentWithoutDateWidget>, SimplifiedTournamentWithoutDateWidgetBuilder {
  private OnModelBoundListener<SimplifiedTournamentWithoutDateWidget_, SimplifiedTournamentWithoutDateWidget> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<SimplifiedTournamentWithoutDateWidget_, SimplifiedTournamentWithoutDateWidget> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<SimplifiedTournamentWithoutDateWidget_, SimplifiedTournamentWithoutDateWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<SimplifiedTournamentWithoutDateWidget_, SimplifiedTournamentWithoutDateWidget> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Bit 0 is set by viewObject(...), checked by addTo and cleared by reset, so a recycled model
   * must be given a view object again before it can be added.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(1);

  /**
   * Kept here until bind passes it to the view. It is null before viewObject(...) is first called
   * and after reset.
   */
  private SimplifiedTournamentWithoutDateVO viewObject_SimplifiedTournamentWithoutDateVO;

  public SimplifiedTournamentWithoutDateWidget_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // The check runs after super.addTo and the debug validation, so a model with no view object
    // fails as soon as it reaches the controller, before any bind.
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for viewObject");
    }
  }

  @Override
  public SimplifiedTournamentWithoutDateWidget buildView(ViewGroup parent) {
    // The view is built in code at full width and wrapped height. No layout resource is involved,
    // which is why layout(int) and getDefaultLayout() both throw.
    SimplifiedTournamentWithoutDateWidget view = new SimplifiedTournamentWithoutDateWidget(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final SimplifiedTournamentWithoutDateWidget object, final int position) {
    // Compares the model's current state with the state recorded when it was added, so a setter
    // called between addTo and binding is reported here.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final SimplifiedTournamentWithoutDateWidget object) {
    super.bind(object);
    // Full bind: the view always receives the view object, whether or not it changed.
    object.viewObject(this.viewObject_SimplifiedTournamentWithoutDateVO);
  }

  @Override
  public void bind(final SimplifiedTournamentWithoutDateWidget object, EpoxyModel previousModel) {
    // Epoxy calls this overload when it has the model that was previously bound to the same view.
    // If that model is of another type, its fields cannot be compared, so the code falls back to a
    // full bind.
    if (!(previousModel instanceof SimplifiedTournamentWithoutDateWidget_)) {
      bind(object);
      return;
    }
    SimplifiedTournamentWithoutDateWidget_ that = (SimplifiedTournamentWithoutDateWidget_) previousModel;
    super.bind(object);
    // Null-safe inequality check. If the old and new view objects are equal, the view is left as
    // it is. If they differ, or only one side is null, the view receives the current object.
    if ((this.viewObject_SimplifiedTournamentWithoutDateVO != null ? !this.viewObject_SimplifiedTournamentWithoutDateVO.equals(that.viewObject_SimplifiedTournamentWithoutDateVO) : that.viewObject_SimplifiedTournamentWithoutDateVO != null)) {
      object.viewObject(this.viewObject_SimplifiedTournamentWithoutDateVO);
    }
  }

  @Override
  public void handlePostBind(final SimplifiedTournamentWithoutDateWidget object, int position) {
    // The listener runs after the view has its data. The state check after it catches any bind
    // code or listener that changed this model.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Register a listener that will be called when this model is bound to a view.
   */
  @Override
  public SimplifiedTournamentWithoutDateWidget_ onBind(OnModelBoundListener<SimplifiedTournamentWithoutDateWidget_, SimplifiedTournamentWithoutDateWidget> listener) {
    // onMutation comes before the assignment, so Epoxy can flag the change if this model was
    // already added to a controller.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(SimplifiedTournamentWithoutDateWidget object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  /**
   * Register a listener that will be called when this model is unbound from a view.
   */
  @Override
  public SimplifiedTournamentWithoutDateWidget_ onUnbind(
      OnModelUnboundListener<SimplifiedTournamentWithoutDateWidget_, SimplifiedTournamentWithoutDateWidget> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final SimplifiedTournamentWithoutDateWidget object) {
    // The listener sees the new state before the base class handles it.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  /**
   * Register a listener that will be called when this model visibility state has changed.
   */
  @Override
  public SimplifiedTournamentWithoutDateWidget_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SimplifiedTournamentWithoutDateWidget_, SimplifiedTournamentWithoutDateWidget> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final SimplifiedTournamentWithoutDateWidget object) {
    // Percentages and pixel sizes are passed to the listener unchanged, and then to the base
    // class.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  /**
   * Register a listener that will be called as this model's view visibility changes.
   */
  @Override
  public SimplifiedTournamentWithoutDateWidget_ onVisibilityChanged(
      OnModelVisibilityChangedListener<SimplifiedTournamentWithoutDateWidget_, SimplifiedTournamentWithoutDateWidget> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  public SimplifiedTournamentWithoutDateWidget_ viewObject(SimplifiedTournamentWithoutDateVO viewObject) {
    // Null is rejected, so the required bit only ever marks a real value.
    if (viewObject == null) {
      throw new IllegalArgumentException("viewObject cannot be null");
    }
    // The bit is set, then onMutation runs, then the field is written. A model can therefore pass
    // the addTo check only after a non-null view object was stored.
    this.assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.viewObject_SimplifiedTournamentWithoutDateVO = viewObject;
    return this;
  }

  public SimplifiedTournamentWithoutDateVO viewObject() {
    return viewObject_SimplifiedTournamentWithoutDateVO;
  }

  @Override
  public SimplifiedTournamentWithoutDateWidget_ id(long id) {
    // Each id overload delegates to the base class and returns this typed model, so chained calls
    // keep access to viewObject and the listener setters.
    super.id(id);
    return this;
  }

  @Override
  public SimplifiedTournamentWithoutDateWidget_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SimplifiedTournamentWithoutDateWidget_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SimplifiedTournamentWithoutDateWidget_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SimplifiedTournamentWithoutDateWidget_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public SimplifiedTournamentWithoutDateWidget_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public SimplifiedTournamentWithoutDateWidget_ layout(int layoutRes) {
    // The view comes only from buildView, so choosing a layout resource is refused.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public SimplifiedTournamentWithoutDateWidget_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public SimplifiedTournamentWithoutDateWidget_ show() {
    super.show();
    return this;
  }

  @Override
  public SimplifiedTournamentWithoutDateWidget_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SimplifiedTournamentWithoutDateWidget_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The model always spans the whole row: with 3 columns it takes 3, with 1 it takes 1.
    return totalSpanCount;
  }

  /**
   * Clear out all state in this model so that it can be recycled.
   */
  @Override
  public SimplifiedTournamentWithoutDateWidget_ reset() {
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    // Clearing bit 0 means addTo will throw again until a new view object is set.
    this.assignedAttributes_epoxyGeneratedModel.clear();
    viewObject_SimplifiedTournamentWithoutDateVO = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }

    if (!(o instanceof SimplifiedTournamentWithoutDateWidget_)) {
      return false;
    }

    if (!super.equals(o)) {
      return false;
    }
    SimplifiedTournamentWithoutDateWidget_ that = (SimplifiedTournamentWithoutDateWidget_) o;
    // Listeners count only as present or absent. Two models with different listener instances but
    // equal view objects are therefore equal, and a rebuilt model with a fresh lambda does not
    // look changed.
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
    if ((viewObject_SimplifiedTournamentWithoutDateVO != null ? !viewObject_SimplifiedTournamentWithoutDateVO.equals(that.viewObject_SimplifiedTournamentWithoutDateVO) : that.viewObject_SimplifiedTournamentWithoutDateVO != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: each listener adds just 1 or 0, so models that are equal always get equal
    // hashes. For example, with only onBind set and no view object, the four listener steps add 1,
    // 0, 0, 0 and the last step adds 0.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (viewObject_SimplifiedTournamentWithoutDateVO != null ? viewObject_SimplifiedTournamentWithoutDateVO.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the view object is printed, followed by the base class's own string.
    return "SimplifiedTournamentWithoutDateWidget_{"
        + "viewObject_SimplifiedTournamentWithoutDateVO=" + viewObject_SimplifiedTournamentWithoutDateVO
        + "}"
        + super.toString();
  }
}
