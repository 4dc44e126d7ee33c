/*
 * Lists the chained setters a caller uses to configure a HeaderFieldPromoWidget_ model, a
 * TicketFieldHeaderValueVO.Promo value, ids, span size and listeners. Every method returns the
 * builder itself, so calls chain in any order before the model is added.
 */
package com.meldalor.tickets.impl.fon.ui.widget;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.tickets.commons.ui.vo.TicketFieldHeaderValueVO;

/**
 * A builder interface for generated view model HeaderFieldPromoWidget
 */
public interface HeaderFieldPromoWidgetBuilder {
    HeaderFieldPromoWidgetBuilder id(long id);

    HeaderFieldPromoWidgetBuilder id(long id, long id2);

    HeaderFieldPromoWidgetBuilder id(CharSequence key, long id);

    HeaderFieldPromoWidgetBuilder id(CharSequence key, CharSequence... away);

    HeaderFieldPromoWidgetBuilder id(Number... as);

    HeaderFieldPromoWidgetBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback as);

    /**
     * Sets the promo value shown by the widget; unlike the id and listener setters, it carries the
     * model's content.
     */
    HeaderFieldPromoWidgetBuilder acceptState(TicketFieldHeaderValueVO.Promo acceptState);

    /**
     * The listener types name the concrete model and view, so callbacks receive them without
     * casting.
     */
    HeaderFieldPromoWidgetBuilder onBind(OnModelBoundListener<HeaderFieldPromoWidget_, HeaderFieldPromoWidget> onModelBoundListener);

    HeaderFieldPromoWidgetBuilder onUnbind(
            OnModelUnboundListener<HeaderFieldPromoWidget_, HeaderFieldPromoWidget> onModelUnboundListener);

    HeaderFieldPromoWidgetBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<HeaderFieldPromoWidget_, HeaderFieldPromoWidget> onModelVisibilityStateChangedListener);

    HeaderFieldPromoWidgetBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<HeaderFieldPromoWidget_, HeaderFieldPromoWidget> onModelVisibilityChangedListener);
}
