/*
 * Wraps a SearchHintWidget view in an Epoxy model that carries one required SearchHintVO. The
 * model builds the view in code, pushes the value object into it on bind, and passes bind, unbind
 * and visibility events to optional listeners. Setters call onMutation before writing and return
 * this for chaining. addTo rejects a model whose viewObject was never set, and the pre- and
 * post-bind hooks check that the model did not change after it was added or during binding. equals
 * and hashCode use the value object and only whether each listener is present.
 */
package com.meldalor.search.impl.fon.ui.holder;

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

/**
 * Generated Epoxy model for {@link SearchHintWidget}.
 */
public class SearchHintWidget_ extends EpoxyModel<SearchHintWidget> implements GeneratedModel<SearchHintWidget>, SearchHintWidgetBuilder {
  private OnModelBoundListener<SearchHintWidget_, SearchHintWidget> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<SearchHintWidget_, SearchHintWidget> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<SearchHintWidget_, SearchHintWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<SearchHintWidget_, SearchHintWidget> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Bit 0 records whether viewObject has been set through its setter; addTo reads it to enforce
   * that the attribute is required.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(1);

  /**
   * Null until the setter runs, and null again after reset; binding passes it to the view
   * unchanged.
   */
  private SearchHintVO viewObject;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // The check runs after the base addTo and validation, so a missing viewObject fails as soon as
    // the model reaches a controller rather than at bind time.
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for viewObject");
    }
  }

  @Override
  public SearchHintWidget buildView(ViewGroup parent) {
    SearchHintWidget v = new SearchHintWidget(parent.getContext());
    // Fills the parent's width and wraps its content height, because no layout resource supplies
    // these parameters.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final SearchHintWidget object,
      final int position) {
    // Compares the model's current state with the state captured when it was added, so any change
    // made after adding fails before the view is touched.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final SearchHintWidget object) {
    super.bind(object);
    object.viewObject(viewObject);
  }

  @Override
  public void bind(final SearchHintWidget object, EpoxyModel previousModel) {
    // Without a previous model of this type there is nothing to diff against, so a full bind is
    // done instead.
    if (!(previousModel instanceof SearchHintWidget_)) {
      bind(object);
      return;
    }
    SearchHintWidget_ that = (SearchHintWidget_) previousModel;
    super.bind(object);
    // Null-safe inequality: the view is updated only when the value object differs from the
    // previous model's, so an unchanged value causes no work on the view.
    if ((viewObject != null ? !viewObject.equals(that.viewObject) : that.viewObject != null)) {
      object.viewObject(viewObject);
    }
  }

  @Override
  public void handlePostBind(final SearchHintWidget object, int position) {
    OnModelBoundListener<SearchHintWidget_, SearchHintWidget> listener = onModelBoundListener_epoxyGeneratedModel;
    if (listener != null)  {
      listener.onModelBound(this, object, position);
    }
    // Runs after the bound listener, so a listener that changes the model during binding is caught
    // here.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public SearchHintWidget_ onBind(
      OnModelBoundListener<SearchHintWidget_, SearchHintWidget> listener) {
    // onMutation is called before the field is written, so the base class sees the change before
    // any state is altered.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(SearchHintWidget object) {
    super.unbind(object);
    OnModelUnboundListener<SearchHintWidget_, SearchHintWidget> listener = onModelUnboundListener_epoxyGeneratedModel;
    if (listener != null)  {
      listener.onModelUnbound(this, object);
    }
  }

  @Override
  public SearchHintWidget_ onUnbind(
      OnModelUnboundListener<SearchHintWidget_, SearchHintWidget> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final SearchHintWidget object) {
    OnModelVisibilityStateChangedListener<SearchHintWidget_, SearchHintWidget> listener = onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    if (listener != null)  {
      listener.onVisibilityStateChanged(this, object, visibilityState);
    }
    // The listener sees the new state first, and the base class handles it afterwards.
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public SearchHintWidget_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SearchHintWidget_, SearchHintWidget> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final SearchHintWidget object) {
    OnModelVisibilityChangedListener<SearchHintWidget_, SearchHintWidget> listener = onModelVisibilityChangedListener_epoxyGeneratedModel;
    if (listener != null)  {
      listener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public SearchHintWidget_ onVisibilityChanged(
      OnModelVisibilityChangedListener<SearchHintWidget_, SearchHintWidget> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SearchHintWidget_ viewObject(SearchHintVO viewObject) {
    // Null is refused before the assigned bit is set, so a rejected call leaves the attribute
    // still counted as missing.
    if (viewObject == null) {
      throw new IllegalArgumentException("viewObject cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.viewObject = viewObject;
    return this;
  }

  public SearchHintVO viewObject() {
    return viewObject;
  }

  @Override
  public SearchHintWidget_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SearchHintWidget_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SearchHintWidget_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SearchHintWidget_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SearchHintWidget_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public SearchHintWidget_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public SearchHintWidget_ layout(int layoutRes) {
    // This model has no layout resource, because buildView creates the view, so any attempt to set
    // one fails.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public SearchHintWidget_ spanSizeOverride(SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The model always takes the whole row; in a grid of 3 columns it returns 3 whatever the
    // position.
    return totalSpanCount;
  }

  @Override
  public SearchHintWidget_ show() {
    super.show();
    return this;
  }

  @Override
  public SearchHintWidget_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SearchHintWidget_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // Like layout, this throws because the view is never inflated from a resource.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  public SearchHintWidget_ reset() {
    // Restores the model to its unset state: listeners are cleared, the required bit is cleared
    // and the value object is nulled, so viewObject must be set again before the next addTo.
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
    if (this == o) {
      return true;
    }
    if (!(o instanceof SearchHintWidget_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    SearchHintWidget_ that = (SearchHintWidget_) o;
    // Listeners are compared only by presence, so two models with different listener instances and
    // equal value objects are equal and are not rebound because of the listener.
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
    if ((viewObject != null ? !viewObject.equals(that.viewObject) : that.viewObject != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 if it is present and 0 if not. With no listeners and a null viewObject,
    // the result is super.hashCode() multiplied by 31 five times.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (viewObject != null ? viewObject.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints the value object through its own toString, then appends the base model's description.
    return "SearchHintWidget_{" +
        "viewObject_SearchHintVO=" + viewObject +
        "}" + super.toString();
  }
}
