/*
 * Builder contract for an Epoxy model of DisciplineWidget that lets callers configure it through
 * chained calls. Each method returns the builder, and together they set the id, the DisciplineVO
 * view object, an Integer callback, bind and visibility listeners, and a span size override.
 */
package com.meldalor.visualsettings.impl.fon.ui.viewholder;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A builder interface for generating {@link com.airbnb.epoxy.EpoxyModel}s from {@link com.meldalor.visualsettings.impl.fon.ui.viewholder.DisciplineWidget}.
 */
public interface DisciplineWidgetBuilder {
    /**
     * The id overloads take numbers, strings, or a mix of both.
     */
    DisciplineWidgetBuilder id(long id);

    DisciplineWidgetBuilder id(long id1, long id2);

    DisciplineWidgetBuilder id(CharSequence key);

    DisciplineWidgetBuilder id(CharSequence key,
                               long id);

    DisciplineWidgetBuilder id(CharSequence key1,
                               CharSequence... key2);

    DisciplineWidgetBuilder id(Number... ids);

    DisciplineWidgetBuilder viewObject(DisciplineVO viewObject);

    /**
     * The callback receives an Integer; nothing in this interface says what the value stands for.
     */
    DisciplineWidgetBuilder listener(Function1<? super Integer, Unit> listener);

    /**
     * Bind and visibility listeners are typed to DisciplineWidget_ and DisciplineWidget, so
     * callbacks get that concrete model and view.
     */
    DisciplineWidgetBuilder onBind(OnModelBoundListener<DisciplineWidget_, DisciplineWidget> listener);

    DisciplineWidgetBuilder onUnbind(OnModelUnboundListener<DisciplineWidget_, DisciplineWidget> listener);

    DisciplineWidgetBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<DisciplineWidget_, DisciplineWidget> listener);

    DisciplineWidgetBuilder onVisibilityChanged(OnModelVisibilityChangedListener<DisciplineWidget_, DisciplineWidget> listener);

    DisciplineWidgetBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
