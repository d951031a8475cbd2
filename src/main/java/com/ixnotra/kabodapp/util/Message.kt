/*
 * A chat message with sender, text and a Long time; because every field has a default, it can be
 * built without arguments.
 */
package com.ixnotra.kabodapp.util

data class Message(
    val sendBy: String? = "",
    val message: String? = "",
    val messageTime: Long? = 0
)
