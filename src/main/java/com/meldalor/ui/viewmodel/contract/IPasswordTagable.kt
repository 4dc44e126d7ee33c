/*
 * Marker interface that adds nothing to ITagable except a distinct type name.
 */
package com.meldalor.ui.viewmodel.contract

interface IPasswordTagable: ITagable
