/*
 * Hosts the group chat screens: the nav host fragmentGrp in the layout supplies a NavController
 * that drives the action bar title and Up button, and the options menu adds a search field.
 * onCreate must inflate the layout before looking up the controller, because the lookup searches
 * the inflated views. A registered-contacts fragment is built once with the activity and can be
 * swapped into groupChatLayoutView with a back stack entry.
 */
package com.ixnotra.kabodapp.ui.groupchat

import android.app.SearchManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.SearchView
import androidx.appcompat.app.AppCompatActivity
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.ui.NavigationUI
import com.ixnotra.kabodapp.R

class GroupChatActivity : AppCompatActivity(), GroupChatClickListener {

    /**
     * Assigned in onCreate and read by onSupportNavigateUp; any read before onCreate throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var navController: NavController

    /**
     * Built once per activity, so every replace reuses this same fragment object.
     */
    private val registeredContactsFragment = RegisteredContactsFragment()

    companion object {
        // Lets callers start the activity without naming its class; the intent carries no extras.
        fun newIntent(context: Context) = Intent(context, GroupChatActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_group_chat)

        // Must follow setContentView: the nav host is found in the inflated layout, and the call
        // throws if it is absent.
        navController = Navigation.findNavController(this, R.id.fragmentGrp)

        // The title follows the current destination, and an Up arrow shows on any non-start
        // destination.
        NavigationUI.setupActionBarWithNavController(this, navController)

    }

    override fun onSupportNavigateUp(): Boolean {
        // Casting null to DrawerLayout picks the overload without a drawer, so Up only pops the
        // nav stack.
        return NavigationUI.navigateUp(navController, null as DrawerLayout?)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.group_menu, menu)
        val searchManager = getSystemService(Context.SEARCH_SERVICE) as SearchManager
        val searchView = menu?.findItem(R.id.search)?.actionView as SearchView
        // Search config is looked up by this activity's component name, so queries go where the
        // activity's searchable metadata says.
        searchView.setSearchableInfo(searchManager.getSearchableInfo(componentName))
        // Shows the search field expanded instead of as an icon.
        searchView.isIconifiedByDefault = false
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Nothing is handled here; every item falls through to the default handling.
        return super.onOptionsItemSelected(item)
    }

    private fun onRegisteredContacts() {
        // The replace drops any fragment in groupChatLayoutView, and addToBackStack(null) lets
        // Back undo the swap.
        supportFragmentManager.beginTransaction()
        .replace(R.id.groupChatLayoutView, registeredContactsFragment)
            .addToBackStack(null)
            .commit()
    }

    private fun onGroupsList() {
    }
}
