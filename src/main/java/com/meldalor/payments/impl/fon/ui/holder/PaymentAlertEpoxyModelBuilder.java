package com.meldalor.payments.impl.fon.ui.holder;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.core.uikit.widgets.alert.AlertVO;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A builder interface to generate {@link PaymentAlertEpoxyModel}, as Epoxy's processor makes it.
 */
public interface PaymentAlertEpoxyModelBuilder {
  PaymentAlertEpoxyModelBuilder onBind(OnModelBoundListener<PaymentAlertEpoxyModel_, PaymentAlertEpoxyModel.Holder> onModelBoundListener);

  PaymentAlertEpoxyModelBuilder onUnbind(OnModelUnboundListener<PaymentAlertEpoxyModel_, PaymentAlertEpoxyModel.Holder> onModelUnboundListener);

  PaymentAlertEpoxyModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<PaymentAlertEpoxyModel_, PaymentAlertEpoxyModel.Holder> onModelVisibilityStateChangedListener);

  PaymentAlertEpoxyModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<PaymentAlertEpoxyModel_, PaymentAlertEpoxyModel.Holder> onModelVisibilityChangedListener);

  PaymentAlertEpoxyModelBuilder viewObject(AlertVO viewObject);

  PaymentAlertEpoxyModelBuilder firstAlertFlag(boolean firstAlertFlag);

  PaymentAlertEpoxyModelBuilder creditCardAlertFlag(boolean creditCardAlertFlag);

  PaymentAlertEpoxyModelBuilder onButtonClickListener(Function0<Unit> onButtonClickListener);

  PaymentAlertEpoxyModelBuilder id(long id);

  PaymentAlertEpoxyModelBuilder id(Number... ids);

  PaymentAlertEpoxyModelBuilder id(long id1, long id2);

  PaymentAlertEpoxyModelBuilder id(CharSequence key);

  PaymentAlertEpoxyModelBuilder id(CharSequence key, CharSequence... otherKeys);

  PaymentAlertEpoxyModelBuilder id(CharSequence key, long id);

  PaymentAlertEpoxyModelBuilder layout(int layoutRes);

  PaymentAlertEpoxyModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

}
