/*
 * Epoxy model that puts one SponsorLoaderWidget in a list. It builds the widget in code to fill
 * its parent and hands the required SponsorLoaderVO to the widget on bind. It also relays bind,
 * unbind and visibility callbacks to optional listeners. Every setter calls onMutation, and a
 * BitSet records whether viewObject was set, which addTo checks when the model is added to a
 * controller. equals and hashCode look at the view object and at whether each listener is present,
 * which is what Epoxy's diffing and the partial rebind in bind(object, previousModel) compare.
 */
package com.meldalor.core.uikit.widgets.loader;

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

/**
 * Generated file. Do not modify! */
public class SponsorLoaderWidget_ extends EpoxyModel<SponsorLoaderWidget>
    implements GeneratedModel<SponsorLoaderWidget>, SponsorLoaderWidgetBuilder {
  private OnModelBoundListener<SponsorLoaderWidget_, SponsorLoaderWidget> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<SponsorLoaderWidget_, SponsorLoaderWidget> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<SponsorLoaderWidget_, SponsorLoaderWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<SponsorLoaderWidget_, SponsorLoaderWidget> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * One bit per required attribute. Bit 0 is set by viewObject(SponsorLoaderVO) and cleared by
   * reset.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(1);

  /**
   * Never null once set through the setter, which rejects null. Only reset returns it to null.
   */
  private SponsorLoaderVO viewObject_SponsorLoaderVO;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // A model added without any viewObject call throws IllegalStateException here, so a null view
    // object never reaches the widget through bind.
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for setViewObject");
    }
  }

  @Override
  public SponsorLoaderWidget buildView(ViewGroup parent) {
    SponsorLoaderWidget v = new SponsorLoaderWidget(parent.getContext());
    // MATCH_PARENT in both directions makes the loader take the full size of its parent, and
    // getSpanSize likewise claims the whole span count.
    v.setLayoutParams(new android.view.ViewGroup.MarginLayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final SponsorLoaderWidget object, final int position) {
    // Compares against the state recorded when the model was added, so any setter called since
    // then makes this throw.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final SponsorLoaderWidget object) {
    super.bind(object);
    object.setViewObject(viewObject_SponsorLoaderVO);
  }

  @Override
  public void bind(final SponsorLoaderWidget object, EpoxyModel previousModel) {
    // With no earlier model of this class to compare against, the full bind is used instead.
    if (!(previousModel instanceof SponsorLoaderWidget_)) {
      bind(object);
      return;
    }
    SponsorLoaderWidget_ that = (SponsorLoaderWidget_) previousModel;
    super.bind(object);

    // Pushes the view object only when it differs by equals from the previous model's, with two
    // nulls counting as equal. For example, rebinding with an equal VO leaves the widget
    // untouched.
    if ((viewObject_SponsorLoaderVO != null ? !viewObject_SponsorLoaderVO.equals(that.viewObject_SponsorLoaderVO) : that.viewObject_SponsorLoaderVO != null)) {
      object.setViewObject(viewObject_SponsorLoaderVO);
    }
  }

  @Override
  public void handlePostBind(final SponsorLoaderWidget object, int position) {
    // The listener runs before the second state check, so a listener that changes this model also
    // makes the check throw.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public SponsorLoaderWidget_ onBind(
      OnModelBoundListener<SponsorLoaderWidget_, SponsorLoaderWidget> listener) {
    // Each listener setter calls onMutation before storing the value, which lets Epoxy's
    // validation notice a change to a model that is already added.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(SponsorLoaderWidget object) {
    super.unbind(object);
    // The base unbind runs before the listener is told.
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public SponsorLoaderWidget_ onUnbind(
      OnModelUnboundListener<SponsorLoaderWidget_, SponsorLoaderWidget> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final SponsorLoaderWidget object) {
    // The listener sees the new state before the base class handles it.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public SponsorLoaderWidget_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SponsorLoaderWidget_, SponsorLoaderWidget> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final SponsorLoaderWidget object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public SponsorLoaderWidget_ onVisibilityChanged(
      OnModelVisibilityChangedListener<SponsorLoaderWidget_, SponsorLoaderWidget> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SponsorLoaderWidget_ viewObject(SponsorLoaderVO viewObject) {
    // Null is rejected before the required bit is set, so a failed call leaves the model
    // unchanged.
    if (viewObject == null) {
      throw new IllegalArgumentException("viewObject cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.viewObject_SponsorLoaderVO = viewObject;
    return this;
  }

  public SponsorLoaderVO viewObject() {
    return viewObject_SponsorLoaderVO;
  }

  /**
   * Each id overload delegates to the base class and returns this, typed as SponsorLoaderWidget_,
   * so calls can be chained.
   */
  @Override
  public SponsorLoaderWidget_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SponsorLoaderWidget_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SponsorLoaderWidget_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SponsorLoaderWidget_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SponsorLoaderWidget_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public SponsorLoaderWidget_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  /**
   * The widget is created in buildView, so any layout resource is refused.
   */
  @Override
  public SponsorLoaderWidget_ layout(int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public SponsorLoaderWidget_ spanSizeOverride(
      com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public SponsorLoaderWidget_ show() {
    super.show();
    return this;
  }

  @Override
  public SponsorLoaderWidget_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SponsorLoaderWidget_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // The layout path always throws, so this model depends on buildView to create its widget.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public SponsorLoaderWidget_ reset() {
    // Clears every listener, the view object and the required bit. The model therefore needs a new
    // view object before it can be added again.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    viewObject_SponsorLoaderVO = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof SponsorLoaderWidget_)) return false;
    if (!super.equals(o)) return false;
    SponsorLoaderWidget_ that = (SponsorLoaderWidget_) o;
    // Listeners are compared only by presence, not identity, so swapping one non-null listener for
    // another does not make two models unequal.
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
    if ((viewObject_SponsorLoaderVO != null ? !viewObject_SponsorLoaderVO.equals(that.viewObject_SponsorLoaderVO) : that.viewObject_SponsorLoaderVO != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Matches equals: each listener adds 1 or 0, and the view object's own hash code is mixed in
    // with the multiplier 31.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (viewObject_SponsorLoaderVO != null ? viewObject_SponsorLoaderVO.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints only the view object before the base class's description.
    return "SponsorLoaderWidget_{" +
        "viewObject_SponsorLoaderVO=" + viewObject_SponsorLoaderVO +
        "}" + super.toString();
  }

  @Override
  public int getSpanSize(int spanCount, int position, int adapterPosition) {
    // Returns the full span count, so in a grid the loader fills a whole row. For example, with
    // spanCount 3 it spans all 3.
    return spanCount;
  }

  @Override
  protected int getViewType() {
    return 0;
  }
}
