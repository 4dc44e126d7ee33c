package com.meldalor.payments.commons.ui.routing

/**
 * [IPaymentRouter] - контракт сервиса управления маршрутизацией приложения
 */
interface IPaymentRouter :
    IPaymentRouterEventProducer,
    IPaymentRouterActionConsumer
