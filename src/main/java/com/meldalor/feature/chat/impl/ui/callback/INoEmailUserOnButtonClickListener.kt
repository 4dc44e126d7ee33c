/*
 * Callback handed the user data when its button is clicked.
 */
package com.meldalor.feature.chat.impl.ui.callback

import com.meldalor.feature.chat.api.domain.model.EltebexUserData

fun interface INoEmailUserOnButtonClickListener {
    fun onButtonClick(userData: EltebexUserData)
}
