/*
 * Describes one full-width list row that shows an RTSpoilerWidget built in code, holding
 * everything the row needs until the widget is bound. Callers chain the setters, which mark
 * required values in a bit set, then add the model to an EpoxyController; addTo rejects the model
 * if any required value was never given. When bound, every value is pushed into the widget (or
 * only the changed ones when a previous model is given), and handlePostBind calls render once all
 * setters have run. equals and hashCode decide whether a rebuilt model counts as changed, so they
 * decide when the widget is rebound.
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

public class RTSpoilerWidgetModel_ extends EpoxyModel<RTSpoilerWidget> implements GeneratedModel<RTSpoilerWidget>, RTSpoilerWidgetModelBuilder {
  private OnModelBoundListener<RTSpoilerWidgetModel_, RTSpoilerWidget> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<RTSpoilerWidgetModel_, RTSpoilerWidget> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<RTSpoilerWidgetModel_, RTSpoilerWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<RTSpoilerWidgetModel_, RTSpoilerWidget> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Holds one bit per required value: 0 acceptState, 1 domainBaseUrl, 2 originBaseUrl, 3
   * onUrlClickListener, 4 onShowRTContentListener, 5 config. Each setter sets its bit, reset
   * clears all, and addTo reads them.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(10);
  private RTEntityVO.Spoiler acceptState;
  private String domainBaseUrl;
  private String originBaseUrl;
  private Function2<? super String, ? super String, Unit> onUrlClickListener;
  private Function1<? super List<? extends RTEntity>, Unit> onShowRTContentListener;
  private RTTextRendererConfig config;
  /**
   * The two flags, isLastItem and horizontalMargin have defaults, so addTo does not require them.
   */
  private boolean isPrecededImmediatelyBySpoiler = false;
  private boolean isFollowedImmediatelyBySpoiler = false;
  private boolean isLastItem = false;
  private int horizontalMargin = 0;

  @Override
  public void addTo(EpoxyController controller) {
    // The super call and the debug validation run before the checks, so a model missing a value is
    // reported by the first failing check in the order below, starting with onUrlClickListener.
    super.addTo(controller);
    addWithDebugValidation(controller);
    // Each check throws IllegalStateException naming the missing value. For example, a model given
    // everything except config passes the first five checks and fails on bit 5.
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
  public RTSpoilerWidget buildView(ViewGroup parent) {
    // The widget is built from the parent's context with no layout resource, which is why layout
    // and getDefaultLayout throw.
    RTSpoilerWidget view = new RTSpoilerWidget(parent.getContext());
    // Margin layout params give full width and content height.
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final RTSpoilerWidget object,
      final int position) {
    // Compares the model against its state when it was added, so a change made in between throws
    // before any value reaches the widget.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final RTSpoilerWidget object) {
    super.bind(object);
    // The setters only store state; drawing happens later in handlePostBind through render.
    object.setIsPrecededImmediatelyBySpoiler(isPrecededImmediatelyBySpoiler);
    object.setIsFollowedImmediatelyBySpoiler(isFollowedImmediatelyBySpoiler);
    object.setOnUrlClickListener(onUrlClickListener);
    object.setOriginBaseUrl(originBaseUrl);
    object.setOnShowRTContentListener(onShowRTContentListener);
    object.setHorizontalMargin(horizontalMargin);
    object.acceptState(acceptState);
    object.setDomainBaseUrl(domainBaseUrl);
    object.setConfig(config);
    object.setIsLastItem(isLastItem);
  }

  @Override
  @SuppressWarnings({"unchecked", "EqualsReplaceableByObjects"})
  public void bind(final RTSpoilerWidget object, EpoxyModel previousModel) {
    // A previous model of another class cannot be compared field by field, so the full bind runs
    // instead.
    if (!(previousModel instanceof RTSpoilerWidgetModel_)) {
      bind(object);
      return;
    }
    RTSpoilerWidgetModel_ that = (RTSpoilerWidgetModel_) previousModel;
    // Only values that differ from the previous model are pushed, so a widget rebound with equal
    // values keeps its state untouched.
    super.bind(object);
    if (isPrecededImmediatelyBySpoiler != that.isPrecededImmediatelyBySpoiler) {
      object.setIsPrecededImmediatelyBySpoiler(isPrecededImmediatelyBySpoiler);
    }
    if (isFollowedImmediatelyBySpoiler != that.isFollowedImmediatelyBySpoiler) {
      object.setIsFollowedImmediatelyBySpoiler(isFollowedImmediatelyBySpoiler);
    }
    // The listeners, the two URLs and config are compared by nullness alone. Since the setters
    // reject null, two bound models both hold non-null values, so these setters do not run again
    // here; a new URL or listener reaches the widget only through the full bind.
    if ((onUrlClickListener == null) != (that.onUrlClickListener == null)) {
      object.setOnUrlClickListener(onUrlClickListener);
    }
    if ((originBaseUrl == null) != (that.originBaseUrl == null)) {
      object.setOriginBaseUrl(originBaseUrl);
    }
    if ((onShowRTContentListener == null) != (that.onShowRTContentListener == null)) {
      object.setOnShowRTContentListener(onShowRTContentListener);
    }
    if (horizontalMargin != that.horizontalMargin) {
      object.setHorizontalMargin(horizontalMargin);
    }
    // acceptState is the one reference compared by value, so a spoiler that differs by equals is
    // pushed again. Two null states count as equal.
    if (acceptState != null ? !acceptState.equals(that.acceptState) : that.acceptState != null) {
      object.acceptState(acceptState);
    }
    if ((domainBaseUrl == null) != (that.domainBaseUrl == null)) {
      object.setDomainBaseUrl(domainBaseUrl);
    }
    if ((config == null) != (that.config == null)) {
      object.setConfig(config);
    }
    if (isLastItem != that.isLastItem) {
      object.setIsLastItem(isLastItem);
    }
  }

  @Override
  public void handlePostBind(final RTSpoilerWidget object, int position) {
    // The bound listener sees the widget with all values set but before render.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // Checks again after the bind so that a listener which changes the model is caught before
    // render runs.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // Rendering comes last so the widget draws once with the full set of values instead of once
    // per setter.
    object.render();
  }

  @Override
  public RTSpoilerWidgetModel_ onBind(
      OnModelBoundListener<RTSpoilerWidgetModel_, RTSpoilerWidget> listener) {
    // onMutation comes before the field change so that Epoxy can refuse a change to a model
    // already added to a controller; the same pattern runs in every setter below.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(RTSpoilerWidget object) {
    // The super call comes before the listener, so the listener is told of an unbind already
    // handled by the base class.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public RTSpoilerWidgetModel_ onUnbind(
      OnModelUnboundListener<RTSpoilerWidgetModel_, RTSpoilerWidget> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final RTSpoilerWidget object) {
    // The listener hears the new visibility state before the base class handles it; the same order
    // holds in onVisibilityChanged.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public RTSpoilerWidgetModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<RTSpoilerWidgetModel_, RTSpoilerWidget> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final RTSpoilerWidget object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public RTSpoilerWidgetModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<RTSpoilerWidgetModel_, RTSpoilerWidget> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Like the other required setters, null is rejected with IllegalArgumentException before the bit
   * is set or the field changes, so a failed call leaves the model as it was.
   */
  @Override
  public RTSpoilerWidgetModel_ acceptState(RTEntityVO.Spoiler acceptState) {
    if (acceptState == null) {
      throw new IllegalArgumentException("acceptState cannot be null");
    }
    // Setting bit 0 is what lets addTo accept the model later.
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.acceptState = acceptState;
    return this;
  }

  public RTEntityVO.Spoiler acceptState() {
    return acceptState;
  }

  @Override
  public RTSpoilerWidgetModel_ domainBaseUrl(String domainBaseUrl) {
    if (domainBaseUrl == null) {
      throw new IllegalArgumentException("domainBaseUrl cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.domainBaseUrl = domainBaseUrl;
    return this;
  }

  public String domainBaseUrl() {
    return domainBaseUrl;
  }

  @Override
  public RTSpoilerWidgetModel_ originBaseUrl(String originBaseUrl) {
    if (originBaseUrl == null) {
      throw new IllegalArgumentException("originBaseUrl cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(2);
    onMutation();
    this.originBaseUrl = originBaseUrl;
    return this;
  }

  public String originBaseUrl() {
    return originBaseUrl;
  }

  @Override
  public RTSpoilerWidgetModel_ onUrlClickListener(
      Function2<? super String, ? super String, Unit> onUrlClickListener) {
    if (onUrlClickListener == null) {
      throw new IllegalArgumentException("onUrlClickListener cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(3);
    onMutation();
    this.onUrlClickListener = onUrlClickListener;
    return this;
  }

  public Function2<? super String, ? super String, Unit> onUrlClickListener() {
    return onUrlClickListener;
  }

  @Override
  public RTSpoilerWidgetModel_ onShowRTContentListener(
      Function1<? super List<? extends RTEntity>, Unit> onShowRTContentListener) {
    if (onShowRTContentListener == null) {
      throw new IllegalArgumentException("onShowRTContentListener cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(4);
    onMutation();
    this.onShowRTContentListener = onShowRTContentListener;
    return this;
  }

  public Function1<? super List<? extends RTEntity>, Unit> onShowRTContentListener() {
    return onShowRTContentListener;
  }

  @Override
  public RTSpoilerWidgetModel_ config(RTTextRendererConfig config) {
    if (config == null) {
      throw new IllegalArgumentException("config cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(5);
    onMutation();
    this.config = config;
    return this;
  }

  public RTTextRendererConfig config() {
    return config;
  }

  @Override
  public RTSpoilerWidgetModel_ isPrecededImmediatelyBySpoiler(
      boolean isPrecededImmediatelyBySpoiler) {
    onMutation();
    this.isPrecededImmediatelyBySpoiler = isPrecededImmediatelyBySpoiler;
    return this;
  }

  public boolean isPrecededImmediatelyBySpoiler() {
    return isPrecededImmediatelyBySpoiler;
  }

  @Override
  public RTSpoilerWidgetModel_ isFollowedImmediatelyBySpoiler(
      boolean isFollowedImmediatelyBySpoiler) {
    onMutation();
    this.isFollowedImmediatelyBySpoiler = isFollowedImmediatelyBySpoiler;
    return this;
  }

  public boolean isFollowedImmediatelyBySpoiler() {
    return isFollowedImmediatelyBySpoiler;
  }

  @Override
  public RTSpoilerWidgetModel_ isLastItem(boolean isLastItem) {
    onMutation();
    this.isLastItem = isLastItem;
    return this;
  }

  public boolean isLastItem() {
    return isLastItem;
  }

  @Override
  public RTSpoilerWidgetModel_ horizontalMargin(int horizontalMargin) {
    onMutation();
    this.horizontalMargin = horizontalMargin;
    return this;
  }

  public int horizontalMargin() {
    return horizontalMargin;
  }

  @Override
  public RTSpoilerWidgetModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public RTSpoilerWidgetModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public RTSpoilerWidgetModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public RTSpoilerWidgetModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public RTSpoilerWidgetModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public RTSpoilerWidgetModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public RTSpoilerWidgetModel_ layout(int layoutRes) {
    // The widget is always built in code through buildView, so a layout resource cannot be used.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public RTSpoilerWidgetModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public RTSpoilerWidgetModel_ show() {
    super.show();
    return this;
  }

  @Override
  public RTSpoilerWidgetModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public RTSpoilerWidgetModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  public RTSpoilerWidgetModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    acceptState = null;
    domainBaseUrl = null;
    originBaseUrl = null;
    onUrlClickListener = null;
    onShowRTContentListener = null;
    config = null;
    isPrecededImmediatelyBySpoiler = false;
    isFollowedImmediatelyBySpoiler = false;
    isLastItem = false;
    horizontalMargin = 0;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof RTSpoilerWidgetModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    RTSpoilerWidgetModel_ that = (RTSpoilerWidgetModel_) o;
    // The listeners, the URLs and config are compared by nullness only, matching the checks in the
    // rebind above.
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
    // acceptState is compared with equals, so a changed spoiler makes the models unequal and the
    // row is rebound.
    if (acceptState != null ? !acceptState.equals(that.acceptState) : that.acceptState != null) {
      return false;
    }
    if ((domainBaseUrl == null) != (that.domainBaseUrl == null)) {
      return false;
    }
    if ((originBaseUrl == null) != (that.originBaseUrl == null)) {
      return false;
    }
    if ((onUrlClickListener == null) != (that.onUrlClickListener == null)) {
      return false;
    }
    if ((onShowRTContentListener == null) != (that.onShowRTContentListener == null)) {
      return false;
    }
    if ((config == null) != (that.config == null)) {
      return false;
    }
    // The three flags are compared by value; horizontalMargin is not compared here, nor counted in
    // hashCode.
    if (isPrecededImmediatelyBySpoiler != that.isPrecededImmediatelyBySpoiler) {
      return false;
    }
    if (isFollowedImmediatelyBySpoiler != that.isFollowedImmediatelyBySpoiler) {
      return false;
    }
    if (isLastItem != that.isLastItem) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Starts from the base hash and folds in each field with multiplier 31, so equal models give
    // equal hashes.
    int result = super.hashCode();
    // Nullness terms add 1 or 0 to match equals. For example, with base hash h, a model with only
    // the bound listener set gives 31 * h + 1 after this step, one whose listener is null gives 31
    // * h.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (acceptState != null ? acceptState.hashCode() : 0);
    result = 31 * result + (domainBaseUrl != null ? 1 : 0);
    result = 31 * result + (originBaseUrl != null ? 1 : 0);
    result = 31 * result + (onUrlClickListener != null ? 1 : 0);
    result = 31 * result + (onShowRTContentListener != null ? 1 : 0);
    result = 31 * result + (config != null ? 1 : 0);
    // A true flag adds 1 and a false one adds 0, so the three flags together change the hash by at
    // most 31 * 31 + 31 + 1.
    result = 31 * result + (isPrecededImmediatelyBySpoiler ? 1 : 0);
    result = 31 * result + (isFollowedImmediatelyBySpoiler ? 1 : 0);
    result = 31 * result + (isLastItem ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists acceptState, both URLs, config, the flags and horizontalMargin, then the base text;
    // the listeners are left out.
    return "RTSpoilerWidgetModel_{" +
        "acceptState_Spoiler=" + acceptState +
        ", domainBaseUrl_String=" + domainBaseUrl +
        ", originBaseUrl_String=" + originBaseUrl +
        ", config_RTTextRendererConfig=" + config +
        ", isPrecededImmediatelyBySpoiler_Boolean=" + isPrecededImmediatelyBySpoiler +
        ", isFollowedImmediatelyBySpoiler_Boolean=" + isFollowedImmediatelyBySpoiler +
        ", isLastItem_Boolean=" + isLastItem +
        ", horizontalMargin_Int=" + horizontalMargin +
        "}" + super.toString();
  }
}
