/*
 * Lists the two kinds of notification an email row can carry.
 */
package com.meldalor.drawer.impl.ui.holder

enum class DrawerEmailNotificationType {
    ADDING, CONFIRMING
}
