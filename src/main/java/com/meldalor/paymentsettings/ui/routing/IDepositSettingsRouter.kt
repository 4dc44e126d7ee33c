/*
 * Combines accepting routing events with exposing observable routing action bundles in one type.
 */
package com.meldalor.paymentsettings.ui.routing

interface IDepositSettingsRouter : IDepositSettingsRouterEventProducer, IDepositSettingsRouterActionConsumer
