/*
 * Builds, by hand, the kotlinx.serialization serializer for the sealed PaymentAction hierarchy,
 * listing each subclass next to its generated serializer. The JsonClassDiscriminator annotation
 * makes JSON read and write the subclass tag under the "actionType" property rather than the
 * default one. The provider is itself a function type that returns the serializer, and the
 * companion keeps one shared instance of it. The file-level suppressions and opt-ins are what let
 * this code reach the SealedClassSerializer constructor that accepts classAnnotations.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)

package ru.zalvovik.mobile.paymentsdk.internal.feature.paymentactions.domain

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.json.JsonClassDiscriminator

/**
 * Сериализация sealed класса PaymentAction.
 */
internal class SealedSerializerProvider : () -> KSerializer<PaymentAction> {

    companion object {
        /**
         * A single shared provider, so callers need not construct their own; each invoke on it
         * still builds a new serializer object.
         */
        val instance: SealedSerializerProvider = SealedSerializerProvider()
    }

    /**
     * The subclasses and subclassSerializers arrays are matched by position: the serializer at
     * index i must belong to the class at index i. A new PaymentAction subclass therefore needs an
     * entry at the same index in both arrays.
     */
    override fun invoke(): KSerializer<PaymentAction> =
        SealedClassSerializer(
            serialName = PaymentAction::class.java.name,
            baseClass = PaymentAction::class,
            subclasses = arrayOf(
                PaymentAction.Success::class,
                PaymentAction.Fail::class,
                PaymentAction.Unknown::class,
                PaymentAction.WaitForMerchantConfirmation::class,
                PaymentAction.Wait::class,
                PaymentAction.WaitForProvider::class,
                PaymentAction.RedirectPost::class,
                PaymentAction.RedirectGet::class,
                PaymentAction.Html::class,
                PaymentAction.Sbp::class,
                PaymentAction.QrCode::class,
                PaymentAction.Form::class,
                PaymentAction.Register::class,
                PaymentAction.Authorization::class,
                PaymentAction.SbpInit::class,
                PaymentAction.WaitForClientConfirmation::class,
            ),
            subclassSerializers = arrayOf(
                PaymentAction.Success.serializer(),
                PaymentAction.Fail.serializer(),
                PaymentAction.Unknown.serializer(),
                PaymentAction.WaitForMerchantConfirmation.serializer(),
                PaymentAction.Wait.serializer(),
                PaymentAction.WaitForProvider.serializer(),
                PaymentAction.RedirectPost.serializer(),
                PaymentAction.RedirectGet.serializer(),
                PaymentAction.Html.serializer(),
                PaymentAction.Sbp.serializer(),
                PaymentAction.QrCode.serializer(),
                PaymentAction.Form.serializer(),
                PaymentAction.Register.serializer(),
                PaymentAction.Authorization.serializer(),
                PaymentAction.SbpInit.serializer(),
                PaymentAction.WaitForClientConfirmation.serializer(),
            ),
            classAnnotations = arrayOf(JsonClassDiscriminator("actionType")),
        )
}
