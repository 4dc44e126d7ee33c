/*
 * Describes one full-width search input row in an Epoxy list. It builds the SearchInputWidget in
 * code, holds a required view object, an optional text callback and four lifecycle listeners, and
 * pushes the two attributes onto the view when bound. Setters call onMutation before they change a
 * field, and bit 0 of a BitSet records that the view object was set, which addTo then checks.
 * Listeners are called around the library's own bind, unbind and visibility handling. Equality and
 * hashing look only at which fields are set.
 */
package com.meldalor.core.impl.fon.ui.widget.inputlayout.search;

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

public class SearchInputWidget_ extends EpoxyModel<SearchInputWidget> implements GeneratedModel<SearchInputWidget>, SearchInputWidgetBuilder {
  /**
   * The four listener fields are set only through their chained setters and cleared by reset. Each
   * may be null, in which case its callback is skipped.
   */
  private OnModelBoundListener<SearchInputWidget_, SearchInputWidget> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<SearchInputWidget_, SearchInputWidget> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<SearchInputWidget_, SearchInputWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<SearchInputWidget_, SearchInputWidget> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Bit 0 is set only by viewObject(...) and cleared by reset(); addTo reads it to require a view
   * object.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);

  private SearchInputVO viewObject_SearchInputVO;

  /**
   * Optional: it starts null and may be set back to null, in which case bind passes null to the
   * view.
   */
  private Function1<? super String, Unit> onTextChangeCallback_Function1 = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // The check runs after the model has been handed to the controller, so a missing view object
    // shows up as an IllegalStateException from addTo rather than at bind time.
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for setViewObject");
    }
  }

  @Override
  public SearchInputWidget buildView(ViewGroup parent) {
    SearchInputWidget viewInstance = new SearchInputWidget(parent.getContext());
    // Width fills the parent and height wraps the content; margin layout params allow margins to
    // be set on the row.
    viewInstance.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return viewInstance;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final SearchInputWidget object,
      final int position) {
    // Compares the model with its state at the time it was added, so a setter called between
    // adding and binding fails here with this message.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final SearchInputWidget object) {
    super.bind(object);
    // Both attributes are always pushed, so a view reused from another row receives this row's
    // values.
    object.setViewObject(viewObject_SearchInputVO);
    object.setOnTextChangeCallback(onTextChangeCallback_Function1);
  }

  @Override
  public void bind(final SearchInputWidget object, EpoxyModel previousModel) {
    // Without a previous model of the same class there is nothing to compare against, so every
    // attribute is set.
    if (!(previousModel instanceof SearchInputWidget_)) {
      bind(object);
      return;
    }
    SearchInputWidget_ that = (SearchInputWidget_) previousModel;
    super.bind(object);
    // An attribute is set again only when one model has it and the other does not. For example, if
    // the old and new models both hold a view object, the view keeps its current one; if the old
    // one is null and the new one is set, setViewObject is called.
    if ((viewObject_SearchInputVO == null) != (that.viewObject_SearchInputVO == null)) {
      object.setViewObject(viewObject_SearchInputVO);
    }
    if ((onTextChangeCallback_Function1 == null) != (that.onTextChangeCallback_Function1 == null)) {
      object.setOnTextChangeCallback(onTextChangeCallback_Function1);
    }
  }

  @Override
  public void handlePostBind(final SearchInputWidget object, int position) {
    // The bound listener runs before the second state check, so a listener that calls a setter on
    // this model triggers the "changed during the bind call" error.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public SearchInputWidget_ onBind(
      OnModelBoundListener<SearchInputWidget_, SearchInputWidget> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(SearchInputWidget object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // The callback is removed from the view after the unbound listener has run, so that listener
    // still sees the view as it was bound.
    object.setOnTextChangeCallback(null);
  }

  @Override
  public SearchInputWidget_ onUnbind(
      OnModelUnboundListener<SearchInputWidget_, SearchInputWidget> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final SearchInputWidget object) {
    // The listener is notified before the library handles the visibility state;
    // onVisibilityChanged follows the same order.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public SearchInputWidget_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SearchInputWidget_, SearchInputWidget> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final SearchInputWidget object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public SearchInputWidget_ onVisibilityChanged(
      OnModelVisibilityChangedListener<SearchInputWidget_, SearchInputWidget> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SearchInputWidget_ viewObject(SearchInputVO viewObject) {
    // Null is rejected before any state changes, so a failed call leaves bit 0 and the old value
    // as they were.
    if (viewObject == null) {
      throw new IllegalArgumentException("viewObject cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.viewObject_SearchInputVO = viewObject;
    return this;
  }

  public SearchInputVO viewObject() {
    return viewObject_SearchInputVO;
  }

  @Override
  public SearchInputWidget_ onTextChangeCallback(Function1<? super String, Unit> onTextChangeCallback) {
    // Unlike viewObject, this setter has no null check and sets no bit: null is allowed and addTo
    // does not require this attribute.
    onMutation();
    this.onTextChangeCallback_Function1 = onTextChangeCallback;
    return this;
  }

  public Function1<? super String, Unit> onTextChangeCallback() {
    return onTextChangeCallback_Function1;
  }

  @Override
  public SearchInputWidget_ id(long id) {
    // Each id overload passes its arguments to the library's id method and then returns this model
    // typed as SearchInputWidget_, so chaining keeps the concrete type.
    super.id(id);
    return this;
  }

  @Override
  public SearchInputWidget_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SearchInputWidget_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SearchInputWidget_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SearchInputWidget_ id(CharSequence key1, CharSequence... key2Args) {
    super.id(key1, key2Args);
    return this;
  }

  @Override
  public SearchInputWidget_ id(CharSequence key1, long id2) {
    super.id(key1, id2);
    return this;
  }

  /**
   * The row has no layout resource because buildView creates the view in code, so both setting a
   * layout and asking for the default one throw.
   */
  @Override
  public SearchInputWidget_ layout(int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public SearchInputWidget_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public SearchInputWidget_ show() {
    super.show();
    return this;
  }

  @Override
  public SearchInputWidget_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SearchInputWidget_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The row always takes every span: in a grid of 3 spans this returns 3, so no other model
    // shares the row.
    return totalSpanCount;
  }

  @Override
  public SearchInputWidget_ reset() {
    // Clears every field and bit 0 before the library resets its own state, so after reset the
    // model needs a view object again or addTo throws.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.assignedAttributes_epoxyGeneratedModel.clear();
    viewObject_SearchInputVO = null;
    onTextChangeCallback_Function1 = null;
    super.reset();
    return this;
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  /**
   * Two models are equal when the library's base state matches and each listener and attribute is
   * set on both or on neither; the stored values themselves are not compared.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof SearchInputWidget_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    SearchInputWidget_ that = (SearchInputWidget_) o;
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
    if ((viewObject_SearchInputVO == null) != (that.viewObject_SearchInputVO == null)) {
      return false;
    }
    if ((onTextChangeCallback_Function1 == null) != (that.onTextChangeCallback_Function1 == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each of the six fields adds 0 or 1. With base hash s and only the view object set, the
    // result is 31^6 * s + 31.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (viewObject_SearchInputVO != null ? 1 : 0);
    result = 31 * result + (onTextChangeCallback_Function1 != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the view object is printed, followed by the library's own description.
    return "SearchInputWidget_{" +
        "viewObject_SearchInputVO=" + viewObject_SearchInputVO +
        "}" + super.toString();
  }
}
