// Stand-in for AHBottomNavigation: a row of tabs with a current item, a selection listener and text badges.
package com.aurelhubert.ahbottomnavigation;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the library class, which is a FrameLayout, this stub is a horizontal LinearLayout that
 * throws away and rebuilds every tab view on each change, with no animation.
 */
public class AHBottomNavigation extends LinearLayout {
    /**
     * Only two title states exist here, with ALWAYS_SHOW as the default; the library also has
     * SHOW_WHEN_ACTIVE states and uses SHOW_WHEN_ACTIVE as its default.
     */
    public enum TitleState { ALWAYS_SHOW, ALWAYS_HIDE }

    public interface OnTabSelectedListener {
        /** Returns false to refuse the selection. */
        boolean onTabSelected(int position, boolean wasSelected);
    }

    private final List<AHBottomNavigationItem> items = new ArrayList<>();
    private final List<String> notifications = new ArrayList<>();
    private OnTabSelectedListener listener;
    private int currentItem, defaultBackgroundColor = Color.WHITE, accentColor = Color.BLUE, inactiveColor = Color.GRAY,
            notificationBackgroundColor = Color.RED;
    private TitleState titleState = TitleState.ALWAYS_SHOW;
    private Typeface titleTypeface = Typeface.DEFAULT;

    public AHBottomNavigation(Context context) { this(context, null); }
    public AHBottomNavigation(Context context, AttributeSet attrs) { super(context, attrs); setOrientation(HORIZONTAL); }

    public void addItems(List<AHBottomNavigationItem> newItems) {
        for (AHBottomNavigationItem item : newItems) { items.add(item); notifications.add(""); }
        refresh();
    }

    public void setOnTabSelectedListener(OnTabSelectedListener l) { listener = l; }
    public int getCurrentItem() { return currentItem; }

    /** Selects a tab as a tap would: the listener is asked first and may refuse. */
    public void setCurrentItem(int position) {
        if (position < 0 || position >= items.size()) return;
        if (listener != null && !listener.onTabSelected(position, position == currentItem)) return;
        currentItem = position;
        refresh();
    }

    public void setNotification(String text, int position) {
        if (position < 0 || position >= items.size()) return;
        notifications.set(position, text == null ? "" : text);
        refresh();
    }

    public int getDefaultBackgroundColor() { return defaultBackgroundColor; }
    public void setDefaultBackgroundColor(int color) { defaultBackgroundColor = color; refresh(); }
    public int getAccentColor() { return accentColor; }
    public void setAccentColor(int color) { accentColor = color; refresh(); }
    public int getInactiveColor() { return inactiveColor; }
    public void setInactiveColor(int color) { inactiveColor = color; refresh(); }
    public TitleState getTitleState() { return titleState; }
    public void setTitleState(TitleState state) { titleState = state; refresh(); }
    public void setTitleTypeface(Typeface typeface) { titleTypeface = typeface; refresh(); }
    public void setNotificationBackgroundColor(int color) { notificationBackgroundColor = color; refresh(); }

    private void refresh() {
        removeAllViews();
        setBackgroundColor(defaultBackgroundColor);
        Context c = getContext();
        int pad = (int) (6 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < items.size(); i++) {
            final int position = i;
            int color = i == currentItem ? accentColor : inactiveColor;
            LinearLayout column = new LinearLayout(c);
            column.setOrientation(VERTICAL);
            column.setGravity(Gravity.CENTER);
            column.setPadding(pad, pad, pad, pad);
            ImageView icon = new ImageView(c);
            Drawable d = items.get(i).getDrawable();
            if (d != null) { d = d.mutate(); d.setTint(color); icon.setImageDrawable(d); }
            column.addView(icon);
            TextView title = new TextView(c);
            title.setText(items.get(i).getTitle());
            title.setTextColor(color);
            title.setTypeface(titleTypeface);
            title.setVisibility(titleState == TitleState.ALWAYS_HIDE ? GONE : VISIBLE);
            column.addView(title);
            TextView badge = new TextView(c);
            badge.setText(notifications.get(i));
            badge.setTextColor(Color.WHITE);
            badge.setPadding(pad, 0, pad, 0);
            GradientDrawable bg = new GradientDrawable();
            bg.setCornerRadius(pad * 2);
            bg.setColor(notificationBackgroundColor);
            badge.setBackground(bg);
            badge.setVisibility(notifications.get(i).isEmpty() ? GONE : VISIBLE);
            FrameLayout tab = new FrameLayout(c);
            tab.addView(column, new FrameLayout.LayoutParams(-1, -1));
            tab.addView(badge, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
            tab.setContentDescription(items.get(i).getTitle());
            tab.setOnClickListener(v -> setCurrentItem(position));
            addView(tab, new LayoutParams(0, -1, 1f));
        }
    }
}
