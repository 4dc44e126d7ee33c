/*
 * Any item that exposes a text label through getLabel.
 */
package ru.zalvovik.mobile.paymentsdk.internal;

public interface NamedItem {
    String getLabel();
}
