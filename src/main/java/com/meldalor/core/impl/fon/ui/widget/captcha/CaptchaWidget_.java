/*
 * An Epoxy list model that builds a CaptchaWidget in code, holds its required view object and
 * optional refresh callback, and pushes both onto the view when Epoxy binds it. Callers set it up
 * through the chained setters of CaptchaWidgetBuilder; each setter calls onMutation first, so a
 * change made after the model is added to a controller is rejected. A bit set records whether the
 * view object was given, and addTo checks that bit. On rebind, the bind overload that receives the
 * previous model copies only the values that changed. equals and hashCode drive Epoxy's diffing
 * and compare the same fields that this bind checks.
 */
package com.meldalor.core.impl.fon.ui.widget.captcha;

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
import kotlin.jvm.functions.Function0;

public class CaptchaWidget_ extends EpoxyModel<CaptchaWidget> implements GeneratedModel<CaptchaWidget>, CaptchaWidgetBuilder {
  private OnModelBoundListener<CaptchaWidget_, CaptchaWidget> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<CaptchaWidget_, CaptchaWidget> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<CaptchaWidget_, CaptchaWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<CaptchaWidget_, CaptchaWidget> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Bit 0 is set by viewObject and cleared by reset; addTo throws while it is clear. The 2 is only
   * an initial capacity, since the shown code uses bit 0 alone.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);

  private CaptchaWidgetVO viewObject_CaptchaWidgetVO;

  /**
   * Optional; null is allowed and is handed to the view unchanged on bind.
   */
  private Function0<Unit> onRefreshClickListener_Function0 = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after super.addTo has registered the model, and before the required-value check below.
    addWithDebugValidation(controller);

    // A model with no view object fails here at add time, before any view is bound.
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for setViewObject");
    }
  }

  @Override
  public CaptchaWidget buildView(ViewGroup parent) {
    CaptchaWidget captchaWidget = new CaptchaWidget(parent.getContext());
    // The width matches the parent and the height wraps its content; getSpanSize also returns the
    // full span count, so the widget takes a whole row in a grid.
    captchaWidget.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return captchaWidget;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final CaptchaWidget object,
      final int position) {
    // Fails if a setter changed the model after addTo, because the hash taken when the model was
    // added no longer matches.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  @SuppressWarnings({
      "unchecked",
      "MissingOverride"
  })
  public void bind(final CaptchaWidget object) {
    super.bind(object);
    object.setViewObject(viewObject_CaptchaWidgetVO);
    object.setOnRefreshClickListener(onRefreshClickListener_Function0);
  }

  @SuppressWarnings({
      "unchecked",
      "MissingOverride"
  })
  @Override
  public void bind(final CaptchaWidget object, EpoxyModel previousModel) {
    // With no earlier CaptchaWidget_ there is nothing to compare against, so the plain bind sets
    // both values.
    if (!(previousModel instanceof CaptchaWidget_)) {
      bind(object);
      return;
    }
    CaptchaWidget_ that = (CaptchaWidget_) previousModel;
    // Runs the base bind before the per-field updates, as the plain bind does.
    super.bind(object);
    // The view object is compared by value, the listener only by presence
    if ((viewObject_CaptchaWidgetVO != null ? !viewObject_CaptchaWidgetVO.equals(that.viewObject_CaptchaWidgetVO) : that.viewObject_CaptchaWidgetVO != null)) {
      object.setViewObject(viewObject_CaptchaWidgetVO);
    }
    // Only a switch between null and non-null reaches the view, so one non-null callback followed
    // by another leaves the earlier one on the view.
    if ((onRefreshClickListener_Function0 == null) != (that.onRefreshClickListener_Function0 == null)) {
      object.setOnRefreshClickListener(onRefreshClickListener_Function0);
    }
  }

  @Override
  public void handlePostBind(final CaptchaWidget object, int position) {
    // The bound listener runs before the check below, so a model changed inside the listener fails
    // that check.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public CaptchaWidget_ onBind(
      OnModelBoundListener<CaptchaWidget_, CaptchaWidget> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(CaptchaWidget object) {
    super.unbind(object);
    // The unbound listener sees the view before its refresh callback is cleared.
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // Removes this model's callback from the view, so a recycled view holds none until the next
    // bind sets one.
    object.setOnRefreshClickListener(null);
  }

  @Override
  public CaptchaWidget_ onUnbind(
      OnModelUnboundListener<CaptchaWidget_, CaptchaWidget> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final CaptchaWidget object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public CaptchaWidget_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<CaptchaWidget_, CaptchaWidget> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final CaptchaWidget object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public CaptchaWidget_ onVisibilityChanged(
      OnModelVisibilityChangedListener<CaptchaWidget_, CaptchaWidget> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public CaptchaWidget_ viewObject(CaptchaWidgetVO viewObject) {
    // Rejecting null keeps bit 0 meaning that a real view object is present.
    if (viewObject == null) {
      throw new IllegalArgumentException("viewObject cannot be null");
    }
    // The bit is set before onMutation, so if onMutation throws, the bit is set but the field
    // keeps its old value.
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.viewObject_CaptchaWidgetVO = viewObject;
    return this;
  }

  public CaptchaWidgetVO viewObject() {
    return viewObject_CaptchaWidgetVO;
  }

  @Override
  public CaptchaWidget_ onRefreshClickListener(Function0<Unit> onRefreshClickListener) {
    // Passing null is allowed and clears the callback on the next bind.
    onMutation();
    this.onRefreshClickListener_Function0 = onRefreshClickListener;
    return this;
  }

  public Function0<Unit> onRefreshClickListener() {
    return onRefreshClickListener_Function0;
  }

  @Override
  public CaptchaWidget_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public CaptchaWidget_ id(Number... ids) {
    // Several numbers are combined into one id by EpoxyModel, so the same values in the same order
    // give the same id.
    super.id(ids);
    return this;
  }

  @Override
  public CaptchaWidget_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public CaptchaWidget_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public CaptchaWidget_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public CaptchaWidget_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public CaptchaWidget_ layout(int layoutRes) {
    // Views come from buildView, so a layout resource has no use here and any call throws.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public CaptchaWidget_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public CaptchaWidget_ show() {
    super.show();
    return this;
  }

  @Override
  public CaptchaWidget_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public CaptchaWidget_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // Same rule as layout: this model never inflates a layout.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public CaptchaWidget_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    // Clearing bit 0 means a reused model must get viewObject again before addTo succeeds.
    assignedAttributes_epoxyGeneratedModel.clear();
    viewObject_CaptchaWidgetVO = null;
    onRefreshClickListener_Function0 = null;
    // Called after the local fields are cleared, so the base state such as the id and shown flag
    // is reset last.
    super.reset();
    return this;
  }

  /**
   * Like hashCode, this compares listeners and the refresh listener only by whether they are null,
   * and the view object by value.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof CaptchaWidget_)) {
      return false;
    }
    // The base comparison covers the state held by EpoxyModel, such as the id, before the fields
    // here are checked.
    if (!super.equals(o)) {
      return false;
    }
    CaptchaWidget_ that = (CaptchaWidget_) o;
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
    if ((viewObject_CaptchaWidgetVO != null ? !viewObject_CaptchaWidgetVO.equals(that.viewObject_CaptchaWidgetVO) : that.viewObject_CaptchaWidgetVO != null)) {
      return false;
    }
    // Two models whose callbacks are different non-null lambdas still count as equal here.
    if ((onRefreshClickListener_Function0 == null) != (that.onRefreshClickListener_Function0 == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Listener terms add 1 or 0 and the view object adds its own hash, so this is consistent with
    // equals. Example: with only the view object set, hash v, and base hash h, the result is
    // h*31^6 + v*31.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (viewObject_CaptchaWidgetVO != null ? viewObject_CaptchaWidgetVO.hashCode() : 0);
    result = 31 * result + (onRefreshClickListener_Function0 != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the view object is shown, and the callbacks are left out; the base model's text follows
    // the closing brace.
    return "CaptchaWidget_{" +
        "viewObject_CaptchaWidgetVO=" + viewObject_CaptchaWidgetVO +
        "}" + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Ignores the position and item count and always spans every column.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    return 0;
  }
}
