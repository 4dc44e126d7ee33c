/*
 * Drives a BonusInfoWidget inside a list controller. The widget is built in code, gets the bonus
 * view object and three click callbacks, and reports lifecycle and visibility events to optional
 * listeners. Setters record values and call onMutation. addTo registers the model and checks the
 * required view object. Binding pushes values to the view, either all of them or only those that
 * differ from the previous model. Unbinding drops the callbacks. equals and hashCode compare
 * listeners and callbacks only by whether they are set, and compare the view object by value.
 * Together they decide whether a rebind is needed.
 */
package com.solrerix.ui.bonuses.widget.details;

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
import kotlin.jvm.functions.Function1;

public class BonusInfoWidget_ extends EpoxyModel<BonusInfoWidget> implements GeneratedModel<BonusInfoWidget>, BonusInfoWidgetBuilder {
  /**
   * The four lifecycle listeners are optional. Only whether each is set affects equals and
   * hashCode.
   */
  private OnModelBoundListener<BonusInfoWidget_, BonusInfoWidget> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<BonusInfoWidget_, BonusInfoWidget> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<BonusInfoWidget_, BonusInfoWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<BonusInfoWidget_, BonusInfoWidget> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Tracks required attributes. Bit 0 means the view object has been set. The setter sets it,
   * addTo checks it and reset clears it.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(4);

  private BonusInfoVO viewObject_BonusInfoVO;

  /**
   * Click callbacks are compared only by null versus non-null, because two lambdas are rarely
   * equal even when they do the same thing.
   */
  private Function1<? super String,Unit> onFullRulesClickListener_Function1;
  private Function1<? super String,Unit> onActivateButtonClickListener_Function1;
  private Function0<Unit> onOpenChatClickListener_Function0;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for setViewObject");
    }
  }

  /**
   * <p>You must implement this method to instantiate your view.</p> <p>Note that you <b>must</b> instantiate a new view when this method is called; do not try to reuse an existing view.</p> <p>Note that if you only intend to apply a style to this view, you need to call {@link #layout(int)} instead. If you aren't using Android layout resource files or styles, then there is no need to use {@link #layout(int)} at all;
   * you would simply set properties on the instantiated view instead.</p>
   *
   * @param parent Pass this to your instantiated view so it can use LayoutParams from the parent.
   */
  @Override
  public BonusInfoWidget buildView(ViewGroup parent) {
    // No layout resource is involved. The view takes the parent's context and fills the row width,
    // while its height follows its content.
    BonusInfoWidget v = new BonusInfoWidget(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final BonusInfoWidget object,
      final int position) {
    // Compares the model's current state with the state captured when it was added, so a setter
    // called in between is reported.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final BonusInfoWidget object) {
    // A full bind pushes every property, including null callbacks, so a recycled view keeps
    // nothing from an earlier model.
    super.bind(object);
    object.setViewObject(viewObject_BonusInfoVO);
    object.setOnOpenChatClickListener(onOpenChatClickListener_Function0);
    object.setOnFullRulesClickListener(onFullRulesClickListener_Function1);
    object.setOnActivateButtonClickListener(onActivateButtonClickListener_Function1);
  }

  @Override
  public void bind(final BonusInfoWidget object, EpoxyModel previousModel) {
    // Without a previous model of this type there is nothing to diff against, so the full bind
    // runs.
    if (!(previousModel instanceof BonusInfoWidget_)) {
      bind(object);
      return;
    }
    BonusInfoWidget_ that = (BonusInfoWidget_) previousModel;
    super.bind(object);
    // The view object is re-set only when it differs by equals. For example, an equal view object
    // from the previous model leaves the view untouched.
    if (viewObject_BonusInfoVO != null ? !viewObject_BonusInfoVO.equals(that.viewObject_BonusInfoVO) : that.viewObject_BonusInfoVO != null) {
      object.setViewObject(viewObject_BonusInfoVO);
    }
    // A callback is re-set only when its presence changes. With non-null callbacks on both models,
    // the view keeps the old one. With null before and non-null now, the new one is installed.
    if ((onOpenChatClickListener_Function0 == null) != (that.onOpenChatClickListener_Function0 == null)) {
      object.setOnOpenChatClickListener(onOpenChatClickListener_Function0);
    }
    if ((onFullRulesClickListener_Function1 == null) != (that.onFullRulesClickListener_Function1 == null)) {
      object.setOnFullRulesClickListener(onFullRulesClickListener_Function1);
    }
    if ((onActivateButtonClickListener_Function1 == null) != (that.onActivateButtonClickListener_Function1 == null)) {
      object.setOnActivateButtonClickListener(onActivateButtonClickListener_Function1);
    }
  }

  @Override
  public void handlePostBind(final BonusInfoWidget object, int position) {
    // The bound listener runs after the view has its values. The check that follows reports any
    // model change the listener makes.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public BonusInfoWidget_ onBind(
      OnModelBoundListener<BonusInfoWidget_, BonusInfoWidget> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(BonusInfoWidget object) {
    // The unbound listener is called before the callbacks are cleared, so it still sees the view
    // as it was bound.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // Callbacks are detached so the recycled view does not invoke them. The view object is left in
    // place.
    object.setOnFullRulesClickListener(null);
    object.setOnActivateButtonClickListener(null);
    object.setOnOpenChatClickListener(null);
  }

  public BonusInfoWidget_ onUnbind(
      OnModelUnboundListener<BonusInfoWidget_, BonusInfoWidget> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      final BonusInfoWidget object) {
    // The listener is told before the base class handles the same visibility state.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  public BonusInfoWidget_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<BonusInfoWidget_, BonusInfoWidget> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final BonusInfoWidget object) {
    // The listener gets the visible percentages and pixel sizes before the base class handles
    // them.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  public BonusInfoWidget_ onVisibilityChanged(
      OnModelVisibilityChangedListener<BonusInfoWidget_, BonusInfoWidget> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Null is rejected before anything changes, so a failed call leaves bit 0 and the stored value
   * untouched.
   */
  public BonusInfoWidget_ viewObject(BonusInfoVO viewObject) {
    if (viewObject == null) {
      throw new IllegalArgumentException("viewObject cannot be null");
    }
    // Setting bit 0 is what lets addTo accept this model.
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.viewObject_BonusInfoVO = viewObject;
    return this;
  }

  public BonusInfoVO viewObject() {
    return viewObject_BonusInfoVO;
  }

  public BonusInfoWidget_ onFullRulesClickListener(
      Function1<? super String,Unit> onFullRulesClickListener) {
    // onMutation runs before the write so the base class can check whether the model may still be
    // changed.
    onMutation();
    this.onFullRulesClickListener_Function1 = onFullRulesClickListener;
    return this;
  }

  public Function1<? super String,Unit> onFullRulesClickListener() {
    return onFullRulesClickListener_Function1;
  }

  public BonusInfoWidget_ onActivateButtonClickListener(
      Function1<? super String,Unit> onActivateButtonClickListener) {
    onMutation();
    this.onActivateButtonClickListener_Function1 = onActivateButtonClickListener;
    return this;
  }

  public Function1<? super String,Unit> onActivateButtonClickListener() {
    return onActivateButtonClickListener_Function1;
  }

  public BonusInfoWidget_ onOpenChatClickListener(Function0<Unit> onOpenChatClickListener) {
    onMutation();
    this.onOpenChatClickListener_Function0 = onOpenChatClickListener;
    return this;
  }

  public Function0<Unit> onOpenChatClickListener() {
    return onOpenChatClickListener_Function0;
  }

  /**
   * Each id overload delegates to the base class and returns this typed as BonusInfoWidget_, so
   * chains can continue with setters declared here.
   */
  public BonusInfoWidget_ id(long id) {
    super.id(id);
    return this;
  }

  public BonusInfoWidget_ id(Number... arg) {
    super.id(arg);
    return this;
  }

  public BonusInfoWidget_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  public BonusInfoWidget_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  public BonusInfoWidget_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  public BonusInfoWidget_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public BonusInfoWidget_ layout(int arg) {
    // The widget is always built in buildView, so a layout resource has no use and is refused.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public BonusInfoWidget_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public BonusInfoWidget_ show() {
    super.show();
    return this;
  }

  @Override
  public BonusInfoWidget_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public BonusInfoWidget_ hide() {
    super.hide();
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The row always spans the full grid width. For example, a grid of 4 spans gives this item 4.
    return totalSpanCount;
  }

  @Override
  protected int getDefaultLayout() {
    // Reached only if the base class asks for a layout resource, which this model never provides.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  public BonusInfoWidget_ reset() {
    // Returns the model to its unset state: listeners, callbacks, the view object and bit 0 are
    // all cleared. Afterwards addTo fails again until viewObject is called.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    this.viewObject_BonusInfoVO = null;
    this.onFullRulesClickListener_Function1 = null;
    this.onActivateButtonClickListener_Function1 = null;
    this.onOpenChatClickListener_Function0 = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof BonusInfoWidget_)) {
      return false;
    }
    // The base class compares its own state, such as the id, before the fields here are checked.
    if (!super.equals(o)) {
      return false;
    }
    BonusInfoWidget_ that = (BonusInfoWidget_) o;
    // The listeners count as equal when both are set or both are null. Which listener object is
    // held is ignored.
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
    // This is the only field compared by value, so a change in bonus data makes the models
    // unequal.
    if (viewObject_BonusInfoVO != null ? !viewObject_BonusInfoVO.equals(that.viewObject_BonusInfoVO) : that.viewObject_BonusInfoVO != null) {
      return false;
    }
    if ((onFullRulesClickListener_Function1 == null) != (that.onFullRulesClickListener_Function1 == null)) {
      return false;
    }
    if ((onActivateButtonClickListener_Function1 == null) != (that.onActivateButtonClickListener_Function1 == null)) {
      return false;
    }
    if ((onOpenChatClickListener_Function0 == null) != (that.onOpenChatClickListener_Function0 == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // The hash mirrors equals. Each listener or callback adds 1 if set and 0 if not, and the view
    // object adds its own hash. Models that are equal therefore always hash the same.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (viewObject_BonusInfoVO != null ? viewObject_BonusInfoVO.hashCode() : 0);
    result = 31 * result + (onFullRulesClickListener_Function1 != null ? 1 : 0);
    result = 31 * result + (onActivateButtonClickListener_Function1 != null ? 1 : 0);
    result = 31 * result + (onOpenChatClickListener_Function0 != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the view object is printed, followed by the base class description.
    return "BonusInfoWidget_{"
        + "viewObject_BonusInfoVO=" + viewObject_BonusInfoVO
        + "}"
        + super.toString();
  }
}
