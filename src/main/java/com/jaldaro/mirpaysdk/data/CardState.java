package com.jaldaro.mirpaysdk.data;

/**
 * State of the card
 */
public enum CardState {

    /**
     * This type of card have not been yet activated.
     */
    PENDING,

    /**
     * This card is ready for payments.
     */
    ACTIVE,

    /**
     * This card is not suitable for payments.
     */
    SUSPENDED,

    /**
     * This card has been disposed.
     */
    DISPOSED
}
