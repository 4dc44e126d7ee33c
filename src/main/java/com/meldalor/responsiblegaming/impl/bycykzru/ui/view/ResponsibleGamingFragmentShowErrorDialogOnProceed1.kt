package com.meldalor.responsiblegaming.impl.bycykzru.ui.view

// Default proceed action: does nothing.
internal object ResponsibleGamingFragmentShowErrorDialogOnProceed1 : () -> Unit {

    override fun invoke() {
    }
}
