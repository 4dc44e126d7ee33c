/*
 * Empty marker interface that declares no members for identification view-model delegates.
 */
package com.meldalor.ident.api.ui.delegate

interface IIdentVMDelegate
