// Stand-in for androidx.recyclerview:recyclerview-selection's StorageStrategy (no version served
// here): names the key type of a SelectionTracker.
package androidx.recyclerview.selection;

import android.os.Parcelable;

public final class StorageStrategy<K> {

    private final Class<K> type;

    private StorageStrategy(Class<K> type) {
        this.type = type;
    }

    /**
     * Parcelable only; the library adds createLongStorage, createStringStorage.
     */
    public static <K extends Parcelable> StorageStrategy<K> createParcelableStorage(Class<K> type) {
        return new StorageStrategy<>(type);
    }
}
