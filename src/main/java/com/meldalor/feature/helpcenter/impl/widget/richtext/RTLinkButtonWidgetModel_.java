/*
 * Describes one full-width link-button row for an Epoxy list and moves its state onto an
 * RTLinkButtonWidget view. Chained setters record a link-button entity, two base URLs, a URL click
 * callback, a horizontal margin and a last-item flag. A bit set tracks which of the four required
 * values were given, so addTo can reject an incomplete model. When the list binds, buildView
 * creates the view in code and bind copies values onto it: all of them, or only changed ones when
 * a previous model is passed. handlePostBind then calls render once the setters are done, and
 * reset returns every field to its default.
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
import kotlin.jvm.functions.Function2;

/**
 * Generated file. Do not modify! 
 */
public class RTLinkButtonWidgetModel_ extends EpoxyModel<RTLinkButtonWidget> implements GeneratedModel<RTLinkButtonWidget>, RTLinkButtonWidgetModelBuilder {
  private OnModelBoundListener<RTLinkButtonWidgetModel_, RTLinkButtonWidget> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<RTLinkButtonWidgetModel_, RTLinkButtonWidget> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<RTLinkButtonWidgetModel_, RTLinkButtonWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<RTLinkButtonWidgetModel_, RTLinkButtonWidget> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Bits 0 to 3 record that acceptState, domainBaseUrl, originBaseUrl and onUrlClickListener were
   * given. Only their setters set these bits, and reset clears them.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(6);
  private Function2<? super String, ? super String, Unit> onUrlClickListener_Function2;
  /**
   * Optional: with no setter call, bind passes 0 to the view, as it passes false for the last-item
   * flag below.
   */
  private int horizontalMargin_Int = 0;

  private boolean isLastItem_Boolean = false;

  private RTEntityVO.LinkButton acceptState_LinkButton;

  private String domainBaseUrl_String;

  private String originBaseUrl_String;


  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // The checks run after the model is added. Each missing required value throws
    // IllegalStateException, and the callback is checked first. The margin and last-item flag have
    // defaults and are not checked.
    if (!assignedAttributes_epoxyGeneratedModel.get(3)) {
      throw new IllegalStateException("A value is required for setOnUrlClickListener");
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

  @Override
  public RTLinkButtonWidget buildView(ViewGroup parent) {
    RTLinkButtonWidget view = new RTLinkButtonWidget(parent.getContext());
    // Width fills the parent and height wraps the content, because no layout resource supplies
    // these params.
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final RTLinkButtonWidget object,
      final int position) {
    // Compares the model against the state recorded when it was added and fails with this message
    // if they differ.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final RTLinkButtonWidget object) {
    super.bind(object);
    object.setOnUrlClickListener(onUrlClickListener_Function2);
    object.setOriginBaseUrl(originBaseUrl_String);
    object.setHorizontalMargin(horizontalMargin_Int);
    object.acceptState(acceptState_LinkButton);
    object.setDomainBaseUrl(domainBaseUrl_String);
    object.setIsLastItem(isLastItem_Boolean);
  }

  @Override
  public void bind(final RTLinkButtonWidget object, EpoxyModel previousModel) {
    // Falls back to a full bind when there is no earlier model of this type to compare with.
    if (!(previousModel instanceof RTLinkButtonWidgetModel_)) {
      bind(object);
      return;
    }
    RTLinkButtonWidgetModel_ that = (RTLinkButtonWidgetModel_) previousModel;
    super.bind(object);
    // The callback and both URLs are compared only by whether they are null, so a new non-null
    // value replacing an old non-null one does not reach the view on this path. acceptState is
    // compared with equals, and the margin and flag by value.
    if ((onUrlClickListener_Function2 == null) != (that.onUrlClickListener_Function2 == null)) {
      object.setOnUrlClickListener(onUrlClickListener_Function2);
    }
    if ((originBaseUrl_String == null) != (that.originBaseUrl_String == null)) {
      object.setOriginBaseUrl(originBaseUrl_String);
    }
    if (horizontalMargin_Int != that.horizontalMargin_Int) {
      object.setHorizontalMargin(horizontalMargin_Int);
    }
    if ((acceptState_LinkButton != null ? !acceptState_LinkButton.equals(that.acceptState_LinkButton) : that.acceptState_LinkButton != null)) {
      object.acceptState(acceptState_LinkButton);
    }
    if ((domainBaseUrl_String == null) != (that.domainBaseUrl_String == null)) {
      object.setDomainBaseUrl(domainBaseUrl_String);
    }
    if (isLastItem_Boolean != that.isLastItem_Boolean) {
      object.setIsLastItem(isLastItem_Boolean);
    }
  }

  @Override
  public void handlePostBind(final RTLinkButtonWidget object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // Render runs last, after every setter and the bound listener, so the view draws from its
    // complete state on both bind paths.
    object.render();
  }

  @Override
  @SuppressWarnings({
      "unchecked",
      "deprecation"
  })
  public RTLinkButtonWidgetModel_ onBind(OnModelBoundListener<RTLinkButtonWidgetModel_, RTLinkButtonWidget> listener) {
    // As in every setter here, onMutation runs before the field changes, so the base class sees
    // each change to the model.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(RTLinkButtonWidget object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  @SuppressWarnings({
      "unchecked",
      "deprecation"
  })
  public RTLinkButtonWidgetModel_ onUnbind(OnModelUnboundListener<RTLinkButtonWidgetModel_, RTLinkButtonWidget> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final RTLinkButtonWidget object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  @SuppressWarnings({
      "unchecked",
      "deprecation"
  })
  public RTLinkButtonWidgetModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<RTLinkButtonWidgetModel_, RTLinkButtonWidget> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final RTLinkButtonWidget object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  @SuppressWarnings({
      "unchecked",
      "deprecation"
  })
  public RTLinkButtonWidgetModel_ onVisibilityChanged(OnModelVisibilityChangedListener<RTLinkButtonWidgetModel_, RTLinkButtonWidget> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public RTLinkButtonWidgetModel_ acceptState(RTEntityVO.LinkButton acceptState) {
    // Null is rejected before bit 0 is set, so a set bit always means a non-null value was stored.
    // The other three required setters follow the same order with their own bits.
    if (acceptState == null) {
      throw new IllegalArgumentException("acceptState cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.acceptState_LinkButton = acceptState;
    return this;
  }

  public RTEntityVO.LinkButton acceptState() {
    return acceptState_LinkButton;
  }

  @Override
  public RTLinkButtonWidgetModel_ domainBaseUrl(String domainBaseUrl) {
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

  @Override
  public RTLinkButtonWidgetModel_ originBaseUrl(String originBaseUrl) {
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

  @Override
  public RTLinkButtonWidgetModel_ onUrlClickListener(Function2<? super String, ? super String, Unit> onUrlClickListener) {
    if (onUrlClickListener == null) {
      throw new IllegalArgumentException("onUrlClickListener cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(3);
    onMutation();
    this.onUrlClickListener_Function2 = onUrlClickListener;
    return this;
  }

  public Function2<? super String, ? super String, Unit> onUrlClickListener() {
    return onUrlClickListener_Function2;
  }

  @Override
  public RTLinkButtonWidgetModel_ horizontalMargin(int horizontalMargin) {
    // No bit is set here, which is why addTo never demands a margin.
    onMutation();
    this.horizontalMargin_Int = horizontalMargin;
    return this;
  }

  public int horizontalMargin() {
    return horizontalMargin_Int;
  }

  @Override
  public RTLinkButtonWidgetModel_ isLastItem(boolean isLastItem) {
    onMutation();
    this.isLastItem_Boolean = isLastItem;
    return this;
  }

  public boolean isLastItem() {
    return isLastItem_Boolean;
  }

  @Override
  public RTLinkButtonWidgetModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public RTLinkButtonWidgetModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public RTLinkButtonWidgetModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public RTLinkButtonWidgetModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public RTLinkButtonWidgetModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public RTLinkButtonWidgetModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public RTLinkButtonWidgetModel_ layout(int layoutRes) {
    // The view is created in buildView, so a layout resource cannot be used; getDefaultLayout
    // throws for the same reason.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public RTLinkButtonWidgetModel_ spanSizeOverride(SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public RTLinkButtonWidgetModel_ show() {
    super.show();
    return this;
  }

  @Override
  public RTLinkButtonWidgetModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public RTLinkButtonWidgetModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
      // The row spans the whole width of a grid: with 3 columns it takes all 3.
      return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  public RTLinkButtonWidgetModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    // Clearing the bits means addTo requires the four values again after a reset.
    assignedAttributes_epoxyGeneratedModel.clear();
    acceptState_LinkButton = null;
    domainBaseUrl_String = null;
    originBaseUrl_String = null;
    onUrlClickListener_Function2 = null;
    horizontalMargin_Int = 0;
    isLastItem_Boolean = false;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof RTLinkButtonWidgetModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    RTLinkButtonWidgetModel_ that = (RTLinkButtonWidgetModel_) o;
    // Listeners, the URL callback and both URLs count only by nullness, while acceptState uses
    // equals and isLastItem its value.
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
    if ((acceptState_LinkButton != null ? !acceptState_LinkButton.equals(that.acceptState_LinkButton) : that.acceptState_LinkButton != null)) {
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
    if (isLastItem_Boolean != that.isLastItem_Boolean) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each nullness-only field adds 0 or 1, matching equals. For example, from a base hash h with
    // only the bound listener set, this step gives 31*h+1.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (acceptState_LinkButton != null ? acceptState_LinkButton.hashCode() : 0);
    result = 31 * result + (domainBaseUrl_String != null ? 1 : 0);
    result = 31 * result + (originBaseUrl_String != null ? 1 : 0);
    result = 31 * result + (onUrlClickListener_Function2 != null ? 1 : 0);
    result = 31 * result + (isLastItem_Boolean ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The listeners and callback are left out. Only data values and the base model's text appear.
    return "RTLinkButtonWidgetModel_{" +
        "acceptState_LinkButton=" + acceptState_LinkButton +
        ", domainBaseUrl_String=" + domainBaseUrl_String +
        ", originBaseUrl_String=" + originBaseUrl_String +
        ", horizontalMargin_Int=" + horizontalMargin_Int +
        ", isLastItem_Boolean=" + isLastItem_Boolean +
        "}" + super.toString();
  }
}
