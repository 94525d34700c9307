/*
 * Sets up the activity around a navigation host fragment and sends both action bar paths, menu
 * items and the up arrow, through one controller. onCreate must run first: it inflates the layout
 * that holds the host and stores the controller that the other handlers read.
 */
package com.valtaza.mhss_staff

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.onNavDestinationSelected
import androidx.navigation.ui.setupActionBarWithNavController

/**
 * Hosts the navigation graph; the action bar shows each destination's label, and the options menu
 * opens the homework and exam screens by their destination ids.
 */
class MainActivity : AppCompatActivity() {

    private lateinit var navController: NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // This lookup needs setContentView to have run first; otherwise the host is absent and the
        // cast fails.
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navController = navHostFragment.navController
        setupActionBarWithNavController(navController)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.main_menu, menu)
        return true
    }

    /**
     * Navigates to the destination whose id equals the menu item's id; when none matches, this
     * returns false and the item falls through to the default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        item.onNavDestinationSelected(navController) || super.onOptionsItemSelected(item)

    override fun onSupportNavigateUp(): Boolean =
        navController.navigateUp() || super.onSupportNavigateUp()
}
