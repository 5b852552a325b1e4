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
import app.ui.callbacks.RegisterCancelAction;
import app.util.file.FileUtils;

import b.d.a.b.b_2;
import b.d.a.b.u;
import app.picker.model.c_2;

import com.teltadex.master.R;

import de.hdodenhof.circleimageview.CircleImageView;

import e.C;
import e.M;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.MultipartBody;

public final class MasterRegisterActivity extends AppCompatActivity implements View.OnClickListener {
    public CardView cardView;

    // Never assigned; its click listener is only set when non-null.
    public CardView placeholderCard;

    public MultipartBody.Part cnicPart;

    public CircleImageView profileImage;

    public Button serviceDone;

    public Button stichingDone;

    public RadioGroup genderRadioGroup;

    public AppCompatEditText serviceEditText;

    public AppCompatEditText stichEditText;

    /**
     * Starts empty. Each picker result replaces the whole list rather than adding to it.
     */
    public List<? extends c_2> selectedImages = new ArrayList();

    public final ArrayList<MultipartBody.Part> uploadParts = new ArrayList();

    public ProgressDialog progressDialog;

    public AppCompatButton signupButton;

    /**
     * Builds one multipart form-data part under field name str, using the file's own name as the
     * filename. A null file throws before any request body is built.
     */
    public final MultipartBody.Part createImagePart(String str, File file) {
        if (file == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        C mediaType = C.b(FileUtils.getMediaType(file));
        M requestFile = new M(mediaType, file);
        return MultipartBody.Part.createFormData(str, file.getName(), requestFile);
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        try {
            // 200: picked image becomes the upload part and the profile picture
            if (i == 200) {
                // The result is stored before the null check, so a null result leaves
                // selectedImages null and throws into the catch below.
                this.selectedImages = b_2.a(intent);
                List<? extends c_2> list = this.selectedImages;
                if (list != null) {
                    int size = list.size();
                    int i3 = 0;
                    while (i3 < size) {
                        List<? extends c_2> list2 = this.selectedImages;
                        if (list2 != null) {
                            String str = list2.get(i3).c;
                            // Each picked path is compressed, then resolved against this activity,
                            // then wrapped under the field name "image".
                            MultipartBody.Part part = createImagePart("image", FileUtils.resolve(this, FileUtils.compress(new File(str))));
                            // Reassigned on every pass, so after the loop cnicPart and the profile
                            // picture both reflect the last image in the list.
                            this.cnicPart = part;
                            Log.e("cnicPart", this.cnicPart + "");
                            CircleImageView circleImageView = this.profileImage;
                            if (circleImageView != null) {
                                List<? extends c_2> list3 = this.selectedImages;
                                c_2 image = list3 != null ? list3.get(i3) : null;
                                if (image == null) {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                                circleImageView.setImageURI(Uri.fromFile(new File(image.c)));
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
                this.selectedImages = b_2.a(intent);
                List<? extends c_2> list4 = this.selectedImages;
                if (list4 != null) {
                    int size2 = list4.size();
                    int i5 = 0;
                    while (i5 < size2) {
                        List<? extends c_2> list5 = this.selectedImages;
                        if (list5 != null) {
                            String str2 = list5.get(i5).c;
                            MultipartBody.Part part2 = createImagePart("image", FileUtils.resolve(this, FileUtils.compress(new File(str2))));
                            // Nothing here clears uploadParts, so parts from earlier 300 picks
                            // stay in the list and new ones are appended.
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
        // Runs after the request-code handling, whether it succeeded or was swallowed. The result
        // code i2 is never checked, so only the request code decides the branch.
        super.onActivityResult(i, i2, intent);
    }

    @Override
    public void onClick(View view) {
        Integer id = view != null ? Integer.valueOf(view.getId()) : null;
        // A null view yields a null id, which matches no branch. A click on signupBtn also takes
        // no action in this method, because only the nested branches do any work.
        if (id == null || id.intValue() != R.id.signupBtn) {
            if (id == null || id.intValue() != R.id.profileImage) {
                if (id == null || id.intValue() != R.id.cnicCard) {
                    if ((id != null && id.intValue() == R.id.serviceEt) || ((id != null && id.intValue() == R.id.stichEt) || (id != null && id.intValue() == R.id.serviceDone))) {
                        // Service and stitching views need no handling here
                    }
                } else {
                    // Asks for READ_EXTERNAL_STORAGE and hands RegisterCancelAction the follow-up.
                    // The profile image branch below does the same with RegisterAction.
                    b.h.a.a.b_2.a(this, "android.permission.READ_EXTERNAL_STORAGE", null, new RegisterCancelAction(this));
                }
            } else {
                b.h.a.a.b_2.a(this, "android.permission.READ_EXTERNAL_STORAGE", null, new RegisterAction(this));
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_master_register);

        serviceDone = (Button) findViewById(R.id.serviceDone);
        stichingDone =(Button) findViewById(R.id.stichingDone);
        cardView = (CardView) findViewById(R.id.cnicCard);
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
        // cnicCard is looked up a second time here. Both lookups assign the same view to cardView.
        cardView = (CardView) findViewById(R.id.cnicCard);
        this.signupButton =  (AppCompatButton) findViewById(R.id.signupBtn);

        this.profileImage  = (CircleImageView) findViewById(R.id.profileImage);

        RadioGroup radioGroup = this.genderRadioGroup;
        if (radioGroup != null) {
            radioGroup.setOnCheckedChangeListener(new GenderCheckedChangeListener(this));
        }
        // CardView extends FrameLayout, so it can be held as one. The null checks cover ids that
        // findViewById does not find in the inflated layout.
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
                // With this set, a tap outside the dialog does not dismiss it while it is showing.
                // This method only configures the dialog and never shows it.
                progressDialog3.setCanceledOnTouchOutside(false);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Same picker setup as launchMultiImagePicker. Only request code 200 differs, and
     * onActivityResult uses that code to route the result. A failure to launch is swallowed, so
     * the screen stays as it was.
     */
    public final void launchCnicPicker() {
        try {
            b_2.a_2 imagePickerBuilder = new b_2.a_2(this);
            u mode = u.NONE;
            imagePickerBuilder.a_4.b_4 = mode;
            imagePickerBuilder.a_4.i = true;
            imagePickerBuilder.a_4.c = "Folder";
            imagePickerBuilder.a_4.d = "Tap to select";
            int color = getResources().getColor(R.color.colorAccent);
            imagePickerBuilder.a_4.e = color;
            imagePickerBuilder.a_4.j = false;
            imagePickerBuilder.a();
            imagePickerBuilder.a_4.k = true;
            imagePickerBuilder.a_4.h = R.style.AppTheme;
            imagePickerBuilder.a(false);
            Activity activity = imagePickerBuilder.b_4;
            activity.startActivityForResult(imagePickerBuilder.a(activity), 200);
        } catch (Exception e) {
        }
    }

    /**
     * Uses request code 300, whose results are appended to uploadParts instead of replacing
     * cnicPart.
     */
    public final void launchMultiImagePicker() {
        try {
            b_2.a_2 imagePickerBuilder = new b_2.a_2(this);
            u mode = u.NONE;
            imagePickerBuilder.a_4.b_4 = mode;
            imagePickerBuilder.a_4.i = true;
            imagePickerBuilder.a_4.c = "Folder";
            imagePickerBuilder.a_4.d = "Tap to select";
            int color = getResources().getColor(R.color.colorAccent);
            imagePickerBuilder.a_4.e = color;
            imagePickerBuilder.a_4.j = false;
            imagePickerBuilder.a();
            imagePickerBuilder.a_4.k = true;
            imagePickerBuilder.a_4.h = R.style.AppTheme;
            imagePickerBuilder.a(false);
            Activity activity = imagePickerBuilder.b_4;
            activity.startActivityForResult(imagePickerBuilder.a(activity), 300);
        } catch (Exception e) {
        }
    }

    /**
     * Static forwarder to the 200-code picker, callable without an instance method reference.
     */
    public static final void openCnicPicker(MasterRegisterActivity activity) {
        activity.launchCnicPicker();
    }

    // Intentionally does nothing
    public static final void onValueSelected(MasterRegisterActivity activity, String value) {}

    /**
     * Static forwarder to the 300-code picker.
     */
    public static final void openMultiImagePicker(MasterRegisterActivity activity) {
        activity.launchMultiImagePicker();
    }
}
