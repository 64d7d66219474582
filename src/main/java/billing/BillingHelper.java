/*
 * Talks to the Play Store's in-app billing service. initialize binds it through serviceConnection,
 * whose callback then sets billingService. loadPurchasesByType asks that service for the owned
 * purchases of one type and mirrors them into a PurchaseCache, which it persists. The fields are
 * public and filled by the owning screen, so serviceConnection must be set before initialize, and
 * the bind must complete before purchases are read. Errors are logged, and they are also shown as
 * a toast when an activity is attached.
 */
package billing;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.widget.Toast;

import com.android.vending.billing.IInAppBillingService;
import com.example.supertriki.OtrasApps;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The app's in-app purchase helper over the Play Store's billing service. OtrasApps fills its
 * fields and calls initialize() to bind the service.
 */
public final class BillingHelper {
    public Context context;
    public OtrasApps activity;
    public String packageName;
    public BillingServiceConnection serviceConnection;
    public IInAppBillingService billingService;
    public PurchaseCache purchasesCache;
    public PurchaseCache subscriptionsCache;

    public BillingHelper(Context context) {
        this.context = context;
    }

    public void initialize() {
        Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
        // The explicit package restricts the bind to the store app's service.
        intent.setPackage("com.android.vending");
        // The bind is asynchronous, so billingService stays null until the connection's callback
        // runs.
        context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    public String preferencesBaseKey() {
        return context.getPackageName();
    }

    public void saveString(String key, String value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).apply();
    }

    public void reportBillingError(int code) {
        Log.e("iabv3", "Billing error " + code);
        if (activity != null) {
            Toast.makeText(activity, "Error en la compra (" + code + ")", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Refills cache with the store's purchases of this type; true when the store answered.
     */
    public boolean loadPurchasesByType(String type, PurchaseCache cache) {
        try {
            // Asks at API version 3 with a null continuation token, that is, from the start of the
            // list.
            Bundle purchases = billingService.getPurchases(3, packageName, type, null);
            // A response code of 0 is success. Any other code leaves the cache as it was and
            // returns false.
            if (purchases.getInt("RESPONSE_CODE") == 0) {
                ArrayList<String> data = purchases.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
                ArrayList<String> signatures = purchases.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
                // Clearing happens only after a successful answer, so purchases the store no
                // longer reports drop out, while a refused call keeps the old cache.
                cache.entries.clear();
                for (int i = 0; i < data.size(); i++) {
                    // The data and signature lists are read at the same index. Each purchase is
                    // keyed by its JSON productId, so a later entry with the same id replaces an
                    // earlier one.
                    String productId = new JSONObject(data.get(i)).getString("productId");
                    cache.entries.put(productId, new PurchaseDetails(data.get(i), signatures.get(i)));
                }
                cache.save();
                return true;
            }
        } catch (Exception e) {
            // A null billingService before binding, bad JSON or a failed save all land here and
            // return false. A JSON failure midway leaves the entries read so far in memory but
            // unsaved.
            Log.e("iabv3", "Error in loadPurchasesByType", e);
        }
        return false;
    }

    /**
     * Looks only in memory and returns null for a product with no entry.
     */
    public static PurchaseDetails getPurchaseDetails(String product, PurchaseCache cache) {
        return cache.entries.get(product);
    }
}
