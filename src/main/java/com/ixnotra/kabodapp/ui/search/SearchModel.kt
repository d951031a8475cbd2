/*
 * Wraps one uuid string; equal uuids make equal models.
 */
package com.ixnotra.kabodapp.ui.search

data class SearchModel(val uuid: String)
