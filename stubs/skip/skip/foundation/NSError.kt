// Stand-in for the Skip runtime (skip.foundation): NSError, written from the app's call sites.
package skip.foundation

/** An error with a domain and code, as Foundation APIs report failures. */
class NSError(val domain: String, val code: Int, val userInfo: Map<String, Any>? = null) : Exception("$domain error $code"), skip.lib.Error
