package ru.zalvovik.mobile.paymentsdk.internal;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textview.MaterialTextView;
import ru.zalvovik.mobile.paymentsdk.R;
import ru.zalvovik.mobile.paymentsdk.internal.core.ui.customview.ProcessingView;

/**
 * Binding of cp_fragment_payment_actions, the payment actions screen (PaymentActionsFragment).
 */
public final class PaymentActionsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final AppBarBinding appbarInclude;
    @NonNull
    public final LinearLayout waitForClientConfirmation;
    @NonNull
    public final MaterialTextView confirmationTitle;
    @NonNull
    public final MaterialTextView confirmationMessage;
    @NonNull
    public final MaterialTextView retryMessage;
    @NonNull
    public final ProcessingView processingView;

    private PaymentActionsBinding(@NonNull RelativeLayout rootView, @NonNull AppBarBinding appbarInclude,
            @NonNull LinearLayout waitForClientConfirmation, @NonNull MaterialTextView confirmationTitle,
            @NonNull MaterialTextView confirmationMessage, @NonNull MaterialTextView retryMessage,
            @NonNull ProcessingView processingView) {
        this.rootView = rootView;
        this.appbarInclude = appbarInclude;
        this.waitForClientConfirmation = waitForClientConfirmation;
        this.confirmationTitle = confirmationTitle;
        this.confirmationMessage = confirmationMessage;
        this.retryMessage = retryMessage;
        this.processingView = processingView;
    }

    @NonNull
    public static PaymentActionsBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.cp_fragment_payment_actions, null, false));
    }

    @NonNull
    public static PaymentActionsBinding bind(@NonNull View rootView) {
        return new PaymentActionsBinding(
                (RelativeLayout) rootView,
                AppBarBinding.bind(rootView.findViewById(R.id.appbar_include)),
                rootView.findViewById(R.id.wait_for_client_confirmation),
                rootView.findViewById(R.id.confirmation_title),
                rootView.findViewById(R.id.confirmation_message),
                rootView.findViewById(R.id.retry_message),
                rootView.findViewById(R.id.processingView));
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}
