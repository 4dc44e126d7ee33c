/*
 * Callback that receives each drawer menu item policy the manager emits.
 */
package com.meldalor.drawer.api

interface DrawerItemDescriptionConsumer {

    fun acceptPolicy(policy: DrawerMenuItemPolicy)
}
