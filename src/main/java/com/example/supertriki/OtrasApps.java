/*
 * Portrait screen with a banner ad, an interstitial request, social link buttons and in-app
 * purchases for donations. onCreate starts the interstitial load and sets up the banner. It then
 * assigns a BillingHelper's connection, activity, package name and two PurchaseCache stores before
 * calling initialize(). Each button gets an OtrasAppsClickListener carrying this activity and its
 * own integer; the donation dialog reuses the same listener class. buyProduct only acts while the
 * helper holds a billing service, and onDestroy unbinds and clears it.
 */
package com.example.supertriki;

import insets.WindowInsetsListener;

import callbacks.InterstitialLoadCallback;

import billing.BillingHelper;
import billing.BillingServiceConnection;
import billing.PurchaseCache;
import billing.PurchaseDetails;

import app.AdsInitListener;
import app.OtrasAppsClickListener;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.UUID;

public class OtrasApps extends AppCompatActivity {

    public AdView mAdView;
    public InterstitialAd interstitialAd;

    //InAppBillingHandler
    public BillingHelper billingHelper;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        EdgeToEdge.enable(OtrasApps.this);

        // The interstitial request starts before the layout is set, since it only needs the
        // activity and the ad unit id string.
        loadInterstitialAd();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); // orientacion vertical
        setContentView(R.layout.activity_otrasapps);

        final View rootView = findViewById(R.id.root_view);

        ViewCompat.setOnApplyWindowInsetsListener(rootView, new WindowInsetsListener(10));

        MobileAds.initialize(this, new AdsInitListener(3));
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);


        //compras
        String licenseKey = getString(R.string.base64EncodedPublicKey);
        // The helper and its caches are built on the application context; onDestroy later unbinds
        // through the helper's context field.
        Context context = this.getApplicationContext();
        billingHelper = new BillingHelper(context);
        // Fields are assigned directly, so the connection, activity, package name and both caches
        // are all in place before initialize() runs.
        billingHelper.serviceConnection = new BillingServiceConnection(billingHelper);
        billingHelper.activity = this;
        billingHelper.packageName      = context.getPackageName();
        // Separate cache names keep in-app products and subscriptions apart; buyProduct reloads
        // and searches both.
        billingHelper.purchasesCache = new PurchaseCache(context, ".products.cache.v2_6");
        billingHelper.subscriptionsCache = new PurchaseCache(context, ".subscriptions.cache.v2_6");
        billingHelper.initialize();
        billingHelper.initialize();


        // ImageButton
        final ImageButton imageButtonSpotify = findViewById(R.id.imageButtonSpotify);
        final ImageButton imageButtonAndroid = findViewById(R.id.imageButtonAndroid);
        final ImageButton imageButtonInstagram = findViewById(R.id.imageButtonInstagram);
        final ImageButton imageButtonYoutube = findViewById(R.id.imageButtonYoutube);
        final ImageButton imageButtonWeb = findViewById(R.id.imageButtonWeb);
        final ImageButton imageButtonTwitter = findViewById(R.id.imageButtonTwitter);

        //BUTTON
        final Button buttonAnuncios = findViewById(R.id.buttonAnuncios);
        final Button buttonInvitarAmigos = findViewById(R.id.buttonInvitarAmigos);

        // Each listener gets this activity and a distinct integer: 5 to 12 here, while the
        // donation dialog buttons use 0 to 4.
        buttonAnuncios.setOnClickListener(new OtrasAppsClickListener(this, 5));


        // Boton para invitar a amigos
        buttonInvitarAmigos.setOnClickListener(new OtrasAppsClickListener(this, 6));


        //////////////////
        //ON CLICK LISTERNERS
        imageButtonSpotify.setOnClickListener(new OtrasAppsClickListener(this, 7));

        imageButtonAndroid.setOnClickListener(new OtrasAppsClickListener(this, 8));

        imageButtonInstagram.setOnClickListener(new OtrasAppsClickListener(this, 9));


        imageButtonYoutube.setOnClickListener(new OtrasAppsClickListener(this, 10));

        imageButtonTwitter.setOnClickListener(new OtrasAppsClickListener(this, 12));

        imageButtonWeb.setOnClickListener(new OtrasAppsClickListener(this, 11));


    }


    /**
     * Hands the URL to whichever app handles ACTION_VIEW; if no app can, startActivity throws and
     * nothing here catches it.
     */
    public final void openUrl(String url) {
        Uri page = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, page);
        startActivity(intent);
    }

    public final void openPlayStore() {
        String packageName = getPackageName();
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
            startActivity(intent);
        }catch (Exception ignore) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
            startActivity(intent);
        }
    }

    @Override
    public final void onDestroy() {


        if (mAdView != null) {
            mAdView.destroy();
        }


        // Unbinding only happens while a service is held and a connection exists. Failures are
        // logged instead of thrown so super.onDestroy still runs. Clearing billingService makes
        // any later buyProduct call a no-op.
        if(billingHelper != null && billingHelper.billingService != null) {
            if(billingHelper.serviceConnection != null) {
                try  {
                    billingHelper.context.unbindService(billingHelper.serviceConnection);
                }
                catch (Exception e) {
                    Log.e("iabv3", "Error in release", e);
                }
                billingHelper.billingService = null;
            }
        }

        super.onDestroy();
    }

    @Override
    public final void onPause() {
        // The banner is paused before the activity pauses and resumed after it resumes, matching
        // the lifecycle order.
        if (mAdView != null) {
            mAdView.pause();
        }
        super.onPause();
    }

    @Override
    public final void onResume(){
        super.onResume();
        if (mAdView != null) {
            mAdView.resume();
        }
    }


    /**
     * Requests an interstitial using the ad unit id from the interstitial_tag string. The result
     * arrives asynchronously at an InterstitialLoadCallback that holds this activity.
     */
    public final void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(this, getString(R.string.interstitial_tag), adRequest,
                new InterstitialLoadCallback(this, 2));
    }


    /**
     * Builds a cancelable AlertDialog around dialog_donations and binds its five buttons to
     * listener integers 0 to 4. The negative button has no listener, so it only dismisses the
     * dialog.
     */
    public final void showDonationDialog() {
            LayoutInflater inflater = getLayoutInflater();
            View dialoglayout = inflater.inflate(R.layout.dialog_donations, null);
            Button buttonDonat0= dialoglayout.findViewById(R.id.buttonDonat0);
            Button buttonDonat1= dialoglayout.findViewById(R.id.buttonDonat1);
            Button buttonDonat2= dialoglayout.findViewById(R.id.buttonDonat2);
            Button buttonDonat3= dialoglayout.findViewById(R.id.buttonDonat3);
            Button buttonDonat4= dialoglayout.findViewById(R.id.buttonDonat4);

            buttonDonat0.setOnClickListener(new OtrasAppsClickListener(this, 0));

            buttonDonat1.setOnClickListener(new OtrasAppsClickListener(this, 1));


            buttonDonat2.setOnClickListener(new OtrasAppsClickListener(this, 2));


            buttonDonat3.setOnClickListener(new OtrasAppsClickListener(this, 3));


            buttonDonat4.setOnClickListener(new OtrasAppsClickListener(this, 4));

            AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
            builder1.setTitle(getString(R.string.donation_dialog));
            builder1.setCancelable(true);
            builder1.setNegativeButton(getString(R.string.btn_exit),null);
            builder1.setView(dialoglayout);
            Dialog dialog = builder1.create();
            dialog.show();
        // The window is resized after show() so the WRAP_CONTENT size applies to the displayed
        // dialog; getWindow() is null-checked first.
        if(dialog.getWindow() != null){
            dialog.getWindow().setLayout( WindowManager.LayoutParams.WRAP_CONTENT,  WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

        // compra in-app de un producto; 32459 es el codigo de solicitud del flujo de compra
        public final void buyProduct(String product){
            // Reads the helper, its activity and both caches up front. Nothing happens unless the
            // billing service is bound and product is non-empty.
            BillingHelper helper = this.billingHelper;
            OtrasApps activity = helper.activity;
            PurchaseCache subscriptionsCache = helper.subscriptionsCache;
            PurchaseCache purchasesCache = helper.purchasesCache;
            if (helper.billingService != null && !TextUtils.isEmpty(product) && !TextUtils.isEmpty("inapp")) {
                try {
                    String purchaseType = "inapp:" + product;
                    // The payload is the type, the product and a random UUID, such as
                    // inapp:p1:<uuid> for product p1. It is saved before the request, so it stays
                    // stored even if getBuyIntent then fails.
                    String developerPayload = purchaseType + ":" + UUID.randomUUID().toString();
                    helper.saveString(helper.preferencesBaseKey() + ".purchase.last.v2_6", developerPayload);
                    // Requests a buy intent at billing API version 3 for an in-app product, not a
                    // subscription.
                    Bundle buyIntent = helper.billingService.getBuyIntent(3, helper.packageName, product, "inapp", developerPayload);
                    if (buyIntent != null) {
                        int responseCode = buyIntent.getInt("RESPONSE_CODE");
                        // On response 0 with a BUY_INTENT, the purchase UI is launched and the
                        // method returns. The outcome comes back later through the activity result
                        // for that request code.
                        if (responseCode == 0) {
                            PendingIntent pendingIntent = (PendingIntent) buyIntent.getParcelable("BUY_INTENT");
                            if (pendingIntent != null) {
                                startIntentSenderForResult(pendingIntent.getIntentSender(), 32459, new Intent(), 0, 0, 0);
                                return;
                            }
                            // A 0 response without a pending intent reports 103, and any response
                            // other than 0 or 7 reports 101.
                            helper.reportBillingError(103);
                            return;
                        }
                        if (responseCode != 7) {
                            helper.reportBillingError(101);
                            return;
                        }
                        // producto ya comprado: refrescar las compras guardadas
                        purchasesCache.reload();
                        if (!purchasesCache.entries.containsKey(product)) {
                            subscriptionsCache.reload();
                            if (!subscriptionsCache.entries.containsKey(product) && helper.loadPurchasesByType("inapp", helper.purchasesCache)) {
                                helper.loadPurchasesByType("subs", helper.subscriptionsCache);
                            }
                        }
                        PurchaseDetails details = BillingHelper.getPurchaseDetails(product, purchasesCache);
                        if (activity != null) {
                            if (details == null) {
                                BillingHelper.getPurchaseDetails(product, subscriptionsCache);
                            }
                            // Response 7 ends in this success toast whenever the helper has an
                            // activity, whatever the lookups returned.
                            Toast.makeText(activity, "\u00a1Donacion exitosa!", Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception e) {
                    // Any exception from the service call, the cast or the intent launch is logged
                    // and reported as 110.
                    Log.e("iabv3", "Error in purchase", e);
                    helper.reportBillingError(110);
                }
            }
        }



}
