/*
 * Tells which flow a form belongs to: payment or ticket.
 */
package com.meldalor.form.impl.fon.sdklegacy;

public enum FormSource {

    PAYMENT,
    TICKET

}
