/*
 * Gathers privacy consents from optional collaborators: the repository answers lookups by key, the
 * store saves, the fetcher lists consents for the current settings and the serializer turns that
 * list into JSON. buildReport combines all of these views into one report.
 */
package app.analytics;

import com.chartboost.sdk.privacy.model.GDPR;

import java.util.List;

import org.json.JSONObject;

public class ConsentManager {

    public final ConsentStore store;
    public final ConsentRepository repository;
    public final ConsentReporter reporter;
    public final ConsentSerializer serializer;
    public final ConsentFetcher fetcher;

    /**
     * Stays null until setSettings is called, and getConsents returns null until then.
     */
    public SdkConfig.ConsentSettings settings;

    public ConsentManager(ConsentStore store, ConsentRepository repository, ConsentReporter reporter, ConsentSerializer serializer, ConsentFetcher fetcher) {
        this.store = store;
        this.repository = repository;
        this.reporter = reporter;
        this.serializer = serializer;
        this.fetcher = fetcher;
    }

    public void setSettings(SdkConfig.ConsentSettings settings) {
        this.settings = settings;
    }

    /**
     * Returns 1 only when the stored GDPR value equals the behavioral constant's value, and 0
     * otherwise, including when nothing is stored.
     */
    public int getBehavioralConsent(){
        return getGdprConsent().equals(GDPR.GDPR_CONSENT.BEHAVIORAL.getValue()) ? 1 : 0;
    }

    public  void reportConsent(String playerId){
        if (reporter != null) {
            reporter.reportConsent(playerId);
        }
    }

    // "-1" means no GDPR consent is stored
    public String getGdprConsent(){
        ConsentData.Consent consent =  find("gdpr");
        return consent == null ? "-1" : (String) consent.getConsent();
    }

    /**
     * Three possible results: 1 or 0 from the stored COPPA flag, or null when there is no COPPA
     * entry or no repository.
     */
    public Integer getCoppaConsent(){
        ConsentData.CoppaConsent consent = (ConsentData.CoppaConsent) find("coppa");
        return consent != null ? (consent.getConsent() ? 1 : 0) : null;
    }

    /**
     * For example, with no GDPR entry getGdprConsent gives "-1", so this returns 0.
     */
    public int hasGdprConsent(){
        return !getGdprConsent().equals("-1") ? 1 : 0;
    }

    public void storeConsent(ConsentData.Consent consent){
        if (store != null) {
            store.save(consent);
        }
    }

    public List<ConsentData.Consent> getConsents(){
        if (fetcher != null && settings != null) {
            return fetcher.fetch(settings);
        }
        return null;
    }

    public ConsentData.Consent find(String key){
        if (repository != null) {
            return repository.find(key);
        } else {
            return null;
        }
    }

    public JSONObject toJson(){
        List<ConsentData.Consent> consents = getConsents();
        if(serializer != null && consents != null) {
            return serializer.serialize(consents);
        }else{
            return null;
        }
    }

    /**
     * toJson calls getConsents again, so the fetcher runs twice for each report.
     */
    public ConsentReport buildReport(){
        return new ConsentReport(getBehavioralConsent(), getConsents(), hasGdprConsent(), getCoppaConsent(), toJson(), getGdprConsent());
    }
}
