/*
 * List item that carries one PaymentSdkMarker as its screen.
 */
package ru.zalvovik.mobile.paymentsdk.internal

internal class ScreenHolder3(val screen: PaymentSdkMarker) : ListItem
