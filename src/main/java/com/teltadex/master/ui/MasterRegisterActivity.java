/*
 * Runs a registration form for a master account and turns images picked in the gallery into
 * multipart upload parts. onCreate binds the layout's views and sets this activity as the click
 * listener of each view it finds, so onClick routes clicks by view id. Clicks on the profile image
 * or the CNIC card ask for READ_EXTERNAL_STORAGE through Permissions.check, handing RegisterAction
 * or RegisterCnicAction this activity. The pickers start with request code 200 or 300, and
 * onActivityResult uses that code to store each compressed image either as profileImagePart or by
 * appending it to uploadParts. The static helpers let code outside the instance start either
 * picker.
 */
package com.teltadex.master.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;

import app.ui.callbacks.GenderCheckedChangeListener;
import app.ui.callbacks.RegisterAction;
import app.ui.callbacks.RegisterCnicAction;
import app.permission.ui.Permissions;
import app.util.file.FileUtils;

import com.esafirm.imagepicker.features.ImagePicker;
import com.esafirm.imagepicker.features.ReturnMode;
import app.picker.model.ImageItem;

import com.teltadex.master.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Because the activity is its own View.OnClickListener, every view registered in onCreate shares
 * the one onClick method, which tells them apart only by view id.
 */
public final class MasterRegisterActivity extends AppCompatActivity implements View.OnClickListener {
    public CardView cardView;

    // Never assigned; its click listener is only set when non-null.
    public CardView placeholderCard;

    /**
     * Stays null until a result for request code 200 arrives; each later 200 result replaces it.
     */
    public MultipartBody.Part profileImagePart;

    public CircleImageView profileImage;

    public Button serviceDone;

    public Button stichingDone;

    public RadioGroup genderRadioGroup;

    public AppCompatEditText serviceEditText;

    public AppCompatEditText stichEditText;

    /**
     * Holds only the latest picker result, because results for both request codes overwrite it.
     */
    public List<? extends ImageItem> selectedImages = new ArrayList();

    /**
     * Parts only accumulate: each result for request code 300 appends, and nothing in this class
     * removes entries.
     */
    public final ArrayList<MultipartBody.Part> uploadParts = new ArrayList();

    /**
     * Built and configured in onCreate; the title, message and outside-touch setting are applied
     * there.
     */
    public ProgressDialog progressDialog;

    public AppCompatButton signupButton;

    /**
     * Throws NullPointerException through Intrinsics when file is null. Otherwise it wraps the
     * file as form data under field name str, using the file's own name as the filename and
     * FileUtils.getMimeType for the media type. For example, ("image", a file named a.jpg) gives a
     * part named "image" with filename "a.jpg".
     */
    public final MultipartBody.Part createImagePart(String str, File file) {
        if (file == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        MediaType mediaType = MediaType.parse(FileUtils.getMimeType(file));
        RequestBody requestFile = RequestBody.create(mediaType, file);
        return MultipartBody.Part.createFormData(str, file.getName(), requestFile);
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        try {
            // 200: picked image becomes the upload part and the profile picture
            if (i == 200) {
                // ImagePicker.getImages reads the picked images out of the result intent.
                this.selectedImages = ImagePicker.getImages(intent);
                List<? extends ImageItem> list = this.selectedImages;
                if (list != null) {
                    int size = list.size();
                    int i3 = 0;
                    while (i3 < size) {
                        List<? extends ImageItem> list2 = this.selectedImages;
                        if (list2 != null) {
                            String str = list2.get(i3).path;
                            // Each picked path is compressed into this activity's cache, then
                            // wrapped under the field name "image".
                            MultipartBody.Part part = createImagePart("image", FileUtils.compress(this, new File(str)));
                            // Reassigned on every pass, so after the loop profileImagePart and the profile
                            // picture both reflect the last image in the list.
                            this.profileImagePart = part;
                            Log.e("profileImagePart", this.profileImagePart + "");
                            CircleImageView circleImageView = this.profileImage;
                            if (circleImageView != null) {
                                List<? extends ImageItem> list3 = this.selectedImages;
                                ImageItem image = list3 != null ? list3.get(i3) : null;
                                if (image == null) {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                                // The preview is loaded from the original picked path, not from
                                // the compressed file that went into the upload part.
                                circleImageView.setImageURI(Uri.fromFile(new File(image.path)));
                            }
                            i3++;
                        } else {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                    }
                } else {
                    Intrinsics.throwNpe();
                    throw null;
                }
            // 300: picked images are collected as upload parts
            } else if (i == 300) {
                this.selectedImages = ImagePicker.getImages(intent);
                List<? extends ImageItem> list4 = this.selectedImages;
                if (list4 != null) {
                    int size2 = list4.size();
                    int i5 = 0;
                    while (i5 < size2) {
                        List<? extends ImageItem> list5 = this.selectedImages;
                        if (list5 != null) {
                            String str2 = list5.get(i5).path;
                            MultipartBody.Part part2 = createImagePart("image", FileUtils.compress(this, new File(str2)));
                            // Appending means two separate one-image picks leave two parts in the
                            // list.
                            this.uploadParts.add(part2);
                            i5++;
                        } else {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                    }
                } else {
                    Intrinsics.throwNpe();
                    throw null;
                }
            }
        } catch (Exception e) {
            // Failures while reading the picked images are ignored
        }
        // The superclass still gets every result after this activity's own handling, including
        // results for request codes other than 200 and 300.
        super.onActivityResult(i, i2, intent);
    }

    @Override
    public void onClick(View view) {
        // A null view gives a null id, which fails every id test below, so the click is ignored.
        Integer id = view != null ? Integer.valueOf(view.getId()) : null;
        // The nesting checks ids in this order: signupBtn, profileImage, cnicCard, then the
        // service and stitching views. Only the profileImage and cnicCard branches do any work.
        if (id == null || id.intValue() != R.id.signupBtn) {
            if (id == null || id.intValue() != R.id.profileImage) {
                if (id == null || id.intValue() != R.id.cnicCard) {
                    if ((id != null && id.intValue() == R.id.serviceEt) || ((id != null && id.intValue() == R.id.stichEt) || (id != null && id.intValue() == R.id.serviceDone))) {
                        // Service and stitching views need no handling here
                    }
                } else {
                    // Asks for READ_EXTERNAL_STORAGE and hands RegisterCnicAction the follow-up.
                    // The profile image branch below does the same with RegisterAction.
                    Permissions.check(this, "android.permission.READ_EXTERNAL_STORAGE", null, new RegisterCnicAction(this));
                }
            } else {
                Permissions.check(this, "android.permission.READ_EXTERNAL_STORAGE", null, new RegisterAction(this));
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The content view must be set before the findViewById calls, or each of them returns
        // null.
        setContentView(R.layout.activity_master_register);

        serviceDone = (Button) findViewById(R.id.serviceDone);
        stichingDone =(Button) findViewById(R.id.stichingDone);
        cardView = (CardView) findViewById(R.id.cnicCard);
        // These fields are kept only as locals, so nothing outside onCreate can read their values.
        AppCompatEditText name = (AppCompatEditText) findViewById(R.id.nameEt);
        AppCompatEditText email = (AppCompatEditText) findViewById(R.id.emailEt);
        AppCompatEditText phone = (AppCompatEditText) findViewById(R.id.phoneEt);
        this.genderRadioGroup = (RadioGroup) findViewById(R.id.genderRadioGroup);
        AppCompatEditText officeEt = (AppCompatEditText) findViewById(R.id.officeEt);
        AppCompatEditText officLocationEt = (AppCompatEditText) findViewById(R.id.officeLocationEt);
        this.serviceEditText = (AppCompatEditText) findViewById(R.id.serviceEt);
        this.stichEditText = (AppCompatEditText) findViewById(R.id.stichEt);
        AppCompatEditText password = (AppCompatEditText) findViewById(R.id.passwordEt);
        AppCompatEditText confirmPassword = (AppCompatEditText) findViewById(R.id.confirmpasswordEt);
        cardView = (CardView) findViewById(R.id.cnicCard);
        this.signupButton =  (AppCompatButton) findViewById(R.id.signupBtn);

        this.profileImage  = (CircleImageView) findViewById(R.id.profileImage);

        RadioGroup radioGroup = this.genderRadioGroup;
        if (radioGroup != null) {
            // The listener gets this activity so it can act on it when the gender selection
            // changes.
            radioGroup.setOnCheckedChangeListener(new GenderCheckedChangeListener(this));
        }
        // CardView extends FrameLayout, so the card is assigned to a FrameLayout variable and gets
        // the same listener.
        FrameLayout frameLayout = this.cardView;
        if (frameLayout != null) {
            frameLayout.setOnClickListener(this);
        }
        Button button = this.signupButton;
        if (button != null) {
            button.setOnClickListener(this);
        }
        EditText editText = this.serviceEditText;
        if (editText != null) {
            editText.setOnClickListener(this);
        }

        EditText editText2 = this.stichEditText;
        if (editText2 != null) {
            editText2.setOnClickListener(this);
        }
        FrameLayout frameLayout2 = this.placeholderCard;
        if (frameLayout2 != null) {
            frameLayout2.setOnClickListener(this);
        }
        ImageView imageView = this.profileImage;
        if (imageView != null) {
            imageView.setOnClickListener(this);
        }

        Button button2 = this.serviceDone;
        if(button2 != null) {
            button2.setOnClickListener(this);
        }
        Button button3 = this.stichingDone;
        if (button3 != null) {
            button3.setOnClickListener(this);
        }
        try {
            // Any exception while building the dialog is caught, which leaves progressDialog null
            // or partly set up.
            this.progressDialog = new ProgressDialog(this);
            ProgressDialog progressDialog = this.progressDialog;
            if (progressDialog != null) {
                progressDialog.setTitle("Registering");
            }
            ProgressDialog progressDialog2 = this.progressDialog;
            if (progressDialog2 != null) {
                progressDialog2.setMessage("Please Wait...");
            }
            ProgressDialog progressDialog3 = this.progressDialog;
            if (progressDialog3 != null) {
                progressDialog3.setCanceledOnTouchOutside(false);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Sets up ImagePicker for single selection in folder mode, with no camera, no video and
     * ReturnMode.NONE, then starts it with request code 200. Any exception during setup or launch
     * is swallowed, so on failure the picker simply doesn't open.
     */
    public final void launchProfileImagePicker() {
        try {
            ImagePicker.ImagePickerWithActivity imagePickerBuilder = new ImagePicker.ImagePickerWithActivity(this);
            ReturnMode mode = ReturnMode.NONE;
            imagePickerBuilder.config.returnMode = mode;
            imagePickerBuilder.config.folderMode = true;
            imagePickerBuilder.config.folderTitle = "Folder";
            imagePickerBuilder.config.imageTitle = "Tap to select";
            // The arrow color comes from the colorAccent resource, so the picker matches the app's
            // accent color.
            int color = getResources().getColor(R.color.colorAccent);
            imagePickerBuilder.config.arrowColor = color;
            imagePickerBuilder.config.includeVideo = false;
            imagePickerBuilder.single();
            imagePickerBuilder.config.includeAnimation = true;
            imagePickerBuilder.config.theme = R.style.AppTheme;
            imagePickerBuilder.showCamera(false);
            Activity activity = imagePickerBuilder.activity;
            activity.startActivityForResult(imagePickerBuilder.getIntent(activity), 200);
        } catch (Exception e) {
        }
    }

    /**
     * Uses request code 300, whose results are appended to uploadParts instead of replacing
     * profileImagePart.
     */
    public final void launchMultiImagePicker() {
        // Uses the same picker settings as launchProfileImagePicker; only the request code passed
        // to startActivityForResult is different.
        try {
            ImagePicker.ImagePickerWithActivity imagePickerBuilder = new ImagePicker.ImagePickerWithActivity(this);
            ReturnMode mode = ReturnMode.NONE;
            imagePickerBuilder.config.returnMode = mode;
            imagePickerBuilder.config.folderMode = true;
            imagePickerBuilder.config.folderTitle = "Folder";
            imagePickerBuilder.config.imageTitle = "Tap to select";
            int color = getResources().getColor(R.color.colorAccent);
            imagePickerBuilder.config.arrowColor = color;
            imagePickerBuilder.config.includeVideo = false;
            imagePickerBuilder.single();
            imagePickerBuilder.config.includeAnimation = true;
            imagePickerBuilder.config.theme = R.style.AppTheme;
            imagePickerBuilder.showCamera(false);
            Activity activity = imagePickerBuilder.activity;
            activity.startActivityForResult(imagePickerBuilder.getIntent(activity), 300);
        } catch (Exception e) {
        }
    }

    /**
     * A static wrapper that starts the profile picker (request code 200) on whichever activity it
     * is given.
     */
    public static final void openProfileImagePicker(MasterRegisterActivity activity) {
        activity.launchProfileImagePicker();
    }

    // Intentionally does nothing
    public static final void onValueSelected(MasterRegisterActivity activity, String value) {}

    /**
     * A static wrapper that starts the picker whose results are appended to uploadParts (request
     * code 300).
     */
    public static final void openMultiImagePicker(MasterRegisterActivity activity) {
        activity.launchMultiImagePicker();
    }
}
