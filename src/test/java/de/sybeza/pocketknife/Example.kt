/*
 * Prints each command-line argument next to the result of running a RetrieveUUIDTask for it.
 */
package de.sybeza.pocketknife

import de.sybeza.pocketknife.tasks.RetrieveUUIDTask

fun main(args: Array<String>) = args.forEach { println("$it ${RetrieveUUIDTask(it).run()}") }
