/*
 * Groups the view objects for the socials list and the support list.
 */
package com.meldalor.feature.contacts.impl.ui.viewmodel

import com.meldalor.core.api.ui.vo.IViewObject

data class ContactsData(
    val socials: List<IViewObject>,
    val support: List<IViewObject>
)
