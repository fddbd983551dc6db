/*
 * Supplies ViewPager2 pages, one per FragmentName constant in declaration order, and builds each
 * screen's fragment when the pager asks for its position. Only the home page receives data, passed
 * as a fragment argument.
 */
package com.bravadex.app.ui.main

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

class ViewPagerFragmentAdapter(fragmentActivity: FragmentActivity, private val homeTexts: HomeVpnFragmentTexts?) : FragmentStateAdapter(fragmentActivity) {

    private val items = FragmentName.values()
    /**
     * Position n maps to the nth enum constant, so reordering the enum reorders the pages.
     */
    private val list = items.toMutableList()

    override fun getItemCount() = list.size

    override fun createFragment(position: Int): Fragment {
        // This when covers the enum without an else, so a new FragmentName constant won't compile
        // until it gets a branch here.
        return when(list[position]) {
            FragmentName.HOME -> HomeVpnFragment2().apply {
                // bundleOf stores a null homeTexts as a null entry under the key.
                arguments = bundleOf(
                    "homeTexts" to homeTexts
                )
            }
            FragmentName.PREMIUM -> PremiumScreenFragment()
            FragmentName.TASKS -> TasksScreenFragment()
            FragmentName.SETTINGS -> SettingsScreenFragment()
        }
    }
}
