/*
 * Routes bottom-bar taps, fragment results and activity results to the main activity and its
 * pager. Tab switches rely on each FragmentName ordinal equalling its pager position, which
 * MainPagerAdapter ensures by listing values() in declaration order.
 */
package ui.main.navigation

import android.app.Activity
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.FragmentResultListener
import app.ui.binding.MainBinding
import com.google.android.material.navigation.NavigationBarView
import com.bravadex.app.R
import com.bravadex.app.ui.main.MainActivity
import com.bravadex.domain.data.enums.FragmentName

internal class MainNavigationHandler(
    private val activity: MainActivity
) : NavigationBarView.OnItemSelectedListener,
    ActivityResultCallback<ActivityResult>,
    FragmentResultListener {

    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        // Acts only when the key matches and the flag is true. A missing flag reads as false.
        if (requestKey == "isLoadPremium" && bundle.getBoolean("isLoadPremium")) {
            activity.selectTabsForState(true, false)
        }
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // While launchForStop is set, only the home item switches pages. Any other item returns
        // false, so the bar keeps its current selection.
        if (activity.launchForStop) {
            (activity.binding as MainBinding?)?.pager?.let { viewpager ->
                if (item.itemId == R.id.homeVpnFragment) {
                    viewpager.setCurrentItem(
                        FragmentName.HOME.ordinal,
                        false
                    )
                } else {
                    // Because let is inline, this return exits onNavigationItemSelected itself.
                    return false
                }
            }
        } else {
            (activity.binding as MainBinding?)?.pager?.let { viewpager ->
                val fragmentName = when (item.itemId) {
                    // An unrecognised id returns false from the whole method, so the bar does not
                    // select it.
                    R.id.homeVpnFragment -> FragmentName.HOME
                    R.id.premiumFragment -> FragmentName.PREMIUM
                    R.id.tasksFragment -> FragmentName.TASKS
                    R.id.settingsFragment -> FragmentName.SETTINGS
                    else -> return false
                }
                viewpager.setCurrentItem(fragmentName.ordinal, false)
            }
        }
        // Also reached when binding or pager is null, which accepts the selection without moving
        // the pager.
        return true
    }

    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            // A null data intent or an absent extra makes each flag false.
            val isUpgradeVpn = result.data?.getBooleanExtra("isUpgradeVpn", false) ?: false
            val isChangedAccount = result.data?.getBooleanExtra("isChangedAccount", false) ?: false
            activity.selectTabsForState(isUpgradeVpn, isChangedAccount)
        }
    }
}
