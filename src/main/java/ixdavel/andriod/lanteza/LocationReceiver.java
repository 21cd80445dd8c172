/*
 * Handles location updates that the fused location API delivers as a broadcast, and keeps running
 * trip figures in shared preferences: total distance, the last accepted point, and a speed sum
 * with a reading count. When the update holds no location, it falls back to the last known
 * location from the best enabled provider. Readings with an accuracy radius over 80 metres are
 * dropped. When the AddTrip checkbox exists, its text shows whether a good fix is being tracked.
 */
package ixdavel.andriod.lanteza;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;

import androidx.core.content.ContextCompat;

import com.google.android.gms.location.LocationResult;

public class LocationReceiver extends BroadcastReceiver {

    public static final String LOC_TAG = "Location";

    @Override
    public void onReceive(Context context, Intent intent)
    {
        SharedPreferences sharedPref = context.getSharedPreferences(context.getString(R.string.SPLoc), Context.MODE_PRIVATE);
        SharedPreferences.Editor spEditor = sharedPref.edit();

        if (LocationResult.hasResult(intent))
        {
            LocationResult locResult = LocationResult.extractResult(intent);
            Location location = locResult.getLastLocation();

            // The fallback runs only with fine location permission; any exception, such as when no
            // enabled provider is found, is printed and location stays null, so the update is
            // ignored.
            if(location == null) {
                try {
                    if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                            == PackageManager.PERMISSION_GRANTED) {
                        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
                        Criteria criteria = new Criteria();
                        criteria.setAccuracy(Criteria.ACCURACY_FINE);
                        String provider = locationManager.getBestProvider(criteria, true);
                        location = locationManager.getLastKnownLocation(provider);
                    }
                }
                catch(Exception e){
                    e.printStackTrace();
                }
            }

            if(location != null) {
                float curLat = (float) location.getLatitude();
                float curLon = (float) location.getLongitude();
                float accuracy = (float) location.getAccuracy();
                float speed = location.getSpeed();

                // getAccuracy is a radius in metres, so only fixes within 80 metres are kept.
                if (accuracy <= 80) {   //For accurate readings only
                    if(AddTrip.cbGPS != null)
                        AddTrip.cbGPS.setText(context.getString(R.string.tracking_via_gps));

                    float prevLat = sharedPref.getFloat(context.getString(R.string.SPCLatitude), 0f);
                    float prevLon = sharedPref.getFloat(context.getString(R.string.SPCLongitude), 0f);

                    // A stored 0 is the default and means no previous point, so the first accepted
                    // fix adds no distance; a real coordinate of exactly 0 is treated the same
                    // way.
                    if (prevLon != 0 && prevLat != 0) {
                        float results[] = new float[1];
                        Location.distanceBetween(prevLat, prevLon, curLat, curLon, results);
                        float tempDist = sharedPref.getFloat(context.getString(R.string.SPCGPSDist), 0f);
                        // Running total in metres: 150 stored plus a 30 metre step gives 180.
                        tempDist += results[0];
                        spEditor.putFloat(context.getString(R.string.SPCGPSDist), tempDist);
                        spEditor.commit();
                    }

                    // The current point becomes the start of the next distance step.
                    spEditor.putFloat(context.getString(R.string.SPCLatitude), curLat);
                    spEditor.putFloat(context.getString(R.string.SPCLongitude), curLon);

                    // getSpeed is in metres per second, so readings under 1 are left out; a total
                    // of 12.5 over 5 readings plus a speed of 3 gives 15.5 over 6, and the total
                    // over the count gives the average.
                    if (speed >= 1) {   //Average speed considering only when the vehicle is on move...
                        float tempSpeed = sharedPref.getFloat(context.getString(R.string.SPCSpeedTotal), 0f);

                        int tempSpeedReadings = sharedPref.getInt(context.getString(R.string.SPCSpeedReadings), 0);

                        spEditor.putFloat(context.getString(R.string.SPCSpeedTotal), tempSpeed + speed);
                        spEditor.putInt(context.getString(R.string.SPCSpeedReadings), tempSpeedReadings + 1);
                    }

                    // This second commit writes the point and speed figures; the distance was
                    // already committed above.
                    spEditor.commit();
                } else {    //Not accurate readings
                    if(AddTrip.cbGPS != null)
                        AddTrip.cbGPS.setText(context.getString(R.string.searching_for_gps));
                }
            }
        }
    }
}
