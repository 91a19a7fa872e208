/*
 * Declares an empty class with no members or behavior.
 */
package org.welnovel.ui.transfer

class TransferStub
