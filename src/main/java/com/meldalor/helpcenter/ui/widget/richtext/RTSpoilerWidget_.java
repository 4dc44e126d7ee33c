/*
 * Describes one spoiler block of rich text as an Epoxy list model. A caller fills it through
 * chained setters, adds it to an EpoxyController, and Epoxy later builds an RTSpoilerWidget and
 * copies the stored values onto it. Each required setter records a slot in a BitSet, so addTo can
 * refuse a model that lacks any of its six required values. Binding runs handlePreBind, then one
 * of the bind methods (full, or against the previously bound model), then handlePostBind.
 * handlePostBind calls render on the view only after every value has been handed over. Each setter
 * calls onMutation before it stores a value, so Epoxy can reject changes made after the model was
 * added.
 */
package com.meldalor.helpcenter.ui.widget.richtext;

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

public class RTSpoilerWidget_ extends EpoxyModel<RTSpoilerWidget> implements GeneratedModel<RTSpoilerWidget>, RTSpoilerWidgetBuilder {
  private OnModelBoundListener<RTSpoilerWidget_, RTSpoilerWidget> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<RTSpoilerWidget_, RTSpoilerWidget> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<RTSpoilerWidget_, RTSpoilerWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<RTSpoilerWidget_, RTSpoilerWidget> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Slots 0 to 5 stand for acceptState, domainBaseUrl, originBaseUrl, onUrlClickListener,
   * onShowRTContentListener and config, in that order. The setters set them, addTo reads them and
   * reset clears them. The three flags and the margin have no slot because their defaults below
   * are valid values.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(10);

  /**
   * The six required values stay null until their setters run. Those setters reject null, so once
   * addTo has passed, none of these fields is null unless reset is called.
   */
  private RTEntityVO.Spoiler acceptState;

  private String domainBaseUrl;

  private String originBaseUrl;

  private Function2<? super String, ? super String, Unit> onUrlClickListener;

  private Function1<? super List<? extends RTEntity>, Unit> onShowRTContentListener;

  private RTTextRendererConfig config;

  /**
   * These optional values default to false, false, false and 0, and reset restores those defaults.
   */
  private boolean isPrecededImmediatelyBySpoiler_Boolean = false;

  private boolean isFollowedImmediatelyBySpoiler_Boolean = false;

  private boolean isLastItem_Boolean = false;

  private int horizontalMargin_Int = 0;

  @Override
  public void addTo(EpoxyController controller) {
    // The model is passed to the controller first. The required-value checks below run after that
    // step.
    super.addTo(controller);
    addWithDebugValidation(controller);
    // Slots are checked in the order 3, 2, 4, 0, 1, 5, so only the first missing value in that
    // order is reported. For example, a model with only acceptState and config set fails here on
    // the onUrlClickListener slot.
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
  protected int getViewType() {
    // Returning 0 leaves Epoxy to derive the view type from the model class, because no layout
    // resource is used.
    return 0;
  }

  @Override
  public RTSpoilerWidget buildView(ViewGroup parent) {
    // The view is built in code rather than inflated. It takes the full width of the parent and
    // wraps its content height.
    RTSpoilerWidget view = new RTSpoilerWidget(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final RTSpoilerWidget view,
      final int position) {
    // Compares the model's current hashCode with the one recorded when it was added. A setter
    // called between addTo and binding makes this throw when Epoxy's validation is active.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    // Don't need to do anything for internal lifecycle callbacks
  }

  @Override
  public void bind(RTSpoilerWidget object) {
    // Only hands values to the view. The actual drawing is triggered later by render in
    // handlePostBind, once all ten values are set.
    super.bind(object);
    object.setIsPrecededImmediatelyBySpoiler(isPrecededImmediatelyBySpoiler_Boolean);
    object.setIsFollowedImmediatelyBySpoiler(isFollowedImmediatelyBySpoiler_Boolean);
    object.setOnUrlClickListener(onUrlClickListener);
    object.setOriginBaseUrl(originBaseUrl);
    object.setOnShowRTContentListener(onShowRTContentListener);
    object.setHorizontalMargin(horizontalMargin_Int);
    object.acceptState(acceptState);
    object.setDomainBaseUrl(domainBaseUrl);
    object.setConfig(config);
    object.setIsLastItem(isLastItem_Boolean);
  }

  /**
   * Binds the current model with the given diffable model that was previously bound to the view.
   * Using this method you can optionally optimize your bind logic when this model is updated. Only
   * the changes between the two models can be processed.
   *
   * <p>To use this you must override it in your model. You should bind the given previous model to
   * your view and only change what is different between the two models. Be careful about
   * conditionally setting attributes based on fields of the previous model, since those fields may
   * not be the ones that were actually bound to the View. For example, if {@code
   * shouldShowAllText} is false, then {@code previousModel.getText()} might be truncated, so binding
   * it again to your view may change your View in a way that is not you desired.
   *
   * <p>Most usages have no reason to implement this but it has been provided for special cases like
   * animating the view.
   *
   * @param previousModel The model that is currently bound to the view that needs to be updated. If
   *     this model isn't bound to the view then {@link #bind(RTSpoilerWidget)} is called instead
   *     of this method.
   */
  @Override
  public void bind(RTSpoilerWidget object, EpoxyModel previousModel) {
    // A previous model of another class gives nothing to compare against, so every value is pushed
    // through the full bind.
    if (!(previousModel instanceof RTSpoilerWidget_)) {
      bind(object);
      return;
    }
    RTSpoilerWidget_ that = (RTSpoilerWidget_) previousModel;
    // super.bind is called directly instead of bind(object), so unchanged values are not pushed to
    // the view a second time.
    super.bind(object);
    // For example, if the previous model had isLastItem true and this one false, while all else is
    // alike, only setIsLastItem(false) runs.
    if (isPrecededImmediatelyBySpoiler_Boolean != that.isPrecededImmediatelyBySpoiler_Boolean) {
      object.setIsPrecededImmediatelyBySpoiler(isPrecededImmediatelyBySpoiler_Boolean);
    }
    if (isFollowedImmediatelyBySpoiler_Boolean != that.isFollowedImmediatelyBySpoiler_Boolean) {
      object.setIsFollowedImmediatelyBySpoiler(isFollowedImmediatelyBySpoiler_Boolean);
    }
    if ((onUrlClickListener == null) != (that.onUrlClickListener == null)) {
      object.setOnUrlClickListener(onUrlClickListener);
    }
    if ((originBaseUrl == null) != (that.originBaseUrl == null)) {
      object.setOriginBaseUrl(originBaseUrl);
    }
    if ((onShowRTContentListener == null) != (that.onShowRTContentListener == null)) {
      object.setOnShowRTContentListener(onShowRTContentListener);
    }
    if (horizontalMargin_Int != that.horizontalMargin_Int) {
      object.setHorizontalMargin(horizontalMargin_Int);
    }
    // acceptState is compared with equals. A different Spoiler instance that equals the old one is
    // therefore not pushed again.
    if (acceptState != null ? !acceptState.equals(that.acceptState) : that.acceptState != null) {
      object.acceptState(acceptState);
    }
    if ((domainBaseUrl == null) != (that.domainBaseUrl == null)) {
      object.setDomainBaseUrl(domainBaseUrl);
    }
    if ((config == null) != (that.config == null)) {
      object.setConfig(config);
    }
    if (isLastItem_Boolean != that.isLastItem_Boolean) {
      object.setIsLastItem(isLastItem_Boolean);
    }
  }

  @Override
  public void handlePostBind(final RTSpoilerWidget view, final int position) {
    // The bound listener runs before the second validation, so a listener that changes the model
    // is caught by the check that follows.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, view, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // Rendering comes last, after both bind paths and the listener have finished, so the view
    // renders with its full set of values.
    view.render();
  }

  @Override
  public RTSpoilerWidget_ onBind(
      OnModelBoundListener<RTSpoilerWidget_, RTSpoilerWidget> listener) {
    // Setting a listener counts as a mutation, because whether a listener is present takes part in
    // equals and hashCode.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(RTSpoilerWidget object) {
    // Epoxy's own unbind runs before the unbound listener is told.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public RTSpoilerWidget_ onUnbind(
      OnModelUnboundListener<RTSpoilerWidget_, RTSpoilerWidget> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      RTSpoilerWidget object) {
    // The listener sees the new visibility state before Epoxy's base handling runs.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public RTSpoilerWidget_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<RTSpoilerWidget_, RTSpoilerWidget> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, RTSpoilerWidget object) {
    // Forwards the visible fractions and pixel sizes unchanged, before the base class handles
    // them.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public RTSpoilerWidget_ onVisibilityChanged(
      OnModelVisibilityChangedListener<RTSpoilerWidget_, RTSpoilerWidget> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public RTSpoilerWidget_ acceptState(RTEntityVO.Spoiler acceptState) {
    // The null check comes before the slot is set, so a rejected call leaves both the slot and the
    // field as they were.
    if (acceptState == null) {
      throw new IllegalArgumentException("acceptState cannot be null");
    }
    this.assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.acceptState = acceptState;
    return this;
  }

  /**
   * Returns null until acceptState(Spoiler) has been called, and again after reset.
   */
  public RTEntityVO.Spoiler acceptState() {
    return acceptState;
  }

  @Override
  public RTSpoilerWidget_ domainBaseUrl(String domainBaseUrl) {
    // Same pattern as acceptState: reject null, mark slot 1, record the mutation, then store the
    // value.
    if (domainBaseUrl == null) {
      throw new IllegalArgumentException("domainBaseUrl cannot be null");
    }
    this.assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.domainBaseUrl = domainBaseUrl;
    return this;
  }

  public String domainBaseUrl() {
    return domainBaseUrl;
  }

  @Override
  public RTSpoilerWidget_ originBaseUrl(String originBaseUrl) {
    // Marks slot 2. A later call replaces the value and leaves the slot set.
    if (originBaseUrl == null) {
      throw new IllegalArgumentException("originBaseUrl cannot be null");
    }
    this.assignedAttributes_epoxyGeneratedModel.set(2);
    onMutation();
    this.originBaseUrl = originBaseUrl;
    return this;
  }

  public String originBaseUrl() {
    return originBaseUrl;
  }

  @Override
  public RTSpoilerWidget_ onUrlClickListener(Function2<? super String, ? super String, Unit> onUrlClickListener) {
    // Marks slot 3. The listener receives two strings when the view invokes it.
    if (onUrlClickListener == null) {
      throw new IllegalArgumentException("onUrlClickListener cannot be null");
    }
    this.assignedAttributes_epoxyGeneratedModel.set(3);
    onMutation();
    this.onUrlClickListener = onUrlClickListener;
    return this;
  }

  public Function2<? super String, ? super String, Unit> onUrlClickListener() {
    return onUrlClickListener;
  }

  @Override
  public RTSpoilerWidget_ onShowRTContentListener(
      Function1<? super List<? extends RTEntity>, Unit> onShowRTContentListener) {
    // Marks slot 4. The listener receives a list of RTEntity items when the view invokes it.
    if (onShowRTContentListener == null) {
      throw new IllegalArgumentException("onShowRTContentListener cannot be null");
    }
    this.assignedAttributes_epoxyGeneratedModel.set(4);
    onMutation();
    this.onShowRTContentListener = onShowRTContentListener;
    return this;
  }

  public Function1<? super List<? extends RTEntity>, Unit> onShowRTContentListener() {
    return onShowRTContentListener;
  }

  @Override
  public RTSpoilerWidget_ config(RTTextRendererConfig config) {
    // Marks slot 5, which is the last of the required values that addTo checks.
    if (config == null) {
      throw new IllegalArgumentException("config cannot be null");
    }
    this.assignedAttributes_epoxyGeneratedModel.set(5);
    onMutation();
    this.config = config;
    return this;
  }

  public RTTextRendererConfig config() {
    return config;
  }

  @Override
  public RTSpoilerWidget_ isPrecededImmediatelyBySpoiler(boolean isPrecededImmediatelyBySpoiler) {
    // Primitive values cannot be null and have defaults, so the optional setters skip both the
    // null check and the slot bit.
    onMutation();
    this.isPrecededImmediatelyBySpoiler_Boolean = isPrecededImmediatelyBySpoiler;
    return this;
  }

  public boolean isPrecededImmediatelyBySpoiler() {
    return isPrecededImmediatelyBySpoiler_Boolean;
  }

  @Override
  public RTSpoilerWidget_ isFollowedImmediatelyBySpoiler(boolean isFollowedImmediatelyBySpoiler) {
    onMutation();
    this.isFollowedImmediatelyBySpoiler_Boolean = isFollowedImmediatelyBySpoiler;
    return this;
  }

  public boolean isFollowedImmediatelyBySpoiler() {
    return isFollowedImmediatelyBySpoiler_Boolean;
  }

  @Override
  public RTSpoilerWidget_ isLastItem(boolean isLastItem) {
    onMutation();
    this.isLastItem_Boolean = isLastItem;
    return this;
  }

  public boolean isLastItem() {
    return isLastItem_Boolean;
  }

  @Override
  public RTSpoilerWidget_ horizontalMargin(int horizontalMargin) {
    onMutation();
    this.horizontalMargin_Int = horizontalMargin;
    return this;
  }

  public int horizontalMargin() {
    return horizontalMargin_Int;
  }

  @Override
  public RTSpoilerWidget_ id(long id) {
    // Each id overload delegates to Epoxy's id handling and returns this type, so the chain of
    // setters keeps its concrete type.
    super.id(id);
    return this;
  }

  @Override
  public RTSpoilerWidget_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public RTSpoilerWidget_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public RTSpoilerWidget_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public RTSpoilerWidget_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public RTSpoilerWidget_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public RTSpoilerWidget_ layout(int layoutRes) {
    // The view comes only from buildView, so a layout resource cannot be set on this model.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public RTSpoilerWidget_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public RTSpoilerWidget_ show() {
    super.show();
    return this;
  }

  @Override
  public RTSpoilerWidget_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public RTSpoilerWidget_ hide() {
    super.hide();
    return this;
  }

  @Override
  public int getSpanSize(int spanCount, int position, int itemCount) {
    // Always claims every span. For example, in a grid of 3 spans, each spoiler takes all 3 and so
    // fills its own row.
    return spanCount;
  }

  @Override
  protected int getDefaultLayout() {
    // No default layout exists because the view is built programmatically, matching the refusal in
    // layout.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public RTSpoilerWidget_ reset() {
    // All four listeners are dropped along with the values.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    // Clearing the slots makes addTo fail again until every required setter has been called
    // afresh.
    this.assignedAttributes_epoxyGeneratedModel.clear();
    acceptState = null;
    domainBaseUrl = null;
    originBaseUrl = null;
    onUrlClickListener = null;
    onShowRTContentListener = null;
    config = null;
    isPrecededImmediatelyBySpoiler_Boolean = false;
    isFollowedImmediatelyBySpoiler_Boolean = false;
    isLastItem_Boolean = false;
    horizontalMargin_Int = 0;
    // Epoxy's own state is reset after this model's fields.
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof RTSpoilerWidget_)) {
      return false;
    }
    // The base comparison covers Epoxy's own model state, such as the id, before this model's
    // fields are compared.
    if (!super.equals(o)) {
      return false;
    }
    RTSpoilerWidget_ that = (RTSpoilerWidget_) o;
    // Listeners count only by whether they are set. Two models holding different listener
    // instances still compare equal, so swapping a lambda alone does not make Epoxy rebind the
    // view.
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
    // acceptState is the only reference value here that is compared by its own equals.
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
    if (isPrecededImmediatelyBySpoiler_Boolean != that.isPrecededImmediatelyBySpoiler_Boolean) {
      return false;
    }
    if (isFollowedImmediatelyBySpoiler_Boolean != that.isFollowedImmediatelyBySpoiler_Boolean) {
      return false;
    }
    if (isLastItem_Boolean != that.isLastItem_Boolean) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Each term is multiplied by 31, as in equals. Listeners and the reference values other than
    // acceptState add 1 when set and 0 otherwise. This keeps models that differ only in listener
    // instances at the same hash, consistent with equals.
    int result = super.hashCode();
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
    // Each flag adds 1 when true. For example, two models that differ only in isLastItem get
    // hashes that differ by exactly 1.
    result = 31 * result + (isPrecededImmediatelyBySpoiler_Boolean ? 1 : 0);
    result = 31 * result + (isFollowedImmediatelyBySpoiler_Boolean ? 1 : 0);
    result = 31 * result + (isLastItem_Boolean ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Listeners are left out of the text. The base class's description is appended after the
    // closing brace.
    return "RTSpoilerWidget_{"
        + "acceptState_Spoiler=" + acceptState
        + ", domainBaseUrl_String=" + domainBaseUrl
        + ", originBaseUrl_String=" + originBaseUrl
        + ", config_RTTextRendererConfig=" + config
        + ", isPrecededImmediatelyBySpoiler_Boolean=" + isPrecededImmediatelyBySpoiler_Boolean
        + ", isFollowedImmediatelyBySpoiler_Boolean=" + isFollowedImmediatelyBySpoiler_Boolean
        + ", isLastItem_Boolean=" + isLastItem_Boolean
        + ", horizontalMargin_Int=" + horizontalMargin_Int
        + "}"
        + super.toString();
  }
}
