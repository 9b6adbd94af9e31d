/*
 * Shared contract for screens with a start-edge navigation drawer: open it, close it, and wire
 * menu selection.
 */
package com.ms.rozzyvillageradio;

import android.view.View;

public interface DrawerAction {
    void openDrawer(View view);
    void closeDrawer(View view);
    void navigationEventDrawer();
}
