/*
 * A plain rule holder with an id, an alert title and a message, all defaulted.
 */
package model

class Rule(val ruleid: Int = 0, val title: String? = null, val msg: String? = null)
