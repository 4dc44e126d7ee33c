/*
 * Wraps an AlertWidget view as an Epoxy list model: a controller sets it up through chained
 * setters, each of which calls onMutation before storing its value. Epoxy then creates the view in
 * code through buildView and copies the stored values onto it in bind. A BitSet records whether
 * the required view object was given, and addTo rejects the model if it was not. When a view is
 * rebound from an earlier AlertWidget_, only the properties that differ are applied again.
 * Equality and hashing cover the view object, both margins and whether each listener is set; Epoxy
 * uses these to diff models and to detect changes made after the model was added.
 */
package com.meldalor.core.uikit.widgets.alert;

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

public class AlertWidget_ extends EpoxyModel<AlertWidget> implements GeneratedModel<AlertWidget>, AlertWidgetBuilder {
  /**
   * Optional lifecycle callbacks, each called with this model and the view. Null means no
   * callback, and equals and hashCode look only at whether each one is set.
   */
  private OnModelBoundListener<AlertWidget_, AlertWidget> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<AlertWidget_, AlertWidget> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<AlertWidget_, AlertWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<AlertWidget_, AlertWidget> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Bit 0 records that viewObject was given a non-null value; addTo checks it and reset clears it.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(6);

  /**
   * Required content for the widget. It stays null until viewObject is called, and that setter
   * refuses null.
   */
  private AlertVO viewObject_AlertVO;

  /**
   * Margin passed straight to the view; any int is accepted and the default is 0.
   */
  private int startMargin_Int;

  private int endMargin_Int;

  /**
   * Click callbacks. Null is allowed, and null is what unbind leaves on the view.
   */
  private Function0<Unit> overallWidgetClickListener_Function0;

  private Function0<Unit> onButtonClickListener_Function0;

  private Function0<Unit> onIconClickListener_Function0;

  /**
   * Starts every property at the same defaults that reset restores, with no attribute marked as
   * assigned.
   */
  public AlertWidget_() {
    super();
    this.viewObject_AlertVO = null;
    this.startMargin_Int = 0;
    this.endMargin_Int = 0;
    this.overallWidgetClickListener_Function0 = null;
    this.onButtonClickListener_Function0 = null;
    this.onIconClickListener_Function0 = null;
  }

  /**
   * The model is added first and its state is recorded for later change checks. Only after that
   * does it fail if viewObject was never called, so a model built without it throws
   * IllegalStateException.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for setViewObject");
    }
  }

  @Override
  public AlertWidget buildView(ViewGroup parent) {
    // The view is created in code; it fills the parent's width and sizes its height to its
    // content.
    AlertWidget alertWidget = new AlertWidget(parent.getContext());
    alertWidget.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT));
    return alertWidget;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final AlertWidget alertWidget,
      final int position) {
    // Throws if the model's state differs from when it was added, which means a setter ran after
    // addTo.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final AlertWidget alertWidget) {
    // Pushes every stored value, including null listeners, so a recycled view keeps nothing from
    // the model it showed before.
    super.bind(alertWidget);
    alertWidget.setViewObject(viewObject_AlertVO);
    alertWidget.setEndMargin(endMargin_Int);
    alertWidget.setStartMargin(startMargin_Int);
    alertWidget.setOnIconClickListener(onIconClickListener_Function0);
    alertWidget.setOnButtonClickListener(onButtonClickListener_Function0);
    alertWidget.setOverallWidgetClickListener(overallWidgetClickListener_Function0);
  }

  @Override
  public void bind(final AlertWidget alertWidget, EpoxyModel previousModel) {
    // A previous model of another type gives no baseline to diff against, so every property is
    // bound.
    if (!(previousModel instanceof AlertWidget_)) {
      bind(alertWidget);
      return;
    }
    AlertWidget_ that = (AlertWidget_) previousModel;
    super.bind(alertWidget);
    // The view object is compared with equals, margins by value, and listeners only by whether
    // they are null. For example, a previous startMargin of 8 and a new one of 8 skips
    // setStartMargin, while a new one of 16 calls setStartMargin(16).
    if (viewObject_AlertVO != null ? !viewObject_AlertVO.equals(that.viewObject_AlertVO) : that.viewObject_AlertVO != null) {
      alertWidget.setViewObject(viewObject_AlertVO);
    }
    if (endMargin_Int != that.endMargin_Int) {
      alertWidget.setEndMargin(endMargin_Int);
    }
    if (startMargin_Int != that.startMargin_Int) {
      alertWidget.setStartMargin(startMargin_Int);
    }
    if ((onIconClickListener_Function0 == null) != (that.onIconClickListener_Function0 == null)) {
      alertWidget.setOnIconClickListener(onIconClickListener_Function0);
    }
    if ((onButtonClickListener_Function0 == null) != (that.onButtonClickListener_Function0 == null)) {
      alertWidget.setOnButtonClickListener(onButtonClickListener_Function0);
    }
    if ((overallWidgetClickListener_Function0 == null) != (that.overallWidgetClickListener_Function0 == null)) {
      alertWidget.setOverallWidgetClickListener(overallWidgetClickListener_Function0);
    }
  }

  @Override
  public void handlePostBind(final AlertWidget alertWidget, int position) {
    // The bound listener runs before the check, so a listener that changes this model makes the
    // check below throw.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, alertWidget, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public AlertWidget_ onBind(
      OnModelBoundListener<AlertWidget_, AlertWidget> listener) {
    // onMutation tells the base model that a property is changing before the field is written;
    // every setter here follows this order.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(AlertWidget alertWidget) {
    // After the unbound listener runs, the three click callbacks are set to null so the view no
    // longer calls into this model's lambdas.
    super.unbind(alertWidget);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, alertWidget);
    }
    alertWidget.setOverallWidgetClickListener(null);
    alertWidget.setOnButtonClickListener(null);
    alertWidget.setOnIconClickListener(null);
  }

  @Override
  public AlertWidget_ onUnbind(
      OnModelUnboundListener<AlertWidget_, AlertWidget> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final AlertWidget alertWidget) {
    // The custom listener is notified before the base model handles the new state.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, alertWidget, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, alertWidget);
  }

  @Override
  public AlertWidget_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<AlertWidget_, AlertWidget> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final AlertWidget alertWidget) {
    // Same order as the state callback: the listener first, then the base class.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, alertWidget, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, alertWidget);
  }

  @Override
  public AlertWidget_ onVisibilityChanged(
      OnModelVisibilityChangedListener<AlertWidget_, AlertWidget> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  public AlertWidget_ viewObject(AlertVO viewObject) {
    // Null is rejected before bit 0 is set, so the bit is only ever set together with a non-null
    // view object.
    if (viewObject == null) {
      throw new IllegalArgumentException("viewObject cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.viewObject_AlertVO = viewObject;
    return this;
  }

  public AlertVO viewObject() {
    return this.viewObject_AlertVO;
  }

  /**
   * No range check is made, so negative values reach setStartMargin unchanged.
   */
  public AlertWidget_ startMargin(int startMargin) {
    onMutation();
    this.startMargin_Int = startMargin;
    return this;
  }

  public int startMargin() {
    return this.startMargin_Int;
  }

  public AlertWidget_ endMargin(int endMargin) {
    onMutation();
    this.endMargin_Int = endMargin;
    return this;
  }

  public int endMargin() {
    return this.endMargin_Int;
  }

  public AlertWidget_ overallWidgetClickListener(Function0<Unit> overallWidgetClickListener) {
    onMutation();
    this.overallWidgetClickListener_Function0 = overallWidgetClickListener;
    return this;
  }

  public Function0<Unit> overallWidgetClickListener() {
    return this.overallWidgetClickListener_Function0;
  }

  public AlertWidget_ onButtonClickListener(Function0<Unit> onButtonClickListener) {
    onMutation();
    this.onButtonClickListener_Function0 = onButtonClickListener;
    return this;
  }

  public Function0<Unit> onButtonClickListener() {
    return this.onButtonClickListener_Function0;
  }

  public AlertWidget_ onIconClickListener(Function0<Unit> onIconClickListener) {
    onMutation();
    this.onIconClickListener_Function0 = onIconClickListener;
    return this;
  }

  public Function0<Unit> onIconClickListener() {
    return this.onIconClickListener_Function0;
  }

  @Override
  public AlertWidget_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public AlertWidget_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public AlertWidget_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public AlertWidget_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public AlertWidget_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public AlertWidget_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public AlertWidget_ layout(int layoutRes) {
    // The view comes from buildView, so a layout resource cannot apply; both layout entry points
    // throw.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public AlertWidget_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public AlertWidget_ show() {
    // The visibility toggles only delegate to the base class and narrow the return type for
    // chaining.
    super.show();
    return this;
  }

  @Override
  public AlertWidget_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public AlertWidget_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public AlertWidget_ reset() {
    // Returns every field to its constructor default and clears the assigned bit, so addTo fails
    // again until viewObject is set.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    this.viewObject_AlertVO = null;
    this.startMargin_Int = 0;
    this.endMargin_Int = 0;
    this.overallWidgetClickListener_Function0 = null;
    this.onButtonClickListener_Function0 = null;
    this.onIconClickListener_Function0 = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof AlertWidget_)) return false;
    // The base model's own fields must match before this model's fields are compared.
    if (!super.equals(o)) return false;
    AlertWidget_ that = (AlertWidget_) o;
    // Listeners match when both are set or both are null, so two models holding different non-null
    // lambdas can still be equal.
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
    // Margins are compared here and hashed by value, so models differing only in margins are not
    // equal.
    if (viewObject_AlertVO != null ? !viewObject_AlertVO.equals(that.viewObject_AlertVO) : that.viewObject_AlertVO != null) {
      return false;
    }
    if (startMargin_Int != that.startMargin_Int) {
      return false;
    }
    if (endMargin_Int != that.endMargin_Int) {
      return false;
    }
    if ((overallWidgetClickListener_Function0 == null) != (that.overallWidgetClickListener_Function0 == null)) {
      return false;
    }
    if ((onButtonClickListener_Function0 == null) != (that.onButtonClickListener_Function0 == null)) {
      return false;
    }
    if ((onIconClickListener_Function0 == null) != (that.onIconClickListener_Function0 == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Each term is folded in with a factor of 31, and listeners add 1 or 0 to agree with equals.
    // Four more terms follow startMargin, so changing it from 8 to 16 shifts the result by 8 ×
    // 31^4 = 7,388,168, wrapping within int range.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (viewObject_AlertVO != null ? viewObject_AlertVO.hashCode() : 0);
    result = 31 * result + startMargin_Int;
    result = 31 * result + endMargin_Int;
    result = 31 * result + (overallWidgetClickListener_Function0 != null ? 1 : 0);
    result = 31 * result + (onButtonClickListener_Function0 != null ? 1 : 0);
    result = 31 * result + (onIconClickListener_Function0 != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Listeners are left out; only the view object and the margins are printed, followed by the
    // base model's text.
    return "AlertWidget_{" +
        "viewObject_AlertVO=" + viewObject_AlertVO +
        ", startMargin_Int=" + startMargin_Int +
        ", endMargin_Int=" + endMargin_Int +
        "}" + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returning the full span count makes the model fill a whole row; in a 3-span grid it takes
    // all 3.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    // No layout resource exists to serve as the view type, so a fixed 0 is returned.
    return 0;
  }
}
