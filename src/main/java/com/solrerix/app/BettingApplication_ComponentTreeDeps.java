/*
 * Empty final class with no fields, methods or declared behavior.
 */
package com.solrerix.app;

public final class BettingApplication_ComponentTreeDeps {
}
