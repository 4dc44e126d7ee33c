package com.meldalor.paymentsettings.impl.fon.ui.holder.cardwallet;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A builder interface to generate {@link CardWalletHeaderEpoxyModel}, as Epoxy's processor makes it.
 */
public interface CardWalletHeaderEpoxyModelBuilder {
  CardWalletHeaderEpoxyModelBuilder onBind(OnModelBoundListener<CardWalletHeaderEpoxyModel_, CardWalletHeaderEpoxyModel.Holder> listener);

  CardWalletHeaderEpoxyModelBuilder onUnbind(OnModelUnboundListener<CardWalletHeaderEpoxyModel_, CardWalletHeaderEpoxyModel.Holder> listener);

  CardWalletHeaderEpoxyModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<CardWalletHeaderEpoxyModel_, CardWalletHeaderEpoxyModel.Holder> listener);

  CardWalletHeaderEpoxyModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<CardWalletHeaderEpoxyModel_, CardWalletHeaderEpoxyModel.Holder> listener);

  CardWalletHeaderEpoxyModelBuilder viewObject(CardWalletHeaderVO viewObject);

  CardWalletHeaderEpoxyModelBuilder onCancelEditing(Function0<Unit> onCancelEditing);

  CardWalletHeaderEpoxyModelBuilder id(long id);

  CardWalletHeaderEpoxyModelBuilder id(Number... ids);

  CardWalletHeaderEpoxyModelBuilder id(long id1, long id2);

  CardWalletHeaderEpoxyModelBuilder id(CharSequence key);

  CardWalletHeaderEpoxyModelBuilder id(CharSequence key, CharSequence... otherKeys);

  CardWalletHeaderEpoxyModelBuilder id(CharSequence key, long id);

  CardWalletHeaderEpoxyModelBuilder layout(int layoutRes);

  CardWalletHeaderEpoxyModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

}
