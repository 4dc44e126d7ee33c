/*
 * Epoxy model that lets a list controller describe one video block of rich text and pushes that
 * description onto an RTVideoWidget view. Chained setters record a value, mark it in a bitset and
 * call onMutation. addTo refuses the model unless the four required values were set. Binding
 * copies the fields to the view, or on rebind only those that differ from the previous model, and
 * then handlePostBind calls render. Optional bound, unbound and visibility listeners are stored
 * here and called from the matching lifecycle hooks.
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
import com.welmedor.rtrenderer.android.api.data.RTEntityVO;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class RTVideoWidget_ extends EpoxyModel<RTVideoWidget> implements GeneratedModel<RTVideoWidget>, RTVideoWidgetBuilder {
  private OnModelBoundListener<RTVideoWidget_, RTVideoWidget> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<RTVideoWidget_, RTVideoWidget> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<RTVideoWidget_, RTVideoWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<RTVideoWidget_, RTVideoWidget> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Records which required setters have been called: bit 0 is acceptState, bit 1 domainBaseUrl,
   * bit 2 originBaseUrl and bit 3 onVideoThumbnailClickListener. horizontalMargin has a default of
   * 0 and sets no bit; reset clears every bit.
   */
  private final BitSet assignedAttributes = new BitSet(5);

  private Function1<? super String, Unit> onVideoThumbnailClickListener;

  private String originBaseUrl;

  private int horizontalMargin = 0;

  private RTEntityVO.Video acceptState;

  private String domainBaseUrl;

  public RTVideoWidget_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    // The model is added first and the required values are checked afterwards, so a missing value
    // still throws IllegalStateException. The checks run in the order bit 3, 2, 0, 1, so with
    // several values missing, the message names the click listener before the URLs and state.
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedAttributes.get(3)) {
      throw new IllegalStateException("A value is required for setOnVideoThumbnailClickListener");
    }

    if (!assignedAttributes.get(2)) {
      throw new IllegalStateException("A value is required for setOriginBaseUrl");
    }

    if (!assignedAttributes.get(0)) {
      throw new IllegalStateException("A value is required for acceptState");
    }

    if (!assignedAttributes.get(1)) {
      throw new IllegalStateException("A value is required for setDomainBaseUrl");
    }
  }

  @Override
  public RTVideoWidget buildView(ViewGroup parent) {
    // The view is built in code rather than inflated, filling the parent's width and wrapping its
    // content's height; MarginLayoutParams allows margins to be applied later.
    RTVideoWidget v = new RTVideoWidget(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final RTVideoWidget object,
      final int position) {
    // Epoxy compares the model's current hash with the one taken when it was added, so changing
    // any hashed field between addTo and binding throws here.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(RTVideoWidget object) {
    super.bind(object);
    // Setters run in this fixed order, and the widget is not drawn until handlePostBind calls
    // render after all of them.
    object.setOnVideoThumbnailClickListener(onVideoThumbnailClickListener);
    object.setOriginBaseUrl(originBaseUrl);
    object.setHorizontalMargin(horizontalMargin);
    object.acceptState(acceptState);
    object.setDomainBaseUrl(domainBaseUrl);
  }

  @Override
  public void bind(RTVideoWidget object, EpoxyModel previousModel) {
    // Without a previous RTVideoWidget_ there is nothing to compare against, so every value is
    // pushed by a full bind.
    if (!(previousModel instanceof RTVideoWidget_)) {
      bind(object);
      return;
    }
    RTVideoWidget_ that = (RTVideoWidget_) previousModel;
    super.bind(object);
    // acceptState is compared by equals, horizontalMargin by value, and the listener and both URLs
    // only by whether they are null, the same tests that equals uses. For example, if the previous
    // model had originBaseUrl set and this one does too, setOriginBaseUrl is not called.
    if ((onVideoThumbnailClickListener == null) != (that.onVideoThumbnailClickListener == null)) {
      object.setOnVideoThumbnailClickListener(onVideoThumbnailClickListener);
    }
    if ((originBaseUrl == null) != (that.originBaseUrl == null)) {
      object.setOriginBaseUrl(originBaseUrl);
    }
    if (horizontalMargin != that.horizontalMargin) {
      object.setHorizontalMargin(horizontalMargin);
    }
    if (acceptState != null ? !acceptState.equals(that.acceptState) : that.acceptState != null) {
      object.acceptState(acceptState);
    }
    if ((domainBaseUrl == null) != (that.domainBaseUrl == null)) {
      object.setDomainBaseUrl(domainBaseUrl);
    }
  }

  @Override
  public void handlePostBind(RTVideoWidget object, int position) {
    // The bound listener runs before the validation, so a listener that changes this model makes
    // the validation throw.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // render comes last so the view draws once, with every value from bind already applied.
    object.render();
  }

  public RTVideoWidget_ onBind(
      OnModelBoundListener<RTVideoWidget_, RTVideoWidget> listener) {
    // onMutation comes before the write so Epoxy can reject the change if the model has already
    // been added to a controller.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(RTVideoWidget object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  public RTVideoWidget_ onUnbind(
      OnModelUnboundListener<RTVideoWidget_, RTVideoWidget> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, RTVideoWidget object) {
    // The listener is told before the base class handles the new visibility state.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  public RTVideoWidget_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<RTVideoWidget_, RTVideoWidget> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, RTVideoWidget object) {
    // As with the state callback, the listener receives the visible percentages and pixel sizes
    // before the base class does.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  public RTVideoWidget_ onVisibilityChanged(
      OnModelVisibilityChangedListener<RTVideoWidget_, RTVideoWidget> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  public RTVideoWidget_ acceptState(RTEntityVO.Video acceptState) {
    // A null value is rejected before the bit is set, so a failed call leaves the model counted as
    // missing this value and addTo will still throw.
    if (acceptState == null) {
      throw new java.lang.IllegalArgumentException("acceptState cannot be null");
    }
    // Bit 0 satisfies the acceptState check in addTo.
    assignedAttributes.set(0);
    onMutation();
    this.acceptState = acceptState;
    return this;
  }

  public RTEntityVO.Video acceptState() {
    return acceptState;
  }

  public RTVideoWidget_ domainBaseUrl(String domainBaseUrl) {
    if (domainBaseUrl == null) {
      throw new java.lang.IllegalArgumentException("domainBaseUrl cannot be null");
    }
    // Bit 1 satisfies the setDomainBaseUrl check in addTo.
    assignedAttributes.set(1);
    onMutation();
    this.domainBaseUrl = domainBaseUrl;
    return this;
  }

  public String domainBaseUrl() {
    return domainBaseUrl;
  }

  public RTVideoWidget_ originBaseUrl(String originBaseUrl) {
    if (originBaseUrl == null) {
      throw new java.lang.IllegalArgumentException("originBaseUrl cannot be null");
    }
    // Bit 2 satisfies the setOriginBaseUrl check in addTo.
    assignedAttributes.set(2);
    onMutation();
    this.originBaseUrl = originBaseUrl;
    return this;
  }

  public String originBaseUrl() {
    return originBaseUrl;
  }

  public RTVideoWidget_ onVideoThumbnailClickListener(
      Function1<? super String, Unit> onVideoThumbnailClickListener) {
    if (onVideoThumbnailClickListener == null) {
      throw new java.lang.IllegalArgumentException("onVideoThumbnailClickListener cannot be null");
    }
    // Bit 3 satisfies the setOnVideoThumbnailClickListener check in addTo.
    assignedAttributes.set(3);
    onMutation();
    this.onVideoThumbnailClickListener = onVideoThumbnailClickListener;
    return this;
  }

  public Function1<? super String, Unit> onVideoThumbnailClickListener() {
    return onVideoThumbnailClickListener;
  }

  public RTVideoWidget_ horizontalMargin(int horizontalMargin) {
    // No null check or bit is needed because the field is a primitive int with a default of 0.
    onMutation();
    this.horizontalMargin = horizontalMargin;
    return this;
  }

  public int horizontalMargin() {
    return horizontalMargin;
  }

  /**
   * Each id overload passes its arguments to EpoxyModel's id handling and returns this typed
   * model, so calls can keep chaining.
   */
  public RTVideoWidget_ id(long id) {
    super.id(id);
    return this;
  }

  public RTVideoWidget_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  public RTVideoWidget_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  public RTVideoWidget_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  public RTVideoWidget_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  public RTVideoWidget_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  public RTVideoWidget_ layout(int layoutRes) {
    // The view is built by buildView, so a layout resource is rejected rather than stored.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  public RTVideoWidget_ spanSizeOverride(SpanSizeOverrideCallback spanSizeCallback) {
    // The callback is stored, but getSpanSize is overridden below to return the full span count.
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public RTVideoWidget_ show() {
    super.show();
    return this;
  }

  @Override
  public RTVideoWidget_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public RTVideoWidget_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // Guards the base class's layout lookup: this model never has a layout resource.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public RTVideoWidget_ reset() {
    // All listeners, values and the required-value bits go back to their defaults, so a reset
    // model must be given all four required values again before addTo.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes.clear();
    onVideoThumbnailClickListener = null;
    originBaseUrl = null;
    horizontalMargin = 0;
    acceptState = null;
    domainBaseUrl = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof RTVideoWidget_)) {
      return false;
    }
    // The base comparison covers EpoxyModel's own state such as the id; the checks below add this
    // model's fields.
    if (!super.equals(o)) {
      return false;
    }
    RTVideoWidget_ that = (RTVideoWidget_) o;
    // Listeners count only by presence, so two models with different non-null listeners compare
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
    if (acceptState != null ? !acceptState.equals(that.acceptState) : that.acceptState != null) {
      return false;
    }
    if ((domainBaseUrl == null) != (that.domainBaseUrl == null)) {
      return false;
    }
    if ((originBaseUrl == null) != (that.originBaseUrl == null)) {
      return false;
    }
    if ((onVideoThumbnailClickListener == null) != (that.onVideoThumbnailClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each presence-only field adds 1 or 0. For example, with only the bound listener set, step
    // one gives 31 * base + 1 and each later absent listener multiplies by 31 and adds 0.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    // acceptState is the only field here that uses its own hashCode, so it is the one value whose
    // content changes the hash.
    result = 31 * result + (acceptState != null ? acceptState.hashCode() : 0);
    result = 31 * result + (domainBaseUrl != null ? 1 : 0);
    result = 31 * result + (originBaseUrl != null ? 1 : 0);
    result = 31 * result + (onVideoThumbnailClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The listeners are left out of the text, and the base class's description is appended after
    // the closing brace.
    return "RTVideoWidget_{"
        + "acceptState_Video=" + acceptState
        + ", domainBaseUrl_String=" + domainBaseUrl
        + ", originBaseUrl_String=" + originBaseUrl
        + ", horizontalMargin_Int=" + horizontalMargin
        + "}"
        + super.toString();
  }

  @Override
  public int getSpanSize(int spanCount, int position, int itemCount) {
    // Returning the full span count makes the item fill a whole row in a grid layout.
    return spanCount;
  }

  @Override
  protected int getViewType() {
    return 0;
  }
}
