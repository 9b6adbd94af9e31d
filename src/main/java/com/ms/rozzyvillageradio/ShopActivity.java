/*
 * Shows a fixed web page in a WebView beside a navigation drawer on the start edge. onCreate finds
 * the drawer, navigation view and WebView, checks the shop entry, loads the page with JavaScript
 * on, and last hands item selection to a MyNavigationListner built from the drawer, this activity
 * and the navigation view, which must already be assigned.
 */
package com.ms.rozzyvillageradio;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

public class ShopActivity extends AppCompatActivity implements DrawerAction{
    private DrawerLayout drawerLayout;
    private NavigationView navigationView;
    private WebView webView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop);
        drawerLayout = findViewById(R.id.drawerLayout);
        navigationView = findViewById(R.id.nav_view);
        // Checking the shop item highlights this screen's own entry when the drawer is opened
        // here.
        navigationView.setCheckedItem(R.id.shop);
        webView = findViewById(R.id.webStory);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl("https://station-site.example/shop/");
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
        MyNavigationListner myNavigationListner = new MyNavigationListner(drawerLayout,ShopActivity.this,navigationView);
        navigationView.setNavigationItemSelectedListener(myNavigationListner);
    }
}
