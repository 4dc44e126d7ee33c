/*
 * Immutable holder for IVerificationData: a list of status strings, a nullable ident level, and
 * whether passport data still needs completing.
 */
package com.meldalor.ident.commons.rubettery.domain

import com.meldalor.ident.api.domain.IVerificationData

class VerificationData(val statuses: List<String>, val identLevel: String?, val requiresPassportDataCompletion: Boolean) : IVerificationData
