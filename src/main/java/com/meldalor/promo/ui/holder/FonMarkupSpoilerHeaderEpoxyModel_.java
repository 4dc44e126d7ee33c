/*
 * Epoxy list model for a spoiler header rendered from markup text, which adds fluent setters,
 * listener hooks and debug checks on top of FonMarkupSpoilerHeaderEpoxyModel. Each setter calls
 * onMutation before writing a field so the Epoxy base can notice a change made after the model was
 * added to a controller. addTo records the model's state. handlePreBind and handlePostBind then
 * compare the current hashCode against that record, so equals and hashCode decide which changes
 * count. The four listener fields are called from bind, unbind and visibility callbacks, and reset
 * clears every field before the base reset.
 */
package com.meldalor.promo.ui.holder;

import android.view.ViewParent;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.welmedor.markuprenderer.android.api.data.MarkupEntitySpoilerData;
import com.welmedor.markuprenderer.android.api.data.MarkupEntityVO;
import com.welmedor.markuprenderer.android.api.data.MarkupTextRendererConfig;
import com.meldalor.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Generated file. Do not modify! 
 */
public class FonMarkupSpoilerHeaderEpoxyModel_ extends FonMarkupSpoilerHeaderEpoxyModel implements GeneratedModel<FonMarkupSpoilerHeaderEpoxyModel.Holder>, FonMarkupSpoilerHeaderEpoxyModelBuilder {
  /**
   * Optional callbacks set through onBind, onUnbind, onVisibilityStateChanged and
   * onVisibilityChanged. equals and hashCode see only whether each is null, so swapping one
   * non-null listener for another leaves the model equal.
   */
  private OnModelBoundListener<FonMarkupSpoilerHeaderEpoxyModel_, FonMarkupSpoilerHeaderEpoxyModel.Holder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<FonMarkupSpoilerHeaderEpoxyModel_, FonMarkupSpoilerHeaderEpoxyModel.Holder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<FonMarkupSpoilerHeaderEpoxyModel_, FonMarkupSpoilerHeaderEpoxyModel.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<FonMarkupSpoilerHeaderEpoxyModel_, FonMarkupSpoilerHeaderEpoxyModel.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * The base add must run first so the model is attached to the controller. addWithDebugValidation
   * then records the state that the later bind checks compare against.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * Runs before binding and checks that no field counted by hashCode changed between addTo and
   * this bind. The message names that window.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, FonMarkupSpoilerHeaderEpoxyModel.Holder object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * The bound listener runs before the check, so a listener that mutates the model is caught by
   * the "during the bind call" validation.
   */
  @Override
  public void handlePostBind(final FonMarkupSpoilerHeaderEpoxyModel.Holder object, final int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * onMutation runs before the assignment so that setting a listener on a model already added is
   * detected, like any other field change.
   */
  @Override
  public FonMarkupSpoilerHeaderEpoxyModel_ onBind(
      OnModelBoundListener<FonMarkupSpoilerHeaderEpoxyModel_, FonMarkupSpoilerHeaderEpoxyModel.Holder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The base unbind runs before the listener is told, so the listener sees the holder after the
   * base cleanup.
   */
  @Override
  public void unbind(FonMarkupSpoilerHeaderEpoxyModel.Holder object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public FonMarkupSpoilerHeaderEpoxyModel_ onUnbind(
      OnModelUnboundListener<FonMarkupSpoilerHeaderEpoxyModel_, FonMarkupSpoilerHeaderEpoxyModel.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Unlike unbind, the listener is notified before the base implementation runs.
   */
  @Override
  public void onVisibilityStateChanged(int visibilityState, FonMarkupSpoilerHeaderEpoxyModel.Holder object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public FonMarkupSpoilerHeaderEpoxyModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<FonMarkupSpoilerHeaderEpoxyModel_, FonMarkupSpoilerHeaderEpoxyModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Forwards the raw visibility numbers unchanged to the listener and then to the base; for
   * example, a half-visible row passes 50.0f through both.
   */
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, FonMarkupSpoilerHeaderEpoxyModel.Holder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public FonMarkupSpoilerHeaderEpoxyModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<FonMarkupSpoilerHeaderEpoxyModel_, FonMarkupSpoilerHeaderEpoxyModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Each setter below follows the same pattern: onMutation, assign the field on the parent class,
   * then return this so calls chain with this concrete type.
   */
  @Override
  public FonMarkupSpoilerHeaderEpoxyModel_ viewObject(MarkupEntityVO.Text viewObject) {
    onMutation();
    this.viewObject = viewObject;
    return this;
  }

  /**
   * The no-argument overloads are plain getters and do not call onMutation.
   */
  public MarkupEntityVO.Text viewObject() {
    return viewObject;
  }

  @Override
  public FonMarkupSpoilerHeaderEpoxyModel_ spoilerHeaderReferent(
      MarkupEntitySpoilerData.HeaderReferent spoilerHeaderReferent) {
    onMutation();
    this.spoilerHeaderReferent = spoilerHeaderReferent;
    return this;
  }

  public MarkupEntitySpoilerData.HeaderReferent spoilerHeaderReferent() {
    return spoilerHeaderReferent;
  }

  @Override
  public FonMarkupSpoilerHeaderEpoxyModel_ domainBaseUrl(String domainBaseUrl) {
    onMutation();
    this.domainBaseUrl = domainBaseUrl;
    return this;
  }

  public String domainBaseUrl() {
    return domainBaseUrl;
  }

  @Override
  public FonMarkupSpoilerHeaderEpoxyModel_ originBaseUrl(String originBaseUrl) {
    onMutation();
    this.originBaseUrl = originBaseUrl;
    return this;
  }

  public String originBaseUrl() {
    return originBaseUrl;
  }

  @Override
  public FonMarkupSpoilerHeaderEpoxyModel_ onUrlClickListener(Function1<? super String, Unit> onUrlClickListener) {
    onMutation();
    this.onUrlClickListener = onUrlClickListener;
    return this;
  }

  public Function1<? super String, Unit> onUrlClickListener() {
    return onUrlClickListener;
  }

  @Override
  public FonMarkupSpoilerHeaderEpoxyModel_ onSpoilerToggled(Function1<? super Integer, Unit> onSpoilerToggled) {
    onMutation();
    this.onSpoilerToggled = onSpoilerToggled;
    return this;
  }

  public Function1<? super Integer, Unit> onSpoilerToggled() {
    return onSpoilerToggled;
  }

  @Override
  public FonMarkupSpoilerHeaderEpoxyModel_ markupTextRendererConfig(
      MarkupTextRendererConfig markupTextRendererConfig) {
    onMutation();
    this.markupTextRendererConfig = markupTextRendererConfig;
    return this;
  }

  public MarkupTextRendererConfig markupTextRendererConfig() {
    return markupTextRendererConfig;
  }

  /**
   * The id, layout, spanSizeOverride, show and hide overrides only delegate to EpoxyModel and
   * narrow the return type so chaining keeps access to the setters above.
   */
  @Override
  public FonMarkupSpoilerHeaderEpoxyModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public FonMarkupSpoilerHeaderEpoxyModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public FonMarkupSpoilerHeaderEpoxyModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public FonMarkupSpoilerHeaderEpoxyModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public FonMarkupSpoilerHeaderEpoxyModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public FonMarkupSpoilerHeaderEpoxyModel_ id(CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public FonMarkupSpoilerHeaderEpoxyModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public FonMarkupSpoilerHeaderEpoxyModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public FonMarkupSpoilerHeaderEpoxyModel_ show() {
    super.show();
    return this;
  }

  @Override
  public FonMarkupSpoilerHeaderEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public FonMarkupSpoilerHeaderEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  /**
   * Each call builds a new, unbound Holder, and Epoxy attaches the inflated view to it.
   */
  @Override
  protected FonMarkupSpoilerHeaderEpoxyModel.Holder createNewHolder(ViewParent parent) {
    return new FonMarkupSpoilerHeaderEpoxyModel.Holder();
  }

  /**
   * Used when layout(int) was never called.
   */
  @Override
  protected int getDefaultLayout() {
    return R.layout.vh_fon_markup_spoiler_header;
  }

  /**
   * Clears the listeners and the content fields before the base reset, so a reused model carries
   * over none of this class's state.
   */
  @Override
  public FonMarkupSpoilerHeaderEpoxyModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.viewObject = null;
    this.spoilerHeaderReferent = null;
    this.domainBaseUrl = null;
    this.originBaseUrl = null;
    this.onUrlClickListener = null;
    this.onSpoilerToggled = null;
    this.markupTextRendererConfig = null;
    super.reset();
    return this;
  }

  /**
   * viewObject and spoilerHeaderReferent are compared by value. The URLs, both callbacks, the
   * renderer config and the four listeners count only as present or absent. For example, two
   * models with different non-null domainBaseUrl strings and equal content compare equal.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof FonMarkupSpoilerHeaderEpoxyModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    FonMarkupSpoilerHeaderEpoxyModel_ that = (FonMarkupSpoilerHeaderEpoxyModel_) o;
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
    // Null-safe value comparison: two nulls match, and one null against a non-null does not.
    if (viewObject != null ? !viewObject.equals(that.viewObject) : that.viewObject != null) {
      return false;
    }
    if (spoilerHeaderReferent != null ? !spoilerHeaderReferent.equals(that.spoilerHeaderReferent) : that.spoilerHeaderReferent != null) {
      return false;
    }
    // Only the null-ness of the URL strings is compared, never their text.
    if ((domainBaseUrl == null) != (that.domainBaseUrl == null)) {
      return false;
    }
    if ((originBaseUrl == null) != (that.originBaseUrl == null)) {
      return false;
    }
    if ((onUrlClickListener == null) != (that.onUrlClickListener == null)) {
      return false;
    }
    if ((onSpoilerToggled == null) != (that.onSpoilerToggled == null)) {
      return false;
    }
    if ((markupTextRendererConfig == null) != (that.markupTextRendererConfig == null)) {
      return false;
    }
    return true;
  }

  /**
   * Mirrors equals so equal models hash alike. Value fields add their own hashCode, and
   * presence-only fields add 1 or 0. For example, a model with only onModelBoundListener set gets
   * 31 × super.hashCode() + 1 after the first step.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (viewObject != null ? viewObject.hashCode() : 0);
    result = 31 * result + (spoilerHeaderReferent != null ? spoilerHeaderReferent.hashCode() : 0);
    result = 31 * result + (domainBaseUrl != null ? 1 : 0);
    result = 31 * result + (originBaseUrl != null ? 1 : 0);
    result = 31 * result + (onUrlClickListener != null ? 1 : 0);
    result = 31 * result + (onSpoilerToggled != null ? 1 : 0);
    result = 31 * result + (markupTextRendererConfig != null ? 1 : 0);
    return result;
  }

  /**
   * Prints the content fields and the config but leaves out both callbacks and the four listeners,
   * then appends the base description.
   */
  @Override
  public String toString() {
    return "FonMarkupSpoilerHeaderEpoxyModel_{" +
        "viewObject=" + viewObject +
        ", spoilerHeaderReferent=" + spoilerHeaderReferent +
        ", domainBaseUrl=" + domainBaseUrl +
        ", originBaseUrl=" + originBaseUrl +
        ", markupTextRendererConfig=" + markupTextRendererConfig +
        "}" + super.toString();
  }
}
