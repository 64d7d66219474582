/*
 * Dispatches OtrasApps' buttons by action number. Donations go to the activity's purchase call
 * with a product id, and one button opens the donation dialog. Another shares an invite through a
 * chooser, and the rest open fixed web addresses or the store page through the activity. An
 * unmatched action does nothing.
 */
package app;

import android.content.Intent;
import android.view.View;

import com.example.supertriki.OtrasApps;

/**
 * OtrasApps' buttons: 0..4 donate d1..d5, 5 opens the donation dialog, 6 invites friends, 7..12
 * open the links.
 */
public final class OtrasAppsClickListener implements View.OnClickListener {
    public final OtrasApps activity;
    public final int action;

    public OtrasAppsClickListener(OtrasApps activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            // The product id is one above the action: action 2 buys "d3", as the owned-donation
            // test relies on.
            case 0, 1, 2, 3, 4 -> activity.buyProduct("d" + (action + 1));
            case 5 -> activity.showDonationDialog();
            case 6 -> {
                Intent invite = new Intent(Intent.ACTION_SEND);
                invite.setType("text/plain");
                // The store address is built from the running package name, so the shared link
                // follows whatever package the app is installed under.
                invite.putExtra(Intent.EXTRA_TEXT, "\u00a1Juega Super Triki conmigo! https://play.google.com/store/apps/details?id=" + activity.getPackageName());
                // The chooser lets the user pick the sending app, and it carries the ACTION_SEND
                // intent inside it.
                activity.startActivity(Intent.createChooser(invite, "Invitar amigos"));
            }
            case 7 -> activity.openUrl("https://open.spotify.com");
            case 8 -> activity.openPlayStore();
            case 9 -> activity.openUrl("https://www.instagram.com");
            case 10 -> activity.openUrl("https://www.youtube.com");
            case 11 -> activity.openUrl("https://www.example.com");
            case 12 -> activity.openUrl("https://twitter.com");
        }
    }
}
