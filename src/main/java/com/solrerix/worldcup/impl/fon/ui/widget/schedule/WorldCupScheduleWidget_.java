/*
 * Describes a list item whose view, a WorldCupScheduleWidget, is built in code rather than from a
 * layout. The item holds one required schedule view object and three optional click callbacks, and
 * copies them onto the widget when it is bound. Callers set values through chained setters and
 * then add the model to an EpoxyController, and each setter calls onMutation before it stores its
 * value. Binding against a previous model of this class re-applies only the values that differ.
 * equals and hashCode compare the view object by value, but compare callbacks and lifecycle
 * listeners only by whether they are null.
 */
package com.solrerix.worldcup.impl.fon.ui.widget.schedule;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.solrerix.worldcup.impl.fon.ui.widget.WorldCupOverviewFilterItemVO;
import com.meldalor.core.sportbook.api.quote.domain.Quote;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class WorldCupScheduleWidget_ extends EpoxyModel<WorldCupScheduleWidget> implements GeneratedModel<WorldCupScheduleWidget>, WorldCupScheduleWidgetBuilder {
  private OnModelBoundListener<WorldCupScheduleWidget_, WorldCupScheduleWidget> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<WorldCupScheduleWidget_, WorldCupScheduleWidget> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<WorldCupScheduleWidget_, WorldCupScheduleWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<WorldCupScheduleWidget_, WorldCupScheduleWidget> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Records which attributes were assigned. Only bit 0 is ever set or read: viewObject(...) sets
   * it, reset clears it, and addTo checks it.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(4);

  private WorldCupScheduleVO viewObject_WorldCupScheduleVO;

  private Function1<? super WorldCupOverviewFilterItemVO,Unit> onFilterClickListener;

  private Function1<? super Integer,Unit> eventClickListener;

  private Function1<? super Quote,Unit> quoteClickListener;

  /**
   * All three callbacks start as null, so a model that never sets them binds nulls onto the
   * widget.
   */
  public WorldCupScheduleWidget_() {
    super();
    this.onFilterClickListener = null;
    this.eventClickListener = null;
    this.quoteClickListener = null;
  }

  @Override
  public void addTo(EpoxyController controller) {
    // The base registration and debug validation run before the required-attribute check. For
    // example, a model built with only id(5) still throws IllegalStateException here, because bit
    // 0 was never set.
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for setViewObject");
    }
  }

  @Override
  public WorldCupScheduleWidget buildView(ViewGroup parent) {
    // The widget is created from the parent's context and spans the full width, with its height
    // wrapping its content.
    WorldCupScheduleWidget v = new WorldCupScheduleWidget(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final WorldCupScheduleWidget object,
      final int position) {
    // Fails if any setter ran after the model was added, since onMutation ties changes to that
    // added state.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final WorldCupScheduleWidget object) {
    super.bind(object);
    // A full bind sets the filter callback before the view object, then the event and quote
    // callbacks.
    object.setOnFilterClickListener(onFilterClickListener);
    object.setViewObject(viewObject_WorldCupScheduleVO);
    object.setEventClickListener(eventClickListener);
    object.setQuoteClickListener(quoteClickListener);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void bind(final WorldCupScheduleWidget object, EpoxyModel previousModel) {
    // Without a previous model of this exact class, nothing can be diffed, so every value is
    // applied.
    if (!(previousModel instanceof WorldCupScheduleWidget_)) {
      bind(object);
      return;
    }
    WorldCupScheduleWidget_ that = (WorldCupScheduleWidget_) previousModel;
    super.bind(object);
    // Callbacks are compared only by null-ness, so the setter runs only when one side is null and
    // the other is not. Replacing one non-null lambda with another does not call it.
    if ((onFilterClickListener == null) != (that.onFilterClickListener == null)) {
      object.setOnFilterClickListener(onFilterClickListener);
    }
    // The view object is compared with equals, and a null on one side only also counts as a
    // change.
    if (viewObject_WorldCupScheduleVO != null ? !viewObject_WorldCupScheduleVO.equals(that.viewObject_WorldCupScheduleVO) : that.viewObject_WorldCupScheduleVO != null) {
      object.setViewObject(viewObject_WorldCupScheduleVO);
    }
    if ((eventClickListener == null) != (that.eventClickListener == null)) {
      object.setEventClickListener(eventClickListener);
    }
    if ((quoteClickListener == null) != (that.quoteClickListener == null)) {
      object.setQuoteClickListener(quoteClickListener);
    }
  }

  @Override
  public void handlePostBind(final WorldCupScheduleWidget object, int position) {
    // The bound listener runs after the widget has its values, and the check that follows catches
    // any model change made during bind or by that listener.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public WorldCupScheduleWidget_ onBind(
      OnModelBoundListener<WorldCupScheduleWidget_, WorldCupScheduleWidget> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(WorldCupScheduleWidget object) {
    // The unbind listener is notified before the callbacks are cleared, so it still sees the
    // widget as bound. The view object itself stays on the widget.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    object.setOnFilterClickListener(null);
    object.setEventClickListener(null);
    object.setQuoteClickListener(null);
  }

  @Override
  public WorldCupScheduleWidget_ onUnbind(
      OnModelUnboundListener<WorldCupScheduleWidget_, WorldCupScheduleWidget> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      final WorldCupScheduleWidget object) {
    // The registered listener is called before the base-class handling of the same event.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public WorldCupScheduleWidget_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<WorldCupScheduleWidget_, WorldCupScheduleWidget> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final WorldCupScheduleWidget object) {
    // The listener receives the visible fractions and pixel sizes in the same order as this
    // method's parameters.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public WorldCupScheduleWidget_ onVisibilityChanged(
      OnModelVisibilityChangedListener<WorldCupScheduleWidget_, WorldCupScheduleWidget> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public WorldCupScheduleWidget_ viewObject(WorldCupScheduleVO viewObject_WorldCupScheduleVO) {
    // A null is rejected before bit 0 is set or onMutation runs, so a failed call leaves the model
    // unchanged.
    if (viewObject_WorldCupScheduleVO == null) {
      throw new IllegalArgumentException("viewObject cannot be null");
    }
    this.assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.viewObject_WorldCupScheduleVO = viewObject_WorldCupScheduleVO;
    return this;
  }

  public WorldCupScheduleVO viewObject() {
    return viewObject_WorldCupScheduleVO;
  }

  @Override
  public WorldCupScheduleWidget_ onFilterClickListener(
      Function1<? super WorldCupOverviewFilterItemVO,Unit> onFilterClickListener) {
    // onMutation runs before the field is written, as in every setter here.
    onMutation();
    this.onFilterClickListener = onFilterClickListener;
    return this;
  }

  public Function1<? super WorldCupOverviewFilterItemVO,Unit> onFilterClickListener() {
    return onFilterClickListener;
  }

  @Override
  public WorldCupScheduleWidget_ eventClickListener(
      Function1<? super Integer,Unit> eventClickListener) {
    onMutation();
    this.eventClickListener = eventClickListener;
    return this;
  }

  public Function1<? super Integer,Unit> eventClickListener() {
    return eventClickListener;
  }

  @Override
  public WorldCupScheduleWidget_ quoteClickListener(
      Function1<? super Quote,Unit> quoteClickListener) {
    onMutation();
    this.quoteClickListener = quoteClickListener;
    return this;
  }

  public Function1<? super Quote,Unit> quoteClickListener() {
    return quoteClickListener;
  }

  @Override
  public WorldCupScheduleWidget_ id(long id) {
    // Each id overload only passes through to the base class and returns this model, typed as this
    // class, so calls can keep chaining.
    super.id(id);
    return this;
  }

  @Override
  public WorldCupScheduleWidget_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public WorldCupScheduleWidget_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public WorldCupScheduleWidget_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public WorldCupScheduleWidget_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public WorldCupScheduleWidget_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public WorldCupScheduleWidget_ layout(int layoutRes) {
    // The widget is always created in buildView, so a layout resource has nothing to inflate.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public WorldCupScheduleWidget_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public WorldCupScheduleWidget_ show() {
    super.show();
    return this;
  }

  @Override
  public WorldCupScheduleWidget_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public WorldCupScheduleWidget_ hide() {
    super.hide();
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returns the full span count whatever the position. For example, in a 3-column grid this
    // returns 3, so the schedule fills a whole row.
    return totalSpanCount;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  public WorldCupScheduleWidget_ reset() {
    // Clears every listener, the assignment bit and all fields before the base reset. After that,
    // the model must receive a view object again before addTo will accept it.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.assignedAttributes_epoxyGeneratedModel.clear();
    viewObject_WorldCupScheduleVO = null;
    this.onFilterClickListener = null;
    this.eventClickListener = null;
    this.quoteClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof WorldCupScheduleWidget_)) return false;
    // The base-class state must match before any field of this class is compared.
    if (!super.equals(o)) return false;
    WorldCupScheduleWidget_ that = (WorldCupScheduleWidget_) o;
    // The lifecycle listeners count only by whether they are set, the same as the click callbacks
    // below.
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
    // The view object decides equality by its own equals, so two models with equal schedule data
    // and the same callback presence are equal.
    if (viewObject_WorldCupScheduleVO != null ? !viewObject_WorldCupScheduleVO.equals(that.viewObject_WorldCupScheduleVO) : that.viewObject_WorldCupScheduleVO != null) {
      return false;
    }
    if ((onFilterClickListener == null) != (that.onFilterClickListener == null)) {
      return false;
    }
    if ((eventClickListener == null) != (that.eventClickListener == null)) {
      return false;
    }
    if ((quoteClickListener == null) != (that.quoteClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals: the view object contributes its own hash, and each listener or callback adds
    // 1 if set and 0 if not. For example, with only the quote callback set, the final step adds 1
    // after the previous result is multiplied by 31.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (viewObject_WorldCupScheduleVO != null ? viewObject_WorldCupScheduleVO.hashCode() : 0);
    result = 31 * result + (onFilterClickListener != null ? 1 : 0);
    result = 31 * result + (eventClickListener != null ? 1 : 0);
    result = 31 * result + (quoteClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the view object is printed, followed by the base-class description.
    return "WorldCupScheduleWidget_{" +
        "viewObject_WorldCupScheduleVO=" + viewObject_WorldCupScheduleVO +
        "}" + super.toString();
  }
}
