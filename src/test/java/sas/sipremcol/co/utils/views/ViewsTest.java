/*
 * Robolectric tests for the library's custom views, each set as the whole content of a fresh
 * activity. They cover the loading button's states, the list's loading, error and empty layouts,
 * the floating menu opening and closing its options, and the Compose code field reporting its
 * code. Animations are finished by advancing the main looper's clock before checking visibility.
 */
package sas.sipremcol.co.utils.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsOwnerKt;
import androidx.compose.ui.text.AnnotatedString;
import androidx.recyclerview.widget.LinearLayoutManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import sas.sipremcol.co.utils.R;
import sas.sipremcol.co.utils.compose.components.CodeFieldKt;
import sas.sipremcol.co.utils.deprecated.views.floatingMenu.FloatingActionMenu;
import sas.sipremcol.co.utils.deprecated.views.floatingOption.FloatingActionOption;
import sas.sipremcol.co.utils.views.loadingBtn.LoadingButton;
import sas.sipremcol.co.utils.views.recyclerWithStates.RecyclerViewWithStates;

@RunWith(RobolectricTestRunner.class)
public class ViewsTest {

    /**
     * A new instance, and so a new activity, is made for each test method by JUnit 4.
     */
    private final AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

    private static void animate() {
        // Advances the clock one second so started animations and delayed posts finish before
        // visibility is checked.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    private static String text(View parent, int id) {
        // The id must refer to a TextView, or the cast throws.
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void loadingButtonGoesFromClickToProgressToDone() {
        LoadingButton button = new LoadingButton(host);
        host.setContentView(button);
        List<String> clicks = new ArrayList<>();
        button.setText("Enviar");
        button.setButtonClickListener(v -> { clicks.add("Enviar"); return Unit.INSTANCE; });
        View materialButton = button.findViewById(R.id.materialButton);

        // The click comes before the state change; the listener must have run once.
        materialButton.performClick();
        button.changeState(LoadingButton.State.PROGRESS);
        button.setProgress(40);
        animate();
        assertEquals(List.of("Enviar"), clicks);
        // In progress state, the inner button is both hidden and disabled, so it cannot be clicked
        // again.
        assertTrue(materialButton.getVisibility() == View.GONE && !materialButton.isEnabled());
        // The percent is shown with a space before the sign, e.g. 40 gives "40 %".
        assertEquals("40 %", text(button, R.id.text_percent));

        button.changeState(LoadingButton.State.OK);
        animate();
        assertEquals(View.VISIBLE, button.findViewById(R.id.image_ok).getVisibility());
        assertEquals(View.GONE, button.findViewById(R.id.progress).getVisibility());
    }

    @Test
    public void listWithStatesGoesFromLoadingToErrorToEmpty() throws Exception {
        RecyclerViewWithStates states = new RecyclerViewWithStates(host);
        host.setContentView(states);
        List<String> retries = new ArrayList<>();
        states.setOnRetryClickListener(() -> { retries.add("retry"); return Unit.INSTANCE; });

        states.instanceRecyclerView(true, null, new LinearLayoutManager(host), null, true, "Cargando órdenes");
        View loading = states.findViewById(R.id.layout_loading), error = states.findViewById(R.id.layout_error),
                empty = states.findViewById(R.id.layout_empty);
        // While loading, the list itself is hidden and the loading layout shows the text passed
        // above.
        assertTrue(loading.getVisibility() == View.VISIBLE && states.getRecyclerView().getVisibility() == View.GONE);
        assertEquals("Cargando órdenes", text(loading, R.id.textView));

        // Switching to error hides the loading layout.
        states.showErrorView("Sin conexión", R.drawable.ic_error);
        assertTrue(error.getVisibility() == View.VISIBLE && loading.getVisibility() == View.GONE);
        // The retry button lives inside the error layout and calls the listener set above.
        error.findViewById(R.id.materialButton).performClick();
        assertEquals(List.of("retry"), retries);

        // A count of 0 shows the empty layout with the given title and hides the error layout.
        states.showRecyclerView(0, "No hay órdenes", "No tiene órdenes asignadas");
        assertTrue(empty.getVisibility() == View.VISIBLE && error.getVisibility() == View.GONE);
        assertEquals("No hay órdenes", text(empty, R.id.textView_title));
    }

    @Test
    public void floatingMenuOpensItsOptionsAndClosesThem() {
        FloatingActionMenu menu = new FloatingActionMenu(host);
        FloatingActionOption option = new FloatingActionOption(host);
        option.setOptionText("Pedir orden");
        List<String> picked = new ArrayList<>();
        option.setOnOptionClickListener(() -> { picked.add("Pedir orden"); return Unit.INSTANCE; });
        // The option is added before the menu is shown, so it is laid out with it.
        menu.addOption(option);
        host.setContentView(menu);
        View fab = menu.findViewById(R.id.extendedFloatingActionButton);
        View optionRow = option.findViewById(R.id.linearLayout);

        // The first click on the extended button opens the menu and shows the option row once the
        // animation ends.
        fab.performClick();
        animate();
        assertEquals(View.VISIBLE, optionRow.getVisibility());
        assertEquals("Pedir orden", text(option, R.id.textView));
        // The option's own button fires its listener.
        option.findViewById(R.id.floatingActionButton).performClick();
        assertEquals(List.of("Pedir orden"), picked);

        // A second click closes the menu, hiding the row again.
        fab.performClick();
        animate();
        assertEquals(View.GONE, optionRow.getVisibility());
    }

    @Test
    public void codeFieldReportsTheCodeOnceEveryBoxIsFilled() {
        ComposeView view = new ComposeView(host);
        List<String> codes = new ArrayList<>();
        // From Java, a composable lambda takes the Composer and the changed flags and returns
        // Unit.
        view.setContent((composer, changed) -> {
            // Four boxes, the callback, then the composer and 0 for no known changed parameters.
            CodeFieldKt.CodeField(4, code -> { codes.add(code); return Unit.INSTANCE; }, composer, 0);
            return Unit.INSTANCE;
        });
        host.setContentView(view);
        animate();

        List<SemanticsNode> boxes = new ArrayList<>();
        // The child is the Compose root, which exposes its semantics. With merging off, each box
        // is its own node.
        for (SemanticsNode node : SemanticsOwnerKt.getAllSemanticsNodes(((RootForTest) view.getChildAt(0)).getSemanticsOwner(), false, true)) {
            // A node with a SetText action is taken as one editable box.
            if (node.getConfig().contains(SemanticsActions.INSTANCE.getSetText())) boxes.add(node);
        }
        assertEquals(4, boxes.size());
        for (int i = 0; i < 4; i++) {
            // Types one digit of 2024 into box i through the semantics action, as a user's input
            // would.
            boxes.get(i).getConfig().get(SemanticsActions.INSTANCE.getSetText()).getAction()
                    .invoke(new AnnotatedString("2024".substring(i, i + 1), Collections.emptyList(), Collections.emptyList()));
            animate();
        }
        // The callback ran once, with all four digits, only after the last box was filled.
        assertEquals(List.of("2024"), codes);
    }
}
