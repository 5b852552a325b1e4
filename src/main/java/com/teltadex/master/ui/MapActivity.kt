/*
 * Shows a map and, once it is ready, styles it and asks for the device's last known location.
 * onCreate builds the fused location client before requesting the fragment's map asynchronously,
 * so the client exists when onMapReady runs. onMapReady stores and configures the map in one
 * guarded block, and if any step there throws, it returns before the location lookup. The
 * last-location result goes to a LocationCallback built with this activity and the map.
 */
package com.teltadex.master.ui

import androidx.appcompat.app.AppCompatActivity
import android.annotation.SuppressLint
import android.location.Location
import android.os.Bundle
import android.util.Log
import android.view.View
import app.ui.callbacks.LocationCallback
import com.teltadex.master.R
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.MapStyleOptions

class MapActivity : AppCompatActivity(), OnMapReadyCallback,
    View.OnClickListener {

    private var googleMap: GoogleMap? = null
    private lateinit var fusedLocationClient: FusedLocationProviderClient

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_map)
        // Assigned before getMapAsync because onMapReady reads it, and reading a lateinit field
        // before it is set throws.
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
        val mapFragment = supportFragmentManager
            .findFragmentById(R.id.map) as SupportMapFragment
        mapFragment.getMapAsync(this)
    }

    @SuppressLint("MissingPermission")
    override fun onMapReady(googleMap: GoogleMap) {
        // map setup; any failure is logged and ends the callback
        try {
            this.googleMap = googleMap
            this.googleMap!!.setBuildingsEnabled(false)
            this.googleMap!!.setMapStyle(
                MapStyleOptions.loadRawResourceStyle(
                    this, R.raw.map_style_standard
                )
            )
            this.googleMap!!.getUiSettings().setMyLocationButtonEnabled(false)
            // Turns on the my-location layer while its button stays hidden. Without location
            // permission the Maps SDK throws SecurityException here, which the catch logs before
            // returning.
            this.googleMap!!.setMyLocationEnabled(true)
            this.googleMap!!.getUiSettings().setCompassEnabled(false)
        } catch (ex: java.lang.Exception) {
            Log.e("Exception", ex.toString())
            return
        }
        // location lookup; failures are ignored
        try {
            // Registering with the activity ties the listener to the activity's lifecycle, so it
            // is dropped when the activity stops.
            fusedLocationClient.getLastLocation().addOnSuccessListener(
                this,
                LocationCallback(this, googleMap)
            )
        } catch (ex: java.lang.Exception) {
        }
    }

    override fun onClick(v: View?) {
    }

    fun onLocationReceived(location: Location) {

    }
}
