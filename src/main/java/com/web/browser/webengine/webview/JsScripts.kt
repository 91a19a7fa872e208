/*
 * touchScript records the last touched element on window; linkScript, run later, evaluates to its
 * URL if it is a link.
 */
package com.web.browser.webengine.webview

object JsScripts {
    val touchScript =
        """
window.addEventListener("touchstart", function(e) {
    window.Browser_activeElement = e.target;
});"""
    val linkScript =
        """
var element = window.Browser_activeElement;
if (element != null) {
  if ('A' == element.tagName) {
    element.protocol+'//'+element.host+element.pathname+element.search+element.hash;
  }
}"""
}
