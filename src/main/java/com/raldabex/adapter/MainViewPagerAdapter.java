/*
 * Supplies the main screen's pages to a ViewPager through FragmentPagerAdapter, with titles taken
 * from the array passed in, and lets the host activity act on the fragments that are really shown.
 * updateFragment opens an item in the favorites or history page, updateTranslator switches the
 * translator's language mode, and the two refresh methods reload those lists. Those calls go
 * through the fields that instantiateItem keeps pointing at the live fragments, so they reach the
 * fragments the user sees only once the pager has created its pages.
 */
package com.raldabex.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.Log;
import android.view.ViewGroup;

import com.raldabex.englisharabictranslator.FavoritesFragment;
import com.raldabex.englisharabictranslator.HistoryFragment;
import com.raldabex.englisharabictranslator.SettingsFragment;
import com.raldabex.englisharabictranslator.TranslatorFragment;

/**
 * Four fixed tabs in this order: translator, favorites, history, settings. The instances are made
 * here for getItem; instantiateItem replaces them with the fragments really shown, which the update
 * methods below use.
 */
public class MainViewPagerAdapter extends FragmentPagerAdapter {

    /**
     * The page count and the page titles both come from this array.
     */
    private String[] titles;
    TranslatorFragment translatorFragment;
    FavoritesFragment favoritesFragment;
    HistoryFragment historyFragment;
    SettingsFragment settingsFragment;

    public MainViewPagerAdapter(FragmentManager fm, String[] titles) {
        super(fm);
        this.titles = titles;
        translatorFragment = new TranslatorFragment();
        favoritesFragment = new FavoritesFragment();
        historyFragment = new HistoryFragment();
        settingsFragment = new SettingsFragment();
    }

    @Override
    public Fragment getItem(int position) {
        // The modulo keeps the index inside the array, and the title is only used for the log
        // line; with four titles, position 5 maps to index 1.
        String title = titles[position % titles.length];
        Log.v("Pager Value", position + ", " + title);

        if (position == 0)
            return translatorFragment;
        else if (position == 1)
            return favoritesFragment;
        else if (position == 2)
            return historyFragment;
        else if (position == 3)
            return settingsFragment;
        else
            return null;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A re-created activity gets back the fragments that the manager restored, and getItem is
        // not called for them.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        // Each cast relies on the positions keeping getItem's order, so the fragment restored at
        // position 1 must be a FavoritesFragment.
        if (position == 0)
            translatorFragment = (TranslatorFragment) fragment;
        else if (position == 1)
            favoritesFragment = (FavoritesFragment) fragment;
        else if (position == 2)
            historyFragment = (HistoryFragment) fragment;
        else if (position == 3)
            settingsFragment = (SettingsFragment) fragment;
        return fragment;
    }

    /**
     * Only page 1 (favorites) and page 2 (history) are handled, and any other page number does
     * nothing; position is the index in that fragment's list.
     */
    public void updateFragment(int page, int position) {
        switch (page) {
            case 1:
                favoritesFragment.openWordDetail(position);
                break;
            case 2:
                historyFragment.openRecord(position);
                break;
        }
    }

    /**
     * Forwards the language mode to whichever translator instance the field currently holds.
     */
    public void updateTranslator(boolean isUrdu) {
        translatorFragment.setLanguageMode(isUrdu);
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position % titles.length];
    }

    /**
     * Reads the favorites again from the database through the live fragment, so the list reflects
     * changes made elsewhere.
     */
    public void refreshFavorites() {
        favoritesFragment.refreshList();
    }

    /**
     * Asks the live history fragment to reload its records.
     */
    public void refreshHistory() {
        historyFragment.reload();
    }
}
