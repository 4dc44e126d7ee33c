/*
 * An Epoxy model that creates a SuperexpressCarouselItemIconWidget in code, stores its view
 * object, click callback and four lifecycle listeners, and applies them to the view when bound.
 * Setters record values after calling onMutation, and addTo refuses a model whose view object was
 * never set. Epoxy then calls buildView, handlePreBind, one of the bind overloads and
 * handlePostBind, which fires the bound listener and finally calls afterPropsSet. equals and
 * hashCode compare the view object by value but listeners only by presence, and that drives
 * whether a diffed bind reapplies them.
 */
package com.meldalor.superexpress.impl.fon.ui.widget.carouselitems;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.superexpress.api.domain.usecase.models.SuperexpressCarouselItemPayload;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class SuperexpressCarouselItemIconWidget_ extends EpoxyModel<SuperexpressCarouselItemIconWidget> implements GeneratedModel<SuperexpressCarouselItemIconWidget>, SuperexpressCarouselItemIconWidgetBuilder {
  private OnModelBoundListener<SuperexpressCarouselItemIconWidget_, SuperexpressCarouselItemIconWidget> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<SuperexpressCarouselItemIconWidget_, SuperexpressCarouselItemIconWidget> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<SuperexpressCarouselItemIconWidget_, SuperexpressCarouselItemIconWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<SuperexpressCarouselItemIconWidget_, SuperexpressCarouselItemIconWidget> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Bit 0 records that viewObject(...) was called. addTo checks it, and reset clears it.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);
  private SuperexpressCarouselItemIconVO viewObject_SuperexpressCarouselItemIconVO;
  /**
   * Optional. It stays null unless onItemClickListener(...) is called.
   */
  private Function1<? super SuperexpressCarouselItemPayload, Unit> onItemClickListener_Function1 = null;

  public SuperexpressCarouselItemIconWidget_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // This check runs after the model is handed to the controller. A model built without a view
    // object, or reset and not refilled, fails here with IllegalStateException.
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for setViewObject");
    }
  }

  @Override
  public SuperexpressCarouselItemIconWidget buildView(ViewGroup parent) {
    // Each call makes a new widget from the parent's context, with no layout resource. Its width
    // wraps its content and its height fills the parent.
    SuperexpressCarouselItemIconWidget v = new SuperexpressCarouselItemIconWidget(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    return v;
  }

  /**
   * Always takes the full span.
   */
  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Ignores position and item count. For example, with totalSpanCount 3 it returns 3 at every
    // position.
    return totalSpanCount;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final SuperexpressCarouselItemIconWidget object, final int position) {
    // Fails if any setter changed the model between being added and being bound.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(SuperexpressCarouselItemIconWidget object) {
    super.bind(object);
    // A full bind pushes both values unconditionally, including a null click listener.
    object.setViewObject(viewObject_SuperexpressCarouselItemIconVO);
    object.setOnItemClickListener(onItemClickListener_Function1);
  }

  @Override
  public void bind(final SuperexpressCarouselItemIconWidget object, EpoxyModel previousModel) {
    // With no comparable previous model of this type, nothing can be diffed, so it falls back to a
    // full bind.
    if (!(previousModel instanceof SuperexpressCarouselItemIconWidget_)) {
      bind(object);
      return;
    }
    SuperexpressCarouselItemIconWidget_ that = (SuperexpressCarouselItemIconWidget_) previousModel;
    super.bind(object);
    // The view object is reapplied only when it differs by equals. If both are null it is skipped,
    // and if only one is null it is applied.
    if (viewObject_SuperexpressCarouselItemIconVO != null ? !viewObject_SuperexpressCarouselItemIconVO.equals(that.viewObject_SuperexpressCarouselItemIconVO) : that.viewObject_SuperexpressCarouselItemIconVO != null) {
      object.setViewObject(viewObject_SuperexpressCarouselItemIconVO);
    }
    // The listener is reapplied only when its presence changes. A new non-null listener replacing
    // an old non-null one is not pushed by this overload.
    if ((onItemClickListener_Function1 == null) != (that.onItemClickListener_Function1 == null)) {
      object.setOnItemClickListener(onItemClickListener_Function1);
    }
  }

  @Override
  public void handlePostBind(final SuperexpressCarouselItemIconWidget object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // Order matters: the bound listener runs, then the state check, and afterPropsSet comes last
      // so the widget sees every property already set.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    object.afterPropsSet();
  }

  @Override
  public SuperexpressCarouselItemIconWidget_ onBind(
      OnModelBoundListener<SuperexpressCarouselItemIconWidget_, SuperexpressCarouselItemIconWidget> listener) {
    // onMutation runs before the field changes, so Epoxy can reject changes to a model it already
    // holds. The same pattern repeats in every setter below.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(SuperexpressCarouselItemIconWidget object) {
    super.unbind(object);
    // The unbound listener gets the view first. Then the click listener is cleared, so a recycled
    // view keeps no callback from this model.
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    object.setOnItemClickListener(null);
  }

  @Override
  public SuperexpressCarouselItemIconWidget_ onUnbind(
      OnModelUnboundListener<SuperexpressCarouselItemIconWidget_, SuperexpressCarouselItemIconWidget> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      final SuperexpressCarouselItemIconWidget object) {
    // The user listener is notified before the base handling. The same order is used in
    // onVisibilityChanged.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public SuperexpressCarouselItemIconWidget_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SuperexpressCarouselItemIconWidget_, SuperexpressCarouselItemIconWidget> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final SuperexpressCarouselItemIconWidget object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public SuperexpressCarouselItemIconWidget_ onVisibilityChanged(
      OnModelVisibilityChangedListener<SuperexpressCarouselItemIconWidget_, SuperexpressCarouselItemIconWidget> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SuperexpressCarouselItemIconWidget_ viewObject(SuperexpressCarouselItemIconVO viewObject) {
    // Null is rejected before any state changes, so the required bit is never set for a null
    // value.
    if (viewObject == null) {
      throw new IllegalArgumentException("viewObject cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.viewObject_SuperexpressCarouselItemIconVO = viewObject;
    return this;
  }

  /**
   * Returns null until viewObject(...) is called or after reset.
   */
  public SuperexpressCarouselItemIconVO viewObject() {
    return viewObject_SuperexpressCarouselItemIconVO;
  }

  @Override
  public SuperexpressCarouselItemIconWidget_ onItemClickListener(
      Function1<? super SuperexpressCarouselItemPayload, Unit> onItemClickListener) {
    onMutation();
    this.onItemClickListener_Function1 = onItemClickListener;
    return this;
  }

  public Function1<? super SuperexpressCarouselItemPayload, Unit> onItemClickListener() {
    return onItemClickListener_Function1;
  }

  @Override
  public SuperexpressCarouselItemIconWidget_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SuperexpressCarouselItemIconWidget_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SuperexpressCarouselItemIconWidget_ id(long id, long id2) {
    super.id(id, id2);
    return this;
  }

  @Override
  public SuperexpressCarouselItemIconWidget_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SuperexpressCarouselItemIconWidget_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public SuperexpressCarouselItemIconWidget_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public SuperexpressCarouselItemIconWidget_ layout(int layoutRes) {
    // The view always comes from buildView, so layout resources cannot be set.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public SuperexpressCarouselItemIconWidget_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback callback) {
    super.spanSizeOverride(callback);
    return this;
  }

  @Override
  public SuperexpressCarouselItemIconWidget_ show() {
    super.show();
    return this;
  }

  @Override
  public SuperexpressCarouselItemIconWidget_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SuperexpressCarouselItemIconWidget_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public SuperexpressCarouselItemIconWidget_ reset() {
    // Clears every field and the required bit, so addTo will throw again until viewObject(...) is
    // called.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    viewObject_SuperexpressCarouselItemIconVO = null;
    onItemClickListener_Function1 = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof SuperexpressCarouselItemIconWidget_)) return false;
    if (!super.equals(o)) return false;
    SuperexpressCarouselItemIconWidget_ that = (SuperexpressCarouselItemIconWidget_) o;
    // Listeners count only by whether they are set. Two models holding different non-null
    // callbacks compare equal on those fields.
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
    if (viewObject_SuperexpressCarouselItemIconVO != null ? !viewObject_SuperexpressCarouselItemIconVO.equals(that.viewObject_SuperexpressCarouselItemIconVO) : that.viewObject_SuperexpressCarouselItemIconVO != null) {
      return false;
    }
    if ((onItemClickListener_Function1 == null) != (that.onItemClickListener_Function1 == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: each listener adds 1 or 0, and the view object adds its own hashCode. For
    // example, with only a view object whose hash is 5 and a super hash of 0, the result is 5*31 =
    // 155.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (viewObject_SuperexpressCarouselItemIconVO != null ? viewObject_SuperexpressCarouselItemIconVO.hashCode() : 0);
    result = 31 * result + (onItemClickListener_Function1 != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the view object is printed, followed by the base model's text.
    return "SuperexpressCarouselItemIconWidget_{" +
        "viewObject_SuperexpressCarouselItemIconVO=" + viewObject_SuperexpressCarouselItemIconVO +
        "}" + super.toString();
  }

  @Override
  protected int getViewType() {
    return 0;
  }
}
