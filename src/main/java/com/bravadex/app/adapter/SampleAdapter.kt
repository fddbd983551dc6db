/*
 * Binds purchase offers to a RecyclerView list. layout supplies the inflate function for each row,
 * and onCreateView fills a row from items[position]. The string fields and the items list are
 * mutable state exposed through the Mvp adapter interface, and getItemCount reports items.size.
 * The private helpers style server-list rows in three ways: column titles from the location type,
 * a status label with its colour, and either a lock or an asset flag icon depending on the user's
 * premium flag.
 */
package com.bravadex.app.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup

import com.bravadex.app.R
import com.bravadex.app.base.adapter.BaseRecyclerAdapterMvp
import app.ui.binding.PremiumOfferItemBinding as ItemPremiumOfferBinding
import com.bravadex.app.databinding.ItemServerOfListBinding
import com.bravadex.app.util.load
import com.bravadex.app.util.textColor
import app.prefs.AppComponent
import com.bravadex.domain.data.enums.StatusLocationEnum
import com.bravadex.domain.data.server.Locations
import com.bravadex.domain.data.server.Purchase
import com.bravadex.domain.mvp.adapter.SampleAdapterMvp

class SampleAdapter(
    presenter: SampleAdapterMvp.Presenter
): BaseRecyclerAdapterMvp<SampleAdapterMvp.Presenter, SampleAdapterMvp.Adapter, ItemPremiumOfferBinding>(presenter), SampleAdapterMvp.Adapter {


    override var stringLimitedServer: String = ""
    override var stringFreeServers: String = ""
    override var stringPremiumServers: String = ""
    override var stringUnlimitedServer: String = ""
    override var textOfServerFastest: String = ""
    override var items: MutableList<Purchase> = mutableListOf()

    override fun getItemCount(): Int = items.size

    override fun ViewGroup.layout(
        viewType: Int
    ): (LayoutInflater, ViewGroup, Boolean) -> ItemPremiumOfferBinding = ItemPremiumOfferBinding::inflate

    override fun ItemPremiumOfferBinding.onCreateView(position: Int) {
        // position must stay below items.size. If items shrinks before the count is queried again,
        // this throws IndexOutOfBoundsException.
        val item = items[position]
        run {

            typeText.text = item.typeText
            text.text = "HARDCODE 7 дней бесплатно"
            price.text = item.price
            priceOfMonth.text = item.priceOfMonth

        }

    }


    private fun ItemServerOfListBinding.defineColumns(
        items: MutableList<Locations>,
        position: Int
    ) {
        val server = items[position]
        // The fastest server gets the flash icon and no column title. Otherwise a title goes on
        // the first row of each run of one type. Because && binds tighter than ||, position 0
        // always qualifies, position 1 qualifies when row 0 is the fastest server, and any row
        // qualifies when its type differs from the previous row's. For example, types free, free,
        // pay give titles at rows 0 and 2. At position 0 the check short-circuits before
        // items[position - 1] is read.
        if (textOfServerFastest == server.countryCode) {
            itemFlagOfCountry.setImageResource(R.drawable.ic_flash)
        } else if (position == 0 || position == 1 && items[0].countryCode == textOfServerFastest
            || items[position - 1].typeLocation != server.typeLocation
        ) {
            // The when has no else, so a type other than free or pay leaves columnTitle unchanged.
            when (server.typeLocation) {
                StatusLocationEnum.STATUS_FREE.value -> {
                    server.columnTitle = stringFreeServers
                }
                StatusLocationEnum.STATUS_PAY.value -> {
                    server.columnTitle = stringPremiumServers
                }
            }
        }
    }

    private fun ItemServerOfListBinding.defineFreeServer(
        item: Locations
    ) {
        val freeServersTitle = stringFreeServers
        textColor(titleServerStatus, R.color.rv_limited_status_item)
        titleServerStatus.text = stringLimitedServer
    }

    private fun ItemServerOfListBinding.definePremiumServer(
        item: Locations
    ) {
        textColor(titleServerStatus, R.color.rv_unlimited_status_item)
        titleServerStatus.text = stringUnlimitedServer.toString()
        val premiumServersTitle = stringPremiumServers
    }

    private fun ItemServerOfListBinding.defineIcon(
        item: Locations
    ) {
        // Users who are not premium see a lock on paid locations. Every other case loads the PNG
        // asset named by iconName, and a null iconName is replaced before the file name is built.
        if (AppComponent.instance.apiClient.user.isPremium.not() && item.typeLocation == StatusLocationEnum.STATUS_PAY.value) {
            itemFlagOfCountry.setImageResource(R.drawable.lock)
        } else {
            itemFlagOfCountry.load(
                getDrawableFromAssetsByName(this.getContext(), item.iconName ?: "")
            )
        }
    }

    private fun getDrawableFromAssetsByName(context: Context, name: String): Drawable? {
        // AssetManager.open throws IOException when no asset has this name, so a missing icon
        // makes the bind fail instead of returning null.
        val stream = context.assets.open("${name}.png")
        val drawable = Drawable.createFromStream(stream, null)
        stream.close()
        return drawable
    }

    private fun getPremiumType(): String{
        // orEmpty turns a null premiumType into an empty string.
        return AppComponent.instance.apiClient.user.premiumType.orEmpty()
    }

}
