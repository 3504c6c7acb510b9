// Stand-in for androidx.recyclerview:recyclerview-selection's ItemDetailsLookup (no version served
// here): tells the selection which item lies under a touch.
package androidx.recyclerview.selection;

import android.view.MotionEvent;

public abstract class ItemDetailsLookup<K> {

    public abstract ItemDetails<K> getItemDetails(MotionEvent e);

    /**
     * Lacks the library's inSelectionHotspot and inDragRegion.
     */
    public abstract static class ItemDetails<K> {

        public abstract int getPosition();

        public abstract K getSelectionKey();
    }
}
