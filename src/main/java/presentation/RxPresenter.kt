/*
 * The presenter base under the name the referral screen's presenter extends.
 */
package presentation

typealias RxPresenter<V> = BasePresenter<V>
