/*
 * Checks the invite tab. After registering and signing in through ReferralsActivityTest's helpers,
 * it switches MyAccountActivity's bottom navigation to the invite item and compares the fragment's
 * texts with TrueColorApplication.inviteResponse and the user's referral code. It then copies the
 * code to the clipboard and shares it through a chooser. Last, it sends the code to a messaging
 * app, first while that app is absent and then while it is present. Clicks go through click, which
 * FragmentMyAccountTest also uses.
 */
package com.belrelia.musicplayer.fragment;

import static com.belrelia.musicplayer.activities.ReferralsActivityTest.register;
import static com.belrelia.musicplayer.activities.ReferralsActivityTest.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.belrelia.musicplayer.R;
import com.belrelia.musicplayer.ServerTestBase;
import com.belrelia.musicplayer.TrueColorApplication;
import com.belrelia.musicplayer.activities.MyAccountActivity;
import com.belrelia.musicplayer.model.LoginResponse;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;


@RunWith(RobolectricTestRunner.class)
public class FragmentInvitenEarnTest extends ServerTestBase {

    @Test
    public void inviteShowsTextsCopiesAndSharesTheReferralCode() {
        LoginResponse user = register("Asha", "");
        signIn(user);
        MyAccountActivity hub = Robolectric.buildActivity(MyAccountActivity.class).setup().get();
        hub.bottomNavigation.setSelectedItemId(R.id.nav_invite);
        // The fragment changes only after the selection call, so the test waits until the frame
        // holds FragmentInvitenEarn before it casts it.
        waitUntil(() -> hub.getSupportFragmentManager().findFragmentById(R.id.frameLayout) instanceof FragmentInvitenEarn);
        FragmentInvitenEarn invite = (FragmentInvitenEarn) hub.getSupportFragmentManager().findFragmentById(R.id.frameLayout);

        assertEquals(TrueColorApplication.inviteResponse.getTitle(), invite.txtTitle.getText().toString());
        assertEquals(TrueColorApplication.inviteResponse.getSubtitle(), invite.txtSubTitle.getText().toString());
        assertEquals(TrueColorApplication.inviteResponse.getContent(), invite.txtSubTitle1.getText().toString());
        assertEquals(user.getReferralCode(), invite.txtReferralCode.getText().toString());

        click(invite.imgCopy);
        ClipboardManager clipboard = (ClipboardManager) hub.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(user.getReferralCode(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // Besides filling the clipboard's first item, the copy shows a toast with the copied
        // string resource.
        assertEquals(hub.getString(R.string.copied), ShadowToast.getTextOfLatestToast());

        click(invite.txtShare);
        Intent chooser = shadowOf(hub).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // Only the start of the share text is fixed, and the later direct send must carry exactly
        // this same text.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("My Referral Code - " + user.getReferralCode()));

        // WhatsApp missing: its store page opens instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // With activity checking on, starting an intent that resolves to no activity fails instead
        // of being recorded. So while the messaging app has no handler, only this store page
        // intent, given a handler on the next line, can open.
        Intent store = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.whatsapp"));
        shadowOf(hub.getPackageManager()).addResolveInfoForIntent(store, handler("com.android.vending"));
        click(invite.txtWhatsApp);
        // The store page opens, which shows the fragment fell back from the unresolved send.
        assertEquals(store.getData(), shadowOf(hub).getNextStartedActivity().getData());

        // WhatsApp installed: the text goes to it.
        Intent whatsApp = new Intent(Intent.ACTION_SEND).setType("text/plain").setPackage("com.whatsapp");
        // A handler for a text/plain send limited to that package makes the direct send
        // resolvable, so the next click goes to it instead of the store.
        shadowOf(hub.getPackageManager()).addResolveInfoForIntent(whatsApp, handler("com.whatsapp"));
        click(invite.txtWhatsApp);
        Intent sent = shadowOf(hub).getNextStartedActivity();
        assertEquals("com.whatsapp", sent.getPackage());
        // The direct send carries the same text as the chooser's share intent.
        assertEquals(share.getStringExtra(Intent.EXTRA_TEXT), sent.getStringExtra(Intent.EXTRA_TEXT));
    }

    /** Clicks a view bound by ButterKnife, whose listener takes the next click after a main looper post. */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ResolveInfo handler(String packageName) {
        // Builds the smallest ResolveInfo the package manager shadow needs to report a handler.
        // Its activity is named after the package plus ".Main", so package p gives p.Main.
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = packageName;
        info.activityInfo.name = packageName + ".Main";
        return info;
    }
}
