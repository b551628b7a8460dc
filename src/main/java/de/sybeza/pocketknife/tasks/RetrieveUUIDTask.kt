/*
 * Looks up a player name at the Mojang profile endpoint and turns the returned id into a UUID. The
 * base URL comes from the mojang.api system property, with a default. run appends the name and
 * calls readUrl, which reads the JSON "id". run then sends any id that UUIDUtils.isValid rejects
 * through UUIDUtils.trimmedToFull before parsing it.
 */
package de.sybeza.pocketknife.tasks

import com.google.gson.JsonParser

import de.sybeza.pocketknife.util.UUIDUtils

import java.net.HttpURLConnection
import java.net.URL
import java.nio.charset.StandardCharsets
import java.util.UUID
import java.util.logging.Logger

import org.apache.commons.io.IOUtils

class RetrieveUUIDTask(private val nameToLookup: String) {

    private val logger = Logger.getLogger(javaClass.simpleName)

    companion object {
        // One parser is shared by every task instance through the companion object.
        val parser = JsonParser()
    }

    private val api = System.getProperty("mojang.api", "https://api.mojang.com") + "/users/profiles/minecraft/"

    internal fun run(): UUID? {
        // Any non-200 response makes readUrl return null, so run returns null.
        var uuid = readUrl(api + nameToLookup) ?: return null
        if (!UUIDUtils.isValid(uuid)) {
            uuid = UUIDUtils.trimmedToFull(uuid)
        }
        return UUID.fromString(uuid)
    }

    private fun readUrl(url: String): String? {
        val connection = URL(url).openConnection() as HttpURLConnection
        val result: String?
        val stream = if (connection.responseCode == HttpURLConnection.HTTP_OK) connection.inputStream else connection.errorStream
        try {
            when (connection.responseCode) {
                HttpURLConnection.HTTP_OK -> result = parser.parse(IOUtils.toString(stream, StandardCharsets.UTF_8)).asJsonObject["id"].asString
                else -> {
                    logger.severe("Failed to retrieve a UUID from the URL $url")
                    result = null
                }
            }
        } finally {
            stream?.close()
            connection.disconnect()
        }

        return result
    }
}
