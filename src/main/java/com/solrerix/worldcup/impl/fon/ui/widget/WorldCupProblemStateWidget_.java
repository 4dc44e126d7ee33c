/*
 * Describes a full-screen problem-state view to an Epoxy list and pushes a required ProblemStateVO
 * and an optional retry callback into it. Setters record values on the model and call onMutation;
 * addTo then checks that acceptState was set. bind copies the values to the view, or only the
 * changed ones when the previous model is of this class, and handlePostBind finishes with
 * afterPropsSets. equals and hashCode let the controller tell which models changed, and unbind
 * detaches the callback from the view.
 */
package com.solrerix.worldcup.impl.fon.ui.widget;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.core.api.ui.vo.ProblemStateVO;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The builder-style setters return this, so calls can be chained, for example
 * id(...).acceptState(state).onRetryCallback(callback).
 */
public class WorldCupProblemStateWidget_ extends EpoxyModel<WorldCupProblemStateWidget> implements GeneratedModel<WorldCupProblemStateWidget>, WorldCupProblemStateWidgetBuilder {
  private OnModelBoundListener<WorldCupProblemStateWidget_, WorldCupProblemStateWidget> onModelBoundListener;
  private OnModelUnboundListener<WorldCupProblemStateWidget_, WorldCupProblemStateWidget> onModelUnboundListener;
  private OnModelVisibilityStateChangedListener<WorldCupProblemStateWidget_, WorldCupProblemStateWidget> onModelVisibilityStateChangedListener;
  private OnModelVisibilityChangedListener<WorldCupProblemStateWidget_, WorldCupProblemStateWidget> onModelVisibilityChangedListener;
  /**
   * Bit 0 is set only by acceptState(ProblemStateVO) and cleared by reset; addTo reads it to
   * enforce that acceptState is required.
   */
  private final BitSet assignedAttributes = new BitSet(2);

  private ProblemStateVO acceptState;

  /**
   * Optional and may stay null, in which case the view receives a null callback on bind.
   */
  private Function1<? super ProblemStateVO, Unit> onRetryCallback = null;

  @Override
  public void addTo(EpoxyController controller) {
    // The base add and debug validation run first, so a model missing acceptState has already gone
    // through addTo when the exception is thrown.
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedAttributes.get(0)) {
      throw new IllegalStateException("A value is required for acceptState");
    }

  }

  @Override
  public WorldCupProblemStateWidget buildView(ViewGroup parent) {
    // The view is built in code from the parent's context rather than inflated, which is why the
    // layout methods below throw.
    WorldCupProblemStateWidget widget = new WorldCupProblemStateWidget(parent.getContext());
    // MATCH_PARENT in both directions makes the widget fill the parent, as a full-page error or
    // empty state would.
    widget.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    return widget;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final WorldCupProblemStateWidget object,
      final int position) {
    // Fails if a setter ran between addTo and binding, since the diff that placed this model would
    // then be out of date.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final WorldCupProblemStateWidget object) {
    super.bind(object);
    // The callback is given to the view before the state, so any retry control built while
    // accepting the state already has it.
    object.setOnRetryCallback(onRetryCallback);
    object.acceptState(acceptState);
  }

  @Override
  @SuppressWarnings({"unchecked", "EqualsReplaceableByObjectsCall"})
  public void bind(final WorldCupProblemStateWidget object, EpoxyModel previousModel) {
    // A null previous model or one of another class gives no values to compare, so every property
    // is pushed again.
    if (!(previousModel instanceof WorldCupProblemStateWidget_)) {
      bind(object);
      return;
    }
    WorldCupProblemStateWidget_ that = (WorldCupProblemStateWidget_) previousModel;
    super.bind(object);
    // Only a change between null and non-null counts here; when both models hold different
    // non-null callbacks, the view keeps the one it already has.
    if ((onRetryCallback == null) != (that.onRetryCallback == null)) {
      object.setOnRetryCallback(onRetryCallback);
    }
    // acceptState is compared by value, so a different non-null state is pushed to the view here.
    if (acceptState != null ? !acceptState.equals(that.acceptState) : that.acceptState != null) {
      object.acceptState(acceptState);
    }
  }

  @Override
  public void handlePostBind(final WorldCupProblemStateWidget object, int position) {
    // The bound listener runs after the properties are applied, and the validation after it fails
    // if the listener or bind changed this model.
    if (onModelBoundListener != null) {
      onModelBoundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // afterPropsSets runs last, once every property for this bind has been set on the view.
    object.afterPropsSets();
  }

  @Override
  public WorldCupProblemStateWidget_ onBind(
      OnModelBoundListener<WorldCupProblemStateWidget_, WorldCupProblemStateWidget> listener) {
    // onMutation lets the base model notice setters called after the model was added to a
    // controller.
    onMutation();
    this.onModelBoundListener = listener;
    return this;
  }

  @Override
  public void unbind(WorldCupProblemStateWidget object) {
    super.unbind(object);
    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, object);
    }
    // Clearing the callback on unbind leaves the recycled view without a reference to this model's
    // callback.
    object.setOnRetryCallback(null);
  }

  @Override
  public WorldCupProblemStateWidget_ onUnbind(
      OnModelUnboundListener<WorldCupProblemStateWidget_, WorldCupProblemStateWidget> listener) {
    onMutation();
    this.onModelUnboundListener = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      final WorldCupProblemStateWidget object) {
    // The listener is told before the base class handles the new visibility state.
    if (onModelVisibilityStateChangedListener != null) {
      onModelVisibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public WorldCupProblemStateWidget_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<WorldCupProblemStateWidget_, WorldCupProblemStateWidget> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final WorldCupProblemStateWidget object) {
    if (onModelVisibilityChangedListener != null) {
      onModelVisibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public WorldCupProblemStateWidget_ onVisibilityChanged(
      OnModelVisibilityChangedListener<WorldCupProblemStateWidget_, WorldCupProblemStateWidget> listener) {
    onMutation();
    this.onModelVisibilityChangedListener = listener;
    return this;
  }

  /**
   * Accept state of the error VO
   */
  @Override
  public WorldCupProblemStateWidget_ acceptState(ProblemStateVO acceptState) {
    // Null is rejected before the bit is set, so a set bit 0 always means a non-null acceptState.
    if (acceptState == null) {
      throw new IllegalArgumentException("acceptState cannot be null");
    }
    assignedAttributes.set(0);
    onMutation();
    this.acceptState = acceptState;
    return this;
  }

  public ProblemStateVO acceptState() {
    return acceptState;
  }

  /**
   * Callback for when user tries to retry the action after error happened
   */
  @Override
  public WorldCupProblemStateWidget_ onRetryCallback(Function1<? super ProblemStateVO, Unit> onRetryCallback) {
    // Unlike acceptState, null is accepted and just clears the callback.
    onMutation();
    this.onRetryCallback = onRetryCallback;
    return this;
  }

  public Function1<? super ProblemStateVO, Unit> onRetryCallback() {
    return onRetryCallback;
  }

  @Override
  public WorldCupProblemStateWidget_ id(long id) {
    // Each id overload only delegates to the base model and narrows the return type so chaining
    // keeps this class.
    super.id(id);
    return this;
  }

  @Override
  public WorldCupProblemStateWidget_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public WorldCupProblemStateWidget_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public WorldCupProblemStateWidget_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public WorldCupProblemStateWidget_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public WorldCupProblemStateWidget_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public WorldCupProblemStateWidget_ layout(int layoutRes) {
    // Layout resources cannot be used because buildView creates the view itself.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public WorldCupProblemStateWidget_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public WorldCupProblemStateWidget_ show() {
    super.show();
    return this;
  }

  @Override
  public WorldCupProblemStateWidget_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public WorldCupProblemStateWidget_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // Throws for the same reason as layout; buildView supplies the view instead of a resource.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public WorldCupProblemStateWidget_ reset() {
    onModelBoundListener = null;
    onModelUnboundListener = null;
    onModelVisibilityStateChangedListener = null;
    onModelVisibilityChangedListener = null;
    // Clearing the bits means addTo throws again until acceptState is set anew.
    assignedAttributes.clear();
    acceptState = null;
    onRetryCallback = null;
    // The base reset runs after this model's own fields are cleared.
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof WorldCupProblemStateWidget_)) return false;
    if (!super.equals(o)) return false;
    WorldCupProblemStateWidget_ that = (WorldCupProblemStateWidget_) o;
    // Listeners and the callback are compared only by whether they are null, so two models with
    // different non-null listeners are still equal.
    if ((onModelBoundListener == null) != (that.onModelBoundListener == null)) {
      return false;
    }
    if ((onModelUnboundListener == null) != (that.onModelUnboundListener == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener == null) != (that.onModelVisibilityStateChangedListener == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener == null) != (that.onModelVisibilityChangedListener == null)) {
      return false;
    }
    if (acceptState != null ? !acceptState.equals(that.acceptState) : that.acceptState != null) {
      return false;
    }
    if ((onRetryCallback == null) != (that.onRetryCallback == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener and the callback add only 0 or 1, and acceptState adds its own hash, matching
    // equals so equal models hash alike.
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (acceptState != null ? acceptState.hashCode() : 0);
    result = 31 * result + (onRetryCallback != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only acceptState is printed; the listeners and callback are left out, and the base model's
    // text follows.
    return "WorldCupProblemStateWidget_{"
        + "acceptState_ProblemStateVO=" + acceptState
        + "}"
        + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always takes the whole row: with a totalSpanCount of 3 this returns 3, whatever the position
    // or item count.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    // Returns a fixed view type of 0 instead of one derived from a layout resource.
    return 0;
  }
}
