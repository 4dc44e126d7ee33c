package com.meldalor.withdrawaltickets.impl.fon.ui.holder;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface to generate {@link TicketEpoxyModel}, as Epoxy's processor makes it.
 */
public interface TicketEpoxyModelBuilder {
  TicketEpoxyModelBuilder id(long id);

  TicketEpoxyModelBuilder id(long id1, long id2);

  TicketEpoxyModelBuilder id(CharSequence key);

  TicketEpoxyModelBuilder id(CharSequence key1, long id1);

  TicketEpoxyModelBuilder id(CharSequence key, CharSequence... otherKeys);

  TicketEpoxyModelBuilder id(Number... ids);

  TicketEpoxyModelBuilder layout(int layoutRes);

  TicketEpoxyModelBuilder spanSizeOverride(com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  TicketEpoxyModelBuilder viewObject(TicketVO viewObject);

  TicketEpoxyModelBuilder onClickListener(kotlin.jvm.functions.Function1<? super TicketVO, kotlin.Unit> onClickListener);

  TicketEpoxyModelBuilder onBind(OnModelBoundListener<TicketEpoxyModel_, TicketEpoxyModel.Holder> onModelBound);

  TicketEpoxyModelBuilder onUnbind(OnModelUnboundListener<TicketEpoxyModel_, TicketEpoxyModel.Holder> onModelUnbound);

  TicketEpoxyModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<TicketEpoxyModel_, TicketEpoxyModel.Holder> onModelVisibilityStateChanged);

  TicketEpoxyModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<TicketEpoxyModel_, TicketEpoxyModel.Holder> onModelVisibilityChanged);

}
