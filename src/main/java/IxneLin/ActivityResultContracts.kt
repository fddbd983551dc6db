/*
 * The androidx activity-result contracts, under the name this package's importers use.
 */
package IxneLin

interface ActivityResultContracts {
    typealias StartActivityForResult = androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
}
