/*
 * Maps a fixed integer index to one of the presenter's data sources, so that one class can stand
 * in for a dozen no-argument suppliers. Each call returns whatever the chosen use case or lookup
 * yields, typed only as Any?. Indexes 0 to 11 each pick one source, and any other value falls
 * through to purchasesUseCase.
 */
package app.payment.ui

/**
 * The index i is set once at construction, so each instance always returns the same source; for
 * example, 6 always yields qiwiPayUseCase.
 */
class PaymentSupplier(private val presenter: PayPresenter, private val i: Int) : () -> Any? {
    override fun invoke(): Any? {
        when(i){
            0 -> return presenter.repository.yookassaPayUseCase()

            1 -> return presenter.repository.checkYookassaUseCase()

            // purchase matching the current offer, or null
            2 -> return presenter.serviceLocator.premium.listOfPurchase.find { it.typeId == presenter.offerKey }


            // This is the only source taken from the interactor rather than the repository.
            3 -> return presenter.interactor.paymentConfig()

            4 -> return presenter.repository.nativePayUseCase()

            5 -> return presenter.repository.confirmNativePayUseCase()

            6 -> return presenter.repository.qiwiPayUseCase()


            7 -> return presenter.repository.userUseCase()

            8 -> return presenter.repository.languageStringsUseCase()

            9 -> return presenter.repository.cancelPayUseCase()

            10 -> return presenter.repository.sendPayUseCase()

            11 -> return presenter.repository.premiumStatusUseCase()

            else -> return presenter.repository.purchasesUseCase()
        }
    }
}
