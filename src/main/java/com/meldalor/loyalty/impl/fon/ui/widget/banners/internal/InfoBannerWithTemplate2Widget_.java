/*
 * Describes one full-width banner row for an Epoxy list: callers fill four required values through
 * chained setters, addTo checks that all four were set, and bind pushes them into an
 * InfoBannerWithTemplate2Widget built in code. A BitSet records which required values have been
 * assigned. The property and listener setters call onMutation so the base model can notice edits
 * made after the model was added. When rebinding against a previous model, only values that differ
 * are pushed again, and handlePostBind ends every bind with the optional bound listener and
 * afterPropsSet.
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
 * A subclass of {@link EpoxyModel} to use with epoxy controllers.
 * You can set params on properties and then add the model to your controller.
 * <p>
 * This class is generated, do not modify directly.
 */
public class InfoBannerWithTemplate2Widget_ extends EpoxyModel<InfoBannerWithTemplate2Widget> implements GeneratedModel<InfoBannerWithTemplate2Widget>, InfoBannerWithTemplate2WidgetBuilder {
  /**
   * Optional lifecycle listeners that stay null unless set and are skipped when null; only their
   * null-ness takes part in equals and hashCode.
   */
  private OnModelBoundListener<InfoBannerWithTemplate2Widget_, InfoBannerWithTemplate2Widget> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<InfoBannerWithTemplate2Widget_, InfoBannerWithTemplate2Widget> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<InfoBannerWithTemplate2Widget_, InfoBannerWithTemplate2Widget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<InfoBannerWithTemplate2Widget_, InfoBannerWithTemplate2Widget> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Records the required values: bit 0 is the banner click callback, 1 the state, 2 the settings
   * and 3 the close listener. A bit is set only after its setter has passed its null check, and
   * reset clears all four.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(4);

  private Function1<? super String, Unit> onBannerClickedCallback_Function1;

  /**
   * Unlike the two callbacks, state and settings are compared by value in equals, hashCode and the
   * partial bind.
   */
  private InfoBannerTemplateVO.Type2 acceptState_Type2;

  private InfoBannerSettings acceptSettings_InfoBannerSettings;

  private Function1<? super String, Unit> onCloseClickedListener_Function1;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // The checks run in the order close listener, click callback, settings, state. A model with
    // nothing set fails with the close-listener message, and one missing only the state fails with
    // the acceptState message.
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
  public InfoBannerWithTemplate2Widget buildView(ViewGroup parent) {
    // The view is created from the parent's context with no layout resource; the row fills the
    // parent's width and wraps its content height.
    InfoBannerWithTemplate2Widget v = new InfoBannerWithTemplate2Widget(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final InfoBannerWithTemplate2Widget object,
      final int position) {
    // Throws if this model was changed after it was added to the controller, before the widget
    // receives any value.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final InfoBannerWithTemplate2Widget object) {
    // In a full bind every value is pushed unconditionally, the two callbacks and settings before
    // state.
    super.bind(object);
    object.setOnCloseClickedListener(onCloseClickedListener_Function1);
    object.setOnBannerClickedCallback(onBannerClickedCallback_Function1);
    object.acceptSettings(acceptSettings_InfoBannerSettings);
    object.acceptState(acceptState_Type2);
  }

  @Override
  public void bind(final InfoBannerWithTemplate2Widget object, EpoxyModel previousModel) {
    // Without a previous model of this class there is nothing to compare against, so this falls
    // back to the full bind.
    if (!(previousModel instanceof InfoBannerWithTemplate2Widget_)) {
      bind(object);
      return;
    }
    InfoBannerWithTemplate2Widget_ that = (InfoBannerWithTemplate2Widget_) previousModel;
    super.bind(object);
    // Callbacks are compared only by null-ness. The setters reject null, so when both sides are
    // set, a replaced callback is not passed to the widget on this path.
    if ((onCloseClickedListener_Function1 == null) != (that.onCloseClickedListener_Function1 == null)) {
      object.setOnCloseClickedListener(onCloseClickedListener_Function1);
    }
    if ((onBannerClickedCallback_Function1 == null) != (that.onBannerClickedCallback_Function1 == null)) {
      object.setOnBannerClickedCallback(onBannerClickedCallback_Function1);
    }
    // Settings are compared by value. When the settings are equal to the
    // previous model's, the widget keeps the settings it already has and acceptSettings is not
    // called again.
    if (acceptSettings_InfoBannerSettings != null ? !acceptSettings_InfoBannerSettings.equals(that.acceptSettings_InfoBannerSettings) : that.acceptSettings_InfoBannerSettings != null) {
      object.acceptSettings(acceptSettings_InfoBannerSettings);
    }
    // State is also compared by value, so a changed Type2 value with the same id triggers
    // acceptState on a partial rebind.
    if (acceptState_Type2 != null ? !acceptState_Type2.equals(that.acceptState_Type2) : that.acceptState_Type2 != null) {
      object.acceptState(acceptState_Type2);
    }
  }

  @Override
  public void handlePostBind(final InfoBannerWithTemplate2Widget object, int position) {
    // Runs after either bind path: first the bound listener, then a check that neither the bind
    // nor the listener changed the model, and finally afterPropsSet on the widget.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    object.afterPropsSet();
  }

  @Override
  public InfoBannerWithTemplate2Widget_ onBind(
      OnModelBoundListener<InfoBannerWithTemplate2Widget_, InfoBannerWithTemplate2Widget> listener) {
    // The listener is only stored here; handlePostBind calls it. onMutation lets the base model
    // reject changes made after the model was added to a controller.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(InfoBannerWithTemplate2Widget object) {
    super.unbind(object);
    // The unbound listener runs after the base unbind has finished.
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public InfoBannerWithTemplate2Widget_ onUnbind(
      OnModelUnboundListener<InfoBannerWithTemplate2Widget_, InfoBannerWithTemplate2Widget> listener) {
    // Stored only; unbind calls it when the view is released.
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      final InfoBannerWithTemplate2Widget object) {
    // The listener sees the new visibility state before the base class handles it.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public InfoBannerWithTemplate2Widget_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<InfoBannerWithTemplate2Widget_, InfoBannerWithTemplate2Widget> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final InfoBannerWithTemplate2Widget object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      // The listener receives the visible percentages and pixel sizes before the base class
      // handles the change.
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public InfoBannerWithTemplate2Widget_ onVisibilityChanged(
      OnModelVisibilityChangedListener<InfoBannerWithTemplate2Widget_, InfoBannerWithTemplate2Widget> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public InfoBannerWithTemplate2Widget_ onBannerClickedCallback(
      Function1<? super String, Unit> onBannerClickedCallback) {
    // A null argument throws before the bit is set. A failed call therefore leaves both the bit
    // and the old value unchanged, and addTo still reports the value as missing if it was never
    // set.
    if (onBannerClickedCallback == null) {
      throw new IllegalArgumentException("onBannerClickedCallback cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.onBannerClickedCallback_Function1 = onBannerClickedCallback;
    return this;
  }

  /**
   * Returns null until the setter has been called, and again after reset.
   */
  public Function1<? super String, Unit> onBannerClickedCallback() {
    return onBannerClickedCallback_Function1;
  }

  @Override
  public InfoBannerWithTemplate2Widget_ acceptState(InfoBannerTemplateVO.Type2 acceptState) {
    // Follows the same pattern as the click callback, marking bit 1 only after the null check
    // passes.
    if (acceptState == null) {
      throw new IllegalArgumentException("acceptState cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.acceptState_Type2 = acceptState;
    return this;
  }

  public InfoBannerTemplateVO.Type2 acceptState() {
    return acceptState_Type2;
  }

  @Override
  public InfoBannerWithTemplate2Widget_ acceptSettings(InfoBannerSettings acceptSettings) {
    // Marks bit 2 only after the null check, so a rejected null still counts as missing in addTo.
    if (acceptSettings == null) {
      throw new IllegalArgumentException("acceptSettings cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(2);
    onMutation();
    this.acceptSettings_InfoBannerSettings = acceptSettings;
    return this;
  }

  public InfoBannerSettings acceptSettings() {
    return acceptSettings_InfoBannerSettings;
  }

  @Override
  public InfoBannerWithTemplate2Widget_ onCloseClickedListener(
      Function1<? super String, Unit> onCloseClickedListener) {
    // Marks bit 3. This is the first value addTo checks, so its message shows whenever it is
    // unset.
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
  public InfoBannerWithTemplate2Widget_ id(long id) {
    // The id overloads delegate to the base model and only narrow the return type, so chained
    // calls keep access to this model's setters.
    super.id(id);
    return this;
  }

  @Override
  public InfoBannerWithTemplate2Widget_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public InfoBannerWithTemplate2Widget_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public InfoBannerWithTemplate2Widget_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public InfoBannerWithTemplate2Widget_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public InfoBannerWithTemplate2Widget_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public InfoBannerWithTemplate2Widget_ layout(int layoutRes) {
    // No layout resource exists for this model, so setting one is rejected; the view always comes
    // from buildView.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public InfoBannerWithTemplate2Widget_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public InfoBannerWithTemplate2Widget_ show() {
    super.show();
    return this;
  }

  @Override
  public InfoBannerWithTemplate2Widget_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public InfoBannerWithTemplate2Widget_ hide() {
    super.hide();
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returns the full span count whatever the position or item count, so in a three-span grid the
    // row takes all 3 spans.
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

  @Override
  public InfoBannerWithTemplate2Widget_ reset() {
    // Returns the model to its unset state: listeners, bits and values are cleared before the base
    // reset, so addTo fails until all four values are set again.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    onBannerClickedCallback_Function1 = null;
    acceptState_Type2 = null;
    acceptSettings_InfoBannerSettings = null;
    onCloseClickedListener_Function1 = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    // Identity and type are checked first, then the base model's own comparison, before any field
    // of this class.
    if (o == this) return true;
    if (!(o instanceof InfoBannerWithTemplate2Widget_)) return false;
    if (!super.equals(o)) return false;
    InfoBannerWithTemplate2Widget_ that = (InfoBannerWithTemplate2Widget_) o;
    // A model with a bound listener never equals one without, even when every other value matches.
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
    if ((onBannerClickedCallback_Function1 == null) != (that.onBannerClickedCallback_Function1 == null)) {
      return false;
    }
    // equals and hashCode mirror bind: state and settings are compared by value, everything else
    // by null-ness. Models that differ only in callbacks therefore count as equal, and the
    // controller's diff treats them as unchanged.
    if (acceptState_Type2 != null ? !acceptState_Type2.equals(that.acceptState_Type2) : that.acceptState_Type2 != null) {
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
    // Each step multiplies by 31 and adds the field's part. With base hash h, the first step gives
    // 31·h+1 when the bound listener is set and 31·h when it is null.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onBannerClickedCallback_Function1 != null ? 1 : 0);
    result = 31 * result + (acceptState_Type2 != null ? acceptState_Type2.hashCode() : 0);
    // State and settings feed their own hash; each other field adds 1 when set and 0 when null,
    // keeping hashCode consistent with equals.
    result = 31 * result + (acceptSettings_InfoBannerSettings != null ? acceptSettings_InfoBannerSettings.hashCode() : 0);
    result = 31 * result + (onCloseClickedListener_Function1 != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only state and settings are printed, followed by the base model's text; callbacks and
    // listeners are left out.
    return "InfoBannerWithTemplate2Widget_{" +
        "acceptState_Type2=" + acceptState_Type2 +
        ", acceptSettings_InfoBannerSettings=" + acceptSettings_InfoBannerSettings +
        "}" + super.toString();
  }
}
