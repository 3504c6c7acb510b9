// Stand-in for androidx.recyclerview:recyclerview-selection's ItemKeyProvider (no version served
// here): maps adapter positions to selection keys and back.
package androidx.recyclerview.selection;

public abstract class ItemKeyProvider<K> {

    /** Every key is available at any time. */
    public static final int SCOPE_MAPPED = 0;

    private final int scope;

    /**
     * Any scope passes; the library rejects unknown values.
     */
    protected ItemKeyProvider(int scope) {
        this.scope = scope;
    }

    public abstract K getKey(int position);

    public abstract int getPosition(K key);
}
