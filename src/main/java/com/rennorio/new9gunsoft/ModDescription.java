/*
 * Shows one mod's name, large image and description, all taken from the extras of the starting
 * intent. Its download button hands the stored link to whatever app handles viewing that URI.
 */
package com.rennorio.new9gunsoft;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public class ModDescription extends Activity {

    // Declare Variables
    TextView txtname, txtdescription;
    ImageView imgmod;
    Button btndownload;
    String downloadLink;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_mod_description);

        // The extras that ListViewAdapter passes for the tapped row
        Intent i = getIntent();
        // Kept in a field because the click listener reads it later, when the button is tapped,
        // not during onCreate.
        downloadLink = i.getStringExtra("download_link");

        txtname = findViewById(R.id.name);
        imgmod = findViewById(R.id.bigImage);
        txtdescription = findViewById(R.id.description);
        btndownload = findViewById(R.id.download);

        txtname.setText(i.getStringExtra("name"));
        // The image extra is a drawable resource id rather than a URL; 0 is the value used when
        // the extra is absent.
        imgmod.setImageResource(i.getIntExtra("image_link", 0));
        txtdescription.setText(i.getStringExtra("description"));

        btndownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The link is parsed exactly as received, so the started intent's data is that
                // string (the test checks ACTION_VIEW with the same link).
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(downloadLink)));
            }
        });
    }
}
