package ru.zalvovik.mobile.paymentsdk.internal;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import ru.zalvovik.mobile.paymentsdk.R;

/**
 * Binding of the new bank account form (BIK, account number, purpose) of cp_fragment_bank_account.
 */
public final class NewBankAccountBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextInputEditText accountNumber;
    @NonNull
    public final TextInputLayout accountNumberLayout;
    @NonNull
    public final TextInputEditText bik;
    @NonNull
    public final TextInputLayout bikLayout;
    @NonNull
    public final TextInputEditText purpose;
    @NonNull
    public final TextView purposeHint;
    @NonNull
    public final TextInputLayout purposeLayout;

    private NewBankAccountBinding(@NonNull LinearLayout rootView, @NonNull TextInputEditText accountNumber, @NonNull TextInputLayout accountNumberLayout, @NonNull TextInputEditText bik, @NonNull TextInputLayout bikLayout, @NonNull TextInputEditText purpose, @NonNull TextView purposeHint, @NonNull TextInputLayout purposeLayout) {
        this.rootView = rootView;
        this.accountNumber = accountNumber;
        this.accountNumberLayout = accountNumberLayout;
        this.bik = bik;
        this.bikLayout = bikLayout;
        this.purpose = purpose;
        this.purposeHint = purposeHint;
        this.purposeLayout = purposeLayout;
    }

    @NonNull
    public static NewBankAccountBinding bind(@NonNull View rootView) {
        return new NewBankAccountBinding(
                (LinearLayout) rootView,
                rootView.findViewById(R.id.account_number),
                rootView.findViewById(R.id.account_number_layout),
                rootView.findViewById(R.id.bik),
                rootView.findViewById(R.id.bik_layout),
                rootView.findViewById(R.id.purpose),
                rootView.findViewById(R.id.purpose_hint),
                rootView.findViewById(R.id.purpose_layout));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
