/*
 * An Epoxy model that builds a HelpCenterDictionaryHeaderWidget view in code and pushes three
 * values into it: a HelpCenterDictionaryHeaderVO state, a callback that takes an Integer position,
 * and a LiveData<Integer> scroll position. Each setter rejects null, records its value in a bit
 * set and calls onMutation, and addTo throws unless all three were set. When the view is rebound
 * from a previous model of the same class, only the state is compared by value; the callback and
 * the LiveData are pushed again only when their nullness differs. equals and hashCode follow the
 * same split. Optional bound, unbound and visibility listeners are stored by the chainable onX
 * methods and called from the matching lifecycle hooks.
 */
package com.meldalor.helpcenter.ui.widget;

import com.meldalor.feature.helpcenter.impl.widget.HelpCenterDictionaryHeaderWidget;

import android.view.ViewGroup;

import androidx.lifecycle.LiveData;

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

public class HelpCenterDictionaryHeaderWidget_ extends EpoxyModel<HelpCenterDictionaryHeaderWidget>
    implements GeneratedModel<HelpCenterDictionaryHeaderWidget>, HelpCenterDictionaryHeaderWidgetBuilder {
  /**
   * Bit 0 marks acceptState, bit 1 the go-to-position callback and bit 2 the scroll position; the
   * setters set them, reset clears them and addTo checks them.
   */
  private final BitSet assignedAttributes = new BitSet(3);

  private OnModelBoundListener<HelpCenterDictionaryHeaderWidget_, HelpCenterDictionaryHeaderWidget> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<HelpCenterDictionaryHeaderWidget_, HelpCenterDictionaryHeaderWidget> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<HelpCenterDictionaryHeaderWidget_, HelpCenterDictionaryHeaderWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<HelpCenterDictionaryHeaderWidget_, HelpCenterDictionaryHeaderWidget> onModelVisibilityChangedListener_epoxyGeneratedModel;

  private HelpCenterDictionaryHeaderVO acceptState;

  private Function1<? super Integer, Unit> onGoToPositionClickListener;

  private LiveData<Integer> scrollPosition;

  @Override
  public void addTo(EpoxyController controller) {
    // The controller's add happens first, so a model with a missing value fails from this call
    // rather than later at bind time.
    super.addTo(controller);
    addWithDebugValidation(controller);
    // The checks run in the order callback, state, scroll position, so when several values are
    // missing the exception names the callback first.
    if (!assignedAttributes.get(1)) {
      throw new IllegalStateException("A value is required for setOnGoToPositionClickListener");
    }
    if (!assignedAttributes.get(0)) {
      throw new IllegalStateException("A value is required for acceptState");
    }
    if (!assignedAttributes.get(2)) {
      throw new IllegalStateException("A value is required for setScrollPosition");
    }
  }

  @Override
  public HelpCenterDictionaryHeaderWidget buildView(ViewGroup parent) {
    HelpCenterDictionaryHeaderWidget v = new HelpCenterDictionaryHeaderWidget(parent.getContext());
    // The view is created in code with full width and wrap-content height, which is why layout()
    // and getDefaultLayout() throw instead of using a resource.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final HelpCenterDictionaryHeaderWidget object,
      final int position) {
    // Runs before bind and reports a model that was changed after being added; the onMutation call
    // in every setter is what lets Epoxy catch such changes.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(HelpCenterDictionaryHeaderWidget object) {
    super.bind(object);
    // A fresh bind pushes all three values to the view in this fixed order: callback, state,
    // scroll position.
    object.setOnGoToPositionClickListener(onGoToPositionClickListener);
    object.acceptState(acceptState);
    object.setScrollPosition(scrollPosition);
  }

  @Override
  public void bind(HelpCenterDictionaryHeaderWidget object, EpoxyModel previousModel) {
    // A previous model of another class gives nothing to diff against, so all values are pushed.
    if (!(previousModel instanceof HelpCenterDictionaryHeaderWidget_)) {
      bind(object);
      return;
    }
    HelpCenterDictionaryHeaderWidget_ that = (HelpCenterDictionaryHeaderWidget_) previousModel;
    super.bind(object);
    // Only nullness is compared here, so swapping one non-null callback for another, say lambda A
    // for lambda B, does not call setOnGoToPositionClickListener and the view keeps the earlier
    // callback.
    if ((onGoToPositionClickListener == null) != (that.onGoToPositionClickListener == null)) {
      object.setOnGoToPositionClickListener(onGoToPositionClickListener);
    }
    // Null-safe value comparison: the state is pushed only when it differs by equals from the
    // previous model's state.
    if (acceptState != null ? !acceptState.equals(that.acceptState) : that.acceptState != null) {
      object.acceptState(acceptState);
    }
    // As with the callback, a different non-null LiveData instance is not pushed when the previous
    // one was also non-null.
    if ((scrollPosition == null) != (that.scrollPosition == null)) {
      object.setScrollPosition(scrollPosition);
    }
  }

  @Override
  public void handlePostBind(HelpCenterDictionaryHeaderWidget object, int position) {
    // The bound listener runs after the values are in the view, and the check that follows reports
    // any change the listener or bind made to this model.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public HelpCenterDictionaryHeaderWidget_ onBind(
      OnModelBoundListener<HelpCenterDictionaryHeaderWidget_, HelpCenterDictionaryHeaderWidget> listener) {
    // onMutation comes before the assignment so a change to an already added model is reported
    // before the field changes.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(HelpCenterDictionaryHeaderWidget object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public HelpCenterDictionaryHeaderWidget_ onUnbind(
      OnModelUnboundListener<HelpCenterDictionaryHeaderWidget_, HelpCenterDictionaryHeaderWidget> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, HelpCenterDictionaryHeaderWidget object) {
    // The user listener is called before the base class handles the visibility state.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public HelpCenterDictionaryHeaderWidget_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<HelpCenterDictionaryHeaderWidget_, HelpCenterDictionaryHeaderWidget> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int totalHeightVisible, int totalWidthVisible, HelpCenterDictionaryHeaderWidget object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, totalHeightVisible, totalWidthVisible);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalHeightVisible, totalWidthVisible, object);
  }

  @Override
  public HelpCenterDictionaryHeaderWidget_ onVisibilityChanged(
      OnModelVisibilityChangedListener<HelpCenterDictionaryHeaderWidget_, HelpCenterDictionaryHeaderWidget> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public HelpCenterDictionaryHeaderWidget_ acceptState(HelpCenterDictionaryHeaderVO acceptState) {
    // Null is rejected before the bit is set, so a failed call leaves both the bit and the stored
    // value unchanged.
    if (acceptState == null) {
      throw new IllegalArgumentException("acceptState cannot be null");
    }
    assignedAttributes.set(0);
    onMutation();
    this.acceptState = acceptState;
    return this;
  }

  public HelpCenterDictionaryHeaderVO acceptState() {
    return acceptState;
  }

  @Override
  public HelpCenterDictionaryHeaderWidget_ onGoToPositionClickListener(
      Function1<? super Integer, Unit> onGoToPositionClickListener) {
    if (onGoToPositionClickListener == null) {
      throw new IllegalArgumentException("onGoToPositionClickListener cannot be null");
    }
    assignedAttributes.set(1);
    onMutation();
    this.onGoToPositionClickListener = onGoToPositionClickListener;
    return this;
  }

  public Function1<? super Integer, Unit> onGoToPositionClickListener() {
    return onGoToPositionClickListener;
  }

  @Override
  public HelpCenterDictionaryHeaderWidget_ scrollPosition(LiveData<Integer> scrollPosition) {
    if (scrollPosition == null) {
      throw new IllegalArgumentException("scrollPosition cannot be null");
    }
    assignedAttributes.set(2);
    onMutation();
    this.scrollPosition = scrollPosition;
    return this;
  }

  public LiveData<Integer> scrollPosition() {
    return scrollPosition;
  }

  @Override
  public HelpCenterDictionaryHeaderWidget_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public HelpCenterDictionaryHeaderWidget_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public HelpCenterDictionaryHeaderWidget_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public HelpCenterDictionaryHeaderWidget_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public HelpCenterDictionaryHeaderWidget_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public HelpCenterDictionaryHeaderWidget_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public HelpCenterDictionaryHeaderWidget_ layout(int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public HelpCenterDictionaryHeaderWidget_ spanSizeOverride(SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public HelpCenterDictionaryHeaderWidget_ show() {
    super.show();
    return this;
  }

  @Override
  public HelpCenterDictionaryHeaderWidget_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public HelpCenterDictionaryHeaderWidget_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public HelpCenterDictionaryHeaderWidget_ reset() {
    // Clears listeners, values and all three bits, so a reset model must have all three values set
    // again before addTo will accept it.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes.clear();
    acceptState = null;
    onGoToPositionClickListener = null;
    scrollPosition = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof HelpCenterDictionaryHeaderWidget_)) return false;
    if (!super.equals(o)) return false;
    HelpCenterDictionaryHeaderWidget_ that = (HelpCenterDictionaryHeaderWidget_) o;
    // Listeners are compared only by whether they are present, so two models holding different
    // listener instances can still be equal.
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
    // The state is the only attribute compared by value, matching the diff in bind with a previous
    // model.
    if (acceptState != null ? !acceptState.equals(that.acceptState) : that.acceptState != null) {
      return false;
    }
    if ((onGoToPositionClickListener == null) != (that.onGoToPositionClickListener == null)) {
      return false;
    }
    if ((scrollPosition == null) != (that.scrollPosition == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener, the callback and the LiveData add 1 when present and 0 when absent, keeping
    // the hash in line with the nullness-only equality; only the state adds its own hashCode.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (acceptState != null ? acceptState.hashCode() : 0);
    result = 31 * result + (onGoToPositionClickListener != null ? 1 : 0);
    result = 31 * result + (scrollPosition != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The go-to-position callback and the listeners are left out of the text.
    return "HelpCenterDictionaryHeaderWidget_{"
        + "acceptState_HelpCenterDictionaryHeaderVO=" + acceptState
        + ", scrollPosition_LiveData=" + scrollPosition
        + "}"
        + super.toString();
  }

  @Override
  public int getSpanSize(int spanCount, int position, int itemCount) {
    // Returning the full span count makes the header fill a whole row when the list is laid out as
    // a grid.
    return spanCount;
  }

  @Override
  protected int getViewType() {
    return 0;
  }
}
