/*
 * Loads a URL into an ImageView through Glide, showing a spinning progress drawable while it loads
 * and an error drawable on failure; it also formats the current time and fills a list of
 * SearchModel entries.
 */
package com.ixnotra.kabodapp.util

import android.content.Context
import android.widget.ImageView

import androidx.swiperefreshlayout.widget.CircularProgressDrawable

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.ixnotra.kabodapp.R
import com.ixnotra.kabodapp.ui.search.SearchModel

import java.text.SimpleDateFormat
import java.util.Date
import java.util.UUID

fun Context?.populateImage(url: String?, imageView: ImageView, errorDrawable: Int = R.drawable.empty){
    // A null receiver skips the whole load, so the ImageView is left unchanged.
    this?.let {
        val options = RequestOptions()
            .placeholder(progressDrawable(it))
            .error(errorDrawable)
        Glide.with(it)
            .load(url)
            .apply(options)
            .into(imageView)
    }
}
fun progressDrawable(context: Context): CircularProgressDrawable {
    return CircularProgressDrawable(context).apply {
        strokeWidth = 10f
        centerRadius = 40f
        // Starts the animation so the placeholder spins rather than showing a static arc.
        start()
    }
}
fun getTime(): String{
    // "hh" with "a" gives a 12-hour clock with an AM/PM marker, formatted in the default locale.
    val sdf = SimpleDateFormat("dd/MM/yyyy hh:mm a")
    return sdf.format(Date())
}
// Appends 51 placeholder entries, each keyed by a random UUID.
fun MutableList<SearchModel>.populateWithUUIDSM(): MutableList<SearchModel>{
    for(i in 0..50){
        val uuid = UUID.randomUUID().toString()
        this.add(SearchModel(uuid))
    }
    // Returns the same list it changed, so calls can be chained.
    return this
}
