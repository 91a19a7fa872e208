/*
 * Declares an empty class with no members or behaviour of its own.
 */
package com.web.browser.utils.observable

class SubscribableMarker
