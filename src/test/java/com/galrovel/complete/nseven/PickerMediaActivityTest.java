/*
 * Tests the media picker screen and the MediaScanner queries behind it against an in-memory SQLite
 * database served as the media store provider. Before each test, images, video and audio tables
 * are created, and three jpeg rows are added, each backed by a real temp file. The picker tests
 * open the screen with max and min limits and answer the permission request. They then wait for
 * the grid, tap cells and confirm, reading back either the returned paths or the latest dialog's
 * tip. The scan test adds rows that must be kept or dropped and compares what each scan returns.
 */
package com.galrovel.complete.nseven;

import static com.galrovel.complete.nseven.MainActivityTest.find;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.*;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Looper;
import android.provider.*;
import android.widget.*;

import androidx.recyclerview.widget.RecyclerView;

import com.galrovel.complete.nseven.activity.PickerMediaActivity;
import com.galrovel.complete.nseven.entity.MediaModel;
import com.galrovel.complete.nseven.f.MediaScanner;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.io.File;
import java.io.RandomAccessFile;
import java.time.Duration;
import java.util.*;

/** The media picker (PickerMediaActivity) and the media store scan it lists (MediaScanner). */
@RunWith(RobolectricTestRunner.class)
public class PickerMediaActivityTest {

    /** The media store: a table per kind (images, video, audio), queried as Android's provider is. */
    public static class FakeMediaStore extends ContentProvider {
        static SQLiteDatabase db;

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            return db.query(uri.getPathSegments().get(1), projection, selection, args, null, null, order);
        }

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /** Adds a file of that many bytes (-1: no file) to the store; returns its path. */
    private static String add(String kind, long bytes, String mime, long duration, long modified) throws Exception {
        // A temp file supplies a real path. For a negative size it is deleted at once, so the row
        // points at a file that does not exist. Otherwise setLength gives the file the asked size
        // without writing each byte.
        File file = File.createTempFile("media", ".bin");
        file.deleteOnExit();
        if (bytes < 0) file.delete();
        else try (RandomAccessFile f = new RandomAccessFile(file, "rw")) { f.setLength(bytes); }
        // Values follow the table's columns: path, mime type, width 640, height 480, duration in
        // ms and date_modified.
        FakeMediaStore.db.execSQL("insert into " + kind + " values (?, ?, 640, 480, ?, ?)", new Object[]{file.getPath(), mime, duration, modified});
        return file.getPath();
    }

    private PickerMediaActivity activity;
    private final List<String> images = new ArrayList<>();

    @Before
    public void threeImages() throws Exception {
        FakeMediaStore.db = SQLiteDatabase.create(null);
        for (String kind : new String[]{"images", "video", "audio"}) {
            FakeMediaStore.db.execSQL("create table " + kind + " (_data, mime_type, width, height, duration, date_modified)");
        }
        Robolectric.setupContentProvider(FakeMediaStore.class, MediaStore.AUTHORITY);
        // Inserting each new path at index 0 leaves images ordered by date_modified 2, 1, 0, which
        // is newest first, the order the grid must show.
        for (int i = 0; i < 3; i++) images.add(0, add("images", 10, "image/jpeg", 0, i));
    }

    private void open(int max, int min) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PickerMediaActivity.class)
                .putExtra("type", 1).putExtra("max", max).putExtra("min", min);
        activity = Robolectric.buildActivity(PickerMediaActivity.class, intent).setup().get();
    }

    /** Answers Android's permission request as the user does (0 granted, -1 denied). */
    private void answer(int result) {
        // Result 0 is PERMISSION_GRANTED and -1 PERMISSION_DENIED. On a grant the application is
        // also given the permissions, so a later permission check by the activity agrees with the
        // answer.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, result);
        if (result == 0) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    /** The grid once the scan has filled it and it is laid out. */
    private RecyclerView grid() throws InterruptedException {
        RecyclerView grid = activity.findViewById(R.id.recyclerPickerMedia);
        // The scan's answer reaches the grid through the main looper. Each round advances the
        // looper 20 ms and sleeps 10 ms, for up to 300 rounds, until the grid has child views. If
        // none appear, the empty grid is returned as is.
        for (int i = 0; i < 300 && grid.getChildCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
        return grid;
    }

    /** Taps 确定; returns the paths returned when the screen closed, else the tip shown. */
    private Object confirm() {
        activity.findViewById(R.id.top_bar_right_text).performClick();
        // A screen still open after the tap has refused the pick, so the tip dialog's text is
        // returned instead of a result.
        if (!activity.isFinishing()) return tip();
        List<String> paths = new ArrayList<>();
        for (Object m : (List<?>) shadowOf(activity).getResultIntent().getSerializableExtra("pickerMedia")) {
            paths.add(((MediaModel) m).getPath());
        }
        return paths;
    }

    private static String tip() {
        List<TextView> texts = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), TextView.class, new ArrayList<>());
        // The last TextView in the dialog's view tree is taken as the tip message.
        return texts.get(texts.size() - 1).getText().toString();
    }

    @Test
    public void grantedListsTheImagesAndReturnsThePickWithinMaxAndMin() throws Exception {
        open(2, 2);
        answer(0);
        RecyclerView grid = grid();
        assertEquals(3, grid.getChildCount());
        // With min 2, no pick gives one tip and a single pick gives the minimum tip. A third pick
        // beyond max 2 shows the maximum tip at once and is not kept, so cells 0 and 2 come back
        // in tap order.
        assertEquals("请选择图片", confirm());
        grid.getChildAt(0).performClick();
        assertEquals("最少2张图片", confirm());
        grid.getChildAt(2).performClick();
        grid.getChildAt(1).performClick();
        assertEquals("最多2张图片", tip());
        assertEquals(List.of(images.get(0), images.get(2)), confirm());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());

        open(1, 1); // already granted: no request; a new pick replaces the old
        grid = grid();
        grid.getChildAt(0).performClick();
        grid.getChildAt(1).performClick();
        assertEquals(List.of(images.get(1)), confirm());
    }

    @Test
    public void deniedOffersToAuthoriseAndLoadsOnceGranted() throws Exception {
        open(2, 1);
        answer(-1);
        // After a denial the empty view shows the message and an authorise button in place of the
        // grid.
        List<TextView> texts = find(activity.findViewById(R.id.emptyView), TextView.class, new ArrayList<>());
        assertTrue(texts.stream().anyMatch(t -> t.getText().toString().equals("未授予访问存储权限，无法访问本地图片！")));
        Button authorise = find(activity.findViewById(R.id.emptyView), Button.class, new ArrayList<>()).get(0);
        assertEquals("去授权", authorise.getText().toString());

        authorise.performClick();
        // The button starts a screen for a result. Granting, then delivering a cancelled result,
        // stands in for the user returning from settings, after which the screen must load the
        // three images.
        ShadowActivity.IntentForResult settings = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        shadowOf(activity).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        assertEquals(3, grid().getChildCount());
    }

    /** Waits for a scan's answer on the main thread; returns the paths found. */
    private static List<String> paths(List<MediaModel> found) throws InterruptedException {
        // Same polling as grid, idling only the main looper where the scan posts its answer; it
        // stops once the list is non-empty or after 300 rounds.
        for (int i = 0; i < 300 && found.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        List<String> paths = new ArrayList<>();
        for (MediaModel m : found) paths.add(m.getPath());
        return paths;
    }

    @Test
    public void scansKeepExistingPlayableFilesOfTheirKindNewestFirst() throws Exception {
        // Only mp4, large and mp3 are expected back. The gif and the empty png do not join the
        // images, and the 999 ms video, the video with no file and the 0 ms audio are all dropped.
        add("images", 10, "image/gif", 0, 3);
        add("images", 0, "image/png", 0, 4);
        String mp4 = add("video", 10, "video/mp4", 61000, 1);
        // 3L << 30 is 3 × 1073741824 = 3221225472 bytes, which the scanner reports as 3.00GB.
        String large = add("video", 3L << 30, "video/mp4", 5000, 0);
        add("video", 10, "video/mp4", 999, 2);
        add("video", -1, "video/mp4", 5000, 3);
        String mp3 = add("audio", 10, "audio/mpeg", 3600000, 1);
        add("audio", 10, "audio/mpeg", 0, 2);

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        List<MediaModel> found = new ArrayList<>(), videos = new ArrayList<>(), audios = new ArrayList<>();
        MediaScanner.scanImages(host, found::addAll);
        MediaScanner.scanVideos(host, videos::addAll);
        MediaScanner.scanAudio(host, audios::addAll);
        assertEquals(images, paths(found));
        // Newest first by date_modified: mp4 (1) comes before large (0).
        assertEquals(List.of(mp4, large), paths(videos));
        assertEquals("3.00GB", videos.get(1).getSize());
        assertEquals(List.of(mp3), paths(audios));
        // Each kind carries its own flag: 0 for images, 2 for video, 1 for audio.
        assertEquals(List.of(0, 2, 1), List.of(found.get(0).getFlag(), videos.get(0).getFlag(), audios.get(0).getFlag()));
        // 61000 ms is 61 s, shown as 01:01. 3600000 ms is 60 minutes, shown as 60:00 with no hour
        // field.
        assertEquals("01:01", videos.get(0).getDuration());
        assertEquals("60:00", audios.get(0).getDuration());
    }
}
