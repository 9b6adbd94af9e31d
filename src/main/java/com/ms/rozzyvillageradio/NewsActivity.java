/*
 * Shows the venue's news page in a WebView under the shared navigation drawer, whose item taps
 * MyNavigationListner turns into screen changes.
 */
package com.ms.rozzyvillageradio;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

public class NewsActivity extends AppCompatActivity implements DrawerAction{

    private WebView webView;
    private DrawerLayout drawerLayout;
    private NavigationView navigationView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_news);
        drawerLayout = findViewById(R.id.drawerLayout);
        navigationView = findViewById(R.id.nav_view);
        // Highlights the news item, because every newly created activity's drawer starts with no
        // item checked.
        navigationView.setCheckedItem(R.id.news);

        webView = findViewById(R.id.webStory);
        // JavaScript is turned on before loadUrl so the news page's scripts run on the first load.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl("https://venue.example/news/");

        // Placed after the view lookups, because the listener keeps the drawer and navigation
        // view.
        navigationEventDrawer();
    }

    @Override
    public void openDrawer(View view){
        // The View parameter is unused; the drawer opens from the start edge.
        drawerLayout.openDrawer((GravityCompat.START));
    }

    @Override
    public void closeDrawer(View view){
        drawerLayout.closeDrawer(GravityCompat.START);
    }


    @Override
    public void navigationEventDrawer(){
        // Uses this activity as the context, so the chosen screen is started on top of the news
        // page.
        NavigationView.OnNavigationItemSelectedListener navigationItemSelectedListener = new MyNavigationListner(drawerLayout, this, navigationView);
        navigationView.setNavigationItemSelectedListener(navigationItemSelectedListener);
    }
}
