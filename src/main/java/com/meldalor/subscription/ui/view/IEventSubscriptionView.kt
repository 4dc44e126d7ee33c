/*
 * Requires implementors to expose an IEventSubscriptionUC.Interaction and declares nothing else.
 */
package com.meldalor.subscription.ui.view

import com.meldalor.subscription.domain.usecase.IEventSubscriptionUC

interface IEventSubscriptionView {

    val eventSubscriptionInteraction: IEventSubscriptionUC.Interaction
}
