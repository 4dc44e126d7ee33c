/*
 * Declares the chainable configuration calls for the header widget's list model, and each one
 * returns the builder. They cover identity through the id overloads, a SuperexpressHeaderVO to
 * display, an info-click callback that takes a String, listeners for bind, unbind and visibility,
 * and a span-size override.
 */
package com.meldalor.superexpress.impl.fon.ui.widget;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Builder for the `SuperexpressHeaderWidget` Epoxy model.
 */
public interface SuperexpressHeaderWidgetBuilder {
	/**
	 * The id overloads accept a long, two longs, text keys or numbers, and each returns the
	 * builder so identity can be set anywhere in a chain.
	 */
	SuperexpressHeaderWidgetBuilder id(long id);

	SuperexpressHeaderWidgetBuilder id(long id1, long id2);

	SuperexpressHeaderWidgetBuilder id(CharSequence key);

	SuperexpressHeaderWidgetBuilder id(CharSequence key, long id);

	SuperexpressHeaderWidgetBuilder id(CharSequence key, CharSequence... otherKeys);

	SuperexpressHeaderWidgetBuilder id(Number... ids);

	SuperexpressHeaderWidgetBuilder onBind(OnModelBoundListener<SuperexpressHeaderWidget_, SuperexpressHeaderWidget> listener);

	/**
	 * The callback receives a String argument and returns Unit.
	 */
	SuperexpressHeaderWidgetBuilder onInfoClickListener(Function1<? super String, Unit> onInfoClickListener);

	SuperexpressHeaderWidgetBuilder onUnbind(OnModelUnboundListener<SuperexpressHeaderWidget_, SuperexpressHeaderWidget> listener);

	/**
	 * Both visibility listener types receive the model typed as SuperexpressHeaderWidget_ and the
	 * view as SuperexpressHeaderWidget.
	 */
	SuperexpressHeaderWidgetBuilder onVisibilityChanged(OnModelVisibilityChangedListener<SuperexpressHeaderWidget_, SuperexpressHeaderWidget> listener);

	SuperexpressHeaderWidgetBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<SuperexpressHeaderWidget_, SuperexpressHeaderWidget> listener);

	/**
	 * The callback is given to the base model's span-size handling.
	 */
	SuperexpressHeaderWidgetBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

	SuperexpressHeaderWidgetBuilder viewObject(SuperexpressHeaderVO viewObject);
}
