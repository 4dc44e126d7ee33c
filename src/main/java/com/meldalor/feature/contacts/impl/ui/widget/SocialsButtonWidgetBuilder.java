/*
 * Declares a chained setter API for configuring an Epoxy model of a socials button. Each method
 * returns the same builder type, so an id, listeners, the view object, a click callback and a span
 * override can be set in one expression.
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
 * A builder interface to set attributes on a SocialsButtonWidget.
 */
public interface SocialsButtonWidgetBuilder {

    /**
     * Epoxy tells items apart by model id when diffing, so each socials button in one list needs a
     * distinct id.
     */
    SocialsButtonWidgetBuilder id(long id);

    SocialsButtonWidgetBuilder id(long id1, long id2);

    SocialsButtonWidgetBuilder id(CharSequence key);

    SocialsButtonWidgetBuilder id(CharSequence key, long id);

    SocialsButtonWidgetBuilder id(CharSequence key1, CharSequence... key2);

    SocialsButtonWidgetBuilder id(Number... ids);

    SocialsButtonWidgetBuilder onBind(
        OnModelBoundListener<SocialsButtonWidget_, SocialsButtonWidget>listener
    );

    SocialsButtonWidgetBuilder onUnbind(
        OnModelUnboundListener<SocialsButtonWidget_, SocialsButtonWidget>listener
    );

    SocialsButtonWidgetBuilder onVisibilityStateChanged(
        OnModelVisibilityStateChangedListener<SocialsButtonWidget_, SocialsButtonWidget>listener
    );

    SocialsButtonWidgetBuilder onVisibilityChanged(
        OnModelVisibilityChangedListener<SocialsButtonWidget_, SocialsButtonWidget>listener
    );

    SocialsButtonWidgetBuilder viewObject(SocialsButtonVO viewObject);

    /**
     * Any function accepting a SocialsButtonVO or a supertype of it fits, such as a Kotlin lambda
     * of type (SocialsButtonVO) -> Unit.
     */
    SocialsButtonWidgetBuilder onItemClickListener(
        Function1<? super SocialsButtonVO, Unit> onItemClickListener
    );

    /**
     * The callback lets the item decide how many grid columns it spans.
     */
    SocialsButtonWidgetBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

}
