/*
 * Describes one full-width row of a list built from a DrawerAccountSimpleItemWidget that is
 * created in code rather than inflated from a layout. Callers chain setters to set a required view
 * object, an optional item-click function and optional lifecycle listeners; each setter first
 * calls onMutation. On addTo the model checks that the view object was set. The bind steps then
 * push both values onto the view, or only the changed ones when a previous model is given.
 * handlePostBind finishes with afterPropsSet. equals and hashCode compare the view object by value
 * but the functions and listeners only by whether they are set.
 */
package com.meldalor.drawer.impl.ui.holder;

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

public class DrawerAccountSimpleItemWidget_ extends EpoxyModel<DrawerAccountSimpleItemWidget> implements GeneratedModel<DrawerAccountSimpleItemWidget>, DrawerAccountSimpleItemWidgetBuilder {
  private OnModelBoundListener<DrawerAccountSimpleItemWidget_, DrawerAccountSimpleItemWidget> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<DrawerAccountSimpleItemWidget_, DrawerAccountSimpleItemWidget> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<DrawerAccountSimpleItemWidget_, DrawerAccountSimpleItemWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<DrawerAccountSimpleItemWidget_, DrawerAccountSimpleItemWidget> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Only bit 0 is read or written: addTo reads it, viewObject sets it and reset clears it.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);

  private DrawerAccountSimpleItemVO viewObject_DrawerAccountSimpleItemVO;

  /**
   * Null here means the view receives null as its click function when bound.
   */
  private Function1<? super DrawerAccountSimpleItemVO, Unit> onItemClickListener_Function1 = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // The required-attribute check runs after both add calls, so a model lacking a view object has
    // already been passed to the controller when the exception is thrown.
    addWithDebugValidation(controller);
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for setViewObject");
    }
  }

  @Override
  public DrawerAccountSimpleItemWidget buildView(ViewGroup parent) {
    // The view fills the parent's width and sizes its height to its content.
    DrawerAccountSimpleItemWidget v = new DrawerAccountSimpleItemWidget(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  @SuppressWarnings({
      "unchecked",
      "ConstantConditions"
  })
  public void handlePreBind(final EpoxyViewHolder holder, final DrawerAccountSimpleItemWidget object,
      final int position) {
    // Catches any setter call made after the model was added, because each setter calls onMutation
    // first.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final DrawerAccountSimpleItemWidget object) {
    super.bind(object);
    // A full bind always pushes both values, including a null click function.
    object.setViewObject(viewObject_DrawerAccountSimpleItemVO);
    object.setOnItemClickListener(onItemClickListener_Function1);
  }

  @Override
  public void bind(final DrawerAccountSimpleItemWidget object, EpoxyModel previousModel) {
    // instanceof is false for null too, so a missing or different-type previous model falls back
    // to the full bind.
    if (!(previousModel instanceof DrawerAccountSimpleItemWidget_)) {
      bind(object);
      return;
    }
    DrawerAccountSimpleItemWidget_ that = (DrawerAccountSimpleItemWidget_) previousModel;
    super.bind(object);
    // The view object is reapplied only when it is not equal to the previous one, for example when
    // one value is replaced by an equal copy the view is left as is.
    if ((viewObject_DrawerAccountSimpleItemVO != null ? !viewObject_DrawerAccountSimpleItemVO.equals(that.viewObject_DrawerAccountSimpleItemVO) : that.viewObject_DrawerAccountSimpleItemVO != null)) {
      object.setViewObject(viewObject_DrawerAccountSimpleItemVO);
    }
    // Only a change between set and unset triggers a call, matching equals, which compares this
    // function by presence only.
    if ((onItemClickListener_Function1 == null) != (that.onItemClickListener_Function1 == null)) {
      object.setOnItemClickListener(onItemClickListener_Function1);
    }
  }

  @Override
  public void handlePostBind(final DrawerAccountSimpleItemWidget object, int position) {
    // The bound listener runs before validation and before afterPropsSet, so the view's final step
    // comes after every property and listener has been applied.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    object.afterPropsSet();
  }

  @Override
  public DrawerAccountSimpleItemWidget_ onBind(OnModelBoundListener<DrawerAccountSimpleItemWidget_, DrawerAccountSimpleItemWidget> listener) {
    // onMutation must come before the assignment so that changes made after adding can be
    // detected.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  @SuppressWarnings({
      "unchecked",
      "ConstantConditions"
  })
  public void unbind(DrawerAccountSimpleItemWidget object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // Clears the click function so a recycled view does not keep calling back into this model's
    // function.
    object.setOnItemClickListener(null);
  }

  @Override
  public DrawerAccountSimpleItemWidget_ onUnbind(OnModelUnboundListener<DrawerAccountSimpleItemWidget_, DrawerAccountSimpleItemWidget> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final DrawerAccountSimpleItemWidget object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public DrawerAccountSimpleItemWidget_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<DrawerAccountSimpleItemWidget_, DrawerAccountSimpleItemWidget> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final DrawerAccountSimpleItemWidget object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public DrawerAccountSimpleItemWidget_ onVisibilityChanged(
      OnModelVisibilityChangedListener<DrawerAccountSimpleItemWidget_, DrawerAccountSimpleItemWidget> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public DrawerAccountSimpleItemWidget_ viewObject(DrawerAccountSimpleItemVO viewObject) {
    // The null check comes before setting bit 0, so a rejected call leaves the model still counted
    // as lacking a view object.
    if (viewObject == null) {
      throw new IllegalArgumentException("viewObject cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.viewObject_DrawerAccountSimpleItemVO = viewObject;
    return this;
  }

  public DrawerAccountSimpleItemVO viewObject() {
    return viewObject_DrawerAccountSimpleItemVO;
  }

  @Override
  public DrawerAccountSimpleItemWidget_ onItemClickListener(
      Function1<? super DrawerAccountSimpleItemVO, Unit> onItemClickListener) {
    onMutation();
    this.onItemClickListener_Function1 = onItemClickListener;
    return this;
  }

  public Function1<? super DrawerAccountSimpleItemVO, Unit> onItemClickListener() {
    return onItemClickListener_Function1;
  }

  @Override
  public DrawerAccountSimpleItemWidget_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public DrawerAccountSimpleItemWidget_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public DrawerAccountSimpleItemWidget_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public DrawerAccountSimpleItemWidget_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public DrawerAccountSimpleItemWidget_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public DrawerAccountSimpleItemWidget_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public DrawerAccountSimpleItemWidget_ layout(int layoutRes) {
    // The view is always built in buildView, so any layout resource is refused.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public DrawerAccountSimpleItemWidget_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public DrawerAccountSimpleItemWidget_ show() {
    super.show();
    return this;
  }

  @Override
  public DrawerAccountSimpleItemWidget_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public DrawerAccountSimpleItemWidget_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // Same rule as layout(int): there is no layout resource to return.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public DrawerAccountSimpleItemWidget_ reset() {
    // Clears everything including bit 0, so after reset addTo throws until viewObject is called
    // again.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    viewObject_DrawerAccountSimpleItemVO = null;
    onItemClickListener_Function1 = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof DrawerAccountSimpleItemWidget_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    DrawerAccountSimpleItemWidget_ that = (DrawerAccountSimpleItemWidget_) o;
    // The four listeners count as equal whenever both are set or both are null, whatever they
    // contain.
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
    // Null-safe value comparison: two null view objects are equal, a null and a non-null one are
    // not.
    if ((viewObject_DrawerAccountSimpleItemVO != null ? !viewObject_DrawerAccountSimpleItemVO.equals(that.viewObject_DrawerAccountSimpleItemVO) : that.viewObject_DrawerAccountSimpleItemVO != null)) {
      return false;
    }
    if ((onItemClickListener_Function1 == null) != (that.onItemClickListener_Function1 == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int _result = super.hashCode();
    // Each present listener or function adds 1 at its step and an absent one adds 0, so hashing
    // agrees with the presence-only equals.
    _result = 31 * _result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (viewObject_DrawerAccountSimpleItemVO != null ? viewObject_DrawerAccountSimpleItemVO.hashCode() : 0);
    _result = 31 * _result + (onItemClickListener_Function1 != null ? 1 : 0);
    return _result;
  }

  @Override
  public String toString() {
    // Only the view object is printed; functions and listeners are left out.
    return "DrawerAccountSimpleItemWidget_{" +
        "viewObject_DrawerAccountSimpleItemVO=" + viewObject_DrawerAccountSimpleItemVO +
        "}" + super.toString();
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always spans the whole row; with a three-column grid this returns 3.
    return totalSpanCount;
  }
}
