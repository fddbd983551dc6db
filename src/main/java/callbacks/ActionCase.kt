/*
 * Handles the language strings loaded for the promo code screen, by kind: 20 shows the text of
 * the error key in extra, 21 (0x15) shows the title and text of the activated promo code, looked
 * up by the code the server returned.
 */
package callbacks

import app.promocode.PromocodePresenter
import com.bravadex.domain.data.database.language_strings.LanguageStrings
import com.bravadex.domain.data.server.ActivatedPromoResponse

class ActionCase(val kind: Int, val target: Any?, val extra: Any?) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        // Only the first loaded entry is read; a missing key or code gives empty texts.
        val strings = (value as List<LanguageStrings>)[0]
        return when (kind) {
            20 -> (target as PromocodePresenter).view?.showError(strings.contentsAndError[extra as String] ?: "")
            else -> {
                val promo = strings.promocode[(target as ActivatedPromoResponse).codeForPromo]
                (extra as PromocodePresenter).view?.showSuccess(promo?.title ?: "", promo?.text ?: "")
            }
        }
    }
}
