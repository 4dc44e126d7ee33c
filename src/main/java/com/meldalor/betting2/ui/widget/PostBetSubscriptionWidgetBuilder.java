package com.meldalor.betting2.ui.widget;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.subscription.domain.model.EventSubscriptionType;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Builder to create an EpoxyModel.
 */
public interface PostBetSubscriptionWidgetBuilder  {

    /**
     * The id is what the controller uses to match this model across rebuilds; the overloads below
     * are other ways to give the same id.
     */
    PostBetSubscriptionWidgetBuilder id(long p0, long p1);

    /** @see #id(long, long) */
    PostBetSubscriptionWidgetBuilder id(long p0);

    /** @see #id(long, long) */
    PostBetSubscriptionWidgetBuilder id(CharSequence p0, long p1);

    /** @see #id(long, long) */
    PostBetSubscriptionWidgetBuilder id(CharSequence p0);

    /** @see #id(long, long) */
    PostBetSubscriptionWidgetBuilder id(CharSequence p0, CharSequence... p1);

    /** @see #id(long, long) */
    PostBetSubscriptionWidgetBuilder id(Number... p0);

    /**
     * Called with a Boolean when the coupon subscription toggle changes.
     */
    PostBetSubscriptionWidgetBuilder onSubscribedToCouponListener(Function1<? super java.lang.Boolean, Unit> p0);

    /**
     * Called with the subscription type and a Boolean when an event subscription is toggled.
     */
    PostBetSubscriptionWidgetBuilder onSubscribedToEventListener(Function2<? super EventSubscriptionType,? super java.lang.Boolean, Unit> p0);

    /**
     * The state the widget renders from.
     */
    PostBetSubscriptionWidgetBuilder acceptState(PostBetSubscriptionStateVO p0);

    /**
     * Set an OnModelBoundListener to listen for when the model is bound to a view.
     */
    PostBetSubscriptionWidgetBuilder onBind(OnModelBoundListener<PostBetSubscriptionWidget_,PostBetSubscriptionWidget> p0);

    /**
     * Set an OnModelUnboundListener to listen for when the model is unbound from a view.
     */
    PostBetSubscriptionWidgetBuilder onUnbind(OnModelUnboundListener<PostBetSubscriptionWidget_,PostBetSubscriptionWidget> p0);

    /**
     * Set an OnModelVisibilityStateChangedListener. This is called when the view's visibility state changes.
     */
    PostBetSubscriptionWidgetBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<PostBetSubscriptionWidget_,PostBetSubscriptionWidget> p0);

    /**
     * Set an OnModelVisibilityChangedListener. This is called when the view's visibility changes,
     * and reports how much of the view is visible on screen.
     */
    PostBetSubscriptionWidgetBuilder onVisibilityChanged(OnModelVisibilityChangedListener<PostBetSubscriptionWidget_,PostBetSubscriptionWidget> p0);

    /**
     * Lets a grid give this model a span other than its default.
     */
    PostBetSubscriptionWidgetBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback p0);
}
