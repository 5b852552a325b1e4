package com.teltadex.master;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import app.push.RetrofitClient;
import okhttp3.OkHttpClient;

import com.teltadex.master.ui.LoginActivity;

import server.StandInServer;

/** Starts the server stand-in for each test and offers the host's waits. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    protected static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    protected static SharedPreferences prefs() {
        return context().getSharedPreferences("Master", Context.MODE_PRIVATE);
    }

    /** Idles the main looper until the condition holds, as the server's answers arrive. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The server answers requests under the path with the status and no body; counts its answers. */
    protected AtomicInteger answer(String path, int status) {
        AtomicInteger answers = new AtomicInteger();
        server.http.createContext(path, exchange -> {
            answers.incrementAndGet();
            exchange.sendResponseHeaders(status, -1);
            exchange.close();
        });
        return answers;
    }

    /** The service class and stitching type lists are answered 204, a 2xx with no body. */
    protected void pickerListsComeWithNoBody() {
        answer("/app/api/get-service-class", 204);
        answer("/app/api/get-stitch-type", 204);
    }

    /** Taps the field and waits until its picker dialog no longer shows progress. */
    protected static void tapAndWaitForLoaded(Activity activity, int field, Supplier<Dialog> dialog) {
        activity.findViewById(field).performClick();
        View progress = dialog.get().findViewById(R.id.progressBar);
        waitFor(() -> progress.getVisibility() == View.GONE);
    }

    /** Waits until the push service has answered once and the app has taken that answer in. */
    protected static void waitForPushAnswer(AtomicInteger answers) {
        OkHttpClient client = (OkHttpClient) RetrofitClient.getClient().callFactory();
        waitFor(() -> answers.get() == 1 && client.dispatcher().runningCallsCount() == 0);
    }

    protected static Intent waitForStarted(Activity activity) {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** A registered user, stored the way a sign-up stores one. */
    protected void register(String name, String email, String password) {
        Map<String, String> user = new HashMap<>();
        user.put("id", String.valueOf(server.users.size() + 1));
        user.put("name", name);
        user.put("email", email);
        user.put("password", password);
        user.put("contact", "0300 1234567");
        user.put("location", "Model Town, Lahore");
        user.put("gender", "Male");
        server.users.add(user);
    }

    /** The user's record, stored the way a login stores it. */
    protected static void loggedIn(String id, String name, String email, String gender, String contact, String location) {
        prefs().edit().putString("id", id).putString("name", name).putString("email", email)
                .putString("gender", gender).putString("contact", contact).putString("location", location).apply();
    }

    /** The device's last known location. */
    protected static void lastKnownLocation(String provider, double latitude, double longitude) {
        Location here = new Location(provider);
        here.setLatitude(latitude);
        here.setLongitude(longitude);
        here.setTime(System.currentTimeMillis());
        LocationManager manager = (LocationManager) context().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setLastKnownLocation(provider, here);
    }

    /** Types the email and password into a new login screen and taps login. */
    protected static LoginActivity login(String email, String password) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.emailEt)).setText(email);
        ((EditText) activity.findViewById(R.id.passwordEt)).setText(password);
        activity.findViewById(R.id.loginBtn).performClick();
        return activity;
    }

    /** The one colour of every picked photo. */
    protected static final int PHOTO_COLOUR = Color.rgb(40, 120, 200);

    /** A photo file of one solid colour, as the host's chooser hands it back. */
    protected static Uri photo(Activity activity, String name) throws IOException {
        File file = new File(activity.getFilesDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(2000, 1500, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(PHOTO_COLOUR);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    /** Checks that the bytes decode as a picture of the picked photo's colour (JPEG leaves it near). */
    protected static void assertPictureOfPhotoColour(byte[] bytes) {
        Bitmap picture = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        assertNotNull("not a picture", picture);
        int pixel = picture.getPixel(picture.getWidth() / 2, picture.getHeight() / 2);
        assertTrue(Math.abs(Color.red(pixel) - Color.red(PHOTO_COLOUR)) < 8
                && Math.abs(Color.green(pixel) - Color.green(PHOTO_COLOUR)) < 8
                && Math.abs(Color.blue(pixel) - Color.blue(PHOTO_COLOUR)) < 8);
    }

    /** Taps row i of a picker list once the list has its rows. */
    protected static void tapRow(RecyclerView list, int i) {
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > i);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        list.findViewHolderForAdapterPosition(i).itemView.performClick();
    }
}
