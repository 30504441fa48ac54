/*
 * With FLAVOR fixed at primary, isPrimary is always true and isSecondary always false.
 */
package util

/** The build flavour, fixed when the library is built. */
object FlavorConfig {

    private const val FLAVOR = "primary"

    fun isPrimary(): Boolean = FLAVOR == "primary"

    fun isSecondary(): Boolean = FLAVOR == "secondary"
}
