/*
 * Holds a single mutable flag, transferInfoWasShown, which starts out false.
 */
package com.meldalor.transfer

class TransferInfoWasShownHolder {
    var transferInfoWasShown = false
}
