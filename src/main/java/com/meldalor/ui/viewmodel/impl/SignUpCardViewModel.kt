/*
 * Card sign-up process view model that gives the base class the injected member card registration
 * handle as its process handle.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.util.RxEnvironment
import com.meldalor.sdk.AbstractProcessHandle
import com.meldalor.tsupis.MemberCardRegistrationHandle

class SignUpCardViewModel(rx: RxEnvironment,
                           private val cardRegistrationHandle: MemberCardRegistrationHandle) : BaseHandleProcessViewModel(rx) {
         override val handle: AbstractProcessHandle<*, *> get(){
             return cardRegistrationHandle
         }
     }
