package com.solrerix.worldcup.impl.fon.ui.widget.statistic;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * DO NOT EDIT.
 *
 * <p>
 * Generated version of {@link EventDetailsPageWidget} using the annotation processor.
 */
public class EventDetailsPageWidget_ extends EpoxyModel<EventDetailsPageWidget> implements GeneratedModel<EventDetailsPageWidget>, EventDetailsPageWidgetBuilder {

  private OnModelBoundListener<EventDetailsPageWidget_, EventDetailsPageWidget> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<EventDetailsPageWidget_, EventDetailsPageWidget> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<EventDetailsPageWidget_, EventDetailsPageWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<EventDetailsPageWidget_, EventDetailsPageWidget> onModelVisibilityChangedListener_epoxyGeneratedModel;
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(5);
  private EventDetailsPageVO viewObject_EventDetailsPageVO;
  private Function1<? super Boolean, Unit> onFooterRollClickListener_Function1 = null;
  private Function1<? super String, Unit> footerOnPhoneButtonClickListener_Function1 = null;
  private Function1<? super String, Unit> footerOnEmailButtonClickListener_Function1 = null;
  private Function1<? super String, Unit> footerOnLinkClickListener_Function1 = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);

    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for setViewObject");
    }
  }

  @Override
  public EventDetailsPageWidget buildView(ViewGroup parent) {
    EventDetailsPageWidget v = new EventDetailsPageWidget(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final EventDetailsPageWidget object,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final EventDetailsPageWidget object) {
    super.bind(object);
    object.setFooterOnLinkClickListener(footerOnLinkClickListener_Function1);
    object.setFooterOnPhoneButtonClickListener(footerOnPhoneButtonClickListener_Function1);
    object.setViewObject(viewObject_EventDetailsPageVO);
    object.setFooterOnEmailButtonClickListener(footerOnEmailButtonClickListener_Function1);
    object.setOnFooterRollClickListener(onFooterRollClickListener_Function1);
  }

  @Override
  public void bind(final EventDetailsPageWidget object, EpoxyModel previousModel) {
    if (!(previousModel instanceof EventDetailsPageWidget_)) {
      bind(object);
      return;
    }
    EventDetailsPageWidget_ that = (EventDetailsPageWidget_) previousModel;
    super.bind(object);
    
    if ((footerOnLinkClickListener_Function1 == null) != (that.footerOnLinkClickListener_Function1 == null)) {
      object.setFooterOnLinkClickListener(footerOnLinkClickListener_Function1);
    }
    if ((footerOnPhoneButtonClickListener_Function1 == null) != (that.footerOnPhoneButtonClickListener_Function1 == null)) {
      object.setFooterOnPhoneButtonClickListener(footerOnPhoneButtonClickListener_Function1);
    }
    if (viewObject_EventDetailsPageVO != null ? !viewObject_EventDetailsPageVO.equals(that.viewObject_EventDetailsPageVO) : that.viewObject_EventDetailsPageVO != null) {
      object.setViewObject(viewObject_EventDetailsPageVO);
    }
    if ((footerOnEmailButtonClickListener_Function1 == null) != (that.footerOnEmailButtonClickListener_Function1 == null)) {
      object.setFooterOnEmailButtonClickListener(footerOnEmailButtonClickListener_Function1);
    }
    if ((onFooterRollClickListener_Function1 == null) != (that.onFooterRollClickListener_Function1 == null)) {
      object.setOnFooterRollClickListener(onFooterRollClickListener_Function1);
    }
  }

  @Override
  public void handlePostBind(final EventDetailsPageWidget object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    object.render();
  }

  @Override
  public EventDetailsPageWidget_ onBind(
      OnModelBoundListener<EventDetailsPageWidget_, EventDetailsPageWidget> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(EventDetailsPageWidget object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    object.setOnFooterRollClickListener(null);
    object.setFooterOnPhoneButtonClickListener(null);
    object.setFooterOnEmailButtonClickListener(null);
    object.setFooterOnLinkClickListener(null);
  }

  @Override
  public EventDetailsPageWidget_ onUnbind(
      OnModelUnboundListener<EventDetailsPageWidget_, EventDetailsPageWidget> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final EventDetailsPageWidget object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public EventDetailsPageWidget_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<EventDetailsPageWidget_, EventDetailsPageWidget> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final EventDetailsPageWidget object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public EventDetailsPageWidget_ onVisibilityChanged(
      OnModelVisibilityChangedListener<EventDetailsPageWidget_, EventDetailsPageWidget> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public EventDetailsPageWidget_ viewObject(EventDetailsPageVO viewObject) {
    if (viewObject == null) {
      throw new IllegalArgumentException("viewObject cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.viewObject_EventDetailsPageVO = viewObject;
    return this;
  }

  public EventDetailsPageVO viewObject() {
    return viewObject_EventDetailsPageVO;
  }

  @Override
  public EventDetailsPageWidget_ onFooterRollClickListener(
      Function1<? super Boolean, Unit> onFooterRollClickListener) {
    onMutation();
    this.onFooterRollClickListener_Function1 = onFooterRollClickListener;
    return this;
  }

  public Function1<? super Boolean, Unit> onFooterRollClickListener() {
    return onFooterRollClickListener_Function1;
  }

  @Override
  public EventDetailsPageWidget_ footerOnPhoneButtonClickListener(
      Function1<? super String, Unit> footerOnPhoneButtonClickListener) {
    onMutation();
    this.footerOnPhoneButtonClickListener_Function1 = footerOnPhoneButtonClickListener;
    return this;
  }

  public Function1<? super String, Unit> footerOnPhoneButtonClickListener() {
    return footerOnPhoneButtonClickListener_Function1;
  }

  @Override
  public EventDetailsPageWidget_ footerOnEmailButtonClickListener(
      Function1<? super String, Unit> footerOnEmailButtonClickListener) {
    onMutation();
    this.footerOnEmailButtonClickListener_Function1 = footerOnEmailButtonClickListener;
    return this;
  }

  public Function1<? super String, Unit> footerOnEmailButtonClickListener() {
    return footerOnEmailButtonClickListener_Function1;
  }

  @Override
  public EventDetailsPageWidget_ footerOnLinkClickListener(
      Function1<? super String, Unit> footerOnLinkClickListener) {
    onMutation();
    this.footerOnLinkClickListener_Function1 = footerOnLinkClickListener;
    return this;
  }

  public Function1<? super String, Unit> footerOnLinkClickListener() {
    return footerOnLinkClickListener_Function1;
  }

  @Override
  public EventDetailsPageWidget_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public EventDetailsPageWidget_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public EventDetailsPageWidget_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public EventDetailsPageWidget_ id(CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public EventDetailsPageWidget_ id(CharSequence id, CharSequence... otherIds) {
    super.id(id, otherIds);
    return this;
  }

  @Override
  public EventDetailsPageWidget_ id(CharSequence id, long id2) {
    super.id(id, id2);
    return this;
  }

  @Override
  public EventDetailsPageWidget_ layout(int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public EventDetailsPageWidget_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public EventDetailsPageWidget_ show() {
    super.show();
    return this;
  }

  @Override
  public EventDetailsPageWidget_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public EventDetailsPageWidget_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    {
      return totalSpanCount;
    }
  }

  /**
   * Reset all bound fields to default values
   */
  @Override
  public EventDetailsPageWidget_ reset() {
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    viewObject_EventDetailsPageVO = null;
    onFooterRollClickListener_Function1 = null;
    footerOnPhoneButtonClickListener_Function1 = null;
    footerOnEmailButtonClickListener_Function1 = null;
    footerOnLinkClickListener_Function1 = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof EventDetailsPageWidget_)) return false;
    if (!super.equals(o)) return false;
    EventDetailsPageWidget_ that = (EventDetailsPageWidget_) o;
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
    if (viewObject_EventDetailsPageVO != null ? !viewObject_EventDetailsPageVO.equals(that.viewObject_EventDetailsPageVO) : that.viewObject_EventDetailsPageVO != null) {
      return false;
    }
    if ((onFooterRollClickListener_Function1 == null) != (that.onFooterRollClickListener_Function1 == null)) {
      return false;
    }
    if ((footerOnPhoneButtonClickListener_Function1 == null) != (that.footerOnPhoneButtonClickListener_Function1 == null)) {
      return false;
    }
    if ((footerOnEmailButtonClickListener_Function1 == null) != (that.footerOnEmailButtonClickListener_Function1 == null)) {
      return false;
    }
    if ((footerOnLinkClickListener_Function1 == null) != (that.footerOnLinkClickListener_Function1 == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (viewObject_EventDetailsPageVO != null ? viewObject_EventDetailsPageVO.hashCode() : 0);
    result = 31 * result + (onFooterRollClickListener_Function1 != null ? 1 : 0);
    result = 31 * result + (footerOnPhoneButtonClickListener_Function1 != null ? 1 : 0);
    result = 31 * result + (footerOnEmailButtonClickListener_Function1 != null ? 1 : 0);
    result = 31 * result + (footerOnLinkClickListener_Function1 != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "EventDetailsPageWidget_{" +
        "viewObject_EventDetailsPageVO=" + viewObject_EventDetailsPageVO +
        "}" + super.toString();
  }
}
