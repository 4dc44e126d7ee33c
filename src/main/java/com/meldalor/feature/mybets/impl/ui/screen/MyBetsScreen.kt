/*
 * Defines a navigation screen for MyBetsFragment. The payload given to the constructor is passed
 * to the base FragmentScreen, which hands it to getFragment to build the fragment.
 */
package com.meldalor.feature.mybets.impl.ui.screen

import com.meldalor.feature.mybets.impl.ui.view.MyBetsFragment
import com.meldalor.mybets.api.ui.data.MyBetsPayload
import com.meldalor.navigation.api.screen.AppScreen

/**
 * Screen Мои ставки
 */
internal class MyBetsScreen(
    payload: MyBetsPayload
) : AppScreen.FragmentScreen<MyBetsFragment, MyBetsPayload>(payload) {

    override fun getFragment(payload: MyBetsPayload): MyBetsFragment =
        MyBetsFragment.instantiate(payload)
}
