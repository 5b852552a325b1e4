/*
 * Drives a screen where the user chooses a service class, a stitching type and a gender in three
 * pop-up pickers, then searches for tailors and places an order with each one found within 5 km.
 * onCreate wires the clicks and requests the map, and onMapReady sets up the map and asks for the
 * last known location through LocationSuccessCallback. The search button enqueues getProviders
 * with SearchPlaceCallback, and notifyNearbyTailors later walks list and posts addOrder for every
 * nearby entry. The helper callbacks and listeners share this activity's fields through the
 * companion's static accessors. onMapReady must have set googleMap before notifyNearbyTailors
 * runs.
 */
package com.teltadex.master.ui

import android.annotation.SuppressLint
import android.app.Dialog
import android.app.ProgressDialog
import android.content.SharedPreferences
import android.graphics.drawable.ColorDrawable
import android.location.Location
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ProgressBar
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.model.ClassData
import app.model.DataModel
import app.model.PlaceData
import app.model.RootModel
import app.model.ServiceData
import app.network.ApiService
import app.network.RetrofitProvider
import app.push.FcmApi
import app.push.RetrofitClient
import app.startup.AppStartup
import app.gps.GpsHelper
import app.ui.callbacks.FindTailorCallback
import app.ui.callbacks.FindTailorItemCallback
import app.ui.callbacks.FindTailorSetupRunnable
import app.ui.callbacks.LocationSuccessCallback
import app.ui.callbacks.PlaceStatusCallback
import app.ui.callbacks.SearchPlaceCallback
import app.ui.callbacks.SendRequestCallback
import com.teltadex.master.R
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.maps.android.clustering.ClusterManager
import unnamed.FindTailorClickListener

class FindTailorActivity : AppCompatActivity(), OnMapReadyCallback, View.OnClickListener {

    /**
     * Each picker dialog is kept in a field so the companion getters can hand it out; every tap on
     * the matching field builds a new one and overwrites it.
     */
    var serviceTypeDialog: Dialog? = null
    var stitchingTypeDialog: Dialog? = null
    var genderTypeDialog: Dialog? = null
    /**
     * Tailors that notifyNearbyTailors checks by distance; setTailorList replaces the whole list.
     */
    var list: List<PlaceData> = ArrayList()
    var serviceList = ArrayList<ClassData>()
    var stitchingList = ArrayList<ServiceData>()
    /**
     * populateGenderOptions refills this with exactly two entries before each gender picker is
     * shown.
     */
    var genderOptions = ArrayList<String>()
    /**
     * The search button checks these ids; this class sets them only through the companion setters,
     * and the companion has no getter for stitchingTypeId.
     */
    var serviceTypeId: String? = null
    var stitchingTypeId: String? = null
    var serviceTypeName: String? = null
    var stitchingTypeName: String? = null
    /**
     * Private "Master" preferences, read with the default "No Data" for any missing key.
     */
    var preferences: SharedPreferences? = null
    var progressDialog: ProgressDialog? = null
    var googleMap: GoogleMap? = null
    /**
     * Each listener is built once, from its own int code and this activity;
     * getDefaultClickListener in the companion returns genderClickListener.
     */
    val serviceClickListener: View.OnClickListener = FindTailorClickListener(1, this)
    val stitchingClickListener: View.OnClickListener = FindTailorClickListener(2, this)
    val genderClickListener: View.OnClickListener = FindTailorClickListener(0, this)
    /**
     * Assigned in onCreate before getMapAsync is called, so it is already initialised when
     * onMapReady uses it.
     */
    lateinit var fusedLocationClient: FusedLocationProviderClient
    var lastLocation: Location? = null
    /**
     * Replaced on every notifyNearbyTailors call.
     */
    var clusterManager: ClusterManager<Any>? = null

    override fun onClick(view: View?) {

        // A null view matches no branch, so nothing happens.
        when (view?.id) {
            R.id.back -> {
                finish()
            }
            R.id.serviceTypeEt -> {
                try {
                    // All three pickers use the custom_class_dialog layout; they differ only in
                    // the title and in how the list gets filled.
                    serviceTypeDialog = Dialog(this, R.style.dialog_theme)
                    serviceTypeDialog!!.requestWindowFeature(1)
                    serviceTypeDialog!!.setCanceledOnTouchOutside(true)
                    serviceTypeDialog!!.setContentView(R.layout.custom_class_dialog)
                    serviceTypeDialog!!.window?.setBackgroundDrawable(ColorDrawable(0))
                    val recyclerView = serviceTypeDialog!!.findViewById<RecyclerView>(R.id.recyclerView)
                    val progressBar = serviceTypeDialog!!.findViewById<ProgressBar>(R.id.progressBar)
                    val title = serviceTypeDialog!!.findViewById<AppCompatTextView>(R.id.serviceTypeLabel)
                    // Any exception in this block, including a !! on a view missing from the
                    // layout, is logged and the dialog is not shown.
                    title!!.text = getString(R.string.select_service)
                    recyclerView!!.setHasFixedSize(true)
                    recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
                    recyclerView.addItemDecoration(DividerItemDecoration(this, RecyclerView.VERTICAL))
                    val apiService = RetrofitProvider.getRetrofit().create(ApiService::class.java)
                    val call = apiService.getServiceClasses()
                    // enqueue returns at once, so the dialog is shown while the service classes
                    // load; FindTailorCallback gets the dialog's progress bar and list.
                    call.enqueue(FindTailorCallback(this, progressBar, recyclerView))
                    serviceTypeDialog!!.show()
                } catch (e: Exception) {
                    Log.e("error", e.toString())
                }
            }

            R.id.stichingTypeEt -> {
                try {
                    stitchingTypeDialog = Dialog(this, R.style.dialog_theme)
                    stitchingTypeDialog!!.requestWindowFeature(1)
                    stitchingTypeDialog!!.setCanceledOnTouchOutside(true)
                    stitchingTypeDialog!!.setContentView(R.layout.custom_class_dialog)
                    stitchingTypeDialog!!.window?.setBackgroundDrawable(ColorDrawable(0))
                    val recyclerView = stitchingTypeDialog!!.findViewById<RecyclerView>(R.id.recyclerView)
                    val progressBar = stitchingTypeDialog!!.findViewById<ProgressBar>(R.id.progressBar)
                    val title = stitchingTypeDialog!!.findViewById<AppCompatTextView>(R.id.serviceTypeLabel)
                    title!!.text = getString(R.string.select_stiching)
                    // Here the list is reached with ?., so a missing recyclerView is passed to
                    // FindTailorItemCallback as null instead of throwing.
                    recyclerView?.setHasFixedSize(true)
                    recyclerView?.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
                    recyclerView?.addItemDecoration(DividerItemDecoration(this, RecyclerView.VERTICAL))
                    val apiService = RetrofitProvider.getRetrofit().create(ApiService::class.java)
                    val call = apiService.getStitchTypes()
                    call.enqueue(FindTailorItemCallback(this, progressBar, recyclerView))
                    stitchingTypeDialog!!.show()
                } catch (e: Exception) {
                    Log.e("error", e.toString())
                }
            }

            R.id.genderTypeEt -> {
                try {
                    genderTypeDialog = Dialog(this, R.style.dialog_theme)
                    genderTypeDialog!!.requestWindowFeature(1)
                    genderTypeDialog!!.setCanceledOnTouchOutside(true)
                    genderTypeDialog!!.setContentView(R.layout.custom_class_dialog)
                    genderTypeDialog!!.window?.setBackgroundDrawable(ColorDrawable(0))
                    val recyclerView = genderTypeDialog!!.findViewById<RecyclerView>(R.id.recyclerView)
                    val title = genderTypeDialog!!.findViewById<AppCompatTextView>(R.id.serviceTypeLabel)
                    val progressBar = genderTypeDialog!!.findViewById<ProgressBar>(R.id.progressBar)
                    // The gender choices come from local string resources, not from the network,
                    // so there is nothing to wait for.
                    progressBar!!.visibility = View.GONE
                    title!!.text = getString(R.string.select_gender)
                    recyclerView!!.setHasFixedSize(true)
                    recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
                    recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
                    recyclerView.addItemDecoration(DividerItemDecoration(this, RecyclerView.VERTICAL))
                    populateGenderOptions(recyclerView)
                    genderTypeDialog!!.show()
                } catch (e: Exception) {
                    Log.e("error", e.toString())
                }
            }

            // Only the first unmet check shows a toast. For example, with a service chosen but no
            // stitching type, only "Choose Stiching Type!" appears. TextUtils.isEmpty treats null
            // and "" alike.
            R.id.search -> {
                when {
                    TextUtils.isEmpty(serviceTypeId) -> {
                        Toast.makeText(
                            this,
                            "Choose Service Type!",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    TextUtils.isEmpty(stitchingTypeId) -> {
                        Toast.makeText(
                            this,
                            "Choose Stiching Type!",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    // Gender has no id field; the choice is read back from the text in
                    // genderTypeEt.
                    TextUtils.isEmpty(findViewById<AppCompatEditText>(R.id.genderTypeEt).text.toString()) -> {
                        Toast.makeText(
                            this,
                            "Choose Gender",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    else -> {
                        findViewById<AppCompatButton>(R.id.search).text = "Searching..."
                        val apiService = RetrofitProvider.getRetrofit().create(ApiService::class.java)
                        // getProviders takes no arguments, so the selections are not sent here;
                        // the distance filter is applied in notifyNearbyTailors.
                        val call = apiService.getProviders()
                        call.enqueue(SearchPlaceCallback(this))
                    }
                }
            }
        }
    }

    /**
     * The GPS prompt comes first, then the location client, preferences and startup, then the map
     * request and click wiring. The progress dialog is built last.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_find_tailor)
        // This only shows the prompt if GPS is off and does not wait for an answer, so onCreate
        // carries on either way.
        GpsHelper.showEnableGpsDialog(this)
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
        preferences = getSharedPreferences("Master", MODE_PRIVATE)
        // AppStartup.initialize() runs on every onCreate of this screen.
        AppStartup.initialize()
        // The layout must contain a SupportMapFragment with id map, or this cast throws and
        // onCreate fails.
        val mapFragment = supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        // The map's ready callback is delivered to this activity's onMapReady(map) override.
        mapFragment.getMapAsync(this as OnMapReadyCallback)
        val back: AppCompatImageView? = findViewById(R.id.back)
        back?.setOnClickListener(this)
        val serviceTypeEdit: AppCompatEditText? = findViewById(R.id.serviceTypeEt)
        serviceTypeEdit?.setOnClickListener(this)
        val stichingTypeEdit: AppCompatEditText? = findViewById(R.id.stichingTypeEt)
        stichingTypeEdit?.setOnClickListener(this)
        val genderTypeEdit: AppCompatEditText? = findViewById(R.id.genderTypeEt)
        genderTypeEdit?.setOnClickListener(this)
        val search: AppCompatButton? = findViewById(R.id.search)
        search?.setOnClickListener(this)
        // The dialog is only built here and is never shown in this class; other code reaches it
        // through getProgressDialog.
        try {
            progressDialog = ProgressDialog(this)
            progressDialog!!.setTitle("Booking Tailor Nearby You")
            progressDialog!!.setMessage("Please Wait...")
            progressDialog!!.setCanceledOnTouchOutside(false)
        } catch (e: Exception) {
        }
    }

    /**
     * Builds a push message addressed to deviceToken from the profile in preferences and sends it
     * through FcmApi; SendRequestCallback handles the reply. The companion's submitBookingRequest
     * forwards to this method.
     */
    fun submitBookingRequest(deviceToken: String) {
        val id = preferences!!.getString("id", "No Data")
        val name = preferences!!.getString("name", "No Data")
        val email = preferences!!.getString("email", "No Data")
        val gender = preferences!!.getString("gender", "No Data")
        val mobile = preferences!!.getString("contact", "No Data")
        val location = preferences!!.getString("location", "No Data")
        // The DataModel takes two fixed strings, then the six profile values in this order, then
        // six empty strings.
        val dataModel = DataModel(
            "Hello Master",
            "New Order*!",
            id,
            name,
            email,
            gender,
            mobile,
            location,
            "",
            "",
            "",
            "",
            "",
            ""
        )
        val rootModel = RootModel(deviceToken, dataModel)
        val fcmApi = RetrofitClient.getClient().create(FcmApi::class.java)
        val call = fcmApi.sendMessage(rootModel)
        call.enqueue(SendRequestCallback(this))
    }

    fun notifyNearbyTailors(location: Location?) {
        // Each call makes a new cluster manager and registers it again on the map. googleMap must
        // already be set by onMapReady(map), or the !! below throws.
        clusterManager = ClusterManager(this, googleMap)
        googleMap!!.setOnCameraIdleListener(clusterManager as GoogleMap.OnCameraIdleListener)
        googleMap!!.setOnMarkerClickListener(clusterManager as GoogleMap.OnMarkerClickListener)
        // With no location fix there is nothing near to book.
        if (location == null) return
        // The camera is centred on the fix at zoom 14 and moved without animation.
        val nearby = CameraUpdateFactory
            .newLatLngZoom(com.google.android.gms.maps.model.LatLng(location.latitude, location.longitude), 14f)
        googleMap!!.moveCamera(nearby)
        // Every tailor is measured from the same fix, and each one within 5000 m gets its own
        // addOrder. For example, tailors at 1 km, 3 km and 7 km produce two orders.
        for (i in list.indices) {
            val from = LatLng(location.latitude, location.longitude)
            val to = LatLng(
                list[i].lat.toDouble(),
                list[i].lng.toDouble()
            )
            // Haversine distance in metres on a sphere with the Earth's mean radius
            val fromLat = Math.toRadians(from.latitude)
            val fromLng = Math.toRadians(from.longitude)
            val toLat = Math.toRadians(to.latitude)
            // Only the squared sine of half this value is used, so its sign does not matter.
            val deltaLng = fromLng - Math.toRadians(to.longitude)
            val havLat = Math.pow(Math.sin((fromLat - toLat) / 2), 2.0)
            val havLng = Math.pow(Math.sin(deltaLng / 2), 2.0)
            val scaledHavLng = Math.cos(fromLat) * havLng
            // Worked example: two points 0.01° of latitude apart on one meridian give havLat ≈
            // 7.615e-9 and havLng = 0. The root is ≈ 8.727e-5, so the distance is ≈ 1.745e-4 ×
            // 6.371009e6 ≈ 1112 m, which is within range. A 0.05° gap gives ≈ 5560 m, which is out
            // of range.
            val distance = Math.asin(Math.sqrt(Math.cos(toLat) * scaledHavLng + havLat)) * 2.0 * 6.371009E06
            if (distance < 5000) {
                val clientToken = list[i].deviceToken
                // serviceTypeId and stitchingTypeId must already be set, or the !! below throws
                // partway through the loop; orders enqueued for earlier tailors are not undone.
                val id = preferences!!.getString("id", "No Data")
                val classId = serviceTypeId
                val serviceId = stitchingTypeId
                val gender = findViewById<AppCompatEditText>(R.id.genderTypeEt).text.toString()

                val additionalData = HashMap<String, Any>()
                additionalData["user_id"] = id!!
                additionalData["class_id"] = classId!!
                additionalData["service_id"] = serviceId!!
                additionalData["gender"] = gender
                additionalData["status"] = "1"

                val apiService = RetrofitProvider.getRetrofit().create(ApiService::class.java)
                val call = apiService.addOrder(additionalData)
                // Each order carries the matching tailor's device token into PlaceStatusCallback.
                call.enqueue(PlaceStatusCallback(this, clientToken))
            }
            // This logs the whole list on every pass, whether or not the tailor was near.
            Log.e("dev", "list: $list")
        }
    }

    fun populateGenderOptions(recyclerView: RecyclerView) {
        // The list is cleared first so that reopening the picker does not add duplicate entries.
        genderOptions.clear()
        genderOptions.add(getString(R.string.male))
        genderOptions.add(getString(R.string.female))
        // runOnUiThread runs the setup at once when called on the main thread; otherwise it is
        // posted to the main thread.
        runOnUiThread(FindTailorSetupRunnable(this, recyclerView))
    }

    /**
     * Static entry points for the Java callbacks and click listeners, the way the Java screens
     * offer theirs.
     */
    companion object {
        @JvmStatic fun getServiceList(activity: FindTailorActivity) = activity.serviceList
        @JvmStatic fun setServiceList(activity: FindTailorActivity, list: ArrayList<ClassData>) { activity.serviceList = list }
        @JvmStatic fun getStitchingList(activity: FindTailorActivity) = activity.stitchingList
        @JvmStatic fun setStitchingList(activity: FindTailorActivity, list: ArrayList<ServiceData>) { activity.stitchingList = list }
        @JvmStatic fun getGenderOptions(activity: FindTailorActivity) = activity.genderOptions
        @JvmStatic fun getServiceClickListener(activity: FindTailorActivity) = activity.serviceClickListener
        @JvmStatic fun getStitchingClickListener(activity: FindTailorActivity) = activity.stitchingClickListener
        @JvmStatic fun getDefaultClickListener(activity: FindTailorActivity) = activity.genderClickListener
        /**
         * Only the reference is swapped; notifyNearbyTailors reads whatever list is current when
         * it runs.
         */
        @JvmStatic fun setTailorList(activity: FindTailorActivity, list: ArrayList<PlaceData>) { activity.list = list }
        @JvmStatic fun getLastLocation(activity: FindTailorActivity) = activity.lastLocation
        /**
         * In this class, lastLocation is written only through this setter.
         */
        @JvmStatic fun setLastLocation(activity: FindTailorActivity, location: Location?) { activity.lastLocation = location }
        @JvmStatic fun getProgressDialog(activity: FindTailorActivity) = activity.progressDialog
        @JvmStatic fun submitBookingRequest(activity: FindTailorActivity, deviceToken: String) = activity.submitBookingRequest(deviceToken)
        @JvmStatic fun getServiceTypeDialog(activity: FindTailorActivity) = activity.serviceTypeDialog
        @JvmStatic fun getStitchingTypeDialog(activity: FindTailorActivity) = activity.stitchingTypeDialog
        @JvmStatic fun getGenderTypeDialog(activity: FindTailorActivity) = activity.genderTypeDialog
        @JvmStatic fun getServiceTypeId(activity: FindTailorActivity) = activity.serviceTypeId
        @JvmStatic fun setServiceTypeId(activity: FindTailorActivity, id: String?) { activity.serviceTypeId = id }
        @JvmStatic fun setStitchingTypeId(activity: FindTailorActivity, id: String?) { activity.stitchingTypeId = id }
        @JvmStatic fun getServiceTypeName(activity: FindTailorActivity) = activity.serviceTypeName
        @JvmStatic fun setServiceTypeName(activity: FindTailorActivity, name: String?) { activity.serviceTypeName = name }
        @JvmStatic fun getStitchingTypeName(activity: FindTailorActivity) = activity.stitchingTypeName
        @JvmStatic fun setStitchingTypeName(activity: FindTailorActivity, name: String?) { activity.stitchingTypeName = name }
    }

    // Called once the map is ready: sets up the map, then asks for the last known location.
    @SuppressLint("MissingPermission") override fun onMapReady(map: GoogleMap?) {
        try {
            // googleMap is stored before the setup steps, so it is set even if a later step
            // throws.
            googleMap = map
            map!!.setBuildingsEnabled(false)
            // If any step here throws, for example setMyLocationEnabled without location
            // permission, the error is logged and the method returns before the last location is
            // requested.
            map.setMapStyle(MapStyleOptions.loadRawResourceStyle(this, R.raw.map_style_standard))
            map.getUiSettings().setMyLocationButtonEnabled(false)
            map.setMyLocationEnabled(true)
            map.getUiSettings().setCompassEnabled(false)
        } catch (e: Exception) {
            Log.e("Exception", e.toString())
            return
        }
        try {
            // The success listener is tied to this activity's lifecycle; LocationSuccessCallback
            // gets both the activity and the map. A failure to start the request is dropped.
            fusedLocationClient.getLastLocation().addOnSuccessListener(this, LocationSuccessCallback(this, map))
        } catch (ignored: Exception) { }
    }
}
