/*
 * Tests the media helpers on Robolectric activities, with real PNG files written to the app's
 * files directory. A MediaManagerBase is created, its init is called before the activity starts,
 * and it is then driven through its picture-options menu, the preview's delete action and gallery
 * picks answered with a crafted result intent. The test checks which routes reach the creation
 * callback and which state the manager ends in. The list dialog is fed by a stub view model, and
 * the tests check its count, its state label and the preview it opens, and that it does not come
 * back after the activity is recreated.
 */
package sas.sipremcol.co.utils.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import sas.sipremcol.co.solscr.testing.Screens;
import sas.sipremcol.co.utils.R;
import sas.sipremcol.co.utils.base.UiEvents;
import sas.sipremcol.co.utils.listMedia.ListMediaDialog;
import sas.sipremcol.co.utils.listMedia.ListMediaViewModel;
import sas.sipremcol.co.utils.media.manager.MediaManagerBase;
import sas.sipremcol.co.utils.media.manager.MediaState;
import sas.sipremcol.co.utils.media.model.MediaFile;
import sas.sipremcol.co.utils.media.model.MediaFileState;
import sas.sipremcol.co.utils.media.preview.MediaFilePreviewFragment;
import sas.sipremcol.co.utils.media.utils.MediaImageUtils;

/**
 * NATIVE graphics mode makes Bitmap compress and decode produce real pixels and sizes, which the
 * dimension and file-size checks depend on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MediaTest {

    /**
     * Writes a solid blue PNG of the given size into the host's files directory and returns it; a
     * file of the same name is overwritten.
     */
    private static File png(AppCompatActivity host, String name, int width, int height) throws Exception {
        File file = new File(host.getFilesDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /**
     * The MediaFile carries only a name and a route, so its state is whatever MediaFile defaults
     * to.
     */
    private static MediaFile photo(AppCompatActivity host, String name) throws Exception {
        File file = png(host, name, 300, 200);
        MediaFile mediaFile = new MediaFile();
        mediaFile.setName(name);
        mediaFile.setRoute(file.getPath());
        return mediaFile;
    }

    /** Answers the gallery the manager opened, as the photo picker does, with the files chosen. */
    private static void pickInGallery(AppCompatActivity host, File... chosen) {
        // At least one file must be given: chosen[0] is both the first clip item and the intent's
        // data.
        ClipData clip = ClipData.newRawUri("", Uri.fromFile(chosen[0]));
        for (int i = 1; i < chosen.length; i++) clip.addItem(new ClipData.Item(Uri.fromFile(chosen[i])));
        Intent picked = new Intent().setData(Uri.fromFile(chosen[0]));
        picked.setClipData(clip);
        // Answers the latest activity that was started for a result, so the manager must have
        // started one before this is called.
        shadowOf(host).receiveResult(shadowOf(host).getNextStartedActivityForResult().intent, Activity.RESULT_OK, picked);
    }

    /**
     * The row must already be laid out, and the idle lets the work the click posts finish before
     * the caller looks for its effects.
     */
    private static void clickRow(RecyclerView list, int position) {
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void pictureOptionsPreviewAFileAndDeleteIt() throws Exception {
        // The activity is only created here so that manager.init runs before start; Activity
        // Result launchers can only be registered before the STARTED state.
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).create();
        AppCompatActivity host = controller.get();
        // The FileProvider authority is the package name plus ".provider"; null is passed as the
        // creation callback, which this test does not use.
        MediaManagerBase manager = new MediaManagerBase(new MediaImageUtils(host.getPackageName() + ".provider", host), null);
        manager.init(host);
        controller.start().resume().visible();
        MediaFile mediaFile = photo(host, "o-123_1.png");
        File file = new File(mediaFile.getRoute());

        // The third argument is the delete action; the test checks its effect through
        // file.exists() at the end.
        manager.pictureOptions(mediaFile, true, () -> { file.delete(); return Unit.INSTANCE; });
        ShadowLooper.idleMainLooper();
        FragmentManager fm = host.getSupportFragmentManager();
        // Row 0 of the options menu opens the preview.
        clickRow(fm.findFragmentByTag("MenuBottom").requireView().findViewById(R.id.recyclerView), 0);

        MediaFilePreviewFragment preview = (MediaFilePreviewFragment) fm.findFragmentByTag("MediaFilePreviewFrag");
        assertEquals("o-123_1.png", preview.getBinding().textViewName.getText().toString());
        // The size is shown as whole kilobytes, rounded down: a 3000-byte file gives 3000 / 1024 =
        // 2, shown as "2Kb".
        assertEquals(file.length() / 1024 + "Kb", preview.getBinding().textViewSize.getText().toString());
        // The image loads asynchronously, so the test waits for a drawable instead of checking
        // right away.
        assertTrue(Screens.idleUntil(() -> preview.getBinding().imageView.getDrawable() != null, 10));

        preview.getBinding().toolbar.getMenu().performIdentifierAction(R.id.action_delete, 0);
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        assertFalse(file.exists());
        assertFalse(preview.isAdded());
    }

    /** A gallery pick adds no more images than there are free slots, the first chosen first, and a file that is no image adds none. */
    @Test
    public void galleryPickFillsOnlyTheFreeSlotsAndAddsNoImageForAFileThatIsNone() throws Exception {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).create();
        AppCompatActivity host = controller.get();
        // The callback may run on another thread while the test polls, so a thread-safe list is
        // used.
        List<String> created = new CopyOnWriteArrayList<>();
        MediaManagerBase manager = new MediaManagerBase(new MediaImageUtils(host.getPackageName() + ".provider", host),
                (route, source) -> created.add(route));
        manager.init(host);
        controller.start().resume().visible();

        // One of two slots taken, two photos chosen: only the first is added.
        manager.getMultipleContentAPI33("o-123", 1, 2);
        // The first photo is wide (300x200) and the second tall (200x300), so the size of the
        // decoded result shows which one was added.
        pickInGallery(host, png(host, "ancha.png", 300, 200), png(host, "alta.png", 200, 300));
        assertTrue(Screens.idleUntil(() -> !created.isEmpty(), 10));
        // This gives time for a second, unwanted addition to arrive; its result is ignored on
        // purpose, and the count check that follows decides the test.
        Screens.idleUntil(() -> created.size() > 1, 1);
        assertEquals(1, created.size());
        Bitmap added = BitmapFactory.decodeFile(created.get(0));
        assertEquals(300, added.getWidth());
        // 300x200 matches the first file chosen, which also shows it was stored without rotating
        // or resizing.
        assertEquals(200, added.getHeight());

        // Then a text file picked as a photo: no image, not the previous one again.
        File notes = new File(host.getFilesDir(), "notas.txt");
        // The bytes are plain text, so no image can be decoded from the file.
        Files.write(notes.toPath(), "lectura 4521".getBytes());
        manager.getContentAPI33("o-123");
        pickInGallery(host, notes);
        // The expected state is compared with equals, so the check depends on MediaState values
        // being equal by content.
        MediaState failed = new MediaState.OnCaptureFailed("Error creating image, file is null");
        // Waits for whichever comes first, a wrong addition or the failure state, and then asserts
        // on both.
        Screens.idleUntil(() -> created.size() > 1 || failed.equals(manager.getState().getValue()), 10);
        // The list still holds only the first route, so the earlier image was not added again for
        // the failed pick.
        assertEquals(List.of(created.get(0)), created);
        assertEquals(failed, manager.getState().getValue());
    }

    @Test
    public void listShowsTheFilesAndPreviewsTheOneTapped() throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        MediaFile first = photo(host, "o-123_1.png");
        MediaFile second = photo(host, "o-123_2.png");
        // The second file is marked uploaded so that its row shows the uploaded label.
        second.setState(MediaFileState.UPLOADED);
        MutableLiveData<List<MediaFile>> images = new MutableLiveData<>(Arrays.asList(first, second));
        // No replay and no buffer: the stub never emits, so the flow only has to exist for the
        // dialog to collect.
        MutableSharedFlow<UiEvents> events = SharedFlowKt.MutableSharedFlow(0, 0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);
        // The view model is stubbed with fixed images, and emitEvent does nothing, so taps in the
        // dialog have no effect beyond the dialog.
        ListMediaViewModel viewModel = new ListMediaViewModel() {
            public MutableLiveData<List<MediaFile>> getImages() { return images; }
            public SharedFlow<UiEvents> getEvents() { return events; }
            public void emitEvent(UiEvents event) { }
        };

        ListMediaDialog dialog = ListMediaDialog.newInstance(viewModel);
        dialog.show(host.getSupportFragmentManager(), ListMediaDialog.TAG);
        ShadowLooper.idleMainLooper();
        assertEquals("2", dialog.getBinding().textCount.getText().toString());
        RecyclerView grid = dialog.getBinding().recyclerViewWithStates.getRecyclerView();
        // The state label of the uploaded file (row 1) reads "Enviada".
        assertEquals("Enviada", ((TextView) grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.text_state)).getText().toString());

        grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.card).performClick();
        ShadowLooper.idleMainLooper();
        // The preview is opened in the dialog's child fragment manager, not the activity's.
        MediaFilePreviewFragment preview = (MediaFilePreviewFragment) dialog.getChildFragmentManager().findFragmentByTag("MediaFilePreviewFrag");
        assertEquals("o-123_2.png", preview.getBinding().textViewName.getText().toString());
    }

    /** The image list open when the screen is turned closes instead of showing an empty grid. */
    @Test
    public void listOpenWhenTheScreenIsTurnedCloses() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        // A single blank MediaFile is enough to give the dialog something to show before the
        // activity is recreated.
        MutableLiveData<List<MediaFile>> images = new MutableLiveData<>(List.of(new MediaFile()));
        MutableSharedFlow<UiEvents> events = SharedFlowKt.MutableSharedFlow(0, 0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);
        ListMediaDialog.newInstance(new ListMediaViewModel() {
            public MutableLiveData<List<MediaFile>> getImages() { return images; }
            public SharedFlow<UiEvents> getEvents() { return events; }
            public void emitEvent(UiEvents event) { }
        }).show(controller.get().getSupportFragmentManager(), ListMediaDialog.TAG);
        ShadowLooper.idleMainLooper();

        FragmentManager turned = controller.recreate().get().getSupportFragmentManager();
        ShadowLooper.idleMainLooper();
        // After recreation no dialog is registered under the tag.
        assertNull(turned.findFragmentByTag(ListMediaDialog.TAG));
    }
}
