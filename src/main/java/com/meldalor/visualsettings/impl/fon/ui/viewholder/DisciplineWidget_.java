/*
 * Describes one full-width list row that shows a DisciplineVO and forwards a callback taking an
 * Integer, built in code for an Epoxy controller. Callers chain viewObject, listener, id and
 * callback setters, and each setter first calls onMutation. addTo then refuses the model unless
 * viewObject was set, and Epoxy later calls handlePreBind, bind, handlePostBind and finally unbind
 * on a DisciplineWidget. equals and hashCode let Epoxy's diffing tell whether a row changed, and
 * the two-argument bind uses the same comparisons to push only changed values.
 */
package com.meldalor.visualsettings.impl.fon.ui.viewholder;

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
 * Generated file. Do not Modify!
 */
public class DisciplineWidget_ extends EpoxyModel<DisciplineWidget> implements GeneratedModel<DisciplineWidget>, DisciplineWidgetBuilder {
  private OnModelBoundListener<DisciplineWidget_, DisciplineWidget> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<DisciplineWidget_, DisciplineWidget> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<DisciplineWidget_, DisciplineWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<DisciplineWidget_, DisciplineWidget> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Records which attributes have been given a value; bit 0 is set by viewObject and is the only
   * bit that addTo checks.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);

  private DisciplineVO viewObject_DisciplineVO;
  private Function1<? super Integer, Unit> listener_Function1 = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // This check runs after super.addTo, so a model without a view object fails when it is added
    // to the controller rather than later at bind time.
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for setViewObject");
    }
  }

  @Override
  public DisciplineWidget buildView(ViewGroup parent) {
    // The row is created directly from the parent's context, with full parent width and content
    // height, so no layout resource is involved.
    DisciplineWidget v = new DisciplineWidget(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final DisciplineWidget object, final int position) {
    // Fails if the model's state changed between addTo and this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final DisciplineWidget object) {
    super.bind(object);
    object.setViewObject(viewObject_DisciplineVO);
    object.setListener(listener_Function1);
  }

  @Override
  public void bind(final DisciplineWidget object, EpoxyModel previousModel) {
    // When there is no earlier model of this class to compare against, every property is pushed to
    // the view.
    if (!(previousModel instanceof DisciplineWidget_)) {
      bind(object);
      return;
    }
    DisciplineWidget_ that = (DisciplineWidget_) previousModel;
    super.bind(object);
    // Null-safe comparison: the view object is pushed only when it differs from the previous
    // model's, so equal data leaves the view untouched.
    if (viewObject_DisciplineVO != null ? !viewObject_DisciplineVO.equals(that.viewObject_DisciplineVO) : that.viewObject_DisciplineVO != null) {
      object.setViewObject(viewObject_DisciplineVO);
    }
    // Listeners are compared only by whether they are null, so replacing one non-null listener
    // with another does not call setListener here.
    if ((listener_Function1 == null) != (that.listener_Function1 == null)) {
      object.setListener(listener_Function1);
    }
  }

  @Override
  public void handlePostBind(final DisciplineWidget object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // The bound callback runs before the second state check, so it is included in that check.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
     // Runs after every setter call of the bind, letting the view act on the complete set of
     // values.
     object.afterPropsSet();
  }

  @Override
  public DisciplineWidget_ onBind(
      OnModelBoundListener<DisciplineWidget_, DisciplineWidget> listener) {
    // onMutation is called before the field changes so that Epoxy can reject edits to a model that
    // has already been added to a controller.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(DisciplineWidget object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // Runs after the unbound callback and drops the view's reference to this model's listener.
    object.setListener(null);
  }

  @Override
  public DisciplineWidget_ onUnbind(
        OnModelUnboundListener<DisciplineWidget_, DisciplineWidget> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final DisciplineWidget object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    // The registered callback sees the new visibility state before the base class handles it.
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public DisciplineWidget_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<DisciplineWidget_, DisciplineWidget> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final DisciplineWidget object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public DisciplineWidget_ onVisibilityChanged(
      OnModelVisibilityChangedListener<DisciplineWidget_, DisciplineWidget> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public DisciplineWidget_ viewObject(DisciplineVO viewObject) {
    // Null is rejected here, which together with the bit set below is what lets addTo require a
    // non-null view object.
    if (viewObject == null) {
      throw new IllegalArgumentException("viewObject cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.viewObject_DisciplineVO = viewObject;
    return this;
  }

  public DisciplineVO viewObject() {
    return viewObject_DisciplineVO;
  }

  @Override
  public DisciplineWidget_ listener(Function1<? super Integer, Unit> listener) {
    // Optional and allowed to be null; it sets no attribute bit, so addTo never demands it.
    onMutation();
    this.listener_Function1 = listener;
    return this;
  }

  public Function1<? super Integer, Unit> listener() {
    return listener_Function1;
  }

  @Override
  public DisciplineWidget_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public DisciplineWidget_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public DisciplineWidget_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public DisciplineWidget_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public DisciplineWidget_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public DisciplineWidget_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public DisciplineWidget_ layout(int layoutRes) {
    // This model only builds its view in code, so a layout resource id cannot be used.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public DisciplineWidget_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public DisciplineWidget_ show() {
    super.show();
    return this;
  }

  @Override
  public DisciplineWidget_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public DisciplineWidget_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public DisciplineWidget_ reset() {
    // Clears every callback, the attribute bits and both properties, so viewObject must be set
    // again before this model can be added.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    viewObject_DisciplineVO = null;
    listener_Function1 = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof DisciplineWidget_)) return false;
    if (!super.equals(o)) return false;
    DisciplineWidget_ that = (DisciplineWidget_) o;
    // Callbacks count only by whether they are present, which matches the hash code below, where
    // each one adds 1 or 0.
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
    // The view object is the only property compared by value.
    if (viewObject_DisciplineVO != null ? !viewObject_DisciplineVO.equals(that.viewObject_DisciplineVO) : that.viewObject_DisciplineVO != null) {
      return false;
    }
    if ((listener_Function1 == null) != (that.listener_Function1 == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each step multiplies by 31 and adds the next value; for example, with a base hash of 5 and a
    // bound listener set, the result here is 31 * 5 + 1 = 156.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (viewObject_DisciplineVO != null ? viewObject_DisciplineVO.hashCode() : 0);
    result = 31 * result + (listener_Function1 != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the view object is shown; listeners are left out.
    return "DisciplineWidget_{" +
        "viewObject_DisciplineVO=" + viewObject_DisciplineVO +
        "}" + super.toString();
  }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Always takes every span, so in a three-column grid this returns 3 and the row fills a
        // whole line.
        return totalSpanCount;
    }

    @Override
    protected int getViewType() {
        // Overridden because the inherited view type is taken from the layout resource, which this
        // model does not have.
        return 0;
    }
}
