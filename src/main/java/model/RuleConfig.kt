/*
 * Holds the rule list and channel details that carry the trusted installer name.
 */
package model

class RuleConfig(val ruleList: List<Rule>? = null, val channelDtls: ChannelDtls? = null)

class ChannelDtls(val trust: String? = null)
