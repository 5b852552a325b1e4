/*
 * Collects a new user's details, an optional profile picture and a gender, and sends them as a
 * multipart registration request. Clicks come through onClick: the profile image asks for storage
 * read permission, the back image closes the screen, and the signup button validates the fields,
 * shows the progress dialog and calls registerUser. Picked images return through onActivityResult
 * under request code 553, where the file is compressed into imagePart and shown in profileImage.
 * registerUser reads the gender and imagePart fields at call time, so it sends whatever the
 * listeners and picker last set.
 */
package com.teltadex.master.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;

import app.ui.callbacks.GenderChangeListener;
import app.ui.callbacks.UserRegisterCallback;
import app.ui.callbacks.UserRegisterPermissionHandler;
import app.network.ApiService;
import app.network.RetrofitProvider;
import app.util.file.FileUtils;
import com.esafirm.imagepicker.features.ImagePicker;
import com.esafirm.imagepicker.features.ReturnMode;
import app.picker.model.ImageItem;
import com.teltadex.master.R;
import app.permission.ui.Permissions;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.internal.Util;

public final class UserRegisterActivity extends AppCompatActivity implements View.OnClickListener {
    public AppCompatButton signupButton;
    public AppCompatEditText nameField, emailField, contactField, addressField, passwordField, confirmPasswordField;
    public CircleImageView profileImage;
    public RadioGroup genderGroup;

    /**
     * Sends each value as its own text part in the order addUser takes them, with two fixed "0.0"
     * parts after the password and a fixed "d" part after gender, then queues the call
     * asynchronously so the response goes to UserRegisterCallback.
     */
    public final void registerUser(String name, String email, String contact, String address, String password) {
        RetrofitProvider.getRetrofit().create(ApiService.class).
                addUser(createTextPart(name), createTextPart(email), createTextPart(contact), createTextPart(address), createTextPart(password), createTextPart("0.0"), createTextPart("0.0"), createTextPart(gender), createTextPart("d"), imagePart).
                enqueue(new UserRegisterCallback(this));
    }

    /**
     * Built and configured in onCreate and shown just before registerUser; getProgressDialog
     * exposes it through a static accessor.
     */
    public ProgressDialog progressDialog;
    /**
     * Starts as "Male" and is sent unchanged unless setGender replaces it before signup.
     */
    public String gender = "Male";
    public List<? extends ImageItem> selectedImages = new ArrayList<>();
    /**
     * Stays null until a picked image is processed in onActivityResult; a later pick replaces it.
     */
    public MultipartBody.Part imagePart;

    public static final void setGender(UserRegisterActivity activity, String gender) {
        activity.gender = gender;
    }

    public static final void openImagePickerFrom(UserRegisterActivity activity) {
        activity.openImagePicker();
    }

    public static final ProgressDialog getProgressDialog(UserRegisterActivity activity) {
        return activity.progressDialog;
    }


    public final void openImagePicker() {
        try {
            ImagePicker.ImagePickerWithActivity builder = new ImagePicker.ImagePickerWithActivity(this);
            builder.config.setReturnMode(ReturnMode.NONE);
            builder.config.setFolderMode(true);
            builder.config.folderTitle = "Folder";
            builder.config.imageTitle = "Tap to select";
            builder.config.arrowColor = getResources().getColor(R.color.colorAccent);
            builder.config.includeVideo = false;
            builder.single();
            builder.config.setIncludeAnimation(false);
            builder.config.theme = R.style.AppTheme;
            builder.showCamera(false);
            // Request code 553 must match the check in onActivityResult, or the picked image is
            // ignored.
            builder.activity.startActivityForResult(builder.getIntent(builder.activity), 553);
        } catch (Exception e) {
        }

    }

    // Text part encoded with the media type's charset, or UTF-8 when it names none
    public final RequestBody createTextPart(String body) {
        MediaType mediaType = MediaType.parse("multipart/form-data");
        // With a null body the call throws before any part is built.
        if (body == null) {
            Intrinsics.throwNpe();
        }
        Charset charset = Util.UTF_8;
        if (mediaType != null) {
            // The type parsed above carries no charset parameter, so this yields null and the
            // branch below appends "; charset=utf-8" to it.
            charset = mediaType.charset(null);
            if (charset == null) {
                charset = Util.UTF_8;
                mediaType = MediaType.parse(mediaType + "; charset=utf-8");
            }
        }
        return RequestBody.create(mediaType, body.getBytes(charset));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            // 553 is the request code the image picker is started with
            if (resultCode == -1 && requestCode == 553 && data != null) {
                selectedImages = ImagePicker.getImages(data);
                int count = selectedImages.size();

                // The picker runs in single mode, but if several images came back each pass would
                // overwrite imagePart, so the last one is uploaded.
                for (int index = 0; index < count; index++) {
                    File file = new File(selectedImages.get(index).path);

                    File file_compressed = FileUtils.compress(this, file);
                    if (file_compressed == null) {
                        Intrinsics.throwNpe();
                    }

                    // The MIME type comes from the compressed file, which is also the file sent,
                    // under the form field name "image".
                    RequestBody requestFile = RequestBody.create(MediaType.parse(FileUtils.getMimeType(file_compressed)), file_compressed);
                    imagePart = MultipartBody.Part.createFormData("image", file_compressed.getName(), requestFile);
                    if (profileImage != null) {
                        // The preview shows the original picked file, not the compressed copy.
                        profileImage.setImageURI(Uri.fromFile(new File(selectedImages.get(index).path)));
                    }
                }
            }
        } catch (Exception e) {

        }
        // Called after the handling above, including when it threw, so the superclass still sees
        // every result.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_register);
        profileImage = (CircleImageView) findViewById(R.id.profileImage);
        nameField = (AppCompatEditText) findViewById(R.id.nameEt);
        emailField = (AppCompatEditText) findViewById(R.id.emailEt);
        contactField = (AppCompatEditText) findViewById(R.id.contactEt);
        addressField = (AppCompatEditText) findViewById(R.id.addressEt);
        passwordField = (AppCompatEditText) findViewById(R.id.passwordEt);
        confirmPasswordField = (AppCompatEditText) findViewById(R.id.confirmpasswordEt);
        genderGroup = (RadioGroup) findViewById(R.id.genderRadioGroup);
        signupButton = (AppCompatButton) findViewById(R.id.signupBtn);
        if (signupButton != null) {
            signupButton.setOnClickListener(this);
        }
        // The back image is looked up through the view cache, unlike the other views found
        // directly above.
        AppCompatImageView backImage = (AppCompatImageView) findCachedView(R.id.backImage);
        if (backImage != null) {
            backImage.setOnClickListener(this);
        }

        if (profileImage != null) {
            profileImage.setOnClickListener(this);
        }

        if (genderGroup != null) {
            genderGroup.setOnCheckedChangeListener(new GenderChangeListener(this));
        }


        try {
            // The dialog is only configured here; it stays hidden until signup passes validation,
            // and touches outside it do not close it.
            progressDialog = new ProgressDialog(this);
            if (progressDialog != null) {
                progressDialog.setTitle("Registering");
            }

            if (progressDialog != null) {
                progressDialog.setMessage("Please Wait...");
            }

            if (progressDialog != null) {
                progressDialog.setCanceledOnTouchOutside(false);
            }

        } catch (Exception e) {
        }

    }

    @Override
    public void onClick(View v) {
        // A null view gives a null id, which matches none of the three branches, so the click does
        // nothing.
        Integer viewId = v != null ? v.getId() : null;
        String msg;

        if (viewId == null || viewId != R.id.signupBtn) {
            if (viewId == null || viewId != R.id.profileImage) {
                if (viewId != null && viewId == R.id.backImage) {
                    this.finish();
                }
            } else {
                // The storage permission result goes to UserRegisterPermissionHandler; this click
                // does not open the picker itself.
                Permissions.check(
                        this,
                        "android.permission.READ_EXTERNAL_STORAGE",
                        null,
                        new UserRegisterPermissionHandler(this));
            }
        } else {
            // Each field is read as text and trimmed, so "  Ann " becomes "Ann" and a field of
            // only spaces counts as empty below.
            String name = StringsKt.trim(String.valueOf(nameField != null ? nameField.getText() : null)).toString();
            String email = StringsKt.trim(String.valueOf(emailField != null ? emailField.getText() : null)).toString();
            String contact = StringsKt.trim(String.valueOf(contactField != null ? contactField.getText() : null)).toString();
            String address = StringsKt.trim(String.valueOf(addressField != null ? addressField.getText() : null)).toString();
            String password = StringsKt.trim(String.valueOf(passwordField != null ? passwordField.getText() : null)).toString();
            String confirmpassword = StringsKt.trim(String.valueOf(confirmPasswordField != null ? confirmPasswordField.getText() : null)).toString();
            // Matching runs before the empty checks, so two empty passwords pass here and are
            // caught by the password check; "abc " and "abc" match after trimming.
            if (!Intrinsics.areEqual(password, confirmpassword)) {
                msg = "Password not matched!";
                Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
                return;
            }

            // Only the first empty field is reported, checked in the order name, email, contact,
            // address, password.
            if (TextUtils.isEmpty(name)) {
                msg = "Enter Name!";
                Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
                return;
            }

            if (TextUtils.isEmpty(email)) {
                msg = "Enter Email!";
                Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();

                return;
            }

            if (TextUtils.isEmpty(contact)) {
                msg = "Enter Contact!";
                Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
                return;
            }

            if (TextUtils.isEmpty(address)) {
                msg = "Enter Address!";
                Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
                return;
            }

            if (TextUtils.isEmpty(password)) {
                msg = "Enter Password!";
                Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
                return;
            }

            try {
                if (progressDialog != null) {
                    progressDialog.show();
                }

                // Returns once the request is queued, and nothing in this method hides the dialog
                // again.
                registerUser(name, email, contact, address, password);
            } catch (Exception e) {
            }
        }

    }

    /**
     * Lazily created by findCachedView and keyed by the boxed view id.
     */
    public HashMap viewCache;

    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        // A lookup that found no view stores null, so a missing id goes back to findViewById on
        // every call; only found views are served from the cache.
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }


}
