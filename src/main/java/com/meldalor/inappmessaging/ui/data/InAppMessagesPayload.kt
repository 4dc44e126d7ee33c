/*
 * Parcelable screen payload that opens the in-app messages screen.
 */
package com.meldalor.inappmessaging.ui.data

import com.meldalor.navigation.android.screen.BaseScreenPayload
import kotlinx.android.parcel.Parcelize

@Parcelize
class InAppMessagesPayload : BaseScreenPayload()
