/*
 * Describes one full-width row that shows a UserUnauthorizedWidget built in code and passes it two
 * required callbacks, one for signing in and one for signing up. Callers set both callbacks and
 * any optional lifecycle or visibility listeners through chained setters, then call addTo. addTo
 * rejects the model unless both callbacks were set. When a row is shown, buildView creates the
 * widget and bind copies the callbacks onto it. The pre- and post-bind hooks check that the
 * model's state has not changed since it was added. equals and hashCode look only at whether each
 * listener is null, and the partial bind and the change checks depend on those two methods.
 */
package com.meldalor.betting2.ui.widget;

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

public class UserUnauthorizedWidget_ extends EpoxyModel<UserUnauthorizedWidget> implements GeneratedModel<UserUnauthorizedWidget>, UserUnauthorizedWidgetBuilder {
  private OnModelBoundListener<UserUnauthorizedWidget_, UserUnauthorizedWidget> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<UserUnauthorizedWidget_, UserUnauthorizedWidget> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<UserUnauthorizedWidget_, UserUnauthorizedWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<UserUnauthorizedWidget_, UserUnauthorizedWidget> onModelVisibilityChangedListener_epoxyGeneratedModel;
  private Function0<Unit> onSignInListener;
  private Function0<Unit> onSignUpListener;

  /**
   * Records which required callbacks have been set: bit 0 for sign-in and bit 1 for sign-up. The
   * setters set these bits, addTo reads them and reset clears them.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);

  public UserUnauthorizedWidget_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    // Runs the base registration before the required-attribute checks, so a missing callback
    // throws only after the model has been handed to the controller.
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for setOnSignInListener");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(1)) {
      throw new IllegalStateException("A value is required for setOnSignUpListener");
    }
  }

  @Override
  public UserUnauthorizedWidget buildView(ViewGroup parent) {
    // Builds the widget directly from the parent's context with no layout inflation. It spans the
    // parent's width and sizes its height to its content.
    UserUnauthorizedWidget v = new UserUnauthorizedWidget(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(
    ViewGroup.LayoutParams.MATCH_PARENT,
    ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  @SuppressWarnings({
      "unchecked",
      "deprecation"
  })
  public void handlePreBind(final EpoxyViewHolder viewHolder, final UserUnauthorizedWidget object,
      final int position) {
    // Checks the model's current state against the state recorded when it was added. A setter
    // called after addTo, and before binding, fails here.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(UserUnauthorizedWidget object) {
    super.bind(object);
    // Both callbacks are non-null here for any model that passed addTo, because the setters reject
    // null.
    object.setOnSignInListener(onSignInListener);
    object.setOnSignUpListener(onSignUpListener);
  }

  @Override
  @SuppressWarnings({
      "unchecked",
      "deprecation"
  })
  public void bind(final UserUnauthorizedWidget object, EpoxyModel previousModel) {
    // Without a previous model of this same type there is nothing to compare against, so the full
    // bind sets both callbacks.
    if (!(previousModel instanceof UserUnauthorizedWidget_)) {
      bind(object);
      return;
    }
    UserUnauthorizedWidget_ that = (UserUnauthorizedWidget_) previousModel;
    super.bind(object);
    // Compares only whether each callback is null. If both the old and new callbacks are non-null,
    // the widget keeps whichever callback it was given earlier and the setter is not called.
    if ((onSignInListener == null) != (that.onSignInListener == null)) {
      object.setOnSignInListener(onSignInListener);
    }
    if ((onSignUpListener == null) != (that.onSignUpListener == null)) {
      object.setOnSignUpListener(onSignUpListener);
    }
  }

  @Override
  @SuppressWarnings("unchecked")
  public void handlePostBind(UserUnauthorizedWidget object, int position) {
    // The bound listener runs before the second state check, so a listener that changes this model
    // makes that check fail.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public UserUnauthorizedWidget_ onBind(
      OnModelBoundListener<UserUnauthorizedWidget_, UserUnauthorizedWidget> listener) {
    // Each listener setter calls onMutation before assigning, so the base model sees the change in
    // the same way as a change to the required callbacks.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  @SuppressWarnings("unchecked")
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

  @Override
  @SuppressWarnings("unchecked")
  public void onVisibilityStateChanged(int visibilityState, UserUnauthorizedWidget object) {
    // The user listener runs before the base handler.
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
  @SuppressWarnings("unchecked")
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, UserUnauthorizedWidget object) {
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

  @Override
  public UserUnauthorizedWidget_ onSignInListener(Function0<Unit> onSignInListener) {
    // Rejects null so that a set bit always means a non-null callback. Clearing a callback only
    // happens through reset.
    if (onSignInListener == null) {
      throw new IllegalArgumentException("onSignInListener cannot be null");
    }
    // The bit is set before onMutation, so if onMutation throws, the bit stays set but the field
    // keeps its old value.
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.onSignInListener = onSignInListener;
    return this;
  }

  /**
   * Returns the stored sign-in callback. It is null until the setter has been called or after
   * reset.
   */
  public Function0<Unit> onSignInListener() {
    return this.onSignInListener;
  }

  @Override
  public UserUnauthorizedWidget_ onSignUpListener(Function0<Unit> onSignUpListener) {
    if (onSignUpListener == null) {
      throw new IllegalArgumentException("onSignUpListener cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.onSignUpListener = onSignUpListener;
    return this;
  }

  public Function0<Unit> onSignUpListener() {
    return this.onSignUpListener;
  }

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
  public UserUnauthorizedWidget_ id(CharSequence key1, CharSequence... keys2) {
    super.id(key1, keys2);
    return this;
  }

  @Override
  public UserUnauthorizedWidget_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public UserUnauthorizedWidget_ layout(int layoutRes) {
    // There is no XML layout for this view, so any layout id is refused. getDefaultLayout refuses
    // for the same reason.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public UserUnauthorizedWidget_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
    super.spanSizeOverride(spanSizeOverrideCallback);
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

  @Override
  public UserUnauthorizedWidget_ reset() {
    // Returns every field to its starting state and clears the required-attribute bits. After
    // reset, addTo throws until both callbacks are set again.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    onSignInListener = null;
    onSignUpListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof UserUnauthorizedWidget_)) {
      return false;
    }
    // The base comparison runs first. Below it, listeners are compared only by whether they are
    // null, so two models holding different non-null callbacks are equal.
    if (!super.equals(o)) {
      return false;
    }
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
    if ((onSignInListener == null) != (that.onSignInListener == null)) {
      return false;
    }
    if ((onSignUpListener == null) != (that.onSignUpListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Folds a 1 or a 0 for each listener, depending on whether it is null, into the base hash. For
    // example, with a base hash of 0 and only the two sign callbacks set, the four listener steps
    // leave 0, then 31*0+1 gives 1, and 31*1+1 gives 32.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onSignInListener != null ? 1 : 0);
    result = 31 * result + (onSignUpListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // No attributes are printed inside the braces, only the base model's description after them.
    return "UserUnauthorizedWidget_{}" + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always takes the whole row in a grid. For example, with 3 spans per row this returns 3
    // whatever the position or item count is.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    // Returns a fixed 0 instead of a layout id, which this model cannot supply.
    return 0;
  }
}
