/*
 * Names the three commands a dialog can issue: leave the SDK, close the dialog, or send a request.
 */
package ru.zalvovik.mobile.paymentsdk.internal;

public enum DialogCommand {

    EXIT_FROM_SDK,
    DISMISS_DIALOG,
    SEND_REQUEST
}
