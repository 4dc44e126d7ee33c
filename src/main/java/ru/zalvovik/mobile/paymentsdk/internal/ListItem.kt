/*
 * Marker type with no members, for items placed in lists.
 */
package ru.zalvovik.mobile.paymentsdk.internal

internal interface ListItem
