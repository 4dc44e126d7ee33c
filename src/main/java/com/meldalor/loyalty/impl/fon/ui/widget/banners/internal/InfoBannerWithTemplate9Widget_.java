/*
 * Describes one full-width banner row in an Epoxy list: the view is an
 * InfoBannerWithTemplate9Widget built in code, and it takes a required Type9 state plus an
 * optional click callback. Callers chain the setters, and then addTo registers the model with a
 * controller, which fails if acceptState was never given. When a row is bound, handlePreBind
 * checks that nothing changed since the model was added. Then bind pushes the callback and the
 * state to the view, or only the values that changed when a previous model is supplied, and
 * handlePostBind runs the bound listener and finishes with afterPropsSet. Epoxy's diffing uses
 * equals and hashCode to decide when a row must be bound again.
 */
package com.meldalor.loyalty.impl.fon.ui.widget.banners.internal;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.loyalty.commons.ui.vo.InfoBannerTemplateVO;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class InfoBannerWithTemplate9Widget_ extends EpoxyModel<InfoBannerWithTemplate9Widget> implements GeneratedModel<InfoBannerWithTemplate9Widget>, InfoBannerWithTemplate9WidgetBuilder {
  private OnModelBoundListener<InfoBannerWithTemplate9Widget_, InfoBannerWithTemplate9Widget> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<InfoBannerWithTemplate9Widget_, InfoBannerWithTemplate9Widget> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<InfoBannerWithTemplate9Widget_, InfoBannerWithTemplate9Widget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<InfoBannerWithTemplate9Widget_, InfoBannerWithTemplate9Widget> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Bit 0 records that acceptState has been set: acceptState sets it, addTo requires it and reset
   * clears it.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);

  /**
   * Optional callback that stays null unless set, and it is handed to the view as it stands, null
   * included.
   */
  private Function0<Unit> onBannerClickedCallback_Function0 = null;

  /**
   * Required state that is null only until acceptState is called, because that setter refuses
   * null.
   */
  private InfoBannerTemplateVO.Type9 acceptState_Type9;

  @Override
  public void addTo(EpoxyController controller) {
    // The required-state check runs after the model has been passed to the controller, so a
    // missing acceptState surfaces as an exception thrown from addTo itself.
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for acceptState");
    }
  }

  @Override
  public InfoBannerWithTemplate9Widget buildView(ViewGroup parent) {
    // The view is created from the parent's context, and its layout params span the parent's width
    // and wrap the content height, which matches getSpanSize taking every column.
    InfoBannerWithTemplate9Widget view = new InfoBannerWithTemplate9Widget(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final InfoBannerWithTemplate9Widget object,
      final int position) {
    // Throws if a setter ran after addTo, because such a change would have bypassed the diff that
    // placed this model.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final InfoBannerWithTemplate9Widget object) {
    super.bind(object);
    // A full bind sets both values without comparison, and the callback is set before the state.
    object.setOnBannerClickedCallback(onBannerClickedCallback_Function0);
    object.acceptState(acceptState_Type9);
  }

  @Override
  public void bind(final InfoBannerWithTemplate9Widget object, EpoxyModel previousModel) {
    // A previous model of another class has nothing to compare with, so this falls back to the
    // full bind.
    if (!(previousModel instanceof InfoBannerWithTemplate9Widget_)) {
      bind(object);
      return;
    }
    InfoBannerWithTemplate9Widget_ that = (InfoBannerWithTemplate9Widget_) previousModel;
    super.bind(object);
    // The callback is compared only by presence, as in equals: it is re-sent only when it changes
    // between null and non-null, so one non-null callback replaced by another is not re-sent here.
    if ((onBannerClickedCallback_Function0 == null) != (that.onBannerClickedCallback_Function0 == null)) {
      object.setOnBannerClickedCallback(onBannerClickedCallback_Function0);
    }
    // Type9 is compared by content, so a new non-null Type9 replacing an old non-null one is
    // pushed to the view on this path.
    if ((acceptState_Type9 != null ? !acceptState_Type9.equals(that.acceptState_Type9) : that.acceptState_Type9 != null)) {
      object.acceptState(acceptState_Type9);
    }
  }

  @Override
  public void handlePostBind(final InfoBannerWithTemplate9Widget object, int position) {
    // The bound listener sees the view after bind has set its values but before afterPropsSet
    // runs.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // A listener or bind step that changes this model trips this second check.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // Runs last, once every property is on the view.
    object.afterPropsSet();
  }

  @Override
  public InfoBannerWithTemplate9Widget_ onBind(
      OnModelBoundListener<InfoBannerWithTemplate9Widget_, InfoBannerWithTemplate9Widget> listener) {
    // Each setter calls onMutation before it stores the value, which is Epoxy's hook for catching
    // changes made to a model after it was added.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(InfoBannerWithTemplate9Widget object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // Only the callback is cleared on unbind, so a recycled view keeps no reference to this
    // model's callback, while the state stays in place.
    object.setOnBannerClickedCallback(null);
  }

  @Override
  public InfoBannerWithTemplate9Widget_ onUnbind(
      OnModelUnboundListener<InfoBannerWithTemplate9Widget_, InfoBannerWithTemplate9Widget> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final InfoBannerWithTemplate9Widget object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      // The registered listener runs before the base class handles the new visibility state.
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public InfoBannerWithTemplate9Widget_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<InfoBannerWithTemplate9Widget_, InfoBannerWithTemplate9Widget> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final InfoBannerWithTemplate9Widget object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public InfoBannerWithTemplate9Widget_ onVisibilityChanged(
      OnModelVisibilityChangedListener<InfoBannerWithTemplate9Widget_, InfoBannerWithTemplate9Widget> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public InfoBannerWithTemplate9Widget_ acceptState(InfoBannerTemplateVO.Type9 acceptState) {
    // Null is rejected before bit 0 is set, so a failed call leaves the model unchanged and still
    // unmarked.
    if (acceptState == null) {
      throw new IllegalArgumentException("acceptState cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.acceptState_Type9 = acceptState;
    return this;
  }

  public InfoBannerTemplateVO.Type9 acceptState() {
    return acceptState_Type9;
  }

  @Override
  public InfoBannerWithTemplate9Widget_ onBannerClickedCallback(
      Function0<Unit> onBannerClickedCallback) {
    // Unlike acceptState, null is accepted here and no attribute bit is set, because the callback
    // is optional.
    onMutation();
    this.onBannerClickedCallback_Function0 = onBannerClickedCallback;
    return this;
  }

  public Function0<Unit> onBannerClickedCallback() {
    return onBannerClickedCallback_Function0;
  }

  @Override
  public InfoBannerWithTemplate9Widget_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public InfoBannerWithTemplate9Widget_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public InfoBannerWithTemplate9Widget_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public InfoBannerWithTemplate9Widget_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public InfoBannerWithTemplate9Widget_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public InfoBannerWithTemplate9Widget_ id(CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public InfoBannerWithTemplate9Widget_ layout(int layoutRes) {
    // Throws because the view comes from buildView and not from a layout resource, and
    // getDefaultLayout refuses for the same reason.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public InfoBannerWithTemplate9Widget_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
    super.spanSizeOverride(spanSizeOverrideCallback);
    return this;
  }

  @Override
  public InfoBannerWithTemplate9Widget_ show() {
    super.show();
    return this;
  }

  @Override
  public InfoBannerWithTemplate9Widget_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public InfoBannerWithTemplate9Widget_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public InfoBannerWithTemplate9Widget_ reset() {
    // Clears the listeners, the assigned-attribute bits and both properties, then the base state,
    // so the model must be given acceptState again before addTo.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    acceptState_Type9 = null;
    onBannerClickedCallback_Function0 = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof InfoBannerWithTemplate9Widget_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    InfoBannerWithTemplate9Widget_ that = (InfoBannerWithTemplate9Widget_) o;
    // Equality and the hash use only whether each listener and the callback is null, while the
    // Type9 state is compared by content.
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
    if ((acceptState_Type9 != null ? !acceptState_Type9.equals(that.acceptState_Type9) : that.acceptState_Type9 != null)) {
      return false;
    }
    if ((onBannerClickedCallback_Function0 == null) != (that.onBannerClickedCallback_Function0 == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener and the callback add 1 or 0, and acceptState adds its own hash s or 0.
    // Example with only acceptState and the callback set: 31*(31*h+s)+1 from the base hash h.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (acceptState_Type9 != null ? acceptState_Type9.hashCode() : 0);
    result = 31 * result + (onBannerClickedCallback_Function0 != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only acceptState is printed, and the callback and the listeners are left out.
    return "InfoBannerWithTemplate9Widget_{" +
        "acceptState_Type9=" + acceptState_Type9 +
        "}" + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returns every column of the grid, so the banner takes a full row whatever the span count.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    return 0;
  }
}
