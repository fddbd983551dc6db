/*
 * Lists server locations and returns the chosen one to the calling screen as an activity result.
 * The LocationsPresenter passes a list presenter through onPresenterAttached, and the
 * SelectServerAdapter reads its rows from that presenter. A picked row ends the activity with the
 * location under the "country" extra. resetState ends it with only an "isLoadPremium" flag, so
 * the caller can tell the two outcomes apart by which extra is set. A scroll listener toggles a
 * separator below the title.
 */
package com.bravadex.app.ui.select_vpn_server

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bravadex.app.R
import com.bravadex.app.adapter.select_server.SelectServerAdapter
import com.bravadex.app.base.ui.BaseActivityMvp
import com.bravadex.domain.data.server.Locations
import app.ui.binding.ActivitySelectVpnServerBinding
import locations.LocationsListContract
import locations.LocationsScreenContract
import locations.LocationsPresenter

class SelectVpnServerActivity : BaseActivityMvp<LocationsScreenContract.ScreenPresenter, LocationsScreenContract.ScreenView,
        ActivitySelectVpnServerBinding>(), LocationsScreenContract.ScreenView {

    companion object {
        const val DEFAULT_POSITION = 0
    }

    override val presenter by lazy { LocationsPresenter() }

    override fun showTitle(activityTitle: String) {
        binding?.titleText?.text = activityTitle
    }

    override fun inflateBinding(layoutInflater: LayoutInflater) =
        ActivitySelectVpnServerBinding.inflate(layoutInflater)

    override fun onPresenterAttached(presenter: LocationsListContract.ListPresenter) {
        binding?.recyclerView?.apply {
            // Removing the item animator turns off row change animations, so updated rows redraw
            // in place.
            itemAnimator = null
            adapter = SelectServerAdapter(presenter)
        }
    }

    override fun openLocation(item: Locations) {
        val intent = Intent()
        intent.putExtra("country", item)
        setResult(RESULT_OK, intent)
        finish()
        overridePendingTransition(R.anim.nothing, R.anim.close_screen)
    }

    override fun initListeners() {
        // With no binding, neither the back arrow nor the scroll listener is attached.
        binding?.let { binding ->
            binding.arrowBack.setOnClickListener { onBackPressed() }
            binding.recyclerView.addOnScrollListener(ScrollSeparatorListener(binding))
        }
    }

    override fun resetState() {
        setResult(RESULT_OK, Intent().apply { putExtra("isLoadPremium", true) })
        finish()
        overridePendingTransition(R.anim.nothing, R.anim.close_screen)
    }

    /** Shows the separator once the list has been scrolled away from the top. */
    class ScrollSeparatorListener(
        private val binding: ActivitySelectVpnServerBinding
    ) : RecyclerView.OnScrollListener(){
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val offset = binding.recyclerView.computeVerticalScrollOffset()
            // An offset of 0 hides the separator and an offset of 2 or more shows it; exactly 1
            // matches neither branch, so the separator keeps its previous state.
            if (offset > 1) {
                binding.separator.visibility = View.VISIBLE
            } else if (offset < 1) binding.separator.visibility = View.GONE

            super.onScrolled(recyclerView, dx, dy)
        }
    }

}
