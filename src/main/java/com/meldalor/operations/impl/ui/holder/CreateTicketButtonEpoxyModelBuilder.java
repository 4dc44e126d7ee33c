package com.meldalor.operations.impl.ui.holder;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.operations.commons.ui.vo.CreateTicketButtonVO;
import com.meldalor.tickets.api.ui.data.TicketPickResult;

/**
 * A builder interface to generate {@link CreateTicketButtonEpoxyModel}, as Epoxy's processor makes it.
 */
public interface CreateTicketButtonEpoxyModelBuilder {
  CreateTicketButtonEpoxyModelBuilder id(long id);

  CreateTicketButtonEpoxyModelBuilder id(long id1, long id2);

  CreateTicketButtonEpoxyModelBuilder id(CharSequence key);

  CreateTicketButtonEpoxyModelBuilder id(CharSequence key1, long id1);

  CreateTicketButtonEpoxyModelBuilder id(CharSequence key, CharSequence... otherKeys);

  CreateTicketButtonEpoxyModelBuilder id(Number... ids);

  CreateTicketButtonEpoxyModelBuilder layout(int layoutRes);

  CreateTicketButtonEpoxyModelBuilder spanSizeOverride(com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  CreateTicketButtonEpoxyModelBuilder viewObject(CreateTicketButtonVO viewObject);

  CreateTicketButtonEpoxyModelBuilder onClickListener(kotlin.jvm.functions.Function1<? super TicketPickResult, kotlin.Unit> onClickListener);

  CreateTicketButtonEpoxyModelBuilder onBind(OnModelBoundListener<CreateTicketButtonEpoxyModel_, CreateTicketButtonEpoxyModel.Holder> onModelBound);

  CreateTicketButtonEpoxyModelBuilder onUnbind(OnModelUnboundListener<CreateTicketButtonEpoxyModel_, CreateTicketButtonEpoxyModel.Holder> onModelUnbound);

  CreateTicketButtonEpoxyModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<CreateTicketButtonEpoxyModel_, CreateTicketButtonEpoxyModel.Holder> onModelVisibilityStateChanged);

  CreateTicketButtonEpoxyModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<CreateTicketButtonEpoxyModel_, CreateTicketButtonEpoxyModel.Holder> onModelVisibilityChanged);

}
