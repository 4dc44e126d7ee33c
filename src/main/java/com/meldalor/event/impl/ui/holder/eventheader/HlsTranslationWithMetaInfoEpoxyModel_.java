/*
 * Wraps the HlsTranslationWithMetaInfoEpoxyModel base with fluent setters for a view object, a
 * clock, five click callbacks and four lifecycle listener slots, so an Epoxy controller can build
 * and diff it. Every setter except the id, layout, span and show overloads calls onMutation before
 * writing, so Epoxy's validation sees any change made after the model was added to a controller.
 * handlePreBind and handlePostBind then check that the model's state still matches what it was
 * when added. Epoxy's bind, unbind and visibility callbacks forward to whichever listeners are
 * set. equals and hashCode decide whether the diff treats two models as the same content, and
 * reset returns every field to null.
 */
package com.meldalor.event.impl.ui.holder.eventheader;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.core.clock.api.IClock;
import com.meldalor.event.api.domain.model.matchcenter.PeriodStatsData;
import com.meldalor.event.commons.ui.vo.eventheader.HlsTranslationWithMetaInfoVO;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Generated file. Do not modify! Edit HlsTranslationWithMetaInfoEpoxyModel instead.
 */
public class HlsTranslationWithMetaInfoEpoxyModel_ extends HlsTranslationWithMetaInfoEpoxyModel implements GeneratedModel<HlsTranslationWithMetaInfoEpoxyModel.Holder>, HlsTranslationWithMetaInfoEpoxyModelBuilder {
  /**
   * Optional listener set through onBind and called in handlePostBind; null means no callback and
   * is the state after reset.
   */
  private OnModelBoundListener<HlsTranslationWithMetaInfoEpoxyModel_, HlsTranslationWithMetaInfoEpoxyModel.Holder> onModelBoundListener_epoxyGeneratedModel;
  /**
   * Optional listener set through onUnbind and called at the end of unbind; null means none.
   */
  private OnModelUnboundListener<HlsTranslationWithMetaInfoEpoxyModel_, HlsTranslationWithMetaInfoEpoxyModel.Holder> onModelUnboundListener_epoxyGeneratedModel;
  /**
   * Optional listener set through onVisibilityStateChanged(listener) and called before the base
   * handler; null means none.
   */
  private OnModelVisibilityStateChangedListener<HlsTranslationWithMetaInfoEpoxyModel_, HlsTranslationWithMetaInfoEpoxyModel.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  /**
   * Optional listener set through onVisibilityChanged(listener) and called with the visible
   * percentages and pixel sizes; null means none.
   */
  private OnModelVisibilityChangedListener<HlsTranslationWithMetaInfoEpoxyModel_, HlsTranslationWithMetaInfoEpoxyModel.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    // The base add comes first, so the model is in the controller before addWithDebugValidation
    // records its state for the later checks in the bind hooks.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final HlsTranslationWithMetaInfoEpoxyModel.Holder object,
      final int position) {
    // Compares the current state with the one recorded at addTo, so a setter used between adding
    // and binding is reported with this message and the adapter position.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final HlsTranslationWithMetaInfoEpoxyModel.Holder object, int position) {
    // Runs after the base bind has filled the holder, so the listener sees the bound view; without
    // a listener the method only runs the check below.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // A second check after the listener catches a bound listener, or the bind itself, that changed
    // this model.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public HlsTranslationWithMetaInfoEpoxyModel_ onBind(
      OnModelBoundListener<HlsTranslationWithMetaInfoEpoxyModel_, HlsTranslationWithMetaInfoEpoxyModel.Holder> onModelBoundListener) {
    // Runs before the field is written, so a change to a model that is already in a controller is
    // caught before any state changes.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
    return this;
  }

  @Override
  public void unbind(HlsTranslationWithMetaInfoEpoxyModel.Holder object) {
    // The base unbind runs first and the listener runs after it, unlike the visibility callbacks
    // below, where the listener runs before the base.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public HlsTranslationWithMetaInfoEpoxyModel_ onUnbind(
      OnModelUnboundListener<HlsTranslationWithMetaInfoEpoxyModel_, HlsTranslationWithMetaInfoEpoxyModel.Holder> onModelUnboundListener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      final HlsTranslationWithMetaInfoEpoxyModel.Holder object) {
    // The listener is told before the base model handles the new state, and it receives the raw
    // visibility state int unchanged.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public HlsTranslationWithMetaInfoEpoxyModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<HlsTranslationWithMetaInfoEpoxyModel_, HlsTranslationWithMetaInfoEpoxyModel.Holder> onModelVisibilityStateChangedListener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final HlsTranslationWithMetaInfoEpoxyModel.Holder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    // The base handler receives the same four values after the listener, in the same order.
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public HlsTranslationWithMetaInfoEpoxyModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<HlsTranslationWithMetaInfoEpoxyModel_, HlsTranslationWithMetaInfoEpoxyModel.Holder> onModelVisibilityChangedListener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener;
    return this;
  }

  @Override
  public HlsTranslationWithMetaInfoEpoxyModel_ viewObject(HlsTranslationWithMetaInfoVO viewObject) {
    onMutation();
    // Writes the base model's field directly; equals compares it by value, so a new viewObject
    // that is not equal to the old one makes the diff rebind the view.
    this.viewObject = viewObject;
    return this;
  }

  /**
   * This getter has no mutation check, so reading the value is allowed after the model is added.
   */
  public HlsTranslationWithMetaInfoVO viewObject() {
    return viewObject;
  }

  @Override
  public HlsTranslationWithMetaInfoEpoxyModel_ clock(IClock clock) {
    onMutation();
    // equals checks only whether clock is null, so replacing one non-null clock with another does
    // not make the model unequal and does not by itself trigger a rebind.
    this.clock = clock;
    return this;
  }

  public IClock clock() {
    return clock;
  }

  @Override
  public HlsTranslationWithMetaInfoEpoxyModel_ onOpenPipClickListener(
      Function0<Unit> onOpenPipClickListener) {
    onMutation();
    // The callback is stored through the base class setter rather than in a field here, and the
    // getter below reads it back through the base getter.
    super.setOnOpenPipClickListener(onOpenPipClickListener);
    return this;
  }

  public Function0<Unit> onOpenPipClickListener() {
    return super.getOnOpenPipClickListener();
  }

  @Override
  public HlsTranslationWithMetaInfoEpoxyModel_ onOpenFullscreenListener(
      Function0<Unit> onOpenFullscreenListener) {
    onMutation();
    // As with the other callbacks, equality only checks whether it is present, so swapping in a
    // new lambda does not cause a rebind.
    super.setOnOpenFullscreenListener(onOpenFullscreenListener);
    return this;
  }

  public Function0<Unit> onOpenFullscreenListener() {
    return super.getOnOpenFullscreenListener();
  }

  @Override
  public HlsTranslationWithMetaInfoEpoxyModel_ onMuteClickListener(
      Function1<? super Boolean, Unit> onMuteClickListener) {
    onMutation();
    // This callback takes a Boolean argument, unlike the no-argument open, fullscreen and stats
    // callbacks.
    super.setOnMuteClickListener(onMuteClickListener);
    return this;
  }

  public Function1<? super Boolean, Unit> onMuteClickListener() {
    return super.getOnMuteClickListener();
  }

  @Override
  public HlsTranslationWithMetaInfoEpoxyModel_ onStatsClickListener(
      Function0<Unit> onStatsClickListener) {
    onMutation();
    super.setOnStatsClickListener(onStatsClickListener);
    return this;
  }

  public Function0<Unit> onStatsClickListener() {
    return super.getOnStatsClickListener();
  }

  @Override
  public HlsTranslationWithMetaInfoEpoxyModel_ onPeriodClickListener(
      Function1<? super PeriodStatsData, Unit> onPeriodClickListener) {
    onMutation();
    // This callback receives a PeriodStatsData value; like the others, only whether it is present
    // affects equals and hashCode.
    super.setOnPeriodClickListener(onPeriodClickListener);
    return this;
  }

  public Function1<? super PeriodStatsData, Unit> onPeriodClickListener() {
    return super.getOnPeriodClickListener();
  }

  @Override
  public HlsTranslationWithMetaInfoEpoxyModel_ id(long id) {
    // Each id overload only delegates to EpoxyModel and narrows the return type, so calls from the
    // builder interface can keep chaining on this class.
    super.id(id);
    return this;
  }

  @Override
  public HlsTranslationWithMetaInfoEpoxyModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public HlsTranslationWithMetaInfoEpoxyModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public HlsTranslationWithMetaInfoEpoxyModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public HlsTranslationWithMetaInfoEpoxyModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public HlsTranslationWithMetaInfoEpoxyModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public HlsTranslationWithMetaInfoEpoxyModel_ layout(int layoutRes) {
    // This override, spanSizeOverride and the show and hide overloads likewise delegate to the
    // base model and return this for chaining.
    super.layout(layoutRes);
    return this;
  }

  @Override
  public HlsTranslationWithMetaInfoEpoxyModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public HlsTranslationWithMetaInfoEpoxyModel_ show() {
    super.show();
    return this;
  }

  @Override
  public HlsTranslationWithMetaInfoEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public HlsTranslationWithMetaInfoEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected Holder createNewHolder(ViewParent parent) {
    // The parent is ignored, and each call returns a new empty Holder for Epoxy to attach to a
    // created view.
    return new Holder();
  }

  @Override
  public HlsTranslationWithMetaInfoEpoxyModel_ reset() {
    // Clears the four listener slots, then the data fields and the base callbacks, so a reset
    // model has nothing that could fire or bind stale data.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.viewObject = null;
    this.clock = null;
    super.setOnOpenPipClickListener(null);
    super.setOnOpenFullscreenListener(null);
    super.setOnMuteClickListener(null);
    super.setOnStatsClickListener(null);
    super.setOnPeriodClickListener(null);
    // Runs last so the base model can reset its own state after the fields here are cleared.
    super.reset();
    return this;
  }

  /**
   * Equality checks only whether each listener and clock is null or set, never their contents.
   * viewObject is compared by value, so two models with different viewObject values compare
   * unequal and the diff rebinds on such a change.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof HlsTranslationWithMetaInfoEpoxyModel_)) return false;
    // Base model state is compared first, so models that differ there are unequal before any field
    // here is checked.
    if (!super.equals(o)) return false;

    HlsTranslationWithMetaInfoEpoxyModel_ that = (HlsTranslationWithMetaInfoEpoxyModel_) o;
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
    // Null-safe comparison: two null viewObjects are equal, one null and one set are unequal, and
    // two set ones use viewObject's own equals.
    if (viewObject != null ? !viewObject.equals(that.viewObject) : that.viewObject != null) {
      return false;
    }
    if ((clock == null) != (that.clock == null)) {
      return false;
    }
    if ((getOnOpenPipClickListener() == null) != (that.getOnOpenPipClickListener() == null)) {
      return false;
    }
    if ((getOnOpenFullscreenListener() == null) != (that.getOnOpenFullscreenListener() == null)) {
      return false;
    }
    if ((getOnMuteClickListener() == null) != (that.getOnMuteClickListener() == null)) {
      return false;
    }
    if ((getOnStatsClickListener() == null) != (that.getOnStatsClickListener() == null)) {
      return false;
    }
    if ((getOnPeriodClickListener() == null) != (that.getOnPeriodClickListener() == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals: viewObject adds its own hash and every other field adds only a 1 or 0
    // presence bit, keeping hashCode consistent with the comparison above. For example, with only
    // viewObject and clock set, the values after the super hash read 0,0,0,0,h,1,0,0,0,0,0, where
    // h is viewObject's hash.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (viewObject != null ? viewObject.hashCode() : 0);
    result = 31 * result + (clock != null ? 1 : 0);
    result = 31 * result + (getOnOpenPipClickListener() != null ? 1 : 0);
    result = 31 * result + (getOnOpenFullscreenListener() != null ? 1 : 0);
    result = 31 * result + (getOnMuteClickListener() != null ? 1 : 0);
    result = 31 * result + (getOnStatsClickListener() != null ? 1 : 0);
    result = 31 * result + (getOnPeriodClickListener() != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only viewObject and clock are printed, then the base string; the listeners and callbacks do
    // not appear in the output.
    return "HlsTranslationWithMetaInfoEpoxyModel_{"
        + "viewObject=" + viewObject
        + ", clock=" + clock
        + "}"
        + super.toString();
  }
}
