/*
 * Lists the pages of the my-bets screen that can be chosen as the default page.
 */
package com.meldalor.mybets.api.ui.data

enum class MyBetsPageType{
    History,
    Favorites
}
