/*
 * A stateless singleton with no members, usable only as a marker value.
 */
package com.meldalor.process.ident.identprocess.bkcard.ui.view.data

object CardIdentCancellation
