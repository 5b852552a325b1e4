/*
 * Home screen shown after login, with a side drawer, service cards, three tappable layouts, two
 * back buttons, a rate card and a logout button, all routed through one onClick. Card and
 * drawer-menu choices open the matching screens, while the layouts and back buttons post
 * NavigationRunnable instances tagged 0 to 4 with this activity. Logout asks for confirmation and
 * hands the positive button to ClearDataListener built with this activity. navigateToLogin clears
 * the task and opens LoginActivity, and redirectToLogin is its static entry point. The "Master"
 * preferences opened in onCreate are exposed through getUserPreferences.
 */
package com.teltadex.master.ui;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import app.ui.callbacks.ClearDataListener;
import app.ui.callbacks.DismissListener;

import com.teltadex.master.R;
import com.google.android.material.navigation.NavigationView;


import java.util.HashMap;

import unnamed.NavigationRunnable;

public final class MainActivity extends AppCompatActivity implements View.OnClickListener, NavigationView.OnNavigationItemSelectedListener {

    public AppCompatImageView navButton;
    public AppCompatImageView logoutButton;
    public AppCompatImageView backButton;
    public AppCompatImageView back2Button;
    public RelativeLayout ecoLayout;
    public RelativeLayout ssLayout;
    public RelativeLayout sssLayout;
    public SharedPreferences preferences;
    public CardView automaticCard;
    public CardView visitCard;
    public CardView customizeCard;
    public CardView rateCard;
    /**
     * Lazily created map from view id to view, used by findCachedViewById.
     */
    public HashMap<Integer, View> viewCache;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Opens the same private "Master" file that LoginActivity writes the session into.
        preferences = getSharedPreferences("Master", Context.MODE_PRIVATE);

        backButton = findViewById(R.id.back);
        back2Button = findViewById(R.id.back2);
        ecoLayout = findViewById(R.id.eco);
        ssLayout = findViewById(R.id.ss);
        sssLayout = findViewById(R.id.sss);

        navButton = findViewById(R.id.navBtn);
        logoutButton = findViewById(R.id.logoutBtn);
        automaticCard = findViewById(R.id.automaticBtn);
        visitCard = findViewById(R.id.visitBtn);
        customizeCard = findViewById(R.id.customizeBtn);
        rateCard = findViewById(R.id.rateBtn);

        if (navButton != null) {
            navButton.setOnClickListener(this);
        }
        if (automaticCard != null) {
            automaticCard.setOnClickListener(this);
        }
        if (visitCard != null) {
            visitCard.setOnClickListener(this);
        }
        if (customizeCard != null) {
            customizeCard.setOnClickListener(this);
        }
        if (rateCard != null) {
            rateCard.setOnClickListener(this);
        }
        // The two done buttons are cast to Button and null-checked before a listener is attached,
        // so a layout without them still loads.
        Button serviceDone = (Button) findCachedViewById(R.id.serviceDone);
        if (serviceDone != null) {
            serviceDone.setOnClickListener(this);
        }
        Button stichingDone = (Button) findCachedViewById(R.id.stichingDone);
        if (stichingDone != null) {
            stichingDone.setOnClickListener(this);
        }
        if (backButton != null) {
            backButton.setOnClickListener(this);
        }
        if (back2Button != null) {
            back2Button.setOnClickListener(this);
        }
        if (ecoLayout != null) {
            ecoLayout.setOnClickListener(this);
        }
        if (ssLayout != null) {
            ssLayout.setOnClickListener(this);
        }
        if (sssLayout != null) {
            sssLayout.setOnClickListener(this);
        }
        if (logoutButton != null) {
            logoutButton.setOnClickListener(this);
        }
        if (navButton != null) {
            navButton.setOnClickListener(this);
        }
        ((NavigationView) findCachedViewById(R.id.nav_view)).setNavigationItemSelectedListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view == null) {
            return;
        }
        int id = view.getId();
        if (id == R.id.navBtn) {
            // Toggles the drawer: a closed left drawer opens, an open one closes, each step
            // fetching the DrawerLayout through the cache.
            if (!((DrawerLayout) findCachedViewById(R.id.drawer)).isDrawerOpen(Gravity.LEFT)) {
                ((DrawerLayout) findCachedViewById(R.id.drawer)).openDrawer(Gravity.LEFT);
            } else {
                ((DrawerLayout) findCachedViewById(R.id.drawer)).closeDrawer(Gravity.LEFT);
            }
        } else if (id == R.id.logoutBtn) {
            // setCancelable(false) means only "Sure" or "Cancel" can close the dialog; "Cancel"
            // uses the shared DismissListener.INSTANCE.
            new AlertDialog.Builder(this).setMessage("Are you want to Logout?").setCancelable(false).setPositiveButton("Sure", new ClearDataListener(this)).setNegativeButton("Cancel", DismissListener.INSTANCE).create().show();
        } else if (id == R.id.eco) {
            // onClick already runs on the UI thread, and runOnUiThread then executes the runnable
            // immediately; the first argument marks the clicked view, eco 0, ss 1, sss 2, back 3,
            // back2 4.
            runOnUiThread(new NavigationRunnable(0, this));
        } else if (id == R.id.ss) {
            runOnUiThread(new NavigationRunnable(1, this));
        } else if (id == R.id.sss) {
            runOnUiThread(new NavigationRunnable(2, this));
        } else if (id == R.id.back) {
            runOnUiThread(new NavigationRunnable(3, this));
        } else if (id == R.id.back2) {
            runOnUiThread(new NavigationRunnable(4, this));
        } else if (id == R.id.automaticBtn) {
            Intent intent = new Intent(this, FindTailorActivity.class);
            startActivity(intent);
        } else if (id == R.id.visitBtn) {
            Intent intent = new Intent(this, QRCodeActivity.class);
            startActivity(intent);
        } else if (id == R.id.customizeBtn) {
            Intent intent = new Intent(this, CustomizeActivity.class);
            startActivity(intent);
        } else if (id == R.id.rateBtn) {
            // Builds a store-details web address from this app's package name.
            Uri uri = Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName());
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            // NO_HISTORY keeps the opened page out of the history stack, and MULTIPLE_TASK with
            // NEW_DOCUMENT opens it in a separate task.
            goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
                    Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
            try {
                startActivity(goToMarket);
            } catch (ActivityNotFoundException e) {
                // The fallback retries the same address as a plain VIEW intent without the flags;
                // if that has no handler either, the exception is not caught here.
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
            }
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int itemId = item.getItemId();
        // Menu items repeat the card actions, and an item id matching none of them only closes the
        // drawer.
        if (itemId == R.id.bookautomatic) {
            Intent intent = new Intent(this, FindTailorActivity.class);
            startActivity(intent);
        } else if (itemId == R.id.visitShop) {
            Intent intent = new Intent(this, QRCodeActivity.class);
            startActivity(intent);
        } else if (itemId == R.id.customize) {
            Intent intent = new Intent(this, CustomizeActivity.class);
            startActivity(intent);
        }
        ((DrawerLayout) findCachedViewById(R.id.drawer)).closeDrawer(GravityCompat.START);
        // Returning true marks the chosen item as handled and selected.
        return true;
    }

    /**
     * Static wrapper that sends the given activity to the login screen.
     */
    public static final void redirectToLogin(MainActivity activity) {
        activity.navigateToLogin();
    }

    // Looks up a view by id once and caches it.
    public View findCachedViewById(int id) {
        // A null view returned by findViewById is cached as null, so get returns null and that id
        // is looked up again on later calls.
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    public final SharedPreferences getUserPreferences() {
        // Null until onCreate has run.
        return preferences;
    }

    public final void navigateToLogin() {
        Intent intent = new Intent(this, LoginActivity.class);
        // NEW_TASK with CLEAR_TASK removes every activity in the current task, so back cannot
        // return here after logout.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}
