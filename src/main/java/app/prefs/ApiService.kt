/*
 * Declares the app's server calls, grouped by feature: main info, heartbeat and ping,
 * authorization, the server choice, user profile, promo codes, many payment routes, registration,
 * tickets, banners, ads events, tasks, language and proxy settings. No method returns a result
 * directly; each returns a StringCallback, Supplier2 or ArgHandler whose last type parameter is an
 * RxJava Single or Completable. For ArgHandler, the first type parameter is the matching args
 * class. Results therefore arrive asynchronously through RxJava rather than as plain values.
 */
package app.prefs

import app.callbacks.ArgHandler
import app.callbacks.StringCallback
import app.callbacks.Supplier2

import com.bravadex.domain.data.args.AdsArg
import com.bravadex.domain.data.args.ApplyCodeArg
import com.bravadex.domain.data.args.BannerArg
import com.bravadex.domain.data.args.CheckYookassaPayArgs
import com.bravadex.domain.data.args.LanguageArg
import com.bravadex.domain.data.args.PromocodeArgs
import com.bravadex.domain.data.args.ProxySettingsArg
import com.bravadex.domain.data.args.RegistrationArg
import com.bravadex.domain.data.args.SaveLanguageArgs
import com.bravadex.domain.data.args.SendPayArgs
import com.bravadex.domain.data.args.SocialAuthArg
import com.bravadex.domain.data.args.TaskArg
import com.bravadex.domain.data.args.TicketArg
import com.bravadex.domain.data.server.ActivatedPromoResponse
import com.bravadex.domain.data.server.CheckPayResponse
import com.bravadex.domain.data.server.CheckYookassaResponse
import com.bravadex.domain.data.server.LangResponse
import com.bravadex.domain.data.server.MainInfoResponse
import com.bravadex.domain.data.server.NativeResponse
import com.bravadex.domain.data.server.QiwiResponse
import com.bravadex.domain.data.server.RegistrationResponse
import com.bravadex.domain.data.server.SelectedVpnServerData
import com.bravadex.domain.data.server.SocialRegistrationResponse
import com.bravadex.domain.data.server.StatusResponse
import com.bravadex.domain.data.server.TaskResponse
import com.bravadex.domain.data.server.TicketResponse
import com.bravadex.domain.data.server.UserResponse
import com.bravadex.domain.data.server.YookassaResponse
import com.bravadex.domain.model.ProxySettings

import io.reactivex.Completable
import io.reactivex.Single

interface ApiService {
    // Главный экран
    fun fetchMainInfo(): StringCallback<Single<MainInfoResponse>>
    /**
     * Has exactly the same type as fetchMainInfo, so callers can use either one without changing
     * how they handle the result.
     */
    fun fetchMainInfoCached(): StringCallback<Single<MainInfoResponse>>

    /**
     * Heartbeat and ping both yield a plain StatusResponse, so the type alone does not tell their
     * results apart.
     */
    fun sendHeartbeat(): Supplier2<Single<StatusResponse>>
    
    /**
     * Yields the same SelectedVpnServerData that fetchSelectedServer returns and that
     * VpnConnection.connect and switchTo take, so its result can be passed straight to the
     * connection.
     */
    fun fetchDefaultServer(): Supplier2<Single<SelectedVpnServerData>>
    
    fun sendPing(): Supplier2<Single<StatusResponse>>

    // Авторизация
    fun authorizeSocial(): ArgHandler<SocialAuthArg, Single<SocialRegistrationResponse>>
    /**
     * Shares authorizeSocial's result type, so both sign-in paths can be handled by one response
     * handler.
     */
    fun applyCode(): ArgHandler<ApplyCodeArg, Single<SocialRegistrationResponse>>
    
    // Vpn на выбранном сервере
    fun fetchSelectedServer(): Supplier2<Single<SelectedVpnServerData>>
    
    // Личный кабинет
    fun fetchUser(): Supplier2<Single<UserResponse>>
    
    // Промокоды
    fun activatePromocode(): ArgHandler<PromocodeArgs, Single<ActivatedPromoResponse>>
    
    // Платежи - YooKassa
    fun sendYookassaPayment(): ArgHandler<SendPayArgs, Single<YookassaResponse>>
    /**
     * The only payment method that takes CheckYookassaPayArgs; the send methods and checkPayment
     * all take SendPayArgs.
     */
    fun checkYookassaPayment(): ArgHandler<CheckYookassaPayArgs, Single<CheckYookassaResponse>>
    
    /**
     * Like the other send methods, this takes SendPayArgs, but it returns its own NativeResponse.
     * The crypto, bank, mobile, card, PayPal and invoice routes all reduce to StatusResponse.
     */
    fun sendNativePayment(): ArgHandler<SendPayArgs, Single<NativeResponse>>
    
    // Платежи - Qiwi
    fun sendQiwiPayment(): ArgHandler<SendPayArgs, Single<QiwiResponse>>
    
    // Платежи - Crypto
    fun sendPaymentByCrypto(): ArgHandler<SendPayArgs, Single<StatusResponse>>
    
    // Платежи - Bank
    fun sendPaymentByBank(): ArgHandler<SendPayArgs, Single<StatusResponse>>
    
    // Платежи - Mobile
    fun sendPaymentByMobile(): ArgHandler<SendPayArgs, Single<StatusResponse>>
    
    // Платежи - Card
    fun sendPaymentByCard(): ArgHandler<SendPayArgs, Single<StatusResponse>>
    
    // Платежи - Paypal
    fun sendPaymentByPaypal(): ArgHandler<SendPayArgs, Single<StatusResponse>>
    
    // Платежи - Invoice
    fun sendPaymentByInvoice(): ArgHandler<SendPayArgs, Single<StatusResponse>>
    
    // Проверка платежа
    fun checkPayment(): ArgHandler<SendPayArgs, Single<CheckPayResponse>>
    
    // Регистрация
    fun registerUser(): ArgHandler<RegistrationArg, Single<RegistrationResponse>>
    
    // Тикеты
    fun sendTicket(): ArgHandler<TicketArg, Single<TicketResponse>>
    
    // Баннеры
    fun sendBannerClick(): ArgHandler<BannerArg, Single<StatusResponse>>

    // Реклама
    fun sendAdsEvent(): ArgHandler<AdsArg, Single<StatusResponse>>
    
    // Задачи
    fun fetchTask(): ArgHandler<TaskArg, Single<TaskResponse>>
    
    // Язык
    fun fetchLanguage(): ArgHandler<LanguageArg, Single<LangResponse>>
    /**
     * A Completable result carries only success or error, with no response body, unlike the
     * Single-based fetchLanguage.
     */
    fun saveLanguage(): ArgHandler<SaveLanguageArgs, Completable>
    
    // Настройки прокси
    fun fetchProxySettings(): ArgHandler<ProxySettingsArg, Single<ProxySettings>>
    /**
     * Takes the same ProxySettingsArg as fetchProxySettings but returns only a StatusResponse, not
     * the updated settings.
     */
    fun sendProxySettings(): ArgHandler<ProxySettingsArg, Single<StatusResponse>>
}
