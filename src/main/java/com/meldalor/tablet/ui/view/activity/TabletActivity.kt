package com.meldalor.tablet.ui.view.activity

/**
 * Request code for the PIN code screen; must differ from PIN_LOCK_REQUEST so results can be told
 * apart.
 */
const val PIN_CODE_REQUEST = 1

const val PIN_LOCK_REQUEST = 2
