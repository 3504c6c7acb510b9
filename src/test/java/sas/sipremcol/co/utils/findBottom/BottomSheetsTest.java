/*
 * Tests the two bottom-sheet pickers by showing each on a host activity under Robolectric and
 * driving them through their views. The search sheet is filled with 100 items, scrolled until its
 * paging adapter holds all of them, filtered through its SearchView and tapped, and the test then
 * checks the chosen item and that the sheet closed. The menu tests click or scroll the rows of
 * radio and single-check menus and compare each item's checked flag and recorded callbacks with
 * what the rows show. The last test recreates the activity and expects no sheet to come back.
 */
package sas.sipremcol.co.utils.findBottom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import sas.sipremcol.co.solscr.testing.Screens;
import sas.sipremcol.co.utils.R;
import sas.sipremcol.co.utils.findBottom.adapter.FindItemPagingDataAdapter;
import sas.sipremcol.co.utils.menuBottom.MenuBottom;
import sas.sipremcol.co.utils.menuBottom.MenuBottomStyle;

@RunWith(RobolectricTestRunner.class)
public class BottomSheetsTest {

    /**
     * JUnit makes a new instance for each test, so each test gets a fresh activity; setup() takes
     * it through create, start, resume and visible, which the sheets need before they are shown.
     */
    private final AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

    @Test
    public void longListPagesWithoutRepeatsIsFilteredAndAnItemChosen() throws Exception {
        List<FindItem> items = new ArrayList<>();
        for (long i = 1; i <= 100; i++) {
            // Even ids get a mark and odd ids a note, so neighbouring rows differ and a reused row
            // that kept its previous item's visibility fails the check further down.
            items.add(new FindItem(i, "Medidor " + i, i % 2 == 0 ? "Marca ACME" : null, i % 2 == 1 ? "Sin lectura" : null, false));
        }
        FindItem[] chosen = {null};
        // The one-element array lets the Kotlin callback, which must return Unit, store the chosen
        // item where the test can read it.
        FindBottom sheet = FindBottom.build(items, item -> { chosen[0] = item; return Unit.INSTANCE; });
        sheet.show(host.getSupportFragmentManager(), FindBottom.TAG);
        ShadowLooper.idleMainLooper();
        RecyclerView list = sheet.requireView().findViewById(R.id.recyclerView);
        // The cast only works while the paging adapter is the first adapter of the list's
        // ConcatAdapter.
        FindItemPagingDataAdapter paging = (FindItemPagingDataAdapter) ((ConcatAdapter) list.getAdapter()).getAdapters().get(0);

        // Scrolling to the end, frame after frame, loads every page.
        for (int i = 0; i < 30; i++) {
            // Scrolling to the last loaded row brings that row on screen, and the paging adapter
            // then loads the next page, so the item count grows from one round to the next.
            list.scrollToPosition(paging.getItemCount() - 1);
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            // The short sleep gives background page loading real time, while the idle before it
            // runs the work posted back to the main looper.
            Thread.sleep(10);
        }
        List<Long> ids = new ArrayList<>();
        for (FindItem item : paging.snapshot().getItems()) ids.add(item.getId());
        assertEquals(100, ids.size());
        // 100 distinct ids next to 100 items means no page was loaded twice and none was skipped.
        assertEquals(100, new HashSet<>(ids).size());
        // Recycled rows show the mark or the note of the item they now hold.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            int position = list.getChildAdapterPosition(row);
            // Rows that are animating out report no adapter position (-1), so they are skipped.
            if (position < 0 || position >= paging.getItemCount()) continue;
            FindItem item = paging.snapshot().get(position);
            assertEquals(item.getDesc() != null, row.findViewById(R.id.desc).getVisibility() == View.VISIBLE);
            assertEquals(item.getHint() != null, row.findViewById(R.id.hint).getVisibility() == View.VISIBLE);
        }

        ((SearchView) sheet.requireView().findViewById(R.id.search_view)).setQuery("medidor 42", false);
        // The query is lower case and "Medidor 42" is the only name among 1 to 100 that contains
        // "medidor 42", so exactly one match is expected, and only if the filter ignores case.
        assertTrue(Screens.idleUntil(() -> paging.getItemCount() == 1, 5));
        list.scrollToPosition(0);
        ShadowLooper.idleMainLooper();
        // findViewHolderForAdapterPosition returns null for rows that are not laid out, which is
        // why the list is scrolled to 0 and idled first.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(42L, chosen[0].getId());
        // Picking an item in the search sheet also closes it.
        assertFalse(sheet.isAdded());
    }

    @Test
    public void radioMenuKeepsOneOptionCheckedAndStaysOpen() {
        List<String> picked = new ArrayList<>();
        // The fourth argument sets the starting checked state: Contado starts checked and Crédito
        // does not, and each callback records its own label.
        MenuBottom.Item contado = new MenuBottom.Item(null, "Contado", true, true, c -> { picked.add("Contado"); return Unit.INSTANCE; });
        MenuBottom.Item credito = new MenuBottom.Item(null, "Crédito", true, false, c -> { picked.add("Crédito"); return Unit.INSTANCE; });
        MenuBottom menu = MenuBottom.build("Forma de pago", MenuBottomStyle.Radio.INSTANCE, contado, credito);
        menu.show(host.getSupportFragmentManager(), MenuBottom.TAG);
        ShadowLooper.idleMainLooper();
        RecyclerView list = menu.requireView().findViewById(R.id.recyclerView);

        ((RadioButton) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.radio)).performClick();
        ShadowLooper.idleMainLooper();

        // Exactly one entry: only the clicked option reports, and the option that loses its check
        // calls nothing.
        assertEquals(List.of("Crédito"), picked);
        assertTrue(credito.getChecked() && !contado.getChecked());
        // Both the model flag and the on-screen radio of row 0 must clear; checking only the model
        // would miss a stale view.
        assertFalse(((RadioButton) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.radio)).isChecked());
        // Unlike the search sheet, a radio menu stays open after a choice.
        assertTrue(menu.isAdded());
    }

    /** A radio or single-check menu keeps its chosen option, and reports nothing, while its rows are scrolled. */
    @Test
    public void selectionMenusKeepTheirChoiceWhileRowsAreRecycled() {
        for (MenuBottomStyle style : List.of(MenuBottomStyle.Radio.INSTANCE, MenuBottomStyle.Checked.INSTANCE)) {
            List<String> picked = new ArrayList<>();
            MenuBottom.Item[] items = new MenuBottom.Item[40];
            for (int i = 0; i < items.length; i++) {
                String desc = "Medidor " + (i + 1);
                // Only the last of the 40 items starts checked, and each lambda captures its own
                // desc, so a stray callback names the row that fired it.
                items[i] = new MenuBottom.Item(null, desc, true, i == items.length - 1, c -> { picked.add(desc); return Unit.INSTANCE; });
            }
            MenuBottom menu = MenuBottom.build("Medidor", style, items);
            menu.show(host.getSupportFragmentManager(), MenuBottom.TAG);
            ShadowLooper.idleMainLooper();
            RecyclerView list = menu.requireView().findViewById(R.id.recyclerView);

            // Scrolled a finger's step at a time, rows leaving the screen are reused for the ones coming in.
            for (int dy : new int[]{60, -60}) {
                // Forty steps of 60 pixels down, then the same steps back up, so rows are reused
                // in both directions.
                for (int i = 0; i < 40; i++) list.scrollBy(0, dy);
                ShadowLooper.idleMainLooper();
                // After scrolling down, row 39 is on screen, and its radio or check button,
                // depending on the style, must still show the starting choice.
                if (dy > 0) assertTrue(((CompoundButton) list.findViewHolderForAdapterPosition(items.length - 1).itemView
                        .findViewById(style == MenuBottomStyle.Radio.INSTANCE ? R.id.radio : R.id.check)).isChecked());
            }

            // Rebinding a reused row must not count as a user's pick, so no callback may have run.
            assertEquals(List.of(), picked);
            // The message "item i" names the index that failed.
            for (int i = 0; i < items.length; i++) assertEquals("item " + i, i == items.length - 1, items[i].getChecked());
            // The menu is dismissed before the next style is shown under the same tag.
            menu.dismiss();
            ShadowLooper.idleMainLooper();
        }
    }

    /** A search sheet or a menu open when the screen is turned closes instead of showing without its items and callbacks. */
    @Test
    public void sheetsOpenWhenTheScreenIsTurnedClose() {
        // A separate activity controller is used because recreate() needs the controller, and the
        // field only keeps the activity.
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        FindBottom.build(List.of(new FindItem(1L, "Medidor 1", null, null, false)), item -> Unit.INSTANCE)
                .show(controller.get().getSupportFragmentManager(), FindBottom.TAG);
        MenuBottom.build("Forma de pago", MenuBottomStyle.Normal.INSTANCE, new MenuBottom.Item(null, "Contado", true, false, c -> Unit.INSTANCE))
                .show(controller.get().getSupportFragmentManager(), MenuBottom.TAG);
        ShadowLooper.idleMainLooper();

        // recreate() tears the activity down and builds a new one from its saved state, as a
        // screen rotation does.
        FragmentManager turned = controller.recreate().get().getSupportFragmentManager();
        ShadowLooper.idleMainLooper();
        // An empty fragment list covers the search sheet and the menu with a single check.
        assertEquals(List.of(), turned.getFragments());
    }
}
