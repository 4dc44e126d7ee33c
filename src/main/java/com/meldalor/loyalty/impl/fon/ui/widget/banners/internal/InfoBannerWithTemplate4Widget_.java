/*
 * Epoxy model that describes one full-width info banner built from a Type4 template and carries
 * its data into an InfoBannerWithTemplate4Widget view. Callers set two String callbacks, the Type4
 * state and the settings through chained methods, and each of these setters records a bit in
 * assignedAttributes_epoxyGeneratedModel. addTo refuses the model unless all four bits are set.
 * Epoxy then creates the view in code with buildView and pushes the values in bind; on a rebind it
 * compares them with the previous model to skip unchanged ones. equals and hashCode feed Epoxy's
 * diffing, and reset clears the model for reuse.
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
public class InfoBannerWithTemplate4Widget_ extends EpoxyModel<InfoBannerWithTemplate4Widget> implements GeneratedModel<InfoBannerWithTemplate4Widget>, InfoBannerWithTemplate4WidgetBuilder {
  private OnModelBoundListener<InfoBannerWithTemplate4Widget_, InfoBannerWithTemplate4Widget> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<InfoBannerWithTemplate4Widget_, InfoBannerWithTemplate4Widget> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<InfoBannerWithTemplate4Widget_, InfoBannerWithTemplate4Widget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<InfoBannerWithTemplate4Widget_, InfoBannerWithTemplate4Widget> onModelVisibilityChangedListener_epoxyGeneratedModel;
  private Function1<? super String, Unit> onCloseClickedListener_Function1;
  private Function1<? super String, Unit> onBannerClickedCallback_Function1;
  private InfoBannerTemplateVO.Type4 acceptState_Type4;
  private InfoBannerSettings acceptSettings_InfoBannerSettings;
  /**
   * Bit 0 marks the banner callback, 1 the state, 2 the settings and 3 the close listener; addTo
   * checks all four and reset clears them.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(4);

  public InfoBannerWithTemplate4Widget_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // The checks run in the order close listener, banner callback, settings, state, and the first
    // missing one ends the call: a model given only a state and settings fails with the
    // close-listener message.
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
  public InfoBannerWithTemplate4Widget buildView(ViewGroup parent) {
    // The view is created in code rather than inflated, which is why layout() and
    // getDefaultLayout() throw. It fills the parent's width and takes the height of its content,
    // and margin params leave room for margins.
    InfoBannerWithTemplate4Widget v = new InfoBannerWithTemplate4Widget(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final InfoBannerWithTemplate4Widget object,
      final int position) {
    // Epoxy compares the model against what it recorded when the model was added and throws with
    // this message if any property changed in between.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final InfoBannerWithTemplate4Widget object) {
    // Full bind, used for a fresh view or when the previous model is of another class: every value
    // is pushed, callbacks first, then settings, then state, the same order the partial bind below
    // keeps.
    super.bind(object);
    object.setOnCloseClickedListener(onCloseClickedListener_Function1);
    object.setOnBannerClickedCallback(onBannerClickedCallback_Function1);
    object.acceptSettings(acceptSettings_InfoBannerSettings);
    object.acceptState(acceptState_Type4);
  }

  @Override
  public void bind(final InfoBannerWithTemplate4Widget object, EpoxyModel previousModel) {
    if (!(previousModel instanceof InfoBannerWithTemplate4Widget_)) {
      bind(object);
      return;
    }
    // The previous model is of this class, so only fields that differ from it are pushed to the
    // view it last bound.
    InfoBannerWithTemplate4Widget_ that = (InfoBannerWithTemplate4Widget_) previousModel;
    super.bind(object);
    if ((onCloseClickedListener_Function1 == null) != (that.onCloseClickedListener_Function1 == null)) {
      object.setOnCloseClickedListener(onCloseClickedListener_Function1);
    }
    if ((onBannerClickedCallback_Function1 == null) != (that.onBannerClickedCallback_Function1 == null)) {
      object.setOnBannerClickedCallback(onBannerClickedCallback_Function1);
    }
    // Settings are compared with equals, so only a real change to the settings
    // reaches the view again.
    if (acceptSettings_InfoBannerSettings != null ? !acceptSettings_InfoBannerSettings.equals(that.acceptSettings_InfoBannerSettings) : that.acceptSettings_InfoBannerSettings != null) {
      object.acceptSettings(acceptSettings_InfoBannerSettings);
    }
    // State is also compared with equals, so a new Type4 state reaches the view again.
    if (acceptState_Type4 != null ? !acceptState_Type4.equals(that.acceptState_Type4) : that.acceptState_Type4 != null) {
      object.acceptState(acceptState_Type4);
    }
  }

  @Override
  public void handlePostBind(final InfoBannerWithTemplate4Widget object, int position) {
    // The bound listener runs first, then the check that neither bind nor the listener changed the
    // model, and only then afterPropsSet, so it runs once every value from bind is on the view.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    object.afterPropsSet();
  }

  @Override
  public InfoBannerWithTemplate4Widget_ onBind(
      OnModelBoundListener<InfoBannerWithTemplate4Widget_, InfoBannerWithTemplate4Widget> listener) {
    // onMutation lets Epoxy report a change made to the model after it was added to a controller;
    // every setter below makes the same call before storing its value.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(InfoBannerWithTemplate4Widget object) {
    // The base unbind runs before the unbind listener is told.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public InfoBannerWithTemplate4Widget_ onUnbind(
      OnModelUnboundListener<InfoBannerWithTemplate4Widget_, InfoBannerWithTemplate4Widget> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      final InfoBannerWithTemplate4Widget object) {
    // The listener hears the new visibility state before the base class handles it; the percentage
    // callback below uses the same order.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public InfoBannerWithTemplate4Widget_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<InfoBannerWithTemplate4Widget_, InfoBannerWithTemplate4Widget> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final InfoBannerWithTemplate4Widget object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public InfoBannerWithTemplate4Widget_ onVisibilityChanged(
      OnModelVisibilityChangedListener<InfoBannerWithTemplate4Widget_, InfoBannerWithTemplate4Widget> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public InfoBannerWithTemplate4Widget_ onBannerClickedCallback(
      Function1<? super String, Unit> onBannerClickedCallback) {
    // Null is refused, so a set bit 0 always goes with a non-null callback, which is what the
    // check in addTo relies on.
    if (onBannerClickedCallback == null) {
      throw new IllegalArgumentException("onBannerClickedCallback cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.onBannerClickedCallback_Function1 = onBannerClickedCallback;
    return this;
  }

  /**
   * Returns null until the setter has run, and again after reset.
   */
  public Function1<? super String, Unit> onBannerClickedCallback() {
    return onBannerClickedCallback_Function1;
  }

  @Override
  public InfoBannerWithTemplate4Widget_ acceptState(InfoBannerTemplateVO.Type4 state) {
    // Null is refused, so bit 1 is only ever set together with a real Type4 state.
    if (state == null) {
      throw new IllegalArgumentException("acceptState cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.acceptState_Type4 = state;
    return this;
  }

  public InfoBannerTemplateVO.Type4 acceptState() {
    return acceptState_Type4;
  }

  @Override
  public InfoBannerWithTemplate4Widget_ acceptSettings(InfoBannerSettings settings) {
    // Null is refused, so bit 2 is only ever set together with real settings.
    if (settings == null) {
      throw new IllegalArgumentException("acceptSettings cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(2);
    onMutation();
    this.acceptSettings_InfoBannerSettings = settings;
    return this;
  }

  public InfoBannerSettings acceptSettings() {
    return acceptSettings_InfoBannerSettings;
  }

  @Override
  public InfoBannerWithTemplate4Widget_ onCloseClickedListener(
      Function1<? super String, Unit> onCloseClickedListener) {
    // Null is refused, so bit 3 is only ever set together with a real close listener.
    if (onCloseClickedListener == null) {
      throw new IllegalArgumentException("onCloseClickedListener cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(3);
    onMutation();
    this.onCloseClickedListener_Function1 = onCloseClickedListener;
    return this;
  }

  public Function1<? super String, Unit> onCloseClickedListener() {
    return onCloseClickedListener_Function1;
  }

  @Override
  public InfoBannerWithTemplate4Widget_ id(long id) {
    // The id overloads only forward to EpoxyModel and return this typed as the generated model, so
    // chained calls can still reach the banner setters.
    super.id(id);
    return this;
  }

  @Override
  public InfoBannerWithTemplate4Widget_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public InfoBannerWithTemplate4Widget_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public InfoBannerWithTemplate4Widget_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public InfoBannerWithTemplate4Widget_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public InfoBannerWithTemplate4Widget_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public InfoBannerWithTemplate4Widget_ layout(int layoutRes) {
    // There is no layout resource because buildView constructs the view, so any call throws.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public InfoBannerWithTemplate4Widget_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public InfoBannerWithTemplate4Widget_ show() {
    super.show();
    return this;
  }

  @Override
  public InfoBannerWithTemplate4Widget_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public InfoBannerWithTemplate4Widget_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public InfoBannerWithTemplate4Widget_ reset() {
    // Clearing the bits along with the fields means addTo throws again until all four required
    // values are set anew.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    onBannerClickedCallback_Function1 = null;
    acceptState_Type4 = null;
    acceptSettings_InfoBannerSettings = null;
    onCloseClickedListener_Function1 = null;
    super.reset();
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always the full span count, so in a grid the banner takes a whole row: with 3 columns it
    // gets span 3.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Epoxy's diffing uses equals to decide whether a model changed; the four Epoxy listeners
    // count only as set or not set.
    if(!(o instanceof InfoBannerWithTemplate4Widget_)) return false;
    if (!super.equals(o)) return false;
    InfoBannerWithTemplate4Widget_ that = (InfoBannerWithTemplate4Widget_) o;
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
    // Two models with different callbacks compare equal here when both are
    // set, so diffing sees no change. The state and the settings are compared by value.
    if ((onBannerClickedCallback_Function1 == null) != (that.onBannerClickedCallback_Function1 == null)) {
      return false;
    }
    if (acceptState_Type4 != null ? !acceptState_Type4.equals(that.acceptState_Type4) : that.acceptState_Type4 != null) {
      return false;
    }
    if (acceptSettings_InfoBannerSettings != null ? !acceptSettings_InfoBannerSettings.equals(that.acceptSettings_InfoBannerSettings) : that.acceptSettings_InfoBannerSettings != null) {
      return false;
    }
    if ((onCloseClickedListener_Function1 == null) != (that.onCloseClickedListener_Function1 == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each reference field adds 1 if set and 0 if not, in step with equals. The state and the
    // settings add their own hash.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onBannerClickedCallback_Function1 != null ? 1 : 0);
    result = 31 * result + (acceptState_Type4 != null ? acceptState_Type4.hashCode() : 0);
    result = 31 * result + (acceptSettings_InfoBannerSettings != null ? acceptSettings_InfoBannerSettings.hashCode() : 0);
    result = 31 * result + (onCloseClickedListener_Function1 != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the state and the settings are printed; the callbacks and listeners are left out.
    return "InfoBannerWithTemplate4Widget_{" +
        "acceptState_Type4=" + acceptState_Type4 +
        ", acceptSettings_InfoBannerSettings=" + acceptSettings_InfoBannerSettings +
        "}" + super.toString();
  }
}
