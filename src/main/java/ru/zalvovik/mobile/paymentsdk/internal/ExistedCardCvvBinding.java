package ru.zalvovik.mobile.paymentsdk.internal;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.zalvovik.mobile.paymentsdk.R;

/**
 * Binding of the saved card's CVV block of cp_fragment_cards (the existed_card_cvv_include block).
 */
public final class ExistedCardCvvBinding implements ViewBinding {
    @NonNull
    public final LinearLayout existedCardCvvContainer;
    @NonNull
    public final TextInputLayout existedCardCvvLayout;
    @NonNull
    public final TextInputEditText existedCardCvv;

    private ExistedCardCvvBinding(@NonNull LinearLayout existedCardCvvContainer,
                                  @NonNull TextInputLayout existedCardCvvLayout, @NonNull TextInputEditText existedCardCvv) {
        this.existedCardCvvContainer = existedCardCvvContainer;
        this.existedCardCvvLayout = existedCardCvvLayout;
        this.existedCardCvv = existedCardCvv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return existedCardCvvContainer;
    }

    /**
     * Throws on the first required view that the root lacks, naming its id.
     */
    @NonNull
    public static ExistedCardCvvBinding bind(@NonNull View rootView) {
        int id = R.id.existed_card_cvv_layout;
        TextInputLayout existedCardCvvLayout = ViewBindings.findChildViewById(rootView, id);
        if (existedCardCvvLayout != null) {
            id = R.id.existed_card_cvv;
            TextInputEditText existedCardCvv = ViewBindings.findChildViewById(rootView, id);
            if (existedCardCvv != null) {
                return new ExistedCardCvvBinding((LinearLayout) rootView, existedCardCvvLayout, existedCardCvv);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
