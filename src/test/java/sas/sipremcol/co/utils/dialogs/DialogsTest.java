/*
 * Exercises the library's dialogs inside a bare host activity: the PDF viewer, the pending-items
 * list, the help contacts, the mobile-data prompt and the progress dialogs. Each test shows a
 * dialog through the fragment manager and drains the main looper so the transaction and views are
 * done. It then acts through the dialog's binding or the latest alert, and checks the started
 * intent, clipboard, toast or fragment state. Some tests recreate the host to see what a dialog
 * keeps, or how it behaves, after a configuration change.
 */
package sas.sipremcol.co.utils.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.provider.Settings;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import sas.sipremcol.co.utils.base.UiEvents;
import sas.sipremcol.co.utils.dialogs.help.HelpDialog;
import sas.sipremcol.co.utils.dialogs.help.SupportContact;
import sas.sipremcol.co.utils.dialogs.help.SupportContactType;
import sas.sipremcol.co.utils.media.model.MediaFile;
import sas.sipremcol.co.utils.pdfView.PdfViewDialog;
import sas.sipremcol.co.utils.pending.InfoPendingDialog;
import sas.sipremcol.co.utils.pending.InfoPendingViewModel;
import sas.sipremcol.co.utils.utils.NetworkUtils;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {

    /**
     * JUnit makes a new test instance for each method, so every test gets its own host activity
     * and fragment manager.
     */
    private final AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

    /** One unsent image and one unsent record. */
    private static InfoPendingViewModel pendingViewModel() {
        // Fixed data for the pending dialog: one image and one record. The event flow has no
        // replay and no buffer, and emitted events are dropped.
        MediaFile image = new MediaFile();
        image.setName("o-123_1.jpg");
        MutableLiveData<List<MediaFile>> images = new MutableLiveData<>(Collections.singletonList(image));
        MutableLiveData<List<InfoPendingDialog.ItemPending>> info = new MutableLiveData<>(Arrays.asList(
                new InfoPendingDialog.ItemPending(1, "Orden 123", "Acta sin enviar")));
        MutableSharedFlow<UiEvents> events = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
        // The anonymous subclass serves the fixed live data directly, so the dialog fills from
        // these values without any repository.
        return new InfoPendingViewModel() {
            public MutableLiveData<List<MediaFile>> getListImages() { return images; }
            public MutableLiveData<List<InfoPendingDialog.ItemPending>> getListInfo() { return info; }
            public SharedFlow<UiEvents> getEvents() { return events; }
            public void emitEvent(UiEvents event) { }
        };
    }

    /**
     * The looper is drained first so the alert is shown. It is drained again after the click so
     * the button handler's effects are done before the caller checks them.
     */
    private static void clickOnAlert(int button) {
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void pdfManualIsShownInTheViewerAndCanBeDownloaded() {
        // The active network is given the internet capability before the viewer is shown. The test
        // then expects the viewer to load the document.
        ConnectivityManager cm = (ConnectivityManager) host.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), internet);
        String pdf = "https://app.example/manual.pdf";

        PdfViewDialog dialog = PdfViewDialog.newInstance(pdf);
        dialog.show(host.getSupportFragmentManager(), PdfViewDialog.TAG);
        ShadowLooper.idleMainLooper();
        WebView webView = dialog.getBinding().webView;
        // The PDF is loaded through Google Docs' embedded viewer, with the document address
        // appended as is, without encoding.
        assertEquals("https://docs.google.com/viewer?embedded=true&url=" + pdf, shadowOf(webView).getLastLoadedUrl());
        // Reporting progress 100 through the chrome client hides the loading card.
        shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 100);
        assertEquals(View.GONE, dialog.getBinding().cardLoading.getVisibility());

        // The download action opens a confirmation alert. Its positive button starts a view intent
        // for the same address.
        dialog.getBinding().toolbar.getMenu().performIdentifierAction(sas.sipremcol.co.utils.R.id.action_download_pdf, 0);
        clickOnAlert(DialogInterface.BUTTON_POSITIVE);
        Intent download = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals(pdf, download.getDataString());
    }

    @Test
    public void pendingDialogListsWhatIsUnsentAndSendsIt() {
        // A one-element array lets the callback record its value. It stays null if the callback
        // never runs, and then the unboxing in assertTrue throws.
        Boolean[] pending = {null};

        InfoPendingDialog dialog = InfoPendingDialog.newInstance(pendingViewModel(), true, p -> { pending[0] = p; return Unit.INSTANCE; });
        dialog.show(host.getSupportFragmentManager(), InfoPendingDialog.TAG);
        ShadowLooper.idleMainLooper();
        RecyclerView rows = dialog.getBinding().recyclerInfo.getRecyclerView();
        // One unsent image and one unsent record come from the view model above.
        assertEquals(1, dialog.getBinding().recyclerImages.getRecyclerView().getAdapter().getItemCount());
        assertEquals(View.VISIBLE, rows.getVisibility());
        assertEquals("Acta sin enviar", ((android.widget.TextView) rows.findViewHolderForAdapterPosition(0).itemView
                .findViewById(sas.sipremcol.co.utils.R.id.text_content)).getText().toString());

        // Send reports true to the callback and then removes the dialog.
        dialog.getBinding().eFabSend.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(pending[0]);
        assertFalse(dialog.isAdded());
    }

    /** Once the screen is turned, tapping send in the pending dialog does not close the app. */
    @Test
    public void pendingDialogSendIsSafeAfterTheScreenIsTurned() {
        // The dialog is restored by the fragment manager after recreation, not created by the
        // test. The check is that a send tap leaves it added instead of failing.
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        InfoPendingDialog.newInstance(pendingViewModel(), false, p -> Unit.INSTANCE)
                .show(controller.get().getSupportFragmentManager(), InfoPendingDialog.TAG);
        ShadowLooper.idleMainLooper();

        AppCompatActivity turned = controller.recreate().get();
        ShadowLooper.idleMainLooper();
        InfoPendingDialog dialog = (InfoPendingDialog) turned.getSupportFragmentManager().findFragmentByTag(InfoPendingDialog.TAG);
        dialog.getBinding().eFabSend.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(dialog.isAdded());
    }

    @Test
    public void helpContactsDialThePhoneAndCopyTheEmailAndTheWhatsappNumber() {
        // The rows follow list order: phone at 0, email at 1 and WhatsApp at 2.
        HelpDialog.show(host.getSupportFragmentManager(), Arrays.asList(
                new SupportContact(SupportContactType.PHONE, "3015550101", () -> Unit.INSTANCE),
                new SupportContact(SupportContactType.EMAIL, "soporte@app.example", () -> Unit.INSTANCE),
                new SupportContact(SupportContactType.WHATSAPP, "573015550102", () -> Unit.INSTANCE)));
        ShadowLooper.idleMainLooper();
        HelpDialog dialog = (HelpDialog) host.getSupportFragmentManager().findFragmentByTag(HelpDialog.TAG);
        RecyclerView list = dialog.getBinding().recyclerView;

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The dial intent is read from the application's record of started activities.
        Intent dial = shadowOf(host.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:3015550101", dial.getDataString());

        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        ClipboardManager clipboard = (ClipboardManager) host.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("soporte@app.example", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Correo electrónico copiado", ShadowToast.getTextOfLatestToast());

        // WhatsApp not installed: its number is copied instead.
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        // WhatsApp is not installed in the test environment, so the row falls back to copying the
        // number.
        assertEquals("573015550102", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Número de Whatsapp copiado", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void mobileDataOffShowsTheDialogThatOpensTheSettings() {
        ConnectivityManager cm = (ConnectivityManager) host.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With the default network inactive and no active network info, the check returns false
        // and shows its alert. That alert's positive button opens the data-roaming settings.
        shadowOf(cm).setDefaultNetworkActive(false);
        shadowOf(cm).setActiveNetworkInfo(null);

        assertFalse(NetworkUtils.INSTANCE.verifyMobileDataOnWithDialog(host));
        clickOnAlert(DialogInterface.BUTTON_POSITIVE);
        assertEquals(Settings.ACTION_DATA_ROAMING_SETTINGS, shadowOf(host).getNextStartedActivity().getAction());
    }

    @Test
    public void progressDialogsShowOnceAndCannotBeCancelled() {
        // Three different progress dialogs are shown as non-cancellable. Then SyncDataDialog is
        // shown again with true; the count of three below shows that this second show adds no
        // fragment.
        ProgressBarDialog.show(host.getSupportFragmentManager(), "Sincronizando", "Descargando órdenes", false);
        SyncDataDialog.show(host.getSupportFragmentManager(), false);
        RestoringDataDialog.show(host.getSupportFragmentManager(), false);
        ShadowLooper.idleMainLooper();
        SyncDataDialog.show(host.getSupportFragmentManager(), true);
        ShadowLooper.idleMainLooper();

        DialogFragment progress = (DialogFragment) host.getSupportFragmentManager().findFragmentByTag(ProgressBarDialog.TAG);
        assertEquals("Descargando órdenes", ((android.widget.TextView) progress.requireView()
                .findViewById(sas.sipremcol.co.utils.R.id.text_content)).getText().toString());
        assertEquals(3, host.getSupportFragmentManager().getFragments().size());
        // Back is pressed on each dialog. The count is still three afterwards, so none was
        // dismissed.
        for (androidx.fragment.app.Fragment f : host.getSupportFragmentManager().getFragments()) {
            assertTrue(((DialogFragment) f).getDialog().isShowing());
            ((DialogFragment) f).getDialog().onBackPressed();
        }
        ShadowLooper.idleMainLooper();
        assertEquals(3, host.getSupportFragmentManager().getFragments().size());
    }

    /** A progress dialog shown when the screen is turned keeps the caller's texts and whether it can be cancelled. */
    @Test
    public void progressDialogKeepsItsTextsWhenTheScreenIsTurned() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        // The dialog is shown as cancellable. After recreation it must still have both texts and
        // still be cancellable.
        ProgressBarDialog.show(controller.get().getSupportFragmentManager(), "Sincronizando", "Descargando órdenes", true);
        ShadowLooper.idleMainLooper();

        AppCompatActivity turned = controller.recreate().get();
        ShadowLooper.idleMainLooper();
        DialogFragment progress = (DialogFragment) turned.getSupportFragmentManager().findFragmentByTag(ProgressBarDialog.TAG);
        assertEquals("Sincronizando", ((android.widget.TextView) progress.requireView()
                .findViewById(sas.sipremcol.co.utils.R.id.text_title)).getText().toString());
        assertEquals("Descargando órdenes", ((android.widget.TextView) progress.requireView()
                .findViewById(sas.sipremcol.co.utils.R.id.text_content)).getText().toString());
        assertTrue(shadowOf(progress.getDialog()).isCancelable());
    }
}
