/*
 * Combines the routing-event input and routing-action output sides into one type.
 */
package com.meldalor.process.ident.ui.routing

interface IIdentRouter : IIdentRouterEventProducer, IIdentRouterActionConsumer
