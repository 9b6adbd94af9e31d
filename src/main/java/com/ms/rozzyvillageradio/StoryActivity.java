/*
 * Shows a fixed web page in a WebView beside a navigation drawer on the start edge. onCreate finds
 * the drawer, navigation view and WebView, checks the story entry, loads the page with JavaScript
 * on, and only afterwards installs a MyNavigationListner made from the drawer, this activity and
 * the navigation view, so those fields are set first.
 */
package com.ms.rozzyvillageradio;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

public class StoryActivity extends AppCompatActivity implements DrawerAction{
    private DrawerLayout drawerLayout;
    private NavigationView navigationView;
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_story);
        drawerLayout = findViewById(R.id.drawerLayout);
        navigationView = findViewById(R.id.nav_view);
        navigationView.setCheckedItem(R.id.story);
        webView = findViewById(R.id.webStory);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl("https://station-site.example/our-story/");
        navigationEventDrawer();
    }

    /**
     * Both drawer methods use GravityCompat.START, so they act on the drawer at the
     * layout-direction start edge, the left in left-to-right layouts; the View argument is not
     * read.
     */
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
        MyNavigationListner myNavigationListner = new MyNavigationListner(drawerLayout,StoryActivity.this,navigationView);
        navigationView.setNavigationItemSelectedListener(myNavigationListner);
    }
}
