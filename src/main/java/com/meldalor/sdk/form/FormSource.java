/*
 * Names where a form comes from: a payment or a ticket.
 */
package com.meldalor.sdk.form;

public enum FormSource {
    PAYMENT,
    TICKET
}
