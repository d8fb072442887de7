/*
 * Downloads reference data from the server's cache endpoint and replaces local database tables
 * with it, and separately fetches the account balance. fetchCache posts one CacheRequest naming
 * five tables and their columns. The response's CacheData entries are read by position in the same
 * order, and each JSON string goes through a static syncX wrapper to a saveX method that deletes
 * all rows and then saves the parsed list. A non-null SyncListener hears onCacheLoaded or
 * onCacheError, and refreshFcmToken runs right after the request is started, without waiting for
 * it.
 */
package unnamed;

import com.valrodex.coredroid.entities.ApiRequest;
import com.valrodex.coredroid.entities.CacheInfo;
import com.valrodex.coredroid.entities.CacheRequest;
import com.valrodex.coredroid.entities.CacheRespone;
import com.valrodex.payment.db.entities.Exchanger;
import com.valrodex.payment.db.entities.ExchangerDao;
import com.valrodex.payment.db.entities.Faction;
import com.valrodex.payment.db.entities.FactionDao;
import com.valrodex.payment.db.entities.Region;
import com.valrodex.payment.db.entities.RegionDao;
import com.valrodex.payment.db.entities.Service;
import com.valrodex.payment.db.entities.YMOffer;
import com.valrodex.payment.db.repositories.ExchangerRepository;
import com.valrodex.payment.db.repositories.FactionRepository;
import com.valrodex.payment.db.repositories.OfferRepository;
import com.valrodex.payment.db.repositories.RegionRepository;
import com.valrodex.payment.db.repositories.Repository;
import com.valrodex.payment.db.repositories.ServiceRepository;
import com.valrodex.payment.entities.Session;
import android.content.Context;
import android.support.v4.app.FragmentManager;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CacheSyncManager {

    /**
     * May be null, as syncNow(Context) shows, so every callback site checks it first.
     */
    public SyncListener syncListener;

    public interface SyncListener {
        void onCacheLoaded();
        void onCacheError();
    }

    public CacheSyncManager(SyncListener listener) {
        this.syncListener = listener;
    }

    /**
     * Shows the sync dialog only when Navigation.getSyncDialog returns one; otherwise nothing
     * happens.
     */
    public static void syncNow(FragmentManager fragmentManager) {
        PickerDialogFragment dialog = Navigation.getSyncDialog();
        if (dialog != null) {
            dialog.show(fragmentManager, "sync");
        }
    }

    /**
     * Runs a full cache sync with a null listener, so its outcome reaches no caller.
     */
    public static void syncNow(Context context) {
        new CacheSyncManager(null).fetchCache();
    }

    /**
     * Delegates to syncNow(Context), so it starts the same listener-less cache sync.
     */
    public static void getAccountTransactions(Context context) {
        syncNow(context);
    }

    /**
     * This overload fetches the balance instead of syncing the cache.
     */
    public static void syncNow(BalanceCallback callback) {
        fetchBalance(callback);
    }

    public void fetchCache() {
        try {
            CacheRequest cacheRequest = new CacheRequest();
            List<CacheInfo> list = new ArrayList<>();
            // Each CacheInfo pairs a table name with the comma-separated columns to return; the
            // order of these five entries fixes the CacheData indexes read in onSuccess.
            list.add(new CacheInfo("ServiceInfo", "ID,Name,KeyName,Number,FixedPrice,Prices,CategoryID"));
            list.add(new CacheInfo("WERegion", "ID,Name,ServiceID"));
            list.add(new CacheInfo("Bagat", "Id,Name,LineType,SimType,Price,ServiceID,Code,OrderNo,PersonnalPrice,Mode"));
            list.add(new CacheInfo("Faction", "ID,Name,ServiceID,Price,OrderNo,Number,CategoryID,Description,Type,ProviderCode,PersonnalPrice"));
            list.add(new CacheInfo("Exchanger", "ID,Name,IsExternal"));
            cacheRequest.CacheInfo = list;

            String jsonBody = new Gson().toJson(cacheRequest);

            ApiRequest apiRequest = new ApiRequest();
            apiRequest.setUrl(AppConstants.baseUrl+ "cache");
            apiRequest.setRequestMethod(1);
            apiRequest.setJsonBody(jsonBody);
            final HttpTask task = new ApiRequestTask();
            task.execute(apiRequest, new ApiCallback() {
                @Override
                public void onError(String ex) {
                    if (syncListener != null) {
                        syncListener.onCacheError();
                    }
                }

                @Override
                public void onSuccess(String result) {
                    // Entries are read by position, matching the CacheInfo order above; these
                    // reads sit outside the inner try, so a failure here never reaches
                    // onCacheError.
                    CacheRespone cacheResult = GsonProvider.getGson().fromJson(result, CacheRespone.class);
                    String servicesJson = cacheResult.CacheData.get(0);
                    String regionsJson = cacheResult.CacheData.get(1);
                    String offersJson = cacheResult.CacheData.get(2);
                    String factionsJson = cacheResult.CacheData.get(3);
                    String exchangersJson = cacheResult.CacheData.get(4);

                    // The five saves run in order and stop at the first exception: tables saved
                    // before it hold new data, later ones are left untouched, and the listener
                    // gets onCacheError instead of onCacheLoaded.
                    try {
                        syncServices(CacheSyncManager.this, servicesJson);
                        syncRegions(CacheSyncManager.this, regionsJson);
                        syncOffers(CacheSyncManager.this, offersJson);
                        syncFactions(CacheSyncManager.this, factionsJson);
                        syncExchangers(CacheSyncManager.this, exchangersJson);
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (syncListener != null) {
                            syncListener.onCacheError();
                        }
                        return;
                    }
                    if (syncListener != null) {
                        syncListener.onCacheLoaded();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Runs whether or not the request could be started, and does not wait for the response.
        refreshFcmToken();
    }

    /**
     * These static wrappers only forward the JSON to the matching instance save method of the
     * given manager.
     */
    public static void syncServices(CacheSyncManager cacheSyncManager, String servicesJson) {
        cacheSyncManager.saveServices(servicesJson);
    }

    public static void syncRegions(CacheSyncManager cacheSyncManager, String regionsJson) {
        cacheSyncManager.saveRegions(regionsJson);
    }

    public static void syncOffers(CacheSyncManager cacheSyncManager, String offersJson) {
        cacheSyncManager.saveOffers(offersJson);
    }

    public static void syncFactions(CacheSyncManager cacheSyncManager, String factionsJson) {
        cacheSyncManager.saveFactions(factionsJson);
    }

    public static void syncExchangers(CacheSyncManager cacheSyncManager, String exchangersJson) {
        cacheSyncManager.saveExchangers(exchangersJson);
    }

    /**
     * Parsing happens before deleteAll, so malformed JSON throws while the old rows are still
     * there; after that the whole table is replaced, one save per element. A JSON null makes
     * fromJson return null, and the loop then throws after the table has been emptied.
     */
    public final void saveExchangers(String exchangersJson) {
        List<Exchanger> exchangers = GsonProvider.getGson().fromJson(exchangersJson, new TypeToken<List<Exchanger>>() {
        }.getType());
        Repository<Exchanger, ExchangerDao> exchangerRepository = new ExchangerRepository();
        exchangerRepository.deleteAll();
        for (Exchanger exchanger : exchangers) {
            exchangerRepository.save(exchanger);
        }
    }

    /**
     * Requests the Firebase instance ID asynchronously; the listener stores the token through
     * TokenStore only when the task succeeded and the token is non-empty, and otherwise only logs.
     */
    public final void refreshFcmToken() {
        try {
            CoreUtils.log("refresh fmc token");
            FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(task -> {
                if (!task.isSuccessful()) {
                    CoreUtils.log("getInstanceId failed" + task.getException());
                    return;
                }
                String token = task.getResult().getToken();
                if (token != null && token.length() > 0) {
                    CoreUtils.log("firebase token received");
                    TokenStore.save(null, token);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same parse, delete and save-each replacement as saveExchangers, applied to factions.
     */
    public final void saveFactions(String factionsJson) {
        List<Faction> factions = GsonProvider.getGson().fromJson(factionsJson, new TypeToken<List<Faction>>() {
        }.getType());
        Repository<Faction, FactionDao> factionRepository = new FactionRepository();
        factionRepository.deleteAll();
        for (Faction faction : factions) {
            factionRepository.save(faction);
        }
    }

    /**
     * Replaces the offer table the same way, but saves through OfferRepository.saveOffer.
     */
    public final void saveOffers(String offersJson) {
        List<YMOffer> offers = GsonProvider.getGson().fromJson(offersJson, new TypeToken<List<YMOffer>>() {
        }.getType());
        OfferRepository ymOfferRepository = new OfferRepository(null);
        ymOfferRepository.deleteAll();
        for (YMOffer offer : offers) {
            ymOfferRepository.saveOffer(offer);
        }
    }

    public final void saveRegions(String regionsJson) {
        List<Region> regions = GsonProvider.getGson().fromJson(regionsJson, new TypeToken<List<Region>>() {
        }.getType());
        Repository<Region, RegionDao> regionRepository = new RegionRepository();
        regionRepository.deleteAll();
        for (Region region : regions) {
            regionRepository.save(region);
        }
    }

    /**
     * Uses saveIfAbsent after deleteAll; which services count as already present is decided by
     * ServiceRepository.
     */
    public final void saveServices(String servicesJson) {
        List<Service> services = GsonProvider.getGson().fromJson(servicesJson, new TypeToken<List<Service>>() {
        }.getType());
        ServiceRepository serviceRepository = new ServiceRepository(null);
        serviceRepository.deleteAll();
        for (Service service : services) {
            serviceRepository.saveIfAbsent(service);
        }
    }

    /**
     * Example URL: AppConstants.baseUrl + "balance/42" for AccountID 42.
     */
    public static void fetchBalance(BalanceCallback callback) {
        // Requires a current session whose Party is set, since the URL embeds its AccountID.
        Session session = SessionManager.getSession();
        String url = String.format(AppConstants.baseUrl + "balance/%s", session.Party.AccountID);
        HttpTask balanceRequest = new ApiRequestTask();
        balanceRequest.url = url;
        balanceRequest.execute(new ApiCallback() {
            @Override
            public void onError(String ex) {
                if (callback != null) {
                    callback.onResult(false, ex);
                }
            }

            @Override
            public void onSuccess(String result) {
                //balance result
                try {
                    JSONObject resultJson = new JSONObject(result);
                    Double balanceResult = resultJson.getDouble("ClientBalanceResult");
                    // The cast truncates toward zero, e.g. 1234.9 becomes 1234 and -5.5 becomes
                    // -5; that string is both stored in SessionManager and passed to the callback.
                    int balanceInt = (int) balanceResult.doubleValue();
                    SessionManager.setBalance(String.valueOf(balanceInt));
                    if (callback != null) {
                        callback.onResult(true, String.valueOf(balanceInt));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (callback != null) {
                        callback.onResult(false, e.getMessage());
                    }
                }
            }
        });
    }
}
