/*
 * Wraps a SuperexpressTournamentWidget that is built in code in an Epoxy model, so an
 * EpoxyController can place it in a list. Callers chain setters to give it a required view object
 * and optional bind, unbind and visibility listeners, and each setter calls onMutation first.
 * addTo rejects a model that has no view object. Binding pushes the view object into the widget,
 * skipping the push when a previous model of this type holds an equal value, and handlePostBind
 * ends with afterPropsSet. equals and hashCode look at the view object and at whether each
 * listener is set, which is what Epoxy diffs on.
 */
package com.meldalor.superexpress.impl.fon.ui.widget;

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

public class SuperexpressTournamentWidget_ extends EpoxyModel<SuperexpressTournamentWidget> implements GeneratedModel<SuperexpressTournamentWidget>, SuperexpressTournamentWidgetBuilder {
  private OnModelBoundListener<SuperexpressTournamentWidget_, SuperexpressTournamentWidget> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<SuperexpressTournamentWidget_, SuperexpressTournamentWidget> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<SuperexpressTournamentWidget_, SuperexpressTournamentWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<SuperexpressTournamentWidget_, SuperexpressTournamentWidget> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Bit 0 records whether viewObject has been set: the setter sets it, addTo checks it and reset
   * clears it.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(1);

  /**
   * Required value, never null after a successful setter call, and null again after reset.
   */
  private SuperexpressTournamentVO viewObject;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // The check runs after the super call and the debug validation, so a model missing its view
    // object fails with IllegalStateException when it is added to the controller rather than later
    // when it is bound.
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for setViewObject");
    }
  }

  @Override
  public SuperexpressTournamentWidget buildView(ViewGroup parent) {
    // The widget is created from the parent's context, and its layout params fill the parent's
    // width and wrap the content height.
    SuperexpressTournamentWidget superexpressTournamentWidget = new SuperexpressTournamentWidget(parent.getContext());
    superexpressTournamentWidget.setLayoutParams(
        new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return superexpressTournamentWidget;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final SuperexpressTournamentWidget object,
      final int position) {
    // Any setter called after addTo changes the model's state, and this check then throws with the
    // given message before binding starts.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final SuperexpressTournamentWidget object) {
    super.bind(object);
    // A full bind always pushes the value, even if the widget already shows an equal one.
    object.setViewObject(viewObject);
  }

  @Override
  public void bind(final SuperexpressTournamentWidget object, EpoxyModel previousModel) {
    // Only a previous model of this same class can be compared field by field, so any other model
    // falls back to the full bind.
    if (!(previousModel instanceof SuperexpressTournamentWidget_)) {
      bind(object);
      return;
    }
    SuperexpressTournamentWidget_ that = (SuperexpressTournamentWidget_) previousModel;
    super.bind(object);
    // Null-safe inequality test: if the old and new view objects are equal, setViewObject is
    // skipped, while old null and new non-null counts as a change.
    if ((viewObject != null ? !viewObject.equals(that.viewObject) : that.viewObject != null)) {
      object.setViewObject(viewObject);
    }
  }

  @Override
  public void handlePostBind(final SuperexpressTournamentWidget object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // The bound listener runs before the validation below, so a listener that changes this model
      // makes the bind fail with "changed during the bind call".
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // afterPropsSet runs last, after the view object has been set and the bound listener has run.
    object.afterPropsSet();
  }

  @Override
  public SuperexpressTournamentWidget_ onBind(
      OnModelBoundListener<SuperexpressTournamentWidget_, SuperexpressTournamentWidget> listener) {
    // onMutation comes before the assignment so that Epoxy can reject a change to a model already
    // added to a controller before the field is touched.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(SuperexpressTournamentWidget object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      // The listener is called after the base unbind has finished.
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public SuperexpressTournamentWidget_ onUnbind(
      OnModelUnboundListener<SuperexpressTournamentWidget_, SuperexpressTournamentWidget> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final SuperexpressTournamentWidget object) {
    // The listener sees the new state before the base class handles it.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public SuperexpressTournamentWidget_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SuperexpressTournamentWidget_, SuperexpressTournamentWidget> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final SuperexpressTournamentWidget object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      // The four measurements are passed to the listener unchanged, and the base class receives
      // them afterwards.
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public SuperexpressTournamentWidget_ onVisibilityChanged(
      OnModelVisibilityChangedListener<SuperexpressTournamentWidget_, SuperexpressTournamentWidget> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  @SuppressWarnings({"MethodOverridesInaccessibleMethodOfSuper", "CheckResult"})
  public SuperexpressTournamentWidget_ viewObject(SuperexpressTournamentVO viewObject) {
    // The null check comes first, so a rejected call leaves both the flag and the stored value
    // unchanged.
    if (viewObject == null) {
      throw new IllegalArgumentException("viewObject cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.viewObject = viewObject;
    return this;
  }

  /**
   * Returns null until the setter has been called, and again after reset.
   */
  public SuperexpressTournamentVO viewObject() {
    return viewObject;
  }

  @Override
  public SuperexpressTournamentWidget_ id(long id) {
    // Each id overload delegates to the base class and returns this type so the setter chain keeps
    // going.
    super.id(id);
    return this;
  }

  @Override
  public SuperexpressTournamentWidget_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SuperexpressTournamentWidget_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SuperexpressTournamentWidget_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SuperexpressTournamentWidget_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public SuperexpressTournamentWidget_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public SuperexpressTournamentWidget_ layout(int layoutRes) {
    // The view comes from buildView, so no layout resource can be used, and asking for one always
    // throws.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public SuperexpressTournamentWidget_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public SuperexpressTournamentWidget_ show() {
    // show, show(boolean) and hide only delegate and return this model for chaining.
    super.show();
    return this;
  }

  @Override
  public SuperexpressTournamentWidget_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SuperexpressTournamentWidget_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // Also throws, because no layout resource backs this model.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  public SuperexpressTournamentWidget_ reset() {
    // Reset clears every listener and the required flag, so the model needs a new view object
    // before it is next added.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    viewObject = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof SuperexpressTournamentWidget_)) return false;
    if (!super.equals(o)) return false;
    SuperexpressTournamentWidget_ that = (SuperexpressTournamentWidget_) o;
    // Listeners are compared only by whether they are present, so replacing one non-null listener
    // with another does not make the models differ.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) return false;
    // The view object is the only value compared by content, using the same null-safe test as the
    // diffing bind.
    if ((viewObject != null ? !viewObject.equals(that.viewObject) : that.viewObject != null)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int _result = super.hashCode();
    // To match equals, each listener adds just 1 or 0: with only a bound listener set, the result
    // after this line is 31 * base + 1.
    _result = 31 * _result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    // A null view object adds 0, the same as one whose hashCode is 0.
    _result = 31 * _result + (viewObject != null ? viewObject.hashCode() : 0);
    return _result;
  }

  @Override
  public String toString() {
    return "SuperexpressTournamentWidget_{" +
        "viewObject_SuperexpressTournamentVO=" + viewObject +
        "}" + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always returns the full span count, so in a grid of 3 columns the widget takes all 3 and
    // fills its own row.
    return totalSpanCount;
  }
}
