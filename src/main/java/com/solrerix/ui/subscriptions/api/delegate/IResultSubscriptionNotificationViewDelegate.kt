/*
 * Marker type that the view factory returns; it declares no members.
 */
package com.solrerix.ui.subscriptions.api.delegate

interface IResultSubscriptionNotificationViewDelegate
