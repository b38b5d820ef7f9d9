/*
 * Checks MyWork's listing and tap handling. It fills a temporary folder with four files and points
 * AppConfig.videoFolderPath at it. It then expects only the lowercase .mp4 and .mpeg names, an
 * info text naming the folder, and a tap that opens ResultActivity with the full path.
 */
package com.daltavia.ringtonecutter.videoeditor.ringtone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.daltavia.ringtonecutter.videoeditor.ringtone.Commonclasses.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class MyWorkTest {
    @Test
    public void listsOnlyMp4AndMpegFilesAndOpensATappedOne() throws Exception {
        File folder = Files.createTempDirectory("videos").toFile();
        // c.MP4 shows that the extension match is case-sensitive, and d.txt that other types are
        // skipped.
        for (String name : new String[]{"a.mp4", "b.mpeg", "c.MP4", "d.txt"}) {
            new File(folder, name).createNewFile();
        }
        // The trailing separator matters, because the expected uriPath is this string plus the
        // bare file name.
        AppConfig.videoFolderPath = folder.getPath() + File.separator;

        MyWork myWork = Robolectric.buildActivity(MyWork.class).setup().get();
        ListView list = myWork.findViewById(R.id.videolistview);
        // A set is used because the order in which the folder's files are listed is not fixed.
        Set<Object> shown = new HashSet<>();
        for (int i = 0; i < list.getCount(); i++) {
            shown.add(list.getItemAtPosition(i));
        }
        assertEquals(Set.of("a.mp4", "b.mpeg"), shown);
        assertTrue(((TextView) myWork.findViewById(R.id.info)).getText().toString().contains(folder.getPath()));

        // The ListView needs child views before a click at a position can be performed.
        shadowOf(list).populateItems();
        shadowOf(list).performItemClick(1);
        Intent result = shadowOf(myWork).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(AppConfig.videoFolderPath + list.getItemAtPosition(1), result.getStringExtra("uriPath"));
    }
}
