// Stand-in for yavski's FabSpeedDial (io.github.yavski:fab-speed-dial; old JCenter artifact, not
// served here): a floating action button that opens the menu named by the layout's app:fabMenu
// attribute and hands the chosen item to a MenuListener.
package io.github.yavski.fabspeeddial;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.PopupMenu;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class FabSpeedDial extends LinearLayout {

    public interface MenuListener {
        boolean onPrepareMenu(Menu menu);

        boolean onMenuItemSelected(MenuItem menuItem);

        void onMenuClosed();
    }

    private final int menuRes;
    private MenuListener menuListener;

    public FabSpeedDial(Context context) {
        this(context, null);
    }

    public FabSpeedDial(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.END | Gravity.BOTTOM);
        menuRes = attrs == null ? 0
                : attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "fabMenu", 0);
        FloatingActionButton fab = new FloatingActionButton(context);
        fab.setImageResource(android.R.drawable.ic_input_add);
        fab.setOnClickListener(v -> openMenu(v));
        addView(fab, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setMenuListener(MenuListener menuListener) {
        this.menuListener = menuListener;
    }

    /**
     * This stub lists the menu items in a PopupMenu anchored to the button, unlike the library,
     * which expands them as labelled mini buttons; it also reads only app:fabMenu and always shows
     * the stock add icon, while the library takes its icon and gravity from layout attributes too.
     */
    private void openMenu(android.view.View anchor) {
        PopupMenu popup = new PopupMenu(getContext(), anchor);
        if (menuRes != 0) popup.inflate(menuRes);
        if (menuListener != null && !menuListener.onPrepareMenu(popup.getMenu())) return;
        popup.setOnMenuItemClickListener(item -> menuListener != null && menuListener.onMenuItemSelected(item));
        popup.setOnDismissListener(menu -> {
            if (menuListener != null) menuListener.onMenuClosed();
        });
        popup.show();
    }
}
