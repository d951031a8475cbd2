/*
 * Hosts the broadcast screens in a navigation host fragment and ties the action bar to its
 * NavController, so the bar's title and up arrow follow the current destination. Other screens
 * start it through newIntent.
 */
package com.ixnotra.kabodapp.ui.broadcast

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.ui.NavigationUI

import com.ixnotra.kabodapp.R

class BroadcastActivity : AppCompatActivity() {

    private lateinit var navController: NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_broadcast)

        navController = Navigation.findNavController(this, R.id.fragmentBroadcast)
        NavigationUI.setupActionBarWithNavController(this, navController)
    }

    override fun onSupportNavigateUp(): Boolean {
        // With no drawer layout passed, up only pops the navigation back stack, and false is
        // returned when there is nothing to pop.
        return NavigationUI.navigateUp(navController, null as DrawerLayout?)
    }

    companion object {
        fun newIntent(context: Context) = Intent(context, BroadcastActivity::class.java)
    }
}
