/*
 * Builds a full-size BetOnboardingComboQuotePageWidget in code and passes it a required
 * BetOnboardingPageVO and an optional close callback through an Epoxy model. Setters record values
 * after calling onMutation, and addTo rejects the model if no view object was set. bind pushes the
 * values to the view, diffing against a previous model when there is one, and handlePostBind runs
 * the bound listener, checks the model is unchanged, then calls render. equals and hashCode
 * compare listeners and the callback only by whether they are null, and that is what decides when
 * a rebind touches the view.
 */
package com.meldalor.betting.impl.ui.widget.onboarding;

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

public class BetOnboardingComboQuotePageWidget_ extends EpoxyModel<BetOnboardingComboQuotePageWidget>
    implements GeneratedModel<BetOnboardingComboQuotePageWidget>, BetOnboardingComboQuotePageWidgetBuilder {
  /**
   * Lifecycle listeners are all optional; each stays null until its registration method is called,
   * and reset clears them.
   */
  private OnModelBoundListener<BetOnboardingComboQuotePageWidget_, BetOnboardingComboQuotePageWidget> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<BetOnboardingComboQuotePageWidget_, BetOnboardingComboQuotePageWidget> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<BetOnboardingComboQuotePageWidget_, BetOnboardingComboQuotePageWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<BetOnboardingComboQuotePageWidget_, BetOnboardingComboQuotePageWidget> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Bit 0 records that viewObject(...) was called; addTo checks it and reset clears it.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);
  private BetOnboardingPageVO viewObject_BetOnboardingPageVO;
  /**
   * The close callback is optional and starts as null, so a model built without it binds a null
   * callback to the widget.
   */
  private Function0<Unit> onCloseCallback_Function0 = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // Fails if viewObject was never set since creation or the last reset, even when the model was
    // otherwise fully configured.
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for setViewObject");
    }
  }

  @Override
  public BetOnboardingComboQuotePageWidget buildView(ViewGroup parent) {
    BetOnboardingComboQuotePageWidget v = new BetOnboardingComboQuotePageWidget(parent.getContext());
    // Both -1 values are MATCH_PARENT, so the page fills its parent in width and height.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(-1,-1));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final BetOnboardingComboQuotePageWidget object, final int position) {
    // Compares the model's state with what was recorded when addTo ran, so a setter called after
    // adding is reported here.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final BetOnboardingComboQuotePageWidget object) {
    super.bind(object);
    // Sets both values on the view without comparing them; this is the path for a first bind or a
    // previous model of another class.
    object.setViewObject(viewObject_BetOnboardingPageVO);
    object.setOnCloseCallback(onCloseCallback_Function0);
  }

  @Override
  public void bind(final BetOnboardingComboQuotePageWidget object, EpoxyModel previousModel) {
    // A previous model of another type gives no values to diff against, so the full bind runs
    // instead.
    if (!(previousModel instanceof BetOnboardingComboQuotePageWidget_)) {
      bind(object);
      return;
    }
    BetOnboardingComboQuotePageWidget_ that = (BetOnboardingComboQuotePageWidget_) previousModel;
    super.bind(object);
    // Null-safe equality: the view object is re-set only when it differs from the previous
    // model's, for example when one side is null and the other is not.
    if ((viewObject_BetOnboardingPageVO != null ? !viewObject_BetOnboardingPageVO.equals(that.viewObject_BetOnboardingPageVO) : that.viewObject_BetOnboardingPageVO != null)) {
      object.setViewObject(viewObject_BetOnboardingPageVO);
    }
    // Only a change between null and non-null re-sets the callback; if both models hold different
    // non-null callbacks, the view keeps the one already set. This matches equals, which compares
    // callbacks the same way.
    if ((onCloseCallback_Function0 == null) != (that.onCloseCallback_Function0 == null)) {
      object.setOnCloseCallback(onCloseCallback_Function0);
    }
  }

  @Override
  public void handlePostBind(final BetOnboardingComboQuotePageWidget object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // The listener runs before the check below, so any change it makes to the model is caught
      // there.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // render comes last, after bind has set both the view object and the callback, so the widget
    // draws from its final inputs.
    object.render();
  }

  @Override
  public BetOnboardingComboQuotePageWidget_ onBind(
      OnModelBoundListener<BetOnboardingComboQuotePageWidget_, BetOnboardingComboQuotePageWidget> listener) {
    // onMutation runs before the field changes so the base class can check a change to a model
    // already added to a controller.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(BetOnboardingComboQuotePageWidget object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // Only the callback is cleared on unbind; the view object stays on the view until the next
    // bind replaces it.
    object.setOnCloseCallback(null);
  }

  @Override
  public BetOnboardingComboQuotePageWidget_ onUnbind(
      OnModelUnboundListener<BetOnboardingComboQuotePageWidget_, BetOnboardingComboQuotePageWidget> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      final BetOnboardingComboQuotePageWidget object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      // The registered listener runs first, then the base class handles the same state change.
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public BetOnboardingComboQuotePageWidget_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<BetOnboardingComboQuotePageWidget_, BetOnboardingComboQuotePageWidget> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final BetOnboardingComboQuotePageWidget object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public BetOnboardingComboQuotePageWidget_ onVisibilityChanged(
      OnModelVisibilityChangedListener<BetOnboardingComboQuotePageWidget_, BetOnboardingComboQuotePageWidget> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public BetOnboardingComboQuotePageWidget_ viewObject(BetOnboardingPageVO viewObject) {
    // A null view object is rejected here, so bit 0 is set only for a real value.
    if (viewObject == null) {
      throw new IllegalArgumentException("viewObject cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.viewObject_BetOnboardingPageVO = viewObject;
    return this;
  }

  public BetOnboardingPageVO viewObject() {
    return viewObject_BetOnboardingPageVO;
  }

  @Override
  public BetOnboardingComboQuotePageWidget_ onCloseCallback(
      Function0<Unit> onCloseCallback) {
    // Null is accepted and clears the callback; unlike viewObject, no bit records it, so addTo
    // never requires it.
    onMutation();
    this.onCloseCallback_Function0 = onCloseCallback;
    return this;
  }

  public Function0<Unit> onCloseCallback() {
    return onCloseCallback_Function0;
  }

  @Override
  public BetOnboardingComboQuotePageWidget_ id(long id) {
    // Each id overload passes to the base class and returns this type, so calls can be chained
    // with the setters above.
    super.id(id);
    return this;
  }

  @Override
  public BetOnboardingComboQuotePageWidget_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public BetOnboardingComboQuotePageWidget_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public BetOnboardingComboQuotePageWidget_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public BetOnboardingComboQuotePageWidget_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public BetOnboardingComboQuotePageWidget_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  /**
   * @param layoutRes ignored
   */
  @Override
  public BetOnboardingComboQuotePageWidget_ layout(int layoutRes) {
    // The view comes from buildView, so a layout resource has no use and any call fails.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public BetOnboardingComboQuotePageWidget_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public BetOnboardingComboQuotePageWidget_ show() {
    super.show();
    return this;
  }

  @Override
  public BetOnboardingComboQuotePageWidget_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public BetOnboardingComboQuotePageWidget_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // No default layout exists, for the same reason as layout(int).
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always fills the whole row: with a grid of 3 spans, this returns 3.
    return totalSpanCount;
  }

  @Override
  public BetOnboardingComboQuotePageWidget_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    // Clearing the bits means viewObject must be set again before the next addTo.
    assignedAttributes_epoxyGeneratedModel.clear();
    viewObject_BetOnboardingPageVO = null;
    onCloseCallback_Function0 = null;
    // Fields are cleared before the base reset, so the model returns to its state at construction.
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof BetOnboardingComboQuotePageWidget_)) return false;
    if (!super.equals(o)) return false;
    BetOnboardingComboQuotePageWidget_ that = (BetOnboardingComboQuotePageWidget_) o;
    // Listeners are compared only by presence, so two models with different non-null listeners are
    // equal.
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
    // The view object is the only field compared by value, so a change in its equals decides
    // whether this model counts as changed.
    if ((viewObject_BetOnboardingPageVO != null ? !viewObject_BetOnboardingPageVO.equals(that.viewObject_BetOnboardingPageVO) : that.viewObject_BetOnboardingPageVO != null)) {
      return false;
    }
    if ((onCloseCallback_Function0 == null) != (that.onCloseCallback_Function0 == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener and the callback add 1 or 0, matching the presence checks in equals, so equal
    // models always hash the same.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (viewObject_BetOnboardingPageVO != null ? viewObject_BetOnboardingPageVO.hashCode() : 0);
    result = 31 * result + (onCloseCallback_Function0 != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the view object is printed; listeners and the callback are left out.
    return "BetOnboardingComboQuotePageWidget_{" +
        "viewObject_BetOnboardingPageVO=" + viewObject_BetOnboardingPageVO +
        "}" + super.toString();
  }

  @Override
  protected int getViewType() {
    return 0;
  }
}
