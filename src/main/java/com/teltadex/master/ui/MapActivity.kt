package com.teltadex.master.ui

import a.b.a.m
import android.annotation.SuppressLint
import android.location.Location
import android.os.Bundle
import android.util.Log
import android.view.View
import app.ui.callbacks.LocationCallback
import b.f.a.a.g.a_2
import b.f.a.a.h.b_2
import b.f.a.a.h.d_2
import com.teltadex.master.R
import com.google.android.gms.maps.SupportMapFragment

class MapActivity : m(), d_2,
    View.OnClickListener {

    private var googleMap: b_2? = null
    private lateinit var fusedLocationClient: a_2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_map)
        val mapFragment = i()
            .a(R.id.map) as SupportMapFragment
        mapFragment.a(this)
    }

    /**
     * The missing-permission lint check is suppressed; any SecurityException from the request
     * below falls into the silent catch.
     */
    @SuppressLint("MissingPermission")
    override fun a(googleMap: b_2) {
        // map setup; any failure is logged and ends the callback
        try {
            // Stored in the field so the map outlives this callback; the calls below go through
            // the field, so the !! applies to a value set just above.
            this.googleMap = googleMap
            this.googleMap!!.b(false)
            this.googleMap!!.a(
                b.f.a.a.h.b.b_2.a(
                    this, R.raw.map_style_standard
                )
            )
            this.googleMap!!.c().a(false)
            this.googleMap!!.a(true)
            this.googleMap!!.c().b(false)
        } catch (ex: java.lang.Exception) {
            Log.e("Exception", ex.message!!)
            // Returning here skips the location request, so it only runs once map setup has
            // finished without error.
            return
        }
        // location lookup; failures are ignored
        try {
            // Any failure here is swallowed, so the map set up above stays in place.
            fusedLocationClient.b().a(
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
