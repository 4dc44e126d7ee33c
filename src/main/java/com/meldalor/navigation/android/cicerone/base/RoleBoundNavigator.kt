package com.meldalor.navigation.android.cicerone.base

import com.meldalor.navigation.android.NavigatorTransactionListener
import com.meldalor.navigation.android.screen.properties.ScreenFrameSpec
import com.meldalor.navigation.android.screen.properties.ScreenRole
import ru.terrakok.cicerone.Navigator

/**
 * Navigator, который умеет подключаться к текущему FragmentManager в нужной роли.
 */
interface RoleBoundNavigator : Navigator {

  /**
   * Replaces the listeners with the given set, so passing an empty set clears them.
   */
  fun setTransactionListeners(listeners: Set<NavigatorTransactionListener>)

  /**
   * Подключает Master Detail/Simple навигатор к [FragmentManager], относящемуся к конкретной роли.
   */
  fun bind(role: ScreenRole, frameSpec: ScreenFrameSpec)

  /**
   * Отключает навигатор от текущего [FragmentManager].
   */
  fun unbind()

  /**
   * Возвращает true, если навигатор с заданной ролью может обработать back.
   */
  fun isBackNavigationAvailable(): Boolean
}
