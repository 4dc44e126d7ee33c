/*
 * Combines the six latest sign-up inputs into one Boolean that says whether the step-one form is
 * complete enough to submit. Each input is turned into a separate flag, and the flags are ANDed
 * together.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.resource.Resource
import com.meldalor.data.vo.CaptchaVO
import com.meldalor.ui.view.custom.DocType

import io.reactivex.functions.Function6

import kotlin.Pair

internal object SignUpCardStepOneViewModelClosure20 : Function6<Pair<String, Long>, String, String, Boolean, DocType, Resource<CaptchaVO>, Boolean> {
             override fun apply(userPhoneAndId: Pair<String, Long>,
                                email: String,
                                cardNumber: String,
                                politicsAccepted: Boolean,
                                docType: DocType,
                                captchaResource: Resource<CaptchaVO>): Boolean {
                 // The pair's first element must be non-empty and its second must be non-zero, so
                 // ("", 5L) and ("x", 0L) both make the result false.
                 val (name, status) = userPhoneAndId

                 val nameCorrect = name.isNotEmpty()
                 val statusCorrect = status != 0L
                 val emailCorrect = email.isNotEmpty()
                 val cardNumberCorrect = cardNumber.isNotEmpty()
                 val politicsCorrect = politicsAccepted

                 // A loaded captcha must have a non-empty value; otherwise it does not block submission
                 val captchaCorrect = if (captchaResource is Resource.Success)
                     (captchaResource.data.value?.isNotEmpty() ?: false)
                 else true
                 // Every flag must hold: one empty field or an unaccepted politics flag is enough
                 // to return false.
                 return nameCorrect && statusCorrect && emailCorrect && cardNumberCorrect
                         && captchaCorrect && politicsCorrect
             }
         }
