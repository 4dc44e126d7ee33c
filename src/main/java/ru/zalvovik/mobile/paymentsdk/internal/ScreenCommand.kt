/*
 * Wraps a PaymentSdkMarker screen as a ListItem, so it can be passed wherever a ListItem command
 * is accepted, such as CommandRouter2.
 */
package ru.zalvovik.mobile.paymentsdk.internal

internal class ScreenCommand(val screen: PaymentSdkMarker) : ListItem
