/*
 * Passes its Boolean straight through to the footer delegate's onFooterRollClick handler
 */
package com.meldalor.payments.impl.fon.ui.view.child

import com.meldalor.footer.api.ui.IFooterViewDelegate

private class FooterRollClickReference(
    private val receiver: IFooterViewDelegate
) : (Boolean) -> Unit by receiver::onFooterRollClick
