/*
 * An empty marker interface that declares no members for implementers to supply.
 */
package com.meldalor.ui.viewmodel.contract

interface ITagable {
}
