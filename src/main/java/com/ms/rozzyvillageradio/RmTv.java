/*
 * Shows a fixed web page in a WebView beside a navigation drawer on the start edge. onCreate looks
 * up the drawer, navigation view and WebView, marks the rm_tv entry checked, loads the page with
 * JavaScript enabled, and only then installs a MyNavigationListner built from those views, so the
 * fields it reads are already set.
 */
package com.ms.rozzyvillageradio;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

public class RmTv extends AppCompatActivity implements DrawerAction{
    private DrawerLayout drawerLayout;
    private NavigationView navigationView;
    private WebView webView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated first, because the findViewById calls below search this
        // content view and would return null without it.
        setContentView(R.layout.activity_rm_tv);
        drawerLayout = findViewById(R.id.drawerLayout);
        navigationView = findViewById(R.id.nav_view);
        navigationView.setCheckedItem(R.id.rm_tv);
        webView = findViewById(R.id.webStory);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl("https://station-site.example/rm-tv/");
        navigationEventDrawer();
    }

    @Override
    public void openDrawer(View v) {
        drawerLayout.openDrawer(GravityCompat.START);
    }

    @Override
    public void closeDrawer(View v) {
        drawerLayout.closeDrawer(GravityCompat.START);
    }

    @Override
    public void navigationEventDrawer() {
        MyNavigationListner myNavigationListner = new MyNavigationListner(drawerLayout,RmTv.this,navigationView);
        navigationView.setNavigationItemSelectedListener(myNavigationListner);
    }
}
