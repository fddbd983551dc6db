/*
 * Maps each use case property of the UseCases interface to a concrete class from the domain layer,
 * so callers depend only on the interface. Each property is a custom getter that builds a new
 * object on every read, so nothing is cached and no instance is shared between two reads. A caller
 * that wants one instance must keep the reference it got. Use cases that need input are typed as
 * UseCaseWithArg with an argument class and an Rx Single or Completable result; those without
 * input are typed as UseCase. The Qiwi, native and Yookassa payments each have create, cancel and
 * complete use cases, all typed to take SendPayArgs.
 */
package com.free.tiptop.vpn.proxy.data.use_case

import android.content.Context
import com.bravadex.domain.component.UseCases
import com.bravadex.domain.data.args.AdsArg
import com.bravadex.domain.data.args.ApplyCodeArg
import com.bravadex.domain.data.args.BannerArg
import com.bravadex.domain.data.args.CheckYookassaPayArgs
import com.bravadex.domain.data.args.LanguageArg
import com.bravadex.domain.data.args.PromocodeArgs
import com.bravadex.domain.data.args.SaveLanguageArgs
import com.bravadex.domain.data.args.SendPayArgs
import com.bravadex.domain.data.args.SingBoxErrorArg
import com.bravadex.domain.data.args.SocialAuthArg
import com.bravadex.domain.data.args.TaskArg
import com.bravadex.domain.data.args.TicketArg
import com.bravadex.domain.data.server.ActivatedPromoResponse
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
import com.bravadex.domain.use_case.UseCase
import com.bravadex.domain.use_case.UseCaseWithArg
import com.bravadex.domain.use_case.impl.ActivatePromocode
import com.bravadex.domain.use_case.impl.ApplyingCode
import com.bravadex.domain.use_case.impl.CheckYookassaPay
import com.bravadex.domain.use_case.impl.DeleteAccount
import com.bravadex.domain.use_case.impl.GetLangFile
import com.bravadex.domain.use_case.impl.GetMainInfo
import com.bravadex.domain.use_case.impl.GetSelectedServerData
import com.bravadex.domain.use_case.impl.GetSelectedServerDataNoAuth
import com.bravadex.domain.use_case.impl.GetUserData
import com.bravadex.domain.use_case.impl.Register
import com.bravadex.domain.use_case.impl.SaveLanguageFile
import com.bravadex.domain.use_case.impl.SendBannerInfo
import com.bravadex.domain.use_case.impl.SendCancelNativePay
import com.bravadex.domain.use_case.impl.SendCancelQiwiPay
import com.bravadex.domain.use_case.impl.SendCancelYookassaPay
import com.bravadex.domain.use_case.impl.SendCompleteNativePay
import com.bravadex.domain.use_case.impl.SendCompleteQiwiPay
import com.bravadex.domain.use_case.impl.SendCompleteYookassaPay
import com.bravadex.domain.use_case.impl.SendCreateNativePay
import com.bravadex.domain.use_case.impl.SendCreateQiwiPay
import com.bravadex.domain.use_case.impl.SendCreateYookassaPay
import com.bravadex.domain.use_case.impl.SendDataAboutUsingProxyUseCase
import com.bravadex.domain.use_case.impl.SendSingBoxError
import com.bravadex.domain.use_case.impl.SendSocialData
import com.bravadex.domain.use_case.impl.SendTaskStatus
import com.bravadex.domain.use_case.impl.SendTicket
import com.bravadex.domain.use_case.impl.SendYandexAdData
import com.bravadex.domain.use_case.impl.UpdateProxyUseCase
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Implements UseCases with getters only, so constructing this object creates none of the use
 * cases; each one is made when its property is read.
 */
class UseCasesImpl(
    private val context: Context
) : UseCases {

    /**
     * The property type is the concrete GetMainInfo class rather than a generic UseCase type, so
     * callers see whatever members that class has.
     */
    override val getMainInfo: GetMainInfo
        get() = GetMainInfo()

    /**
     * Reading getLanguageFile twice yields two separate GetLangFile objects, so comparing them by
     * reference will not match.
     */
    override val getLanguageFile: UseCaseWithArg<LanguageArg, Single<LangResponse>>
        get() = GetLangFile()

    override val register: Register
        get() = Register()

    override val applyingCode: UseCaseWithArg<ApplyCodeArg, Single<SocialRegistrationResponse>>
        get() = ApplyingCode()

    /**
     * Saving the language file yields a Completable, so success carries no value, unlike the
     * Single-typed properties here.
     */
    override val saveLanguageFile: UseCaseWithArg<SaveLanguageArgs, Completable>
        get() = SaveLanguageFile()

    /**
     * Create returns a QiwiResponse, while cancel and complete both return StatusResponse; all
     * three accept the same SendPayArgs type.
     */
    override val createQiwiPay: UseCaseWithArg<SendPayArgs, Single<QiwiResponse>>
        get() = SendCreateQiwiPay()

    override val cancelQiwiPay: UseCaseWithArg<SendPayArgs, Single<StatusResponse>>
        get() = SendCancelQiwiPay()

    override val completeQiwiPay: UseCaseWithArg<SendPayArgs, Single<StatusResponse>>
        get() = SendCompleteQiwiPay()

    /**
     * The native payment properties mirror the Qiwi ones: create returns a NativeResponse, and
     * cancel and complete return StatusResponse.
     */
    override val createNativePay: UseCaseWithArg<SendPayArgs, Single<NativeResponse>>
        get() = SendCreateNativePay()

    override val cancelNativePay: UseCaseWithArg<SendPayArgs, Single<StatusResponse>>
        get() = SendCancelNativePay()

    override val completeNativePay: UseCaseWithArg<SendPayArgs, Single<StatusResponse>>
        get() = SendCompleteNativePay()

    /**
     * Yookassa adds a fourth step, checkYookassaPay, which takes its own CheckYookassaPayArgs
     * instead of SendPayArgs.
     */
    override val createYookassaPay: UseCaseWithArg<SendPayArgs, Single<YookassaResponse>>
        get() = SendCreateYookassaPay()

    override val cancelYookassaPay: UseCaseWithArg<SendPayArgs, Single<StatusResponse>>
        get() = SendCancelYookassaPay()

    override val completeYookassaPay: UseCaseWithArg<SendPayArgs, Single<StatusResponse>>
        get() = SendCompleteYookassaPay()

    override val checkYookassaPay: UseCaseWithArg<CheckYookassaPayArgs, Single<CheckYookassaResponse>>
        get() = CheckYookassaPay()

    /**
     * Typed as UseCase with no input type, so fetching the user takes no argument.
     */
    override val getUser: UseCase<Single<UserResponse>>
        get() = GetUserData()

    override val activatePromocode: UseCaseWithArg<PromocodeArgs, Single<ActivatedPromoResponse>>
        get() = ActivatePromocode()

    /**
     * Like getMainInfo and register, both proxy use cases are exposed as their concrete classes
     * rather than generic use case types.
     */
    override val updateProxy: UpdateProxyUseCase
        get() = UpdateProxyUseCase()

    override val sendDataAboutUsingProxy: SendDataAboutUsingProxyUseCase
        get() = SendDataAboutUsingProxyUseCase()

    /**
     * registerAuth is backed by SendSocialData, so the property name and the class name differ;
     * search by class name when tracing social sign-in.
     */
    override val registerAuth: UseCaseWithArg<SocialAuthArg, Single<SocialRegistrationResponse>>
        get() = SendSocialData()

    override val deleteAccount: UseCase<Single<StatusResponse>>
        get() = DeleteAccount()

    /**
     * The two selected-server getters share the same result type and differ only in the class they
     * build: GetSelectedServerData or GetSelectedServerDataNoAuth.
     */
    override val getInfoAboutSelectedServer: UseCase<Single<SelectedVpnServerData>>
        get() = GetSelectedServerData()

    override val getInfoAboutSelectedServerNoAuth: UseCase<Single<SelectedVpnServerData>>
        get() = GetSelectedServerDataNoAuth()

    /**
     * sendQuestion is backed by SendTicket and answers with a TicketResponse.
     */
    override val sendQuestion: UseCaseWithArg<TicketArg, Single<TicketResponse>>
        get() = SendTicket()

    override val sendTaskStatus: UseCaseWithArg<TaskArg, Single<TaskResponse>>
        get() = SendTaskStatus()

    /**
     * The last three reporting use cases all return StatusResponse, and each takes its own
     * argument class.
     */
    override val sendYandexAdData: UseCaseWithArg<AdsArg, Single<StatusResponse>>
        get() = SendYandexAdData()

    override val sendSingBoxError: UseCaseWithArg<SingBoxErrorArg, Single<StatusResponse>>
        get() = SendSingBoxError()

    override val sendBannerInfo: UseCaseWithArg<BannerArg, Single<StatusResponse>>
        get() = SendBannerInfo()
}
