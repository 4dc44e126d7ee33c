/*
 * Concrete list model for one smart-filter item. It holds the inherited view object and Integer
 * click callback, plus four optional lifecycle listeners. Setters call onMutation first and return
 * this, so configuration is chained and must finish before the model is added to a controller.
 * addTo registers the model and snapshots its state, and handlePreBind and handlePostBind later
 * check against that snapshot; this is why equals and hashCode cover every field. Bind, unbind and
 * visibility callbacks run the base behaviour and forward to whichever listener is set.
 */
package com.meldalor.top.ui.holder;

import android.view.ViewParent;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class TopSmartFilterEpoxyModel_ extends TopSmartFilterEpoxyModel implements GeneratedModel<TopSmartFilterEpoxyModel.Holder>, TopSmartFilterEpoxyModelBuilder {
  /**
   * Null unless onBind was called; it is invoked from handlePostBind with the model, holder and
   * position.
   */
  private OnModelBoundListener<TopSmartFilterEpoxyModel_, TopSmartFilterEpoxyModel.Holder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<TopSmartFilterEpoxyModel_, TopSmartFilterEpoxyModel.Holder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<TopSmartFilterEpoxyModel_, TopSmartFilterEpoxyModel.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<TopSmartFilterEpoxyModel_, TopSmartFilterEpoxyModel.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Snapshots the model's state for the checks in handlePreBind and handlePostBind. It follows
    // super.addTo so the model is already registered with the controller.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder_, final TopSmartFilterEpoxyModel.Holder object, final int position) {
    // Reports an error if a setter ran between addTo and binding, which would mean the view shows
    // data the diff never saw.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final TopSmartFilterEpoxyModel.Holder object, final int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // The check runs after the listener too, so a listener that calls a setter on this model is
    // caught.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public TopSmartFilterEpoxyModel_ onBind(
      OnModelBoundListener<TopSmartFilterEpoxyModel_, TopSmartFilterEpoxyModel.Holder> onModelBoundListener_epoxyGeneratedModel) {
    // onMutation comes before the assignment, so a model that is already added to a controller is
    // rejected before any field changes.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener_epoxyGeneratedModel;
    return this;
  }

  @Override
  public void unbind(TopSmartFilterEpoxyModel.Holder holder) {
    // The base unbind runs first, so the listener runs after the model's own unbind work.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public TopSmartFilterEpoxyModel_ onUnbind(
      OnModelUnboundListener<TopSmartFilterEpoxyModel_, TopSmartFilterEpoxyModel.Holder> onModelUnboundListener_epoxyGeneratedModel) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener_epoxyGeneratedModel;
    return this;
  }

  @Override
  public  void onVisibilityStateChanged(int visibilityState,
      TopSmartFilterEpoxyModel.Holder holder) {
    // Unlike unbind, the listener is notified before the base class handles the new state.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public TopSmartFilterEpoxyModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<TopSmartFilterEpoxyModel_, TopSmartFilterEpoxyModel.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    return this;
  }

  @Override
  public  void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, TopSmartFilterEpoxyModel.Holder holder) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      // Percentages and pixel sizes are passed on unchanged, but the listener's argument order
      // puts the holder first.
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public TopSmartFilterEpoxyModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<TopSmartFilterEpoxyModel_, TopSmartFilterEpoxyModel.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener_epoxyGeneratedModel;
    return this;
  }

  @Override
  public TopSmartFilterEpoxyModel_ viewObject(TopSmartFilterVO viewObject) {
    onMutation();
    this.viewObject = viewObject;
    return this;
  }

  /**
   * Plain getter that does not call onMutation, so it may be read at any time.
   */
  public TopSmartFilterVO viewObject() {
    return viewObject;
  }

  @Override
  public TopSmartFilterEpoxyModel_ onSmartFilterClicked(
      Function1<? super Integer, Unit> onSmartFilterClicked) {
    onMutation();
    this.onSmartFilterClicked = onSmartFilterClicked;
    return this;
  }

  public Function1<? super Integer, Unit> onSmartFilterClicked() {
    return onSmartFilterClicked;
  }

  @Override
  public TopSmartFilterEpoxyModel_ id(long id) {
    // The id overloads delegate to the base class and only narrow the return type, so chaining
    // keeps the concrete model type.
    super.id(id);
    return this;
  }

  @Override
  public TopSmartFilterEpoxyModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public TopSmartFilterEpoxyModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public TopSmartFilterEpoxyModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public TopSmartFilterEpoxyModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public TopSmartFilterEpoxyModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public TopSmartFilterEpoxyModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public TopSmartFilterEpoxyModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
    super.spanSizeOverride(spanSizeOverrideCallback);
    return this;
  }

  @Override
  public TopSmartFilterEpoxyModel_ show() {
    super.show();
    return this;
  }

  @Override
  public TopSmartFilterEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public TopSmartFilterEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected TopSmartFilterEpoxyModel.Holder createNewHolder(ViewParent parent) {
    // Creates a fresh holder for each created view, so no holder instance is shared between rows.
    return new TopSmartFilterEpoxyModel.Holder();
  }

  @Override
  protected int getDefaultLayout() {
    // This layout is used unless layout was called with another resource.
    return R.layout.vh_top_smart_filter;
  }

  @Override
  public TopSmartFilterEpoxyModel_ reset() {
    // All listeners and item fields are cleared before super.reset, so a reused model starts with
    // no callbacks and no view object.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    viewObject = null;
    onSmartFilterClicked = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof TopSmartFilterEpoxyModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    TopSmartFilterEpoxyModel_ that = (TopSmartFilterEpoxyModel_) o;
    // Listeners and the click callback are compared only by whether they are set, not by identity.
    // Two models whose only difference is a new lambda instance are therefore equal, so rebuilding
    // with fresh lambdas does not by itself trigger a rebind.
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
    // The view object is the only field compared by content, so its own equals decides when the
    // item's data counts as changed.
    if (viewObject != null ? !viewObject.equals(that.viewObject) : that.viewObject != null) {
      return false;
    }
    if ((onSmartFilterClicked == null) != (that.onSmartFilterClicked == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each set listener adds 1 at its slot, with int overflow wrapping. For example, with
    // super.hashCode() = 0 and only onSmartFilterClicked set, the result is 1. With only the bound
    // listener set, it is 31^5 = 28629151.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (viewObject != null ? viewObject.hashCode() : 0);
    result = 31 * result + (onSmartFilterClicked != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the view object is printed; the listeners and the click callback are left out.
    return "TopSmartFilterEpoxyModel_{"
        + "viewObject=" + viewObject
        + "}" + super.toString();
  }
}
