/*
 * Epoxy model that creates a NewsHeaderWidget in code and hands it one NewsHeaderVO through
 * acceptState. A controller sets the required, non-null state and any bound, unbound or visibility
 * listeners through the chained setters, then calls addTo, which checks that the state was given.
 * RecyclerView then drives buildView, the bind variants, unbind and the visibility callbacks. Each
 * setter calls onMutation first, so Epoxy can detect a change made after the model was added.
 * equals and hashCode look at the state and only at whether each listener is present, and Epoxy
 * uses them when diffing to decide whether a row must be rebound.
 */
package com.meldalor.feature.news.impl.ui.widget;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.feature.news.commons.ui.vo.NewsHeaderVO;

import java.util.BitSet;

public class NewsHeaderWidgetModel_ extends EpoxyModel<NewsHeaderWidget> implements GeneratedModel<NewsHeaderWidget>, NewsHeaderWidgetModelBuilder {
  private OnModelBoundListener<NewsHeaderWidgetModel_, NewsHeaderWidget> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<NewsHeaderWidgetModel_, NewsHeaderWidget> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<NewsHeaderWidgetModel_, NewsHeaderWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<NewsHeaderWidgetModel_, NewsHeaderWidget> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Bit 0 records whether acceptState was called. addTo reads it and reset clears it, so after a
   * reset the state counts as unassigned until it is set again.
   */
  private final BitSet assignedAttributes= new BitSet(1);

  /**
   * Stays null until acceptState is called, because that setter rejects null. reset puts it back
   * to null.
   */
  private NewsHeaderVO acceptState_NewsHeaderVO = null;


  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // The required-state check runs after the model has been added. A missing acceptState
    // therefore fails here with IllegalStateException instead of null reaching the widget at bind
    // time.
    if (!assignedAttributes.get(0)) {
      throw new IllegalStateException("A value is required for acceptState");
    }
  }

  @Override
  public NewsHeaderWidget buildView(ViewGroup parent) {
    NewsHeaderWidget newsHeaderWidget = new NewsHeaderWidget(parent.getContext());
    // Sets the width to match the parent and the height to wrap content, so the header spans the
    // list's width and is as tall as its content.
    newsHeaderWidget.setLayoutParams(new   ViewGroup.MarginLayoutParams(
        ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT));
    return newsHeaderWidget;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final NewsHeaderWidget object,
      final int position) {
    // Fails with this message if any setter changed the model after addTo and before this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final NewsHeaderWidget object) {
    super.bind(object);
    // A full bind always pushes the current state, whatever the widget showed before.
    object.acceptState(acceptState_NewsHeaderVO);
  }

  @Override
  public void bind(final NewsHeaderWidget object, EpoxyModel previousModel) {
    // When the previous model bound to this view is of another class, there is nothing to compare,
    // so this falls back to a full bind.
    if (!(previousModel instanceof NewsHeaderWidgetModel_)) {
      bind(object);
      return;
    }
    NewsHeaderWidgetModel_ that = (NewsHeaderWidgetModel_) previousModel;
    super.bind(object);
    // The state is pushed only when it differs by equals from the previous model's state. For
    // example, two headers with equal NewsHeaderVO values leave the widget untouched, while null
    // against a non-null value counts as a change.
    if ((acceptState_NewsHeaderVO != null ? !acceptState_NewsHeaderVO.equals(that.acceptState_NewsHeaderVO) : that.acceptState_NewsHeaderVO != null)) {
      object.acceptState(acceptState_NewsHeaderVO);
    }
  }

  @Override
  public void handlePostBind(final NewsHeaderWidget object, int position) {
    // The bound listener runs before the second check. If the listener mutates the model, the
    // validation below throws.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }

    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public NewsHeaderWidgetModel_ onBind(
      OnModelBoundListener<NewsHeaderWidgetModel_, NewsHeaderWidget> listener) {
    // onMutation runs before the assignment. A listener set after the model was added is caught
    // there, before the field changes.
    onMutation();

    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(NewsHeaderWidget object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public NewsHeaderWidgetModel_ onUnbind(
      OnModelUnboundListener<NewsHeaderWidgetModel_, NewsHeaderWidget> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final NewsHeaderWidget object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    // The model's own listener is notified before the base class handles the visibility state.
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public NewsHeaderWidgetModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<NewsHeaderWidgetModel_, NewsHeaderWidget> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final NewsHeaderWidget object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public NewsHeaderWidgetModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<NewsHeaderWidgetModel_, NewsHeaderWidget> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public NewsHeaderWidgetModel_ acceptState(NewsHeaderVO acceptState) {
    // Rejecting null here, together with the bit check in addTo, means a model that passes addTo
    // always holds a non-null state.
    if (acceptState == null) {
      throw new IllegalArgumentException("acceptState cannot be null");
    }
    // Marks the required attribute as given, so the check in addTo passes.
    assignedAttributes.set(0);
    onMutation();
    this.acceptState_NewsHeaderVO = acceptState;
    return this;
  }

  public NewsHeaderVO acceptState() {
    return acceptState_NewsHeaderVO;
  }

  @Override
  public NewsHeaderWidgetModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public NewsHeaderWidgetModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public NewsHeaderWidgetModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public NewsHeaderWidgetModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public NewsHeaderWidgetModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public NewsHeaderWidgetModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public NewsHeaderWidgetModel_ layout(int layoutRes) {
    // Views come from buildView and not from an inflated resource, so asking for a layout fails
    // immediately.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public NewsHeaderWidgetModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public NewsHeaderWidgetModel_ show() {
    super.show();
    return this;
  }

  @Override
  public NewsHeaderWidgetModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public NewsHeaderWidgetModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returns the full span count, so in a grid of 3 spans this returns 3 and the header takes a
    // whole row.
    return totalSpanCount;
  }

  // Programmatic views have no layout resource, so the view type is fixed.
  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public NewsHeaderWidgetModel_ reset() {
    // Clears every listener, the assigned bit and the state. A reused model must therefore receive
    // acceptState again before addTo.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes.clear();
    acceptState_NewsHeaderVO = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof NewsHeaderWidgetModel_)) return false;
    if (!super.equals(o)) return false;
    NewsHeaderWidgetModel_ that = (NewsHeaderWidgetModel_) o;
    // Listeners are compared only by presence. Replacing one bound listener with a different one
    // leaves two models equal, while adding or removing a listener makes them differ.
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
    // The state is compared null-safely with equals. This is the same test that the diffing bind
    // uses to decide whether to push the state.
    if ((acceptState_NewsHeaderVO != null ? !acceptState_NewsHeaderVO.equals(that.acceptState_NewsHeaderVO) : that.acceptState_NewsHeaderVO != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: each listener adds 1 or 0 for its presence, and the state adds its own hash,
    // or 0 when null. Equal models therefore get equal hashes.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (acceptState_NewsHeaderVO != null ? acceptState_NewsHeaderVO.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the state is printed, followed by the base class's description.
    return "NewsHeaderWidgetModel_{" +
        "acceptState_NewsHeaderVO=" + acceptState_NewsHeaderVO +
        "}" + super.toString();
  }
}
