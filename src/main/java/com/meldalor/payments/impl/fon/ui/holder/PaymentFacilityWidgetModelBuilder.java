/*
 * Declares the chainable setup calls for a model of PaymentFacilityWidget, where each call returns
 * the builder so calls can be written in one chain. They set the model's id, its payment facility
 * view object, the item and favorite click listeners, a bind callback that receives an
 * IOrdinateDeltaScrollListener, lifecycle and visibility listeners, and a span size override.
 */
package com.meldalor.payments.impl.fon.ui.holder;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.core.commons.ui.listener.IOrdinateDeltaScrollListener;
import com.meldalor.payments.commons.ui.vo.PaymentFacilityVO;
import com.meldalor.payments.impl.fon.ui.callback.IPaymentFacilityOnFavoriteClickListener;
import com.meldalor.payments.impl.fon.ui.callback.IPaymentFacilityOnItemClickListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface PaymentFacilityWidgetModelBuilder {

    /**
     * The id overloads build a model id from a number, two numbers, a key, a key with a number,
     * several keys, or several numbers.
     */
    PaymentFacilityWidgetModelBuilder id(long id);

    PaymentFacilityWidgetModelBuilder id(long id1, long id2);

    PaymentFacilityWidgetModelBuilder id(CharSequence key);

    PaymentFacilityWidgetModelBuilder id(CharSequence key, long id);

    PaymentFacilityWidgetModelBuilder id(
            CharSequence key,
            CharSequence... otherKeys
    );

    PaymentFacilityWidgetModelBuilder id(Number... ids);

    PaymentFacilityWidgetModelBuilder viewObject(PaymentFacilityVO viewObject);

    PaymentFacilityWidgetModelBuilder onItemClickListener(
            IPaymentFacilityOnItemClickListener onItemClickListener);

    PaymentFacilityWidgetModelBuilder onFavoriteClickListener(
            IPaymentFacilityOnFavoriteClickListener onFavoriteClickListener);

    /**
     * Takes a function from IOrdinateDeltaScrollListener to Unit; the lower-bounded wildcard also
     * accepts a function that takes a supertype of that listener.
     */
    PaymentFacilityWidgetModelBuilder onWidgetBind(
            Function1<? super IOrdinateDeltaScrollListener, Unit> onWidgetBind);

    /**
     * The listener type parameters name PaymentFacilityWidgetModel_ and PaymentFacilityWidget, so
     * each callback gets the concrete model and the widget view itself.
     */
    PaymentFacilityWidgetModelBuilder onBind(
            OnModelBoundListener<PaymentFacilityWidgetModel_, PaymentFacilityWidget> onModelBoundListener
    );

    PaymentFacilityWidgetModelBuilder onUnbind(
            OnModelUnboundListener<PaymentFacilityWidgetModel_, PaymentFacilityWidget> onModelUnboundListener
    );

    PaymentFacilityWidgetModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<PaymentFacilityWidgetModel_, PaymentFacilityWidget> onModelVisibilityStateChangedListener
    );

    PaymentFacilityWidgetModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<PaymentFacilityWidgetModel_, PaymentFacilityWidget> onModelVisibilityChangedListener
    );

    /**
     * Sets the callback that the span-size logic uses for this model.
     */
    PaymentFacilityWidgetModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);
}
