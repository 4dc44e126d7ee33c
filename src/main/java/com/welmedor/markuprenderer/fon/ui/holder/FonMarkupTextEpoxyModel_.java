/*
 * Epoxy model for a text markup entity that adds chainable setters and getters on top of
 * FonMarkupTextEpoxyModel for the view object, two base URLs, a URL click callback and a renderer
 * config, plus optional bind, unbind and visibility listeners. Each setter calls onMutation before
 * writing, so the base model can catch changes made after the model was added to a controller.
 * handlePreBind and handlePostBind then check that state still matches what it was when added. The
 * equals and hashCode pair decides whether two models count as the same content, comparing the
 * view object by value and all other fields only by null-ness.
 */
package com.welmedor.markuprenderer.fon.ui.holder;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.welmedor.markuprenderer.commons.ui.data.MarkupTextRendererConfig;
import com.welmedor.markuprenderer.commons.ui.vo.MarkupEntityVO;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class FonMarkupTextEpoxyModel_ extends FonMarkupTextEpoxyModel implements GeneratedModel<FonMarkupTextEpoxyModel.Holder>, FonMarkupTextEpoxyModelBuilder {
  private OnModelBoundListener<FonMarkupTextEpoxyModel_, FonMarkupTextEpoxyModel.Holder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<FonMarkupTextEpoxyModel_, FonMarkupTextEpoxyModel.Holder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<FonMarkupTextEpoxyModel_, FonMarkupTextEpoxyModel.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<FonMarkupTextEpoxyModel_, FonMarkupTextEpoxyModel.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public FonMarkupTextEpoxyModel_() {
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Called after super.addTo so the state captured for the later pre-bind and post-bind checks
    // is the state the controller actually received.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final FonMarkupTextEpoxyModel.Holder object,
      final int position) {
    // Fails with this message if any field that feeds hashCode was changed between addTo and
    // binding.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final FonMarkupTextEpoxyModel.Holder object, int position) {
    // The bound listener runs before the second check, so a listener that mutates this model makes
    // the check fail.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public FonMarkupTextEpoxyModel_ onBind(
      OnModelBoundListener<FonMarkupTextEpoxyModel_, FonMarkupTextEpoxyModel.Holder> listener) {
    // Like every listener setter here, this goes through onMutation, so setting a listener after
    // the model was added is treated as a mutation.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(FonMarkupTextEpoxyModel.Holder object) {
    // The base unbind runs before the listener, so the listener sees the holder already unbound.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public FonMarkupTextEpoxyModel_ onUnbind(
      OnModelUnboundListener<FonMarkupTextEpoxyModel_, FonMarkupTextEpoxyModel.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final FonMarkupTextEpoxyModel.Holder object) {
    // The listener is told before the base model handles the new visibility state.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public FonMarkupTextEpoxyModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<FonMarkupTextEpoxyModel_, FonMarkupTextEpoxyModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final FonMarkupTextEpoxyModel.Holder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public FonMarkupTextEpoxyModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<FonMarkupTextEpoxyModel_, FonMarkupTextEpoxyModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public FonMarkupTextEpoxyModel_ viewObject(MarkupEntityVO.Text viewObject) {
    onMutation();
    this.viewObject = viewObject;
    return this;
  }

  /**
   * Getters skip onMutation because they change nothing.
   */
  public MarkupEntityVO.Text viewObject() {
    return this.viewObject;
  }

  @Override
  public FonMarkupTextEpoxyModel_ domainBaseUrl(String domainBaseUrl) {
    onMutation();
    this.domainBaseUrl = domainBaseUrl;
    return this;
  }

  public String domainBaseUrl() {
    return this.domainBaseUrl;
  }

  @Override
  public FonMarkupTextEpoxyModel_ originBaseUrl(String originBaseUrl) {
    onMutation();
    this.originBaseUrl = originBaseUrl;
    return this;
  }

  public String originBaseUrl() {
    return this.originBaseUrl;
  }

  @Override
  public FonMarkupTextEpoxyModel_ onUrlClickListener(Function1<? super String,Unit> onUrlClickListener) {
    onMutation();
    this.onUrlClickListener = onUrlClickListener;
    return this;
  }

  public Function1<? super String,Unit> onUrlClickListener() {
    return this.onUrlClickListener;
  }

  @Override
  public FonMarkupTextEpoxyModel_ markupTextRendererConfig(
      MarkupTextRendererConfig markupTextRendererConfig) {
    onMutation();
    this.markupTextRendererConfig = markupTextRendererConfig;
    return this;
  }

  public MarkupTextRendererConfig markupTextRendererConfig() {
    return this.markupTextRendererConfig;
  }

  /**
   * These overrides only narrow the return type so chained calls keep access to this class's
   * setters.
   */
  @Override
  public FonMarkupTextEpoxyModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public FonMarkupTextEpoxyModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public FonMarkupTextEpoxyModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public FonMarkupTextEpoxyModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public FonMarkupTextEpoxyModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public FonMarkupTextEpoxyModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public FonMarkupTextEpoxyModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public FonMarkupTextEpoxyModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public FonMarkupTextEpoxyModel_ show() {
    super.show();
    return this;
  }

  @Override
  public FonMarkupTextEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public FonMarkupTextEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected FonMarkupTextEpoxyModel.Holder createNewHolder(ViewParent parent) {
    // The holder is created empty; the parent view is not passed to it.
    return new FonMarkupTextEpoxyModel.Holder();
  }

  @Override
  public FonMarkupTextEpoxyModel_ reset() {
    // Every field is cleared before the base reset, so a reused model carries no listener or data
    // from its earlier use.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.viewObject = null;
    this.domainBaseUrl = null;
    this.originBaseUrl = null;
    this.onUrlClickListener = null;
    this.markupTextRendererConfig = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof FonMarkupTextEpoxyModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    FonMarkupTextEpoxyModel_ that = (FonMarkupTextEpoxyModel_) o;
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
    // Only the view object is compared by value. For example, two models with the same view object
    // and domainBaseUrl values "a" and "b" compare equal, because each URL is non-null.
    if (viewObject != null ? !viewObject.equals(that.viewObject) : that.viewObject != null) {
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
    if ((markupTextRendererConfig == null) != (that.markupTextRendererConfig == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: each listener and URL field adds 1 or 0, so models that equals treats as the
    // same also get the same hash. For example, with a bound listener set and no others, this step
    // adds 1.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (viewObject != null ? viewObject.hashCode() : 0);
    result = 31 * result + (domainBaseUrl != null ? 1 : 0);
    result = 31 * result + (originBaseUrl != null ? 1 : 0);
    result = 31 * result + (onUrlClickListener != null ? 1 : 0);
    result = 31 * result + (markupTextRendererConfig != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Listeners and the click callback are left out; only data fields are printed, followed by the
    // base model's text.
    return "FonMarkupTextEpoxyModel_{"
        + "viewObject=" + viewObject
        + ", domainBaseUrl=" + domainBaseUrl
        + ", originBaseUrl=" + originBaseUrl
        + ", markupTextRendererConfig=" + markupTextRendererConfig
        + "}"
        + super.toString();
  }
}
