/*
 * Joins event input and action output into one router contract.
 */
package com.meldalor.paymentsettings.commons.domain.routing

interface IDepositSettingsRouter :
    IDepositSettingsRouterEventProducer,
    IDepositSettingsRouterActionConsumer
