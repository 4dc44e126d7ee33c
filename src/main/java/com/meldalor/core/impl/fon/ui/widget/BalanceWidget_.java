/*
 * Epoxy model that builds a BalanceWidget in code, holds the balance view object and an optional
 * click callback, and pushes them onto the view when Epoxy binds it. Each setter calls onMutation
 * and returns this, so calls chain and a model already added to a controller is rejected before it
 * changes. addTo refuses a model whose view object was never set, and the pre-bind and post-bind
 * hooks check that the model's state did not change around the bind. Binding against a previous
 * model re-sends only changed values, and unbind clears the view's click callback. equals and
 * hashCode compare the view object by value but every listener and the click callback only by
 * whether it is set.
 */
package com.meldalor.core.impl.fon.ui.widget;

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

/**
 * Generated model for views using the constructor {@link BalanceWidget#BalanceWidget(Context)}
 */
public class BalanceWidget_ extends EpoxyModel<BalanceWidget> implements GeneratedModel<BalanceWidget>, BalanceWidgetBuilder {
  private OnModelBoundListener<BalanceWidget_, BalanceWidget> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<BalanceWidget_, BalanceWidget> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<BalanceWidget_, BalanceWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<BalanceWidget_, BalanceWidget> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Bit 0 records that viewObject(BalanceVO) was called; addTo checks it and reset clears it.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);

  private BalanceVO viewObject_BalanceVO;
  /**
   * Null means no click callback; bind passes the null straight to the view.
   */
  private Function0<Unit> balanceClickListener_Function0 = null;


  @Override
  public void addTo(EpoxyController controller) {
    // The parent's addTo and the debug validation run before the required-attribute check, so a
    // model lacking a view object still throws IllegalStateException, for example after reset()
    // when viewObject was not set again.
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for setViewObject");
    }
  }

  @Override
  public BalanceWidget buildView(ViewGroup parent) {
    BalanceWidget v = new BalanceWidget(parent.getContext());
    // The view wraps its content in width and fills its parent in height; in a grid, getSpanSize
    // makes it take the full row.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    return v;
  }

  @Override
  @SuppressWarnings({ "unchecked", "MethodInvokedInConstructor", "DataFlowIssue" })
  public void handlePreBind(final EpoxyViewHolder holder, final BalanceWidget object, final int position) {
    // Any change made to the model between addTo and this bind makes this check throw with the
    // given message.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final BalanceWidget object) {
    super.bind(object);
    object.setViewObject(viewObject_BalanceVO);
    object.setBalanceClickListener(balanceClickListener_Function0);
  }

  @Override
  public void bind(final BalanceWidget object, EpoxyModel previousModel) {
    // A previous model of another type gives no values to compare, so the full bind runs instead.
    if (!(previousModel instanceof BalanceWidget_)) {
      bind(object);
      return;
    }
    BalanceWidget_ that = (BalanceWidget_) previousModel;
    super.bind(object);
    // Null-safe value comparison: the view object is re-sent only when it differs by equals, for
    // example when the previous one was null and this one is not.
    if ((viewObject_BalanceVO != null ? !viewObject_BalanceVO.equals(that.viewObject_BalanceVO) : that.viewObject_BalanceVO != null)) {
      object.setViewObject(viewObject_BalanceVO);
    }
    // The callback is compared only by null-ness, so replacing one non-null callback with another
    // non-null one does not call the setter and the view keeps the callback it already has.
    if (((balanceClickListener_Function0 == null) != (that.balanceClickListener_Function0 == null))) {
      object.setBalanceClickListener(balanceClickListener_Function0);
    }
  }

  @Override
  @SuppressWarnings({ "unchecked", "MethodInvokedInConstructor", "DataFlowIssue" })
  public void handlePostBind(final BalanceWidget object, int position) {
    // The bound listener runs before the post-bind check, so a listener that changes this model
    // makes that check throw.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // afterPropsSet runs last, once every setter from bind has been applied and the checks have
    // passed.
    object.afterPropsSet();
  }

  @Override
  public void unbind(BalanceWidget object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // Clearing the callback means a recycled view keeps no callback from this model.
    object.setBalanceClickListener(null);
  }

  @Override
  protected int getViewType() {
    return 0;
  }


  @Override
  public BalanceWidget_ onBind(
      @SuppressWarnings("NullableProblems") OnModelBoundListener<BalanceWidget_, BalanceWidget> listener) {
    // onMutation runs before the write, so a model that is already added to a controller is
    // rejected before its state changes.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public BalanceWidget_ onUnbind(
      @SuppressWarnings("NullableProblems") OnModelUnboundListener<BalanceWidget_, BalanceWidget> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final BalanceWidget object) {
    // The user listener sees the new visibility state before the parent's own handling runs.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public BalanceWidget_ onVisibilityStateChanged(
      @SuppressWarnings("NullableProblems") OnModelVisibilityStateChangedListener<BalanceWidget_, BalanceWidget> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final BalanceWidget object) {
    // The user listener is called with the visible percentages and pixel sizes before the parent's
    // handling runs.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public BalanceWidget_ onVisibilityChanged(
      @SuppressWarnings("NullableProblems") OnModelVisibilityChangedListener<BalanceWidget_, BalanceWidget> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public BalanceWidget_ viewObject(BalanceVO viewObject) {
    // A null value throws before bit 0 is set, so a failed call leaves the model still missing its
    // required view object.
    if (viewObject == null) {
      throw new IllegalArgumentException("viewObject cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    // The bit is set before onMutation, so it stays set even when onMutation rejects a model that
    // is already added.
    onMutation();
    this.viewObject_BalanceVO = viewObject;
    return this;
  }

  public BalanceVO viewObject() {
    return viewObject_BalanceVO;
  }

  @Override
  public BalanceWidget_ balanceClickListener(Function0<Unit> balanceClickListener) {
    onMutation();
    // Any function, including null, is accepted; null clears the callback that bind will pass to
    // the view.
    this.balanceClickListener_Function0 = balanceClickListener;
    return this;
  }

  public Function0<Unit> balanceClickListener() {
    return balanceClickListener_Function0;
  }


  @Override
  public BalanceWidget_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public BalanceWidget_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public BalanceWidget_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public BalanceWidget_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public BalanceWidget_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public BalanceWidget_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public BalanceWidget_ layout(int layoutRes) {
    // buildView constructs the view in code, so a layout resource cannot be used.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public BalanceWidget_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The override returns the whole span count, so with 4 spans this model always takes all 4.
    return totalSpanCount;
  }

  @Override
  public BalanceWidget_ show() {

    super.show();
    return this;
  }


  @Override
  public BalanceWidget_ show(boolean show) {

    super.show(show);
    return this;
  }

  @Override
  public BalanceWidget_ hide() {

    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public BalanceWidget_ reset() {
    // Every listener, the view object, the click callback and the required-attribute bit are
    // cleared before the parent's reset, so viewObject must be set again before the next addTo.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    viewObject_BalanceVO = null;
    balanceClickListener_Function0 = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof BalanceWidget_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    BalanceWidget_ that = (BalanceWidget_) o;
    // Listeners count as equal whenever both are set or both are null, which matches the 1 or 0
    // that hashCode adds for each.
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
    // The same null-safe comparison as in bind: two null view objects are equal, and one null
    // against one set is not.
    if ((viewObject_BalanceVO != null ? !viewObject_BalanceVO.equals(that.viewObject_BalanceVO) : that.viewObject_BalanceVO != null)) {
      return false;
    }
    if (((balanceClickListener_Function0 == null) != (that.balanceClickListener_Function0 == null))) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each step multiplies by 31 and adds the next part; a model with only the bound listener set
    // adds 1 at this step and 0 at the other listener steps.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (viewObject_BalanceVO != null ? viewObject_BalanceVO.hashCode() : 0);
    result = 31 * result + ((balanceClickListener_Function0 == null) ? 0 : 1);
    return result;
  }

  @Override
  public String toString() {
    // Only the view object is printed; the listeners and the click callback are left out, followed
    // by the parent's text.
    return "BalanceWidget_{" +
        "viewObject_BalanceVO=" + viewObject_BalanceVO +
        "}" + super.toString();
  }


}
