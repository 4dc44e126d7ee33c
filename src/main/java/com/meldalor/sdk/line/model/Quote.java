/*
 * Holds one betting outcome of an event as read from JSON through Gson, with its odds value,
 * blocked and subtitle flags, and the texts used when it is shown in a cart. The name-check
 * methods classify the outcome by comparing its name with the string constants below, ignoring
 * case. The cart-name getters prefer a template text and fill its %P marker from param or
 * paramValue, falling back to a plain text. equals and hashCode depend only on the id and the
 * subcategory id, so two quotes with the same pair but different odds or names compare equal.
 */
package com.meldalor.sdk.line.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class Quote implements Serializable {

    public static final int ID_PARENT = 0;
    /**
     * Outcome names that isWinBet, isDraftBet and isNoLoseBet match without regard to case; for
     * example a name of "x2" counts as QUOTE_NAME_X2.
     */
    public static final String QUOTE_NAME_1 ="1";
    public static final String QUOTE_NAME_2 ="2";
    public static final String QUOTE_NAME_X ="X";
    public static final String QUOTE_NAME_12 ="12";
    public static final String QUOTE_NAME_1X ="1X";
    public static final String QUOTE_NAME_X2 ="X2";

    /**
     * Pairs a quote with an action id, one of OPEN, ADD_TO_CART or REMOVE_FROM_CART below, so the
     * two travel together as one object.
     */
    public static class Message {

        private @Id
        int id;
        private Quote quote;

        public Message(@Id int id, Quote quote) {
            this.id = id;
            this.quote = quote;
        }

        public Quote getQuote() {
            return quote;
        }

        /**
         * Source-only marker with no members: it is not kept in class files and checks nothing at
         * run time.
         */
        @Retention(RetentionPolicy.SOURCE)
        public @interface Id {}

        public static final int OPEN = 0;
        public static final int ADD_TO_CART = 1;
        public static final int REMOVE_FROM_CART = 2;

        public int getId() {
            return id;
        }
    }

    private int subcategoryId;
    /**
     * Gson fills this from the JSON key factorId; hashCode and QuotesResponse.getMainQuoteById
     * both key on it.
     */
    @SerializedName("factorId")
    private int id;
    private String name;
    private boolean subtitle;
    private double value;
    private boolean blocked;
    private boolean variant;
    private String subName;
    private String quote;

    /**
     * Plain cart texts; the Uf variants hold templates with a %P marker and are used first, but
     * only when they are non-empty and a parameter is present.
     */
    private String cartQuoteName;
    private String cartQuoteNameUf;
    private String cartEventName;
    private String cartEventNameUf;
    private String cartEventNameParametered;
    private String cartQuoteNameParametered;
    /**
     * Raw parameter fields from the keys flexParam, p and pValue; param wins over paramValue when
     * both are set, and paramValue is divided by 100 before use.
     */
    @SerializedName("flexParam") private Boolean isFlexParam;
    @SerializedName("p") private String param;
    @SerializedName("pValue") private Integer paramValue;
    private boolean paramUpdated;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSubtitle() {
        return subtitle;
    }

    public void setSubtitle(boolean subtitle) {
        this.subtitle = subtitle;
    }

    public String getQuote() {
        return quote;
    }

    public void setQuote(String quote) {
        this.quote = quote;
    }

    public void setSubcategoryId(int subcategoryId) {
        this.subcategoryId = subcategoryId;
    }

    public int getSubcategoryId() {
        return subcategoryId;
    }

    /**
     * A null or any other name gives false, because equalsIgnoreCase returns false for a null
     * argument.
     */
    public boolean isWinBet(){
        return QUOTE_NAME_1.equalsIgnoreCase(name) || QUOTE_NAME_X.equalsIgnoreCase(name) || QUOTE_NAME_2.equalsIgnoreCase(name);
    }

    public boolean isDraftBet(){//Ничья
        return QUOTE_NAME_X.equalsIgnoreCase(name);
    }

    public boolean isNoLoseBet(){
        return QUOTE_NAME_1X.equalsIgnoreCase(name) || QUOTE_NAME_12.equalsIgnoreCase(name) || QUOTE_NAME_X2.equalsIgnoreCase(name);
    }

    public double getValue() {
        return value;
    }

    public void setValue(double value) {
        this.value = value;
    }

    public boolean isBlocked() {
        return blocked;
    }

    public void setBlocked(boolean blocked) {
        this.blocked = blocked;
    }

    public boolean isVariant() {
        return variant;
    }

    public void setVariant(boolean variant) {
        this.variant = variant;
    }

    public String getSubName() {
        return subName;
    }

    public void setSubName(String subName) {
        this.subName = subName;
    }

    /**
     * The template is used only when it is non-empty and a parameter exists; e.g. template "Total
     * %P over" gives "Total 2.5 over" with paramValue 250, or "Total 3 over" with param "3". With
     * no template, or with a template but no parameter, the trimmed plain name is returned, or
     * null.
     */
    public String getCartQuoteName() {
        String quoteName = cartQuoteNameUf;
        if(!TextUtils.isEmpty(quoteName)){
            if(!TextUtils.isEmpty(getParam())){
                return cartQuoteNameUf.replace("%P",getParam()).trim();
            }else if(getParamValue() != null){
                // Double.toString always keeps a decimal part, so 300 becomes "3.0" and -150
                // becomes "-1.5".
                return cartQuoteNameUf.replace("%P",Double.toString(getParamValue()/100.0)).trim();
            }
        }
        quoteName = cartQuoteName;
        return quoteName == null ? null : quoteName.trim();

    }

    public void setCartQuoteName(String cartQuoteName) {
        this.cartQuoteName = cartQuoteName;
    }


    /**
     * When separately is true the plain event name comes back as stored, untrimmed and with no
     * template filling; otherwise the same template-then-plain order as getCartQuoteName applies.
     */
    public String getCartEventName(boolean separately) {
        if(separately){
            return cartEventName;
        }

        String eventName = cartEventNameUf;
        if(!TextUtils.isEmpty(eventName)){
            if(!TextUtils.isEmpty(getParam())){
                return cartEventNameUf.replace("%P",getParam()).trim();
            }else if(getParamValue() != null){
                return cartEventNameUf.replace("%P",Double.toString(getParamValue()/100.0)).trim();
            }
        }
        eventName = cartEventName;
        return eventName == null ? null : eventName.trim();
    }

    public String getCartEventNameParametered() {
        return cartEventNameParametered;
    }

    public void setCartEventNameParametered(String cartEventNameParametered) {
        this.cartEventNameParametered = cartEventNameParametered;
    }

    public String getCartQuoteNameParametered() {
        return cartQuoteNameParametered;
    }

    public void setCartQuoteNameParametered(String cartQuoteNameParametered) {
        this.cartQuoteNameParametered = cartQuoteNameParametered;
    }

    public void setCartEventName(String cartEventName) {
        this.cartEventName = cartEventName;
    }

    public String getParam() {
        return param;
    }

    public void setParam(String param) {
        this.param = param;
    }

    public Integer getParamValue() {
        return paramValue;
    }

    public void setParamValue(Integer paramValue) {
        this.paramValue = paramValue;
    }

    public Boolean isFlexParam() {
        return isFlexParam;
    }

    public void setFlexParam(Boolean flexParam) {
        isFlexParam = flexParam;
    }

    @Override
    public int hashCode() {
        // Folds the two ids with the triangular pairing n(n+1)/2 plus subcategoryId; e.g. id 3 and
        // subcategory 2 give summ1 5 and summ2 15 + 2 = 17. Large ids overflow int and wrap
        // around.
        int summ1 = getId() + getSubcategoryId();
        int summ2 = summ1 * (summ1 + 1)/2 + getSubcategoryId();
        // A zero result, as with id 0 and subcategory 0, falls back to the identity hash, so such
        // quotes then compare by that per-object value instead.
        return summ2 == 0 ? super.hashCode() : summ2;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Quote quote = (Quote) o;
        // Equality is decided only by comparing hash codes, so odds, name, flags and cart texts
        // play no part.
        return (hashCode() != quote.hashCode()) ? false : true;
    }

    public boolean isParamUpdated() {
        return paramUpdated;
    }

    public void setParamUpdated(boolean paramUpdated) {
        this.paramUpdated = paramUpdated;
    }
}
