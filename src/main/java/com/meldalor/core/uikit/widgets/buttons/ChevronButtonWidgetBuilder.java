/*
 * Declares a chainable setup interface for the chevron button list model, where every call returns
 * the builder so id, content, click handling, lifecycle listeners and span size can be set in one
 * chained expression. ChevronButtonWidget_ implements it and narrows each return type to itself,
 * so the chain keeps access to that class's own methods.
 */
package com.meldalor.core.uikit.widgets.buttons;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface ChevronButtonWidgetBuilder {
    /**
     * The id overloads give the model its identity in the list; models are matched across rebuilds
     * by this id.
     */
    ChevronButtonWidgetBuilder id(long id);

    ChevronButtonWidgetBuilder id(long id1, long id2);

    ChevronButtonWidgetBuilder id(CharSequence key);

    ChevronButtonWidgetBuilder id(CharSequence key, long id);

    /**
     * Takes one required key plus any number of further keys, so an empty varargs array is
     * allowed.
     */
    ChevronButtonWidgetBuilder id(CharSequence key, CharSequence... otherKeys);

    ChevronButtonWidgetBuilder id(Number... ids);

    /**
     * Required.
     */
    ChevronButtonWidgetBuilder viewObject(ChevronButtonVO viewObject);

    /**
     * Kotlin's Function0 with Unit is a no-argument callback with no result; passing null is
     * accepted.
     */
    ChevronButtonWidgetBuilder onClickListener(Function0<Unit> onClickListener);

    /**
     * The four listener setters take callbacks typed to both the model and the view, so a callback
     * receives the concrete widget without casting.
     */
    ChevronButtonWidgetBuilder onBind(
            OnModelBoundListener<ChevronButtonWidget_, ChevronButtonWidget> listener
    );

    ChevronButtonWidgetBuilder onUnbind(
            OnModelUnboundListener<ChevronButtonWidget_, ChevronButtonWidget> listener
    );

    ChevronButtonWidgetBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<ChevronButtonWidget_, ChevronButtonWidget> listener
    );

    ChevronButtonWidgetBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<ChevronButtonWidget_, ChevronButtonWidget> listener
    );

    /**
     * @param spanSizeCallback SpanSizeOverrideCallback to set a size override for this model.
     *
     */
    ChevronButtonWidgetBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
