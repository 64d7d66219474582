/*
 * Robolectric tests of the other-apps screen with HostTest's billing service bound. Link and
 * invite buttons are checked through the intents they start. The interstitial is checked through
 * the ad kept on the screen, and donations through toasts and the purchase cache. Unbinding is
 * checked through the shadow application's record of unbound connections.
 */
package com.example.supertriki;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import billing.PurchaseCache;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class OtrasAppsTest extends HostTest {

    private OtrasApps open() {
        OtrasApps screen = Robolectric.buildActivity(OtrasApps.class).setup().get();
        // Runs work posted to the main looper during setup, such as the service connection
        // callback, before a test reads its results.
        idle();
        return screen;
    }

    /**
     * Returns the intent the click started, or null when it started none.
     */
    private Intent clicked(OtrasApps screen, int button) {
        screen.findViewById(button).performClick();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void linkButtonsOpenTheirSites() {
        OtrasApps screen = open();
        int[] buttons = {R.id.imageButtonSpotify, R.id.imageButtonInstagram, R.id.imageButtonYoutube, R.id.imageButtonWeb, R.id.imageButtonTwitter, R.id.imageButtonAndroid};
        // The order matches buttons. The last entry is the store page, addressed by the market
        // scheme and the package name.
        String[] sites = {"https://open.spotify.com", "https://www.instagram.com", "https://www.youtube.com", "https://www.example.com", "https://twitter.com", "market://details?id=com.example.supertriki"};
        for (int i = 0; i < buttons.length; i++) {
            Intent intent = clicked(screen, buttons[i]);
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals(sites[i], intent.getDataString());
        }
    }

    @Test
    public void inviteSharesTheStoreAddress() {
        Intent chooser = clicked(open(), R.id.buttonInvitarAmigos);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the share intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("https://play.google.com/store/apps/details?id=com.example.supertriki"));
    }

    @Test
    public void interstitialIsKeptAndShown() {
        OtrasApps screen = open();
        // The ad kept by InterstitialLoadCallback during setup must report that it was shown.
        assertTrue(screen.interstitialAd.shown);
    }

    @Test
    public void donationOfAProductNotPaidForIsRefused() {
        OtrasApps screen = open();
        // This button opens the donation dialog, recognized by its title.
        screen.findViewById(R.id.buttonAnuncios).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(app.getString(R.string.donation_dialog), shadowOf(dialog).getTitle().toString());

        // This button buys "d1", which the store does not own here. The error toast must carry
        // code 101, no success toast may appear, and nothing may be cached.
        dialog.findViewById(R.id.buttonDonat0).performClick();
        assertEquals("Error en la compra (101)", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowToast.showedToast("\u00a1Donacion exitosa!"));
        assertFalse(screen.billingHelper.purchasesCache.entries.containsKey("d1"));
    }

    @Test
    public void donationOfAnOwnedProductSucceedsAndIsCached() {
        // Marks d3 as owned in the bound store before the screen opens and binds it.
        store.own("d3");
        OtrasApps screen = open();
        screen.showDonationDialog();
        // The third donation button is action 2, which buys "d3".
        ShadowDialog.getLatestDialog().findViewById(R.id.buttonDonat2).performClick();

        assertEquals("\u00a1Donacion exitosa!", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.billingHelper.purchasesCache.entries.containsKey("d3"));
        // A fresh cache with the same suffix reads from preferences, so this shows the purchase
        // was saved and not only kept in memory.
        assertTrue(new PurchaseCache(app, ".products.cache.v2_6").entries.containsKey("d3"));
    }

    @Test
    public void leavingTheScreenUnbindsTheStore() {
        ActivityController<OtrasApps> controller = Robolectric.buildActivity(OtrasApps.class).setup();
        idle();
        OtrasApps screen = controller.get();
        // After idle, the helper holds the very service object that HostTest registered for the
        // bind.
        assertEquals(store, screen.billingHelper.billingService);

        // Destroying the activity must unbind the helper's connection and leave billingService
        // null.
        controller.pause().stop().destroy();
        assertTrue(shadowOf(app).getUnboundServiceConnections().contains(screen.billingHelper.serviceConnection));
        assertNull(screen.billingHelper.billingService);
    }
}
