/*
 * Declares the chained setup calls for one special-table event row: identity through the id
 * overloads, lifecycle and visibility listeners, span override, the row's view object and the
 * handler run when a Quote in the row is clicked. Every method returns the builder so calls can be
 * strung together in one expression; LineSpecialTableEventWidget_ implements it and narrows each
 * return to itself.
 */
package com.meldalor.line.impl.fon.ui.holder.table;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.core.sportbook.api.quote.domain.Quote;
import com.meldalor.line.impl.fon.ui.vo.table.LineSpecialTableEventVO;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface LineSpecialTableEventWidgetBuilder {

    /**
     * The six id overloads differ only in the key forms they accept (text, numbers, or text mixed
     * with a number); in LineSpecialTableEventWidget_ each one hands its arguments to
     * EpoxyModel.id.
     */
    LineSpecialTableEventWidgetBuilder id(CharSequence charSequence);

    LineSpecialTableEventWidgetBuilder id(CharSequence charSequence, long id);

    LineSpecialTableEventWidgetBuilder id(CharSequence charSequence, CharSequence... charSequenceArr);

    LineSpecialTableEventWidgetBuilder id(long id);

    LineSpecialTableEventWidgetBuilder id(long id1, long id2);

    LineSpecialTableEventWidgetBuilder id(Number... numberArr);

    LineSpecialTableEventWidgetBuilder onBind(OnModelBoundListener<LineSpecialTableEventWidget_, LineSpecialTableEventWidget> onModelBoundListener);

    LineSpecialTableEventWidgetBuilder onUnbind(OnModelUnboundListener<LineSpecialTableEventWidget_, LineSpecialTableEventWidget> onModelUnboundListener);

    LineSpecialTableEventWidgetBuilder onVisibilityChanged(OnModelVisibilityChangedListener<LineSpecialTableEventWidget_, LineSpecialTableEventWidget> onModelVisibilityChangedListener);

    LineSpecialTableEventWidgetBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<LineSpecialTableEventWidget_, LineSpecialTableEventWidget> onModelVisibilityStateChangedListener);

    /**
     * LineSpecialTableEventWidget_ rejects a null function here, and its addTo fails unless this
     * was called.
     */
    LineSpecialTableEventWidgetBuilder quoteClickListener(Function1<? super Quote, Unit> function1);

    LineSpecialTableEventWidgetBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);

    /**
     * LineSpecialTableEventWidget_ rejects null here too, and its addTo fails unless a view object
     * was set.
     */
    LineSpecialTableEventWidgetBuilder viewObject(LineSpecialTableEventVO lineSpecialTableEventVO);
}
