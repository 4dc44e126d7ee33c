/*
 * Describes one full-width tournament header row for an Epoxy list. The model holds a required
 * LineTableComplexTournamentHeaderVO and two optional click callbacks, and copies them onto a
 * LineTableComplexTournamentHeaderWidget that it builds in code. The controller calls the chained
 * setters first, then addTo, which rejects a model without acceptState. Binding later pushes the
 * values to the view, and handlePostBind ends with afterPropsSet. Equality and hashing compare the
 * VO by value but the callbacks and the four lifecycle listeners only by whether they are set, so
 * list diffing redraws a row when its data changes, not when a lambda is recreated.
 */
package com.meldalor.line.impl.fon.ui.holder.table;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.core.sportbook.api.event.CompositeMarketID;
import com.meldalor.line.impl.fon.ui.vo.table.LineTableComplexTournamentHeaderVO;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public class LineTableComplexTournamentHeaderWidget_ extends EpoxyModel<LineTableComplexTournamentHeaderWidget> implements GeneratedModel<LineTableComplexTournamentHeaderWidget>, LineTableComplexTournamentHeaderWidgetBuilder {
  /**
   * Optional lifecycle listeners set through onBind, onUnbind and the two onVisibility setters;
   * each is invoked only when non-null, and reset clears them all.
   */
  private OnModelBoundListener<LineTableComplexTournamentHeaderWidget_, LineTableComplexTournamentHeaderWidget> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<LineTableComplexTournamentHeaderWidget_, LineTableComplexTournamentHeaderWidget> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<LineTableComplexTournamentHeaderWidget_, LineTableComplexTournamentHeaderWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<LineTableComplexTournamentHeaderWidget_, LineTableComplexTournamentHeaderWidget> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Bit 0 records that acceptState was assigned; addTo checks it and reset clears it.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(3);

  /**
   * Required row data, which can never be null once set because its setter rejects null; it is the
   * only field that equals and hashCode compare by value.
   */
  private LineTableComplexTournamentHeaderVO acceptState_LineTableComplexTournamentHeaderVO;

  /**
   * Click callbacks handed straight to the view; both default to null, meaning no handler, and
   * unbind sets them back to null on the view.
   */
  private Function1<? super Integer, Unit> onTournamentClickListener_Function1 = null;
  private Function2<? super Integer, ? super CompositeMarketID, Unit> localMarketClickListener_Function2 = null;

  public LineTableComplexTournamentHeaderWidget_() {
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);

    // The check runs after the model has been added, so a missing acceptState fails here with
    // IllegalStateException rather than later during binding.
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for acceptState");
    }
  }

  @Override
  public LineTableComplexTournamentHeaderWidget buildView(ViewGroup parent) {
    // The view is created in code; -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the header
    // fills the parent's width and takes only the height its content needs.
    LineTableComplexTournamentHeaderWidget v = new LineTableComplexTournamentHeaderWidget(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final LineTableComplexTournamentHeaderWidget object, final int position) {
    // With debug validation on, the library compares the current hash with the one recorded when
    // the model was added, so a setter called after addTo is reported here.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final LineTableComplexTournamentHeaderWidget object) {
    super.bind(object);
    // A full bind writes every property, including null callbacks, so a recycled view never keeps
    // a previous row's handlers.
    object.setOnTournamentClickListener(onTournamentClickListener_Function1);
    object.acceptState(acceptState_LineTableComplexTournamentHeaderVO);
    object.setLocalMarketClickListener(localMarketClickListener_Function2);
  }

  @Override
  public void bind(final LineTableComplexTournamentHeaderWidget object,
      EpoxyModel previousModel) {
    // A previous model of another type gives nothing to compare against, so every property is
    // rebound.
    if (!(previousModel instanceof LineTableComplexTournamentHeaderWidget_)) {
      bind(object);
      return;
    }
    LineTableComplexTournamentHeaderWidget_ that = (LineTableComplexTournamentHeaderWidget_) previousModel;
    super.bind(object);
    // Only changed properties are pushed. Callbacks are compared by null-ness alone, so swapping
    // one non-null lambda for another does not call the setter, while the VO is compared with
    // equals. Example: if the previous model's VO is equal and both have both listeners set, only
    // super.bind touches the view.
    if ((this.onTournamentClickListener_Function1 == null) != (that.onTournamentClickListener_Function1 == null)) {
      object.setOnTournamentClickListener(onTournamentClickListener_Function1);
    }
    if (this.acceptState_LineTableComplexTournamentHeaderVO != null ? !this.acceptState_LineTableComplexTournamentHeaderVO.equals(that.acceptState_LineTableComplexTournamentHeaderVO) : that.acceptState_LineTableComplexTournamentHeaderVO != null) {
      object.acceptState(acceptState_LineTableComplexTournamentHeaderVO);
    }
    if ((this.localMarketClickListener_Function2 == null) != (that.localMarketClickListener_Function2 == null)) {
      object.setLocalMarketClickListener(localMarketClickListener_Function2);
    }
  }

  @Override
  public void handlePostBind(final LineTableComplexTournamentHeaderWidget object, int position) {
    // Runs after every property is bound: first the bound listener, then a check that nothing
    // during bind mutated the model, and last afterPropsSet on the view once all setters have run.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    object.afterPropsSet();
  }

  @Override
  public LineTableComplexTournamentHeaderWidget_ onBind(
      OnModelBoundListener<LineTableComplexTournamentHeaderWidget_, LineTableComplexTournamentHeaderWidget> listener) {
    // onMutation runs before each change so the library can reject edits to a model that is
    // already added; every setter returns this for chaining.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(LineTableComplexTournamentHeaderWidget object) {
    // The unbound listener sees the view before its click callbacks are cleared; clearing them
    // keeps a recycled view from calling this model's handlers.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    object.setOnTournamentClickListener(null);
    object.setLocalMarketClickListener(null);
  }

  @Override
  public LineTableComplexTournamentHeaderWidget_ onUnbind(
      OnModelUnboundListener<LineTableComplexTournamentHeaderWidget_, LineTableComplexTournamentHeaderWidget> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      final LineTableComplexTournamentHeaderWidget object) {
    // The caller's listener is notified before the base class handles the visibility change.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public LineTableComplexTournamentHeaderWidget_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<LineTableComplexTournamentHeaderWidget_, LineTableComplexTournamentHeaderWidget> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final LineTableComplexTournamentHeaderWidget object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public LineTableComplexTournamentHeaderWidget_ onVisibilityChanged(
      OnModelVisibilityChangedListener<LineTableComplexTournamentHeaderWidget_, LineTableComplexTournamentHeaderWidget> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public LineTableComplexTournamentHeaderWidget_ acceptState(
      LineTableComplexTournamentHeaderVO acceptState) {
    // Null is refused at once with IllegalArgumentException; a stored value sets the bit that
    // addTo checks and is the value equals compares.
    if (acceptState == null) {
      throw new IllegalArgumentException("acceptState cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.acceptState_LineTableComplexTournamentHeaderVO = acceptState;
    return this;
  }

  /**
   * These getters return the stored values unchanged, or null if they were never set.
   */
  public LineTableComplexTournamentHeaderVO acceptState() {
    return acceptState_LineTableComplexTournamentHeaderVO;
  }

  @Override
  public LineTableComplexTournamentHeaderWidget_ onTournamentClickListener(
      Function1<? super Integer, Unit> onTournamentClickListener) {
    onMutation();
    this.onTournamentClickListener_Function1 = onTournamentClickListener;
    return this;
  }

  public Function1<? super Integer, Unit> onTournamentClickListener() {
    return onTournamentClickListener_Function1;
  }

  @Override
  public LineTableComplexTournamentHeaderWidget_ localMarketClickListener(
      Function2<? super Integer, ? super CompositeMarketID, Unit> localMarketClickListener) {
    onMutation();
    this.localMarketClickListener_Function2 = localMarketClickListener;
    return this;
  }

  public Function2<? super Integer, ? super CompositeMarketID, Unit> localMarketClickListener() {
    return localMarketClickListener_Function2;
  }

  @Override
  public LineTableComplexTournamentHeaderWidget_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public LineTableComplexTournamentHeaderWidget_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public LineTableComplexTournamentHeaderWidget_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public LineTableComplexTournamentHeaderWidget_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public LineTableComplexTournamentHeaderWidget_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public LineTableComplexTournamentHeaderWidget_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public LineTableComplexTournamentHeaderWidget_ layout(int layoutRes) {
    // Layout resources are refused because the view always comes from buildView; getDefaultLayout
    // throws for the same reason.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public LineTableComplexTournamentHeaderWidget_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public LineTableComplexTournamentHeaderWidget_ show() {
    // show, show(boolean) and hide only forward to the base visibility handling and return this.
    super.show();
    return this;
  }

  @Override
  public LineTableComplexTournamentHeaderWidget_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public LineTableComplexTournamentHeaderWidget_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public LineTableComplexTournamentHeaderWidget_ reset() {
    // Returns the model to its constructed state by dropping all listeners and data and clearing
    // the assigned bit, so acceptState must be set again before the next addTo.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    acceptState_LineTableComplexTournamentHeaderVO = null;
    onTournamentClickListener_Function1 = null;
    localMarketClickListener_Function2 = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof LineTableComplexTournamentHeaderWidget_)) return false;
    if (!super.equals(o)) return false;
    LineTableComplexTournamentHeaderWidget_ that = (LineTableComplexTournamentHeaderWidget_) o;
    // Listeners count only by presence. Example: two models with equal VOs, each with a tournament
    // listener and neither with a market listener, are equal even when their lambdas differ.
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
    if (acceptState_LineTableComplexTournamentHeaderVO != null ? !acceptState_LineTableComplexTournamentHeaderVO.equals(that.acceptState_LineTableComplexTournamentHeaderVO) : that.acceptState_LineTableComplexTournamentHeaderVO != null) {
      return false;
    }
    if ((onTournamentClickListener_Function1 == null) != (that.onTournamentClickListener_Function1 == null)) {
      return false;
    }
    if ((localMarketClickListener_Function2 == null) != (that.localMarketClickListener_Function2 == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: each listener adds 1 or 0, and the VO adds its own hash. Example: with a
    // base hash h, a set bound listener gives 31*h+1 after this step, and no listener gives 31*h.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (acceptState_LineTableComplexTournamentHeaderVO != null ? acceptState_LineTableComplexTournamentHeaderVO.hashCode() : 0);
    result = 31 * result + (onTournamentClickListener_Function1 != null ? 1 : 0);
    result = 31 * result + (localMarketClickListener_Function2 != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints only the VO, followed by the base class's description.
    return "LineTableComplexTournamentHeaderWidget_{" +
        "acceptState_LineTableComplexTournamentHeaderVO=" + acceptState_LineTableComplexTournamentHeaderVO +
        "}" + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always takes every span, so in a grid of 3 spans this header fills the whole row.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    return 0;
  }
}
