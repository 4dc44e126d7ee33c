/*
 * Binds the countdown timer view by inflating cp_view_payment_countdown_timer straight into a
 * given parent. The parent then serves as the binding root, so the layout's views become the
 * parent's own children.
 */
package ru.zalvovik.mobile.paymentsdk.internal;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.zalvovik.mobile.paymentsdk.R;

public final class PaymentCountdownTimerBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final TextView timer;

    public PaymentCountdownTimerBinding(@NonNull View rootView, @NonNull TextView timer) {
        this.rootView = rootView;
        this.timer = timer;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static PaymentCountdownTimerBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // The two-argument inflate attaches the layout to parent, so lookups below search parent
        // itself, not a separate root.
        inflater.inflate(R.layout.cp_view_payment_countdown_timer, parent);

        int id;
        missingId: {
            id = R.id.timer;
            TextView timer = ViewBindings.findChildViewById(parent, id);
            if (timer == null) {
                break missingId;
            }

            // The parent becomes rootView, so getRoot returns the container the caller passed in,
            // not a new view.
            return new PaymentCountdownTimerBinding((View) parent, timer);
        }
        // Only reached when the timer view is absent; the exception message names its resource id.
        String missingId = parent.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
