package com.ixnotra.kabodapp.util

/**
 * A document of "Broadcasts". Every field has a default, so a no-argument constructor exists.
 */
data class Broadcast(
    val broadcastName: String? = "",
    val broadcastCreator: String? = "",
    val broadcastDescription: String? = ""
)
