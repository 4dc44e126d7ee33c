/*
 * Wraps a bonuses view model so a call with a string and a nullable string reaches its
 * onBannerClicked.
 */
package com.solrerix.ui.bonuses.impl.main

private class BannerClickReference(private val receiver: IBonusesViewModel) :
    (String, String?) -> Unit by receiver::onBannerClicked
