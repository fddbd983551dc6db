/*
 * Supplies the main pager's screens, one per FragmentName constant, at the position equal to the
 * constant's ordinal.
 */
package ui.main.navigation

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.bravadex.app.ui.home_vpn.HomeVpnFragment2
import com.bravadex.app.ui.premium_screen.PremiumScreenFragment
import com.bravadex.app.ui.settings_screen.SettingsScreenFragment
import com.bravadex.app.ui.tasks_screen.TasksScreenFragment
import com.bravadex.domain.data.enums.FragmentName
import com.bravadex.domain.model.textsOfUi.HomeVpnFragmentTexts

internal class MainPagerAdapter(
    fragmentActivity: FragmentActivity,
    private val homeTexts: HomeVpnFragmentTexts?
) : FragmentStateAdapter(fragmentActivity) {

    /**
     * Built from values(), so reordering the enum reorders the tabs and changes the ordinals that
     * navigation passes to setCurrentItem.
     */
    private val fragmentNames: MutableList<FragmentName> = FragmentName.values().toMutableList()

    override fun getItemCount(): Int {
        return fragmentNames.size
    }

    override fun createFragment(position: Int): Fragment {
        // The when has no else branch, so a new constant fails compilation until it gets its own
        // branch here.
        return when (fragmentNames[position]) {
            FragmentName.HOME -> {
                HomeVpnFragment2().apply {
                    // Only the home screen receives arguments, and homeTexts may be null.
                    arguments = bundleOf("homeTexts" to homeTexts)
                }
            }
            FragmentName.PREMIUM -> {
                PremiumScreenFragment()
            }
            FragmentName.TASKS -> {
                TasksScreenFragment()
            }
            FragmentName.SETTINGS -> {
                SettingsScreenFragment()
            }
        }
    }
}
