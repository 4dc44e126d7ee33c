/*
 * Provides the list model that builds a FooterInfoWidget in code and binds a required FooterInfoVO
 * and an optional link-click callback to it. Every setter calls onMutation() before storing its
 * value and returns this, so calls can be chained. addTo() refuses the model if viewObject(...)
 * was never called, which is tracked by bit 0 of assignedAttributes_epoxyGeneratedModel. When a
 * previous model is given, bind only re-applies fields that differ, using the same comparison
 * rules as equals(): the view object is compared by equals and callbacks only by whether they are
 * null.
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

public class FooterInfoWidget_ extends EpoxyModel<FooterInfoWidget>
    implements GeneratedModel<FooterInfoWidget>, FooterInfoWidgetBuilder {
  private OnModelBoundListener<FooterInfoWidget_, FooterInfoWidget> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<FooterInfoWidget_, FooterInfoWidget> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<FooterInfoWidget_, FooterInfoWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<FooterInfoWidget_, FooterInfoWidget> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Bit 0 is set by viewObject(...) and cleared by reset(); addTo() reads it to enforce that the
   * view object was supplied.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);

  private FooterInfoVO viewObject_FooterInfoVO;
  /**
   * May stay null; bind then passes null to the widget as its link listener.
   */
  private Function1<? super String, Unit> onLinkClickListener_Function1 = null;

  public FooterInfoWidget_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    // The base add and debug validation run first, and then the required view object is checked,
    // so a model with no view object throws IllegalStateException when it is added rather than
    // later at bind time.
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for setViewObject");
    }
  }

  @Override
  public FooterInfoWidget buildView(ViewGroup parent) {
    // The view is made from the parent's context, and no layout resource is used, which is why
    // layout(int) and getDefaultLayout() throw. Its width matches the parent and its height wraps
    // its content.
    FooterInfoWidget footerInfoWidget = new FooterInfoWidget(parent.getContext());
    footerInfoWidget.setLayoutParams(new ViewGroup.MarginLayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT));
    return footerInfoWidget;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final FooterInfoWidget object,
      final int position) {
    // Throws if any setter changed the model after it was added to the controller and before it
    // was bound.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final FooterInfoWidget object) {
    super.bind(object);
    // A full bind pushes both values unconditionally: the listener first, then the view object.
    object.setOnLinkClickListener(onLinkClickListener_Function1);
    object.setViewObject(viewObject_FooterInfoVO);
  }

  @Override
  @SuppressWarnings({ "unchecked", "EqualsReplaceableByObjectsCall" })
  public void bind(final FooterInfoWidget object, EpoxyModel previousModel) {
    // A previous model of another class gives no basis for a diff, so this falls back to the full
    // bind.
    if (!(previousModel instanceof FooterInfoWidget_)) {
      bind(object);
      return;
    }
    FooterInfoWidget_ that = (FooterInfoWidget_) previousModel;
    super.bind(object);
    // Callbacks are compared only by null-ness, as in equals(). A change from one non-null lambda
    // to another is therefore not re-applied here, while going from null to non-null or back is.
    if ((onLinkClickListener_Function1 == null) !=  (that.onLinkClickListener_Function1 == null)) {
      object.setOnLinkClickListener(onLinkClickListener_Function1);
    }
    // This is a null-safe equality check. For example, if both objects are null or both are equal,
    // setViewObject is skipped; if only one is null, it is called.
    if (viewObject_FooterInfoVO != null ? !viewObject_FooterInfoVO.equals(that.viewObject_FooterInfoVO) : that.viewObject_FooterInfoVO != null) {
      object.setViewObject(viewObject_FooterInfoVO);
    }
  }

  @Override
  public void handlePostBind(final FooterInfoWidget object, int position) {
    // The user's bound listener runs before the check, so a listener that mutates this model
    // triggers the "changed during the bind call" failure.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public FooterInfoWidget_ onBind(
      OnModelBoundListener<FooterInfoWidget_, FooterInfoWidget> onModelBoundListener_epoxyGeneratedModel) {
    // onMutation() comes before the assignment so the base class can reject the change before any
    // state is touched.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener_epoxyGeneratedModel;
    return this;
  }

  @Override
  public void unbind(FooterInfoWidget object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // The view's click listener is cleared on unbind so a view reused for another item keeps no
    // callback from this model.
    object.setOnLinkClickListener(null);
  }

  public FooterInfoWidget_ onUnbind(
      OnModelUnboundListener<FooterInfoWidget_, FooterInfoWidget> onModelUnboundListener_epoxyGeneratedModel) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener_epoxyGeneratedModel;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final FooterInfoWidget object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      // The registered listener is notified before the base class handles the visibility state.
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  public FooterInfoWidget_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<FooterInfoWidget_, FooterInfoWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final FooterInfoWidget object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  public FooterInfoWidget_ onVisibilityChanged(
      OnModelVisibilityChangedListener<FooterInfoWidget_, FooterInfoWidget> onModelVisibilityChangedListener_epoxyGeneratedModel) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener_epoxyGeneratedModel;
    return this;
  }

  public FooterInfoWidget_ viewObject(FooterInfoVO viewObject) {
    // Null is rejected with IllegalArgumentException, so a model that passes addTo() always has a
    // non-null view object.
    if (viewObject == null) {
      throw new IllegalArgumentException("viewObject cannot be null");
    }
    // Marks the required attribute as supplied, which satisfies the check in addTo().
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.viewObject_FooterInfoVO = viewObject;
    return this;
  }

  public FooterInfoVO viewObject() {
    return viewObject_FooterInfoVO;
  }

  /**
   * Unlike viewObject, this accepts null and does not touch
   * assignedAttributes_epoxyGeneratedModel.
   */
  public FooterInfoWidget_ onLinkClickListener(Function1<? super String, Unit> onLinkClickListener) {
    onMutation();
    this.onLinkClickListener_Function1 = onLinkClickListener;
    return this;
  }

  public Function1<? super String, Unit> onLinkClickListener() {
    return onLinkClickListener_Function1;
  }

  @Override
  public FooterInfoWidget_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public FooterInfoWidget_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public FooterInfoWidget_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public FooterInfoWidget_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public FooterInfoWidget_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public FooterInfoWidget_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }


  @Override
  public FooterInfoWidget_ layout(int layoutRes) {
    // Always throws, because the view is built in code by buildView rather than inflated from a
    // layout.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public FooterInfoWidget_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public FooterInfoWidget_ show() {
    super.show();
    return this;
  }

  @Override
  public FooterInfoWidget_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public FooterInfoWidget_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public FooterInfoWidget_ reset() {
    // Clears every listener, the required-attribute flag and both values before the base reset.
    // After this, addTo() throws again until viewObject(...) is called.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    viewObject_FooterInfoVO = null;
    onLinkClickListener_Function1 = null;
    super.reset();
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Takes the whole row in a grid; for example, with totalSpanCount 3 the model spans all 3
    // columns.
    return totalSpanCount;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Equality drives diffing: listeners count only by whether they are set, and the view object
    // counts by equals, so two models with different non-null callbacks are treated as equal.
    if (!(o instanceof FooterInfoWidget_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    FooterInfoWidget_ that = (FooterInfoWidget_) o;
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
    if (viewObject_FooterInfoVO != null ? !viewObject_FooterInfoVO.equals(that.viewObject_FooterInfoVO) : that.viewObject_FooterInfoVO != null) {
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
    // Each listener adds 1 if set and 0 if not, and the view object adds its own hash (0 when
    // null), which keeps hashCode consistent with equals().
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (viewObject_FooterInfoVO != null ? viewObject_FooterInfoVO.hashCode() : 0);
    result = 31 * result + (onLinkClickListener_Function1 == null ? 0 : 1);
    return result;
  }

  @Override
  public String toString() {
    // Only the view object is printed before the base description; the listeners are left out.
    return "FooterInfoWidget_{"
        + "viewObject_FooterInfoVO=" + viewObject_FooterInfoVO
        + "}" + super.toString();
  }

  @Override
  protected int getViewType() {
    return 0;
  }
}
