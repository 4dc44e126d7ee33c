/*
 * Describes one search-result row for an Epoxy list and how it is drawn. It keeps a required state
 * value and a required post-click callback, plus optional bind, unbind and visibility listeners. A
 * bit set records which required values were given, and addTo rejects the model if either is
 * missing. Each setter calls onMutation before writing, so the base class can check that the model
 * may still change. The bind overloads push the state and callback into a
 * HelpCenterSearchResultItem view, while equals and hashCode decide when a rebind is needed.
 */
package com.meldalor.helpcenter.ui.widget;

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
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@SuppressWarnings({"unchecked", "unused"})
public class HelpCenterSearchResultItem_ extends EpoxyModel<HelpCenterSearchResultItem> implements GeneratedModel<HelpCenterSearchResultItem>, HelpCenterSearchResultItemBuilder {
  private OnModelBoundListener<HelpCenterSearchResultItem_, HelpCenterSearchResultItem> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<HelpCenterSearchResultItem_, HelpCenterSearchResultItem> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<HelpCenterSearchResultItem_, HelpCenterSearchResultItem> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<HelpCenterSearchResultItem_, HelpCenterSearchResultItem> onModelVisibilityChangedListener_epoxyGeneratedModel;

  // Bit 0 is set by acceptState and bit 1 by onPostClickListener; reset clears both, so a reset
  // model must have both set again before it can be added.
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);

  private HelpCenterSearchResultItemVO acceptState_HelpCenterSearchResultItemVO;

  private Function2<? super String, ? super List<String>, Unit> onPostClickListener_Function2;

  // The missing-listener check runs before the missing-state check, so a model with neither set
  // reports the listener first.
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedAttributes_epoxyGeneratedModel.get(1)) {
      throw new IllegalStateException("A value is required for setOnPostClickListener");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for acceptState");
    }
  }

  // The view is built in code rather than inflated from a layout, with full parent width and
  // height that wraps its content.
  @Override
  public HelpCenterSearchResultItem buildView(ViewGroup parent) {
    HelpCenterSearchResultItem v = new HelpCenterSearchResultItem(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  // The click callback is set before the state, so it is already in place when acceptState runs on
  // the view.
  @Override
  public void bind(HelpCenterSearchResultItem object) {
    super.bind(object);
    object.setOnPostClickListener(onPostClickListener_Function2);
    object.acceptState(acceptState_HelpCenterSearchResultItemVO);
  }

  // Throws if any field changed between addTo and this bind, by comparing against the state
  // recorded when the model was added.
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final HelpCenterSearchResultItem object,
        final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);

  }

  // Diff-based bind: when the previous model has another class, a full bind runs instead.
  @Override
  public void bind(HelpCenterSearchResultItem object, EpoxyModel previousModel) {
    if (!(previousModel instanceof HelpCenterSearchResultItem_)) {
      bind(object);
      return;
    }
    HelpCenterSearchResultItem_ that = (HelpCenterSearchResultItem_) previousModel;
    super.bind(object);
    // Callbacks are compared only by presence, so a non-null callback replacing another non-null
    // one is not pushed again and the view keeps the one it has.
    if ((onPostClickListener_Function2 == null) != (that.onPostClickListener_Function2 == null)) {
      object.setOnPostClickListener(onPostClickListener_Function2);
    }
    // Null-safe equality check: the state is re-applied only when it differs from the previous
    // model's state.
    if (acceptState_HelpCenterSearchResultItemVO != null ? !acceptState_HelpCenterSearchResultItemVO.equals(that.acceptState_HelpCenterSearchResultItemVO) : that.acceptState_HelpCenterSearchResultItemVO != null) {
      object.acceptState(acceptState_HelpCenterSearchResultItemVO);
    }
  }

  // The bound listener runs first, then the check that neither it nor the bind itself changed the
  // model.
  @Override
  public void handlePostBind(final HelpCenterSearchResultItem object, final int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public HelpCenterSearchResultItem_ onBind(
      OnModelBoundListener<HelpCenterSearchResultItem_, HelpCenterSearchResultItem> listener) {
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
  public HelpCenterSearchResultItem_ onUnbind(
      OnModelUnboundListener<HelpCenterSearchResultItem_, HelpCenterSearchResultItem> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  // The listener is told before the base class handles the new visibility state.
  @Override
  public void onVisibilityStateChanged(int visibilityState, HelpCenterSearchResultItem object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public HelpCenterSearchResultItem_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<HelpCenterSearchResultItem_, HelpCenterSearchResultItem> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, HelpCenterSearchResultItem object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public HelpCenterSearchResultItem_ onVisibilityChanged(
      OnModelVisibilityChangedListener<HelpCenterSearchResultItem_, HelpCenterSearchResultItem> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  // Null is rejected before the bit is set, so a failed call leaves the model unchanged and still
  // missing its state.
  @Override
  public HelpCenterSearchResultItem_ acceptState(HelpCenterSearchResultItemVO acceptState) {
    if (acceptState == null) {
      throw new IllegalArgumentException("acceptState cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.acceptState_HelpCenterSearchResultItemVO = acceptState;
    return this;
  }

  public HelpCenterSearchResultItemVO acceptState() {
    return acceptState_HelpCenterSearchResultItemVO;
  }

  // As with acceptState, a null callback throws and does not count as assigned.
  @Override
  public HelpCenterSearchResultItem_ onPostClickListener(
      Function2<? super String, ? super List<String>, Unit> onPostClickListener) {
    if (onPostClickListener == null) {
      throw new IllegalArgumentException("onPostClickListener cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.onPostClickListener_Function2 = onPostClickListener;
    return this;
  }

  public Function2<? super String, ? super List<String>, Unit> onPostClickListener() {
    return onPostClickListener_Function2;
  }

  // The id overloads only pass through to the base class and return this model so calls can be
  // chained.
  @Override
  public HelpCenterSearchResultItem_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public HelpCenterSearchResultItem_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public HelpCenterSearchResultItem_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public HelpCenterSearchResultItem_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public HelpCenterSearchResultItem_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public HelpCenterSearchResultItem_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  // Only in-code views are supported, so any attempt to set a layout resource throws.
  @Override
  public HelpCenterSearchResultItem_ layout(int arg0) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public HelpCenterSearchResultItem_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
    super.spanSizeOverride(spanSizeOverrideCallback);
    return this;
  }

  @Override
  public HelpCenterSearchResultItem_ show() {
    super.show();
    return this;
  }

  @Override
  public HelpCenterSearchResultItem_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public HelpCenterSearchResultItem_ hide() {
    super.hide();
    return this;
  }

  // The row always fills the whole span count; in a 3-column grid it takes all 3 columns.
  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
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

  // Clears every listener, the state, the callback and the assigned bits before the base class
  // resets its own fields.
  @Override
  public HelpCenterSearchResultItem_ reset() {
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

  // Listeners and the click callback count only by whether they are set; the state is compared
  // with its own equals.
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof HelpCenterSearchResultItem_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    HelpCenterSearchResultItem_ that = (HelpCenterSearchResultItem_) o;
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
    if (acceptState_HelpCenterSearchResultItemVO != null ? !acceptState_HelpCenterSearchResultItemVO.equals(that.acceptState_HelpCenterSearchResultItemVO) : that.acceptState_HelpCenterSearchResultItemVO != null) {
      return false;
    }
    if ((onPostClickListener_Function2 == null) != (that.onPostClickListener_Function2 == null)) {
      return false;
    }
    return true;
  }

  // Kept consistent with equals: each listener and the callback adds 1 or 0, and the state adds
  // its own hash.
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (acceptState_HelpCenterSearchResultItemVO != null ? acceptState_HelpCenterSearchResultItemVO.hashCode() : 0);
    result = 31 * result + (onPostClickListener_Function2 != null ? 1 : 0);
    return result;
  }

  // Only the state appears in the text, followed by the base class's text.
  @Override
  public String toString() {
    return "HelpCenterSearchResultItem_{" +
        "acceptState_HelpCenterSearchResultItemVO=" + acceptState_HelpCenterSearchResultItemVO +
        "}" + super.toString();
  }
}
