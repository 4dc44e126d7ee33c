package com.meldalor.ident.api.domain

/**
 * Метод верификации
 */
interface IVerificationMethod<in VS : IVerificationStatus> {

    /**
     * Разрешен ли данный метод при условии, что верификация в пользователя в состоянии [verificationStatus]
     */
    fun isAllowedFromStatus(verificationStatus: VS): Boolean
}
