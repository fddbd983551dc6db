/*
 * Runs the registration flow in a navigation host. onCreate inflates the registration graph and
 * starts it with the intent's extras as start arguments. It also stores the controller that
 * onBackPressed later reads. Back from the validation code screen pops one step; from anywhere
 * else, the activity closes with a slide-down exit animation.
 */
package com.bravadex.app.ui.registration

import android.os.Bundle
import android.view.LayoutInflater
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.bravadex.app.R
import com.bravadex.app.base.ui.BaseActivity
import databinding.ActivityRegistrationBinding

class RegistrationActivity : BaseActivity<ActivityRegistrationBinding>() {

    override fun inflateBinding(inflater: LayoutInflater) = ActivityRegistrationBinding.inflate(inflater)

    /**
     * Assigned in onCreate and read by onBackPressed; as a lateinit property it throws if read
     * before onCreate has run.
     */
    lateinit var navController: NavController

    override fun onBackPressed() {
        // On the code screen, go back within the flow instead of closing it
        val currentDestination = navController.currentDestination
        when {
            // The null check sends an empty back stack to the default close branch instead of
            // comparing against nothing.
            currentDestination != null &&
                currentDestination == navController.findDestination(R.id.validationCodeFragment) -> {
                navController.popBackStack()
            }
            else -> {
                super.onBackPressed()
                // Runs after super so that this exit animation replaces the default one for the
                // finishing activity.
                overridePendingTransition(R.anim.nothing, R.anim.slide_out_bottom)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val navHostFragment: NavHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val navInflater = navHostFragment.navController.navInflater
        val graph = navInflater.inflate(R.navigation.registration_navigation)

        navController = navHostFragment.navController

        // Passing the intent extras makes them the arguments of the graph's start destination.
        navController.setGraph(graph, intent.extras)
    }
}
