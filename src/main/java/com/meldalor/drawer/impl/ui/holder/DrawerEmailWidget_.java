/*
 * Describes one full-width DrawerEmailWidget row for an Epoxy list, holding a required
 * DrawerEmailItemVO state plus three optional click callbacks and four optional lifecycle
 * listeners. Callers configure it through chained setters, and each setter calls onMutation before
 * storing its value; addTo then refuses the model if acceptState was never set. On bind the model
 * pushes its values onto a view built in code, and when it replaces an earlier model of the same
 * class it pushes only the values that differ. equals and hashCode compare the state by value but
 * every listener and callback only by whether it is present, and Epoxy's diffing and the partial
 * bind rely on that comparison.
 */
package com.meldalor.drawer.impl.ui.holder;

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

public class DrawerEmailWidget_ extends EpoxyModel<DrawerEmailWidget> implements GeneratedModel<DrawerEmailWidget>, DrawerEmailWidgetBuilder {
  private OnModelBoundListener<DrawerEmailWidget_, DrawerEmailWidget> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<DrawerEmailWidget_, DrawerEmailWidget> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<DrawerEmailWidget_, DrawerEmailWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<DrawerEmailWidget_, DrawerEmailWidget> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Tracks which attributes have been assigned. Only bit 0, for acceptState, is set here and
   * checked by addTo. The 4 only sizes the set initially.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(4);

  /**
   * Required state. Its equals decides both model equality and whether a partial bind re-sends it
   * to the view.
   */
  private DrawerEmailItemVO acceptState_DrawerEmailItemVO;
  /**
   * Optional callbacks, where null means none. Equality sees only whether each is null, so
   * replacing one non-null callback with another does not make two models unequal.
   */
  private Function1<? super DrawerEmailNotificationType, Unit> onCloseClickListener_Function1;
  private Function1<? super DrawerEmailItemVO, Unit> onItemClickListener_Function1;
  private Function1<? super DrawerEmailItemVO, Unit> onNotificationActionClickListener_Function1;

  /**
   * Starts all three callbacks as null, so a model that never sets them binds null listeners onto
   * the view.
   */
  public DrawerEmailWidget_() {
    this.onCloseClickListener_Function1 = null;
    this.onItemClickListener_Function1 = null;
    this.onNotificationActionClickListener_Function1 = null;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // Runs after Epoxy's own add and validation. A model added without acceptState fails here with
    // IllegalStateException rather than later during binding.
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for acceptState");
    }
  }

  @Override
  public DrawerEmailWidget buildView(ViewGroup parent) {
    // The view is created in code, matching the parent's width and wrapping its content height,
    // with margin-capable layout params.
    DrawerEmailWidget v = new DrawerEmailWidget(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final DrawerEmailWidget object,
                            final int position) {
    // Fails if a setter ran between adding the model and binding it, so late changes cannot reach
    // the view unnoticed.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final DrawerEmailWidget object) {
    // A full bind sends all four values. It is used on first bind and when the previous model was
    // of another class.
    super.bind(object);
    object.setOnNotificationActionClickListener(onNotificationActionClickListener_Function1);
    object.setOnItemClickListener(onItemClickListener_Function1);
    object.acceptState(acceptState_DrawerEmailItemVO);
    object.setOnCloseClickListener(onCloseClickListener_Function1);
  }

  @Override
  public void bind(final DrawerEmailWidget object, EpoxyModel previousModel) {
    // A different or missing previous model falls back to the full bind.
    if (!(previousModel instanceof DrawerEmailWidget_)) {
      bind(object);
      return;
    }
    DrawerEmailWidget_ that = (DrawerEmailWidget_) previousModel;
    super.bind(object);
    // Each callback is re-sent only when its null-ness differs from the previous model's. For
    // example, previous null and now set means the setter runs, and both set means it is skipped.
    if ((onNotificationActionClickListener_Function1 == null) != (that.onNotificationActionClickListener_Function1 == null)) {
      object.setOnNotificationActionClickListener(onNotificationActionClickListener_Function1);
    }
    if ((onItemClickListener_Function1 == null) != (that.onItemClickListener_Function1 == null)) {
      object.setOnItemClickListener(onItemClickListener_Function1);
    }
    // Null-safe equality: a state of A over a previous B, or A over null, calls acceptState, while
    // an equal A over A skips it.
    if ((acceptState_DrawerEmailItemVO != null ? !acceptState_DrawerEmailItemVO.equals(that.acceptState_DrawerEmailItemVO) : that.acceptState_DrawerEmailItemVO != null)) {
      object.acceptState(acceptState_DrawerEmailItemVO);
    }
    if ((onCloseClickListener_Function1 == null) != (that.onCloseClickListener_Function1 == null)) {
      object.setOnCloseClickListener(onCloseClickListener_Function1);
    }
  }

  @Override
  public void handlePostBind(final DrawerEmailWidget object, int position) {
    // The bound listener runs first. The check after it then fails if that listener or bind
    // changed the model.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public DrawerEmailWidget_ onBind(
      OnModelBoundListener<DrawerEmailWidget_, DrawerEmailWidget> listener) {
    // Each listener setter calls onMutation before storing its value, so Epoxy's mutation checks
    // see the change.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(DrawerEmailWidget object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // Clears the three callbacks on the view after the unbound listener has run, so a recycled
    // view holds none of this model's callbacks. The state is left on the view.
    object.setOnCloseClickListener(null);
    object.setOnItemClickListener(null);
    object.setOnNotificationActionClickListener(null);
  }

  @Override
  public DrawerEmailWidget_ onUnbind(
      OnModelUnboundListener<DrawerEmailWidget_, DrawerEmailWidget> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final DrawerEmailWidget object) {
    // The listener is told before the base class handles the new visibility state.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public DrawerEmailWidget_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<DrawerEmailWidget_, DrawerEmailWidget> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
                                  int visibleHeight, int visibleWidth, final DrawerEmailWidget object) {
    // Passes both percentages and pixel sizes to the listener, then to the base class.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public DrawerEmailWidget_ onVisibilityChanged(
      OnModelVisibilityChangedListener<DrawerEmailWidget_, DrawerEmailWidget> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public DrawerEmailWidget_ acceptState(DrawerEmailItemVO acceptState) {
    // Rejects null before touching the bit or calling onMutation, so a failed call changes nothing
    // and addTo still fails if no valid value was ever set.
    if (acceptState == null) {
      throw new IllegalArgumentException("acceptState cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.acceptState_DrawerEmailItemVO = acceptState;
    return this;
  }

  /**
   * Returns null until acceptState is set, and again after reset.
   */
  public DrawerEmailItemVO acceptState() {
    return acceptState_DrawerEmailItemVO;
  }

  @Override
  public DrawerEmailWidget_ onCloseClickListener(
          Function1<? super DrawerEmailNotificationType, Unit> onCloseClickListener) {
    onMutation();
    this.onCloseClickListener_Function1 = onCloseClickListener;
    return this;
  }

  /**
   * Returns the stored callback, or null if none is set.
   */
  public Function1<? super DrawerEmailNotificationType, Unit> onCloseClickListener() {
    return onCloseClickListener_Function1;
  }

  @Override
  public DrawerEmailWidget_ onItemClickListener(
          Function1<? super DrawerEmailItemVO, Unit> onItemClickListener) {
    onMutation();
    this.onItemClickListener_Function1 = onItemClickListener;
    return this;
  }

  public Function1<? super DrawerEmailItemVO, Unit> onItemClickListener() {
    return onItemClickListener_Function1;
  }

  @Override
  public DrawerEmailWidget_ onNotificationActionClickListener(
          Function1<? super DrawerEmailItemVO, Unit> onNotificationActionClickListener) {
    onMutation();
    this.onNotificationActionClickListener_Function1 = onNotificationActionClickListener;
    return this;
  }

  public Function1<? super DrawerEmailItemVO, Unit> onNotificationActionClickListener() {
    return onNotificationActionClickListener_Function1;
  }

  @Override
  public DrawerEmailWidget_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public DrawerEmailWidget_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public DrawerEmailWidget_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public DrawerEmailWidget_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public DrawerEmailWidget_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public DrawerEmailWidget_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public DrawerEmailWidget_ layout(int layoutRes) {
    // Always throws, because the view comes from buildView and not from a layout resource.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public DrawerEmailWidget_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    // Stores the callback in the base class and returns this for chaining.
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public DrawerEmailWidget_ show() {
    // The visibility setters delegate to the base class and return this.
    super.show();
    return this;
  }

  @Override
  public DrawerEmailWidget_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public DrawerEmailWidget_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // Always throws for the same reason as layout.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Takes every span, so the row fills the width of a grid. For example, with 3 total spans it
    // returns 3.
    return totalSpanCount;
  }

  @Override
  public DrawerEmailWidget_ reset() {
    // Clears every field and the assigned bits, so acceptState is required again before the next
    // addTo. The base reset runs last.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.assignedAttributes_epoxyGeneratedModel.clear();
    this.acceptState_DrawerEmailItemVO = null;
    this.onCloseClickListener_Function1 = null;
    this.onItemClickListener_Function1 = null;
    this.onNotificationActionClickListener_Function1 = null;
    super.reset();
    return this;
  }


  @Override
  public boolean equals(Object o) {
    // An identical reference returns true at once. A different class returns false, as does a
    // mismatch in base-class fields.
    if (o == this) {
      return true;
    }
    if (!(o instanceof DrawerEmailWidget_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    DrawerEmailWidget_ that = (DrawerEmailWidget_) o;
    // Listeners and callbacks compare only by presence. Two models that each hold some bound
    // listener are equal here, whichever listeners those are.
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
    // The state is the only field compared by value, null-safely.
    if ((acceptState_DrawerEmailItemVO != null ? !acceptState_DrawerEmailItemVO.equals(that.acceptState_DrawerEmailItemVO) : that.acceptState_DrawerEmailItemVO != null)) {
      return false;
    }
    if ((onCloseClickListener_Function1 == null) != (that.onCloseClickListener_Function1 == null)) {
      return false;
    }
    if ((onItemClickListener_Function1 == null) != (that.onItemClickListener_Function1 == null)) {
      return false;
    }
    if ((onNotificationActionClickListener_Function1 == null) != (that.onNotificationActionClickListener_Function1 == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals: each listener or callback adds 1 if present and 0 if not, and the state adds
    // its own hash. Models that equals treats as equal therefore hash alike.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (acceptState_DrawerEmailItemVO != null ? acceptState_DrawerEmailItemVO.hashCode() : 0);
    result = 31 * result + (onCloseClickListener_Function1 != null ? 1 : 0);
    result = 31 * result + (onItemClickListener_Function1 != null ? 1 : 0);
    result = 31 * result + (onNotificationActionClickListener_Function1 != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Shows only the state, followed by the base class's text.
    return "DrawerEmailWidget_{" +
        "acceptState_DrawerEmailItemVO=" + acceptState_DrawerEmailItemVO +
        "}" + super.toString();
  }

  @Override
  protected int getViewType() {
    // Returns 0 for this model's view type.
    return 0;
  }
}
