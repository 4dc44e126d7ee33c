/*
 * Holds the values for one rich-text widget row in an Epoxy list and pushes them onto a
 * programmatically created RTTextWidget. Builder-style setters record each value, mark required
 * ones in a bit set and call onMutation; addTo then refuses to add the model unless all six
 * required values were given. On binding, the values are copied onto the view either in full or,
 * when a previous model is supplied, only where they differ. handlePostBind runs last and calls
 * render, so the view draws once every setter has run. equals and hashCode look only at whether
 * fields are null, not at their contents.
 */
package com.meldalor.feature.helpcenter.impl.widget.richtext;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.welmedor.rtparser.base.api.data.RTEntity;
import com.welmedor.rtrenderer.android.api.data.RTEntityVO;
import com.welmedor.rtrenderer.android.api.data.RTTextRendererConfig;

import java.util.BitSet;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public class RTTextWidgetModel_ extends EpoxyModel<RTTextWidget>
    implements GeneratedModel<RTTextWidget>, RTTextWidgetModelBuilder {
  private OnModelBoundListener<RTTextWidgetModel_, RTTextWidget> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<RTTextWidgetModel_, RTTextWidget> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<RTTextWidgetModel_, RTTextWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<RTTextWidgetModel_, RTTextWidget> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Bits 0 to 5 mark acceptState, domainBaseUrl, originBaseUrl, onUrlClickListener,
   * onShowRTContentListener and config as assigned; horizontalMargin has a default and no bit, so
   * it is never required.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(7);
  private RTEntityVO.Text acceptState_Text;
  private String domainBaseUrl_String;
  private String originBaseUrl_String;
  private Function2<? super String, ? super String, Unit> onUrlClickListener_Function2;
  private Function1<? super List<? extends RTEntity>, Unit> onShowRTContentListener_Function1;
  private RTTextRendererConfig config_RTTextRendererConfig;
  /**
   * Defaults to 0 and is restored to 0 by reset, so a model that never sets it binds a zero
   * margin.
   */
  private int horizontalMargin_Int = 0;

  @Override
  public void addTo(EpoxyController controller) {
    // The parent addTo runs before the required-value checks, so the checks below judge the model
    // as it stands at the moment it is added.
    super.addTo(controller);
    addWithDebugValidation(controller);
    // Each missing required value throws IllegalStateException, and the first missing one in this
    // order is the one reported: a model lacking both the URL listener and config reports only
    // setOnUrlClickListener.
    if (!assignedAttributes_epoxyGeneratedModel.get(3)) {
      throw new IllegalStateException("A value is required for setOnUrlClickListener");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(2)) {
      throw new IllegalStateException("A value is required for setOriginBaseUrl");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(4)) {
      throw new IllegalStateException("A value is required for setOnShowRTContentListener");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for acceptState");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(1)) {
      throw new IllegalStateException("A value is required for setDomainBaseUrl");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(5)) {
      throw new IllegalStateException("A value is required for setConfig");
    }
  }

  @Override
  public RTTextWidget buildView(ViewGroup parent) {
    RTTextWidget v = new RTTextWidget(parent.getContext());
    // The view spans its parent's full width and sizes its height to its content;
    // MarginLayoutParams is what allows a margin to be set on the view later.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final RTTextWidget object, final int position) {
    // Throws if any setter ran between addTo and this bind, which keeps the bound values the same
    // as those that were validated.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final RTTextWidget object) {
    super.bind(object);
    object.setOnUrlClickListener(this.onUrlClickListener_Function2);
    object.setOriginBaseUrl(this.originBaseUrl_String);
    object.setOnShowRTContentListener(this.onShowRTContentListener_Function1);
    object.setHorizontalMargin(this.horizontalMargin_Int);
    object.acceptState(this.acceptState_Text);
    object.setDomainBaseUrl(this.domainBaseUrl_String);
    object.setConfig(this.config_RTTextRendererConfig);
  }

  @Override
  public void bind(final RTTextWidget object, EpoxyModel previousModel) {
    // A previous model of any other type gives no basis for comparison, so the view gets a full
    // bind.
    if (!(previousModel instanceof RTTextWidgetModel_)) {
      bind(object);
      return;
    }
    RTTextWidgetModel_ that = (RTTextWidgetModel_) previousModel;
    super.bind(object);
    // Reference fields are compared only by whether they are null, matching equals and hashCode.
    // Replacing one non-null value with another is therefore not resent on this path.
    if ((onUrlClickListener_Function2 == null) != (that.onUrlClickListener_Function2 == null)) {
      object.setOnUrlClickListener(this.onUrlClickListener_Function2);
    }
    if ((originBaseUrl_String == null) != (that.originBaseUrl_String == null)) {
      object.setOriginBaseUrl(this.originBaseUrl_String);
    }
    if ((onShowRTContentListener_Function1 == null) != (that.onShowRTContentListener_Function1 == null)) {
      object.setOnShowRTContentListener(this.onShowRTContentListener_Function1);
    }
    // The margin is the one field compared by value: a previous margin of 0 and a new margin of 16
    // lead to setHorizontalMargin(16), while equal margins skip the call.
    if (horizontalMargin_Int != that.horizontalMargin_Int) {
      object.setHorizontalMargin(this.horizontalMargin_Int);
    }
    if ((acceptState_Text == null) != (that.acceptState_Text == null)) {
      object.acceptState(this.acceptState_Text);
    }
    if ((domainBaseUrl_String == null) != (that.domainBaseUrl_String == null)) {
      object.setDomainBaseUrl(this.domainBaseUrl_String);
    }
    if ((config_RTTextRendererConfig == null) != (that.config_RTTextRendererConfig == null)) {
      object.setConfig(this.config_RTTextRendererConfig);
    }
  }

  @Override
  public void handlePostBind(final RTTextWidget object, int position) {
    // The bound listener runs before the validation that follows, so a listener that changes this
    // model makes that check throw.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // Drawing happens once, after the listener and the check, so the view renders with all values
    // already set.
    object.render();
  }

  @Override
  public RTTextWidgetModel_ onBind(
        OnModelBoundListener<RTTextWidgetModel_, RTTextWidget> listener) {
    // onMutation runs before the field changes, so a model that is already added is caught as it
    // is modified.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(RTTextWidget object) {
    super.unbind(object);
    // With no listener set, unbinding does nothing beyond the parent class's unbind.
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }

  }

  @Override
  public RTTextWidgetModel_ onUnbind(
      OnModelUnboundListener<RTTextWidgetModel_, RTTextWidget> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final RTTextWidget object) {
    // The user listener sees the new visibility state before the parent class handles it.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public RTTextWidgetModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<RTTextWidgetModel_, RTTextWidget> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final RTTextWidget object) {
    // The user listener receives the visible fractions and pixel sizes before the parent class
    // handles them.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public RTTextWidgetModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<RTTextWidgetModel_, RTTextWidget> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public RTTextWidgetModel_ acceptState(RTEntityVO.Text acceptState) {
    // Null is rejected with IllegalArgumentException before the assigned bit is set, so a failed
    // call leaves the model marked as missing this value.
    if (acceptState == null) {
      throw new IllegalArgumentException("acceptState cannot be null");
    }
    // Bit 0 is what addTo checks for acceptState.
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.acceptState_Text = acceptState;
    return this;
  }

  /**
   * Returns null until acceptState has been set, and again after reset.
   */
  public RTEntityVO.Text acceptState() {
    return acceptState_Text;
  }

  @Override
  public RTTextWidgetModel_ domainBaseUrl(String domainBaseUrl) {
    if (domainBaseUrl == null) {
      throw new IllegalArgumentException("domainBaseUrl cannot be null");
    }
    // Bit 1 satisfies the setDomainBaseUrl check in addTo.
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.domainBaseUrl_String = domainBaseUrl;
    return this;
  }

  public String domainBaseUrl() {
    return domainBaseUrl_String;
  }

  @Override
  public RTTextWidgetModel_ originBaseUrl(String originBaseUrl) {
    if (originBaseUrl == null) {
      throw new IllegalArgumentException("originBaseUrl cannot be null");
    }
    // Bit 2 satisfies the setOriginBaseUrl check in addTo.
    assignedAttributes_epoxyGeneratedModel.set(2);
    onMutation();
    this.originBaseUrl_String = originBaseUrl;
    return this;
  }

  public String originBaseUrl() {
    return originBaseUrl_String;
  }

  @Override
  public RTTextWidgetModel_ onUrlClickListener(Function2<? super String, ? super String, Unit> onUrlClickListener) {
    if (onUrlClickListener == null) {
      throw new IllegalArgumentException("onUrlClickListener cannot be null");
    }
    // Bit 3 satisfies the setOnUrlClickListener check in addTo.
    assignedAttributes_epoxyGeneratedModel.set(3);
    onMutation();
    this.onUrlClickListener_Function2 = onUrlClickListener;
    return this;
  }

  public Function2<? super String, ? super String, Unit> onUrlClickListener() {
    return onUrlClickListener_Function2;
  }

  @Override
  public RTTextWidgetModel_ onShowRTContentListener(Function1<? super List<? extends RTEntity>, Unit> onShowRTContentListener) {
    if (onShowRTContentListener == null) {
      throw new IllegalArgumentException("onShowRTContentListener cannot be null");
    }
    // Bit 4 satisfies the setOnShowRTContentListener check in addTo.
    assignedAttributes_epoxyGeneratedModel.set(4);
    onMutation();
    this.onShowRTContentListener_Function1 = onShowRTContentListener;
    return this;
  }

  public Function1<? super List<? extends RTEntity>, Unit> onShowRTContentListener() {
    return onShowRTContentListener_Function1;
  }

  @Override
  public RTTextWidgetModel_ config(RTTextRendererConfig config) {
    if (config == null) {
      throw new IllegalArgumentException("config cannot be null");
    }
    // Bit 5 satisfies the setConfig check in addTo.
    assignedAttributes_epoxyGeneratedModel.set(5);
    onMutation();
    this.config_RTTextRendererConfig = config;
    return this;
  }

  public RTTextRendererConfig config() {
    return config_RTTextRendererConfig;
  }

  @Override
  public RTTextWidgetModel_ horizontalMargin(int horizontalMargin) {
    // Any int is accepted, including 0 and negative values, and no bit is set, so omitting this
    // call never makes addTo fail.
    onMutation();
    this.horizontalMargin_Int = horizontalMargin;
    return this;
  }

  public int horizontalMargin() {
    return horizontalMargin_Int;
  }

  @Override
  public RTTextWidgetModel_ id(long id) {
    // Each id overload passes to the parent class and returns this model, so calls stay chainable
    // with the concrete type.
    super.id(id);
    return this;
  }

  @Override
  public RTTextWidgetModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public RTTextWidgetModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public RTTextWidgetModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public RTTextWidgetModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public RTTextWidgetModel_ id(CharSequence key, long secondaryId) {
    super.id(key, secondaryId);
    return this;
  }

  @Override
  public RTTextWidgetModel_ layout(int layoutRes) {
    // The view is built in code by buildView, so a layout resource cannot be used and this always
    // throws.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public RTTextWidgetModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public RTTextWidgetModel_ show() {
    super.show();
    return this;
  }

  @Override
  public RTTextWidgetModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public RTTextWidgetModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // No default layout exists because buildView creates the view directly.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public RTTextWidgetModel_ reset() {
    // The listeners, assigned bits and values are cleared before the parent class resets, so after
    // reset addTo fails again until all six required values are set anew.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    this.acceptState_Text = null;
    this.domainBaseUrl_String = null;
    this.originBaseUrl_String = null;
    this.onUrlClickListener_Function2 = null;
    this.onShowRTContentListener_Function1 = null;
    this.config_RTTextRendererConfig = null;
    horizontalMargin_Int = 0;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof RTTextWidgetModel_)) return false;
    // The parent class's equality is checked first; the fields below are then compared only by
    // whether each is null.
    if (!super.equals(o)) return false;
    RTTextWidgetModel_ that = (RTTextWidgetModel_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) return false;
    // Two models holding different non-null text states still pass this check; horizontalMargin is
    // not compared anywhere in equals.
    if ((acceptState_Text == null) != (that.acceptState_Text == null)) return false;
    if ((domainBaseUrl_String == null) != (that.domainBaseUrl_String == null)) return false;
    if ((originBaseUrl_String == null) != (that.originBaseUrl_String == null)) return false;
    if ((onUrlClickListener_Function2 == null) != (that.onUrlClickListener_Function2 == null)) return false;
    if ((onShowRTContentListener_Function1 == null) != (that.onShowRTContentListener_Function1 == null)) return false;
    if ((config_RTTextRendererConfig == null) != (that.config_RTTextRendererConfig == null)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // Each field adds 1 if set and 0 if null, as in 31 * result + 1, so the hash reflects which
    // fields are present and not what they hold, in line with equals.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (acceptState_Text != null ? 1 : 0);
    result = 31 * result + (domainBaseUrl_String != null ? 1 : 0);
    result = 31 * result + (originBaseUrl_String != null ? 1 : 0);
    result = 31 * result + (onUrlClickListener_Function2 != null ? 1 : 0);
    result = 31 * result + (onShowRTContentListener_Function1 != null ? 1 : 0);
    result = 31 * result + (config_RTTextRendererConfig != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The four listeners and the two callbacks are left out of the text; the state, both URLs,
    // config and margin are printed ahead of the parent class's string.
    return "RTTextWidgetModel_{" +
        "acceptState_Text=" + acceptState_Text +
        ", domainBaseUrl_String=" + domainBaseUrl_String +
        ", originBaseUrl_String=" + originBaseUrl_String +
        ", config_RTTextRendererConfig=" + config_RTTextRendererConfig +
        ", horizontalMargin_Int=" + horizontalMargin_Int +
        "}" + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The model always takes the whole row: with totalSpanCount 3 it returns 3 at any position.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    // Returns a fixed 0 for every instance of this model.
    return 0;
  }
}
