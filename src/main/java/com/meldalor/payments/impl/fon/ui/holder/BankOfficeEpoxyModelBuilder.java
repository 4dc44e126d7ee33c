package com.meldalor.payments.impl.fon.ui.holder;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A builder interface to generate {@link BankOfficeEpoxyModel}, as Epoxy's processor makes it.
 */
public interface BankOfficeEpoxyModelBuilder {
  BankOfficeEpoxyModelBuilder onBind(OnModelBoundListener<BankOfficeEpoxyModel_, BankOfficeEpoxyModel.Holder> listener);

  BankOfficeEpoxyModelBuilder onUnbind(OnModelUnboundListener<BankOfficeEpoxyModel_, BankOfficeEpoxyModel.Holder> listener);

  BankOfficeEpoxyModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<BankOfficeEpoxyModel_, BankOfficeEpoxyModel.Holder> listener);

  BankOfficeEpoxyModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<BankOfficeEpoxyModel_, BankOfficeEpoxyModel.Holder> listener);

  BankOfficeEpoxyModelBuilder viewObject(BankOfficeVO viewObject);

  BankOfficeEpoxyModelBuilder onClickListener(Function1<? super Integer, Unit> onClickListener);

  BankOfficeEpoxyModelBuilder id(long id);

  BankOfficeEpoxyModelBuilder id(Number... ids);

  BankOfficeEpoxyModelBuilder id(long id1, long id2);

  BankOfficeEpoxyModelBuilder id(CharSequence key);

  BankOfficeEpoxyModelBuilder id(CharSequence key, CharSequence... otherKeys);

  BankOfficeEpoxyModelBuilder id(CharSequence key, long id);

  BankOfficeEpoxyModelBuilder layout(int layoutRes);

  BankOfficeEpoxyModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

}
