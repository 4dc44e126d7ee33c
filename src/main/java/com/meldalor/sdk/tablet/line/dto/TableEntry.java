/*
 * Holds one cell of a line table: an ID, a name template and a JsCustomFactor that supplies the
 * value, the parameter text and the parameter number. The name templates may contain "%P", and the
 * getters that drop the "Parametered" suffix replace it with the current parameter text. update
 * swaps the factor in, createQuote copies the state into a Quote, and clone makes a copy of its
 * own. Identity is the factor ID, or the raw name when no ID is set, so entries can be looked up
 * in hash sets and maps.
 */
package com.meldalor.sdk.tablet.line.dto;

import android.text.TextUtils;

import com.meldalor.sdk.line.model.Quote;
import com.meldalor.sdk.tablet.line.response.JsCustomFactor;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

@SuppressWarnings("WeakerAccess")
public class TableEntry implements Serializable {
    /**
     * Primary identity: when non-null it alone decides equals and is itself the hash code.
     */
    private Integer factorId;
    private String nameParametered;
    /**
     * Source of getValue, getParam and getParamValue; while it is null all three return null.
     */
    private JsCustomFactor factor;
    private boolean bet = false;
    private boolean blocked = false;
    private boolean variant = false;
    private String kind;

    /**
     * Cart name templates, kept raw and resolved only on read through replacePlaceholders.
     */
    private String cartEventNameParametered, cartQuoteNameParametered;

    public Double getValue() {
        return factor == null ? null : factor.getV();
    }

    public String getParam() {
        return factor == null ? null : factor.getPt();
    }

    public Integer getParamValue() {
        return factor == null ? null : factor.getP();
    }

    public Integer getFactorId() {
        return factorId;
    }

    public boolean isBet() {
        return bet;
    }

    public boolean isBlocked() {
        return blocked;
    }

    public boolean isVariant() {
        return variant;
    }

    public String getNameParametered() {
        return nameParametered;
    }

    /**
     * The "%P" in the template is filled from the current factor, so the result changes after
     * update; for example, "Total %P" with parameter text "2.5" reads "Total 2.5".
     */
    public String getName() {
        return replacePlaceholders(nameParametered);
    }

    public String getCartEventNameParametered() {
        return cartEventNameParametered;
    }

    public String getCartEventName() {
        return replacePlaceholders(cartEventNameParametered);
    }

    public String getCartQuoteNameParametered() {
        return cartQuoteNameParametered;
    }

    public String getCartQuoteName() {
        return replacePlaceholders(cartQuoteNameParametered);
    }

    public void setFactorId(Integer factorId) {
        this.factorId = factorId;
    }

    public void setNameParametered(String string) {
        this.nameParametered = string;
    }

    public void setBet(boolean bet) {
        this.bet = bet;
    }

    public void setBlocked(boolean blocked) {
        this.blocked = blocked;
    }

    public void setVariant(boolean variant) {
        this.variant = variant;
    }

    public void setCartEventNameParametered(String cartEventNameParametered) {
        this.cartEventNameParametered = cartEventNameParametered;
    }

    public void setCartQuoteNameParametered(String cartQuoteNameParametered) {
        this.cartQuoteNameParametered = cartQuoteNameParametered;
    }

    public JsCustomFactor getFactor() {
        return factor;
    }

    public String getKind() {
        return kind;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }


    /**
     * Keeps the given factor object itself rather than a copy, and accepts null. The result is
     * true in every case.
     */
    public boolean update(JsCustomFactor newFactor) {
        this.factor = newFactor;
        return true;
    }

    public Quote createQuote() {
        Quote quote = new Quote();
        quote.setId(factorId);
        // The quote's name is the raw template, while the cart names below are given both raw and
        // resolved; bet and kind are not carried over.
        quote.setName(nameParametered);
        quote.setValue(getValue());
        quote.setParam(getParam());
        quote.setParamValue(getParamValue());
        quote.setBlocked(blocked);
        quote.setVariant(variant);

        // The parametered cart quote and event names are copied as they are.
        quote.setCartQuoteNameParametered(cartQuoteNameParametered);
        quote.setCartEventNameParametered(cartEventNameParametered);
        quote.setCartQuoteName(getCartQuoteName());
        quote.setCartEventName(getCartEventName());
        return quote;
    }

    /**
     * We use factorId or nameParametered as identity
     */
    @Override
    public int hashCode() {
        // Consistent with equals: an entry with an ID hashes to that ID, for example 921 hashes to
        // 921, and only entries without an ID hash their name.
        if (factorId != null) return factorId;
        if (nameParametered != null) return nameParametered.hashCode();

        return 0;
    }

    @Override
    public boolean equals(Object another) {
        // An entry with neither an ID nor a name is equal only to itself.
        if (this == another) return true;
        if (!(another instanceof TableEntry)) return false;

        // factor IDs are preferred
        if (factorId != null) return factorId.equals(((TableEntry) another).factorId);
        // without an ID, nameParametered is compared
        if (nameParametered != null)
            return nameParametered.equals(((TableEntry) another).nameParametered);

        return false;
    }

    @Override
    public TableEntry clone() {
        TableEntry clone = new TableEntry();
        clone.factorId = factorId;
        clone.nameParametered = nameParametered;
        // The factor gets its own clone, so a later update or change on the copy's factor does not
        // touch this entry. The strings and the Integer are shared because they are immutable.
        if (factor != null)
            clone.factor = factor.clone();
        clone.bet = bet;
        clone.blocked = blocked;
        clone.variant = variant;
        clone.kind = kind;
        clone.cartEventNameParametered = cartEventNameParametered;
        clone.cartQuoteNameParametered = cartQuoteNameParametered;

        return clone;
    }

    /**
     * Human-readable summary of the entry
     */
    public String toPrettyString() {
        StringBuilder sb = new StringBuilder();
        // For example, a blocked entry named "Win 1" with ID 921, value 1.85 and parameter 250
        // yields "[x] Win 1 [f_id=921,v=1.85,p=250]".
        if (isBlocked()) sb.append("[x] ");
        if (!TextUtils.isEmpty(getName())) {
            sb.append(getName());
        }

        List<String> attrs = new ArrayList<>();
        if (factorId != null) {
            // Locale.US keeps the digits and the decimal point fixed whatever the device locale
            // is.
            attrs.add(String.format(Locale.US, "f_id=%d", factorId));
        }
        // Value and parameter are each optional inside a factor, so each one is appended only when
        // present.
        if (factor != null) {
            if (getValue() != null) attrs.add(String.format(Locale.US, "v=%.2f", getValue()));
            if (getParamValue() != null)
                attrs.add(String.format(Locale.US, "p=%d", getParamValue()));
        }
        if (!attrs.isEmpty()) {
            sb.append(" [").append(TextUtils.join(",", attrs)).append("]");
        }

        return sb.toString();
    }

    private String replacePlaceholders(String input) {
        // A null template stays null, and a missing parameter leaves the template untouched, "%P"
        // included. Otherwise every occurrence of "%P" is replaced.
        if (input == null) return null;

        String param = getParam();
        if (param == null) return input;

        return input.replace("%P", param);
    }
}
