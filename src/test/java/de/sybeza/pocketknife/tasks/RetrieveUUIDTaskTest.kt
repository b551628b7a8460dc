/*
 * Runs RetrieveUUIDTask against a local Python HTTP server that serves the stubs directory,
 * expecting one name to give a known UUID and another to give null.
 */
package de.sybeza.pocketknife.tasks

import java.util.UUID

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class RetrieveUUIDTaskTest {

    @Test
    fun looksUpNames() {
        val server = ProcessBuilder("python3", "-u", "-m", "http.server", "8089", "-b", "127.0.0.1", "-d", "stubs")
            .redirectErrorStream(true).start()
        try {
            // Waits for the server's first output line before any request is made.
            server.inputStream.bufferedReader().readLine()
            System.setProperty("mojang.api", "http://localhost:8089")
            assertEquals(UUID.fromString("069a79f4-44e9-4726-a5be-fca90e38aaf5"), RetrieveUUIDTask("Notch").run())
            assertNull(RetrieveUUIDTask("nobody").run())
        } finally {
            // Stops the server even when an assertion fails.
            server.destroy()
        }
    }
}
