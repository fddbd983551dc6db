/*
 * The adapter list contract, under the name this package's importers use.
 */
package adapter

interface ListContract {
    typealias ListView = mvp.ListContract.ListView
    typealias ListPresenter<V> = mvp.ListContract.ListPresenter<V>
}
