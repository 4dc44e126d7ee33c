/*
 * Declares the chained setters used to build a DrawerAboutItemWidget list model. Every method
 * returns the builder so calls can be strung together, and DrawerAboutItemWidget_ in this package
 * implements it with covariant return types.
 */
package com.meldalor.drawer.impl.ui.holder;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A builder interface to generate DrawerAboutItemWidget instances.
 */
public interface DrawerAboutItemWidgetBuilder {
    /**
     * Required: DrawerAboutItemWidget_ rejects null here and fails in addTo if this was never
     * called.
     */
    DrawerAboutItemWidgetBuilder acceptState(DrawerAboutItemVO acceptState);

    DrawerAboutItemWidgetBuilder onItemClickListener(Function1<? super DrawerAboutItemVO, Unit> onItemClickListener);

    /**
     * Each id overload gives the model an identity, built from one or more longs, keys or numbers.
     */
    DrawerAboutItemWidgetBuilder id(long id);

    DrawerAboutItemWidgetBuilder id(long id1, long id2);

    DrawerAboutItemWidgetBuilder id(CharSequence key);

    DrawerAboutItemWidgetBuilder id(CharSequence key1, long id2);

    DrawerAboutItemWidgetBuilder id(CharSequence key, CharSequence... otherKeys);

    DrawerAboutItemWidgetBuilder id(Number... ids);

    DrawerAboutItemWidgetBuilder onBind(OnModelBoundListener<DrawerAboutItemWidget_, DrawerAboutItemWidget> listener);

    DrawerAboutItemWidgetBuilder onUnbind(OnModelUnboundListener<DrawerAboutItemWidget_, DrawerAboutItemWidget> listener);

    DrawerAboutItemWidgetBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<DrawerAboutItemWidget_, DrawerAboutItemWidget> listener);

    DrawerAboutItemWidgetBuilder onVisibilityChanged(OnModelVisibilityChangedListener<DrawerAboutItemWidget_, DrawerAboutItemWidget> listener);

    /**
     * Lets the model override how many grid spans it occupies.
     */
    DrawerAboutItemWidgetBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
