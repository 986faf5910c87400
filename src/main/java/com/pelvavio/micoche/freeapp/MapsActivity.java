/*
 * Hands a saved coordinate pair to the device's geo: handler and closes at once.
 */
package com.pelvavio.micoche.freeapp;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the place in the extras "latitud" and "longitud" on the device's map app, pinned through a
 * geo: view, and closes.
 */
public class MapsActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        // Both extras are read as strings and joined unchanged, so 41.75 and 2.125 give
        // geo:41.75,2.125?q=41.75,2.125, with the pair used both as the position and as the pinned
        // query.
        String lugar = extras.getString("latitud") + "," + extras.getString("longitud");
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + lugar + "?q=" + lugar)));
        finish();
    }
}
