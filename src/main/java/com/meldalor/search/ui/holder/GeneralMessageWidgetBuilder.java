/*
 * Declares the chainable setter contract for an Epoxy model that drives a GeneralMessageWidget;
 * each method returns the builder so calls can be chained. It offers the same id overloads, bind,
 * unbind and visibility listeners and span size callback as the event builder, plus a single
 * widget attribute, the GeneralMessageVO.
 */
package com.meldalor.search.ui.holder;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface GeneralMessageWidgetBuilder {

    GeneralMessageWidgetBuilder id(long id);

    GeneralMessageWidgetBuilder id(long id1, long id2);

    GeneralMessageWidgetBuilder id(CharSequence charSequence);

    GeneralMessageWidgetBuilder id(CharSequence charSequence, long l);

    GeneralMessageWidgetBuilder id(CharSequence charSequence, CharSequence... charSequences);

    GeneralMessageWidgetBuilder id(Number... ids);

    GeneralMessageWidgetBuilder onBind(OnModelBoundListener<GeneralMessageWidget_, GeneralMessageWidget> listener);

    GeneralMessageWidgetBuilder onUnbind(OnModelUnboundListener<GeneralMessageWidget_, GeneralMessageWidget> listener);

    GeneralMessageWidgetBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<GeneralMessageWidget_, GeneralMessageWidget> listener);

    GeneralMessageWidgetBuilder onVisibilityChanged(OnModelVisibilityChangedListener<GeneralMessageWidget_, GeneralMessageWidget> listener);

    GeneralMessageWidgetBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);

    /**
     * This is the only widget attribute in this contract; there is no clock and no click callback
     * as there are for the event model.
     */
    GeneralMessageWidgetBuilder viewObject(GeneralMessageVO viewObject);
}
