/*
 * Describes one full-width row of an Epoxy-managed list: the model holds a required
 * LineTournamentVO state and an optional click callback that takes an Integer, creates a
 * LineTournamentWidget in code, and pushes both values into that view when bound. Each setter
 * calls onMutation before storing its value, so the pre-bind and post-bind validations catch any
 * change made after the model was added to a controller. Equality and hashing use the state's own
 * equals but only whether each listener is present, and bind with a previous model relies on the
 * same comparison to skip unchanged values. The state must be set before addTo, and reset clears
 * every field so the model can be refilled.
 */
package com.meldalor.line.impl.fon.ui.holder;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.line.impl.fon.ui.vo.LineTournamentVO;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class LineTournamentWidget_ extends EpoxyModel<LineTournamentWidget> implements GeneratedModel<LineTournamentWidget>, LineTournamentWidgetBuilder {
  private OnModelBoundListener<LineTournamentWidget_, LineTournamentWidget> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<LineTournamentWidget_, LineTournamentWidget> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<LineTournamentWidget_, LineTournamentWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<LineTournamentWidget_, LineTournamentWidget> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Bit 0 records that acceptState was given a value; addTo checks it, and reset clears it.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);
  private LineTournamentVO acceptState_LineTournamentVO;
  /**
   * Optional; while it is null, bind passes null to the view as its click listener.
   */
  private Function1<? super Integer, Unit> onTournamentClickListener_Function1 = null;

  @Override
  public void addTo(EpoxyController controller) {
    // The check runs after the model is registered with the controller, so a model without state
    // is rejected at the point it is added, with an IllegalStateException.
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for acceptState");
    }
  }

  @Override
  public LineTournamentWidget buildView(ViewGroup parent) {
    // The view is built in code, with full parent width and height wrapping its content; no layout
    // resource is involved, which is why layout and getDefaultLayout throw.
    LineTournamentWidget v = new LineTournamentWidget(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final LineTournamentWidget object,
      final int position) {
    // Compares the model against its state when it was added; any setter called since then makes
    // this throw with the message given.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final LineTournamentWidget object) {
    super.bind(object);
    // The listener is handed to the view before the state, and a null listener is passed as null
    // rather than skipped.
    object.setOnTournamentClickListener(onTournamentClickListener_Function1);
    object.acceptState(acceptState_LineTournamentVO);
  }

  @Override
  public void bind(final LineTournamentWidget object, EpoxyModel previousModel) {
    // A previous model of another type gives no basis for a diff, so every value is pushed through
    // the plain bind.
    if (!(previousModel instanceof LineTournamentWidget_)) {
      bind(object);
      return;
    }
    LineTournamentWidget_ that = (LineTournamentWidget_) previousModel;
    super.bind(object);
    // Listeners are compared only by whether they are null, so replacing one non-null callback
    // with another does not call the view here; only a change between set and unset does.
    if ((onTournamentClickListener_Function1 == null) != (that.onTournamentClickListener_Function1 == null)) {
      object.setOnTournamentClickListener(onTournamentClickListener_Function1);
    }
    // The state is pushed only when the two values differ by equals, with both null counting as
    // equal.
    if (acceptState_LineTournamentVO != null ? !acceptState_LineTournamentVO.equals(that.acceptState_LineTournamentVO) : that.acceptState_LineTournamentVO != null) {
      object.acceptState(acceptState_LineTournamentVO);
    }
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  @Override
  public void handlePostBind(final LineTournamentWidget object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // The bound listener runs before the second validation, so a listener that changes this
      // model makes the following check throw.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public LineTournamentWidget_ onBind(
      OnModelBoundListener<LineTournamentWidget_, LineTournamentWidget> onModelBoundListener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
    return this;
  }

  @Override
  public void unbind(LineTournamentWidget object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // After the unbound listener has run, the click callback is removed from the view, so a
    // recycled view no longer holds this model's listener.
    object.setOnTournamentClickListener(null);
  }

  @Override
  public LineTournamentWidget_ onUnbind(
      OnModelUnboundListener<LineTournamentWidget_, LineTournamentWidget> onModelUnboundListener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final LineTournamentWidget object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      // The custom visibility-state listener is called before the base class handles the same
      // event.
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public LineTournamentWidget_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<LineTournamentWidget_, LineTournamentWidget> onModelVisibilityStateChangedListener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final LineTournamentWidget object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public LineTournamentWidget_ onVisibilityChanged(
      OnModelVisibilityChangedListener<LineTournamentWidget_, LineTournamentWidget> onModelVisibilityChangedListener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener;
    return this;
  }

  @Override
  public LineTournamentWidget_ acceptState(LineTournamentVO acceptState) {
    // Null is rejected before bit 0 is set or onMutation is called, so a failed call leaves the
    // model as it was.
    if (acceptState == null) {
      throw new IllegalArgumentException("acceptState cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.acceptState_LineTournamentVO = acceptState;
    return this;
  }

  public LineTournamentVO acceptState() {
    return acceptState_LineTournamentVO;
  }

  @Override
  public LineTournamentWidget_ onTournamentClickListener(
      Function1<? super Integer, Unit> onTournamentClickListener) {
    onMutation();
    this.onTournamentClickListener_Function1 = onTournamentClickListener;
    return this;
  }

  public Function1<? super Integer, Unit> onTournamentClickListener() {
    return onTournamentClickListener_Function1;
  }

  @Override
  public LineTournamentWidget_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public LineTournamentWidget_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public LineTournamentWidget_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public LineTournamentWidget_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public LineTournamentWidget_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public LineTournamentWidget_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public LineTournamentWidget_ layout(int layoutRes) {
    // Only the programmatic view built in buildView is supported, so any layout resource is
    // refused.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public LineTournamentWidget_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public LineTournamentWidget_ show() {
    super.show();
    return this;
  }

  @Override
  public LineTournamentWidget_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public LineTournamentWidget_ hide() {
    super.hide();
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The row always takes the whole span count, so in a grid of 3 spans it gets 3 and sits alone
    // on its line.
    return totalSpanCount;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public LineTournamentWidget_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    // With bit 0 cleared, acceptState must be set again before this model can pass addTo.
    assignedAttributes_epoxyGeneratedModel.clear();
    acceptState_LineTournamentVO = null;
    onTournamentClickListener_Function1 = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof LineTournamentWidget_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    LineTournamentWidget_ that = (LineTournamentWidget_) o;
    // Each listener counts only by its presence, matching what bind with a previous model
    // compares, so two models with different non-null callbacks are still equal.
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
    if (acceptState_LineTournamentVO != null ? !acceptState_LineTournamentVO.equals(that.acceptState_LineTournamentVO) : that.acceptState_LineTournamentVO != null) {
      return false;
    }
    if ((onTournamentClickListener_Function1 == null) != (that.onTournamentClickListener_Function1 == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each step multiplies by 31 and adds 1 for a present listener or 0 for an absent one; with no
    // listeners or callback and state hash s, the result is ((base·31⁴)·31 + s)·31.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (acceptState_LineTournamentVO != null ? acceptState_LineTournamentVO.hashCode() : 0);
    result = 31 * result + (onTournamentClickListener_Function1 == null ? 0 : 1);
    return result;
  }

  @Override
  public String toString() {
    // Only the state is listed, followed by the base model's own text.
    return "LineTournamentWidget_{"
        + "acceptState_LineTournamentVO=" + acceptState_LineTournamentVO
        + "}"
        + super.toString();
  }

  @Override
  protected int getViewType() {
    return 0;
  }
}
