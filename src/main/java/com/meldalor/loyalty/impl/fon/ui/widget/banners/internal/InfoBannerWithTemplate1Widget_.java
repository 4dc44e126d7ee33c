/*
 * Epoxy model for a programmatically built InfoBannerWithTemplate1Widget. It carries four required
 * properties (two callbacks taking a String, a Type1 state and the banner settings) and records in
 * a bit set which of them have been set, so that addTo can reject an incomplete model. On binding,
 * bind pushes the properties onto the view, and the variant that takes a previous model pushes
 * only those that changed. handlePostBind then fires the optional bound listener, checks that the
 * model did not change during binding and calls afterPropsSet. Every setter calls onMutation
 * before storing its value, so the base model can report changes made after the model was added.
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
import com.meldalor.loyalty.impl.fon.ui.widget.InfoBannerSettings;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Generated file. Do not modify!
 */
public class InfoBannerWithTemplate1Widget_ extends EpoxyModel<InfoBannerWithTemplate1Widget> implements GeneratedModel<InfoBannerWithTemplate1Widget>, InfoBannerWithTemplate1WidgetBuilder {
  /**
   * Optional lifecycle and visibility listeners. They are never required by addTo, are cleared by
   * reset, and only whether each is null counts in equals and hashCode.
   */
  private OnModelBoundListener<InfoBannerWithTemplate1Widget_, InfoBannerWithTemplate1Widget> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<InfoBannerWithTemplate1Widget_, InfoBannerWithTemplate1Widget> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<InfoBannerWithTemplate1Widget_, InfoBannerWithTemplate1Widget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<InfoBannerWithTemplate1Widget_, InfoBannerWithTemplate1Widget> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * One bit per required property: 0 is the banner callback, 1 the state, 2 the settings and 3 the
   * close listener. The setters set these bits, addTo reads them and reset clears them.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(4);

  private Function1<? super String, Unit> onBannerClickedCallback;

  private InfoBannerTemplateVO.Type1 acceptState;

  private InfoBannerSettings acceptSettings;

  private Function1<? super String, Unit> onCloseClickedListener;

  @Override
  public void addTo(EpoxyController controller) {
    // The base registration and debug validation run before the required-property checks, so a
    // missing value is reported only after the model has been handed to the controller.
    super.addTo(controller);
    addWithDebugValidation(controller);
    // The checks run in the order 3, 0, 2, 1, and the first unset bit wins. For example, if only
    // the close listener was set, the message names setOnBannerClickedCallback even though the
    // state and settings are also missing.
    if (!assignedAttributes_epoxyGeneratedModel.get(3)) {
      throw new IllegalStateException("A value is required for setOnCloseClickedListener");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for setOnBannerClickedCallback");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(2)) {
      throw new IllegalStateException("A value is required for acceptSettings");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(1)) {
      throw new IllegalStateException("A value is required for acceptState");
    }
  }

  @Override
  public InfoBannerWithTemplate1Widget buildView(ViewGroup parent) {
    // The view is built in code from the parent's context. It gets MarginLayoutParams filling the
    // parent's width and wrapping its content height, so margins can be applied to it later.
    InfoBannerWithTemplate1Widget v = new InfoBannerWithTemplate1Widget(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final InfoBannerWithTemplate1Widget object,
      final int position) {
    // This compares the model against its state when it was added. The position is passed only for
    // the error message.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final InfoBannerWithTemplate1Widget object) {
    super.bind(object);
    // Properties are pushed in a fixed order: close listener, banner callback, settings, state.
    // The settings therefore reach the view before the state it will render.
    object.setOnCloseClickedListener(onCloseClickedListener);
    object.setOnBannerClickedCallback(onBannerClickedCallback);
    object.acceptSettings(acceptSettings);
    object.acceptState(acceptState);
  }

  /**
   * Rebinding with a previous model only pushes properties that differ. The callbacks are
   * compared only on whether they are null, so a new non-null lambda replacing an old non-null one
   * is not re-applied here. acceptSettings and acceptState are compared with equals.
   */
  @Override
  public void bind(final InfoBannerWithTemplate1Widget object, EpoxyModel previousModel) {
    // A previous model of another class gives nothing to diff against, so a full bind is done
    // instead.
    if (!(previousModel instanceof InfoBannerWithTemplate1Widget_)) {
      bind(object);
      return;
    }
    InfoBannerWithTemplate1Widget_ that = (InfoBannerWithTemplate1Widget_) previousModel;
    // The base bind runs before the selective updates, just as it does in the full bind.
    super.bind(object);
    if ((onCloseClickedListener == null) != (that.onCloseClickedListener == null)) {
      object.setOnCloseClickedListener(onCloseClickedListener);
    }
    if ((onBannerClickedCallback == null) != (that.onBannerClickedCallback == null)) {
      object.setOnBannerClickedCallback(onBannerClickedCallback);
    }
    if (acceptSettings != null ? !acceptSettings.equals(that.acceptSettings) : that.acceptSettings != null) {
      object.acceptSettings(acceptSettings);
    }
    if (acceptState != null ? !acceptState.equals(that.acceptState) : that.acceptState != null) {
      object.acceptState(acceptState);
    }
  }

  @Override
  public void handlePostBind(final InfoBannerWithTemplate1Widget object, int position) {
    // The bound listener runs before the mutation check, so a listener that changes this model
    // during binding is caught by the validation on the next line.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // afterPropsSet runs last, after the full or selective bind has finished and the listener has
    // run, so the view sees its complete set of properties at once.
    object.afterPropsSet();
  }

  @Override
  public InfoBannerWithTemplate1Widget_ onBind(
      OnModelBoundListener<InfoBannerWithTemplate1Widget_, InfoBannerWithTemplate1Widget> listener) {
    // Replacing a listener counts as a mutation of the model, just like setting a property.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(InfoBannerWithTemplate1Widget object) {
    // The base unbind runs before the optional unbound listener is notified.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public InfoBannerWithTemplate1Widget_ onUnbind(
      OnModelUnboundListener<InfoBannerWithTemplate1Widget_, InfoBannerWithTemplate1Widget> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      final InfoBannerWithTemplate1Widget object) {
    // The model's own listener is notified before the base class handles the visibility change.
    // The same order is used in onVisibilityChanged below.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public InfoBannerWithTemplate1Widget_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<InfoBannerWithTemplate1Widget_, InfoBannerWithTemplate1Widget> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final InfoBannerWithTemplate1Widget object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public InfoBannerWithTemplate1Widget_ onVisibilityChanged(
      OnModelVisibilityChangedListener<InfoBannerWithTemplate1Widget_, InfoBannerWithTemplate1Widget> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The banner always takes a full row. For example, with a grid span count of 3 it returns 3,
    // whatever the position.
    return totalSpanCount;
  }

  @Override
  public InfoBannerWithTemplate1Widget_ onBannerClickedCallback(
      Function1<? super String, Unit> onBannerClickedCallback) {
    // A null value is rejected before the assigned bit is set, so a failed call leaves the model
    // unchanged and addTo still treats the property as missing.
    if (onBannerClickedCallback == null) {
      throw new IllegalArgumentException("onBannerClickedCallback cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.onBannerClickedCallback = onBannerClickedCallback;
    return this;
  }

  /**
   * Returns the stored callback, which is null until the setter has been called or after reset.
   */
  public Function1<? super String, Unit> onBannerClickedCallback() {
    return onBannerClickedCallback;
  }

  @Override
  public InfoBannerWithTemplate1Widget_ acceptState(InfoBannerTemplateVO.Type1 acceptState) {
    if (acceptState == null) {
      throw new IllegalArgumentException("acceptState cannot be null");
    }
    // Setting bit 1 marks the state as provided for the check in addTo.
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.acceptState = acceptState;
    return this;
  }

  /**
   * Returns the stored state, which is null before it is set or after reset.
   */
  public InfoBannerTemplateVO.Type1 acceptState() {
    return acceptState;
  }

  @Override
  public InfoBannerWithTemplate1Widget_ acceptSettings(InfoBannerSettings acceptSettings) {
    if (acceptSettings == null) {
      throw new IllegalArgumentException("acceptSettings cannot be null");
    }
    // Setting bit 2 marks the settings as provided for the check in addTo.
    assignedAttributes_epoxyGeneratedModel.set(2);
    onMutation();
    this.acceptSettings = acceptSettings;
    return this;
  }

  public InfoBannerSettings acceptSettings() {
    return acceptSettings;
  }

  @Override
  public InfoBannerWithTemplate1Widget_ onCloseClickedListener(
      Function1<? super String, Unit> onCloseClickedListener) {
    if (onCloseClickedListener == null) {
      throw new IllegalArgumentException("onCloseClickedListener cannot be null");
    }
    // Setting bit 3 marks the close listener as provided for the check in addTo.
    assignedAttributes_epoxyGeneratedModel.set(3);
    onMutation();
    this.onCloseClickedListener = onCloseClickedListener;
    return this;
  }

  public Function1<? super String, Unit> onCloseClickedListener() {
    return onCloseClickedListener;
  }

  @Override
  public InfoBannerWithTemplate1Widget_ id(long id) {
    // Each id overload delegates to the base model and returns this class, so chained calls keep
    // access to this model's own setters.
    super.id(id);
    return this;
  }

  @Override
  public InfoBannerWithTemplate1Widget_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public InfoBannerWithTemplate1Widget_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public InfoBannerWithTemplate1Widget_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public InfoBannerWithTemplate1Widget_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public InfoBannerWithTemplate1Widget_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public InfoBannerWithTemplate1Widget_ layout(int layoutRes) {
    // Layout resources cannot be used because buildView creates the view directly.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public InfoBannerWithTemplate1Widget_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    // A span size callback set here is passed to the base model and may take the place of the
    // full-row value returned by getSpanSize.
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public InfoBannerWithTemplate1Widget_ show() {
    super.show();
    return this;
  }

  @Override
  public InfoBannerWithTemplate1Widget_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public InfoBannerWithTemplate1Widget_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // This throws for the same reason as layout(int): the view is never inflated from a resource.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  protected int getViewType() {
    // A fixed 0 is returned so the view type never has to come from the layout methods, which
    // throw.
    return 0;
  }

  @Override
  public InfoBannerWithTemplate1Widget_ reset() {
    // Every listener, property and assigned bit is cleared, so after reset the model fails addTo
    // until all four required setters are called again.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    onBannerClickedCallback = null;
    acceptState = null;
    acceptSettings = null;
    onCloseClickedListener = null;
    super.reset();
    return this;
  }

  /**
   * Listeners and callbacks count only by whether they are null, so two models with different
   * non-null lambdas are equal. acceptState and acceptSettings are compared by value.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof InfoBannerWithTemplate1Widget_)) return false;
    if (!super.equals(o)) return false;
    InfoBannerWithTemplate1Widget_ that = (InfoBannerWithTemplate1Widget_) o;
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
    if ((onBannerClickedCallback == null) != (that.onBannerClickedCallback == null)) {
      return false;
    }
    if (acceptState != null ? !acceptState.equals(that.acceptState) : that.acceptState != null) {
      return false;
    }
    if (acceptSettings != null ? !acceptSettings.equals(that.acceptSettings) : that.acceptSettings != null) {
      return false;
    }
    return (onCloseClickedListener == null) == (that.onCloseClickedListener == null);
  }

  @Override
  public int hashCode() {
    // Uses the same scheme as equals: each listener and callback contributes 1 or 0, and
    // acceptState and acceptSettings contribute their own hash. For example, with every field set
    // and acceptSettings hashing to h, the last two steps are 31*r + h, then 31*(that) + 1.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onBannerClickedCallback != null ? 1 : 0);
    result = 31 * result + (acceptState != null ? acceptState.hashCode() : 0);
    result = 31 * result + (acceptSettings != null ? acceptSettings.hashCode() : 0);
    result = 31 * result + (onCloseClickedListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the state and settings are printed. The callbacks are left out, and the base model's
    // string is appended after the closing brace.
    return "InfoBannerWithTemplate1Widget_{" +
        "acceptState_Type1=" + acceptState +
        ", acceptSettings_InfoBannerSettings=" + acceptSettings +
        "}" + super.toString();
  }
}
