/*
 * Epoxy model that builds an AllSportInDisciplineButtonWidget in code and pushes a required view
 * object and an optional click callback onto it when bound. The listener and property setters call
 * onMutation before storing a value and return this, so calls chain through the builder interface.
 * A BitSet records whether the view object was assigned, and addTo rejects the model without it.
 * Binding against a previous model of this class reapplies only values that changed. equals and
 * hashCode compare the view object by value but every listener and callback only by whether it is
 * non-null.
 */
package com.meldalor.top.impl.fon.ui.widget;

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
 * Generated Epoxy model for {@link AllSportInDisciplineButtonWidget}.
 */
public class AllSportInDisciplineButtonWidget_ extends EpoxyModel<AllSportInDisciplineButtonWidget> implements GeneratedModel<AllSportInDisciplineButtonWidget>, AllSportInDisciplineButtonWidgetBuilder {
  /**
   * Called from handlePostBind with the adapter position once the view has received its
   * properties.
   */
  private OnModelBoundListener<AllSportInDisciplineButtonWidget_, AllSportInDisciplineButtonWidget> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<AllSportInDisciplineButtonWidget_, AllSportInDisciplineButtonWidget> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<AllSportInDisciplineButtonWidget_, AllSportInDisciplineButtonWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<AllSportInDisciplineButtonWidget_, AllSportInDisciplineButtonWidget> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Bit 0 is set by viewObject(...), checked by addTo and cleared by reset.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);

  private AllSportInDisciplineButtonVO viewObject_AllSportInDisciplineButtonVO;

  /**
   * Optional; it stays null unless set, and unbind always clears the view's click listener
   * regardless of this value.
   */
  private Function1<? super AllSportInDisciplineButtonVO, Unit> onButtonClickListener_Function1 = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // The required-field check runs after the model has been handed to the controller, so a
    // missing viewObject surfaces as an IllegalStateException thrown out of addTo.
    addWithDebugValidation(controller);
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for setViewObject");
    }
  }

  @Override
  public AllSportInDisciplineButtonWidget buildView(ViewGroup parent) {
    AllSportInDisciplineButtonWidget view = new AllSportInDisciplineButtonWidget(parent.getContext());
    // The view fills the parent's width and wraps its content height; MarginLayoutParams lets the
    // parent apply margins.
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final AllSportInDisciplineButtonWidget object, final int position) {
    // Fails with this message if a setter mutated the model after it was added to the controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final AllSportInDisciplineButtonWidget view) {
    super.bind(view);
    view.setViewObject(viewObject_AllSportInDisciplineButtonVO);
    view.setOnButtonClickListener(onButtonClickListener_Function1);
  }

  @Override
  public void bind(final AllSportInDisciplineButtonWidget view, EpoxyModel previousModel) {
    // A null or differently typed previous model gives no values to diff against, so every
    // property is set.
    if (!(previousModel instanceof AllSportInDisciplineButtonWidget_)) {
      bind(view);
      return;
    }
    AllSportInDisciplineButtonWidget_ that = (AllSportInDisciplineButtonWidget_) previousModel;
    super.bind(view);
    // Null-safe equals check: the view object is reapplied only when it differs from the previous
    // model's, including when exactly one side is null.
    if ((viewObject_AllSportInDisciplineButtonVO != null ? !viewObject_AllSportInDisciplineButtonVO.equals(that.viewObject_AllSportInDisciplineButtonVO) : that.viewObject_AllSportInDisciplineButtonVO != null)) {
      view.setViewObject(viewObject_AllSportInDisciplineButtonVO);
    }
    // Listeners are only compared by presence, not identity.
    if ((onButtonClickListener_Function1 == null) != (that.onButtonClickListener_Function1 == null)) {
      // With both callbacks non-null, this branch is skipped and the view keeps the callback it
      // already holds.
      view.setOnButtonClickListener(onButtonClickListener_Function1);
    }
  }

  @Override
  public void handlePostBind(final AllSportInDisciplineButtonWidget view, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // The listener runs before the second validation, so a listener that mutates this model
      // triggers the "changed during the bind call" error.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, view, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // Invoked last, after all properties and the bound listener have been applied.
    view.afterPropSet();
  }

  @Override
  public AllSportInDisciplineButtonWidget_ onBind(
      OnModelBoundListener<AllSportInDisciplineButtonWidget_, AllSportInDisciplineButtonWidget> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(AllSportInDisciplineButtonWidget view) {
    super.unbind(view);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, view);
    }
    // Clears the click callback so a recycled view does not keep calling back into this model.
    view.setOnButtonClickListener(null);
  }

  @Override
  public AllSportInDisciplineButtonWidget_ onUnbind(
      OnModelUnboundListener<AllSportInDisciplineButtonWidget_, AllSportInDisciplineButtonWidget> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      final AllSportInDisciplineButtonWidget view) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      // The user listener is notified before the base implementation runs.
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public AllSportInDisciplineButtonWidget_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<AllSportInDisciplineButtonWidget_, AllSportInDisciplineButtonWidget> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final AllSportInDisciplineButtonWidget view) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  public AllSportInDisciplineButtonWidget_ onVisibilityChanged(
      OnModelVisibilityChangedListener<AllSportInDisciplineButtonWidget_, AllSportInDisciplineButtonWidget> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public AllSportInDisciplineButtonWidget_ viewObject(AllSportInDisciplineButtonVO viewObject) {
    // Null is rejected before the bit is set, so a failed call leaves the model counted as
    // unassigned.
    if (viewObject == null) {
      throw new IllegalArgumentException("viewObject cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.viewObject_AllSportInDisciplineButtonVO = viewObject;
    return this;
  }

  /**
   * Returns null until viewObject(...) has been called, and again after reset.
   */
  public AllSportInDisciplineButtonVO viewObject() {
    return viewObject_AllSportInDisciplineButtonVO;
  }

  /**
   * Accepts null, which binds a view with no click callback.
   */
  @Override
  public AllSportInDisciplineButtonWidget_ onButtonClickListener(
      Function1<? super AllSportInDisciplineButtonVO, Unit> onButtonClickListener) {
    onMutation();
    this.onButtonClickListener_Function1 = onButtonClickListener;
    return this;
  }

  public Function1<? super AllSportInDisciplineButtonVO, Unit> onButtonClickListener() {
    return onButtonClickListener_Function1;
  }

  @Override
  public AllSportInDisciplineButtonWidget_ id(long id) {
    // Each id overload delegates to EpoxyModel and only narrows the return type, so a chain can
    // continue with this class's own setters.
    super.id(id);
    return this;
  }

  @Override
  public AllSportInDisciplineButtonWidget_ id(Number... _epoxyIdHashCodes) {
    super.id(_epoxyIdHashCodes);
    return this;
  }

  @Override
  public AllSportInDisciplineButtonWidget_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public AllSportInDisciplineButtonWidget_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public AllSportInDisciplineButtonWidget_ id(CharSequence key, CharSequence... _epoxyIdHashCodes) {
    super.id(key, _epoxyIdHashCodes);
    return this;
  }

  @Override
  public AllSportInDisciplineButtonWidget_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public AllSportInDisciplineButtonWidget_ layout(int layoutRes) {
    // The view comes from buildView, so a layout resource id is refused.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public AllSportInDisciplineButtonWidget_ spanSizeOverride(SpanSizeOverrideCallback spanSizeOverride) {
    // Only narrows the return type; the span override is stored by the base class, and getSpanSize
    // below is overridden here.
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public AllSportInDisciplineButtonWidget_ show() {
    // show, show(boolean) and hide delegate to the base class and return this for chaining.
    super.show();
    return this;
  }

  @Override
  public AllSportInDisciplineButtonWidget_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public AllSportInDisciplineButtonWidget_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // No default layout exists because buildView constructs the widget directly.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public AllSportInDisciplineButtonWidget_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    // Clearing the bit means addTo throws again until viewObject is set on the reused model.
    assignedAttributes_epoxyGeneratedModel.clear();
    viewObject_AllSportInDisciplineButtonVO = null;
    onButtonClickListener_Function1 = null;
    // Base state is reset after the generated fields, returning the model to its freshly built
    // condition.
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof AllSportInDisciplineButtonWidget_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    AllSportInDisciplineButtonWidget_ that = (AllSportInDisciplineButtonWidget_) o;
    // Listeners count only by presence, so two models holding different non-null callbacks compare
    // equal and a diff that relies on equals will not rebind for a callback change alone.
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
    if (viewObject_AllSportInDisciplineButtonVO != null ? !viewObject_AllSportInDisciplineButtonVO.equals(that.viewObject_AllSportInDisciplineButtonVO) : that.viewObject_AllSportInDisciplineButtonVO != null) {
      return false;
    }
    if ((onButtonClickListener_Function1 == null) != (that.onButtonClickListener_Function1 == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int _result = super.hashCode();
    // Mirrors equals: each listener adds 1 or 0 and the view object adds its own hash. With no
    // listeners or callback, base hash h and view-object hash v, the int result is 31^6·h + 31·v,
    // wrapping on overflow.
    _result = 31 * _result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (viewObject_AllSportInDisciplineButtonVO != null ? viewObject_AllSportInDisciplineButtonVO.hashCode() : 0);
    _result = 31 * _result + (onButtonClickListener_Function1 != null ? 1 : 0);
    return _result;
  }

  @Override
  public String toString() {
    // Only the view object is printed; listeners and the click callback are left out.
    return "AllSportInDisciplineButtonWidget_{" +
        "viewObject_AllSportInDisciplineButtonVO=" + viewObject_AllSportInDisciplineButtonVO +
        "}" + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The item always spans the whole row; with totalSpanCount 4 it takes all 4 spans at any
    // position.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    return 0;
  }
}
