/*
 * Epoxy model that builds a FooterLinksWidget in code and passes it a view object and an optional
 * link-click callback. Each setter calls onMutation before storing its value. Setting the view
 * object also marks bit 0 of a bit set, and addTo throws if that bit is unset. Binding against a
 * previous model of this class re-applies only the values that differ. equals and hashCode compare
 * the view object by value but compare the listeners only by whether they are set.
 */
package com.meldalor.core.uikit.widgets.footer;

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

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Generated file. Do not modify!
 */
public class FooterLinksWidget_ extends EpoxyModel<FooterLinksWidget> implements GeneratedModel<FooterLinksWidget>, FooterLinksWidgetBuilder {
  private OnModelBoundListener<FooterLinksWidget_, FooterLinksWidget> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<FooterLinksWidget_, FooterLinksWidget> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<FooterLinksWidget_, FooterLinksWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<FooterLinksWidget_, FooterLinksWidget> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Only bit 0 is set and read in this class; it records whether viewObject(...) was called since
   * creation or the last reset.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);
  private FooterLinksVO viewObject_FooterLinksVO;
  /**
   * Optional callback that receives a String; it is passed to the view on every full bind, even
   * when it is still null.
   */
  private Function1<? super String, Unit> onLinkClickListener_Function1 = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // This check runs after the model has gone through super.addTo and the debug validation, so a
    // model without a view object fails here with IllegalStateException.
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for setViewObject");
    }
  }

  @Override
  public FooterLinksWidget buildView(ViewGroup parent) {
    // The view is created from the parent's context and given MarginLayoutParams that fill the
    // parent's width and wrap content in height.
    FooterLinksWidget v = new FooterLinksWidget(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @SuppressWarnings({
      "unchecked",
      "MismatchedReadAndWriteOfArray"
  })
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final FooterLinksWidget object,
      final int position) {
    // Compares the model against the state recorded when it was added and throws with this message
    // if any attribute was changed in between.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final FooterLinksWidget object) {
    super.bind(object);
    // The click listener is handed to the view before the view object, and both are applied
    // unconditionally on a full bind.
    object.setOnLinkClickListener(onLinkClickListener_Function1);
    object.setViewObject(viewObject_FooterLinksVO);
  }

  @SuppressWarnings({
      "unchecked",
      "MismatchedReadAndWriteOfArray"
  })
  @Override
  public void bind(final FooterLinksWidget object, EpoxyModel previousModel) {
    // A null previous model also fails instanceof, so the first bind or a bind after a different
    // model type falls back to a full bind.
    if (!(previousModel instanceof FooterLinksWidget_)) {
      bind(object);
      return;
    }
    FooterLinksWidget_ that = (FooterLinksWidget_) previousModel;
    super.bind(object);
    // Only the null-ness of the listeners is compared. If the earlier model had listener A and
    // this one has a different non-null listener B, setOnLinkClickListener is not called, and the
    // view keeps A.
    if ((onLinkClickListener_Function1 == null) != (that.onLinkClickListener_Function1 == null)) {
      object.setOnLinkClickListener(onLinkClickListener_Function1);
    }
    // Null-safe equality check, so the view object is pushed again only when it differs from the
    // previous model's value.
    if (viewObject_FooterLinksVO != null ? !viewObject_FooterLinksVO.equals(that.viewObject_FooterLinksVO) : that.viewObject_FooterLinksVO != null) {
      object.setViewObject(viewObject_FooterLinksVO);
    }
  }

  @SuppressWarnings({
      "unchecked",
      "MismatchedReadAndWriteOfArray"
  })
  @Override
  public void handlePostBind(final FooterLinksWidget object, int position) {
    // The bound listener runs before the post-bind validation, so a listener that mutates this
    // model makes the following check throw.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public FooterLinksWidget_ onBind(OnModelBoundListener<FooterLinksWidget_, FooterLinksWidget> listener) {
    // onMutation runs before the field is stored, so Epoxy can reject the change while the model
    // is held by a controller.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(FooterLinksWidget object) {
    super.unbind(object);
    // The unbound listener sees the view before its click listener is cleared; clearing it means a
    // recycled view no longer calls this model's callback.
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    object.setOnLinkClickListener(null);
  }

  @Override
  public FooterLinksWidget_ onUnbind(OnModelUnboundListener<FooterLinksWidget_, FooterLinksWidget> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final FooterLinksWidget object) {
    // The user listener is notified before the superclass handles the new state.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public FooterLinksWidget_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<FooterLinksWidget_, FooterLinksWidget> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final FooterLinksWidget object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public FooterLinksWidget_ onVisibilityChanged(OnModelVisibilityChangedListener<FooterLinksWidget_, FooterLinksWidget> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public FooterLinksWidget_ viewObject(FooterLinksVO viewObject) {
    // A null view object is rejected before the bit is set, so a failed call leaves the required
    // flag unchanged.
    if (viewObject == null) {
      throw new IllegalArgumentException("viewObject cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.viewObject_FooterLinksVO = viewObject;
    return this;
  }

  public FooterLinksVO viewObject() {
    return viewObject_FooterLinksVO;
  }

  @Override
  public FooterLinksWidget_ onLinkClickListener(
      Function1<? super String, Unit> onLinkClickListener) {
    // Null is accepted and clears the callback, and the view gets null on the next full bind.
    onMutation();
    this.onLinkClickListener_Function1 = onLinkClickListener;
    return this;
  }

  public Function1<? super String, Unit> onLinkClickListener() {
    return onLinkClickListener_Function1;
  }

  @Override
  public FooterLinksWidget_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public FooterLinksWidget_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public FooterLinksWidget_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public FooterLinksWidget_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public FooterLinksWidget_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public FooterLinksWidget_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public FooterLinksWidget_ layout(int layoutRes) {
    // The view is built in buildView, so any layout resource is refused.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public FooterLinksWidget_ spanSizeOverride(SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public FooterLinksWidget_ show() {
    super.show();
    return this;
  }

  @Override
  public FooterLinksWidget_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public FooterLinksWidget_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // Same rule as layout(int): there is no default layout resource for this programmatic view.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public FooterLinksWidget_ reset() {
    // Clears every listener, the view object and the required-attribute bit, so addTo throws until
    // viewObject(...) is called again.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    viewObject_FooterLinksVO = null;
    onLinkClickListener_Function1 = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof FooterLinksWidget_)) return false;
    // The superclass fields must match before any field of this class is compared.
    if (!super.equals(o)) return false;
    FooterLinksWidget_ that = (FooterLinksWidget_) o;
    // Listeners count as equal when both are null or both are non-null; their identity is ignored,
    // which matches the partial rebind in bind(object, previousModel).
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
    if (viewObject_FooterLinksVO != null ? !viewObject_FooterLinksVO.equals(that.viewObject_FooterLinksVO) : that.viewObject_FooterLinksVO != null) {
      return false;
    }
    if ((onLinkClickListener_Function1 == null) != (that.onLinkClickListener_Function1 == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 or 0, consistent with equals; two models whose listeners differ but are
    // both set therefore hash alike.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    // Only the view object contributes its own hash, so for equal super hashes and equal listener
    // presence, models with equal view objects get the same hash.
    result = 31 * result + (viewObject_FooterLinksVO != null ? viewObject_FooterLinksVO.hashCode() : 0);
    result = 31 * result + (onLinkClickListener_Function1 != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the view object is printed here; the superclass string is appended after the closing
    // brace.
    return "FooterLinksWidget_{" +
        "viewObject_FooterLinksVO=" + viewObject_FooterLinksVO +
        "}" + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returns the grid's full span count for any position, so the widget always takes a whole row,
    // for example 4 of 4 spans.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    return 0;
  }
}
