package com.meldalor.paymentsettings.impl.fon.ui.holder.cardwallet;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * A builder interface to generate {@link CardWalletCardEpoxyModel}, as Epoxy's processor makes it.
 */
public interface CardWalletCardEpoxyModelBuilder {
  CardWalletCardEpoxyModelBuilder onBind(OnModelBoundListener<CardWalletCardEpoxyModel_, CardWalletCardEpoxyModel.Holder> listener);

  CardWalletCardEpoxyModelBuilder onUnbind(OnModelUnboundListener<CardWalletCardEpoxyModel_, CardWalletCardEpoxyModel.Holder> listener);

  CardWalletCardEpoxyModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<CardWalletCardEpoxyModel_, CardWalletCardEpoxyModel.Holder> listener);

  CardWalletCardEpoxyModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<CardWalletCardEpoxyModel_, CardWalletCardEpoxyModel.Holder> listener);

  CardWalletCardEpoxyModelBuilder viewObject(CardVO viewObject);

  CardWalletCardEpoxyModelBuilder onRenameClickListener(Function1<? super String, Unit> onRenameClickListener);

  CardWalletCardEpoxyModelBuilder onRemoveClickListener(Function1<? super String, Unit> onRemoveClickListener);

  CardWalletCardEpoxyModelBuilder onCancelEditing(Function0<Unit> onCancelEditing);

  CardWalletCardEpoxyModelBuilder id(long id);

  CardWalletCardEpoxyModelBuilder id(Number... ids);

  CardWalletCardEpoxyModelBuilder id(long id1, long id2);

  CardWalletCardEpoxyModelBuilder id(CharSequence key);

  CardWalletCardEpoxyModelBuilder id(CharSequence key, CharSequence... otherKeys);

  CardWalletCardEpoxyModelBuilder id(CharSequence key, long id);

  CardWalletCardEpoxyModelBuilder layout(int layoutRes);

  CardWalletCardEpoxyModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

}
