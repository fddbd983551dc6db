/*
 * Routes the results of asynchronous calls made by PaymentPresenter back into the presenter and
 * its view, picking the branch by the integer actionId fixed when the instance is built. Each
 * instance is a one-argument function that takes an untyped result, and each branch casts that
 * result to the one type it expects, so an instance must only receive results of that type.
 * Branches store shared presenter state such as yookassaResponse, nativeResponse and the user in
 * prefs before calling presenter or view methods. Some branches start further work by creating new
 * instances with other ids, as 9 leads to 4 and 14 leads to 20 and 21. Because view is nullable,
 * every UI call is skipped when no view is attached.
 */
package payment

import com.bravadex.domain.data.args.SendPayArgs
import com.bravadex.domain.data.database.language_strings.LanguageStrings
import com.bravadex.domain.data.server.CheckYookassaResponse
import com.bravadex.domain.data.server.EnumTypeOfPay
import com.bravadex.domain.data.server.NativeResponse
import com.bravadex.domain.data.server.QiwiResponse
import com.bravadex.domain.data.server.UserResponse
import com.bravadex.domain.data.server.YookassaResponse
import com.bravadex.domain.model.ItemComment
import com.bravadex.domain.model.YookassaPayStatus
import com.bravadex.domain.model.textsOfUi.PremiumScreenFragmentTexts
import com.bravadex.domain.util.toSafeInt
import app.prefs.StateObserver
import app.prefs.UpdateNotifier

/**
 * A new instance is made for every subscription, and the same id always runs the same branch
 * whatever the caller.
 */
class PremiumPaymentCallback(val presenter: PaymentPresenter, val actionId: Int) : Function1<Any?, Unit> {
    override operator fun invoke(p1: Any?) {
        // Any id without its own branch, such as 27 or a negative number, falls through to the
        // else branch at the end.
        when (actionId) {
            0 -> {
                // The cast throws ClassCastException if p1 is any other type, and ids 7, 12, 14,
                // 22 and 24 rely on the same precondition.
                val it: YookassaResponse = p1 as YookassaResponse
                // Stored before showSubscriptionOptions runs, so the presenter already holds the
                // response when the options are shown.
                presenter.yookassaResponse = it
                presenter.view?.setLoading(false)
                presenter.showSubscriptionOptions()
            }
            1 -> {
                presenter.view?.setLoading(false)
            }
            2 -> {
                presenter.view?.setLoading(false)
                presenter.showPaymentError()
            }
            3 -> {
                presenter.view?.setLoading(false)
                presenter.showPaymentError()
            }
            4 -> {
                // The list must hold at least one element, since only index 0 is read and an empty
                // list throws.
                val contentsAndError = (p1 as List<LanguageStrings>)[0].contentsAndError
                if (!presenter.prefs.isPinEnabled) {
                    presenter.view?.showBtnSpecialOffer(false)
                }
                // These lookups are evaluated but their results are not used
                presenter.prefs.premium.currencyChar
                presenter.prefs.premium.listOfPurchase.find { it.typeId == "special_offer" }?.price
                val currencyChar = presenter.prefs.premium.currencyChar
                // With currencyChar "€" and a special_offer priceOfMonth of "4.99" this gives "€
                // 4.99". If no purchase has that typeId, the result is "€ " with a trailing space.
                val specialPrice = currencyChar + " " + presenter.prefs.premium.listOfPurchase.find { it.typeId == "special_offer" }?.priceOfMonth.orEmpty()
                // Advantages are numbered from 1 until the first missing or empty entry
                presenter.view?.onAdapterOfAdvantagesCreated(run t@{
                    val advantages = ArrayList<String>()
                    var index: Int = 1
                    while (true) {
                        // If keys .1 and .2 hold text and .3 is absent, the list has two entries.
                        // An empty .2 stops the loop even when .3 exists.
                        val s: String = contentsAndError["premium_main_advantages.$index"].orEmpty()
                        if (s.isEmpty()) {
                            break
                        }
                        advantages.add(s)
                        index++
                    }
                    advantages
                })
                // Both adapters are filled the same way, and each one only when the view and that
                // adapter are non-null.
                presenter.view?.adapter1?.let { presenter.fillAdapter(it) }
                presenter.view?.adapter2?.let { presenter.fillAdapter(it) }
                // The special offer line joins specialPrice, " / " and the time mark, for example
                // "€ 4.99 / month". The review list built below is passed as the second argument.
                presenter.view?.initTexts(PremiumScreenFragmentTexts(contentsAndError["premium_main_title"].orEmpty(), contentsAndError["premium_main_special_offer_title"].orEmpty(), specialPrice + " / " + contentsAndError["premium_main_special_offer_time_mark"].orEmpty(), contentsAndError["premium_main_advantages_title"].orEmpty(), contentsAndError["premium_main_review_title"].orEmpty(), contentsAndError["premium_main_terms_text"].orEmpty(), contentsAndError["premium_main_btn_buy_text"].orEmpty(), contentsAndError["premium_special_buy_hint"].orEmpty()), run t@{
                    val comments = ArrayList<ItemComment>()
                    var index: Int = 1
                    // Reviews are numbered from 1 until the first missing or empty text
                    while (true) {
                        // Rating and name are read before the text check, but only an empty text
                        // ends the loop. A review with text and no name gets an empty name, and
                        // its empty rating string goes to toSafeInt.
                        val rating: String = contentsAndError["premium_main_reviews.$index.rating"].orEmpty()
                        val name: String = contentsAndError["premium_main_reviews.$index.name"].orEmpty()
                        val text: String = contentsAndError["premium_main_reviews.$index.text"].orEmpty()
                        if (text.isEmpty()) {
                            break
                        }
                        comments.add(ItemComment(toSafeInt(rating), name, text))
                        index++
                    }
                    comments
                })
            }
            5 -> {
                presenter.view?.setLoading(false)
            }
            6 -> {
                presenter.view?.setLoading(false)
                presenter.showPaymentError()
            }
            7 -> {
                val it: YookassaResponse = p1 as YookassaResponse
                presenter.view?.setLoading(false)
                presenter.yookassaResponse = it
                // Pending goes to 3-D Secure when there is a confirmation URL and back to the
                // options when there is none, canceled goes back to the options, and succeeded
                // finishes the purchase.
                when (it.yookassaResponse.status) {
                    YookassaPayStatus.pending -> {
                        if (it.yookassaResponse.confirmation_url != null) {
                            presenter.view?.start3dsActivityForCheck(it.yookassaResponse.confirmation_url)
                        } else {
                            presenter.showSubscriptionOptions()
                        }
                    }
                    YookassaPayStatus.canceled -> {
                        presenter.showSubscriptionOptions()
                    }
                    YookassaPayStatus.succeeded -> {
                        presenter.onPaymentSucceeded()
                    }
                }
            }
            8 -> {
                presenter.view?.setLoading(false)
                presenter.showPaymentError()
            }
            9 -> {
                // Only EmptyUpdateListener triggers work; any other listener value does nothing.
                when (p1 as UpdateNotifier.UpdateListener) {
                    is UpdateNotifier.UpdateListener.EmptyUpdateListener -> {
                        // The loaded language strings come back through branch 4, which fills the
                        // texts, advantages and reviews.
                        presenter.subscribeSingle(presenter.dataRepository.value.observeItems(), PremiumPaymentCallback(presenter, 4))
                    }
                    else -> {}
                }
            }
            10 -> {
                // Branches 10, 16 and 26 all end in the same user data refresh.
                presenter.getUserData()
            }
            11 -> {
                presenter.view?.setLoading(false)
                presenter.showPaymentError()
            }
            12 -> {
                val it: CheckYookassaResponse = p1 as CheckYookassaResponse
                // Every status other than succeeded, pending included, returns the user to the
                // subscription options.
                if (it.status == YookassaPayStatus.succeeded) {
                    presenter.onPaymentSucceeded()
                } else {
                    presenter.showSubscriptionOptions()
                }
            }
            13 -> {
                presenter.showSubscriptionOptions()
            }
            14 -> {
                val it: QiwiResponse = p1 as QiwiResponse
                // Args are built before the link check, so both paths carry the same orderId and
                // orderIdSign.
                val args = SendPayArgs(EnumTypeOfPay.qiwi, presenter.selectedPurchase, orderId = it.orderId, orderIdSign = it.orderIdSign)
                presenter.view?.setLoading(false)
                // A null or empty qiwiLink sends the order straight to checkout, handled by
                // branches 20 and 21; otherwise the view opens the Qiwi screen with the link
                // response.
                if (it.qiwiLink.isNullOrEmpty()) {
                    presenter.subscribeSingle(presenter.checkoutUseCase.value.handle(args), PremiumPaymentCallback(presenter, 20), PremiumPaymentCallback(presenter, 21))
                } else {
                    presenter.view?.showQiwiActivity(args, it)
                }
            }
            15 -> {
                presenter.view?.setLoading(false)
                presenter.showPaymentError()
            }
            16 -> {
                presenter.getUserData()
            }
            17 -> {
                presenter.view?.setLoading(false)
                presenter.showPaymentError()
            }
            18 -> {
                // Only IdleState hides the loading indicator; every other state leaves it
                // unchanged.
                when (p1 as StateObserver.StateListener) {
                    is StateObserver.StateListener.IdleState -> {
                        presenter.hideLoading()
                    }
                    else -> {}
                }
            }
            19 -> {
                // The same non-empty precondition applies as in branch 4, and only the error title
                // and text keys are used.
                val contentsAndError = (p1 as List<LanguageStrings>)[0].contentsAndError
                presenter.view?.onShowDialogCancelPay(contentsAndError["premium_alert_error_title"].orEmpty(), contentsAndError["premium_alert_error_text"].orEmpty())
            }
            20 -> {
                presenter.view?.setLoading(false)
            }
            21 -> {
                presenter.view?.setLoading(false)
                presenter.showPaymentError()
            }
            22 -> {
                val it: UserResponse = p1 as UserResponse
                // Read before setUser overwrites the user, so it is the premium flag held before
                // this response.
                val oldPremium: Boolean = presenter.prefs.user.isPremium
                // copy keeps every other user field and always marks the user authorized, taking
                // email and premium fields from the server.
                presenter.prefs.setUser(presenter.prefs.user.copy(loggedIn = true, email = it.user.email, isPremium = it.user.isPremium, premiumEnd = it.user.premiumEnd, premiumType = it.user.premiumType))
                presenter.rxProvider.premiumSync.onPremiumChanged(oldPremium)
                // Runs after setUser, so any prefs it reads already hold the values from the
                // server.
                presenter.checkPremiumStatus()
                presenter.view?.setLoading(false)
            }
            23 -> {
                presenter.view?.setLoading(false)
            }
            24 -> {
                val it: NativeResponse = p1 as NativeResponse
                // Kept on the presenter before buyNative starts, so later steps can match the
                // purchase to this response.
                presenter.nativeResponse = it
                presenter.view?.setLoading(false)
                presenter.view?.buyNative(it.orderId)
            }
            25 -> {
                presenter.view?.setLoading(false)
                presenter.showPaymentError()
            }
            26 -> {
                presenter.getUserData()
            }
            else -> {
                // The default for unknown ids matches the error branches: clear loading and show
                // the payment error.
                presenter.view?.setLoading(false)
                presenter.showPaymentError()
            }
        }
    }
}
