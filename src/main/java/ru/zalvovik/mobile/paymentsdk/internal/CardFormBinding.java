package ru.zalvovik.mobile.paymentsdk.internal;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.zalvovik.mobile.paymentsdk.R;

/**
 * Binding of the new card form of cp_fragment_cards (the new_card_include block).
 */
public final class CardFormBinding implements ViewBinding {
    @NonNull
    public final LinearLayout newCardContainer;
    @NonNull
    public final TextInputLayout cardNumberLayout;
    @NonNull
    public final TextInputEditText cardNumber;
    @NonNull
    public final TextInputLayout cardExpiryDateLayout;
    @NonNull
    public final TextInputEditText cardExpiryDate;
    @NonNull
    public final TextInputLayout cardCvvLayout;
    @NonNull
    public final TextInputEditText cardCvv;
    @NonNull
    public final TextInputLayout cardHolderLayout;
    @NonNull
    public final TextInputEditText cardHolder;
    @NonNull
    public final LinearLayout savedContainer;
    @NonNull
    public final SwitchMaterial switchSaveCard;

    private CardFormBinding(@NonNull LinearLayout newCardContainer, @NonNull TextInputLayout cardNumberLayout,
                            @NonNull TextInputEditText cardNumber, @NonNull TextInputLayout cardExpiryDateLayout,
                            @NonNull TextInputEditText cardExpiryDate, @NonNull TextInputLayout cardCvvLayout,
                            @NonNull TextInputEditText cardCvv, @NonNull TextInputLayout cardHolderLayout,
                            @NonNull TextInputEditText cardHolder, @NonNull LinearLayout savedContainer,
                            @NonNull SwitchMaterial switchSaveCard) {
        this.newCardContainer = newCardContainer;
        this.cardNumberLayout = cardNumberLayout;
        this.cardNumber = cardNumber;
        this.cardExpiryDateLayout = cardExpiryDateLayout;
        this.cardExpiryDate = cardExpiryDate;
        this.cardCvvLayout = cardCvvLayout;
        this.cardCvv = cardCvv;
        this.cardHolderLayout = cardHolderLayout;
        this.cardHolder = cardHolder;
        this.savedContainer = savedContainer;
        this.switchSaveCard = switchSaveCard;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return newCardContainer;
    }

    /**
     * Throws on the first required view that the root lacks, naming its id.
     */
    @NonNull
    public static CardFormBinding bind(@NonNull View rootView) {
        int[] ids = {R.id.card_number_layout, R.id.card_number, R.id.card_expiry_date_layout, R.id.card_expiry_date,
                R.id.card_cvv_layout, R.id.card_cvv, R.id.card_holder_layout, R.id.card_holder, R.id.saved_container,
                R.id.switch_save_card};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                String missingId = rootView.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        return new CardFormBinding((LinearLayout) rootView, (TextInputLayout) views[0], (TextInputEditText) views[1],
                (TextInputLayout) views[2], (TextInputEditText) views[3], (TextInputLayout) views[4],
                (TextInputEditText) views[5], (TextInputLayout) views[6], (TextInputEditText) views[7],
                (LinearLayout) views[8], (SwitchMaterial) views[9]);
    }
}
