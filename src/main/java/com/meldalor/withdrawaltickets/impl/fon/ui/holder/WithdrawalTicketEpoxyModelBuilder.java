package com.meldalor.withdrawaltickets.impl.fon.ui.holder;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A builder interface to generate {@link WithdrawalTicketEpoxyModel}, as Epoxy's processor makes it.
 */
public interface WithdrawalTicketEpoxyModelBuilder {
  WithdrawalTicketEpoxyModelBuilder onBind(OnModelBoundListener<WithdrawalTicketEpoxyModel_, WithdrawalTicketEpoxyModel.Holder> listener);

  WithdrawalTicketEpoxyModelBuilder onUnbind(OnModelUnboundListener<WithdrawalTicketEpoxyModel_, WithdrawalTicketEpoxyModel.Holder> listener);

  WithdrawalTicketEpoxyModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<WithdrawalTicketEpoxyModel_, WithdrawalTicketEpoxyModel.Holder> listener);

  WithdrawalTicketEpoxyModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<WithdrawalTicketEpoxyModel_, WithdrawalTicketEpoxyModel.Holder> listener);

  WithdrawalTicketEpoxyModelBuilder viewObject(WithdrawalTicketVO viewObject);

  WithdrawalTicketEpoxyModelBuilder onCloseTicketClickListener(Function0<Unit> onCloseTicketClickListener);

  WithdrawalTicketEpoxyModelBuilder id(long id);

  WithdrawalTicketEpoxyModelBuilder id(Number... ids);

  WithdrawalTicketEpoxyModelBuilder id(long id1, long id2);

  WithdrawalTicketEpoxyModelBuilder id(CharSequence key);

  WithdrawalTicketEpoxyModelBuilder id(CharSequence key, CharSequence... otherKeys);

  WithdrawalTicketEpoxyModelBuilder id(CharSequence key, long id);

  WithdrawalTicketEpoxyModelBuilder layout(int layoutRes);

  WithdrawalTicketEpoxyModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

}
