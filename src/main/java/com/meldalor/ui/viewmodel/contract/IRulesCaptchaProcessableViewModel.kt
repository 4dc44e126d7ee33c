package com.meldalor.ui.viewmodel.contract

/**
 * A process step with a captcha whose form asks to accept the rules.
 */
interface IRulesCaptchaProcessableViewModel<T> : ICaptchaProcessableViewModel<T>, IRulesProcessable
