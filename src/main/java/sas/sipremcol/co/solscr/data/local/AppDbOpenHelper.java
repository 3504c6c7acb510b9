/*
 * Provides the app's single SQLiteOpenHelper, using the database name and version from
 * DBConstantsHelper. On first creation it runs each CREATE statement from
 * DBTablesHelper.getTables() and then seeds the censo table with 73 appliance rows (code, name,
 * wattage), followed by three more fill statements from DBTablesHelper. When the stored version
 * differs, it drops the tables named by DBConstantsHelper.getTablesNames() and recreates them from
 * the same map. If the old version is 3, it also creates PRINCIPAL_5. Callers reach it only
 * through getInstance, which keeps one helper per process bound to the application context.
 */
package sas.sipremcol.co.solscr.data.local;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.HashMap;
import java.util.List;

import sas.sipremcol.co.solscr.data.local.utils.DBConstantsHelper;
import sas.sipremcol.co.solscr.data.local.utils.DBTablesHelper;

import timber.log.Timber;

public class AppDbOpenHelper extends SQLiteOpenHelper {

    private final String TAG = "DBHelper";
    /**
     * Created on first use by getInstance and reused after that; the synchronized accessor guards
     * it.
     */
    private static AppDbOpenHelper instancia;

    /**
     * The null factory means queries return default cursors.
     */
    private AppDbOpenHelper(Context context) {
        super(context, DBConstantsHelper.DATABASE_NAME,
                null, DBConstantsHelper.DATABASE_VERSION);
    }

    /**
     * Synchronized so that two threads arriving together cannot each build a helper. The
     * application context is stored instead of the caller's, so the singleton does not hold an
     * Activity.
     */
    public static synchronized AppDbOpenHelper getInstance(Context context) {
        if (instancia == null)
            instancia = new AppDbOpenHelper(context.getApplicationContext());

        return instancia;
    }

    /**
     * Each value is the rest of a CREATE TABLE statement, which is appended after the fixed
     * prefix. Each key is used only in the log. HashMap iteration has no fixed order, so a
     * statement must not depend on another table already existing. An SQLException ends the loop
     * and is only logged, so entries after the failing one are not run.
     */
    private void execSqlArray(final SQLiteDatabase db, HashMap<String, String> sql) {
        try {
            sql.forEach((name, query) -> {
                Timber.v("Creating table: %s", name);
                // IF NOT EXISTS leaves tables that are already present untouched.
                db.execSQL("CREATE TABLE IF NOT EXISTS " + query);
            });
        } catch (SQLException e) {
            Timber.e("Error to execute sentences: %s", e.getMessage());
        }
    }

    /**
     * Drops each named table, logging every name. As in execSqlArray, the first SQLException ends
     * the loop and is logged, not thrown.
     */
    private void dropTables(final SQLiteDatabase db, List<String> tables) {
        try {
            tables.forEach((table) -> {
                Timber.v("Dropping table: %s", table);
                db.execSQL("DROP TABLE IF EXISTS " + table + ";");
            });
        } catch (SQLException e) {
            Timber.e("Error dropping tables: %s", e.getMessage());
        }
    }

    /**
     * Tables are created before the inserts because every INSERT targets a table from getTables().
     * These inserts are outside any try, so their SQLException leaves onCreate.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        Timber.v("onCreate version %s", db.getVersion());
        // Creando tablas
        execSqlArray(db, DBTablesHelper.getTables());
        // Llenando tabla con todos los Censos disponibles
        db.execSQL("INSERT INTO `censo` (`codigo`, `equipo`, `watunidad`) VALUES (1, 'ABANICO DE TECHO', 167), (2, 'ABANICO DE MESA', 57), (3, 'AIRE ACOND 3/4 HP', 710), (4, 'AIRE ACOND 1 HP', 1700), (5, 'AIRE ACOND 1.5 HP', 2251), (6, 'AIRE ACOND 2 HP', 2654), (7, 'ASADOR', 1500), (8, 'ASPIRADORA ', 435), (9, 'BATIDORA', 151), (10, 'BRILLADORA', 150), (11, 'BOTELLERO GDE 19 PIES', 493), (12, 'BOTELLERO MED 10 PIES', 464), (13, 'BOTELLERO PQ\u00d1 7 PIES', 303), (14, 'CAFETERA', 625), (15, 'CALENTADOR', 1755), (16, 'COMPUTADOR', 100), (17, 'CONGELADOR GRANDE', 417), (18, 'CONGELADOR PQ\u00d1', 250), (19, 'EQUIPO DE SONIDO', 60), (20, 'ESTUFA 1 HORNILLA', 1085), (21, 'ESTUFA 2 HORNILLA', 2170), (22, 'ESTUFA 3 HORNILLA', 3255), (23, 'ESTUFA 4 HORNILLA', 4340), (24, 'ENFRIADOR 2 CUERPOS (COOLER BANK)', 987), (25, 'ENFRIADOR 3 CUERPOS (COOLER BANK)', 2831), (26, 'FOCO (BONBILLO) 60W', 60), (27, 'FOCO (BONBILLO) 100W', 100), (28, 'FOTOCOPIADORA PEQUE\u00d1A', 700), (29, 'FOTOCOPIADORA GRANDE', 1102), (30, 'GRABADORA', 22), (31, 'HORNO ELECTRICO', 2400), (32, 'HORNO MICROONDAS', 770), (33, 'LAMPARA FLUORES 20 W', 20), (34, 'LAMPARA FLUORES 40 W', 40), (35, 'LAMPARA FLUORES 96 W', 75), (36, 'LAVADORA DE ROPA PQ\u00d1', 330), (37, 'LAVADORA DE ROPA GDE', 450), (38, 'LAVADOR PLATOS AUT.', 450), (39, 'LICUADORA', 100), (40, 'MAQUINA DE COSER', 110), (41, 'ELECTROBOMBA 1 HP', 746), (42, 'ELECTROBOMBA 1.5 HP', 1200), (43, 'ELECTROBOMBA 2 HP', 1500), (44, 'NEVERA MOSTRADOR DOBLE', 776), (45, 'NEVERA MOSTRADOR SENCILLA', 426), (46, 'NEVERA GRANDE', 227), (47, 'NEVERA MEDIANA', 189), (48, 'NEVERA PEQUE\u00d1A', 140), (49, 'PLANCHA', 1100), (50, 'RADIO', 22), (51, 'REPRODUCTOR DE DVD', 25), (52, 'REGISTRADORA', 40), (53, 'SECADOR DE PELO', 516), (54, 'SECADOR DE ROPA', 1500), (55, 'SOLDADOR', 2000), (56, 'TALADRO', 150), (57, 'TOSTADORA DE PAN', 750), (58, 'TRITURADORA', 550), (59, 'TELEVISOR GRANDE', 100), (60, 'TELEVISOR PEQUE\u00d1O', 55), (61, 'TELEVISOR LCD 19pg', 100), (62, 'TELEVISOR LCD 26pg', 124), (63, 'TELEVISOR LCD 32pg', 155), (64, 'TELEVISOR PLASMA 32pg', 190), (65, 'TELEVISOR PLASMA 42pg', 330), (66, 'VENTILADOR PATTON PQ\u00d1', 160), (67, 'VENTILADOR PATTON GND', 240), (68, 'VITRINA CALENADORA', 100), (69, 'VITRINA ENFRIADORA ', 278), (70, 'VIDEO', 60), (71, 'WAFLERA', 1100), (72, 'ESPRIMIDOR', 125), (73, 'IMPRESORA RESIDENCIAL', 180);");
        //Llenando Tipos de OS disponibles
        db.execSQL(DBTablesHelper.LLENAR_TABLA_TIPO_OS);
        // Llenando tabla con todas las Preguntas disponibles
        db.execSQL(DBTablesHelper.LLENAR_TABLA_PRINCIPAL_PREGUNTAS);
        //Llenando Censo principal
        db.execSQL(DBTablesHelper.LLENAR_TABLA_PRINCIPAL_CENSO);
    }

    /**
     * The stored schema is fully dropped and rebuilt rather than altered step by step, so any rows
     * it held are gone after this runs.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Timber.v("onUpgrade - oldVersion: " + oldVersion + ", newVersion: " + newVersion);
        // Dropping first lets the recreate step apply changed column definitions. IF NOT EXISTS
        // alone would keep the old tables.
        dropTables(db, DBConstantsHelper.getTablesNames());
        // Creating tables
        execSqlArray(db, DBTablesHelper.getTables());
        // SQLs for successive versions
        switch (oldVersion) {
            // Only an old version of 3 gets this extra step. Other versions get just the drop and
            // recreate above.
            case 3:
                // Creando la tabla PRINCIPAL_5
                db.execSQL("CREATE TABLE IF NOT EXISTS " + DBTablesHelper.TABLE_PRINCIPAL_5);
                break;
        }
    }
}
