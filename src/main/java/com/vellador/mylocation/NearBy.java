/*
 * Lists kinds of place from a string array resource. On a tap, it asks the map app to search for
 * that kind around the latitude and longitude passed in the starting intent.
 */
package com.vellador.mylocation;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/** Nearby places: the map app searches for the chosen kind of place around the position. */
public class NearBy extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_near_by);
        // A missing extra falls back to 0, which would centre the search on 0,0.
        final double latitude = getIntent().getDoubleExtra("latitude", 0);
        final double longitude = getIntent().getDoubleExtra("longitude", 0);
        final String[] places = getResources().getStringArray(R.array.places);
        ListView list = (ListView) findViewById(R.id.places);
        // The adapter is built from the same array the click handler indexes, so the tapped
        // position maps straight to a place name.
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, places));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The name is URI-encoded: "Petrol pumps" becomes Petrol%20pumps, giving
                // geo:12.5,-3.25?q=Petrol%20pumps for position 12.5, -3.25.
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("geo:" + latitude + "," + longitude + "?q=" + Uri.encode(places[position]))));
            }
        });
    }
}
