/*
 * Epoxy model that builds an RTTableWidget in code and passes it table state, two base URLs, click
 * and content callbacks, a renderer config and a margin. Setters record each required value in a
 * bit set, and addTo rejects the model until all seven required values are set; horizontalMargin
 * is optional and defaults to 0. Binding either copies every value or, given a previous model of
 * the same class, only the values that differ. handlePostBind then runs the bound listener, checks
 * again that the model was not changed, and calls render. equals and hashCode compare the table
 * state by value but the other references only by whether they are null.
 */
package com.meldalor.helpcenter.ui.widget.richtext;

import com.meldalor.feature.helpcenter.impl.widget.richtext.RTTableWidget;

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

public class RTTableWidget_ extends EpoxyModel<RTTableWidget> implements GeneratedModel<RTTableWidget>, RTTableWidgetBuilder {

  private OnModelBoundListener<RTTableWidget_, RTTableWidget> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<RTTableWidget_, RTTableWidget> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<RTTableWidget_, RTTableWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<RTTableWidget_, RTTableWidget> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Bit i records that a required setter ran: 0 acceptState, 1 domainBaseUrl, 2 originBaseUrl, 3
   * onUrlClickListener, 4 onImageClickListener, 5 onShowRTContentListener, 6 config.
   * horizontalMargin has no bit, so it is optional. Only reset clears the bits.
   */
  private final BitSet assignedAttributes = new BitSet(8);

  private RTEntityVO.Table acceptState;

  private String domainBaseUrl;

  private String originBaseUrl;

  private Function2<? super String, ? super String, Unit> onUrlClickListener;

  private Function1<? super String, Unit> onImageClickListener;

  private Function1<? super List<? extends RTEntity>, Unit> onShowRTContentListener;

  private RTTextRendererConfig config;

  /**
   * Optional. It stays 0 unless horizontalMargin is called, and a full bind still pushes it to the
   * view.
   */
  private int horizontalMargin = 0;

  public RTTableWidget_() {
    super();
  }

  /**
   * Registers with the controller first, then checks the required bits in the order 3, 2, 5, 0, 1,
   * 4, 6, so the first missing value names the exception. For example, a model given only
   * acceptState and config fails with the setOnUrlClickListener message.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedAttributes.get(3)) {
      throw new IllegalStateException("A value is required for setOnUrlClickListener");
    }
    if (!assignedAttributes.get(2)) {
      throw new IllegalStateException("A value is required for setOriginBaseUrl");
    }
    if (!assignedAttributes.get(5)) {
      throw new IllegalStateException("A value is required for setOnShowRTContentListener");
    }
    if (!assignedAttributes.get(0)) {
      throw new IllegalStateException("A value is required for acceptState");
    }
    if (!assignedAttributes.get(1)) {
      throw new IllegalStateException("A value is required for setDomainBaseUrl");
    }
    if (!assignedAttributes.get(4)) {
      throw new IllegalStateException("A value is required for setOnImageClickListener");
    }
    if (!assignedAttributes.get(6)) {
      throw new IllegalStateException("A value is required for setConfig");
    }
  }

  /**
   * Creates the view in code from the parent's context, at full parent width and content height.
   * No layout resource is involved, which is why layout(int) and getDefaultLayout throw.
   */
  @Override
  public RTTableWidget buildView(ViewGroup parent) {
    RTTableWidget rTTableWidget = new RTTableWidget(parent.getContext());
    rTTableWidget.setLayoutParams(new android.view.ViewGroup.MarginLayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT));
    return rTTableWidget;
  }

  /**
   * Runs before any bind call and throws if a setter changed the model after it was added to the
   * controller.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final RTTableWidget object,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * Full bind: sets all eight values on the view without comparing anything. The view is drawn
   * later, by render in handlePostBind, once every value is in place.
   */
  @Override
  public void bind(RTTableWidget object) {
    super.bind(object);
    object.setOnUrlClickListener(onUrlClickListener);
    object.setOriginBaseUrl(originBaseUrl);
    object.setOnShowRTContentListener(onShowRTContentListener);
    object.setHorizontalMargin(horizontalMargin);
    object.acceptState(acceptState);
    object.setDomainBaseUrl(domainBaseUrl);
    object.setOnImageClickListener(onImageClickListener);
    object.setConfig(config);
  }

  /**
   * Diff bind, used when the view last showed previousModel. A previous model of another class
   * falls back to the full bind.
   */
  @Override
  public void bind(RTTableWidget object, EpoxyModel previousModel) {
    if (!(previousModel instanceof RTTableWidget_)) {
      bind(object);
      return;
    }
    RTTableWidget_ that = (RTTableWidget_) previousModel;
    super.bind(object);
    // The listeners, both URLs and config are re-sent only when their null-ness differs. Their
    // setters reject null and addTo requires them, so two added models both hold non-null values.
    // A changed URL string or a new listener instance is therefore not pushed here; for example,
    // domainBaseUrl "a" followed by "b" makes no setDomainBaseUrl call.
    if ((onUrlClickListener == null) != (that.onUrlClickListener == null)) {
      object.setOnUrlClickListener(onUrlClickListener);
    }
    if ((originBaseUrl == null) != (that.originBaseUrl == null)) {
      object.setOriginBaseUrl(originBaseUrl);
    }
    if ((onShowRTContentListener == null) != (that.onShowRTContentListener == null)) {
      object.setOnShowRTContentListener(onShowRTContentListener);
    }
    // Only the margin and the table state are compared by value, so in practice they are the
    // fields that cause a re-set here.
    if (horizontalMargin != that.horizontalMargin) {
      object.setHorizontalMargin(horizontalMargin);
    }
    if (acceptState != null ? !acceptState.equals(that.acceptState) : that.acceptState != null) {
      object.acceptState(acceptState);
    }
    if ((domainBaseUrl == null) != (that.domainBaseUrl == null)) {
      object.setDomainBaseUrl(domainBaseUrl);
    }
    if ((onImageClickListener == null) != (that.onImageClickListener == null)) {
      object.setOnImageClickListener(onImageClickListener);
    }
    if ((config == null) != (that.config == null)) {
      object.setConfig(config);
    }
  }

  /**
   * The bound listener runs first. The check after it catches any model change made by the
   * listener or by bind. render comes last, so it draws with every value already set.
   */
  @Override
  public void handlePostBind(final RTTableWidget object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    object.render();
  }

  /**
   * Listener setters call onMutation before storing, so the Epoxy base class can check the change
   * against a model already added. They accept null, which clears the listener.
   */
  public RTTableWidget_ onBind(
      OnModelBoundListener<RTTableWidget_, RTTableWidget> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The base unbind runs before the unbound listener is told.
   */
  @Override
  public void unbind(RTTableWidget object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  public RTTableWidget_ onUnbind(
      OnModelUnboundListener<RTTableWidget_, RTTableWidget> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The listener hears the new visibility state before the base class handles it.
   */
  @Override
  public void onVisibilityStateChanged(int visibilityState,
      RTTableWidget object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  public RTTableWidget_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<RTTableWidget_, RTTableWidget> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * As with the state callback, the listener sees the visible percentages and sizes before the
   * base class does.
   */
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, RTTableWidget object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  public RTTableWidget_ onVisibilityChanged(
      OnModelVisibilityChangedListener<RTTableWidget_, RTTableWidget> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Required setters all follow one pattern: reject null with IllegalArgumentException before
   * touching any state, set the bit that addTo checks, call onMutation, then store the value. A
   * rejected call leaves the model unchanged.
   */
  @Override
  public RTTableWidget_ acceptState(RTEntityVO.Table acceptState) {
    if (acceptState == null) {
      throw new IllegalArgumentException("acceptState cannot be null");
    }
    assignedAttributes.set(0);
    onMutation();
    this.acceptState = acceptState;
    return this;
  }

  public RTEntityVO.Table acceptState() {
    return acceptState;
  }

  @Override
  public RTTableWidget_ domainBaseUrl(String domainBaseUrl) {
    if (domainBaseUrl == null) {
      throw new IllegalArgumentException("domainBaseUrl cannot be null");
    }
    assignedAttributes.set(1);
    onMutation();
    this.domainBaseUrl = domainBaseUrl;
    return this;
  }

  public String domainBaseUrl() {
    return domainBaseUrl;
  }

  @Override
  public RTTableWidget_ originBaseUrl(String originBaseUrl) {
    if (originBaseUrl == null) {
      throw new IllegalArgumentException("originBaseUrl cannot be null");
    }
    assignedAttributes.set(2);
    onMutation();
    this.originBaseUrl = originBaseUrl;
    return this;
  }

  public String originBaseUrl() {
    return originBaseUrl;
  }

  @Override
  public RTTableWidget_ onUrlClickListener(
      Function2<? super String, ? super String, Unit> onUrlClickListener) {
    if (onUrlClickListener == null) {
      throw new IllegalArgumentException("onUrlClickListener cannot be null");
    }
    assignedAttributes.set(3);
    onMutation();
    this.onUrlClickListener = onUrlClickListener;
    return this;
  }

  public Function2<? super String, ? super String, Unit> onUrlClickListener() {
    return onUrlClickListener;
  }

  @Override
  public RTTableWidget_ onImageClickListener(
      Function1<? super String, Unit> onImageClickListener) {
    if (onImageClickListener == null) {
      throw new IllegalArgumentException("onImageClickListener cannot be null");
    }
    assignedAttributes.set(4);
    onMutation();
    this.onImageClickListener = onImageClickListener;
    return this;
  }

  public Function1<? super String, Unit> onImageClickListener() {
    return onImageClickListener;
  }

  @Override
  public RTTableWidget_ onShowRTContentListener(
      Function1<? super List<? extends RTEntity>, Unit> onShowRTContentListener) {
    if (onShowRTContentListener == null) {
      throw new IllegalArgumentException("onShowRTContentListener cannot be null");
    }
    assignedAttributes.set(5);
    onMutation();
    this.onShowRTContentListener = onShowRTContentListener;
    return this;
  }

  public Function1<? super List<? extends RTEntity>, Unit> onShowRTContentListener() {
    return onShowRTContentListener;
  }

  @Override
  public RTTableWidget_ config(RTTextRendererConfig config) {
    if (config == null) {
      throw new IllegalArgumentException("config cannot be null");
    }
    assignedAttributes.set(6);
    onMutation();
    this.config = config;
    return this;
  }

  public RTTextRendererConfig config() {
    return config;
  }

  /**
   * No null check and no bit: the margin is optional, and calling this records nothing for addTo.
   */
  @Override
  public RTTableWidget_ horizontalMargin(int horizontalMargin) {
    onMutation();
    this.horizontalMargin = horizontalMargin;
    return this;
  }

  public int horizontalMargin() {
    return horizontalMargin;
  }

  /**
   * This id overload, the other id overloads and the spanSizeOverride, show and hide wrappers pass
   * their arguments to the base class. They only narrow the return type to this model so calls can
   * be chained.
   */
  @Override
  public RTTableWidget_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public RTTableWidget_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public RTTableWidget_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public RTTableWidget_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public RTTableWidget_ id(CharSequence key, CharSequence... keys) {
    super.id(key, keys);
    return this;
  }

  @Override
  public RTTableWidget_ id(CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  /**
   * Throws for any argument, because the view comes from buildView.
   */
  @Override
  public RTTableWidget_ layout(
      int arg0) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public RTTableWidget_ spanSizeOverride(
      com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback arg0) {
    super.spanSizeOverride(arg0);
    return this;
  }

  @Override
  public RTTableWidget_ show() {
    super.show();
    return this;
  }

  @Override
  public RTTableWidget_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public RTTableWidget_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  /**
   * Always spans the full row: with totalSpanCount 4 it returns 4, whatever the position or item
   * count.
   */
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }

  /**
   * Returns the model to its starting state. Listeners and values become null, and the bits clear,
   * so addTo fails again until the required setters run. The margin returns to 0, and the base
   * reset runs last.
   */
  @Override
  public RTTableWidget_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes.clear();
    acceptState = null;
    domainBaseUrl = null;
    originBaseUrl = null;
    onUrlClickListener = null;
    onImageClickListener = null;
    onShowRTContentListener = null;
    config = null;
    horizontalMargin = 0;
    super.reset();
    return this;
  }

  /**
   * Returns 0 instead of a layout id, because no layout resource backs this view.
   */
  @Override
  protected int getViewType() {
    return 0;
  }

  /**
   * Equality mirrors the diff bind. The table state is compared with equals, the listeners, URLs
   * and config only by null-ness, and horizontalMargin not at all. So two added models that differ
   * only in domainBaseUrl or margin compare equal.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof RTTableWidget_)) return false;
    if (!super.equals(o)) return false;
    RTTableWidget_ that = (RTTableWidget_) o;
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
    if ((onImageClickListener == null) != (that.onImageClickListener == null)) {
      return false;
    }
    if ((onShowRTContentListener == null) != (that.onShowRTContentListener == null)) {
      return false;
    }
    if ((config == null) != (that.config == null)) {
      return false;
    }
    return true;
  }

  /**
   * Kept consistent with equals: each field checked only for null adds 1 or 0, acceptState adds
   * its own hash, and the margin adds nothing. For example, when all those fields are non-null,
   * only acceptState and the base hash can change the result.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (acceptState != null ? acceptState.hashCode() : 0);
    result = 31 * result + (domainBaseUrl != null ? 1 : 0);
    result = 31 * result + (originBaseUrl != null ? 1 : 0);
    result = 31 * result + (onUrlClickListener != null ? 1 : 0);
    result = 31 * result + (onImageClickListener != null ? 1 : 0);
    result = 31 * result + (onShowRTContentListener != null ? 1 : 0);
    result = 31 * result + (config != null ? 1 : 0);
    return result;
  }

  /**
   * Shows the data values but none of the listeners.
   */
  @Override
  public String toString() {
    return "RTTableWidget_{" +
        "acceptState_Table=" + acceptState +
        ", domainBaseUrl_String=" + domainBaseUrl +
        ", originBaseUrl_String=" + originBaseUrl +
        ", config_RTTextRendererConfig=" + config +
        ", horizontalMargin_Int=" + horizontalMargin +
        "}" + super.toString();
  }
}
