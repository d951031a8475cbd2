/*
 * A user profile record of twelve nullable strings, each defaulting to empty, so the class can be
 * built without arguments.
 */
package com.ixnotra.kabodapp.util

data class User(
    val email: String? = "",
    val name: String? = "",
    val phone: String? = "",
    val country: String? = "",
    val status: String? = "",
    val birthDate: String? = "",
    val maritalStatus: String? = "",
    val occupation: String? = "",
    val cityState: String? = "",
    val imageUrl: String? = "",
    val statusUrl: String? = "",
    val statusTime: String? = ""
)
