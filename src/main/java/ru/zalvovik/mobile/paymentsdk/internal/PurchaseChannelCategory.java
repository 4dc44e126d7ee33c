package ru.zalvovik.mobile.paymentsdk.internal;

/**
 * Enum constant that represent purchase channel category:
 * GAME value for game category.
 * PURCHASE_MOBILE value for purchase mobile category.
 * PURCHASE_TV value for purchase tv category.
 * PURCHASE_INTERNET value for purchase internet category.
 * UNKNOWN value for another.
 */
public enum PurchaseChannelCategory {

    /**
     * UNKNOWN stands for every category outside the first four.
     */
    GAME, PURCHASE_MOBILE, PURCHASE_TV,
    PURCHASE_INTERNET, UNKNOWN
}
