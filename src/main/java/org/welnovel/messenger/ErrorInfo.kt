/*
 * Open InfoRecord holding mutable errno and des strings, both starting empty.
 */
package org.welnovel.messenger

import hb.InfoRecord

open class ErrorInfo : InfoRecord {

  var errno = ""
  var des = ""
}
