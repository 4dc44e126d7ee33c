/*
 * Describes one full-width row of an Epoxy RecyclerView list that shows a
 * HelpCenterArticleShareWidget. Chained setters record the state object, margin, share callback
 * and optional lifecycle listeners, and each calls onMutation before changing a field. addTo then
 * checks that the two required values were set. buildView creates the view in code rather than
 * from a layout. bind pushes the stored values onto the view, either all of them or, when a
 * previous model of this type is given, only those that differ. Validation runs before and after
 * binding to catch a model changed after it was added.
 */
package com.meldalor.helpcenter.ui.widget;

import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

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

public class HelpCenterArticleShareWidget_ extends EpoxyModel<HelpCenterArticleShareWidget>
    implements GeneratedModel<HelpCenterArticleShareWidget>,
    HelpCenterArticleShareWidgetBuilder {
  /**
   * Optional lifecycle callbacks set through onBind, onUnbind and the two visibility setters; null
   * means nothing is notified.
   */
  private OnModelBoundListener<HelpCenterArticleShareWidget_, HelpCenterArticleShareWidget> onModelBoundListener;
  private OnModelUnboundListener<HelpCenterArticleShareWidget_, HelpCenterArticleShareWidget> onModelUnboundListener;
  private OnModelVisibilityStateChangedListener<HelpCenterArticleShareWidget_, HelpCenterArticleShareWidget> onModelVisibilityStateChangedListener;
  private OnModelVisibilityChangedListener<HelpCenterArticleShareWidget_, HelpCenterArticleShareWidget> onModelVisibilityChangedListener;
  /**
   * Records which required setters were called: bit 0 for acceptState and bit 2 for
   * onArticleShare. addTo checks these bits and reset clears them.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(3);

  @Nullable
  private HelpCenterArticleShareVO acceptState;

  /**
   * Optional, so addTo never checks it; with no setter call the view gets a margin of 0.
   */
  private int horizontalMargin = 0;

  @Nullable
  private Function0<Unit> onArticleShare;

  @Override
  public void addTo(EpoxyController controller) {
    // The superclass adds the model first, so a missing value fails with IllegalStateException
    // only after the add has been attempted.
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for acceptState");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(2)) {
      throw new IllegalStateException("A value is required for setOnArticleShare");
    }
  }

  @Override
  public HelpCenterArticleShareWidget buildView(ViewGroup parent) {
    // The view is built in code, so layout and getDefaultLayout throw. The params give full parent
    // width and content height.
    HelpCenterArticleShareWidget v = new HelpCenterArticleShareWidget(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final HelpCenterArticleShareWidget object,
      final int position) {
    // Compares the model with the state recorded when it was added and throws if a setter ran in
    // between.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(HelpCenterArticleShareWidget object) {
    super.bind(object);
    // A full bind always pushes all three values, in the order margin, state, callback.
    object.setHorizontalMargin(horizontalMargin);
    object.acceptState(acceptState);
    object.setOnArticleShare(onArticleShare);
  }

  @Override
  public void bind(HelpCenterArticleShareWidget object, EpoxyModel previousModel) {
    // A different or absent previous model cannot be diffed against, so every value is pushed.
    if (!(previousModel instanceof HelpCenterArticleShareWidget_)) {
      bind(object);
      return;
    }
    HelpCenterArticleShareWidget_ that = (HelpCenterArticleShareWidget_) previousModel;
    super.bind(object);
    // Only changed values reach the view. For example, a previous margin of 16 and a new margin of
    // 16 skip setHorizontalMargin.
    if ((horizontalMargin != that.horizontalMargin)) {
      object.setHorizontalMargin(horizontalMargin);
    }
    // Null-safe equality: if both are null nothing is pushed; if only one is null, the view is
    // updated.
    if ((acceptState != null ? !acceptState.equals(that.acceptState) : that.acceptState != null)) {
      object.acceptState(acceptState);
    }
    // The callback is pushed only when it switches between set and unset; a different non-null
    // function replacing another non-null one is not pushed here.
    if (((onArticleShare == null) != (that.onArticleShare == null))) {
      object.setOnArticleShare(onArticleShare);
    }
  }

  @Override
  public void handlePostBind(HelpCenterArticleShareWidget object, int position) {
    // The bound listener runs after bind. The following validation then throws if the listener or
    // bind changed the model.
    if (onModelBoundListener != null) {
      onModelBoundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public HelpCenterArticleShareWidget_ onBind(
      OnModelBoundListener<HelpCenterArticleShareWidget_, HelpCenterArticleShareWidget> listener) {
    // onMutation runs before the field changes, so Epoxy can flag changes made after the model was
    // added. The same pattern applies to every setter below.
    onMutation();
    this.onModelBoundListener = listener;
    return this;
  }

  @Override
  public void unbind(HelpCenterArticleShareWidget object) {
    super.unbind(object);
    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, object);
    }
  }

  @Override
  public HelpCenterArticleShareWidget_ onUnbind(
      OnModelUnboundListener<HelpCenterArticleShareWidget_, HelpCenterArticleShareWidget> listener) {
    onMutation();
    this.onModelUnboundListener = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, HelpCenterArticleShareWidget object) {
    // The external listener is told first, and then the superclass handles the change.
    if (onModelVisibilityStateChangedListener != null) {
      onModelVisibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public HelpCenterArticleShareWidget_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<HelpCenterArticleShareWidget_, HelpCenterArticleShareWidget> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, HelpCenterArticleShareWidget object) {
    if (onModelVisibilityChangedListener != null) {
      onModelVisibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public HelpCenterArticleShareWidget_ onVisibilityChanged(
      OnModelVisibilityChangedListener<HelpCenterArticleShareWidget_, HelpCenterArticleShareWidget> listener) {
    onMutation();
    this.onModelVisibilityChangedListener = listener;
    return this;
  }

  @Override
  public HelpCenterArticleShareWidget_ acceptState(@NonNull HelpCenterArticleShareVO acceptState) {
    // A null state throws at runtime as well as breaking the annotation contract, so a set bit 0
    // always means a non-null value.
    if (acceptState == null) {
      throw new IllegalArgumentException("acceptState cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.acceptState = acceptState;
    return this;
  }

  @Nullable
  public HelpCenterArticleShareVO acceptState() {
    return acceptState;
  }

  @Override
  public HelpCenterArticleShareWidget_ horizontalMargin(int horizontalMargin) {
    onMutation();
    this.horizontalMargin = horizontalMargin;
    return this;
  }

  public int horizontalMargin() {
    return horizontalMargin;
  }

  @Override
  public HelpCenterArticleShareWidget_ onArticleShare(Function0<Unit> onArticleShare) {
    // A null callback is rejected, so bit 2 is only set alongside a real function.
    if (onArticleShare == null) {
      throw new IllegalArgumentException("onArticleShare cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(2);
    onMutation();
    this.onArticleShare = onArticleShare;
    return this;
  }

  @Nullable
  public Function0<Unit> onArticleShare() {
    return onArticleShare;
  }

  @Override
  public HelpCenterArticleShareWidget_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public HelpCenterArticleShareWidget_ id(@Nullable Number... idNumbers) {
    super.id(idNumbers);
    return this;
  }

  @Override
  public HelpCenterArticleShareWidget_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public HelpCenterArticleShareWidget_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public HelpCenterArticleShareWidget_ id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public HelpCenterArticleShareWidget_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public HelpCenterArticleShareWidget_ layout(@LayoutRes int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public HelpCenterArticleShareWidget_ spanSizeOverride(@Nullable SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public HelpCenterArticleShareWidget_ show() {
    super.show();
    return this;
  }

  @Override
  public HelpCenterArticleShareWidget_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public HelpCenterArticleShareWidget_ hide() {
    super.hide();
    return this;
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public HelpCenterArticleShareWidget_ reset() {
    onModelBoundListener = null;
    onModelUnboundListener = null;
    onModelVisibilityStateChangedListener = null;
    onModelVisibilityChangedListener = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    acceptState = null;
    horizontalMargin = 0;
    onArticleShare = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof HelpCenterArticleShareWidget_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    HelpCenterArticleShareWidget_ that = (HelpCenterArticleShareWidget_) o;
    // The listeners and the share callback compare only by whether they are set. Two models that
    // differ only in which function they hold are therefore equal.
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
    if ((acceptState != null ? !acceptState.equals(that.acceptState) : that.acceptState != null)) {
      return false;
    }
    if ((onArticleShare == null) != (that.onArticleShare == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals: each listener and the callback add 1 if set and 0 if not, and acceptState
    // adds its own hash. Equal models therefore hash alike.
    int _result = super.hashCode();
    _result = 31 * _result + (onModelBoundListener != null ? 1 : 0);
    _result = 31 * _result + (onModelUnboundListener != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityChangedListener != null ? 1 : 0);
    _result = 31 * _result + (acceptState != null ? acceptState.hashCode() : 0);
    _result = 31 * _result + (onArticleShare != null ? 1 : 0);
    return _result;
  }

  @Override
  public String toString() {
    // Lists only the state and the margin; the callbacks are left out.
    return "HelpCenterArticleShareWidget_{" +
        "acceptState_HelpCenterArticleShareVO=" + acceptState +
        ", horizontalMargin_Int=" + horizontalMargin +
        "}" + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    return 0;
  }
}
