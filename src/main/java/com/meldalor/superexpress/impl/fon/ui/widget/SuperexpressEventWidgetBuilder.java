/*
 * Declares the chainable configuration calls for the event widget's list model, and each call
 * returns the builder so settings can be strung together before the model is added.
 * SuperexpressEventWidget_ implements it, where viewObject and clock must be set before addTo
 * while the quote-click callback stays optional.
 */
package com.meldalor.superexpress.impl.fon.ui.widget;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.core.clock.api.IClock;
import com.meldalor.superexpress.impl.fon.domain.models.CompositeQuoteId;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Builder for the `SuperexpressEventWidget` Epoxy model.
 */
public interface SuperexpressEventWidgetBuilder {
	/**
	 * In SuperexpressEventWidget_ a null clock is rejected with IllegalArgumentException, and
	 * addTo fails if clock was never called.
	 */
	SuperexpressEventWidgetBuilder clock(IClock clock);

	/**
	 * Each id overload sets the model's identity from a long, a pair of longs, text keys or
	 * numbers, and the implementation forwards each one to the base model.
	 */
	SuperexpressEventWidgetBuilder id(long id);

	SuperexpressEventWidgetBuilder id(long id1, long id2);

	SuperexpressEventWidgetBuilder id(CharSequence key);

	SuperexpressEventWidgetBuilder id(CharSequence key, long id);

	SuperexpressEventWidgetBuilder id(CharSequence key, CharSequence... otherKeys);

	SuperexpressEventWidgetBuilder id(Number... ids);

	SuperexpressEventWidgetBuilder onBind(OnModelBoundListener<SuperexpressEventWidget_, SuperexpressEventWidget> listener);

	/**
	 * The callback takes a CompositeQuoteId, is handed to the view through setOnQuoteClickListener
	 * on bind, and may be null.
	 */
	SuperexpressEventWidgetBuilder onQuoteClickListener(Function1<? super CompositeQuoteId, Unit> onQuoteClickListener);

	SuperexpressEventWidgetBuilder onUnbind(OnModelUnboundListener<SuperexpressEventWidget_, SuperexpressEventWidget> listener);

	SuperexpressEventWidgetBuilder onVisibilityChanged(OnModelVisibilityChangedListener<SuperexpressEventWidget_, SuperexpressEventWidget> listener);

	SuperexpressEventWidgetBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<SuperexpressEventWidget_, SuperexpressEventWidget> listener);

	SuperexpressEventWidgetBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

	/**
	 * Required: the implementation throws IllegalArgumentException on null, and addTo throws
	 * IllegalStateException if this was never called.
	 */
	SuperexpressEventWidgetBuilder viewObject(SuperexpressEventVO viewObject);
}
