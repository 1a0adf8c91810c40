package com.cyraro.NFAKlines;

import com.cyraro.NFAKlines.Activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * The start under Robolectric, not a test: fills the MediaStore stand-in with the files under the
 * folder -Dvideos names, starts MainActivity and prints what its two tabs list.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    /**
     * Run as a test so Robolectric supplies the Android classes.
     */
    @Test
    public void start() throws IOException {
        Media.register();
        // -Dvideos must name a folder; every regular file under it is added, video or not.
        for (Path file : Files.walk(Paths.get(System.getProperty("videos"))).filter(Files::isRegularFile).toArray(Path[]::new)) {
            // lastModified is in milliseconds, DATE_ADDED in seconds.
            Media.add(file.toAbsolutePath().toString(), file.toFile().lastModified() / 1000);
        }
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        System.out.println("Videos: " + Media.shown(VideosFrag.mVideoRecyclerView));
        System.out.println("Folders: " + Media.shown(activity.findViewById(R.id.folderRecycler)));
    }
}
