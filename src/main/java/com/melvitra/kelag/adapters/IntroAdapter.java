/*
 * Feeds a pager three fixed intro pages. The constructor fills data with three IntroItems, each
 * holding a header, a text, a drawable and a last-page flag. Only the third item has the last-page
 * flag set. getItem wraps the item at the requested position in a new IntroItemFragment, and
 * getCount is the size of data.
 */
package com.melvitra.kelag.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.melvitra.kelag.R;
import com.melvitra.kelag.intro.IntroItemFragment;

import java.util.ArrayList;
import java.util.List;

public class IntroAdapter extends FragmentPagerAdapter {


    /**
     * Filled once in the constructor, and getItem indexes it directly, so a position must be 0, 1
     * or 2.
     */
    List<IntroItem> data = new ArrayList<>();

    public IntroAdapter(FragmentManager fm) {
        super(fm);
        data.add(new IntroItem("APP in eine neue PlusClub-Ära!", "Die neue PlusClub-App vereint alle Vorteile des Kelag-PlusClubs", R.drawable.ic_plus_club, false));
        data.add(new IntroItem("Ab sofort haben Sie alle Gutscheine und Infos am Smartphone im Überblick.", "Unsere App-User profitieren von noch mehr Angeboten.", R.drawable.ic_nav_vouchers, false));
        data.add(new IntroItem("Nie mehr Gutscheine vergessen! Mit der PlusClub-App haben Sie immer alles dabei.", "Einlösen und Weitergeben von Gutscheinen funktioniert ganz einfach per Finger-Wisch.", R.drawable.ic_joker, true));
    }

    @Override
    public Fragment getItem(int position) {

        // FragmentPagerAdapter calls getItem only when it holds no fragment for that position yet,
        // so a new fragment is created here each time.
        IntroItemFragment fragment = new IntroItemFragment();
        fragment.data(data.get(position));
        return fragment;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    /**
     * Non-static inner class, so each item holds a reference to its IntroAdapter; its only
     * constructor overwrites all four field defaults.
     */
    public class IntroItem {

        String header = "";
        String text = "";
        int drawable = R.drawable.ic_plus_club;
        boolean isLast = false;


        public IntroItem(String header, String text, int drawable, boolean isLast) {
            this.header = header;
            this.text = text;
            this.drawable = drawable;
            this.isLast = isLast;
        }

        public String getHeader() {
            return header;
        }

        public String getText() {
            return text;
        }

        public int getDrawable() {
            return drawable;
        }

        public boolean isLast() {
            return isLast;
        }


    }


}
