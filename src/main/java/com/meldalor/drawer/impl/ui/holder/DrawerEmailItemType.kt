/*
 * Lists the three states a drawer email row can take.
 */
package com.meldalor.drawer.impl.ui.holder

enum class DrawerEmailItemType {
    ADDING, CONFIRMING, NORMAL
}
