/*
 * An Epoxy model that builds an RTVideoWidget in code, stores the video entity, the two base URLs,
 * the thumbnail-click callback and a horizontal margin, and pushes them onto the view when bound.
 * Required setters record themselves in a bit set that addTo checks before the model enters a
 * controller. Every setter calls onMutation first, so Epoxy can catch changes made after the model
 * was added. Binding runs handlePreBind, then one of the bind overloads to apply values, then
 * handlePostBind, which calls render once all values are set.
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
import com.welmedor.rtrenderer.android.api.data.RTEntityVO;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class RTVideoWidgetModel_ extends EpoxyModel<RTVideoWidget> implements GeneratedModel<RTVideoWidget>, RTVideoWidgetModelBuilder {
  private OnModelBoundListener<RTVideoWidgetModel_, RTVideoWidget> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<RTVideoWidgetModel_, RTVideoWidget> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<RTVideoWidgetModel_, RTVideoWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<RTVideoWidgetModel_, RTVideoWidget> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Bit 0 of the assigned-attributes set; setting it throws on null, so once assigned it stays
   * non-null until reset.
   */
  private RTEntityVO.Video acceptState_Video;
  private String domainBaseUrl_String;
  private String originBaseUrl_String;
  private Function1<? super String, Unit> onVideoThumbnailClickListener_Function1;
  /**
   * Optional attribute that sets no bit, so addTo never demands it; it defaults to 0 and reset
   * returns it to 0.
   */
  private int horizontalMargin_Int = 0;

  /**
   * Bits 0 to 3 mark acceptState, domainBaseUrl, originBaseUrl and the thumbnail-click callback as
   * assigned; only reset clears them.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(5);

  public RTVideoWidgetModel_() {
  }

  /**
   * The required-value checks run after super.addTo and the debug registration. A model missing,
   * say, originBaseUrl throws IllegalStateException here rather than binding a view with a null
   * URL.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedAttributes_epoxyGeneratedModel.get(3)) {
      throw new IllegalStateException("A value is required for setOnVideoThumbnailClickListener");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(2)) {
      throw new IllegalStateException("A value is required for setOriginBaseUrl");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for acceptState");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(1)) {
      throw new IllegalStateException("A value is required for setDomainBaseUrl");
    }
  }

  /**
   * Width matches the parent and height wraps the content; MarginLayoutParams is used so the view
   * can hold margins.
   */
  @Override
  public RTVideoWidget buildView(ViewGroup parent) {
    RTVideoWidget v = new RTVideoWidget(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  /**
   * Fails if this model's state changed between addTo and binding, using the value Epoxy recorded
   * when the model was added.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final RTVideoWidget object,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * Full bind with no previous model: all five values are pushed in this order, and drawing waits
   * for render in handlePostBind.
   */
  @Override
  public void bind(final RTVideoWidget object) {
    super.bind(object);
    object.setOnVideoThumbnailClickListener(onVideoThumbnailClickListener_Function1);
    object.setOriginBaseUrl(originBaseUrl_String);
    object.setHorizontalMargin(horizontalMargin_Int);
    object.acceptState(acceptState_Video);
    object.setDomainBaseUrl(domainBaseUrl_String);
  }

  /**
   * Partial rebind that pushes only values that differ from the previously bound model; a previous
   * model of another class falls back to a full bind.
   */
  @Override
  public void bind(final RTVideoWidget object, EpoxyModel previousModel) {
    if (!(previousModel instanceof RTVideoWidgetModel_)) {
      bind(object);
      return;
    }
    RTVideoWidgetModel_ that = (RTVideoWidgetModel_) previousModel;
    super.bind(object);
    // The callback and both URLs are compared only by whether they are null. Because their setters
    // reject null, two assigned models both pass this check and the setter is not called again.
    if (((onVideoThumbnailClickListener_Function1 == null) != (that.onVideoThumbnailClickListener_Function1 == null))) {
      object.setOnVideoThumbnailClickListener(onVideoThumbnailClickListener_Function1);
    }
    if (((originBaseUrl_String == null) != (that.originBaseUrl_String == null))) {
      object.setOriginBaseUrl(originBaseUrl_String);
    }
    if (horizontalMargin_Int != that.horizontalMargin_Int) {
      object.setHorizontalMargin(horizontalMargin_Int);
    }
    // The video entity is compared with equals, so a changed entity is re-applied through
    // acceptState while an equal one is left alone.
    if ((acceptState_Video != null ? !acceptState_Video.equals(that.acceptState_Video) : that.acceptState_Video != null)) {
      object.acceptState(acceptState_Video);
    }
    if (((domainBaseUrl_String == null) != (that.domainBaseUrl_String == null))) {
      object.setDomainBaseUrl(domainBaseUrl_String);
    }
  }

  /**
   * The bound listener fires before the second state check, so a listener that mutates the model
   * makes that check fail.
   */
  @Override
  public void handlePostBind(final RTVideoWidget object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // Called last so the widget draws with every value from bind already in place.
    object.render();
  }

  /**
   * Passing null clears the listener; presence or absence of a listener also changes equals and
   * hashCode.
   */
  @Override
  public RTVideoWidgetModel_ onBind(
      OnModelBoundListener<RTVideoWidgetModel_, RTVideoWidget> onModelBoundListener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
    return this;
  }

  /**
   * The superclass unbind runs before the listener, which receives this model and the view being
   * released.
   */
  @Override
  public void unbind(RTVideoWidget object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public RTVideoWidgetModel_ onUnbind(
      OnModelUnboundListener<RTVideoWidgetModel_, RTVideoWidget> onModelUnboundListener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
    return this;
  }

  /**
   * The registered listener is told about the new visibility state before the superclass handles
   * it.
   */
  @Override
  public void onVisibilityStateChanged(int visibilityState, final RTVideoWidget object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public RTVideoWidgetModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<RTVideoWidgetModel_, RTVideoWidget> onModelVisibilityStateChangedListener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener;
    return this;
  }

  /**
   * Forwards the visible size, as fractions and as pixel counts, to the listener, then to the
   * superclass.
   */
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final RTVideoWidget object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public RTVideoWidgetModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<RTVideoWidgetModel_, RTVideoWidget> onModelVisibilityChangedListener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener;
    return this;
  }

  /**
   * Throws IllegalArgumentException on null before touching any state, so a rejected value leaves
   * bit 0 unset and the old value in place.
   */
  @Override
  public RTVideoWidgetModel_ acceptState(RTEntityVO.Video acceptState) {
    if (acceptState == null) {
      throw new IllegalArgumentException("acceptState cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.acceptState_Video = acceptState;
    return this;
  }

  public RTEntityVO.Video acceptState() {
    return acceptState_Video;
  }

  /**
   * Same pattern as acceptState for bit 1: null is rejected, then the bit is set and the value
   * stored.
   */
  @Override
  public RTVideoWidgetModel_ domainBaseUrl(String domainBaseUrl) {
    if (domainBaseUrl == null) {
      throw new IllegalArgumentException("domainBaseUrl cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.domainBaseUrl_String = domainBaseUrl;
    return this;
  }

  public String domainBaseUrl() {
    return domainBaseUrl_String;
  }

  /**
   * Bit 2 counterpart of domainBaseUrl; both URLs must be set before addTo succeeds.
   */
  @Override
  public RTVideoWidgetModel_ originBaseUrl(String originBaseUrl) {
    if (originBaseUrl == null) {
      throw new IllegalArgumentException("originBaseUrl cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(2);
    onMutation();
    this.originBaseUrl_String = originBaseUrl;
    return this;
  }

  public String originBaseUrl() {
    return originBaseUrl_String;
  }

  /**
   * Bit 3; the callback is handed to the view in bind, which passes the widget a function taking a
   * String.
   */
  @Override
  public RTVideoWidgetModel_ onVideoThumbnailClickListener(
      Function1<? super String, Unit> onVideoThumbnailClickListener) {
    if (onVideoThumbnailClickListener == null) {
      throw new IllegalArgumentException("onVideoThumbnailClickListener cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(3);
    onMutation();
    this.onVideoThumbnailClickListener_Function1 = onVideoThumbnailClickListener;
    return this;
  }

  public Function1<? super String, Unit> onVideoThumbnailClickListener() {
    return onVideoThumbnailClickListener_Function1;
  }

  /**
   * Accepts any int, including negatives, and is not null-checked because it is a primitive.
   */
  @Override
  public RTVideoWidgetModel_ horizontalMargin(int horizontalMargin) {
    onMutation();
    this.horizontalMargin_Int = horizontalMargin;
    return this;
  }

  public int horizontalMargin() {
    return horizontalMargin_Int;
  }

  @Override
  public RTVideoWidgetModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public RTVideoWidgetModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public RTVideoWidgetModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public RTVideoWidgetModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public RTVideoWidgetModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public RTVideoWidgetModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  /**
   * Views come from buildView, so a layout resource cannot be set; this always throws.
   */
  @Override
  public RTVideoWidgetModel_ layout(int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public RTVideoWidgetModel_ spanSizeOverride(SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public RTVideoWidgetModel_ show() {
    super.show();
    return this;
  }

  @Override
  public RTVideoWidgetModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public RTVideoWidgetModel_ hide() {
    super.hide();
    return this;
  }

  /**
   * Always returns the full span count, so in a 3-column grid this item gets 3 spans and fills its
   * row.
   */
  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  /**
   * Clears every listener, value and assigned bit, then resets the superclass, which leaves the
   * model needing all four required setters again before addTo.
   */
  @Override
  public RTVideoWidgetModel_ reset() {
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.assignedAttributes_epoxyGeneratedModel.clear();
    this.acceptState_Video = null;
    this.domainBaseUrl_String = null;
    this.originBaseUrl_String = null;
    this.onVideoThumbnailClickListener_Function1 = null;
    this.horizontalMargin_Int = 0;
    super.reset();
    return this;
  }

  /**
   * Listeners, URLs and the click callback count only by whether they are null; the video entity
   * counts by equals; horizontalMargin is not compared.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof RTVideoWidgetModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    RTVideoWidgetModel_ that = (RTVideoWidgetModel_) o;
    if (((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null))) {
      return false;
    }
    if (((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null))) {
      return false;
    }
    if (((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null))) {
      return false;
    }
    if (((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null))) {
      return false;
    }
    if ((acceptState_Video != null ? !acceptState_Video.equals(that.acceptState_Video) : that.acceptState_Video != null)) {
      return false;
    }
    if (((domainBaseUrl_String == null) != (that.domainBaseUrl_String == null))) {
      return false;
    }
    if (((originBaseUrl_String == null) != (that.originBaseUrl_String == null))) {
      return false;
    }
    if (((onVideoThumbnailClickListener_Function1 == null) != (that.onVideoThumbnailClickListener_Function1 == null))) {
      return false;
    }
    return true;
  }

  /**
   * Matches equals: each nullable field adds 1 if present and 0 if absent, except the entity,
   * which adds its own hash. For example, starting from superclass hash h with no listeners and
   * all four required values set, the result is ((((h·31⁴)·31+e)·31+1)·31+1)·31+1, where e is the
   * entity hash.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (acceptState_Video != null ? acceptState_Video.hashCode() : 0);
    result = 31 * result + (domainBaseUrl_String != null ? 1 : 0);
    result = 31 * result + (originBaseUrl_String != null ? 1 : 0);
    result = 31 * result + (onVideoThumbnailClickListener_Function1 != null ? 1 : 0);
    return result;
  }

  /**
   * Prints the entity, both URLs and the margin but not the listeners, followed by the superclass
   * text.
   */
  @Override
  public String toString() {
    return "RTVideoWidgetModel_{" +
        "acceptState_Video=" + acceptState_Video +
        ", domainBaseUrl_String=" + domainBaseUrl_String +
        ", originBaseUrl_String=" + originBaseUrl_String +
        ", horizontalMargin_Int=" + horizontalMargin_Int +
        "}" + super.toString();
  }

  /**
   * The same fixed value of 0 for every instance, because this view has no layout resource to
   * supply a view type.
   */
  @Override
  protected int getViewType() {
    return 0;
  }
}
