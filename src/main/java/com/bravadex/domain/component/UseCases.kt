/*
 * Registry of the app's server and storage operations. Each is a use case object typed by its
 * argument and its Rx result: Completable for saveLanguageFile and Single for all the others.
 * Three wrapper kinds appear. UseCaseWithArg has an argument type and a result type, while UseCase
 * and UseCaseWithPlace carry only a result type.
 */
package com.bravadex.domain.component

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
import com.bravadex.domain.data.args.SingBoxErrorArg
import com.bravadex.domain.data.args.SocialAuthArg
import com.bravadex.domain.data.args.TaskArg
import com.bravadex.domain.data.args.TicketArg
import com.bravadex.domain.data.server.ActivatedPromoResponse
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
import com.bravadex.domain.use_case.UseCase
import com.bravadex.domain.use_case.UseCaseWithArg
import com.bravadex.domain.use_case.UseCaseWithPlace

import io.reactivex.Completable
import io.reactivex.Single

interface UseCases {
    /**
     * This is the only member whose result is a Completable, so callers get completion or an error
     * but no value.
     */
    val saveLanguageFile: UseCaseWithArg<SaveLanguageArgs, Completable>
    val getLanguageFile: UseCaseWithArg<LanguageArg, Single<LangResponse>>
    /**
     * Typed with UseCaseWithPlace, the only member of that kind here, so it has no argument type
     * parameter.
     */
    val getMainInfo: UseCaseWithPlace<Single<MainInfoResponse>>
    val register: UseCaseWithArg<RegistrationArg, Single<RegistrationResponse>>
    val getUser: UseCase<Single<UserResponse>>
    /**
     * updateProxy and sendDataAboutUsingProxy share ProxySettingsArg but return ProxySettings and
     * StatusResponse respectively.
     */
    val updateProxy: UseCaseWithArg<ProxySettingsArg, Single<ProxySettings>>
    /**
     * Payments come in three variants, native, Qiwi and Yookassa, and each has create, complete
     * and cancel. All nine take SendPayArgs. Complete and cancel share StatusResponse, while each
     * create returns its own response type.
     */
    val cancelNativePay: UseCaseWithArg<SendPayArgs, Single<StatusResponse>>
    val cancelQiwiPay: UseCaseWithArg<SendPayArgs, Single<StatusResponse>>
    val cancelYookassaPay: UseCaseWithArg<SendPayArgs, Single<StatusResponse>>
    val completeNativePay: UseCaseWithArg<SendPayArgs, Single<StatusResponse>>
    val completeQiwiPay: UseCaseWithArg<SendPayArgs, Single<StatusResponse>>
    val completeYookassaPay: UseCaseWithArg<SendPayArgs, Single<StatusResponse>>
    val createNativePay: UseCaseWithArg<SendPayArgs, Single<NativeResponse>>
    val createQiwiPay: UseCaseWithArg<SendPayArgs, Single<QiwiResponse>>
    val createYookassaPay: UseCaseWithArg<SendPayArgs, Single<YookassaResponse>>
    /**
     * Only the Yookassa variant also has a status check, which takes its own CheckYookassaPayArgs.
     */
    val checkYookassaPay: UseCaseWithArg<CheckYookassaPayArgs, Single<CheckYookassaResponse>>
    val getInfoAboutSelectedServer: UseCase<Single<SelectedVpnServerData>>
    /**
     * Same result type as getInfoAboutSelectedServer, but declared as a separate argument-free use
     * case.
     */
    val getInfoAboutSelectedServerNoAuth: UseCase<Single<SelectedVpnServerData>>
    val activatePromocode: UseCaseWithArg<PromocodeArgs, Single<ActivatedPromoResponse>>
    val deleteAccount: UseCase<Single<StatusResponse>>
    /**
     * applyingCode and registerAuth both yield SocialRegistrationResponse, from different argument
     * types.
     */
    val applyingCode: UseCaseWithArg<ApplyCodeArg, Single<SocialRegistrationResponse>>
    val sendTaskStatus: UseCaseWithArg<TaskArg, Single<TaskResponse>>
    val registerAuth: UseCaseWithArg<SocialAuthArg, Single<SocialRegistrationResponse>>
    val sendBannerInfo: UseCaseWithArg<BannerArg, Single<StatusResponse>>
    val sendDataAboutUsingProxy: UseCaseWithArg<ProxySettingsArg, Single<StatusResponse>>
    val sendQuestion: UseCaseWithArg<TicketArg, Single<TicketResponse>>
    val sendYandexAdData: UseCaseWithArg<AdsArg, Single<StatusResponse>>
    val sendSingBoxError: UseCaseWithArg<SingBoxErrorArg, Single<StatusResponse>>
}
