/*
 * Adapts a SuperexpressEventWidget view to an Epoxy list model. Chained setters store a required
 * view object and clock plus an optional quote-click callback, addTo refuses a model that lacks
 * either required value, and bind pushes the stored values onto the view. Every setter calls
 * onMutation before changing state, and the pre-bind and post-bind hooks check that the state
 * still matches what was added. Equality and hashing compare the view object by value but the
 * clock and the listeners only by presence, and bind(object, previousModel) diffs the same way.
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
import com.meldalor.core.clock.api.IClock;
import com.meldalor.superexpress.impl.fon.domain.models.CompositeQuoteId;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class SuperexpressEventWidget_ extends EpoxyModel<SuperexpressEventWidget> implements GeneratedModel<SuperexpressEventWidget>, SuperexpressEventWidgetBuilder {
  private OnModelBoundListener<SuperexpressEventWidget_, SuperexpressEventWidget> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<SuperexpressEventWidget_, SuperexpressEventWidget> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<SuperexpressEventWidget_, SuperexpressEventWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<SuperexpressEventWidget_, SuperexpressEventWidget> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Bit 0 records that viewObject() was called and bit 1 that clock() was; addTo reads them and
   * reset clears them.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(3);

  /**
   * Optional, so it may stay null, and bind then passes null to the view.
   */
  private Function1<? super CompositeQuoteId, Unit> onQuoteClickListener;
  private SuperexpressEventVO viewObject;
  private IClock clock;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // Throws IllegalStateException when viewObject or clock was never set, checking viewObject
    // first; null can't reach the fields through the setters, since both reject it.
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for setViewObject");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(1)) {
      throw new IllegalStateException("A value is required for setClock");
    }
  }

  @Override
  public SuperexpressEventWidget buildView(ViewGroup parent) {
    // The view is built in code with no layout resource, filling the parent's width and wrapping
    // its content height.
    SuperexpressEventWidget superexpressEventWidget = new SuperexpressEventWidget(parent.getContext());
    superexpressEventWidget.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return superexpressEventWidget;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final SuperexpressEventWidget object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);

  }

  @Override
  public void bind(final SuperexpressEventWidget object) {
    super.bind(object);

    // A full bind pushes all three values unconditionally, including a null click listener.
    object.setViewObject(viewObject);

    object.setOnQuoteClickListener(onQuoteClickListener);

    object.setClock(clock);
  }

  @Override
  public void bind(final SuperexpressEventWidget object, EpoxyModel previousModel) {
    // When the previous model is of another class there is nothing to diff against, so it falls
    // back to the full bind.
    if (!(previousModel instanceof SuperexpressEventWidget_)) {
      bind(object);
      return;
    }
    SuperexpressEventWidget_ that = (SuperexpressEventWidget_) previousModel;
    super.bind(object);

    // The view object is compared null-safely by equals, so an equal but distinct instance is not
    // pushed again.
    if ((viewObject != null ? !viewObject.equals(that.viewObject) : that.viewObject != null)) {
      object.setViewObject(viewObject);
    }
    // The listener and the clock are compared only by nullness, so replacing one non-null callback
    // or clock with another leaves the view holding the earlier one; only a switch between set and
    // null is pushed.
    if ((onQuoteClickListener == null) != (that.onQuoteClickListener == null)) {
      object.setOnQuoteClickListener(onQuoteClickListener);
    }
    if ((clock == null) != (that.clock == null)) {
      object.setClock(clock);
    }
  }

  @Override
  public void handlePostBind(final SuperexpressEventWidget object, int position) {
    // The onBind listener runs before the state check, so a listener that changes this model
    // during bind is reported by the check that follows.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
      // afterPropsSet comes last, after bind has called every setter, so the view can act on the
      // complete set of values.
      object.afterPropsSet();
  }

  @Override
  public SuperexpressEventWidget_ onBind(
      OnModelBoundListener<SuperexpressEventWidget_, SuperexpressEventWidget> listener) {
    // onMutation runs before the assignment, so the base model can flag a change to a model that
    // has already been added before any state changes.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(SuperexpressEventWidget object) {
    super.unbind(object);
    // Notifies the unbind listener, then detaches the quote callback so a recycled view stops
    // calling into this model's listener; the view object and clock stay on the view.
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    object.setOnQuoteClickListener(null);
  }

  @Override
  public SuperexpressEventWidget_ onUnbind(
      OnModelUnboundListener<SuperexpressEventWidget_, SuperexpressEventWidget> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final SuperexpressEventWidget object) {
    // The custom listener runs before the base handling for every visibility state change.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public SuperexpressEventWidget_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SuperexpressEventWidget_, SuperexpressEventWidget> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final SuperexpressEventWidget object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public SuperexpressEventWidget_ onVisibilityChanged(
      OnModelVisibilityChangedListener<SuperexpressEventWidget_, SuperexpressEventWidget> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SuperexpressEventWidget_ viewObject(SuperexpressEventVO viewObject) {
    // Null is rejected before the bit or the field is touched, so a failed call leaves the model
    // unchanged and still unmarked.
    if (viewObject == null) {
      throw new IllegalArgumentException("viewObject cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.viewObject = viewObject;
    return this;
  }

  public SuperexpressEventVO viewObject() {
    return viewObject;
  }

  @Override
  public SuperexpressEventWidget_ clock(IClock clock) {
    if (clock == null) {
      throw new IllegalArgumentException("clock cannot be null");
    }
    // Marks the clock as assigned for the check in addTo.
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.clock = clock;
    return this;
  }

  public IClock clock() {
    return clock;
  }

  @Override
  public SuperexpressEventWidget_ onQuoteClickListener(
      Function1<? super CompositeQuoteId, Unit> onQuoteClickListener) {
    // There is no null check and no assigned bit because the callback is optional, and passing
    // null clears it.
    onMutation();
    this.onQuoteClickListener = onQuoteClickListener;
    return this;
  }

  public Function1<? super CompositeQuoteId, Unit> onQuoteClickListener() {
    return onQuoteClickListener;
  }

  @Override
  public SuperexpressEventWidget_ id(long id) {
    // The id overloads delegate to the base model and only narrow the return type, so a chain
    // keeps access to this class's setters.
    super.id(id);
    return this;
  }

  @Override
  public SuperexpressEventWidget_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SuperexpressEventWidget_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SuperexpressEventWidget_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SuperexpressEventWidget_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public SuperexpressEventWidget_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public SuperexpressEventWidget_ layout(int layoutRes) {
    // Both layout entry points throw because the view comes from buildView, not from a resource.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public SuperexpressEventWidget_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
    super.spanSizeOverride(spanSizeOverrideCallback);
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The model always spans the whole row: in a 3-span grid this returns 3, whatever the position
    // or item count.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    // Returns 0 because this model has no layout resource whose id could serve as its view type.
    return 0;
  }

  @Override
  public SuperexpressEventWidget_ show() {
    super.show();
    return this;
  }

  @Override
  public SuperexpressEventWidget_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SuperexpressEventWidget_ hide() {
    super.hide();
    return this;
  }

  @Override
  public SuperexpressEventWidget_ reset() {
    // Drops every listener, the assigned bits and all three values, then resets the base model, so
    // the next addTo throws until viewObject and clock are set again.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    viewObject = null;
    clock = null;
    onQuoteClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof SuperexpressEventWidget_)) {
      return false;
    }
    // Base model state is compared first; after that, each listener and the clock must match only
    // on nullness, while viewObject must match by equals.
    if (!super.equals(o)) {
      return false;
    }
    SuperexpressEventWidget_ that = (SuperexpressEventWidget_) o;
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
    if ((clock == null) != (that.clock == null)) {
      return false;
    }
    if ((onQuoteClickListener == null) != (that.onQuoteClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals, so each presence flag adds 1 or 0 after multiplying by 31. With base hash h,
    // no lifecycle listeners, a viewObject hash v, a clock and no callback, the result is 31^7·h +
    // 961·v + 31, wrapping on int overflow.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (viewObject != null ? viewObject.hashCode() : 0);
    result = 31 * result + (clock != null ? 1 : 0);
    result = 31 * result + (onQuoteClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only viewObject and clock are listed before the base model's text, so the listeners don't
    // appear.
    return "SuperexpressEventWidget_{" +
        "viewObject_SuperexpressEventVO=" + viewObject +
        ", clock_IClock=" + clock +
        "}" + super.toString();
  }
}
