package com.meldalor.ui.viewmodel.contract

/**
 * A process step whose form asks to accept the rules.
 */
interface IRulesProcessableViewModel<T> : IProcessStatableViewModel<T>, IRulesProcessable
