/*
 * Binds a password rules layout. bind looks up four required text views inside the given root and
 * wraps them, together with the root, in a PasswordRulesBinding. The lookups run in a fixed order
 * and stop at the first view that is missing, which ends in an exception instead of a binding.
 */
package ru.zalvovik.mobile.paymentsdk.internal;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.zalvovik.mobile.paymentsdk.R;

/**
 * Password strength rules view binding
 */
public final class PasswordRulesBinding implements ViewBinding {
    public final LinearLayout root;
    /**
     * Each text view shows one rule line. All of them are set once in the constructor and never
     * reassigned.
     */
    public final MaterialTextView minEightSymbols;
    public final MaterialTextView oneDigit;
    public final MaterialTextView oneLatinCapitalLetter;
    public final MaterialTextView oneSmallLatinLetter;

    public PasswordRulesBinding(LinearLayout root, MaterialTextView minEightSymbols, MaterialTextView oneDigit,
            MaterialTextView oneLatinCapitalLetter, MaterialTextView oneSmallLatinLetter) {
        this.root = root;
        this.minEightSymbols = minEightSymbols;
        this.oneDigit = oneDigit;
        this.oneLatinCapitalLetter = oneLatinCapitalLetter;
        this.oneSmallLatinLetter = oneSmallLatinLetter;
    }

    /**
     * The id variable always holds the last id looked up, so when a lookup returns null the error
     * names that view. For example, if one_digit is missing, the message is "Missing required view
     * with ID: " followed by the resource name of one_digit.
     */
    public static PasswordRulesBinding bind(View view) {
        int id = R.id.min_eight_symbols;
        MaterialTextView minEightSymbols = (MaterialTextView) ViewBindings.findChildViewById(view, id);
        if (minEightSymbols != null) {
            id = R.id.one_digit;
            MaterialTextView oneDigit = (MaterialTextView) ViewBindings.findChildViewById(view, id);
            if (oneDigit != null) {
                id = R.id.one_latin_capital_letter;
                MaterialTextView oneLatinCapitalLetter = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                if (oneLatinCapitalLetter != null) {
                    id = R.id.one_small_latin_letter;
                    MaterialTextView oneSmallLatinLetter = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                    if (oneSmallLatinLetter != null) {
                        // The root is cast to LinearLayout only after all four children are found;
                        // a root of any other type throws ClassCastException.
                        return new PasswordRulesBinding((LinearLayout) view, minEightSymbols, oneDigit,
                                oneLatinCapitalLetter, oneSmallLatinLetter);
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the numeric id into its
        // full resource name for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
