/*
 * Closed, serializable set of drawer events; cases are plain classes compared by identity, and
 * only SignInMenu carries a value.
 */
package com.meldalor.data.vo

import java.io.Serializable

sealed class DrawerEventVO : Serializable {
    class SignIn : DrawerEventVO()
    class SignUp : DrawerEventVO()
    class Payment : DrawerEventVO()

    class FreeBetsClick : DrawerEventVO()
    class InGameFundsClick : DrawerEventVO()
    class ProfileClick : DrawerEventVO()

    class SignInMenu(val isChecked: Boolean) : DrawerEventVO()
}
