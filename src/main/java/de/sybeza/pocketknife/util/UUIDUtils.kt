/*
 * Checks that a string is a dashed hex UUID and adds the four dashes to an undashed one.
 */
package de.sybeza.pocketknife.util

object UUIDUtils {

    private val dashed = Regex("[0-9a-fA-F]{8}(-[0-9a-fA-F]{4}){3}-[0-9a-fA-F]{12}")

    fun isValid(uuid: String) = dashed.matches(uuid)

    fun trimmedToFull(uuid: String) = uuid.replaceFirst(Regex("(.{8})(.{4})(.{4})(.{4})(.{12})"), "$1-$2-$3-$4-$5")
}
