/*
 * Robolectric tests that write FaceData rows straight into the Room database, launch DataActivity,
 * and check the mask totals, the list rows and the ad callbacks logged under AD_DEBUG. insert and
 * assertScreen share the TIMES and MASKS tables, so each stored row can be checked against the
 * values it was inserted with. After each test the database singleton is closed and cleared so
 * that the next test starts empty.
 */
package org.evvevan.lite.ml.detection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

import org.evvevan.lite.ml.detection.database.FaceDatabase;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class DataActivityTest {

    /**
     * Parallel tables: insert(i) stores TIMES[i] and MASKS[i], and assertScreen looks both up by
     * adapter position, so the checks assume the list shows rows in insertion order.
     */
    private static final long[] TIMES = {1_000_000L, 90_000_000L, 200_000_000L, 300_000_000L};
    private static final boolean[] MASKS = {true, false, true, false};

    /**
     * Closes and nulls the private singleton and deletes its file, so the next getInstance builds
     * a fresh, empty database; otherwise rows from one test would leak into the next.
     */
    @After
    public void resetDatabase() throws Exception {
        Field instance = FaceDatabase.class.getDeclaredField("instance");
        instance.setAccessible(true);
        ((FaceDatabase) instance.get(null)).close();
        instance.set(null, null);
        RuntimeEnvironment.getApplication().deleteDatabase("face_database");
    }

    @Test
    public void listsStoredFacesWithTotalsAndShowsTheAd() throws Exception {
        insert(0);
        insert(1);
        insert(2);
        DataActivity activity = Robolectric.setupActivity(DataActivity.class);
        // Rows 0 to 2 carry masks true, false, true, which gives 2 with and 1 without.
        assertScreen(activity, 2, 1);
        // The stub fires onAdOpened at once from show() but posts onAdLoaded to the main looper,
        // so opened is logged first.
        assertEquals(List.of("onAdOpened", "onAdLoaded"), ShadowLog.getLogsForTag("AD_DEBUG").stream()
                .map(log -> log.msg).collect(Collectors.toList()));

        insert(3);
        // Row 3 has no mask, making 2 and 2; the same activity must pick this up through LiveData
        // without being recreated.
        assertScreen(activity, 2, 2);
    }

    @Test
    public void emptyDatabaseShowsZeroTotalsAndNoRows() throws Exception {
        assertScreen(Robolectric.setupActivity(DataActivity.class), 0, 0);
    }

    /** Room's LiveData queries on a background executor: idle the main looper until it delivers. */
    private static void assertScreen(DataActivity activity, int withMask, int withoutMask) throws Exception {
        TextView txtWithMask = activity.findViewById(R.id.txt_with_mask);
        TextView txtWithNoMask = activity.findViewById(R.id.txt_with_n0_mask);
        RecyclerView recyclerView = activity.findViewById(R.id.recyclerview_data);
        int rows = withMask + withoutMask;
        // Polls at most 200 times at 25 ms, about 5 s. The text-length check matters for the empty
        // case: zero rows already matches before the totals are set.
        for (int i = 0; i < 200 && (recyclerView.getChildCount() != rows || txtWithNoMask.length() == 0); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("With Mask :" + withMask, txtWithMask.getText().toString());
        assertEquals("Without Mask :" + withoutMask, txtWithNoMask.getText().toString());
        assertEquals(rows, recyclerView.getChildCount());
        // Uses the default time zone, like the expected text; TIMES[0] = 1,000,000 ms is 00:16:40
        // on 1970-01-01 in UTC but shifts elsewhere.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        for (int i = 0; i < rows; i++) {
            View row = recyclerView.getChildAt(i);
            // The child index need not equal the adapter position, so the row is matched to its
            // data by position.
            int position = recyclerView.getChildAdapterPosition(row);
            assertEquals(sdf.format(new Date(TIMES[position])),
                    ((TextView) row.findViewById(R.id.txt_date_time)).getText().toString());
            ImageView icon = row.findViewById(R.id.img_is_face_mask_wear);
            // getCreatedFromResId tells which drawable resource the icon was built from.
            assertEquals(MASKS[position] ? R.drawable.ic_mask : R.drawable.ic_no_mask,
                    shadowOf(icon.getDrawable()).getCreatedFromResId());
            // Checks only that some picture was set, not what it shows.
            assertNotNull(((ImageView) row.findViewById(R.id.img_face)).getDrawable());
        }
    }

    /** Off the main thread, as Room asks; runInTransaction lets Room's LiveData see the change. */
    private static void insert(int face) throws InterruptedException {
        // Same singleton the activity reads, so the rows land in its database.
        FaceDatabase db = FaceDatabase.getInstance(RuntimeEnvironment.getApplication());
        // Raw SQL leaves out id so autoGenerate assigns it.
        Thread thread = new Thread(() -> db.runInTransaction(() -> db.getOpenHelper().getWritableDatabase()
                .execSQL("INSERT INTO FaceData (faceImage, time, faceMastWear) VALUES (?, ?, ?)", new Object[]{
                        "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR42mNgYPgPAAEDAQA2dBFAAAAAAElFTkSuQmCC",
                        TIMES[face], MASKS[face]})));
        thread.start();
        // Joining makes the row committed before the activity is launched or checked.
        thread.join();
    }
}
