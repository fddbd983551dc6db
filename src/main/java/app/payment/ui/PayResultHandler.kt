/*
 * Routes an untyped asynchronous result to the presenter by a fixed index, with paired success and
 * error branches for the payment calls. Each branch casts the result to the type it expects, so
 * the index must match what the caller delivers or the cast throws ClassCastException. Most
 * branches clear the loading indicator and then either report the payment outcome or call
 * observeConfig. Status responses for 19, 21 and higher indexes call loadPurchases instead.
 * Branches write presenter.yookassaResponse and nativeResponse and replace the user held by
 * serviceLocator.
 */
package app.payment.ui

import com.bravadex.domain.data.database.language_strings.LanguageStrings
import com.bravadex.domain.data.server.CheckYookassaResponse
import com.bravadex.domain.data.server.NativeResponse
import com.bravadex.domain.data.server.StatusResponse
import com.bravadex.domain.data.server.UserResponse
import com.bravadex.domain.data.server.YookassaResponse
import com.bravadex.domain.model.YookassaPayStatus
import payment.PayPresenter

class PayResultHandler(private val presenter: PayPresenter, private val i: Int) : (Any?) -> Unit {
    override operator fun invoke(result: Any?) {
        when(i){
            0 -> {
                result as YookassaResponse

                presenter.view?.setLoading(false)
                // Stored before the status check, so it is already set when onPaymentSucceeded or
                // onPaymentFailed runs.
                presenter.yookassaResponse = result

                when(result.yookassaResponse.status){
                    YookassaPayStatus.pending -> {

                        // A pending payment without a confirmation URL cannot be confirmed, so it
                        // is reported as a failure.
                        if(result.yookassaResponse.confirmation_url != null){
                            presenter.view?.start3dsActivityForCheck(result.yookassaResponse.confirmation_url)
                        }else {
                            presenter.onPaymentFailed()
                        }

                    }

                    YookassaPayStatus.canceled -> {
                        presenter.onPaymentFailed()
                    }

                    YookassaPayStatus.succeeded -> {
                        presenter.onPaymentSucceeded()
                    }

                }

            }

            1 -> {
                result as Throwable

                presenter.view?.setLoading(false)
                presenter.observeConfig()
            }

            2 -> {
                result as CheckYookassaResponse

                // Only succeeded counts as success; every other status, including pending, reports
                // failure.
                when(result.status){
                    YookassaPayStatus.succeeded -> {
                        presenter.onPaymentSucceeded()
                    }
                    else -> {
                        presenter.onPaymentFailed()
                    }
                }

            }

            3 -> {
                result as Throwable
                presenter.onPaymentFailed()
            }

            4 -> {
                result as StatusResponse

                presenter.view?.setLoading(false)
                presenter.observeConfig()

            }

            5 -> {
                result as Throwable

                presenter.view?.setLoading(false)
                presenter.observeConfig()
            }

            6 -> {
                result as YookassaResponse

                // The response is kept, but this branch always reports failure whatever its
                // status.
                presenter.yookassaResponse = result

                presenter.view?.setLoading(false)
                presenter.onPaymentFailed()
            }

            7 -> {
                result as Throwable

                presenter.view?.setLoading(false)
                presenter.observeConfig()
            }

            8 -> {
                result as Throwable

                presenter.view?.setLoading(false)
                presenter.observeConfig()
            }

            9 -> {
                result as StatusResponse

                presenter.view?.setLoading(false)
                presenter.observeConfig()
            }

            10 -> {
                result as Throwable
                presenter.view?.setLoading(false)
                presenter.observeConfig()
            }

            11 -> {
                result as Throwable
                presenter.view?.setLoading(false)
                presenter.observeConfig()
            }

            12 -> {
                result as StatusResponse

                presenter.view?.setLoading(false)
                presenter.observeConfig()

            }

            13 -> {
                result as Throwable

                presenter.view?.setLoading(false)
                presenter.observeConfig()
            }

            14 -> {
                result as NativeResponse

                // Saved before the view starts the native purchase with its orderId.
                presenter.nativeResponse = result
                presenter.view?.setLoading(false)
                presenter.view?.buyNative(result.orderId)
            }

            15 -> {
                result as UserResponse

                // Read before setUser replaces the user, so onPremiumChanged receives the old
                // flag; read afterwards, it would see the new value.
                val isPremiumBefore = presenter.serviceLocator.user.isPremium

                // copy keeps every other field of the current user and marks them registered with
                // the server's premium data.
                val user = presenter.serviceLocator.user.copy(
                    loggedIn = true,
                    email = result.user.email,
                    isPremium = result.user.isPremium,
                    premiumEnd = result.user.premiumEnd,
                    premiumType = result.user.premiumType
                )
                presenter.serviceLocator.setUser(user)

                presenter.rxProvider.premiumSync.onPremiumChanged(isPremiumBefore)

                presenter.view?.setLoading(false)

                // Only a premium result closes the screen; a non-premium user stays on the dialog.
                if (result.user.isPremium) {
                    presenter.view?.onBackPressed()
                }
            }

            16 -> {
                result as Throwable

                // Unlike the other error branches, this one only clears loading and does not call
                // observeConfig.
                presenter.view?.setLoading(false)
            }

            17 -> {
                result as List<LanguageStrings>

                // Takes the first entry, so an empty list throws IndexOutOfBoundsException.
                val map = result[0].contentsAndError

                // A missing key falls back to an empty string, so the cancel dialog still opens,
                // with a blank title or text.
                presenter.view?.onShowDialogCancelPay(map["premium_alert_error_title"] ?: "", map["premium_alert_error_text"] ?: "")
            }

            18 -> {
                result as Throwable

                presenter.view?.setLoading(false)
                presenter.observeConfig()
            }

            19 -> {
                result as StatusResponse

                // Leaves the loading indicator as it is and moves straight on to reloading
                // purchases.
                presenter.loadPurchases()
            }

            20 -> {
                result as Throwable

                presenter.view?.setLoading(false)
                presenter.observeConfig()
            }

            21 -> {
                result as StatusResponse

                presenter.loadPurchases()
            }

            22 -> {
                result as Throwable

                presenter.view?.setLoading(false)
                presenter.observeConfig()
            }

            else -> {
                // Reached for any index above 22 or below 0, so an unexpected index is still read
                // as a StatusResponse.
                result as StatusResponse

                presenter.loadPurchases()
            }



        }
    }
}
