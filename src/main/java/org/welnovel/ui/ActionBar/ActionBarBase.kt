/*
 * Declares an empty abstract class with no members, constructor parameters or behaviour.
 */
package org.welnovel.ui.ActionBar

abstract class ActionBarBase
