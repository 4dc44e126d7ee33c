/*
 * Declares the fluent setters for the Epoxy model of TemplateFieldBetWidget; each one returns the
 * builder, so a model can be configured in one chain of calls. The methods set the model's id, its
 * span size, a TemplateFieldVO.Bet state, an IClock and two callbacks that each take a String. Its
 * bind, unbind and visibility listeners are typed to the model class TemplateFieldBetWidget_ and
 * the view.
 */
package com.meldalor.tickets.impl.fon.ui.widget;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.core.clock.api.IClock;
import com.meldalor.tickets.commons.ui.vo.TemplateFieldVO;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A builder interface to generate the proper Epoxy model from {@link TemplateFieldBetWidget}
 */
public interface TemplateFieldBetWidgetBuilder {

    /**
     * The id overloads let a single key, several keys, numbers, or a key plus a number form the
     * model's id.
     */
    TemplateFieldBetWidgetBuilder id(CharSequence key);

    TemplateFieldBetWidgetBuilder id(CharSequence key, CharSequence ...otherKeys);

    TemplateFieldBetWidgetBuilder id(long id);

    TemplateFieldBetWidgetBuilder id(long id1, long id2);

    TemplateFieldBetWidgetBuilder id(CharSequence key, long id);

    TemplateFieldBetWidgetBuilder id(Number ...ids);

    TemplateFieldBetWidgetBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    /**
     * The state value that the model applies to the widget when it binds.
     */
    TemplateFieldBetWidgetBuilder acceptState(TemplateFieldVO.Bet acceptState);

    TemplateFieldBetWidgetBuilder clock(IClock clock);

    /**
     * Callback that receives a single String and returns Unit.
     */
    TemplateFieldBetWidgetBuilder onCouponExpandedListener(Function1<? super String, Unit> onCouponExpandedListener);

    TemplateFieldBetWidgetBuilder onPickBetClickListener(Function1<? super String, Unit> onPickBetClickListener);

    TemplateFieldBetWidgetBuilder onBind(OnModelBoundListener<TemplateFieldBetWidget_, TemplateFieldBetWidget> onModelBoundListener);

    TemplateFieldBetWidgetBuilder onUnbind(OnModelUnboundListener<TemplateFieldBetWidget_, TemplateFieldBetWidget> onModelUnboundListener);

    TemplateFieldBetWidgetBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<TemplateFieldBetWidget_, TemplateFieldBetWidget> onModelVisibilityStateChangedListener);

    TemplateFieldBetWidgetBuilder onVisibilityChanged(OnModelVisibilityChangedListener<TemplateFieldBetWidget_, TemplateFieldBetWidget> onModelVisibilityChangedListener);
}
