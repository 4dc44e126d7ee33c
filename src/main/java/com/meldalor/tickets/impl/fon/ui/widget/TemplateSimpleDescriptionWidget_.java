/*
 * Describes one full-width list item whose view is a TemplateSimpleDescriptionWidget built in
 * code, holding a TemplateSimpleDescriptionVO plus optional bind, unbind and visibility listeners.
 * A controller configures it through the chainable setters, then calls addTo, and the list later
 * calls buildView, bind, the pre- and post-bind hooks, and unbind. Every setter calls onMutation
 * before writing, and both bind hooks call validateStateHasNotChangedSinceAdded, so the model is
 * meant to stay unchanged from being added until it is bound. equals and hashCode include the VO
 * and whether each listener is set, and bind uses the VO's equals to skip pushing unchanged state.
 */
package com.meldalor.tickets.impl.fon.ui.widget;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.tickets.commons.ui.vo.TemplateSimpleDescriptionVO;

@SuppressWarnings({"unchecked", "rawtypes", "PointlessBooleanExpression"})
public class TemplateSimpleDescriptionWidget_ extends EpoxyModel<TemplateSimpleDescriptionWidget> implements GeneratedModel<TemplateSimpleDescriptionWidget>, TemplateSimpleDescriptionWidgetBuilder {
  private OnModelBoundListener<TemplateSimpleDescriptionWidget_, TemplateSimpleDescriptionWidget> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<TemplateSimpleDescriptionWidget_, TemplateSimpleDescriptionWidget> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<TemplateSimpleDescriptionWidget_, TemplateSimpleDescriptionWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<TemplateSimpleDescriptionWidget_, TemplateSimpleDescriptionWidget> onModelVisibilityChangedListener_epoxyGeneratedModel;

  // State pushed into the view through its acceptState method, and the only value bind compares.
  // It starts as null and reset sets it back to null.
  private TemplateSimpleDescriptionVO acceptState_TemplateSimpleDescriptionVO = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // The base addTo runs first, and then the extra debug validation is done against the same
    // controller.
    addWithDebugValidation(controller);
  }

  @Override
  public TemplateSimpleDescriptionWidget buildView(ViewGroup parent) {
    TemplateSimpleDescriptionWidget v = new TemplateSimpleDescriptionWidget(parent.getContext());
    // The width fills the parent and the height wraps the content. MarginLayoutParams lets callers
    // set margins on the view later without replacing its layout params.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final TemplateSimpleDescriptionWidget object, final int position) {
    // Runs before any bind call, so a change made after addTo and before binding is reported here
    // rather than shown on screen.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final TemplateSimpleDescriptionWidget object) {
    super.bind(object);
    // This pushes the VO as it stands, even when it is null, so a view reused from another item is
    // always overwritten.
    object.acceptState(acceptState_TemplateSimpleDescriptionVO);
  }

  @Override
  public void bind(final TemplateSimpleDescriptionWidget object, EpoxyModel previousModel) {
    // A previous model of any other class gives no reliable old state to compare, so a full bind
    // is done instead.
    if (!(previousModel instanceof TemplateSimpleDescriptionWidget_)) {
      bind(object);
      return;
    }
    TemplateSimpleDescriptionWidget_ that = (TemplateSimpleDescriptionWidget_) previousModel;
    super.bind(object);
    // The VO is pushed only when it differs from the previous model's VO, checked null-safely. For
    // example, two equal VOs skip the call, two null VOs skip it, and a null VO replacing a
    // non-null one pushes null.
    if ((acceptState_TemplateSimpleDescriptionVO != null ? !acceptState_TemplateSimpleDescriptionVO.equals(that.acceptState_TemplateSimpleDescriptionVO) : that.acceptState_TemplateSimpleDescriptionVO != null)) {
       object.acceptState(acceptState_TemplateSimpleDescriptionVO);
    }
  }

  @Override
  public void handlePostBind(final TemplateSimpleDescriptionWidget object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // The listener runs before the second validation, so a listener that changes this model
      // during binding is also caught.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public TemplateSimpleDescriptionWidget_ onBind(
      OnModelBoundListener<TemplateSimpleDescriptionWidget_, TemplateSimpleDescriptionWidget> listener) {
    // onMutation is called before the field is written, so the base class sees the change while
    // the model still holds its old state.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(TemplateSimpleDescriptionWidget object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      // The base unbind runs first, so the listener is told about the unbind after the base class
      // has done its own work.
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public TemplateSimpleDescriptionWidget_ onUnbind(
      OnModelUnboundListener<TemplateSimpleDescriptionWidget_, TemplateSimpleDescriptionWidget> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      final TemplateSimpleDescriptionWidget object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      // The listener is notified before the base class handles the same event.
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public TemplateSimpleDescriptionWidget_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<TemplateSimpleDescriptionWidget_, TemplateSimpleDescriptionWidget> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final TemplateSimpleDescriptionWidget object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public TemplateSimpleDescriptionWidget_ onVisibilityChanged(
      OnModelVisibilityChangedListener<TemplateSimpleDescriptionWidget_, TemplateSimpleDescriptionWidget> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public TemplateSimpleDescriptionWidget_ acceptState(TemplateSimpleDescriptionVO acceptState) {
    onMutation();
    this.acceptState_TemplateSimpleDescriptionVO = acceptState;
    return this;
  }

  // This getter has no override and does not call onMutation, because reading the value does not
  // change the model.
  public TemplateSimpleDescriptionVO acceptState() {
    return acceptState_TemplateSimpleDescriptionVO;
  }

  @Override
  public TemplateSimpleDescriptionWidget_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public TemplateSimpleDescriptionWidget_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public TemplateSimpleDescriptionWidget_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public TemplateSimpleDescriptionWidget_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public TemplateSimpleDescriptionWidget_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public TemplateSimpleDescriptionWidget_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public TemplateSimpleDescriptionWidget_ layout(int layoutRes) {
    // The view always comes from buildView, so picking a layout resource is refused rather than
    // ignored.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public TemplateSimpleDescriptionWidget_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public TemplateSimpleDescriptionWidget_ show() {
    super.show();
    return this;
  }

  @Override
  public TemplateSimpleDescriptionWidget_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public TemplateSimpleDescriptionWidget_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public TemplateSimpleDescriptionWidget_ reset() {
    // Clears the listeners and the VO before the base reset. After this, equals treats the model
    // like a new one with the same base state.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    acceptState_TemplateSimpleDescriptionVO = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof TemplateSimpleDescriptionWidget_)) return false;
    if (!super.equals(o)) return false;
    TemplateSimpleDescriptionWidget_ that = (TemplateSimpleDescriptionWidget_) o;

    // Listeners are compared only by whether they are set, not by identity. Replacing one set
    // listener with a different one therefore leaves two models equal.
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
    if ((acceptState_TemplateSimpleDescriptionVO != null ? !acceptState_TemplateSimpleDescriptionVO.equals(that.acceptState_TemplateSimpleDescriptionVO) : that.acceptState_TemplateSimpleDescriptionVO != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Each field is folded in as 31 * h + term. A listener contributes 1 if set and 0 if not. For
    // example, with only the bound listener set and a null VO, the result is (31 * base + 1) *
    // 31^4.
    int hashCode = super.hashCode();
    hashCode = 31 * hashCode + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    hashCode = 31 * hashCode + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    hashCode = 31 * hashCode + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    hashCode = 31 * hashCode + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    hashCode = 31 * hashCode + (acceptState_TemplateSimpleDescriptionVO != null ? acceptState_TemplateSimpleDescriptionVO.hashCode() : 0);
    return hashCode;
  }

  @Override
  public String toString() {
    // Only the VO is printed, followed by the base class's text. The listeners are left out of the
    // output.
    return "TemplateSimpleDescriptionWidget_{" +
        "acceptState_TemplateSimpleDescriptionVO=" + acceptState_TemplateSimpleDescriptionVO +
        "}" + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returning the full span count makes the item fill a whole row. In a three-column grid it
    // takes all 3 spans.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    return 0;
  }
}
