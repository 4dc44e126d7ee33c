package ru.zalvovik.mobile.paymentsdk.internal;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.zalvovik.mobile.paymentsdk.R;
import ru.zalvovik.mobile.paymentsdk.internal.core.ui.customview.ProcessingView;

/**
 * Binding of cp_fragment_smscode: the code entry, the info and resend texts and the progress overlay.
 */
public final class SmsConfirmationBinding implements ViewBinding {
    @NonNull
    public final View rootView;
    @NonNull
    public final AppBarBinding appBar;
    @NonNull
    public final EditText pinEntry;
    @NonNull
    public final TextView smsInfoView;
    @NonNull
    public final TextView resendView;
    @NonNull
    public final ProcessingView progressView;

    public SmsConfirmationBinding(@NonNull View rootView, @NonNull AppBarBinding appBar, @NonNull EditText pinEntry,
                                  @NonNull TextView smsInfoView, @NonNull TextView resendView,
                                  @NonNull ProcessingView progressView) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.pinEntry = pinEntry;
        this.smsInfoView = smsInfoView;
        this.resendView = resendView;
        this.progressView = progressView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Throws on the first required view that the root lacks, naming its id.
     */
    @NonNull
    public static SmsConfirmationBinding bind(@NonNull View rootView) {
        int id = R.id.appbar_include;
        View appBar = ViewBindings.findChildViewById(rootView, id);
        if (appBar != null) {
            id = R.id.pin_entry;
            EditText pinEntry = ViewBindings.findChildViewById(rootView, id);
            if (pinEntry != null) {
                id = R.id.sms_info_view;
                TextView smsInfoView = ViewBindings.findChildViewById(rootView, id);
                if (smsInfoView != null) {
                    id = R.id.resend_view;
                    TextView resendView = ViewBindings.findChildViewById(rootView, id);
                    if (resendView != null) {
                        id = R.id.processingView;
                        ProcessingView progressView = ViewBindings.findChildViewById(rootView, id);
                        if (progressView != null) {
                            return new SmsConfirmationBinding(rootView, AppBarBinding.bind(appBar), pinEntry,
                                    smsInfoView, resendView, progressView);
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
