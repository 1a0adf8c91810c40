/*
 * Sets up the start screen as a ViewPager of two tabs, with a VideosFrag at position 0 and a
 * FoldersFrag at position 1, titled "Videos" and "Folders". The static mCurrentlyWhere is shared
 * with other screens, and this class never writes it itself.
 */
package com.cyraro.NFAKlines.Activities;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.cyraro.NFAKlines.FoldersFrag;
import com.cyraro.NFAKlines.R;
import com.cyraro.NFAKlines.VideosFrag;

/**
 * The start: two titled tabs, all videos and their folders.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Where the user is; FoldersFrag sets 2 when it opens a folder.
     */
    public static int mCurrentlyWhere;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ViewPager viewPager = findViewById(R.id.viewPager);
        // FragmentPagerAdapter keeps each fragment it makes, so getItem runs for a position only
        // when none is held there yet. A fresh instance per call is what it expects.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // Any position other than 0 gets a FoldersFrag, so getCount of 2 limits positions
                // to 0 and 1.
                return position == 0 ? new VideosFrag() : new FoldersFrag();
            }

            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return position == 0 ? "Videos" : "Folders";
            }
        });
    }
}
