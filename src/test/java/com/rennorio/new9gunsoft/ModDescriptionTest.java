/*
 * Starts ModDescription directly with hand-built extras and checks that its three views show them.
 * It also checks that tapping Download starts an ACTION_VIEW intent carrying the same link,
 * without going through MainActivity.
 */
package com.rennorio.new9gunsoft;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ModDescriptionTest {

    @Test
    public void showsTheModAndDownloadOpensItsLink() {
        String link = "http://downloads.example/uploadmcpe/uploads/94082-callofdutyweapons.zip";
        // The extra keys must match those ModDescription reads: name, image_link as a drawable id,
        // download_link and description.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ModDescription.class)
                .putExtra("name", "COD Gun Mod")
                .putExtra("image_link", R.drawable.bignine)
                .putExtra("download_link", link)
                .putExtra("description", "The weapons of Call of Duty.");
        ModDescription activity = Robolectric.buildActivity(ModDescription.class, intent).setup().get();

        assertEquals("COD Gun Mod", ((TextView) activity.findViewById(R.id.name)).getText().toString());
        assertEquals(R.drawable.bignine,
                shadowOf(((ImageView) activity.findViewById(R.id.bigImage)).getDrawable()).getCreatedFromResId());
        assertEquals("The weapons of Call of Duty.",
                ((TextView) activity.findViewById(R.id.description)).getText().toString());

        Button download = activity.findViewById(R.id.download);
        // The label comes from the layout, not from any extra.
        assertEquals("Download", download.getText().toString());
        download.performClick();
        // Robolectric records the started intent instead of opening a browser, so the test can
        // inspect its action and data.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(link, opened.getDataString());
    }
}
