/*
 * Club list marked as either plain or filtered; both variants hold only the items.
 */
package com.meldalor.club.ui.domain

sealed class Clubs(val items: List<Club>) {

    class Plain(items: List<Club>) : Clubs(items)

    class Filtered(items: List<Club>) : Clubs(items)
}
