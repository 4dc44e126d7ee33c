/*
 * Declares a chained setter API for configuring an Epoxy model of a support button. It mirrors the
 * socials button builder member for member but is typed to SupportButtonWidget_,
 * SupportButtonWidget and SupportButtonVO.
 */
package com.meldalor.feature.contacts.impl.ui.widget;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A builder interface to set attributes on a SupportButtonWidget.
 */
public interface SupportButtonWidgetBuilder {

    /**
     * Distinct ids per support button keep Epoxy's diffing from confusing items in one list.
     */
    SupportButtonWidgetBuilder id(long id);

    SupportButtonWidgetBuilder id(long id1, long id2);

    SupportButtonWidgetBuilder id(CharSequence key);

    SupportButtonWidgetBuilder id(CharSequence key, long id);

    SupportButtonWidgetBuilder id(CharSequence key1, CharSequence... key2);

    SupportButtonWidgetBuilder id(Number... ids);

    /**
     * Listener type parameters tie callbacks to this model class and its view, so a socials button
     * listener does not fit here.
     */
    SupportButtonWidgetBuilder onBind(
        OnModelBoundListener<SupportButtonWidget_, SupportButtonWidget>listener
    );

    SupportButtonWidgetBuilder onUnbind(
        OnModelUnboundListener<SupportButtonWidget_, SupportButtonWidget>listener
    );

    SupportButtonWidgetBuilder onVisibilityStateChanged(
        OnModelVisibilityStateChangedListener<SupportButtonWidget_, SupportButtonWidget>listener
    );

    SupportButtonWidgetBuilder onVisibilityChanged(
        OnModelVisibilityChangedListener<SupportButtonWidget_, SupportButtonWidget>listener
    );

    SupportButtonWidgetBuilder viewObject(SupportButtonVO viewObject);

    /**
     * Takes a function of a SupportButtonVO, or of any supertype, returning Unit.
     */
    SupportButtonWidgetBuilder onItemClickListener(
        Function1<? super SupportButtonVO, Unit> onItemClickListener
    );

    SupportButtonWidgetBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

}
