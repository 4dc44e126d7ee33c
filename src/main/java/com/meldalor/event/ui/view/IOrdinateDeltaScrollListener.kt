/*
 * Callback contract that receives only the vertical scroll delta, dy.
 */
package com.meldalor.event.ui.view

interface IOrdinateDeltaScrollListener {

    fun onScrolled(dy: Int)

}
