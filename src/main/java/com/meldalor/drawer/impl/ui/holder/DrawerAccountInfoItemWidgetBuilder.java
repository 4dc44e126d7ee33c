/*
 * Declares the chained setters used to build a DrawerAccountInfoItemWidget list model. These cover
 * a view object, a click callback that receives a String, identity ids, lifecycle and visibility
 * listeners and a span override, and each returns the builder for chaining.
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
 * A builder interface to generate DrawerAccountInfoItemWidget instances.
 */
public interface DrawerAccountInfoItemWidgetBuilder {
    DrawerAccountInfoItemWidgetBuilder viewObject(DrawerAccountInfoItemVO viewObject);

    /**
     * Unlike the about item, this click callback takes a String rather than the view object.
     */
    DrawerAccountInfoItemWidgetBuilder onItemClickListener(Function1<? super String, Unit> onItemClickListener);

    /**
     * The overloads give the model an identity from longs, keys or numbers, which is how the list
     * matches models across rebuilds.
     */
    DrawerAccountInfoItemWidgetBuilder id(long id);

    DrawerAccountInfoItemWidgetBuilder id(long id1, long id2);

    DrawerAccountInfoItemWidgetBuilder id(CharSequence key);

    DrawerAccountInfoItemWidgetBuilder id(CharSequence key1, long id2);

    DrawerAccountInfoItemWidgetBuilder id(CharSequence key, CharSequence... otherKeys);

    DrawerAccountInfoItemWidgetBuilder id(Number... ids);

    /**
     * The four listener setters receive the concrete model and view types, not the builder.
     */
    DrawerAccountInfoItemWidgetBuilder onBind(OnModelBoundListener<DrawerAccountInfoItemWidget_, DrawerAccountInfoItemWidget> listener);

    DrawerAccountInfoItemWidgetBuilder onUnbind(OnModelUnboundListener<DrawerAccountInfoItemWidget_, DrawerAccountInfoItemWidget> listener);

    DrawerAccountInfoItemWidgetBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<DrawerAccountInfoItemWidget_, DrawerAccountInfoItemWidget> listener);

    DrawerAccountInfoItemWidgetBuilder onVisibilityChanged(OnModelVisibilityChangedListener<DrawerAccountInfoItemWidget_, DrawerAccountInfoItemWidget> listener);

    DrawerAccountInfoItemWidgetBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
