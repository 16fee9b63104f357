// Stand-in for AHBottomNavigation: turns a menu resource into tabs.
package com.aurelhubert.ahbottomnavigation;

import android.app.Activity;
import android.view.Menu;
import android.view.View;
import android.widget.PopupMenu;
import java.util.ArrayList;
import java.util.List;

public class AHBottomNavigationAdapter {
    private final List<AHBottomNavigationItem> items = new ArrayList<>();

    public AHBottomNavigationAdapter(Activity activity, int menuRes) {
        PopupMenu popup = new PopupMenu(activity, new View(activity));
        popup.inflate(menuRes);
        Menu menu = popup.getMenu();
        for (int i = 0; i < menu.size(); i++)
            items.add(new AHBottomNavigationItem(String.valueOf(menu.getItem(i).getTitle()), menu.getItem(i).getIcon()));
    }

    public void setupWithBottomNavigation(AHBottomNavigation navigation) { navigation.addItems(items); }
}
