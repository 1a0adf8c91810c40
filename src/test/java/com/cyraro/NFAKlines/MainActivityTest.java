/*
 * Checks the start screen's two tabs: their titles, the video grid ordered by title, and one
 * folder cell per bucket however many videos it holds.
 */
package com.cyraro.NFAKlines;

import static org.junit.Assert.assertEquals;

import androidx.viewpager.widget.ViewPager;

import com.cyraro.NFAKlines.Activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void startShowsVideosByNameAndOneCellPerFolderInTwoTabs() {
        Media.register();
        // b is added before a and with an older date, yet a must come first, so only title order
        // gives a, b, c.
        Media.add("/sdcard/Movies/b.mp4", 1);
        Media.add("/sdcard/Camera/c.mp4", 2);
        Media.add("/sdcard/Movies/a.mp4", 3);
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);

        ViewPager pager = activity.findViewById(R.id.viewPager);
        assertEquals("Videos", pager.getAdapter().getPageTitle(0));
        assertEquals("Folders", pager.getAdapter().getPageTitle(1));
        assertEquals(Arrays.asList("a", "b", "c"), Media.shown(VideosFrag.mVideoRecyclerView));
        // Movies holds two videos but gets one cell, and it comes before Camera because it was
        // added first.
        assertEquals(Arrays.asList("Movies", "Camera"), Media.shown(activity.findViewById(R.id.folderRecycler)));
    }
}
