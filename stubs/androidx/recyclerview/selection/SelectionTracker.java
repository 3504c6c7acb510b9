// Stand-in for androidx.recyclerview:recyclerview-selection's SelectionTracker (no version served
// here): keeps the set of selected keys of a RecyclerView. A long press on an item selects it; once
// something is selected, a tap toggles the item under it. Changed items are rebound.
package androidx.recyclerview.selection;

import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * No observers or saved state in this stub; the library's tracker reports changes to a
 * SelectionObserver and can save the selection.
 */
public class SelectionTracker<K> {

    private final Set<K> selection = new LinkedHashSet<>();
    private final RecyclerView recyclerView;
    private final ItemKeyProvider<K> keyProvider;

    private SelectionTracker(RecyclerView recyclerView, ItemKeyProvider<K> keyProvider) {
        this.recyclerView = recyclerView;
        this.keyProvider = keyProvider;
    }

    public boolean isSelected(K key) {
        return key != null && selection.contains(key);
    }

    public boolean hasSelection() {
        return !selection.isEmpty();
    }

    public boolean select(K key) {
        boolean changed = selection.add(key);
        if (changed) notifyItem(key);
        return changed;
    }

    public boolean deselect(K key) {
        boolean changed = selection.remove(key);
        if (changed) notifyItem(key);
        return changed;
    }

    public boolean clearSelection() {
        if (selection.isEmpty()) return false;
        for (K key : new LinkedHashSet<>(selection)) deselect(key);
        return true;
    }

    private void notifyItem(K key) {
        int position = keyProvider.getPosition(key);
        if (position != RecyclerView.NO_POSITION && recyclerView.getAdapter() != null) {
            // Rebinds without a payload; the library passes SELECTION_CHANGED_MARKER, so binders
            // that check payloads for it see none here.
            recyclerView.getAdapter().notifyItemChanged(position);
        }
    }

    private void toggle(K key) {
        if (!deselect(key)) select(key);
    }

    public static final class Builder<K> {

        private final RecyclerView recyclerView;
        private final ItemKeyProvider<K> keyProvider;
        private final ItemDetailsLookup<K> detailsLookup;

        /**
         * selectionId and storage are ignored here; the library uses them to save and restore the
         * selection.
         */
        public Builder(String selectionId, RecyclerView recyclerView, ItemKeyProvider<K> keyProvider,
                       ItemDetailsLookup<K> detailsLookup, StorageStrategy<K> storage) {
            this.recyclerView = recyclerView;
            this.keyProvider = keyProvider;
            this.detailsLookup = detailsLookup;
        }

        public SelectionTracker<K> build() {
            SelectionTracker<K> tracker = new SelectionTracker<>(recyclerView, keyProvider);
            GestureDetector detector = new GestureDetector(recyclerView.getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public void onLongPress(MotionEvent e) {
                    K key = keyAt(e);
                    if (key != null) tracker.select(key);
                }

                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    K key = keyAt(e);
                    if (key == null || !tracker.hasSelection()) return false;
                    tracker.toggle(key);
                    return true;
                }
            });
            recyclerView.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
                @Override
                public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                    return detector.onTouchEvent(e) && tracker.hasSelection();
                }
            });
            return tracker;
        }

        private K keyAt(MotionEvent e) {
            ItemDetailsLookup.ItemDetails<K> details = detailsLookup.getItemDetails(e);
            return details == null ? null : details.getSelectionKey();
        }
    }
}
