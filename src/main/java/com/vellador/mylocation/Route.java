/*
 * Reads the starting latitude and longitude from the intent. When the go button is pressed, it
 * builds a Google Maps directions link from there to the typed destination and hands it to
 * whichever app handles the view intent.
 */
package com.vellador.mylocation;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

/** Route planner: the map app draws the route from the position to a typed destination. */
public class Route extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_route);
        // Missing extras default to 0, which would put the origin at 0,0.
        final double latitude = getIntent().getDoubleExtra("latitude", 0);
        final double longitude = getIntent().getDoubleExtra("longitude", 0);
        final EditText destination = (EditText) findViewById(R.id.destination);
        Button go = (Button) findViewById(R.id.btngo);
        go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String place = destination.getText().toString().trim();
                // Blank or whitespace-only input starts nothing and only shows a toast.
                if (place.isEmpty()) {
                    Toast.makeText(Route.this, "Enter a destination", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The coordinates go in as plain decimal text and the destination is encoded. For
                // example, 12.5, -3.25 and "Central Station" give
                // origin=12.5,-3.25&destination=Central%20Station.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.google.com/maps/dir/?api=1&origin="
                        + latitude + "," + longitude + "&destination=" + Uri.encode(place))));
            }
        });
    }
}
