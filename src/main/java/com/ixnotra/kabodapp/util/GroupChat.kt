/*
 * Describes a group chat by its name, its creator and a list of member strings.
 */
package com.ixnotra.kabodapp.util

data class GroupChat(
    val groupName: String,
    val createdBy: String,
    val groupMembers: ArrayList<String>
)
