/*
 * Lists the three display modes of the bank list: all banks, search results, and a search that
 * found nothing.
 */
package ru.zalvovik.mobile.paymentsdk.internal;

public enum BankListMode {
    ALL_BANKS,
    SEARCH,
    EMPTY_SEARCH
}
