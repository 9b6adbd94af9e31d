/*
 * Routes navigation drawer taps to screens: each known menu id closes the drawer and starts the
 * matching activity from the stored context. Every selection returns true, unknown ids included,
 * so the tapped item is always shown as selected. It also implements DrawerAction so it can close
 * the same drawer the activity passed in; its navigationEventDrawer does nothing, because this
 * object is itself the listener.
 */
package com.ms.rozzyvillageradio;

import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

public class MyNavigationListner implements NavigationView.OnNavigationItemSelectedListener, DrawerAction {
    public DrawerLayout drawerLayout;
    /**
     * Every caller passes its hosting activity, so startActivity works here without a new-task
     * flag.
     */
    public Context context;
    public NavigationView navigationView;

    /**
     * Keeps the activity's own drawer and navigation view, so closing the drawer and checking
     * items act on that screen.
     */
    public MyNavigationListner(DrawerLayout drawerLayout,
                                                         Context context,
                                                         NavigationView navigationView){

        this.drawerLayout = drawerLayout;
        this.context = context;
        this.navigationView = navigationView;
    }


    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {

        switch (menuItem.getItemId()){
            case R.id.home:
                // Only home is checked here; the other screens check their own item in onCreate.
                navigationView.setCheckedItem(R.id.home);
                System.out.println("FIGA HOME");
                // The View argument is unused by closeDrawer, so null is passed.
                closeDrawer(null);
                // Declared in the first case but in scope for the whole switch; the later cases
                // can use it but must assign it first, because a declaration in an earlier case
                // never initializes it when a later case is the one taken.
                Intent intent = new Intent();
                intent.setClass(context, MainActivity.class);
                // No intent flags are set, so how the target stacks on the current screen depends
                // on its launch mode in the manifest.
                context.startActivity(intent);
                return true;

            case R.id.contact:
                closeDrawer(null);
                intent = new Intent();
                intent.setClass(context, ContactActivity.class);
                context.startActivity(intent);
                return true;
            case R.id.events:
                closeDrawer(null);
                intent = new Intent();
                intent.setClass(context, Events.class);
                context.startActivity(intent);
                return true;
            case R.id.djs:
                closeDrawer(null);
                intent = new Intent();
                intent.setClass(context, DjsActivity.class);
                context.startActivity(intent);
                return true;
            case R.id.dj_show:
                closeDrawer(null);
                intent = new Intent();
                intent.setClass(context, DjShows.class);
                context.startActivity(intent);
                return true;
            case R.id.rm_tv:
                closeDrawer(null);
                intent = new Intent();
                intent.setClass(context, RmTv.class);
                context.startActivity(intent);
                return true;
            case R.id.story:
                System.out.println("FIGA STORY");
                closeDrawer(null);
                intent = new Intent();
                intent.setClass(context, StoryActivity.class);
                context.startActivity(intent);
                return true;
            case R.id.news:
                closeDrawer(null);
                intent = new Intent();
                intent.setClass(context, NewsActivity.class);
                context.startActivity(intent);
                return true;
            case R.id.shop:
                closeDrawer(null);
                intent = new Intent();
                intent.setClass(context, ShopActivity.class);
                context.startActivity(intent);
                return true;
            // True makes the menu show the tapped item as selected even when no screen opens.
            default:
                return true;
        }
    }

    @Override
    public void openDrawer(View view) {
        drawerLayout.openDrawer((GravityCompat.START));
    }

    @Override
    public void closeDrawer(View view) {
        drawerLayout.closeDrawer(GravityCompat.START);
    }

    /**
     * Left empty because this object is the listener that other screens register.
     */
    @Override
    public void navigationEventDrawer() {

    }
}
