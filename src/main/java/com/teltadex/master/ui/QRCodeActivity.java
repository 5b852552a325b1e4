/*
 * Scans QR codes with the back camera and turns a code of the form id,name into a booking with
 * that provider. Each read splits the text at commas, keeps the first two parts as providerId and
 * providerName, and expands a bottom sheet. The sheet's three text fields each open a list dialog:
 * two are filled by ApiService calls and one from a local gender list. Book Now asks for
 * confirmation. bookService checks the chosen class and service with the server, and
 * sendOrderRequest pushes an order message to the provider; both read the selections saved in this
 * activity's fields. The camera runs only between onResume and onPause.
 */
package com.teltadex.master.ui;


import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.PointF;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.callbacks.LoadAdapterTask;
import app.ui.callbacks.ClassSearchCallback;
import app.ui.callbacks.QrOrderCallback;
import app.ui.callbacks.ServiceSearchCallback;
import app.ui.callbacks.StatusCallback;
import app.model.ClassData;
import app.model.DataModel;
import app.model.RootModel;
import app.model.ServiceData;
import app.network.ApiService;
import app.network.RetrofitProvider;
import app.push.FcmApi;
import app.push.RetrofitClient;
import app.startup.AppStartup;

import com.dlazaro66.qrcodereaderview.QRCodeReaderView;
import com.teltadex.master.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import unnamed.BookDialogListener;
import unnamed.QRCodeClickListener;

/**
 * Implements the reader's callback for decoded text, plus one click handler that is shared by the
 * sheet's buttons and fields and tells them apart by view id.
 */
public final class QRCodeActivity extends AppCompatActivity implements QRCodeReaderView.OnQRCodeReadListener, View.OnClickListener {
    public QRCodeReaderView qrCodeReaderView;
    public Button bookNowButton;
    public AppCompatImageView closeButton;
    /**
     * Taken from the bookSheet view's layout params in onCreate; reading a code expands it and the
     * close button hides it.
     */
    public BottomSheetBehavior<LinearLayout> bottomSheet;
    /**
     * A new Dialog is built on every click of the class field and replaces this reference, so the
     * field always points at the latest one.
     */
    public Dialog classDialog;

    public Dialog stitchingDialog;
    public Dialog genderDialog;
    public ProgressDialog progressDialog;
    /**
     * Null until a code containing a comma has been read; each later read overwrites it.
     */
    public String providerName;
    public String providerId;
    public SharedPreferences preferences;
    /**
     * classId, serviceId, classTypeName and stitchingTypeName are only set through the static
     * accessors below, and stay null until then.
     */
    public String classId;
    public String serviceId;
    public String classTypeName;
    public String stitchingTypeName;
    /**
     * Raw map from view id to the View found for it, created lazily by findCachedViewById.
     */
    public HashMap viewCache;
    public ArrayList<ClassData> classList = new ArrayList<>();
    public ArrayList<ServiceData> serviceList = new ArrayList<>();
    /**
     * Filled with exactly two entries by loadGenderOptions; it is cleared first, so reopening the
     * dialog does not duplicate them.
     */
    public ArrayList<String> genderList = new ArrayList<>();

    /**
     * The three select listeners are the same listener type, each built once with its own integer
     * tag and this activity, and handed out through the accessors below.
     */
    public final View.OnClickListener classSelectListener = new QRCodeClickListener(1, this);

    public final View.OnClickListener stitchingSelectListener = new QRCodeClickListener(2, this);

    public final View.OnClickListener genderSelectListener = new QRCodeClickListener(0, this);


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qrcode);
        // Profile values that sendOrderRequest reads (id, name, email, gender, contact, location)
        // come from this private store.
        preferences = getSharedPreferences("Master", Context.MODE_PRIVATE);
        qrCodeReaderView = (QRCodeReaderView) findViewById(R.id.qrdecoderview);
        bookNowButton = (Button) findViewById(R.id.bookNow);
        closeButton = (AppCompatImageView) findViewById(R.id.close);
        // Each null check before a reader call throws a NullPointerException when the view is
        // missing from activity_qrcode; onCreate does not catch it.
        QRCodeReaderView qRCodeReaderView = qrCodeReaderView;
        if (qRCodeReaderView == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        qRCodeReaderView.setOnQRCodeReadListener(this);
        QRCodeReaderView qRCodeReaderView2 = qrCodeReaderView;
        if (qRCodeReaderView2 == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        qRCodeReaderView2.setQRDecodingEnabled(true);
        QRCodeReaderView qRCodeReaderView3 = qrCodeReaderView;
        if (qRCodeReaderView3 == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        // The autofocus interval is given in milliseconds, so 2000L refocuses every two seconds.
        qRCodeReaderView3.setAutofocusInterval(2000L);
        QRCodeReaderView qRCodeReaderView4 = qrCodeReaderView;
        if (qRCodeReaderView4 == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        qRCodeReaderView4.setTorchEnabled(false);
        QRCodeReaderView qRCodeReaderView5 = qrCodeReaderView;
        if (qRCodeReaderView5 == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        qRCodeReaderView5.setBackCamera();

        // The sheet view must be a direct child of a CoordinatorLayout whose behavior is a
        // BottomSheetBehavior; otherwise one of the two IllegalArgumentExceptions below stops
        // onCreate.
        ViewGroup.LayoutParams layoutParams = ((LinearLayout) this.findCachedViewById(R.id.bookSheet)).getLayoutParams();
        if (!(layoutParams instanceof CoordinatorLayout.LayoutParams)) {
            throw new IllegalArgumentException("The view is not a child of CoordinatorLayout");
        } else {
            CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) layoutParams).getBehavior();
            if (!(behavior instanceof BottomSheetBehavior)) {
                throw new IllegalArgumentException("The view is not associated with BottomSheetBehavior");
            } else {
                bottomSheet = (BottomSheetBehavior) behavior;
                Button bookButton = bookNowButton;
                if (bookButton != null) {
                    bookButton.setOnClickListener(this);
                }

                ImageView closeView = closeButton;
                if (closeView != null) {
                    closeView.setOnClickListener(this);
                }

                // Text fields get this activity as their click listener, so tapping them opens a
                // chooser dialog in onClick rather than focusing for typing.
                EditText classEditText = (AppCompatEditText) this.findCachedViewById(R.id.classTypeEt1);
                if (classEditText != null) {
                    classEditText.setOnClickListener(this);
                }

                EditText stichingEditText = (AppCompatEditText) this.findCachedViewById(R.id.stichingTypeEt1);
                if (stichingEditText != null) {
                    stichingEditText.setOnClickListener(this);
                }

                EditText genderEditText = (AppCompatEditText) this.findCachedViewById(R.id.genderTypeEt1);
                if (genderEditText != null) {
                    genderEditText.setOnClickListener(this);
                }

                AppStartup.initialize();
                try {
                    // The progress dialog is only created and configured here; it reaches other
                    // code through accessProgressDialog.
                    progressDialog = new ProgressDialog(this);
                    if (progressDialog != null) {
                        progressDialog.setMessage("Please Wait...");
                    }
                    if (progressDialog != null) {
                        progressDialog.setCanceledOnTouchOutside(false);
                    }
                } catch (Exception e) {

                }
            }
        }
    }

    @Override
    public void onQRCodeRead(String text, PointF[] points) {

        if (text == null) {
            Intrinsics.throwNpe("text");
            throw null;
        } else if (points == null) {
            Intrinsics.throwNpe("points");
            throw null;
        } else {
            Log.e("text", text);
            // Single comma delimiter; the labelled block below splits by hand and falls back to
            // StringsKt.split only if the array were not one non-empty delimiter.
            String[] delimiters = new String[]{","};

            // Split the scanned text at each comma
            List parts;
            splitting:
            {
                if (delimiters.length == 1) {
                    String delimiter = delimiters[0];
                    if (delimiter.length() != 0) {
                        // Trace for "P12,Shop": the first comma is at 3, so "P12" is added, the
                        // start moves to 4, no further comma is found, and "Shop" is added as the
                        // tail.
                        int index = StringsKt.indexOf(text, delimiter, 0, false);
                        if (index != -1) {

                            ArrayList list = new ArrayList<>(10);
                            parts = list;
                            int startIndex = 0;

                            do {
                                // Empty pieces are kept: "P12," gives ["P12", ""], which passes
                                // the size check below with an empty provider name.
                                list.add(text.subSequence(startIndex, index).toString());
                                startIndex = delimiter.length() + index;
                                index = StringsKt.indexOf(text, delimiter, startIndex, false);
                            } while (index != -1);

                            list.add(text.subSequence(startIndex, text.length()).toString());
                            break splitting;
                        }

                        // Text with no comma becomes a one-element list, which the size check
                        // below rejects.
                        parts = Collections.singletonList(text.toString());
                        Intrinsics.checkExpressionValueIsNotNull(parts, "java.util.Collections.singletonList(element)");
                        break splitting;
                    }
                }

                parts = StringsKt.split(text, delimiters, false, 0);
            }

            // A code with no comma names no shop; it is passed over and scanning goes on.
            if (parts.size() < 2) {
                return;
            }
            // Only the first two parts are used; for "a,b,c" the id is a and the name is b, and c
            // is ignored.
            providerName = (String) parts.get(1);
            providerId = (String) parts.get(0);
            BottomSheetBehavior<LinearLayout> sh = bottomSheet;

            if (sh == null) {
                Intrinsics.throwNpe();
                throw null;
            } else {
                // Expanding the sheet is all a read does here; the reader keeps decoding, so a
                // later code simply overwrites the provider fields.
                sh.setState(BottomSheetBehavior.STATE_EXPANDED);
                Log.e("providerID", (String) parts.get(0));
            }

        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The try also catches the NullPointerException thrown when the reader is null, so a
        // missing reader or a camera failure is silently ignored on resume.
        try {
            QRCodeReaderView qRCodeReaderView = this.qrCodeReaderView;
            if (qRCodeReaderView != null) {
                qRCodeReaderView.startCamera();
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stopping the camera here pairs with startCamera in onResume, so the camera is released
        // whenever the activity leaves the foreground; failures are swallowed the same way.
        try {
            QRCodeReaderView reader = qrCodeReaderView;
            if (reader != null) {
                reader.stopCamera();
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onClick(View v) {
        // A null view gives a null id, so none of the branches below match and the click is
        // ignored.
        Integer i = v != null ? v.getId() : null;


        if (i != null && i == R.id.bookNow) {
            // The confirmation cannot be dismissed by back or an outside tap, because
            // setCancelable is false; the user must pick Sure or Cancel.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("Are you want to Book?");
            builder.setCancelable(false);

            // Both buttons use the same listener type with this activity; the tag 0 or 1 is what
            // tells the positive and negative actions apart.
            BookDialogListener positiveListener = new BookDialogListener(0, this);
            builder.setPositiveButton("Sure", positiveListener);


            BookDialogListener negativeListener = new BookDialogListener(1, this);
            builder.setNegativeButton("Cancel", negativeListener);

            Dialog dialog = builder.create();
            Intrinsics.checkExpressionValueIsNotNull(dialog, "builder.create()");
            dialog.show();
        } else {
            if (i != null && i == R.id.close) {
                BottomSheetBehavior<LinearLayout> sheet = bottomSheet;
                if (sheet == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                // Hiding the sheet leaves providerId and the selections as they were, so a later
                // code read reopens the sheet with them still set.
                sheet.setState(BottomSheetBehavior.STATE_HIDDEN);
            } else {
                if (i != null && i == R.id.classTypeEt1) {
                    try {
                        classDialog = new Dialog(this, R.style.dialog_theme);
                        if (classDialog != null) {
                            // Window features must be requested before setContentView, so this
                            // call comes first; the same order is kept for the other two dialogs.
                            classDialog.requestWindowFeature(1);
                        }
                        if (classDialog != null) {
                            classDialog.setCanceledOnTouchOutside(true);
                        }
                        if (classDialog != null) {
                            classDialog.setContentView(R.layout.custom_class_dialog);
                        }
                        if (classDialog != null) {
                            Window window = classDialog.getWindow();
                            if (window != null) {
                                // A ColorDrawable of 0 is fully transparent, so only the custom
                                // layout's own background shows.
                                window.setBackgroundDrawable(new ColorDrawable(0));
                            }
                        }
                        Dialog listDialog = classDialog;
                        // All three dialogs inflate custom_class_dialog and look up the same
                        // recyclerView, progressBar and serviceTypeLabel ids; only the label text
                        // and the data source differ.
                        RecyclerView recyclerView = listDialog != null ? (RecyclerView) listDialog.findViewById(R.id.recyclerView) : null;

                        Dialog barDialog = classDialog;
                        ProgressBar progressBar = barDialog != null ? (ProgressBar) barDialog.findViewById(R.id.progressBar) : null;
                        Dialog labelDialog = classDialog;
                        AppCompatTextView label = labelDialog != null ? (AppCompatTextView) labelDialog.findViewById(R.id.serviceTypeLabel) : null;
                        if (label != null) {
                            label.setText(this.getString(R.string.select_service));
                            if (recyclerView != null) {
                                recyclerView.setHasFixedSize(true);
                                // Orientation 1 is used for both the layout manager and the
                                // dividers, so the dividers follow the list's direction.
                                recyclerView.setLayoutManager(new LinearLayoutManager(this, 1, false));
                                recyclerView.addItemDecoration(new DividerItemDecoration(this, 1));

                                ApiService api = RetrofitProvider.getRetrofit().create(ApiService.class);
                                Intrinsics.checkExpressionValueIsNotNull(api, "apiService");
                                // The request is asynchronous: the dialog is shown at once, and
                                // ClassSearchCallback gets the progress bar and list to update
                                // when the reply arrives.
                                api.getServiceClasses().enqueue(new ClassSearchCallback(this, progressBar, recyclerView));
                                Dialog shownDialog = classDialog;
                                if (shownDialog != null) {
                                    shownDialog.show();
                                }
                                return;
                            } else {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                        } else {
                            // A missing label or list throws here, and the catch below turns it
                            // into an error log, so the dialog is never shown.
                            Intrinsics.throwNpe();
                            throw null;
                        }
                    } catch (Exception e) {
                        Log.e("error", e.toString());
                        return;
                    }
                } else {
                    if (i != null && i == R.id.stichingTypeEt1) {
                        try {
                            stitchingDialog = new Dialog(this, R.style.dialog_theme);
                            if (stitchingDialog != null) {
                                stitchingDialog.requestWindowFeature(1);
                            }
                            if (stitchingDialog != null) {
                                stitchingDialog.setCanceledOnTouchOutside(true);
                            }

                            if (stitchingDialog != null) {
                                stitchingDialog.setContentView(R.layout.custom_class_dialog);
                            }

                            if (stitchingDialog != null) {
                                Window window = stitchingDialog.getWindow();
                                if (window != null) {
                                    window.setBackgroundDrawable(new ColorDrawable(0));
                                }
                            }
                            Dialog listDialog = stitchingDialog;
                            RecyclerView recyclerView = listDialog != null ? (RecyclerView) listDialog.findViewById(R.id.recyclerView) : null;
                            Dialog barDialog = stitchingDialog;
                            ProgressBar progressBar = barDialog != null ? (ProgressBar) barDialog.findViewById(R.id.progressBar) : null;
                            Dialog labelDialog = stitchingDialog;
                            AppCompatTextView label = labelDialog != null ? (AppCompatTextView) labelDialog.findViewById(R.id.serviceTypeLabel) : null;

                            if (label != null) {
                                label.setText(this.getString(R.string.select_stiching));
                                if (recyclerView != null) {
                                    recyclerView.setHasFixedSize(true);
                                }

                                if (recyclerView != null) {
                                    recyclerView.setLayoutManager(new LinearLayoutManager(this, 1, false));
                                }

                                if (recyclerView != null) {
                                    recyclerView.addItemDecoration(new DividerItemDecoration(this, 1));
                                }
                                ApiService api = RetrofitProvider.getRetrofit().create(ApiService.class);
                                Intrinsics.checkExpressionValueIsNotNull(api, "apiService");
                                // Stitch types go to ServiceSearchCallback. Unlike the class
                                // branch, a missing list view does not stop the request: only the
                                // label is required.
                                api.getStitchTypes().enqueue(new ServiceSearchCallback(this, progressBar, recyclerView));
                                Dialog shownDialog = stitchingDialog;
                                if (shownDialog != null) {
                                    shownDialog.show();
                                }
                            } else {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                        } catch (Exception e) {
                            Log.e("error", e.toString());
                            return;
                        }

                    } else {
                        if (i != null && i == R.id.genderTypeEt1) {
                            try {
                                genderDialog = new Dialog(this, R.style.dialog_theme);
                                if (genderDialog != null) {
                                    genderDialog.requestWindowFeature(1);
                                }
                                if (genderDialog != null) {
                                    genderDialog.setCanceledOnTouchOutside(true);
                                }
                                if (genderDialog != null) {
                                    genderDialog.setContentView(R.layout.custom_class_dialog);
                                }
                                if (genderDialog != null) {
                                    Window window = genderDialog.getWindow();
                                    if (window != null) {
                                        window.setBackgroundDrawable(new ColorDrawable(0));
                                    }
                                }
                                Dialog listDialog = genderDialog;
                                RecyclerView recyclerView = listDialog != null ? (RecyclerView) listDialog.findViewById(R.id.recyclerView) : null;
                                Dialog labelDialog = genderDialog;
                                AppCompatTextView label = labelDialog != null ? (AppCompatTextView) labelDialog.findViewById(R.id.serviceTypeLabel) : null;
                                Dialog tempDialog = genderDialog;
                                ProgressBar progressBar = tempDialog != null ? (ProgressBar) tempDialog.findViewById(R.id.progressBar) : null;
                                if (progressBar != null) {
                                    // The gender list is built locally with no network wait, so
                                    // the progress bar is hidden straight away.
                                    progressBar.setVisibility(View.GONE);
                                    if (label != null) {
                                        label.setText(this.getString(R.string.select_gender));
                                        if (recyclerView != null) {
                                            recyclerView.setHasFixedSize(true);
                                        }

                                        if (recyclerView != null) {
                                            recyclerView.setLayoutManager(new LinearLayoutManager(this, 1, false));
                                        }

                                        if (recyclerView != null) {
                                            recyclerView.addItemDecoration(new DividerItemDecoration(this, 1));
                                            // Fills genderList and attaches the adapter before the
                                            // dialog is shown.
                                            this.loadGenderOptions(recyclerView);

                                            Dialog temp = genderDialog;
                                            if (temp != null) {
                                                temp.show();
                                            }
                                            return;
                                        } else {
                                            Intrinsics.throwNpe();
                                            throw null;
                                        }
                                    } else {
                                        Intrinsics.throwNpe();
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                            } catch (Exception generalException) {
                                Log.e("error", generalException.toString());
                                return;
                            }


                        }
                    }
                }
            }
        }
    }

    /**
     * Looks each id up once and remembers the result. A lookup that finds nothing stores null,
     * which reads back as a miss, so absent views are searched for again on every call.
     */
    public View findCachedViewById(int index) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(index);
        if (view == null) {
            view = findViewById(index);
            viewCache.put(index, view);
        }
        return view;
    }


    /**
     * Rebuilds the list as exactly two localized entries, male then female, and posts
     * LoadAdapterTask to the UI thread to bind it to the given list.
     */
    public final void loadGenderOptions(RecyclerView recyclerView) {
        ArrayList<String> genders = genderList;
        if (genders == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        genders.clear();
        ArrayList<String> temp = genderList;
        if (temp == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        temp.add(getString(R.string.male));
        ArrayList<String> temp2 = genderList;
        if (temp2 == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        temp2.add(getString(R.string.female));
        runOnUiThread(new LoadAdapterTask(this, recyclerView));
    }

    /**
     * The providerId parameter addresses the message and hides the field of the same name, so
     * whatever the caller passes is used, not the last scanned id.
     */
    public final void sendOrderRequest(String providerId, String serviceCharge) {

        Log.e("rowan", "helllo");
        SharedPreferences preferences = this.preferences;
        if (preferences  == null){
            Intrinsics.throwNpe();
            throw null;
        }else{
            // Each profile value defaults to an empty string when its key was never stored, so an
            // incomplete profile still sends, with blanks.
            String masterId =  preferences.getString("id", "");
            preferences = this.preferences;
            if(preferences == null){
                Intrinsics.throwNpe();
                throw null;

            }else{

                String masterName = preferences.getString("name", "");
                preferences = this.preferences;
                if(preferences == null){
                    Intrinsics.throwNpe();
                    throw null;
                }else{

                    String masterEmail = preferences.getString("email", "");
                    preferences = this.preferences;
                    if(preferences == null){
                        Intrinsics.throwNpe();
                        throw null;
                    }else{

                        String masterGender = preferences.getString("gender", "");
                        preferences = this.preferences;
                        if(preferences == null){
                            Intrinsics.throwNpe();
                            throw null;
                        }else{

                            String masterPhone = preferences.getString("contact", "");
                            preferences = this.preferences;
                            if(preferences == null){
                                Intrinsics.throwNpe();
                                throw null;
                            }else{

                                String masterAddress = preferences.getString("location", "");
                                // Selections that were never made are passed on as null in the
                                // DataModel.
                                String classType = this.classTypeName;

                                String stitchType = this.stitchingTypeName;
                                String classId = this.classId;
                                String serviceType = this.serviceId;
                                AppCompatEditText genderEt = (AppCompatEditText) this.findCachedViewById(R.id.genderTypeEt1);
                                Intrinsics.checkExpressionValueIsNotNull(genderEt, "genderTypeEt1");
                                // Gender comes from the sheet's text field with surrounding
                                // whitespace trimmed.
                                String userGender = StringsKt.trim(String.valueOf(genderEt.getText())).toString();
                                DataModel dataModel = new DataModel("Hello Master", "New Order Arrived!", masterId, masterName, masterEmail, masterGender, masterPhone, masterAddress, classType,
                                        stitchType, classId, serviceType, userGender, serviceCharge);
                                // The message is wrapped with the provider id as its target and
                                // posted through FcmApi; QrOrderCallback receives this activity to
                                // react to the reply.
                                RootModel rootModel = new RootModel(providerId, dataModel);
                                RetrofitClient.getClient().create(FcmApi.class).sendMessage(rootModel).enqueue(new QrOrderCallback(this));
                                return;

                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds the availability request from the saved class and service ids and the gender field,
     * then enqueues checkProviderService, with StatusCallback given the activity for the reply.
     */
    public static final void bookService(QRCodeActivity activity, String providerId) {
        String classType = activity.classId;
        String serviceType = activity.serviceId;
        AppCompatEditText genderEt = (AppCompatEditText) activity.findCachedViewById(R.id.genderTypeEt1);
        Intrinsics.checkExpressionValueIsNotNull(genderEt, "genderTypeEt1");
        // Unlike sendOrderRequest, the gender text is sent here without trimming.
        String userGender = String.valueOf(genderEt.getText());
        HashMap<String, Object> map = new HashMap<>();
        // Both ids must already be chosen. A null one throws a NullPointerException to the caller
        // before any request is sent.
        if (classType == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        map.put("class_id", classType);
        if (serviceType == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        map.put("service_id", serviceType);
        map.put("service_provider_id",providerId);
        map.put("gender", userGender);
        RetrofitProvider.getRetrofit().create(ApiService.class).checkProviderService(map).enqueue(new StatusCallback(activity));
    }

    // Static accessors for this activity's state
    public static final ArrayList<String> accessGenderList(QRCodeActivity activity) {
        // Returns the live list, not a copy, so changes made through it show in the gender dialog.
        return activity.genderList;
    }

    public static final void accessSendOrderRequest(QRCodeActivity activity, String providerId, String serviceCharge) {
        activity.sendOrderRequest(providerId, serviceCharge);
    }

    public static final void accessSetClassList(QRCodeActivity activity, ArrayList list) {
        // Replaces the field with the caller's list object instead of copying its items.
        activity.classList = list;
    }

    public static final Dialog accessGenderDialog(QRCodeActivity activity) {
        return activity.genderDialog;
    }

    public static final void accessSetClassTypeName(QRCodeActivity activity, String value) {
        activity.classTypeName = value;
    }

    public static final void accessSetServiceList(QRCodeActivity activity, ArrayList list) {
        // Same as accessSetClassList: the list reference is swapped, not its contents.
        activity.serviceList = list;
    }

    public static final View.OnClickListener accessGenderSelectListener(QRCodeActivity activity) {
        return activity.genderSelectListener;
    }

    public static final void accessSetClassId(QRCodeActivity activity, String value) {
        activity.classId = value;
    }

    public static final ProgressDialog accessProgressDialog(QRCodeActivity activity) {
        return activity.progressDialog;
    }

    public static final void accessSetStitchingTypeName(QRCodeActivity activity, String value) {
        activity.stitchingTypeName = value;
    }

    public static final View.OnClickListener accessClassSelectListener(QRCodeActivity activity) {
        return activity.classSelectListener;
    }

    public static final void accessSetServiceId(QRCodeActivity activity, String value) {
        activity.serviceId = value;
    }

    public static final String accessClassTypeName(QRCodeActivity activity) {
        return activity.classTypeName;
    }

    public static final Dialog accessClassDialog(QRCodeActivity activity) {
        return activity.classDialog;
    }

    public static final String accessClassId(QRCodeActivity activity) {
        return activity.classId;
    }

    public static final ArrayList<ClassData> accessClassList(QRCodeActivity activity) {
        return activity.classList;
    }

    public static final Dialog accessStitchingDialog(QRCodeActivity activity) {
        return activity.stitchingDialog;
    }

    public static final View.OnClickListener accessStitchingSelectListener(QRCodeActivity activity) {
        return activity.stitchingSelectListener;
    }

    public static final String accessStitchingTypeName(QRCodeActivity activity) {
        return activity.stitchingTypeName;
    }

    public static final String accessServiceId(QRCodeActivity activity) {
        return activity.serviceId;
    }

    public static final ArrayList<ServiceData> accessServiceList(QRCodeActivity activity) {
        return activity.serviceList;
    }

    /**
     * Null until a valid code is read.
     */
    public final String getProviderName() {
        return providerName;
    }

    public final String getProviderId() {
        return providerId;
    }

}
