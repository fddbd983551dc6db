/*
 * Supplies the app's use cases through the ApiService interface. Each method builds a use case and
 * returns it, typed as UseCase with an argument type and an Rx Single or Completable result, as
 * NoArgUseCase, or as a concrete class. Callers get a use case here and run it themselves, and the
 * provider keeps no request state. Every call creates a new instance except the heartbeat one,
 * which is built once with the Context and shared by all callers. Several method names differ from
 * the class they return, so check the mapping before swapping one.
 */
package usecase.provider

import android.content.Context

import app.prefs.ApiService

import com.bravadex.domain.data.args.AdsArg
import com.bravadex.domain.data.args.ApplyCodeArg
import com.bravadex.domain.data.args.BannerArg
import com.bravadex.domain.data.args.CheckYookassaPayArgs
import com.bravadex.domain.data.args.LanguageArg
import com.bravadex.domain.data.args.PromocodeArgs
import com.bravadex.domain.data.args.SaveLanguageArgs
import com.bravadex.domain.data.args.SendPayArgs
import com.bravadex.domain.data.args.SocialAuthArg
import com.bravadex.domain.data.args.TaskArg
import com.bravadex.domain.data.args.TicketArg
import com.bravadex.domain.data.server.ActivatedPromoResponse
import com.bravadex.domain.data.server.CheckPayResponse
import com.bravadex.domain.data.server.CheckYookassaResponse
import com.bravadex.domain.data.server.LangResponse
import com.bravadex.domain.data.server.NativeResponse
import com.bravadex.domain.data.server.QiwiResponse
import com.bravadex.domain.data.server.SelectedVpnServerData
import com.bravadex.domain.data.server.SocialRegistrationResponse
import com.bravadex.domain.data.server.StatusResponse
import com.bravadex.domain.data.server.TaskResponse
import com.bravadex.domain.data.server.TicketResponse
import com.bravadex.domain.data.server.UserResponse
import com.bravadex.domain.data.server.YookassaResponse
import com.bravadex.domain.use_case.impl.ActivatePromocodeUseCase
import com.bravadex.domain.use_case.impl.AdsStatusUseCase
import com.bravadex.domain.use_case.impl.AppStatusUseCase
import com.bravadex.domain.use_case.impl.CheckPayUseCase
import com.bravadex.domain.use_case.impl.CheckYookassaPayUseCase
import com.bravadex.domain.use_case.impl.GetStatusUseCase
import com.bravadex.domain.use_case.impl.LanguageFileUseCase
import com.bravadex.domain.use_case.impl.LoadBannerUseCase
import com.bravadex.domain.use_case.impl.LoadMainInfoUseCase
import com.bravadex.domain.use_case.impl.NoAuthServerUseCase
import com.bravadex.domain.use_case.impl.NativePaymentUseCase
import com.bravadex.domain.use_case.impl.PaymentStatusUseCase
import com.bravadex.domain.use_case.impl.ProxySettingsUseCase
import com.bravadex.domain.use_case.impl.ProxySettingsUseCase2
import com.bravadex.domain.use_case.impl.QiwiPaymentUseCase
import com.bravadex.domain.use_case.impl.RegistrationUseCase
import com.bravadex.domain.use_case.impl.SaveLanguageUseCase
import com.bravadex.domain.use_case.impl.SelectedVpnServerUseCase
import com.bravadex.domain.use_case.impl.SendPayAltUseCase
import com.bravadex.domain.use_case.impl.SendPayUseCase
import com.bravadex.domain.use_case.impl.SendPayUseCase2
import com.bravadex.domain.use_case.impl.SendPayUseCase3
import com.bravadex.domain.use_case.impl.SocialAuthUseCase
import com.bravadex.domain.use_case.impl.SocialRegistrationUseCase
import com.bravadex.domain.use_case.impl.TaskUseCase
import com.bravadex.domain.use_case.impl.TicketUseCase
import com.bravadex.domain.use_case.impl.UserUseCase
import com.bravadex.domain.use_case.impl.YookassaCancelPayUseCase
import com.bravadex.domain.use_case.impl.YookassaPaymentUseCase

import io.reactivex.Completable
import io.reactivex.Single

import usecase.NoArgUseCase
import usecase.UseCase

@Suppress("unused")
class UseCaseProvider(private val context: Context) : ApiService {

    /**
     * Built once when the provider is constructed, and the only user of the Context. sendHeartbeat
     * returns this same instance every time, so any state it keeps lives as long as the provider.
     */
    private val statusSource = AppStatusUseCase(context)

    override fun activatePromocode(): UseCase<PromocodeArgs, Single<ActivatedPromoResponse>> {
        return ActivatePromocodeUseCase()
    }

    /**
     * Code application goes through the social registration use case. It takes ApplyCodeArg and
     * emits the same SocialRegistrationResponse type as authorizeSocial.
     */
    override fun applyCode(): UseCase<ApplyCodeArg, Single<SocialRegistrationResponse>> {
        return SocialRegistrationUseCase()
    }

    override fun authorizeSocial(): UseCase<SocialAuthArg, Single<SocialRegistrationResponse>> {
        return SocialAuthUseCase()
    }

    override fun checkYookassaPayment(): UseCase<CheckYookassaPayArgs, Single<CheckYookassaResponse>> {
        return CheckYookassaPayUseCase()
    }

    /**
     * This and fetchSelectedServer both emit SelectedVpnServerData, but through different classes:
     * NoAuthServerUseCase here and SelectedVpnServerUseCase below.
     */
    override fun fetchDefaultServer(): NoArgUseCase<Single<SelectedVpnServerData>> {
        return NoAuthServerUseCase()
    }

    /**
     * Returns the concrete class built with its default constructor arguments, unlike
     * fetchMainInfoCached, which passes 0 and true.
     */
    override fun fetchMainInfo(): LoadMainInfoUseCase {
        return LoadMainInfoUseCase()
    }

    override fun fetchSelectedServer(): NoArgUseCase<Single<SelectedVpnServerData>> {
        return SelectedVpnServerUseCase()
    }

    override fun fetchUser(): NoArgUseCase<Single<UserResponse>> {
        return UserUseCase()
    }

    /**
     * Callers receive the concrete RegistrationUseCase type, so any replacement must be that class
     * or a subclass of it.
     */
    override fun registerUser(): RegistrationUseCase {
        return RegistrationUseCase()
    }

    /**
     * Invoice payments use SendPayUseCase3, a different class from the SendPayUseCase of PayPal,
     * though both take SendPayArgs and emit StatusResponse.
     */
    override fun sendPaymentByInvoice(): UseCase<SendPayArgs, Single<StatusResponse>> {
        return SendPayUseCase3()
    }

    override fun fetchLanguage(): UseCase<LanguageArg, Single<LangResponse>> {
        return LanguageFileUseCase()
    }

    /**
     * The only use case here with a Completable result, so callers see completion or an error and
     * never a value.
     */
    override fun saveLanguage(): UseCase<SaveLanguageArgs, Completable> {
        return SaveLanguageUseCase()
    }

    override fun sendAdsEvent(): UseCase<AdsArg, Single<StatusResponse>> = AdsStatusUseCase()

    /**
     * Banner clicks are sent through LoadBannerUseCase.
     */
    override fun sendBannerClick(): UseCase<BannerArg, Single<StatusResponse>> {
        return LoadBannerUseCase()
    }

    /**
     * The payment methods all take SendPayArgs but return different classes and responses. Bank
     * maps to SendPayUseCase2, mobile to SendPayAltUseCase, crypto to PaymentStatusUseCase and
     * card to YookassaCancelPayUseCase, all emitting StatusResponse, while the native and the two
     * provider-specific methods emit their own response types.
     */
    override fun sendPaymentByPaypal(): UseCase<SendPayArgs, Single<StatusResponse>> {
        return SendPayUseCase()
    }

    override fun sendQiwiPayment(): UseCase<SendPayArgs, Single<QiwiResponse>> {
        return QiwiPaymentUseCase()
    }

    override fun sendPaymentByCard(): UseCase<SendPayArgs, Single<StatusResponse>> {
        return YookassaCancelPayUseCase()
    }

    override fun sendYookassaPayment(): UseCase<SendPayArgs, Single<YookassaResponse>> {
        return YookassaPaymentUseCase()
    }

    /**
     * Unlike every other method, this returns the shared statusSource instead of a new object, so
     * repeated calls hand out one instance.
     */
    override fun sendHeartbeat(): NoArgUseCase<Single<StatusResponse>> {
        return statusSource
    }

    override fun sendPaymentByCrypto(): UseCase<SendPayArgs, Single<StatusResponse>> {
        return PaymentStatusUseCase()
    }

    /**
     * Proxy settings are split across two classes: sending uses ProxySettingsUseCase2 and fetching
     * uses ProxySettingsUseCase, both returned as concrete types.
     */
    override fun sendProxySettings(): ProxySettingsUseCase2 {
        return ProxySettingsUseCase2()
    }

    override fun sendTicket(): UseCase<TicketArg, Single<TicketResponse>> {
        return TicketUseCase()
    }

    override fun sendPaymentByMobile(): UseCase<SendPayArgs, Single<StatusResponse>> {
        return SendPayAltUseCase()
    }

    override fun fetchTask(): UseCase<TaskArg, Single<TaskResponse>> {
        return TaskUseCase()
    }

    override fun sendNativePayment(): UseCase<SendPayArgs, Single<NativeResponse>> {
        return NativePaymentUseCase()
    }

    /**
     * Builds a new GetStatusUseCase on each call, so it shares nothing with the heartbeat instance
     * even though both emit StatusResponse.
     */
    override fun sendPing(): NoArgUseCase<Single<StatusResponse>> {
        return GetStatusUseCase()
    }

    override fun sendPaymentByBank(): UseCase<SendPayArgs, Single<StatusResponse>> {
        return SendPayUseCase2()
    }

    /**
     * Checking a payment takes the same SendPayArgs as sending one and emits CheckPayResponse.
     */
    override fun checkPayment(): UseCase<SendPayArgs, Single<CheckPayResponse>> {
        return CheckPayUseCase()
    }

    /**
     * Same class as fetchMainInfo, built with the arguments 0 and true instead of its defaults.
     */
    override fun fetchMainInfoCached(): LoadMainInfoUseCase {
        return LoadMainInfoUseCase(0, true)
    }

    override fun fetchProxySettings(): ProxySettingsUseCase {
        return ProxySettingsUseCase()
    }
}
