/*
 * Epoxy list model for one NewsHeaderWidget row: it holds a required NewsHeaderVO state and
 * optional bind, unbind and visibility listeners, builds the widget in code, and pushes the state
 * into the view when bound. Callers chain setters such as id and acceptState; each setter calls
 * onMutation so Epoxy can track the change. addTo then registers the model and rejects it if
 * acceptState was never set. equals and hashCode cover the state and which listeners are present,
 * and Epoxy's diffing uses them to decide whether a row needs rebinding.
 */
package com.meldalor.news.ui.widget;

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
 * Model for the {@link com.meldalor.news.ui.widget.NewsHeaderWidget} view
 */
public class NewsHeaderWidget_
    extends EpoxyModel<NewsHeaderWidget>
    implements GeneratedModel<NewsHeaderWidget>, NewsHeaderWidgetBuilder {
  /**
   * Bit 0 records whether acceptState has been assigned since creation or the last reset; addTo
   * checks it.
   */
  private final BitSet assignedAttributes = new BitSet(1);

  private OnModelBoundListener<NewsHeaderWidget_, NewsHeaderWidget> boundListener;

  private OnModelUnboundListener<NewsHeaderWidget_, NewsHeaderWidget> unboundListener;

  private OnModelVisibilityStateChangedListener<NewsHeaderWidget_, NewsHeaderWidget> visibilityStateChangedListener;

  private OnModelVisibilityChangedListener<NewsHeaderWidget_, NewsHeaderWidget> visibilityChangedListener;


  /**
   * Required header state; it stays null until acceptState is called and is nulled again by reset.
   */
  private NewsHeaderVO acceptStateVO;

  /**
   * The model is registered with the controller before the check runs, so an unset acceptState
   * still ends in an IllegalStateException here.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);

    if (!assignedAttributes.get(0)) {
      throw new IllegalStateException("A value is required for acceptState");
    }
  }

  /**
   * No layout resource is involved, which is why layout and getDefaultLayout throw; the widget
   * spans the parent's width, and its height wraps its content.
   */
  @Override
  public NewsHeaderWidget buildView(ViewGroup parent) {
    NewsHeaderWidget newsHeaderWidget = new NewsHeaderWidget(parent.getContext());
    newsHeaderWidget.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return newsHeaderWidget;
  }

  /**
   * Fails when a setter ran (and so called onMutation) after the model was added to the
   * controller.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final NewsHeaderWidget object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(NewsHeaderWidget object) {
    super.bind(object);
    object.acceptState(acceptStateVO);
  }

  /**
   * Partial rebind against the previously bound model. A different model type gets a full bind.
   * Otherwise acceptState is applied only when the state differs under a null-safe equals. For
   * example, if the old and new VOs are equal, the view is left untouched.
   */
  @Override
  public void bind(NewsHeaderWidget object, EpoxyModel t) {
    if (!(t instanceof NewsHeaderWidget_)) {
      bind(object);
      return;
    }
    NewsHeaderWidget_ that = (NewsHeaderWidget_) t;
    super.bind(object);
    if ((acceptStateVO != null ? !acceptStateVO.equals(that.acceptStateVO) : that.acceptStateVO != null)) {
      object.acceptState(acceptStateVO);
    }
  }

  /**
   * The bound listener runs before validation, so a listener that mutates this model is caught on
   * the same pass.
   */
  @Override
  public void handlePostBind(final NewsHeaderWidget object, final int position) {
    if (boundListener != null) {
      boundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Every listener setter calls onMutation before storing, so a change made after adding trips
   * validation in the same way as a state change.
   */
  @Override
  public NewsHeaderWidget_ onBind(OnModelBoundListener<NewsHeaderWidget_, NewsHeaderWidget> boundListener) {
    onMutation();

    this.boundListener = boundListener;
    return this;
  }

  @Override
  public void unbind(NewsHeaderWidget object) {
    super.unbind(object);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }
  }

  @Override
  public NewsHeaderWidget_ onUnbind(
      OnModelUnboundListener<NewsHeaderWidget_, NewsHeaderWidget> unboundListener) {
    onMutation();

    this.unboundListener = unboundListener;
    return this;
  }

  /**
   * The registered listener is told before the base class handles the new visibility state.
   */
  @Override
  public void onVisibilityStateChanged(int visibilityState, NewsHeaderWidget object) {
    if (visibilityStateChangedListener != null) {
      visibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public NewsHeaderWidget_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<NewsHeaderWidget_, NewsHeaderWidget> visibilityStateChangedListener) {
    onMutation();

    this.visibilityStateChangedListener = visibilityStateChangedListener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, NewsHeaderWidget object) {
    if (visibilityChangedListener != null) {
      visibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public NewsHeaderWidget_ onVisibilityChanged(
      OnModelVisibilityChangedListener<NewsHeaderWidget_, NewsHeaderWidget> visibilityChangedListener) {
    onMutation();

    this.visibilityChangedListener = visibilityChangedListener;
    return this;
  }

  /**
   * Null is refused outright; otherwise the assigned bit is set and the state is stored, which
   * makes the model valid for addTo.
   */
  @Override
  public NewsHeaderWidget_ acceptState(NewsHeaderVO acceptState) {
    if (acceptState == null) {
      throw new IllegalArgumentException("acceptState cannot be null");
    }
    assignedAttributes.set(0);
    onMutation();
    this.acceptStateVO = acceptState;
    return this;
  }

  /**
   * Returns null until acceptState(NewsHeaderVO) is called, or after reset.
   */
  public NewsHeaderVO acceptState() {
    return acceptStateVO;
  }

  @Override
  public NewsHeaderWidget_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public NewsHeaderWidget_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public NewsHeaderWidget_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public NewsHeaderWidget_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public NewsHeaderWidget_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public NewsHeaderWidget_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  /**
   * Always throws, because the view is built in code by buildView.
   */
  @Override
  public NewsHeaderWidget_ layout(int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public NewsHeaderWidget_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public NewsHeaderWidget_ show() {
    super.show();
    return this;
  }

  @Override
  public NewsHeaderWidget_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public NewsHeaderWidget_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  /**
   * Clears the listeners, the state and the assigned bit. After this, addTo throws until
   * acceptState is set again.
   */
  @Override
  public NewsHeaderWidget_ reset() {
    boundListener = null;
    unboundListener = null;
    visibilityStateChangedListener = null;
    visibilityChangedListener = null;
    assignedAttributes.clear();
    acceptStateVO = null;
    super.reset();
    return this;
  }

  /**
   * Listeners are compared only by whether they are present, not by identity. Two models with
   * equal state that both hold a bound listener are equal even when the listener objects differ.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof NewsHeaderWidget_)) return false;
    if (!super.equals(o)) return false;
    NewsHeaderWidget_ that = (NewsHeaderWidget_) o;
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if ((unboundListener == null) != (that.unboundListener == null)) {
      return false;
    }
    if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) {
      return false;
    }
    if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
      return false;
    }
    if ((acceptStateVO != null ? !acceptStateVO.equals(that.acceptStateVO) : that.acceptStateVO != null)) {
      return false;
    }
    return true;
  }

  /**
   * Mirrors equals: each listener adds 1 or 0 for its presence, and the state adds its own hash,
   * or 0 when it is null.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (acceptStateVO != null ? acceptStateVO.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "NewsHeaderWidget_{" +
        "acceptState_NewsHeaderVO=" + acceptStateVO +
        "}" + super.toString();
  }

  /**
   * The row always takes the full width of a grid; with totalSpanCount 3, it returns 3 at any
   * position.
   */
  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    return 0;
  }
}
