/*
 * Pins the generic parameters of IDeeplinkIdentBundleFactory to VerificationStatus,
 * VerificationMethod and DeeplinkIdentBundle, so DI modules can bind a concrete factory under one
 * non-generic type.
 */
package com.meldalor.ident.commons.rubettery.domain.factory

import com.meldalor.ident.api.domain.factory.IDeeplinkIdentBundleFactory
import com.meldalor.ident.commons.rubettery.domain.VerificationMethod
import com.meldalor.ident.commons.rubettery.domain.VerificationStatus
import com.meldalor.ident.commons.rubettery.ui.data.DeeplinkIdentBundle

abstract class BaseDeeplinkIdentBundleFactory :
	IDeeplinkIdentBundleFactory<VerificationStatus, VerificationMethod, DeeplinkIdentBundle>
