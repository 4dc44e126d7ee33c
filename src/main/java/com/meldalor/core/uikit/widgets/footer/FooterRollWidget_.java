/*
 * Adapts the code-built FooterRollWidget to Epoxy's RecyclerView model system by carrying a
 * required FooterRollVO and an optional Boolean-taking click callback into the view. Setters call
 * onMutation, store the value and return the model for chaining. addTo refuses a model whose
 * viewObject was never set, and the pre- and post-bind hooks check that the model did not change
 * after it was added. Binding against a previous model of this class pushes only values that
 * differ. equals, hashCode and the diff bind compare listeners only by presence, so two models
 * with different non-null callbacks count as equal.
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

public class FooterRollWidget_ extends EpoxyModel<FooterRollWidget> implements GeneratedModel<FooterRollWidget>, FooterRollWidgetBuilder {
  private OnModelBoundListener<FooterRollWidget_, FooterRollWidget> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<FooterRollWidget_, FooterRollWidget> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<FooterRollWidget_, FooterRollWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<FooterRollWidget_, FooterRollWidget> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Only bit 0 is ever set or read in this class, and it marks that viewObject(...) was called;
   * reset() clears it.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);

  private FooterRollVO viewObject;

  /**
   * The click callback is compared only as null versus non-null, in equals, in hashCode and in
   * bind(object, previousModel).
   */
  private Function1<? super Boolean, Unit> onFooterRollClickListener;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Debug validation runs after the base class has registered the model, so the state it records
    // is the one that handlePreBind and handlePostBind later compare against.
    addWithDebugValidation(controller);
    // Bit 0 is set only by viewObject(...), so a model added without it, or added after reset(),
    // fails here.
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for setViewObject");
    }
  }

  @Override
  public FooterRollWidget buildView(ViewGroup parent) {
    // The view is created in code rather than inflated; MarginLayoutParams make it fill the
    // parent's width and wrap its content's height.
    FooterRollWidget view = new FooterRollWidget(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final FooterRollWidget object,
      final int position) {
    // Throws if any field was changed after addTo and before this bind, which guards the stored
    // state that diffing depends on.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final FooterRollWidget object) {
    super.bind(object);
    // A full bind pushes both values unconditionally, including a null callback.
    object.setViewObject(viewObject);
    object.setOnFooterRollClickListener(onFooterRollClickListener);
  }

  @Override
  public void bind(final FooterRollWidget object, EpoxyModel previousModel) {
    // A null previous model or one of another class fails instanceof, so the view gets a full
    // bind.
    if (!(previousModel instanceof FooterRollWidget_)) {
      bind(object);
      return;
    }
    FooterRollWidget_ that = (FooterRollWidget_) previousModel;
    super.bind(object);
    // Null-safe comparison: an equal viewObject skips the call; a non-null value over a previous
    // null triggers setViewObject.
    if (viewObject != null ? !viewObject.equals(that.viewObject) : that.viewObject != null) {
      object.setViewObject(viewObject);
    }
    // The view's callback is replaced only when exactly one side is null; two different non-null
    // callbacks leave the view with the one already set.
    if ((onFooterRollClickListener == null) != (that.onFooterRollClickListener == null)) {
      object.setOnFooterRollClickListener(onFooterRollClickListener);
    }
  }

  @Override
  public void handlePostBind(final FooterRollWidget object, int position) {
    // The user's bound listener runs before the final check, so a listener that changes this model
    // makes that check throw.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public FooterRollWidget_ onBind(
      OnModelBoundListener<FooterRollWidget_, FooterRollWidget> listener) {
    // onMutation runs before the field is written; this order holds for every setter in this
    // class.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(FooterRollWidget object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // Only the click callback is cleared on unbind, so a recycled view stops forwarding clicks to
    // this model's callback; the viewObject stays on the view.
    object.setOnFooterRollClickListener(null);
  }

  @Override
  public FooterRollWidget_ onUnbind(
      OnModelUnboundListener<FooterRollWidget_, FooterRollWidget> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      final FooterRollWidget object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      // The registered listener sees the new state before the base class handles it.
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public FooterRollWidget_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<FooterRollWidget_, FooterRollWidget> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final FooterRollWidget object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      // Listener first, then the base class, as in onVisibilityStateChanged.
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public FooterRollWidget_ onVisibilityChanged(
      OnModelVisibilityChangedListener<FooterRollWidget_, FooterRollWidget> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public FooterRollWidget_ viewObject(FooterRollVO viewObject) {
    // Null is rejected before bit 0 is set or onMutation runs, so a failed call leaves the model
    // unchanged.
    if (viewObject == null) {
      throw new IllegalArgumentException("viewObject cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.viewObject = viewObject;
    return this;
  }

  public FooterRollVO viewObject() {
    return viewObject;
  }

  @Override
  public FooterRollWidget_ onFooterRollClickListener(
      Function1<? super Boolean, Unit> onFooterRollClickListener) {
    onMutation();
    this.onFooterRollClickListener = onFooterRollClickListener;
    return this;
  }

  public Function1<? super Boolean, Unit> onFooterRollClickListener() {
    return onFooterRollClickListener;
  }

  @Override
  public FooterRollWidget_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public FooterRollWidget_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public FooterRollWidget_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public FooterRollWidget_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public FooterRollWidget_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public FooterRollWidget_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public FooterRollWidget_ layout(int layoutRes) {
    // The view comes from buildView, so any layout resource id is refused.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public FooterRollWidget_ spanSizeOverride(SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public FooterRollWidget_ show() {
    super.show();
    return this;
  }

  @Override
  public FooterRollWidget_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public FooterRollWidget_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public FooterRollWidget_ reset() {
    // Every listener, the assignment bit and both values are cleared before the base reset, so a
    // reset model must get viewObject again before addTo.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    viewObject = null;
    onFooterRollClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof FooterRollWidget_)) {
      return false;
    }
    // The base class compares its own state, such as the id and the shown flag, before the fields
    // below are checked.
    if (!super.equals(o)) {
      return false;
    }
    FooterRollWidget_ that = (FooterRollWidget_) o;
    // Each listener pair counts as different only when exactly one side is null.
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
    if (viewObject != null ? !viewObject.equals(that.viewObject) : that.viewObject != null) {
      return false;
    }
    if ((onFooterRollClickListener == null) != (that.onFooterRollClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: each listener adds 1 or 0, and each step computes 31 × result + term; with
    // only the bound listener set, that step gives 31 × base + 1.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    // Only viewObject adds its own hash, because it is the only field equals compares by value.
    result = 31 * result + (viewObject != null ? viewObject.hashCode() : 0);
    result = 31 * result + (onFooterRollClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only viewObject is listed, followed by the base model's text.
    return "FooterRollWidget_{"
        + "viewObject_FooterRollVO=" + viewObject
        + "}"
        + super.toString();
  }

  @Override
  protected int getViewType() {
    return 0;
  }
  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The model always takes the full row in a grid; in a 3-span grid it gets 3.
    return totalSpanCount;
  }
}
