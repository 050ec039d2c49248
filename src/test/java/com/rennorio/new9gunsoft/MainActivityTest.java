/*
 * Robolectric tests that drive MainActivity as launched from the manifest. start() brings it
 * through setup and drains the main looper, list() measures and lays out the ListView so its rows
 * exist as child views, and search() types into the search box. Because filtering changes the
 * rows, tests call list() again after each search() before reading children. The tests cover the
 * initial nine rows, case-insensitive filtering, a row tap that shows a loading dialog before
 * opening ModDescription, and the rate dialog behind both icons.
 */
package com.rennorio.new9gunsoft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Starts the manifest's launcher activity, as the host does. */
    private static MainActivity start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Looks the launcher class up from the launch intent instead of naming MainActivity, so
        // the cast below fails if the manifest launches something else.
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() takes the activity through create, start and resume, so its views exist and are
        // attached.
        MainActivity activity = (MainActivity) Robolectric.buildActivity(launcher, launch).setup().get();
        // Runs work already posted to the main thread so the activity is settled before any
        // assertion.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The list, laid out so that each row of the adapter is a child view. */
    private static ListView list(MainActivity activity) {
        ListView list = activity.findViewById(R.id.listview);
        // A ListView only creates row views during layout; the exact 480 by 2000 size is tall
        // enough that all nine rows become children, so child index equals adapter position.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        return list;
    }

    private static String name(ListView list, int row) {
        // Only valid after list() has laid the rows out; getChildAt returns null for an index past
        // the last child.
        return ((TextView) list.getChildAt(row).findViewById(R.id.textView1)).getText().toString();
    }

    private static void search(MainActivity activity, String text) {
        ((EditText) activity.findViewById(R.id.search)).setText(text);
    }

    @Test
    public void startShowsTheNineModsInOrderWithSearchIconsAndBanner() throws Exception {
        MainActivity activity = start();
        ListView list = list(activity);

        assertEquals(9, list.getChildCount());
        String[] names = {"DesnoGun Mod", "Black Ops Weapon Mod", "DubStep Gun Mod", "Gravity Gun Mod",
                "Nyan Gun Mod", "Simple Gun Mod", "Craftsman Flintlocks Gun Mod", "Battlefield Gun Mod",
                "COD Gun Mod"};
        for (int row = 0; row < 9; row++) {
            assertEquals(names[row], name(list, row));
        }
        View first = list.getChildAt(0);
        View last = list.getChildAt(8);
        assertEquals(activity.getString(R.string.description1),
                ((TextView) first.findViewById(R.id.textView2)).getText().toString());
        assertEquals(activity.getString(R.string.description9),
                ((TextView) last.findViewById(R.id.textView2)).getText().toString());
        assertEquals(R.drawable.one, shadowOf(((ImageView) first.findViewById(R.id.imageView1))
                .getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.nine, shadowOf(((ImageView) last.findViewById(R.id.imageView1))
                .getDrawable()).getCreatedFromResId());
        // isShown is true only if the view and every ancestor are visible and attached, so this
        // checks the search box, both icons and the banner really appear.
        for (int id : new int[] {R.id.search, R.id.imageView2, R.id.imageView3, R.id.adView}) {
            assertTrue(activity.findViewById(id).isShown());
        }
        System.out.println("MainActivity started: search box, like and heart icons, banner, rows " + String.join(", ", names));
    }

    @Test
    public void searchFiltersByNameIgnoringCaseAndClearingRestoresAll() throws Exception {
        MainActivity activity = start();

        // Mixed case shows matching ignores case: "gRaViTy" still finds exactly one row.
        search(activity, "gRaViTy");
        ListView list = list(activity);
        assertEquals(1, list.getChildCount());
        assertEquals("Gravity Gun Mod", name(list, 0));

        search(activity, "no such mod");
        // A query matching no name leaves zero rows rather than falling back to the full list.
        assertEquals(0, list(activity).getChildCount());

        // Clearing the text must bring back all nine rows in their original order, checked at both
        // ends.
        search(activity, "");
        list = list(activity);
        assertEquals(9, list.getChildCount());
        assertEquals("DesnoGun Mod", name(list, 0));
        assertEquals("COD Gun Mod", name(list, 8));
    }

    @Test
    public void tappingARowShowsLoadingThenOpensThatModOnceTheAdHasLoadedOrFailed() throws Exception {
        MainActivity activity = start();
        // Filtering to one row makes child 0 the Nyan mod, which is fifth in the full list; hence
        // bigfive and description5 below.
        search(activity, "nyan");

        list(activity).getChildAt(0).performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        assertEquals("Loading", shadowOf((AlertDialog) loading).getTitle().toString());
        // Nothing has started yet because the ad load reports back through a post to the main
        // looper that has not run.
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Draining the looper delivers the load result: the dialog closes and the ModDescription
        // intent is recorded.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(loading.isShowing());
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(ModDescription.class.getName(), opened.getComponent().getClassName());
        assertEquals("Nyan Gun Mod", opened.getStringExtra("name"));
        assertEquals(R.drawable.bigfive, opened.getIntExtra("image_link", 0));
        assertEquals("http://downloads.example/uploadmcpe/uploads/53997-nyan-gun-mod.zip",
                opened.getStringExtra("download_link"));
        assertEquals(activity.getString(R.string.description5), opened.getStringExtra("description"));

        // Offline the interstitial fails to load: the dialog still goes and the mod still opens.
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        // With no active network, InterstitialAd.loadAd posts onAdFailedToLoad instead of
        // onAdLoaded, exercising the failure path.
        list(activity).getChildAt(0).performClick();
        loading = ShadowDialog.getLatestDialog();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(loading.isShowing());
        // getNextStartedActivity removes intents as it returns them; the first one was taken
        // above, so this is the second tap's.
        assertEquals("Nyan Gun Mod", shadowOf(activity).getNextStartedActivity().getStringExtra("name"));
    }

    @Test
    public void heartAndLikeEachAskToRateAndRateNowOpensTheMarketLink() throws Exception {
        MainActivity activity = start();
        // Both icons must lead to the same dialog and the same market intent.
        for (int icon : new int[] {R.id.imageView3, R.id.imageView2}) {
            activity.findViewById(icon).performClick();
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("Rate My App", shadowOf(dialog).getTitle().toString());
            // A non-cancelable dialog ignores back presses and outside taps, so only its buttons
            // close it.
            assertFalse(shadowOf(dialog).isCancelable());

            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            // Lets any work posted by the button click run before the started intent is read.
            shadowOf(Looper.getMainLooper()).idle();
            Intent market = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, market.getAction());
            assertEquals("http://market.android.com/details?id=com.rennorio.new9gunsoft",
                    market.getDataString());
        }
    }
}
