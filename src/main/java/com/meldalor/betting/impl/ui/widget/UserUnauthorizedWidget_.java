/*
 * Describes one list row that builds a UserUnauthorizedWidget in code and hands it two required
 * callbacks, one for sign-in and one for sign-up. Callers set both callbacks through the chainable
 * setters, which record each assignment in a bit set, and addTo refuses to add the model until
 * both bits are set. On binding, the stored callbacks are pushed into the view, and the optional
 * bound, unbound and visibility listeners are called around the base class's own handling.
 * Equality and hash codes look only at whether each listener is null, never at which function it
 * holds.
 */
package com.meldalor.betting.impl.ui.widget;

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
import kotlin.jvm.functions.Function0;

/**
 * Chainable list-row model for UserUnauthorizedWidget; each setter returns this same subtype so
 * calls can be chained without casts.
 */
public class UserUnauthorizedWidget_ extends EpoxyModel<UserUnauthorizedWidget>
    implements GeneratedModel<UserUnauthorizedWidget>, UserUnauthorizedWidgetBuilder {
  /**
   * Optional hooks kept for the row's lifetime; each may be null, and each is cleared by reset.
   */
  private OnModelBoundListener<UserUnauthorizedWidget_, UserUnauthorizedWidget> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<UserUnauthorizedWidget_, UserUnauthorizedWidget> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<UserUnauthorizedWidget_, UserUnauthorizedWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<UserUnauthorizedWidget_, UserUnauthorizedWidget> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Bit 0 records that the sign-in callback was set and bit 1 the sign-up callback; no other bits
   * are used.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);

  /**
   * Null until onSignInListener is called and again after reset; the setter rejects null, so once
   * set it stays non-null.
   */
  private Function0<Unit> onSignInListener_Function0;

  private Function0<Unit> onSignUpListener_Function0;

  /**
   * Runs the base add and its debug validation first, then requires both callbacks, so a model
   * missing either one throws instead of being shown.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for setOnSignInListener");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(1)) {
      throw new IllegalStateException("A value is required for setOnSignUpListener");
    }
  }

  /**
   * Creates the view from the parent's context with full parent width and content height, so the
   * row spans the list horizontally.
   */
  @Override
  public UserUnauthorizedWidget buildView(ViewGroup parent) {
    UserUnauthorizedWidget v = new UserUnauthorizedWidget(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  /**
   * Before binding, checks with the base class that the model was not changed after it was added
   * to the controller, using the given position in the error.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final UserUnauthorizedWidget object,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final UserUnauthorizedWidget object) {
    super.bind(object);
    object.setOnSignInListener(onSignInListener_Function0);
    object.setOnSignUpListener(onSignUpListener_Function0);
  }

  /**
   * Used when the view was last bound to another model: if that model is a different type, a full
   * bind runs instead. Otherwise a callback is reassigned only when exactly one side is null. For
   * example, when the old and new sign-in callbacks are both non-null, the view keeps the old one.
   */
  @Override
  public void bind(final UserUnauthorizedWidget object, EpoxyModel previousModel) {
    if (!(previousModel instanceof UserUnauthorizedWidget_)) {
      bind(object);
      return;
    }
    UserUnauthorizedWidget_ that = (UserUnauthorizedWidget_) previousModel;
    super.bind(object);
    if ((onSignInListener_Function0 == null) != (that.onSignInListener_Function0 == null)) {
      object.setOnSignInListener(onSignInListener_Function0);
    }
    if ((onSignUpListener_Function0 == null) != (that.onSignUpListener_Function0 == null)) {
      object.setOnSignUpListener(onSignUpListener_Function0);
    }
  }

  /**
   * The bound listener runs first, and the check comes after it, so changes the listener makes to
   * this model during the bind are also caught by the same validation.
   */
  @Override
  public void handlePostBind(final UserUnauthorizedWidget object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Setters call onMutation before storing their value, which lets the base class see the change;
   * the same order is used by every setter here.
   */
  @Override
  public UserUnauthorizedWidget_ onBind(
      OnModelBoundListener<UserUnauthorizedWidget_, UserUnauthorizedWidget> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Base unbind runs before the unbound listener is told, the reverse of the listener-first order
   * used for visibility events.
   */
  @Override
  public void unbind(UserUnauthorizedWidget object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public UserUnauthorizedWidget_ onUnbind(
      OnModelUnboundListener<UserUnauthorizedWidget_, UserUnauthorizedWidget> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Notifies the optional listener before the base class handles the new visibility state.
   */
  @Override
  public void onVisibilityStateChanged(int visibilityState, final UserUnauthorizedWidget object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public UserUnauthorizedWidget_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<UserUnauthorizedWidget_, UserUnauthorizedWidget> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final UserUnauthorizedWidget object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public UserUnauthorizedWidget_ onVisibilityChanged(
      OnModelVisibilityChangedListener<UserUnauthorizedWidget_, UserUnauthorizedWidget> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Null is rejected before the bit is set, so a failed call leaves bit 0 and the stored callback
   * unchanged.
   */
  @Override
  public UserUnauthorizedWidget_ onSignInListener(Function0<Unit> onSignInListener) {
    if (onSignInListener == null) {
      throw new IllegalArgumentException("onSignInListener cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.onSignInListener_Function0 = onSignInListener;
    return this;
  }

  @SuppressWarnings({
      "WeakerAccess",
      "unused",
      "SameReturnValue"
  })
  public Function0<Unit> onSignInListener() {
    return onSignInListener_Function0;
  }

  /**
   * Mirrors onSignInListener but uses bit 1, which addTo checks for the sign-up callback.
   */
  @Override
  public UserUnauthorizedWidget_ onSignUpListener(Function0<Unit> onSignUpListener) {
    if (onSignUpListener == null) {
      throw new IllegalArgumentException("onSignUpListener cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.onSignUpListener_Function0 = onSignUpListener;
    return this;
  }

  @SuppressWarnings({
      "WeakerAccess",
      "unused",
      "SameReturnValue"
  })
  public Function0<Unit> onSignUpListener() {
    return onSignUpListener_Function0;
  }

  /**
   * The id overloads only forward to the base class and return this typed as this model, so
   * chaining can continue with the widget's own setters.
   */
  @Override
  public UserUnauthorizedWidget_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public UserUnauthorizedWidget_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public UserUnauthorizedWidget_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public UserUnauthorizedWidget_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public UserUnauthorizedWidget_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public UserUnauthorizedWidget_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  /**
   * The view is built in buildView, so a layout resource cannot apply and this always throws.
   */
  @Override
  public UserUnauthorizedWidget_ layout(int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public UserUnauthorizedWidget_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public UserUnauthorizedWidget_ show() {
    super.show();
    return this;
  }

  @Override
  public UserUnauthorizedWidget_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public UserUnauthorizedWidget_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  /**
   * Clears every listener, both callbacks and both assignment bits before the base reset, so a
   * reused model must set both callbacks again before addTo.
   */
  @Override
  public UserUnauthorizedWidget_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    onSignInListener_Function0 = null;
    onSignUpListener_Function0 = null;
    super.reset();
    return this;
  }

  /**
   * Two models compare equal when the base fields match and each listener is null on both or
   * non-null on both; two different non-null callbacks still count as equal.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof UserUnauthorizedWidget_)) return false;
    if (!super.equals(o)) return false;
    UserUnauthorizedWidget_ that = (UserUnauthorizedWidget_) o;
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
    if ((onSignInListener_Function0 == null) != (that.onSignInListener_Function0 == null)) {
      return false;
    }
    if ((onSignUpListener_Function0 == null) != (that.onSignUpListener_Function0 == null)) {
      return false;
    }
    return true;
  }

  /**
   * Each listener adds 1 when set and 0 when null, in the same order as equals. Example: with all
   * four hooks null and both callbacks set, the result is super.hashCode() multiplied by 31 six
   * times, plus 31 plus 1, which equals super.hashCode() * 887503681 + 32, wrapping on int
   * overflow.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onSignInListener_Function0 != null ? 1 : 0);
    result = 31 * result + (onSignUpListener_Function0 != null ? 1 : 0);
    return result;
  }

  /**
   * No fields of this model are listed between the braces; the base class's text follows.
   */
  @Override
  public String toString() {
    return "UserUnauthorizedWidget_{"
        + "}"
        + super.toString();
  }

  /**
   * Returning the full span count makes the row take a whole line in a grid, whatever the position
   * or item count.
   */
  @Override
  public int getSpanSize(int spanCount, int position, int itemCount) {
    return spanCount;
  }

  @Override
  protected int getViewType() {
    return 0;
  }
}
