package com.meldalor.ui.view

/**
 * The app's screen factory: the one instance of [BaseRouter] that the old screens call.
 */
object Router : BaseRouter()
