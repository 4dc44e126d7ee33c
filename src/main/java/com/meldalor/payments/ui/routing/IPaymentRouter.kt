/*
 * Joins the routing event producer and action consumer into one router type.
 */
package com.meldalor.payments.ui.routing

interface IPaymentRouter : IPaymentRouterEventProducer, IPaymentRouterActionConsumer
