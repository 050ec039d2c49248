/*
 * Sets up the main screen: it loads a banner ad and an interstitial, fills a list of nine ModClass
 * entries, binds that list to the ListView through ListViewAdapter, and narrows it as the search
 * box changes. Two image buttons each open the same rating dialog, which sends the user to the
 * app's store page. Order matters in onCreate: the layout must be set before any view lookup, and
 * the list must be filled before the adapter is built.
 */
package com.rennorio.new9gunsoft;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.Locale;

public class MainActivity extends Activity {

    // Declare Variables
    ListView list;
    /**
     * The adapter keeps a reference to this activity's arraylist object, not a copy, so each
     * filter call clears and refills that same list.
     */
    ListViewAdapter adapter;
    EditText editsearch;
    /**
     * Starts empty and is filled by ADD_Data_into_Arraylist. Once a search runs, it holds only the
     * matching entries, because the adapter filters this object in place.
     */
    ArrayList<ModClass> arraylist = new ArrayList<ModClass>();
    String[] rank, country, population, description, downloadLink;
    int[] flag, modImg;


    /**
     * Both image buttons are looked up in onCreate and open identical rating dialogs.
     */
    ImageView imvlike;

    ImageView imvheart;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before any findViewById call, since those lookups search this layout and would
        // return null without it.
        setContentView(R.layout.activity_main);

        imvlike = findViewById(R.id.imageView2);
        imvheart = findViewById(R.id.imageView3);

        // The interstitial is created and starts loading at startup. The same AdRequest object is
        // reused for both the banner and the interstitial.
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(getResources().getString(R.string.interstitialAds));
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();

        mAdView.loadAd(adRequest);
        interstitial.loadAd(adRequest);
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {

                if (interstitial.isLoaded()) {
                }

            }
        });


        // Locate the ListView in listview_main.xml
        list = findViewById(R.id.listview);

        // Pass results to ListViewAdapter Class
        ADD_Data_into_Arraylist();

        // Must come after ADD_Data_into_Arraylist. The adapter copies the current entries into its
        // own backup when it is built, and filter restores from that backup. Entries added later
        // would vanish on the first search.
        adapter = new ListViewAdapter(this, arraylist);

        // Binds the Adapter to the ListView
        list.setAdapter(adapter);

        // Locate the EditText in listview_main.xml
        editsearch = findViewById(R.id.search);

        // Capture Text in EditText
        editsearch.addTextChangedListener(new TextWatcher() {

            // Runs after every edit, so the list is refiltered on each keystroke. The other two
            // callbacks are deliberately empty.
            @Override
            public void afterTextChanged(Editable arg0) {
                // Lowercased with the default locale, the same way filter lowercases names, so
                // matching ignores case. For example, typing "Grav" becomes "grav" and leaves only
                // "Gravity Gun Mod". Clearing the box gives an empty string, which restores all
                // nine entries.
                String text = editsearch.getText().toString().toLowerCase(Locale.getDefault());
                adapter.filter(text);
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1,
                                          int arg2, int arg3) {
            }

            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2,
                                      int arg3) {
            }
        });

        imvheart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // setCancelable(false) stops a back press or an outside tap from closing this
                // dialog.
                AlertDialog.Builder alert = new AlertDialog.Builder(MainActivity.this);
                alert.setTitle("Rate My App");
                alert.setCancelable(false);
                alert.setPositiveButton("Rate Now", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface arg0, int arg1) {

                        // Builds the store details address by appending the package id from the
                        // app_url string resource. ACTION_VIEW lets the system choose the app that
                        // opens it. startActivity throws ActivityNotFoundException if no app can
                        // handle the intent.
                        String app_url = "http://market.android.com/details?id=" + getResources().getString(R.string.app_url);
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(app_url)));
                    }
                });
                alert.show();
            }
        });

        // Shows the same dialog as the heart button, with the same title, behavior and target
        // address.
        imvlike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                AlertDialog.Builder alert = new AlertDialog.Builder(MainActivity.this);
                alert.setTitle("Rate My App");
                alert.setCancelable(false);
                alert.setPositiveButton("Rate Now", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface arg0, int arg1) {

                        String app_url = "http://market.android.com/details?id=" + getResources().getString(R.string.app_url);
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(app_url)));
                    }
                });
                alert.show();

            }
        });


    }

    /**
     * Appends nine entries in a fixed order, which becomes their list position and item id. Each
     * entry holds a small list icon, a large detail image, a name, a description from the matching
     * description1 to description9 string resource, and a download link. Calling this again would
     * add duplicates.
     */
    public void ADD_Data_into_Arraylist() {

        ModClass wp1 = new ModClass(R.drawable.one, R.drawable.bigone, "DesnoGun Mod", getResources().getString(R.string.description1), "http://downloads.example/uploadmcpe/uploads/69637-guns_mod_r014.modpkg.zip");
        arraylist.add(wp1);

        ModClass wp2 = new ModClass(R.drawable.two, R.drawable.bigtwo, "Black Ops Weapon Mod", getResources().getString(R.string.description2), "http://downloads.example/uploadmcpe/uploads/54589-blackopsgun.zip");
        arraylist.add(wp2);

        ModClass wp3 = new ModClass(R.drawable.three, R.drawable.bigthree, "DubStep Gun Mod", getResources().getString(R.string.description3), "http://downloads.example/uploadmcpe/uploads/39139-dubstep_mod_2.zip");
        arraylist.add(wp3);

        ModClass wp4 = new ModClass(R.drawable.four, R.drawable.bigfour, "Gravity Gun Mod", getResources().getString(R.string.description4), "http://downloads.example/uploadmcpe/uploads/29696-gravitygunaddon-release.apk.zip");
        arraylist.add(wp4);

        ModClass wp5 = new ModClass(R.drawable.five, R.drawable.bigfive, "Nyan Gun Mod", getResources().getString(R.string.description5), "http://downloads.example/uploadmcpe/uploads/53997-nyan-gun-mod.zip");
        arraylist.add(wp5);

        ModClass wp6 = new ModClass(R.drawable.six, R.drawable.bigsix, "Simple Gun Mod", getResources().getString(R.string.description6), "http://downloads.example/uploadmcpe/uploads/59060-simple-guns-texture-pack-mcpe.zip");
        arraylist.add(wp6);

        ModClass wp7 = new ModClass(R.drawable.seven, R.drawable.bigseven, "Craftsman Flintlocks Gun Mod", getResources().getString(R.string.description7), "http://downloads.example/uploadmcpe/uploads/55863-craftsmenflintlocksmod.zip");
        arraylist.add(wp7);

        ModClass wp8 = new ModClass(R.drawable.eight, R.drawable.bigeight, "Battlefield Gun Mod", getResources().getString(R.string.description8), "http://downloads.example/uploadmcpe/uploads/18339-battlefieldgun.zip");
        arraylist.add(wp8);

        ModClass wp9 = new ModClass(R.drawable.nine, R.drawable.bignine, "COD Gun Mod", getResources().getString(R.string.description9), "http://downloads.example/uploadmcpe/uploads/94082-callofdutyweapons.zip");
        arraylist.add(wp9);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    private InterstitialAd interstitial;
}
