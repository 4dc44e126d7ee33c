/*
 * Holds the data for one RTTableWidget in an Epoxy list and pushes it onto the view. Callers fill
 * the model through chaining setters, and each required setter marks a bit in
 * assignedAttributes_epoxyGeneratedModel. addTo then rejects a model whose required bits are
 * unset. When Epoxy binds, bind copies every value into the widget, or, given the previous model,
 * only those that changed; handlePostBind then runs the bound listener and calls render. equals
 * and hashCode, which the change checks here depend on, compare acceptState by value and the other
 * data fields only by whether they are null.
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

/**
 * Epoxy model that builds a RTTableWidget, setting data using the provided setters.
 */
public class RTTableWidgetModel_ extends EpoxyModel<RTTableWidget> implements GeneratedModel<RTTableWidget>, RTTableWidgetModelBuilder {
  /**
   * Bit i is set once the matching setter has received a value: 0 acceptState, 1 domainBaseUrl, 2
   * originBaseUrl, 3 onUrlClickListener, 4 onImageClickListener, 5 onShowRTContentListener, 6
   * config. horizontalMargin has no bit, so it is optional and keeps 0 unless set.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(8);
  /**
   * The four lifecycle callbacks are optional: each stays null until its on... setter runs, and is
   * skipped wherever it is null.
   */
  private OnModelBoundListener<RTTableWidgetModel_, RTTableWidget> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<RTTableWidgetModel_, RTTableWidget> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<RTTableWidgetModel_, RTTableWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<RTTableWidgetModel_, RTTableWidget> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * The only field that bind and equals compare with equals() instead of by null-ness alone.
   */
  private RTEntityVO.Table acceptState_Table;

  private java.lang.String domainBaseUrl_String;

  private java.lang.String originBaseUrl_String;

  private Function2<? super java.lang.String, ? super java.lang.String, Unit> onUrlClickListener_Function2;

  private Function1<? super java.lang.String, Unit> onImageClickListener_Function1;

  private Function1<? super List<? extends RTEntity>, Unit> onShowRTContentListener_Function1;

  private RTTextRendererConfig config_RTTextRendererConfig;

  /**
   * Not tracked in the attribute bits and not part of equals or hashCode; only the diffing bind
   * compares it, by value.
   */
  private int horizontalMargin_Int;

  public RTTableWidgetModel_() {
    super();
    horizontalMargin_Int = 0;
  }

  @Override
  public void addTo(EpoxyController controller) {
    // The required-value checks follow these two calls and test the bits in the order 3, 2, 5, 0,
    // 1, 4, 6. The first unset bit decides the message, so a model lacking both originBaseUrl and
    // config fails with the setOriginBaseUrl message.
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedAttributes_epoxyGeneratedModel.get(3)) {
      throw new IllegalStateException("A value is required for setOnUrlClickListener");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(2)) {
      throw new IllegalStateException("A value is required for setOriginBaseUrl");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(5)) {
      throw new IllegalStateException("A value is required for setOnShowRTContentListener");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for acceptState");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(1)) {
      throw new IllegalStateException("A value is required for setDomainBaseUrl");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(4)) {
      throw new IllegalStateException("A value is required for setOnImageClickListener");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(6)) {
      throw new IllegalStateException("A value is required for setConfig");
    }
  }

  @Override
  public RTTableWidget buildView(ViewGroup parent) {
    // The widget is created in code from the parent's context; no layout resource is inflated.
    RTTableWidget v = new RTTableWidget(parent.getContext());
    // Width fills the parent and height follows the content. MarginLayoutParams is used so these
    // params can carry margins.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final RTTableWidget object,
      final int position) {
    // Epoxy compares the model's current hash code with the one taken when it was added, and
    // reports this message when they differ.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final RTTableWidget object) {
    // A full bind pushes every value, including the margin, with config last; render is not called
    // here but in handlePostBind, once all setters have run.
    super.bind(object);
    object.setOnUrlClickListener(onUrlClickListener_Function2);
    object.setOriginBaseUrl(originBaseUrl_String);
    object.setOnShowRTContentListener(onShowRTContentListener_Function1);
    object.setHorizontalMargin(horizontalMargin_Int);
    object.acceptState(acceptState_Table);
    object.setDomainBaseUrl(domainBaseUrl_String);
    object.setOnImageClickListener(onImageClickListener_Function1);
    object.setConfig(config_RTTextRendererConfig);
  }

  @Override
  public void bind(final RTTableWidget object, EpoxyModel previousModel) {
    // Without a previous model of this class there is nothing to compare against, so this falls
    // back to the full bind.
    if (!(previousModel instanceof RTTableWidgetModel_)) {
      bind(object);
      return;
    }
    RTTableWidgetModel_ that = (RTTableWidgetModel_) previousModel;
    super.bind(object);
    // For the listeners, the URLs and config, only a switch between null and non-null triggers the
    // setter; the margin is compared by value and acceptState with equals. Example: a previous
    // margin of 16 and a new one of 16 skips setHorizontalMargin, while 16 then 24 calls it.
    if (((onUrlClickListener_Function2 == null) != (that.onUrlClickListener_Function2 == null))) {
      object.setOnUrlClickListener(onUrlClickListener_Function2);
    }
    if (((originBaseUrl_String == null) != (that.originBaseUrl_String == null))) {
      object.setOriginBaseUrl(originBaseUrl_String);
    }
    if (((onShowRTContentListener_Function1 == null) != (that.onShowRTContentListener_Function1 == null))) {
      object.setOnShowRTContentListener(onShowRTContentListener_Function1);
    }
    if (horizontalMargin_Int != that.horizontalMargin_Int) {
      object.setHorizontalMargin(horizontalMargin_Int);
    }
    if ((acceptState_Table != null ? !acceptState_Table.equals(that.acceptState_Table) : that.acceptState_Table != null)) {
      object.acceptState(acceptState_Table);
    }
    if (((domainBaseUrl_String == null) != (that.domainBaseUrl_String == null))) {
      object.setDomainBaseUrl(domainBaseUrl_String);
    }
    if (((onImageClickListener_Function1 == null) != (that.onImageClickListener_Function1 == null))) {
      object.setOnImageClickListener(onImageClickListener_Function1);
    }
    if (((config_RTTextRendererConfig == null) != (that.config_RTTextRendererConfig == null))) {
      object.setConfig(config_RTTextRendererConfig);
    }
  }

  @Override
  public void handlePostBind(final RTTableWidget object, int position) {
    // The order matters: the bound listener runs first, then the check that it did not change the
    // model, then render, so render runs after bind and the listener have both finished.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    object.render();
  }

  @Override
  public RTTableWidgetModel_ onBind(
      OnModelBoundListener<RTTableWidgetModel_, RTTableWidget> onModelBoundListener_epoxyGeneratedModel) {
    // onMutation runs before each field change so that Epoxy can reject edits to a model it
    // already holds; every setter below follows the same pattern.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener_epoxyGeneratedModel;
    return this;
  }

  @Override
  public void unbind(RTTableWidget object) {
    // The unbound listener, if any, runs after the superclass's unbind and receives the same view.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public RTTableWidgetModel_ onUnbind(
      OnModelUnboundListener<RTTableWidgetModel_, RTTableWidget> onModelUnboundListener_epoxyGeneratedModel) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener_epoxyGeneratedModel;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final RTTableWidget object) {
    // The listener is told before the superclass handles the change; visibilityState is passed
    // through unchanged.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public RTTableWidgetModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<RTTableWidgetModel_, RTTableWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final RTTableWidget object) {
    // Same order as the state callback: the listener first, with the percentages and pixel sizes
    // passed unchanged, then the superclass.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public RTTableWidgetModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<RTTableWidgetModel_, RTTableWidget> onModelVisibilityChangedListener_epoxyGeneratedModel) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener_epoxyGeneratedModel;
    return this;
  }

  /**
   * @param acceptState Parameter to be attached to the model
   * @return The current builder, for chaining calls
   */
  @Override
  public RTTableWidgetModel_ acceptState(RTEntityVO.Table acceptState) {
    // A null value throws before the bit is set, so a rejected call leaves the model unchanged and
    // addTo still reports the value as missing.
    if (acceptState == null) {
        throw new IllegalArgumentException("acceptState cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.acceptState_Table = acceptState;
    return this;
  }

  /**
   * Returns null until the setter has run, and again after reset.
   */
  public RTEntityVO.Table acceptState() {
    return acceptState_Table;
  }

  /**
   * @param domainBaseUrl Parameter to be attached to the model
   * @return The current builder, for chaining calls
   */
  @Override
  public RTTableWidgetModel_ domainBaseUrl(java.lang.String domainBaseUrl) {
    // Same null rejection and required-bit pattern as acceptState, here with bit 1.
    if (domainBaseUrl == null) {
        throw new IllegalArgumentException("domainBaseUrl cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.domainBaseUrl_String = domainBaseUrl;
    return this;
  }

  public java.lang.String domainBaseUrl() {
    return domainBaseUrl_String;
  }

  /**
   * @param originBaseUrl Parameter to be attached to the model
   * @return The current builder, for chaining calls
   */
  @Override
  public RTTableWidgetModel_ originBaseUrl(java.lang.String originBaseUrl) {
    // Bit 2. The string reaches the widget through setOriginBaseUrl during bind.
    if (originBaseUrl == null) {
        throw new IllegalArgumentException("originBaseUrl cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(2);
    onMutation();
    this.originBaseUrl_String = originBaseUrl;
    return this;
  }

  public java.lang.String originBaseUrl() {
    return originBaseUrl_String;
  }

  /**
   * @param onUrlClickListener Parameter to be attached to the model
   * @return The current builder, for chaining calls
   */
  @Override
  public RTTableWidgetModel_ onUrlClickListener(Function2<? super java.lang.String, ? super java.lang.String, Unit> onUrlClickListener) {
    // Bit 3. The listener is stored as given and reaches the widget through setOnUrlClickListener
    // in bind.
    if (onUrlClickListener == null) {
        throw new IllegalArgumentException("onUrlClickListener cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(3);
    onMutation();
    this.onUrlClickListener_Function2 = onUrlClickListener;
    return this;
  }

  public Function2<? super java.lang.String, ? super java.lang.String, Unit> onUrlClickListener() {
    return onUrlClickListener_Function2;
  }

  /**
   * @param onImageClickListener Parameter to be attached to the model
   * @return The current builder, for chaining calls
   */
  @Override
  public RTTableWidgetModel_ onImageClickListener(Function1<? super java.lang.String, Unit> onImageClickListener) {
    // Bit 4. The listener takes one string and reaches the widget through setOnImageClickListener.
    if (onImageClickListener == null) {
        throw new IllegalArgumentException("onImageClickListener cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(4);
    onMutation();
    this.onImageClickListener_Function1 = onImageClickListener;
    return this;
  }

  public Function1<? super java.lang.String, Unit> onImageClickListener() {
    return onImageClickListener_Function1;
  }

  /**
   * @param onShowRTContentListener Parameter to be attached to the model
   * @return The current builder, for chaining calls
   */
  @Override
  public RTTableWidgetModel_ onShowRTContentListener(Function1<? super List<? extends RTEntity>, Unit> onShowRTContentListener) {
    // Bit 5. Because the parameter type is a wildcard, a listener accepting a list of any RTEntity
    // subtype fits.
    if (onShowRTContentListener == null) {
        throw new IllegalArgumentException("onShowRTContentListener cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(5);
    onMutation();
    this.onShowRTContentListener_Function1 = onShowRTContentListener;
    return this;
  }

  public Function1<? super List<? extends RTEntity>, Unit> onShowRTContentListener() {
    return onShowRTContentListener_Function1;
  }

  /**
   * @param config Parameter to be attached to the model
   * @return The current builder, for chaining calls
   */
  @Override
  public RTTableWidgetModel_ config(RTTextRendererConfig config) {
    // Bit 6, the last bit that addTo checks.
    if (config == null) {
        throw new IllegalArgumentException("config cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(6);
    onMutation();
    this.config_RTTextRendererConfig = config;
    return this;
  }

  public RTTextRendererConfig config() {
    return config_RTTextRendererConfig;
  }

  /**
   * @param horizontalMargin Parameter to be attached to the model
   * @return The current builder, for chaining calls
   */
  @Override
  public RTTableWidgetModel_ horizontalMargin(int horizontalMargin) {
    // No null check or bit is needed, since an int always has a value; if this is never called,
    // the 0 from the constructor stands.
    onMutation();
    this.horizontalMargin_Int = horizontalMargin;
    return this;
  }

  public int horizontalMargin() {
    return horizontalMargin_Int;
  }

  @Override
  public RTTableWidgetModel_ id(long id) {
    // Each id overload defers to EpoxyModel and returns this, so the chain keeps the concrete
    // type.
    super.id(id);
    return this;
  }

  @Override
  public RTTableWidgetModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public RTTableWidgetModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public RTTableWidgetModel_ id(java.lang.CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public RTTableWidgetModel_ id(java.lang.CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public RTTableWidgetModel_ id(java.lang.CharSequence key1, java.lang.CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public RTTableWidgetModel_ layout(int layoutRes) {
    // The widget is built in code by buildView, so layout resources are refused here and in
    // getDefaultLayout.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public RTTableWidgetModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public RTTableWidgetModel_ show() {
    // The visibility overloads also defer to the superclass and only narrow the return type for
    // chaining.
    super.show();
    return this;
  }

  @Override
  public RTTableWidgetModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public RTTableWidgetModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public RTTableWidgetModel_ reset() {
    // Returns the model to its just-constructed state: listeners and values are nulled, all
    // attribute bits are cleared and the margin goes back to 0, so addTo fails again until the
    // required setters are called anew.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    acceptState_Table = null;
    domainBaseUrl_String = null;
    originBaseUrl_String = null;
    onUrlClickListener_Function2 = null;
    onImageClickListener_Function1 = null;
    onShowRTContentListener_Function1 = null;
    config_RTTextRendererConfig = null;
    horizontalMargin_Int = 0;
    super.reset();
    return this;
  }

  @Override
  public int getSpanSize(int spanCount, int position, int itemCount) {
    // Returning spanCount makes the table take the whole row in a grid; with spanCount 3 it covers
    // all 3 columns.
    return spanCount;
  }

  @Override
  protected int getViewType() {
    // There is no layout resource whose id could serve here, so 0 is returned.
    return 0;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof RTTableWidgetModel_)) return false;
    // super.equals first compares the base Epoxy state; then the four lifecycle listeners and the
    // data fields follow, all by null-ness except acceptState.
    if (!super.equals(o)) return false;
    RTTableWidgetModel_ that = (RTTableWidgetModel_) o;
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
    if ((acceptState_Table != null ? !acceptState_Table.equals(that.acceptState_Table) : that.acceptState_Table != null)) {
      return false;
    }
    if ((domainBaseUrl_String == null) != (that.domainBaseUrl_String == null)) {
      return false;
    }
    if ((originBaseUrl_String == null) != (that.originBaseUrl_String == null)) {
      return false;
    }
    if ((onUrlClickListener_Function2 == null) != (that.onUrlClickListener_Function2 == null)) {
      return false;
    }
    if ((onImageClickListener_Function1 == null) != (that.onImageClickListener_Function1 == null)) {
      return false;
    }
    if ((onShowRTContentListener_Function1 == null) != (that.onShowRTContentListener_Function1 == null)) {
      return false;
    }
    if ((config_RTTextRendererConfig == null) != (that.config_RTTextRendererConfig == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: a present value adds 1, an absent one 0, and acceptState adds its own hash.
    // Example from a start value h: four null listeners give 31^4·h, an acceptState hash a gives
    // 31^5·h + a, and a present domainBaseUrl gives 31^6·h + 31·a + 1.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (acceptState_Table != null ? acceptState_Table.hashCode() : 0);
    result = 31 * result + (domainBaseUrl_String != null ? 1 : 0);
    result = 31 * result + (originBaseUrl_String != null ? 1 : 0);
    result = 31 * result + (onUrlClickListener_Function2 != null ? 1 : 0);
    result = 31 * result + (onImageClickListener_Function1 != null ? 1 : 0);
    result = 31 * result + (onShowRTContentListener_Function1 != null ? 1 : 0);
    result = 31 * result + (config_RTTextRendererConfig != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists the data fields but not the listeners, then appends the superclass's text.
    return "RTTableWidgetModel_{" +
        "acceptState_Table=" + acceptState_Table +
        ", domainBaseUrl_String=" + domainBaseUrl_String +
        ", originBaseUrl_String=" + originBaseUrl_String +
        ", config_RTTextRendererConfig=" + config_RTTextRendererConfig +
        ", horizontalMargin_Int=" + horizontalMargin_Int +
        "}" + super.toString();
  }
}
