/*
 * Keeps the billing bind in step with the helper. On connect, the binder is wrapped in the billing
 * interface and stored on the helper; on disconnect, the field is cleared so callers see null.
 */
package billing;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.android.vending.billing.IInAppBillingService;

/**
 * Keeps the helper's billingService set while the store's billing service is bound.
 */
public final class BillingServiceConnection implements ServiceConnection {
    public final BillingHelper helper;

    public BillingServiceConnection(BillingHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // The AIDL stub returns the local object when the binder is in this process and a proxy
        // otherwise.
        helper.billingService = IInAppBillingService.Stub.asInterface(service);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        helper.billingService = null;
    }
}
