/*
 * Marks a class as a ListItem that carries no data or behaviour.
 */
package ru.zalvovik.mobile.paymentsdk.internal

internal class BackToRootCommand: ListItem
