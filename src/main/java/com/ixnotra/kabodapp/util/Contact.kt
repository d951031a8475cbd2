/*
 * A name and phone number pair, either of which may be null.
 */
package com.ixnotra.kabodapp.util

data class Contact(
    val name: String?,
    val phone: String?
)
