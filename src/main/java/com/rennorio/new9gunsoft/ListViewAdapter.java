package com.rennorio.new9gunsoft;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ListViewAdapter extends BaseAdapter {


    Context mContext;
    LayoutInflater inflater;
    /**
     * This is the caller's own list object, not a copy; filter() clears and refills it, so the
     * caller's list changes with every search.
     */
    private List<ModClass> modList = null;
    private ArrayList<ModClass> arraylist;


    public ListViewAdapter(Context context, List<ModClass> modList) {
        mContext = context;
        this.modList = modList;
        inflater = LayoutInflater.from(mContext);
        // Full copy of the items taken once at construction; filter() always rebuilds from it, so
        // items added to the caller's list later never come back after a search.
        this.arraylist = new ArrayList<ModClass>();
        this.arraylist.addAll(modList);

    }

    /**
     * Caches a row's child views in the row's tag so findViewById runs only when a row is first
     * inflated.
     */
    public class ViewHolder {
        TextView name;
        TextView description;
        TextView population;
        ImageView image;
    }

    @Override
    public int getCount() {
        return modList.size();
    }

    @Override
    public ModClass getItem(int position) {
        return modList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View view, ViewGroup parent) {
        final ViewHolder holder;
        // A null view means there is no recycled row to reuse, so one is inflated and its holder
        // attached; otherwise the holder is read back from the recycled row.
        if (view == null) {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.listview_item, null);
            holder.name = view.findViewById(R.id.textView1);
            holder.description = view.findViewById(R.id.textView2);
            holder.population = view.findViewById(R.id.textView3);
            holder.image = view.findViewById(R.id.imageView1);

            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.name.setText(modList.get(position).getName());
        holder.description.setText(modList.get(position).getDescription());
        holder.image.setImageResource(modList.get(position).getImg());


        // Listen for ListView Item Click
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {

                // Each click builds its own dialog and interstitial and stores them in the shared
                // fields, so a later click replaces the earlier ones.
                mProgressDialog = new ProgressDialog(mContext);
                mProgressDialog.setTitle("Loading");
                mProgressDialog.setMessage("Please Wait..");
                mProgressDialog.show();

                interstitial = new InterstitialAd(mContext);
                interstitial.setAdUnitId(mContext.getResources().getString(R.string.interstitialAds));

                AdRequest adRequest = new AdRequest.Builder().build();
                interstitial.loadAd(adRequest);
                // Open the detail screen once the interstitial has loaded, then show the ad; if it
                // fails to load, open the detail screen alone
                interstitial.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {

                        // The detail screen opens from here or on a failed load, so nothing opens
                        // until the ad has finished loading or failed.
                        if (interstitial.isLoaded()) {
                            mProgressDialog.dismiss();

                            // The row's data is read from the list at load time, not at click
                            // time (on a failed load, at failure time).
                            Intent intent = new Intent(mContext, ModDescription.class);

                            // Pass all data name
                            intent.putExtra("name",
                                    (modList.get(position).getName()));
                            // Pass all data big image
                            intent.putExtra("image_link",
                                    (modList.get(position).getBigImg()));
                            // Pass all data download link
                            intent.putExtra("download_link",
                                    (modList.get(position).getDownloadLink()));
                            // Pass all data description
                            intent.putExtra("description",
                                    (modList.get(position).getDescription()));


                            // The activity is started before show(), so the ad appears over the
                            // detail screen.
                            mContext.startActivity(intent);
                            interstitial.show();

                        }

                    }

                    // With no ad to show (offline or none available), the dialog goes and the
                    // detail screen opens without the ad.
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        mProgressDialog.dismiss();
                        Intent intent = new Intent(mContext, ModDescription.class);
                        intent.putExtra("name", modList.get(position).getName());
                        intent.putExtra("image_link", modList.get(position).getBigImg());
                        intent.putExtra("download_link", modList.get(position).getDownloadLink());
                        intent.putExtra("description", modList.get(position).getDescription());
                        mContext.startActivity(intent);
                    }
                });


            }
        });
        return view;
    }

    // Filter by name
    public void filter(String charText) {
        // Both the query and each name are lowercased with the default locale, so matching ignores
        // case; for example "gun" matches "Nyan Gun Mod".
        charText = charText.toLowerCase(Locale.getDefault());
        modList.clear();
        // An empty query restores every item in its original order.
        if (charText.length() == 0) {
            modList.addAll(arraylist);
        } else {
            for (ModClass wp : arraylist) {
                if (wp.getName().toLowerCase(Locale.getDefault()).contains(charText)) {
                    modList.add(wp);
                }
            }
        }
        // Without this the ListView keeps drawing the old rows and counts.
        notifyDataSetChanged();
    }


    private InterstitialAd interstitial;
    private ProgressDialog mProgressDialog;
}
