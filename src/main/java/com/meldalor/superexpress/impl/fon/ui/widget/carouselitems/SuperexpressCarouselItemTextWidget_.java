/*
 * Describes one full-width item of a horizontal list for the Epoxy library: it creates a
 * SuperexpressCarouselItemTextWidget in code, holds a required view object and an optional click
 * callback, and pushes both into the view when bound. The chained setters call onMutation before
 * changing state, and handlePreBind and handlePostBind check that the model was not changed after
 * being added, so a model must be fully set up before addTo. Binding against a previous model
 * pushes only the properties that differ. Equality and hashing compare the view object by value
 * but callbacks and listeners only by whether they are present.
 */
package com.meldalor.superexpress.impl.fon.ui.widget.carouselitems;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.superexpress.api.domain.usecase.models.SuperexpressCarouselItemPayload;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class SuperexpressCarouselItemTextWidget_ extends EpoxyModel<SuperexpressCarouselItemTextWidget> implements GeneratedModel<SuperexpressCarouselItemTextWidget>, SuperexpressCarouselItemTextWidgetBuilder {
  private OnModelBoundListener<SuperexpressCarouselItemTextWidget_, SuperexpressCarouselItemTextWidget> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<SuperexpressCarouselItemTextWidget_, SuperexpressCarouselItemTextWidget> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<SuperexpressCarouselItemTextWidget_, SuperexpressCarouselItemTextWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<SuperexpressCarouselItemTextWidget_, SuperexpressCarouselItemTextWidget> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Bit 0 records that viewObject was set; it is the only bit this class sets or reads, and addTo
   * relies on it.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);
  private SuperexpressCarouselItemTextVO viewObject_SuperexpressCarouselItemTextVO;
  /**
   * Optional; null means the view gets no click callback.
   */
  private Function1<? super SuperexpressCarouselItemPayload.AutoSelect, Unit> onItemClickListener_Function1 = null;

  @Override
  public void addTo(EpoxyController controller) {
    // The base addTo and the debug validation run before the required-attribute check, so a model
    // without a view object fails only after those steps.
    super.addTo(controller);
    addWithDebugValidation(controller);
    // The bit is cleared only by reset, so a reset model fails here until viewObject is called
    // again.
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for setViewObject");
    }
  }

  @Override
  public SuperexpressCarouselItemTextWidget buildView(ViewGroup parent) {
    // The view is built in code from the parent's context; there is no layout resource.
    SuperexpressCarouselItemTextWidget superexpressCarouselItemTextWidget = new SuperexpressCarouselItemTextWidget(parent.getContext());
    // MarginLayoutParams allows margins to be applied later; the width follows the content and the
    // height fills the parent.
    superexpressCarouselItemTextWidget.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    return superexpressCarouselItemTextWidget;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final SuperexpressCarouselItemTextWidget view,
      final int position) {
    // Runs before any property is pushed, so a change made between addTo and binding is reported
    // with this message.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public SuperexpressCarouselItemTextWidget_ viewObject(
      SuperexpressCarouselItemTextVO viewObject) {
    // A null view object is rejected outright, so a model that passed addTo always holds a
    // non-null view object.
    if (viewObject == null) {
      throw new IllegalArgumentException("viewObject cannot be null");
    }
    // The bit is set and onMutation runs before the field is written, so a rejected mutation
    // leaves the old value in place.
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.viewObject_SuperexpressCarouselItemTextVO = viewObject;
    return this;
  }

  public SuperexpressCarouselItemTextVO viewObject() {
    return viewObject_SuperexpressCarouselItemTextVO;
  }

  @Override
  public SuperexpressCarouselItemTextWidget_ onItemClickListener(
      Function1<? super SuperexpressCarouselItemPayload.AutoSelect, Unit> onItemClickListener) {
    // Null is accepted here and clears the callback.
    onMutation();
    this.onItemClickListener_Function1 = onItemClickListener;
    return this;
  }

  public Function1<? super SuperexpressCarouselItemPayload.AutoSelect, Unit> onItemClickListener(
      ) {
    return onItemClickListener_Function1;
  }

  @Override
  public void bind(final SuperexpressCarouselItemTextWidget view) {
    // A full bind sets both properties on every call, whatever the view held before.
    super.bind(view);
    view.setViewObject(viewObject_SuperexpressCarouselItemTextVO);
    view.setOnItemClickListener(onItemClickListener_Function1);
  }

  @Override
  @SuppressWarnings({"unchecked", "EqualsReplaceableByObjectsCall"})
  public void bind(final SuperexpressCarouselItemTextWidget view, EpoxyModel previousModel) {
    // With no previous model of this type to compare against, it falls back to the full bind.
    if (!(previousModel instanceof SuperexpressCarouselItemTextWidget_)) {
      bind(view);
      return;
    }
    SuperexpressCarouselItemTextWidget_ that = (SuperexpressCarouselItemTextWidget_) previousModel;
    super.bind(view);
    // The view object is compared with equals; for example, two models holding equal view objects
    // leave the view untouched.
    if ((viewObject_SuperexpressCarouselItemTextVO != null ? !viewObject_SuperexpressCarouselItemTextVO.equals(that.viewObject_SuperexpressCarouselItemTextVO) : that.viewObject_SuperexpressCarouselItemTextVO != null)) {
      view.setViewObject(viewObject_SuperexpressCarouselItemTextVO);
    }
    // Callbacks are compared only by whether they are null. If the previous model had callback A
    // and this one has callback B, the view keeps A. Only a change from null to non-null, or back,
    // is pushed.
    if ((onItemClickListener_Function1 == null) != (that.onItemClickListener_Function1 == null)) {
      view.setOnItemClickListener(onItemClickListener_Function1);
    }
  }

  @Override
  public void handlePostBind(final SuperexpressCarouselItemTextWidget view, int position) {
    // The bound listener runs before the validation below, so a listener that changes the model
    // during binding is caught there.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, view, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // Called last, after the listener and the check, once all properties are set on the view.
    view.afterPropsSet();
  }

  @Override
  public SuperexpressCarouselItemTextWidget_ onBind(
      OnModelBoundListener<SuperexpressCarouselItemTextWidget_, SuperexpressCarouselItemTextWidget> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  @SuppressWarnings("unchecked")
  public void unbind(SuperexpressCarouselItemTextWidget view) {
    // The unbound listener sees the view while it still holds its callback.
    super.unbind(view);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, view);
    }
    // Clears the callback so a recycled view cannot call a callback from a model that no longer
    // shows it; the view object is left on the view.
    view.setOnItemClickListener((Function1<? super SuperexpressCarouselItemPayload.AutoSelect, Unit>) null);
  }

  @Override
  public SuperexpressCarouselItemTextWidget_ onUnbind(
      OnModelUnboundListener<SuperexpressCarouselItemTextWidget_, SuperexpressCarouselItemTextWidget> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      final SuperexpressCarouselItemTextWidget view) {
    // The listener runs before the base class handles the new visibility state.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public SuperexpressCarouselItemTextWidget_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SuperexpressCarouselItemTextWidget_, SuperexpressCarouselItemTextWidget> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth,
      final SuperexpressCarouselItemTextWidget view) {
    // Forwards the visible fractions and pixel sizes unchanged, then lets the base class handle
    // them.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  public SuperexpressCarouselItemTextWidget_ onVisibilityChanged(
      OnModelVisibilityChangedListener<SuperexpressCarouselItemTextWidget_, SuperexpressCarouselItemTextWidget> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SuperexpressCarouselItemTextWidget_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SuperexpressCarouselItemTextWidget_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SuperexpressCarouselItemTextWidget_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SuperexpressCarouselItemTextWidget_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SuperexpressCarouselItemTextWidget_ id(CharSequence key1, CharSequence... key2s) {
    super.id(key1, key2s);
    return this;
  }

  @Override
  public SuperexpressCarouselItemTextWidget_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public SuperexpressCarouselItemTextWidget_ layout(int layoutRes) {
    // Views are always built in code by buildView, so setting a layout resource is refused.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public SuperexpressCarouselItemTextWidget_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public SuperexpressCarouselItemTextWidget_ show() {
    super.show();
    return this;
  }

  @Override
  public SuperexpressCarouselItemTextWidget_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SuperexpressCarouselItemTextWidget_ hide() {
    super.hide();
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always returns the total span count, so in a grid the item takes a whole row; for example,
    // with 4 spans it gets 4.
    return totalSpanCount;
  }

  @Override
  protected int getDefaultLayout() {
    // There is no layout resource to fall back on, because buildView always creates the view.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  public SuperexpressCarouselItemTextWidget_ reset() {
    // Every field goes back to its starting value, and the assigned bit is cleared too, so the
    // model must receive a new view object before it can be added again.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    viewObject_SuperexpressCarouselItemTextVO = null;
    onItemClickListener_Function1 = null;
    // The base reset runs after this class's own fields are cleared.
    super.reset();
    return this;
  }

  @Override
  @SuppressWarnings({"unchecked", "EqualsReplaceableByObjectsCall"})
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof SuperexpressCarouselItemTextWidget_)) return false;
    // The base class fields are compared first; a mismatch there ends the check early.
    if (!super.equals(o)) return false;
    SuperexpressCarouselItemTextWidget_ that = (SuperexpressCarouselItemTextWidget_) o;
    // Listeners count as equal when both are set or both are null, whatever code they hold.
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
    if ((viewObject_SuperexpressCarouselItemTextVO != null ? !viewObject_SuperexpressCarouselItemTextVO.equals(that.viewObject_SuperexpressCarouselItemTextVO) : that.viewObject_SuperexpressCarouselItemTextVO != null)) {
      return false;
    }
    if ((onItemClickListener_Function1 == null) != (that.onItemClickListener_Function1 == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Each term mirrors a check in equals: listeners add 1 or 0 and the view object adds its own
    // hash. Equal models therefore get equal hashes, and replacing one non-null callback with
    // another leaves the hash unchanged.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (viewObject_SuperexpressCarouselItemTextVO != null ? viewObject_SuperexpressCarouselItemTextVO.hashCode() : 0);
    result = 31 * result + (onItemClickListener_Function1 != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the view object appears, followed by the base class's text; the callbacks and listeners
    // are left out.
    return "SuperexpressCarouselItemTextWidget_{" +
        "viewObject_SuperexpressCarouselItemTextVO=" + viewObject_SuperexpressCarouselItemTextVO +
        "}" + super.toString();
  }
}
