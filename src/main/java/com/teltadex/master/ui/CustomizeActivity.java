/*
 * Lets the user pick a service type, a stitching type and a gender from pop-up list dialogs, then
 * searches with those choices. The service and stitching dialogs load their lists over the network
 * and hand the dialog's progress bar and list to callback objects; the gender dialog fills a
 * two-entry list locally. Searching needs serviceId, classId and non-empty gender text, in that
 * order, and sends them as a map through a lazily built shared Retrofit instance. Static getters
 * and setters take the activity as an argument and touch its fields directly, and views are looked
 * up through a per-activity cache.
 */
package com.teltadex.master.ui;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.TailorAdapter;
import app.model.ClassData;
import app.model.ServiceData;
import app.model.TailorSearchResult;
import app.network.ApiService;
import app.network.RetrofitHolder;
import app.network.RetrofitProvider;
import app.network.SearchApi;
import app.startup.AppStartup;
import app.ui.callbacks.CustomizeCallback;
import app.ui.callbacks.CustomizeItemCallback;
import app.ui.callbacks.CustomizeSetupRunnable;
import app.ui.callbacks.SearchCallback;

import com.teltadex.master.R;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import unnamed.ClickHandler;

/**
 * The activity is its own click listener, so one onClick method serves the back image, the three
 * inputs and the search button.
 */
public final class CustomizeActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Created lazily by findCachedView; maps each view id looked up to the view found, null
     * results included.
     */
    public HashMap _$_findViewCache;
    public AppCompatImageView backView;
    public TailorAdapter tailorAdapter;
    /**
     * Chosen ids sent by search as class_id and service_id; in this class they are assigned only
     * through the static setters, so search stays blocked until something calls them.
     */
    public String classId;
    public String serviceId;
    /**
     * Start as empty lists, so the getters return a list rather than null until a setter replaces
     * it.
     */
    public ArrayList<TailorSearchResult> serviceTypes;
    public ArrayList<ClassData> stitchingTypes;
    public ArrayList<ServiceData> classTypes;
    public String serviceName;
    public String typeName;
    /**
     * Each dialog field is replaced by a fresh Dialog every time its input is clicked, so the
     * getters return the latest one, or null before the first click.
     */
    public Dialog serviceDialog;
    public Dialog stitchingDialog;
    public Dialog genderDialog;

    public ProgressDialog progressDialog;

    /**
     * Refilled by showGenders with exactly two localized entries each time the gender dialog
     * opens.
     */
    public ArrayList<String> genderOptions = new ArrayList();
    public final View.OnClickListener serviceListener;
    public final View.OnClickListener stitchingListener;
    public final View.OnClickListener genderListener;
    public final View.OnClickListener defaultListener;

    public CustomizeActivity() {
        this.serviceTypes = new ArrayList();
        this.stitchingTypes = new ArrayList();
        this.classTypes = new ArrayList();
        // Four listeners, built once per activity, each a ClickHandler holding this activity and
        // its own number from 0 to 3; the static getters hand out these same instances.
        this.serviceListener = new ClickHandler(1, this);
        this.stitchingListener = new ClickHandler(2, this);
        this.genderListener = new ClickHandler(3, this);
        this.defaultListener = new ClickHandler(0, this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // The layout has to be set before any lookup below, because findCachedView keeps
            // whatever findViewById returns, including null.
            this.setContentView(R.layout.activity_customize);
            this.getSharedPreferences("Master", MODE_PRIVATE);
            AppStartup.initialize();
            // The back view is fetched directly and kept in its own field rather than in the view
            // cache.
            backView = (AppCompatImageView) findViewById(R.id.back);
            RecyclerView tailorsList = (RecyclerView) findCachedView(R.id.tailorsList);
            if (tailorsList != null) {
                // A vertical, non-reversed linear layout; without a layout manager the
                // RecyclerView places no items.
                RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
                tailorsList.setLayoutManager(layoutManager);
            }

            tailorsList = (RecyclerView) findCachedView(R.id.tailorsList);
            if (tailorsList != null) {
                // Tells the list its own size does not depend on adapter contents, so item changes
                // need not re-measure it.
                tailorsList.setHasFixedSize(true);
            }

            // Each control is wired only if its view exists; a missing view is skipped without
            // error.
            ImageView backImage = this.backView;
            if (null != backImage) {
                backImage.setOnClickListener(this);
            }

            EditText serviceTypeInput = (AppCompatEditText) findCachedView(R.id.serviceTypeEt);
            if (serviceTypeInput != null) {
                serviceTypeInput.setOnClickListener(this);
            }

            EditText stitchingTypeInput = (AppCompatEditText) findCachedView(R.id.stichingTypeEt);
            if (stitchingTypeInput != null) {
                stitchingTypeInput.setOnClickListener(this);
            }
            EditText genderInput = (AppCompatEditText) findCachedView(R.id.genderTypeEt);
            if (genderInput != null) {
                genderInput.setOnClickListener(this);
            }

            Button searchButton = (AppCompatButton) findCachedView(R.id.search);
            if (searchButton != null) {
                searchButton.setOnClickListener(this);
            }
            try {

                // The progress dialog gets a fixed message and cannot be dismissed by touches
                // outside it; any exception while building it is discarded.
                progressDialog = new ProgressDialog(this);
                if (progressDialog != null) {
                    progressDialog.setMessage("Please Wait...");
                }
                if (this.progressDialog != null) {
                    progressDialog.setCanceledOnTouchOutside(false);
                }
            } catch (Exception e) {
            }
    }

    /**
     * The static accessors take the activity explicitly and read or write its fields with no
     * checks; the raw ArrayList setters store the given list itself, so later changes to that list
     * show through.
     */
    public static TailorAdapter getTailorAdapter(CustomizeActivity activity) {
        return activity.tailorAdapter;
    }

    public static void setTailorAdapter(CustomizeActivity activity, TailorAdapter adapter) {
        activity.tailorAdapter = adapter;
    }

    public static void setServiceName(CustomizeActivity activity, String name) {
        activity.serviceName = name;
    }

    public static void setServiceTypes(CustomizeActivity activity, ArrayList list) {
        activity.serviceTypes = list;
    }

    public static ArrayList getGenderOptions(CustomizeActivity activity) {
        return activity.genderOptions;
    }

    public static void setStitchingTypes(CustomizeActivity activity, ArrayList list) {
        activity.stitchingTypes = list;
    }

    public static void setServiceId(CustomizeActivity activity, String id) {
        activity.serviceId = id;
    }

    public static Dialog getGenderDialog(CustomizeActivity activity) {
        return activity.genderDialog;
    }

    public static void setClassTypes(CustomizeActivity activity, ArrayList list) {
        activity.classTypes = list;
    }

    public static void setTypeName(CustomizeActivity activity, String name) {
        activity.typeName = name;
    }

    public static View.OnClickListener getDefaultListener(CustomizeActivity activity) {
        return activity.defaultListener;
    }

    public static void setClassId(CustomizeActivity activity, String id) {
        activity.classId = id;
    }

    public static ArrayList getServiceTypes(CustomizeActivity activity) {
        return activity.serviceTypes;
    }

    public static View.OnClickListener getServiceListener(CustomizeActivity activity) {
        return activity.serviceListener;
    }

    public static View.OnClickListener getStitchingListener(CustomizeActivity activity) {
        return activity.stitchingListener;
    }

    public static String getServiceName(CustomizeActivity activity) {
        return activity.serviceName;
    }

    public static Dialog getServiceDialog(CustomizeActivity activity) {
        return activity.serviceDialog;
    }

    public static String getServiceId(CustomizeActivity activity) {
        return activity.serviceId;
    }

    public static ArrayList getStitchingTypes(CustomizeActivity activity) {
        return activity.stitchingTypes;
    }

    public static Dialog getStitchingDialog(CustomizeActivity activity) {
        return activity.stitchingDialog;
    }

    public static View.OnClickListener getGenderListener(CustomizeActivity activity) {
        return activity.genderListener;
    }

    public static String getTypeName(CustomizeActivity activity) {
        return activity.typeName;
    }

    public static ArrayList getClassTypes(CustomizeActivity activity) {
        return activity.classTypes;
    }

    public static void reset(CustomizeActivity activity) {
        activity.reset();
    }

    @Override
    public void onClick(View v) {
        // The id is boxed so that a null view gives null, which matches no branch, and the click
        // is ignored. Example: R.id.back closes the screen, serviceTypeEt, stichingTypeEt and
        // genderTypeEt open their dialogs, and search runs validation.
        Integer viewId = v != null ? v.getId() : null;
        int targetId = R.id.back;
        if (viewId == null || viewId != targetId) {
            targetId = R.id.serviceTypeEt;
            if (viewId != null && viewId == targetId) {
                try {
                    // Builds a fresh dialog on every click: feature 1 is Window.FEATURE_NO_TITLE,
                    // outside touches dismiss it, and the transparent window background leaves
                    // only the layout's own drawing visible.
                    this.serviceDialog = new Dialog(this, R.style.dialog_theme);
                    Dialog dialog = this.serviceDialog;
                    if (dialog != null) {
                        dialog.requestWindowFeature(1);
                    }

                    dialog = this.serviceDialog;
                    if (dialog != null) {
                        dialog.setCanceledOnTouchOutside(true);
                    }

                    dialog = this.serviceDialog;
                    if (dialog != null) {
                        dialog.setContentView(R.layout.custom_class_dialog);
                    }

                    dialog = this.serviceDialog;
                    if (dialog != null) {
                        Window window = dialog.getWindow();
                        if (window != null) {
                            window.setBackgroundDrawable(new ColorDrawable(0));
                        }
                    }

                    // All three dialogs use custom_class_dialog, so the same recyclerView,
                    // progressBar and serviceTypeLabel ids are looked up and only the label text
                    // differs.
                    dialog = this.serviceDialog;
                    RecyclerView recyclerView = null;
                    if (dialog != null) {
                        recyclerView = (RecyclerView) dialog.findViewById(R.id.recyclerView);
                    }

                    dialog = this.serviceDialog;
                    ProgressBar progressBar = null;
                    if (dialog != null) {
                        progressBar = (ProgressBar) dialog.findViewById(R.id.progressBar);
                    }

                    dialog = this.serviceDialog;
                    TextView serviceTypeLabel = null;
                    if (dialog != null) {
                        serviceTypeLabel = (AppCompatTextView) dialog.findViewById(R.id.serviceTypeLabel);
                    }

                    // A missing label or list throws, which lands in the catch below; it logs the
                    // exception under the tag "error" and the dialog is never shown.
                    if (serviceTypeLabel != null) {
                        serviceTypeLabel.setText(this.getString(R.string.select_service));
                        if (recyclerView != null) {
                            recyclerView.setHasFixedSize(true);
                            recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
                            // Orientation 1 is vertical, drawing a divider between rows.
                            recyclerView.addItemDecoration(new DividerItemDecoration(this, 1));

                            // Service classes come from the RetrofitProvider instance, not the
                            // RetrofitHolder one used by search. The request is queued
                            // asynchronously with the activity, progress bar and list passed to
                            // CustomizeCallback, and the dialog is shown at once, before any reply
                            // arrives.
                            ApiService service = RetrofitProvider.getRetrofit().create(ApiService.class);
                            service.getServiceClasses().enqueue(new CustomizeCallback(this, progressBar, recyclerView));
                            dialog = this.serviceDialog;
                            if (dialog != null) {
                                dialog.show();
                            }
                        } else {
                            throw new NullPointerException();
                        }
                    } else {
                        throw new NullPointerException();
                    }
                } catch (Exception e) {
                    Log.e("error", e.toString());
                }
            } else {
                targetId = R.id.stichingTypeEt;
                if (viewId != null && viewId == targetId) {
                    try {
                        this.stitchingDialog = new Dialog(this, R.style.dialog_theme);
                        Dialog dialog = this.stitchingDialog;
                        if (dialog != null) {
                            dialog.requestWindowFeature(1);
                        }

                        dialog = this.stitchingDialog;
                        if (dialog != null) {
                            dialog.setCanceledOnTouchOutside(true);
                        }

                        dialog = this.stitchingDialog;
                        if (dialog != null) {
                            dialog.setContentView(R.layout.custom_class_dialog);
                        }

                        dialog = this.stitchingDialog;
                        if (dialog != null) {
                            Window window = dialog.getWindow();
                            if (window != null) {
                                window.setBackgroundDrawable(new ColorDrawable(0));
                            }
                        }

                        dialog = this.stitchingDialog;
                        RecyclerView recyclerView = null;
                        if (dialog != null) {
                            recyclerView = (RecyclerView) dialog.findViewById(R.id.recyclerView);
                        }

                        dialog = this.stitchingDialog;
                        ProgressBar progressBar = null;
                        if (dialog != null) {
                            progressBar = (ProgressBar) dialog.findViewById(R.id.progressBar);
                        }

                        dialog = this.stitchingDialog;
                        TextView label = null;
                        if (dialog != null) {
                            label = (AppCompatTextView) dialog.findViewById(R.id.serviceTypeLabel);
                        }

                        // Here only a missing label throws; a missing list skips each setup step,
                        // and CustomizeItemCallback is then given null for it.
                        if (label != null) {
                            label.setText(this.getString(R.string.select_stiching));
                            if (recyclerView != null) {
                                recyclerView.setHasFixedSize(true);
                            }

                            if (recyclerView != null) {
                                recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
                            }

                            if (recyclerView != null) {
                                recyclerView.addItemDecoration(new DividerItemDecoration(this, 1));
                            }

                            ApiService service = RetrofitProvider.getRetrofit().create(ApiService.class);
                            // Stitching types are fetched with getStitchTypes and handled by
                            // CustomizeItemCallback, again showing the dialog before the
                            // asynchronous reply.
                            service.getStitchTypes().enqueue(new CustomizeItemCallback(this, progressBar, recyclerView));
                            dialog = this.stitchingDialog;
                            if (dialog != null) {
                                dialog.show();
                            }
                        } else {
                            throw new NullPointerException();
                        }
                    } catch (Exception e) {
                        Log.e("error", e.toString());
                    }
                } else {
                    targetId = R.id.genderTypeEt;
                    if (viewId != null && viewId == targetId) {
                        try {
                            this.genderDialog = new Dialog(this, R.style.dialog_theme);
                            Dialog dialog = this.genderDialog;
                            if (dialog != null) {
                                dialog.requestWindowFeature(1);
                            }

                            dialog = this.genderDialog;
                            if (dialog != null) {
                                dialog.setCanceledOnTouchOutside(true);
                            }

                            dialog = this.genderDialog;
                            if (dialog != null) {
                                dialog.setContentView(R.layout.custom_class_dialog);
                            }

                            dialog = this.genderDialog;
                            if (dialog != null) {
                                Window window = dialog.getWindow();
                                if (window != null) {
                                    window.setBackgroundDrawable(new ColorDrawable(0));
                                }
                            }

                            dialog = this.genderDialog;
                            RecyclerView recyclerView = null;
                            if (dialog != null) {
                                recyclerView = (RecyclerView) dialog.findViewById(R.id.recyclerView);
                            }

                            dialog = this.genderDialog;
                            TextView label = null;
                            if (dialog != null) {
                                label = (AppCompatTextView) dialog.findViewById(R.id.serviceTypeLabel);
                            }

                            dialog = this.genderDialog;
                            ProgressBar dgrogress_bar = null;
                            if (dialog != null) {
                                dgrogress_bar = (ProgressBar) dialog.findViewById(R.id.progressBar);
                            }

                            // The gender list needs no network load, so its progress bar is
                            // hidden; a missing progress bar, label or list throws into the catch,
                            // and no dialog appears.
                            if (dgrogress_bar != null) {
                                dgrogress_bar.setVisibility(View.GONE);
                                if (label != null) {
                                    label.setText(this.getString(R.string.select_gender));
                                    if (recyclerView != null) {
                                        recyclerView.setHasFixedSize(true);
                                    }

                                    if (recyclerView != null) {
                                        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
                                    }

                                    if (recyclerView != null) {
                                        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
                                        recyclerView.addItemDecoration(new DividerItemDecoration(this, 1));
                                        // Filling the options and setting up the list happens
                                        // before show(), so the dialog opens with both entries in
                                        // place.
                                        this.showGenders(recyclerView);
                                        dialog = this.genderDialog;
                                        if (dialog != null) {
                                            dialog.show();
                                        }
                                    } else {
                                        throw new NullPointerException();
                                    }
                                } else {
                                    throw new NullPointerException();
                                }
                            } else {
                                throw new NullPointerException();
                            }
                        } catch (Exception e) {
                            Log.e("error", e.toString());
                        }
                    } else {
                        targetId = R.id.search;
                        if (viewId != null && viewId == targetId) {
                            String message;
                            // Checks run in the order service, stitching, gender; the first that
                            // fails shows its toast and returns. TextUtils.isEmpty treats null and
                            // "" alike. Example: serviceId "5" with classId null gives "Choose
                            // Stiching Type!", and gender is never checked.
                            if (TextUtils.isEmpty(this.serviceId)) {
                                message = "Choose Service Type!";
                                Toast.makeText(this, message, 0).show();
                            } else {
                                if (!TextUtils.isEmpty(this.classId)) {
                                    AppCompatEditText genderInput = (AppCompatEditText) this.findCachedView(R.id.genderTypeEt);
                                    // The gender is taken from the input's text, so whatever the
                                    // gender dialog placed there is what gets sent.
                                    if (!TextUtils.isEmpty(String.valueOf(genderInput.getText()))) {
                                        AppCompatButton searchButton = (AppCompatButton) this.findCachedView(R.id.search);
                                        // The button is relabelled as busy before the request goes
                                        // out.
                                        searchButton.setText("Searching...");
                                        // Request parameters: service_id, class_id and gender, for
                                        // example {service_id=5, class_id=2, gender=Male}; the map
                                        // is also written to the error log under the tag "data".
                                        HashMap<String, Object> params = new HashMap<>();
                                        String value = this.serviceId;
                                        if (value != null) {
                                            params.put("service_id", value);
                                            value = this.classId;
                                            if (value != null) {
                                                params.put("class_id", value);
                                                AppCompatEditText genderField = (AppCompatEditText) this.findCachedView(R.id.genderTypeEt);
                                                params.put("gender", String.valueOf(genderField.getText()));
                                                Log.e("data", params.toString());
                                                // The search Retrofit instance is built only when
                                                // the static RetrofitHolder field is null and then
                                                // kept there, so later searches reuse the same
                                                // client, converter and base URL.
                                                if (RetrofitHolder.retrofit == null) {
                                                    OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
                                                    // The connect, read and write timeouts share the
                                                    // same value of 3000, with TimeUnit.SECONDS as the
                                                    // unit.
                                                    clientBuilder.connectTimeout(3000L, TimeUnit.SECONDS);
                                                    clientBuilder.readTimeout(3000L, TimeUnit.SECONDS);
                                                    clientBuilder.writeTimeout(3000L, TimeUnit.SECONDS);
                                                    HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
                                                    // BODY level logs the full headers and bodies of
                                                    // each request and response.
                                                    logging.setLevel(HttpLoggingInterceptor.Level.BODY);
                                                    clientBuilder.addInterceptor(logging);
                                                    GsonBuilder gsonBuilder = new GsonBuilder();
                                                    // Lenient mode lets Gson accept JSON that does not
                                                    // strictly follow the standard, such as unquoted
                                                    // names or single-quoted strings.
                                                    gsonBuilder.setLenient();
                                                    Gson gson = gsonBuilder.create();
                                                    Retrofit.Builder retro = new Retrofit.Builder();
                                                    retro.baseUrl("http://projects.example/master_update/");
                                                    retro.addConverterFactory(GsonConverterFactory.create(gson));
                                                    retro.client(clientBuilder.build());
                                                    RetrofitHolder.retrofit = retro.build();
                                                }

                                                // The search runs asynchronously, with this activity
                                                // passed to SearchCallback, and the method returns
                                                // straight after queuing it.
                                                RetrofitHolder.retrofit.create(SearchApi.class).searchServices("search-services", params).enqueue(new SearchCallback(this));
                                                return;
                                            }

                                            throw new NullPointerException();
                                        } else {
                                            throw new NullPointerException();
                                        }
                                    } else {
                                        message = "Choose Gender";
                                        Toast.makeText(this, message, 0).show();
                                    }

                                    // The gender toast path and the search path both end the click
                                    // here.
                                    return;
                                }

                                message = "Choose Stiching Type!";
                                Toast.makeText(this, message, 0).show();
                            }
                            return;
                        }
                    }
                }
            }
        } else {
            // The back view closes this activity.
            this.finish();
        }
    }

    /**
     * Clears the list before adding, so reopening the dialog never duplicates entries; after each
     * call it holds exactly male then female, in the current locale.
     */
    public final void showGenders(RecyclerView recyclerView) {
        ArrayList<String> options;
        if (this.genderOptions != null) {
            options = this.genderOptions;
            options.clear();
        } else {
            throw new NullPointerException();
        }

        if (this.genderOptions != null) {
            options = this.genderOptions;
            options.add(this.getString(R.string.male));
            options = this.genderOptions;
            options.add(this.getString(R.string.female));
        } else {
            throw new NullPointerException();
        }

        // When called from onClick on the main thread, runOnUiThread runs the setup runnable at
        // once, before the caller shows the dialog.
        Runnable r = new CustomizeSetupRunnable(this, recyclerView);
        this.runOnUiThread(r);
    }

    public final void reset() {
    }

    /**
     * Returns the view for an id, searching the layout once and caching the result under the boxed
     * id.
     */
    public View findCachedView(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        // A stored null reads the same as no entry, so an id with no view is searched for again on
        // every call.
        View view = (View) this._$_findViewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this._$_findViewCache.put(id, view);
        }

        return view;
    }
}
