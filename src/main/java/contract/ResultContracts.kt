/*
 * The androidx activity-result contracts, under the names this package's importers use.
 */
package contract

interface ResultContracts {
    typealias StartForResult = androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
}
