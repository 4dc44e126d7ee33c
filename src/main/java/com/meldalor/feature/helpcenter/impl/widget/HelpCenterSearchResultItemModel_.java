/*
 * Describes one help-center search result row for an Epoxy list and pushes its data into a
 * HelpCenterSearchResultItem view. The view is built in code and always spans the full row.
 * Callers chain setters to supply a required view-state object and a required two-argument click
 * callback. Each setter marks a bit in a shared BitSet, and addTo refuses the model until both
 * bits are set. On bind, the state and callback are passed to the view, and a diff-aware bind
 * skips values that have not changed. equals and hashCode compare callbacks only by whether they
 * are present, so replacing one lambda with another does not count as a change.
 */
package com.meldalor.feature.helpcenter.impl.widget;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.feature.helpcenter.commons.ui.vo.HelpCenterSearchResultItemVO;

import java.util.BitSet;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class HelpCenterSearchResultItemModel_ extends EpoxyModel<HelpCenterSearchResultItem> implements GeneratedModel<HelpCenterSearchResultItem>, HelpCenterSearchResultItemModelBuilder {
  private OnModelBoundListener<HelpCenterSearchResultItemModel_, HelpCenterSearchResultItem> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<HelpCenterSearchResultItemModel_, HelpCenterSearchResultItem> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<HelpCenterSearchResultItemModel_, HelpCenterSearchResultItem> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<HelpCenterSearchResultItemModel_, HelpCenterSearchResultItem> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Bit 0 records that acceptState was set and bit 1 records that onPostClickListener was set.
   * reset clears both bits.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);

  private HelpCenterSearchResultItemVO acceptState_HelpCenterSearchResultItemVO;

  private Function2<? super String, ? super List<String>, Unit> onPostClickListener_Function2;

  public HelpCenterSearchResultItemModel_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // The callback is checked before the state, so a model missing both fails with the callback
    // message.
    if (!assignedAttributes_epoxyGeneratedModel.get(1)) {
      throw new IllegalStateException("A value is required for setOnPostClickListener");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for acceptState");
    }
  }

  @Override
  public HelpCenterSearchResultItem buildView(ViewGroup parent) {
    HelpCenterSearchResultItem v = new HelpCenterSearchResultItem(parent.getContext());
    // The view gets the parent's context, fills the parent's width and wraps its content's height.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final HelpCenterSearchResultItem object,
      final int position) {
    // Fails if a setter was called after the model was added to the controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final HelpCenterSearchResultItem object) {
    super.bind(object);
    // The callback is handed to the view before the state is applied.
    object.setOnPostClickListener(onPostClickListener_Function2);
    object.acceptState(acceptState_HelpCenterSearchResultItemVO);
  }

  @SuppressWarnings({"unchecked", "unused" })
  @Override
  public void bind(final HelpCenterSearchResultItem object, EpoxyModel previousModel) {
    // A previous model of another class gives nothing to diff against, so everything is bound in
    // full.
    if (!(previousModel instanceof HelpCenterSearchResultItemModel_)) {
      bind(object);
      return;
    }
    HelpCenterSearchResultItemModel_ that = (HelpCenterSearchResultItemModel_) previousModel;
    super.bind(object);
    // The callback is passed again only when it goes from null to non-null or back. A different
    // but still non-null callback leaves the view with the one it already has.
    if ((onPostClickListener_Function2 == null) != (that.onPostClickListener_Function2 == null)) {
      object.setOnPostClickListener(onPostClickListener_Function2);
    }
    // The state is compared null-safely with the VO's equals, and acceptState is called again only
    // when the two differ.
    if (acceptState_HelpCenterSearchResultItemVO != null ? !acceptState_HelpCenterSearchResultItemVO.equals(that.acceptState_HelpCenterSearchResultItemVO) : that.acceptState_HelpCenterSearchResultItemVO != null) {
      object.acceptState(acceptState_HelpCenterSearchResultItemVO);
    }
  }

  @Override
  public void handlePostBind(final HelpCenterSearchResultItem object, int position) {
    // The bound listener runs before the check below, so a listener that mutates this model
    // triggers that check's exception.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public HelpCenterSearchResultItemModel_ onBind(
      OnModelBoundListener<HelpCenterSearchResultItemModel_, HelpCenterSearchResultItem> listener) {
    // onMutation lets the base model detect changes made after the model was added. The same call
    // precedes every field write in the setters below.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(HelpCenterSearchResultItem object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public HelpCenterSearchResultItemModel_ onUnbind(
      OnModelUnboundListener<HelpCenterSearchResultItemModel_, HelpCenterSearchResultItem> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final HelpCenterSearchResultItem object) {
    // The user listener sees the new visibility state before the base class handles it.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public HelpCenterSearchResultItemModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<HelpCenterSearchResultItemModel_, HelpCenterSearchResultItem> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final HelpCenterSearchResultItem object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public HelpCenterSearchResultItemModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<HelpCenterSearchResultItemModel_, HelpCenterSearchResultItem> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public HelpCenterSearchResultItemModel_ acceptState(HelpCenterSearchResultItemVO acceptState) {
    // A null is rejected before the bit is set, so a failed call leaves the attribute marked as
    // unassigned.
    if (acceptState == null) {
      throw new IllegalArgumentException("acceptState cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.acceptState_HelpCenterSearchResultItemVO = acceptState;
    return this;
  }

  /**
   * Returns null until acceptState is called, and again after reset.
   */
  public HelpCenterSearchResultItemVO acceptState() {
    return acceptState_HelpCenterSearchResultItemVO;
  }

  @Override
  public HelpCenterSearchResultItemModel_ onPostClickListener(
      Function2<? super String, ? super List<String>, Unit> onPostClickListener) {
    // Same rule as acceptState: null throws, and a value sets bit 1.
    if (onPostClickListener == null) {
      throw new IllegalArgumentException("onPostClickListener cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.onPostClickListener_Function2 = onPostClickListener;
    return this;
  }

  /**
   * Returns null until a callback is set, and again after reset.
   */
  public Function2<? super String, ? super List<String>, Unit> onPostClickListener() {
    return onPostClickListener_Function2;
  }

  @Override
  public HelpCenterSearchResultItemModel_ id(long id) {
    // Each id overload delegates to the base class and returns this typed as the subclass, so a
    // chain of setters can continue after it.
    super.id(id);
    return this;
  }

  @Override
  public HelpCenterSearchResultItemModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public HelpCenterSearchResultItemModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public HelpCenterSearchResultItemModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public HelpCenterSearchResultItemModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public HelpCenterSearchResultItemModel_ id(CharSequence key, long secondaryKey) {
    super.id(key, secondaryKey);
    return this;
  }

  @Override
  public HelpCenterSearchResultItemModel_ layout(int layoutRes) {
    // The view is built in buildView, so a layout resource id cannot be accepted.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public HelpCenterSearchResultItemModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public HelpCenterSearchResultItemModel_ show() {
    super.show();
    return this;
  }

  @Override
  public HelpCenterSearchResultItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public HelpCenterSearchResultItemModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always takes every span. In a 3-column grid it returns 3, so the item fills the whole row.
    return totalSpanCount;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public HelpCenterSearchResultItemModel_ reset() {
    // Clears the listeners, the state, the callback and both assigned bits. addTo throws again
    // until both required setters are called.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    acceptState_HelpCenterSearchResultItemVO = null;
    onPostClickListener_Function2 = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof HelpCenterSearchResultItemModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    HelpCenterSearchResultItemModel_ that = (HelpCenterSearchResultItemModel_) o;
    // Listeners are compared only by whether they are null, never by identity or equality.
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
    // The state is the only field compared by value.
    if (acceptState_HelpCenterSearchResultItemVO != null ? !acceptState_HelpCenterSearchResultItemVO.equals(that.acceptState_HelpCenterSearchResultItemVO) : that.acceptState_HelpCenterSearchResultItemVO != null) {
      return false;
    }
    if ((onPostClickListener_Function2 == null) != (that.onPostClickListener_Function2 == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: each listener adds 1 or 0. With super hash h, no bound or visibility
    // listeners, a state hash v and a callback present, the result is h·31⁶ + 31·v + 1, with int
    // overflow wrapping.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (acceptState_HelpCenterSearchResultItemVO != null ? acceptState_HelpCenterSearchResultItemVO.hashCode() : 0);
    result = 31 * result + (onPostClickListener_Function2 == null ? 0 : 1);
    return result;
  }

  @Override
  public String toString() {
    // Only the state is printed. The callbacks and listeners are left out.
    return "HelpCenterSearchResultItemModel_{" +
        "acceptState_HelpCenterSearchResultItemVO=" + acceptState_HelpCenterSearchResultItemVO +
        "}" + super.toString();
  }

  @Override
  protected int getViewType() {
    // Without a layout resource there is no layout id to serve as a view type, so this returns the
    // fixed value 0.
    return 0;
  }
}
