/*
 * Holds the SQL text for the local database's tables as static String constants, plus four INSERT
 * statements that seed lookup tables. Each schema string is a table-name constant from
 * DBConstantsHelper followed by a parenthesised column list. The INSERT and REFERENCES strings
 * show that several of those constants are bare table names, so whatever runs a schema string must
 * add the CREATE keywords in front. getTables collects the schema strings into a map keyed by the
 * same name constants. The seed INSERTs are not in that map and can only run after their target
 * tables exist.
 */
package sas.sipremcol.co.solscr.data.local.utils;

import java.util.HashMap;

/**
 * Every member is static and read through the class name. Each schema string and its map key in
 * getTables come from the same DBConstantsHelper name, so renaming a table there changes both at
 * once. The column syntax (AUTOINCREMENT, INTEGER PRIMARY KEY, backtick and single-quote
 * identifiers) is SQLite's, so the type-affinity rules noted below are SQLite's too.
 */
public class DBTablesHelper {
    /**
     * MODULO ACEPTACION DE ORDENES
     */
    public static final String TABLE_OPEN_ACTA = DBConstantsHelper.TABLE_OPEN_ACTA + " ('" + DBConstantsHelper.U_ID + "' INTEGER PRIMARY KEY, '"
            + DBConstantsHelper.U_FECHA + "' TEXT NOT NULL, '" + DBConstantsHelper.U_HORA + "' TEXT NOT NULL, '" + DBConstantsHelper.U_ACTA + "' TEXT NOT NULL, '" + DBConstantsHelper.U_ORDEN
            + "' TEXT NOT NULL, '" + DBConstantsHelper.U_TECNICO + "' TEXT NOT NULL);";


    /**
     * Only the U_NUM_LOTE column is required; every other column defaults to NULL. CTE has REAL
     * affinity, so a value written as the string '2.5' is stored as the number 2.5. LECT, F_LECT
     * and CSMO have TEXT affinity and keep digits as strings, so numeric comparisons on them need
     * a CAST.
     */
    public static final String TABLE_OPEN_APACONEN = DBConstantsHelper.TABLE_OPEN_APACONEN + " ('" + DBConstantsHelper.U_NUM_LOTE + "' TEXT NOT NULL,'NUM_OS' TEXT DEFAULT NULL," +
            "'CO_MARCA' TEXT DEFAULT NULL,'NUM_APA' TEXT DEFAULT NULL,'TIP_CSMO' TEXT DEFAULT NULL,'NUM_RUE' INTEGER  DEFAULT NULL,'CTE' REAL DEFAULT NULL,'LECT' TEXT DEFAULT NULL,'F_LECT' TEXT DEFAULT NULL," +
            "'CSMO' TEXT DEFAULT NULL,'NIS_RAD' TEXT DEFAULT NULL);";

    /**
     * There is no primary key or unique constraint, so the same NUM_APA and CO_MARCA pair can be
     * stored many times under one lot. Any duplicate check has to be done by the code that writes
     * here. F_INST and F_FABRIC are TEXT, so ordering by them is string ordering. That matches
     * date order only when values are written year first, for example '2020-01-05' sorting before
     * '2020-11-01'.
     */
    public static final String TABLE_OPEN_APARATOS = DBConstantsHelper.TABLE_OPEN_APARATOS + " ('" + DBConstantsHelper.U_NUM_LOTE + "' TEXT NOT NULL, 'NUM_OS' TEXT DEFAULT NULL, " +
            "'NIS_RAD' TEXT DEFAULT NULL, 'NUM_APA' TEXT DEFAULT NULL, 'CO_MARCA' TEXT DEFAULT NULL, 'TIP_APA' TEXT DEFAULT NULL, 'EST_APA' TEXT DEFAULT NULL, 'AOL_APA' TEXT DEFAULT NULL, 'TIP_INTENSIDAD' " +
            "TEXT DEFAULT NULL, 'TIP_FASE' TEXT DEFAULT NULL, 'TIP_TENSION' TEXT DEFAULT NULL, 'F_INST' TEXT DEFAULT NULL, 'F_FABRIC' TEXT DEFAULT NULL, 'CSMO_PROM' TEXT DEFAULT NULL);";

    /**
     * Column for column, this layout is the same as the one in TABLE_OPEN_CLASES_R; only the
     * table-name constant differs. A column added to one is therefore absent from the other until
     * it is added there as well. NUM_PASO and NUEVO_FLUJO have INTEGER affinity, so a string such
     * as '3' becomes the integer 3 when stored.
     */
    public static final String TABLE_OPEN_CLASES_I = DBConstantsHelper.TABLE_OPEN_CLASES_I + " ('" + DBConstantsHelper.U_NUM_LOTE + "' TEXT NOT NULL, 'NUM_PASO' INTEGER  DEFAULT NULL, " +
            "'CO_ACCEJE' TEXT DEFAULT NULL, 'COD_CLASE' TEXT DEFAULT NULL, 'DESC_CLASE' TEXT DEFAULT NULL, 'NUEVO_FLUJO' INTEGER DEFAULT NULL);";


    /**
     * Same columns and types as the layout just above. Keeping the two in step matters if code
     * ever copies or unions rows between them, because a mismatch in column count makes such a
     * statement fail.
     */
    public static final String TABLE_OPEN_CLASES_R = DBConstantsHelper.TABLE_OPEN_CLASES_R + " ('" + DBConstantsHelper.U_NUM_LOTE + "' TEXT NOT NULL, 'NUM_PASO' INTEGER DEFAULT NULL, " +
            "'CO_ACCEJE' TEXT DEFAULT NULL, 'COD_CLASE' TEXT DEFAULT NULL, 'DESC_CLASE' TEXT DEFAULT NULL, 'NUEVO_FLUJO' INTEGER DEFAULT NULL);";


    /**
     * This table has no U_NUM_LOTE column, unlike most TABLE_OPEN_ layouts, so its rows cannot be
     * filtered or cleared per lot. With no key either, the same code can be inserted repeatedly.
     */
    public static final String TABLE_OPEN_CODIGOS = DBConstantsHelper.TABLE_OPEN_CODIGOS + " ('" + DBConstantsHelper.U_COD + "' TEXT DEFAULT NULL, 'DESC_COD' TEXT DEFAULT NULL);";

    /**
     * Four columns hang off the lot. TIP_CSMO and TIP_APA carry the same names as columns in
     * TABLE_OPEN_APACONEN and TABLE_OPEN_APARATOS. Those shared names are the only link between
     * the tables, since no foreign key is declared.
     */
    public static final String TABLE_OPEN_CONSUAPA = DBConstantsHelper.TABLE_OPEN_CONSUAPA + " ('" + DBConstantsHelper.U_NUM_LOTE + "' TEXT NOT NULL, 'TIP_CSMO' TEXT DEFAULT NULL, " +
            "'TIP_APA' TEXT DEFAULT NULL, 'IND_BAJA_TEN' TEXT DEFAULT NULL);";

    /**
     * This is the widest TABLE_OPEN_ layout, and every column except the lot is nullable. Three
     * column names come from constants (U_NIC, U_DEPARTAMENTO, U_DIRECCION) and the rest are
     * literals. Queries should refer to those three through the same constants so that they stay
     * matched to whatever names the constants hold.
     */
    public static final String TABLE_OPEN_DATOSUM = DBConstantsHelper.TABLE_OPEN_DATOSUM + " ('" + DBConstantsHelper.U_NUM_LOTE + "' TEXT NOT NULL, 'NIS_RAD' TEXT DEFAULT NULL, " +
            "'SEC_NIS' TEXT DEFAULT NULL, '" + DBConstantsHelper.U_NIC + "' TEXT DEFAULT NULL, 'TIP_SERV' TEXT DEFAULT NULL, 'TIP_SUMINISTRO;' TEXT DEFAULT NULL, 'COD_TAR' TEXT DEFAULT NULL, " +
            "'TIP_CONEXION' TEXT DEFAULT NULL, 'TIP_TENSION' TEXT DEFAULT NULL, 'POT' TEXT DEFAULT NULL, 'NUM_EXP' TEXT DEFAULT NULL, 'NUM_RE' TEXT DEFAULT NULL, 'RUTA' TEXT DEFAULT NULL, " +
            "'NUM_ITIN' TEXT DEFAULT NULL, 'MUNICIPIO' TEXT DEFAULT NULL, 'LOCALIDAD' TEXT DEFAULT NULL, '" + DBConstantsHelper.U_DEPARTAMENTO + "' TEXT DEFAULT NULL, 'TIP_VIA' TEXT DEFAULT NULL, 'CALLE' TEXT " +
            "DEFAULT NULL, 'NUM_PUERTA' TEXT DEFAULT NULL, 'DUPLICADOR' TEXT DEFAULT NULL, 'CGV_SUM' TEXT DEFAULT NULL, 'NOM_FINCA' TEXT DEFAULT NULL, 'REF_DIR' TEXT DEFAULT NULL, 'ACC_FINCA' TEXT DEFAULT" +
            " NULL, 'APART_POSTAL' TEXT DEFAULT NULL, 'APE1_CLI' TEXT DEFAULT NULL, 'APE2_CLI' TEXT DEFAULT NULL, 'NOM_CLI' TEXT DEFAULT NULL, 'TFNO_CLI' TEXT DEFAULT NULL, 'TIP_CLI' TEXT DEFAULT " +
            "NULL, '" + DBConstantsHelper.U_DIRECCION + "' TEXT DEFAULT NULL, 'TIP_CONEXION_SGD' TEXT DEFAULT NULL, 'MATRICULA_SGD' TEXT DEFAULT NULL);";


    /**
     * Same layout as TABLE_OPEN_DESC_MR below: a lot, an element code, its description and an
     * INTEGER NUEVO_FLUJO. CO_ELEMENTO is also a column in TABLE_OPEN_MATER_I, which is the shared
     * name a join would use.
     */
    public static final String TABLE_OPEN_DESC_MI = DBConstantsHelper.TABLE_OPEN_DESC_MI + " ('" + DBConstantsHelper.U_NUM_LOTE + "' TEXT NOT NULL, 'CO_ELEMENTO' TEXT DEFAULT NULL, " +
            "'DESC_ELEMENTO' TEXT DEFAULT NULL, 'NUEVO_FLUJO' INTEGER DEFAULT NULL);";


    /**
     * Mirrors the layout above with a different table-name constant. It pairs by CO_ELEMENTO with
     * TABLE_OPEN_MATER_R in the same way.
     */
    public static final String TABLE_OPEN_DESC_MR = DBConstantsHelper.TABLE_OPEN_DESC_MR + " ('" + DBConstantsHelper.U_NUM_LOTE + "' TEXT NOT NULL, 'CO_ELEMENTO' TEXT DEFAULT NULL, " +
            "'DESC_ELEMENTO' TEXT DEFAULT NULL, 'NUEVO_FLUJO' INTEGER DEFAULT NULL);";


    /**
     * The state column takes its name from U_ESTADO, the same constant TABLE_OPEN_ORDENES uses for
     * its TEXT state column. A join between the two can therefore match on that name.
     */
    public static final String TABLE_OPEN_ESTADOS = DBConstantsHelper.TABLE_OPEN_ESTADOS + " ('" + DBConstantsHelper.U_NUM_LOTE + "' TEXT NOT NULL, '" + DBConstantsHelper.U_ESTADO + "' TEXT DEFAULT NULL, " +
            "'DESC_EST' TEXT DEFAULT NULL);";


    /**
     * Two columns: the required lot and a nullable DESC_ETIQ. No key is declared, so one lot can
     * hold several rows.
     */
    public static final String TABLE_OPEN_ETIQUETA = DBConstantsHelper.TABLE_OPEN_ETIQUETA + " ('" + DBConstantsHelper.U_NUM_LOTE + "' TEXT NOT NULL, 'DESC_ETIQ' TEXT DEFAULT NULL);";


    /**
     * Unlike the other TABLE_OPEN_ layouts, the names here are unquoted lowercase literals, and
     * num_lote is written out rather than taken from U_NUM_LOTE. SQLite matches column names
     * case-insensitively, so a query using U_NUM_LOTE reaches this column only if that constant
     * spells the same word. All six columns are NOT NULL; id is the rowid alias.
     */
    public static final String TABLE_OPEN_LOTES = DBConstantsHelper.TABLE_OPEN_LOTES + " (" +
            "id INTEGER PRIMARY KEY, fecha TEXT NOT NULL, num_lote TEXT NOT NULL, observa TEXT NOT NULL, estado INTEGER NOT NULL, usuario TEXT NOT NULL);";


    /**
     * Same columns as TABLE_OPEN_MATER_R below. COD_CLASE and CO_ACCEJE here match the names in
     * TABLE_OPEN_CLASES_I, and CO_ELEMENTO matches TABLE_OPEN_DESC_MI, which is how rows in these
     * tables can be related.
     */
    public static final String TABLE_OPEN_MATER_I = DBConstantsHelper.TABLE_OPEN_MATER_I + " ('" + DBConstantsHelper.U_NUM_LOTE + "' TEXT NOT NULL, 'COD_CLASE' TEXT DEFAULT NULL, " +
            "'CO_ACCEJE' TEXT DEFAULT NULL, 'CO_ELEMENTO' TEXT DEFAULT NULL, 'TIP_ELEMENTO' TEXT DEFAULT NULL, 'PREF_ELEMENTO' TEXT DEFAULT NULL, 'IND_FORMATO' TEXT DEFAULT NULL, 'NUEVO_FLUJO' INTEGER DEFAULT NULL);";

    /**
     * Mirror of the layout above. TABLE_OPEN_MATER_R_ESPECIAL repeats these columns without the
     * lot column.
     */
    public static final String TABLE_OPEN_MATER_R = DBConstantsHelper.TABLE_OPEN_MATER_R + " ('" + DBConstantsHelper.U_NUM_LOTE + "' TEXT NOT NULL, 'COD_CLASE' TEXT DEFAULT NULL, " +
            "'CO_ACCEJE' TEXT DEFAULT NULL, 'CO_ELEMENTO' TEXT DEFAULT NULL, 'TIP_ELEMENTO' TEXT DEFAULT NULL, 'PREF_ELEMENTO' TEXT DEFAULT NULL, 'IND_FORMATO' TEXT DEFAULT NULL, 'NUEVO_FLUJO' INTEGER DEFAULT NULL);";


    /**
     * Every column is nullable, including the lot, except the last four: the U_USUARIO column,
     * ESTADO2, TIPO_SUSPENSION and DESC_TIPO_SUSPENSION. These are NOT NULL with no default, so
     * every insert must give them values; an empty string satisfies NOT NULL but a Java null does
     * not. ESTADO2 is INTEGER while the U_ESTADO column is TEXT, so the two hold states in
     * different forms.
     */
    public static final String TABLE_OPEN_ORDENES = DBConstantsHelper.TABLE_OPEN_ORDENES + " ('NUM_OS' TEXT DEFAULT NULL,'TIP_OS' TEXT DEFAULT NULL,'TIP_SERV' TEXT DEFAULT NULL," +
            "'F_GEN' TEXT DEFAULT NULL,'F_ESTM_REST' TEXT DEFAULT NULL,'HORA_CITA' TEXT DEFAULT NULL,'CO_PRIOR_ORD' TEXT DEFAULT NULL,'NIS_RAD' TEXT DEFAULT NULL," +
            "'" + DBConstantsHelper.U_NIC + "' TEXT DEFAULT NULL,'SEC_NIS' TEXT DEFAULT NULL,'" + DBConstantsHelper.U_NUM_LOTE + "' TEXT DEFAULT NULL,'COD_EMP_ASIG' TEXT DEFAULT NULL," +
            "'NUM_CAMP' TEXT DEFAULT NULL,'IND_MAT_UUCC' TEXT DEFAULT NULL,'IND_ACTA' TEXT DEFAULT NULL,'COMENT_OS' TEXT DEFAULT NULL,'COMENT_OS2' TEXT DEFAULT NULL," +
            "'DESC_TIPO_ORDEN' TEXT DEFAULT NULL,'DESC_COD_PRIORIDAD' TEXT DEFAULT NULL,'" + DBConstantsHelper.U_DIRECCION + "' TEXT DEFAULT NULL," +
            "'RUTAITIN' TEXT DEFAULT NULL,'" + DBConstantsHelper.U_ESTADO + "' TEXT DEFAULT NULL," +
            "'" + DBConstantsHelper.U_USUARIO + "' TEXT NOT NULL," +
            "'ESTADO2' INTEGER NOT NULL," +
            "'TIPO_SUSPENSION' TEXT NOT NULL," +
            "'DESC_TIPO_SUSPENSION' TEXT NOT NULL);";

    /**
     * Same columns as TABLE_OPEN_OSACCIONFLUJO except for its extra TIP_FLUJO. A NUM_PASO stored
     * here compares numerically, so step 2 sorts before step 10.
     */
    public static final String TABLE_OPEN_OSACCION = DBConstantsHelper.TABLE_OPEN_OSACCION + " ('" + DBConstantsHelper.U_NUM_LOTE + "' TEXT NOT NULL," +
            "'TIP_OS' TEXT DEFAULT NULL,'NUM_PASO' INTEGER  DEFAULT NULL,'CO_ACCEJE' TEXT DEFAULT NULL,'IND_LIQUIDABLE' TEXT DEFAULT NULL,'DESC_COD' TEXT DEFAULT NULL);";

    /**
     * Adds TIP_FLUJO to the TABLE_OPEN_OSACCION columns. Rows for different flows can then share
     * TIP_OS and NUM_PASO and still be told apart, which is possible only when TIP_FLUJO is
     * filled.
     */
    public static final String TABLE_OPEN_OSACCIONFLUJO = DBConstantsHelper.TABLE_OPEN_OSACCIONFLUJO + " ('" + DBConstantsHelper.U_NUM_LOTE + "' TEXT NOT NULL," +
            "'TIP_OS' TEXT DEFAULT NULL,'NUM_PASO' INTEGER  DEFAULT NULL,'CO_ACCEJE' TEXT DEFAULT NULL,'IND_LIQUIDABLE' TEXT DEFAULT NULL," +
            "'DESC_COD' TEXT DEFAULT NULL,'TIP_FLUJO' TEXT DEFAULT NULL);";


    /**
     * Links a flow type to an order type and CO_ACCEJE under a lot. No key is declared, so the
     * same triple may be stored more than once.
     */
    public static final String TABLE_OPEN_OSFLUJO = DBConstantsHelper.TABLE_OPEN_OSFLUJO + " ('" + DBConstantsHelper.U_NUM_LOTE + "' TEXT NOT NULL," +
            "'TIP_FLUJO' TEXT DEFAULT NULL,'TIP_OS' TEXT DEFAULT NULL,'CO_ACCEJE' TEXT DEFAULT NULL);";


    /**
     * Step rows per order. NUM_PASO, OPCOND, CONDICION, ELSEACCION, CUMPLIDO and IND_DECISOR are
     * INTEGER, so an ORDER BY NUM_PASO is numeric. The description column is named by
     * U_DESCRIPCION, the same constant TABLE_OPEN_PASOSFLUJO uses.
     */
    public static final String TABLE_OPEN_PASOS = DBConstantsHelper.TABLE_OPEN_PASOS + " ('" + DBConstantsHelper.U_NUM_LOTE + "' TEXT NOT NULL,'NUM_OS' TEXT DEFAULT NULL," +
            "'NUM_PASO' INTEGER  DEFAULT NULL,'OPCOND' INTEGER  DEFAULT NULL,'" + DBConstantsHelper.U_DESCRIPCION + "' TEXT DEFAULT NULL," +
            "'CONDICION' INTEGER  DEFAULT NULL,'ELSEACCION' INTEGER  DEFAULT NULL," +
            "'CUMPLIDO' INTEGER  DEFAULT NULL,'CO_ACCEJE' TEXT DEFAULT NULL,'IND_DECISOR' INTEGER  DEFAULT NULL);";


    /**
     * Step rows per flow type, with the same step columns as TABLE_OPEN_PASOS minus NUM_OS,
     * CUMPLIDO and IND_DECISOR. Code that reads both tables with one query shape cannot select
     * those three columns from this table.
     */
    public static final String TABLE_OPEN_PASOSFLUJO = DBConstantsHelper.TABLE_OPEN_PASOSFLUJO + " ('" + DBConstantsHelper.U_NUM_LOTE + "' TEXT NOT NULL,'TIP_FLUJO' TEXT DEFAULT NULL," +
            "'NUM_PASO' INTEGER  DEFAULT NULL,'OPCOND' INTEGER  DEFAULT NULL,'" + DBConstantsHelper.U_DESCRIPCION + "' TEXT DEFAULT NULL," +
            "'CONDICION' INTEGER  DEFAULT NULL,'ELSEACCION' INTEGER  DEFAULT NULL,'CO_ACCEJE' TEXT DEFAULT NULL);";


    /**
     * Seals per appliance: NUM_APA and CO_MARCA match the names in TABLE_OPEN_APARATOS. NUM_PRECIN
     * is TEXT, so leading zeros in a seal number are kept.
     */
    public static final String TABLE_OPEN_PRECIN = DBConstantsHelper.TABLE_OPEN_PRECIN + " ('" + DBConstantsHelper.U_NUM_LOTE + "' TEXT NOT NULL,'NUM_OS' TEXT DEFAULT NULL," +
            "'NUM_APA' TEXT DEFAULT NULL,'CO_MARCA' TEXT DEFAULT NULL,'NUM_PRECIN' TEXT DEFAULT NULL);";


    /**
     * IMP_TOT_REC and IMP_CTA have NUMERIC affinity. A written '12.50' is stored as the real 12.5
     * and '100' as the integer 100, so sums and comparisons on them are numeric. Dates F_FACT and
     * F_VCTO_FACT stay TEXT.
     */
    public static final String TABLE_OPEN_RECIBOS = DBConstantsHelper.TABLE_OPEN_RECIBOS + " ('" + DBConstantsHelper.U_NUM_LOTE + "' TEXT NOT NULL,'NUM_OS' TEXT DEFAULT NULL," +
            "'NIS_RAD' TEXT DEFAULT NULL,'SEC_REC' TEXT DEFAULT NULL,'SEC_NIS' TEXT DEFAULT NULL,'F_FACT' TEXT DEFAULT NULL,'SIMBOLO_VAR' TEXT DEFAULT NULL," +
            "'F_VCTO_FACT' TEXT DEFAULT NULL,'IMP_TOT_REC' NUMERIC DEFAULT NULL,'IMP_CTA' NUMERIC DEFAULT NULL);";


    /**
     * Code-to-description lookup with no lot column and no key. COD_TAR is also a column of
     * TABLE_OPEN_DATOSUM, which is how a supply's tariff description can be joined.
     */
    public static final String TABLE_OPEN_TARIFAS = DBConstantsHelper.TABLE_OPEN_TARIFAS + " ('COD_TAR' TEXT DEFAULT NULL,'DESC_TAR' TEXT DEFAULT NULL);";


    /**
     * Lookup keyed by the U_TIPO column, with no lot and no uniqueness. Inserting the same type
     * twice leaves two rows, and a join would then return each match twice.
     */
    public static final String TABLE_OPEN_TIPOS = DBConstantsHelper.TABLE_OPEN_TIPOS + " ('" + DBConstantsHelper.U_TIPO + "' TEXT DEFAULT NULL,'DESC_TIPO' TEXT DEFAULT NULL);";


    //ORDENES REPROGRAMADAS
    public static final String TABLE_OPEN_ANOM = DBConstantsHelper.TABLE_OPEN_ANOM + " ('" + DBConstantsHelper.U_NUM_LOTE + "' TEXT NOT NULL, '" + DBConstantsHelper.U_COD + "' TEXT DEFAULT NULL, 'DESC_COD' TEXT DEFAULT NULL);";

    /**
     * Same three columns as TABLE_OPEN_ANOM, but here the lot column is nullable. Rows can
     * therefore be stored without a lot, and a filter on the lot will not find them.
     */
    public static final String TABLE_OPEN_ANOM_R = DBConstantsHelper.TABLE_OPEN_ANOM_REPROGRAMADA + " ('" + DBConstantsHelper.U_NUM_LOTE + "' TEXT DEFAULT NULL, '" + DBConstantsHelper.U_COD + "' TEXT DEFAULT NULL, 'DESC_COD' TEXT DEFAULT NULL);";

    /**
     * Written with unquoted mixed-case names and no lot column. Because SQLite compares names
     * case-insensitively, cod_clase and COD_CLASE name the same column. Queries written for
     * TABLE_OPEN_MATER_R therefore also fit this table, except where they use the lot.
     */
    public static final String TABLE_OPEN_MATER_R_ESPECIAL = DBConstantsHelper.TABLE_OPEN_MATER_R_ESPECIAL + " (cod_clase TEXT DEFAULT NULL, " +
            "CO_ACCEJE TEXT DEFAULT NULL, " +
            "CO_ELEMENTO TEXT DEFAULT NULL, " +
            "tip_elemento TEXT DEFAULT NULL,  " +
            "ind_formato TEXT DEFAULT NULL, " +
            "pref_elemento TEXT DEFAULT NULL, " +
            "NUEVO_FLUJO INTEGER DEFAULT NULL );";

    /**
     * Same columns as TABLE_OPEN_DESC_MR, but num_lote is a literal name and is nullable. A lot
     * filter built from U_NUM_LOTE matches here only if that constant spells num_lote.
     */
    public static final String TABLE_OPEN_MATER_DES_R_ESPECIAL = DBConstantsHelper.TABLE_OPEN_MATER_R_DESC_ESPECIAL + " (num_lote TEXT DEFAULT NULL, CO_ELEMENTO TEXT DEFAULT NULL, " +
            "DESC_ELEMENTO TEXT DEFAULT NULL, NUEVO_FLUJO INTEGER DEFAULT NULL );";


    //TABLAS LOCALES...
    public static final String TABLE_AND_DEPARTAMENTOS = DBConstantsHelper.TABLE_AND_DEPARTAMENTOS + " (id INTEGER PRIMARY KEY AUTOINCREMENT,id_country INTEGER,name TEXT,code INTEGER);";

    /**
     * AUTOINCREMENT means ids are never reused: SQLite keeps the highest id ever issued in
     * sqlite_sequence. department_id has no foreign key, so a row can point to a department id
     * that does not exist.
     */
    public static final String TABLE_AND_MUNICIPIOS = DBConstantsHelper.TABLE_AND_MUNICIPIOS + " (id INTEGER PRIMARY KEY AUTOINCREMENT,department_id INTEGER,name TEXT,code INTEGER);";

    /**
     * Both columns are nullable and id is TEXT with no key. Two rows with the same id can coexist,
     * and a lookup by id may return more than one description.
     */
    public static final String TABLE_CARACTERIZACION_PREDIO = DBConstantsHelper.TABLE_CARACTERIZACION_PREDIO + " (id TEXT DEFAULT NULL,descripcion TEXT);";

    /**
     * ca_orden is NOT NULL, so every characterisation row must name its order. codigo carries the
     * code from TABLE_CARACTERIZACION_PREDIO by value only; no foreign key is declared.
     */
    public static final String TABLE_DATO_CARACTERIZACION_PREDIO = DBConstantsHelper.TABLE_DATO_CARACTERIZACION_PREDIO + " (id INTEGER PRIMARY KEY AUTOINCREMENT,codigo TEXT," +
            "descripcion TEXT,ca_orden TEXT NOT NULL);";

    /**
     * Coordinates are stored as TEXT. Any numeric comparison or distance calculation needs a CAST:
     * CAST('10.5' AS REAL) gives 10.5, while comparing the raw strings puts '9.0' after '10.5'.
     */
    public static final String TABLE_TRAFOS = DBConstantsHelper.TABLE_TRAFOS + " (id INTEGER PRIMARY KEY,localizacion TEXT,potencia_nominal TEXT,matricula_trafo TEXT," +
            "matricula_ct TEXT,longitud TEXT,latitud TEXT);";

    /**
     * id is the rowid alias, so ids supplied on insert are kept and duplicates are rejected. That
     * makes this a one-row-per-id lookup.
     */
    public static final String TABLE_USO_ENERGIA = DBConstantsHelper.TABLE_USO_ENERGIA + " (id INTEGER PRIMARY KEY,descripcion TEXT);";

    /**
     * The column name cod_ubicacion_med is shared with TABLE_PRINCIPAL_4, and that name is the
     * only link between the two tables. cod_ubicacion_med is TEXT here and there, so they compare
     * as strings.
     */
    public static final String TABLE_UBICACION_MEDIDOR = DBConstantsHelper.TABLE_UBICACION_MEDIDOR + " (id_ubicacion_med INTEGER PRIMARY KEY,cod_ubicacion_med TEXT DEFAULT NULL," +
            "desc_ubicacion_med TEXT DEFAULT NULL);";

    /**
     * The same arrangement as the meter-location lookup: cod_tension_trafo is TEXT in both this
     * table and TABLE_PRINCIPAL_4, with no foreign key between them.
     */
    public static final String TABLE_TENSION_TRAFO = DBConstantsHelper.TABLE_TENSION_TRAFO + " (id_tension_trafo INTEGER PRIMARY KEY, cod_tension_trafo TEXT DEFAULT NULL," +
            "desc_tension_trafo TEXT DEFAULT NULL);";

    /**
     * cod_act_eco is the INTEGER rowid here but TEXT in TABLE_PRINCIPAL_4. When SQLite compares an
     * INTEGER-affinity column with a TEXT one, it applies numeric affinity to the text side, so
     * '12' in the form table still matches 12 here.
     */
    public static final String TABLE_ACTIVIDADES_ECO = DBConstantsHelper.TABLE_ACTIVIDAD_ECO + " (cod_act_eco INTEGER PRIMARY KEY, desc_act_eco TEXT DEFAULT NULL );";

    /**
     * The description column is also called desc_act_eco, the same as in the table above. A query
     * joining both must qualify it with the table name, or SQLite reports an ambiguous column.
     */
    public static final String TABLE_ACTIVIDADES_TIPO_ECO = DBConstantsHelper.TABLE_ACTIVIDAD_TIPO_ECO + " (cod_tip_eco INTEGER PRIMARY KEY, desc_act_eco TEXT DEFAULT NULL );";


    /**
     * id is plain INTEGER without a key, so it is neither unique nor a rowid alias. Inserting
     * without an id leaves it NULL.
     */
    public static final String TABLE_MATER_R = DBConstantsHelper.TABLE_MATER_R + " (id INTEGER, desc_mater_r TEXT DEFAULT NULL );";

    /**
     * av_anomalia is the shared name that TABLE_SUBANOMALIA and TABLE_DATO_ANOMALIA also carry,
     * which is how a sub-anomaly relates to its anomaly. No constraint enforces the link.
     */
    public static final String TABLE_ANOMALIA = DBConstantsHelper.TABLE_ANOMALIA + " (id INTEGER, av_anomalia TEXT DEFAULT NULL, desc_anomalia TEXT DEFAULT NULL );";

    /**
     * Same shape as TABLE_ANOMALIA, with desc_subanomalia in place of desc_anomalia. id has no
     * uniqueness, so repeated loads can duplicate rows.
     */
    public static final String TABLE_SUBANOMALIA = DBConstantsHelper.TABLE_SUBANOMALIA + " (id INTEGER, av_anomalia TEXT DEFAULT NULL, desc_subanomalia TEXT DEFAULT NULL );";

    /**
     * Per-order anomaly rows: orden ties each row to an order. id_subanomalia is TEXT while
     * TABLE_SUBANOMALIA.id is INTEGER, so a join between them relies on SQLite applying numeric
     * affinity to the text side.
     */
    public static final String TABLE_DATO_ANOMALIA = DBConstantsHelper.TABLE_DATO_ANOMALIA + " (id INTEGER, orden TEXT DEFAULT NULL, id_subanomalia TEXT DEFAULT NULL," +
            " av_anomalia TEXT DEFAULT NULL, desc_anomalia TEXT DEFAULT NULL );";

    /**
     * id_mr is TEXT here but INTEGER in TABLE_MATERIAL_RETIRADO. A join still matches '5' with 5
     * under SQLite's comparison affinity rule.
     */
    public static final String TABLE_DATO_MATER_R_ASOC = DBConstantsHelper.TABLE_DATO_MATER_R_ASOC + " (id INTEGER PRIMARY KEY AUTOINCREMENT, id_mr TEXT DEFAULT NULL, " +
            "orden TEXT DEFAULT NULL, tipo_retiro TEXT DEFAULT NULL, codigo_tecnico TEXT DEFAULT NULL );";

    /**
     * One billing-due date per NUM_OS, but nothing enforces one: with no key, writing twice for
     * the same order keeps both rows.
     */
    public static String TABLE_FECHA_FACT_VENC = DBConstantsHelper.TABLE_DATO_FECHA_FACT + " (NUM_OS TEXT DEFAULT NULL, fecha_fact_venc TEXT DEFAULT NULL );";

    /**
     * id is declared INT, which gives integer affinity. Without PRIMARY KEY it is not a rowid
     * alias, because only the exact form INTEGER PRIMARY KEY creates an alias. Duplicate ids are
     * therefore allowed.
     */
    public static String TABLE_STATE_PREDIO = DBConstantsHelper.TABLE_STATE_PREDIO + " (id INT DEFAULT NULL, desc_estado_predio TEXT DEFAULT NULL );";

    /**
     * id_image is a separate nullable INT beside the autoincrement id, so two rows can describe
     * the same image number.
     */
    public static String TABLE_INFO_IMAGE = DBConstantsHelper.TABLE_INFO_IMAGEN + " (id INTEGER PRIMARY KEY AUTOINCREMENT, id_image INT DEFAULT NULL, " +
            "fecha_image TEXT DEFAULT NULL, location_image TEXT DEFAULT NULL );";


    /**
     * MODULO DATO MANO DE OBRA
     */
    public static final String TABLE_DATO_MANOOBRA = DBConstantsHelper.TABLE_DATO_MANOOBRA + " (" +
            "id INTEGER PRIMARY KEY AUTOINCREMENT," +
            "do_acta TEXT DEFAULT NULL," +
            "do_codigo INTEGER DEFAULT NULL," +
            "do_orden TEXT DEFAULT NULL," +
            "do_codtec INTEGER DEFAULT NULL," +
            "cobrable INTEGER DEFAULT NULL);";

    /**
     * TABLA MANO DE OBRA
     */
    public static final String TABLE_MANO_OBRAS = DBConstantsHelper.TABLE_MANO_OBRAS + " (mo_codigo TEXT PRIMARY KEY, " +
            "mo_coducc TEXT DEFAULT NULL, " +
            "mo_codigo_ TEXT DEFAULT NULL, " +
            "mo_tipo TEXT DEFAULT NULL, " +
            "mo_descrip TEXT, " +
            "mo_valor TEXT DEFAULT NULL);";

    /**
     * MODULO DATO MATERIAL
     */
    public static final String TABLE_DATO_MATERIAL = DBConstantsHelper.TABLE_DATO_MATERIAL + " (" +
            "id INTEGER PRIMARY KEY AUTOINCREMENT," +
            "dm_acta TEXT DEFAULT NULL," +
            "dm_codigo INTEGER DEFAULT NULL," +
            "dm_cantmat NUMERIC DEFAULT NULL," +
            "dm_orden TEXT DEFAULT NULL," +
            "dm_codtec INTEGER DEFAULT NULL," +
            "dm_cobrable INTEGER NOT NULL);";

    /**
     * MODULO DATO MATERIAL RETIRADO
     */
    public static final String TABLE_DATO_MATERIAL_RET = DBConstantsHelper.TABLE_DATO_MATERIAL_RET + " (" +
            "id INTEGER PRIMARY KEY AUTOINCREMENT," +
            "acta TEXT DEFAULT NULL," +
            "id_mr INTEGER DEFAULT NULL," +
            "cantidad INTEGER DEFAULT NULL," +
            "orden TEXT DEFAULT NULL," +
            "codtecnico INTEGER DEFAULT NULL);";


    /**
     * OTROS MODULOS
     */
    public static final String TABLE_PRINCIPAL = DBConstantsHelper.TABLE_PRINCIPAL + " (" +
            "id INTEGER PRIMARY KEY AUTOINCREMENT," +
            "ca_acta TEXT DEFAULT NULL," +
            "ca_nic TEXT DEFAULT NULL," +
            "ca_orden TEXT DEFAULT NULL," +
            "ca_cod_tec INTEGER DEFAULT NULL," +
            "ca_codsup INTEGER DEFAULT NULL," +
            "ca_lineaac TEXT DEFAULT NULL," +
            "ca_usugraba TEXT DEFAULT NULL," +
            "ca_usumodifica TEXT DEFAULT NULL," +
            "ca_f_codifica TEXT DEFAULT NULL," +
            "ca_f_ejecucion TEXT DEFAULT NULL," +
            "ca_f_legalizacion TEXT DEFAULT NULL," +
            "ca_codingeniero TEXT DEFAULT NULL," +
            "ca_hora_legaliza TEXT DEFAULT NULL," +
            "ca_f_modif TEXT DEFAULT NULL," +
            "ca_f_resolucion TEXT DEFAULT NULL," +
            "ca_tipoacc TEXT DEFAULT NULL," +
            "ca_campa TEXT DEFAULT NULL," +
            "ca_placa TEXT DEFAULT NULL," +
            "ca_cambiouso TEXT DEFAULT NULL," +
            "ca_envioacta INTEGER DEFAULT NULL," +
            "ca_codirregularidad INTEGER DEFAULT NULL," +
            "ca_observacion TEXT," +
            "lectura INTEGER," +
            "censo TEXT DEFAULT NULL," +
            "med_num TEXT," +
            "med_tipo TEXT," +
            "med_marca TEXT," +
            "latitud TEXT," +
            "longitud TEXT" +
            ");";


    /**
     * alarma and med_digitos are NOT NULL DEFAULT '0'. An insert that omits them stores the
     * integer 0, because INTEGER affinity turns '0' into 0. An insert that passes an explicit NULL
     * fails, since the default only applies to omitted columns.
     */
    public static final String TABLE_PRINCIPAL_2 = DBConstantsHelper.TABLE_PRINCIPAL_2 + " (" +
            "id INTEGER PRIMARY KEY AUTOINCREMENT," +
            "ca_orden TEXT," +
            "cliente TEXT," +
            "tarifa TEXT DEFAULT NULL," +
            "ciudad TEXT," +
            "direccion TEXT," +
            "barrio TEXT," +
            "hora_inicio TEXT DEFAULT NULL," +
            "hora_final TEXT DEFAULT NULL," +
            "obser_irreg TEXT," +
            "solicita_asesoria INT DEFAULT NULL," +
            "alarma INT NOT NULL DEFAULT '0'," +
            "med_digitos INT NOT NULL DEFAULT '0'," +
            "med_kh TEXT DEFAULT NULL," +
            "med_kd TEXT DEFAULT NULL," +
            "med_corriente TEXT DEFAULT NULL," +
            "med_fases TEXT DEFAULT NULL," +
            "sello_tapa TEXT DEFAULT NULL," +
            "sello_bornera TEXT DEFAULT NULL," +
            "sello_caja TEXT DEFAULT NULL," +
            "sello_custodia TEXT DEFAULT NULL," +
            "obser_sellos TEXT," +
            "carga_kva INT DEFAULT NULL," +
            "es_predio INT DEFAULT NULL," +
            "es_servicio INT DEFAULT NULL," +
            "usuario TEXT," +
            "cc_usuario TEXT," +
            "tecnico TEXT," +
            "cc_tecnico TEXT," +
            "testigo TEXT," +
            "cc_testigo TEXT," +
            "ct TEXT DEFAULT NULL," +
            "mt TEXT DEFAULT NULL," +
            "sello_4 TEXT," +
            "sello_5 TEXT" +
            ");";


    /**
     * id is TEXT DEFAULT '' with no key, so rows inserted without an id all get the empty string.
     * Only ca_orden can then tell one order's row from another.
     */
    public static final String TABLE_PRINCIPAL_3 = DBConstantsHelper.TABLE_PRINCIPAL_3 + " (" +
            "id TEXT DEFAULT '', " +
            "ca_orden TEXT, " +
            "relacion_persona INTEGER, " +
            "nom_tecnico TEXT, " +
            "ape1_tecnico TEXT, " +
            "ape2_tecnico TEXT, " +
            "cedula_tecnico TEXT, " +
            "comte_tecnico TEXT, " +
            "tipo_rev INTEGER, " +
            "num_fases INTEGER, " +
            "tecnologia INTEGER, " +
            "propiedad INTEGER, " +
            "cert_calibracion TEXT, " +
            "laboratorio TEXT, " +
            "protocolo TEXT, " +
            "resol_acreditacion TEXT, " +
            "kdkh INTEGER, " +
            "valor_kdkh TEXT, " +
            "c_max INTEGER, " +
            "c_min INTEGER, " +
            "retiro_medidor INTEGER, " +
            "dest_medidor INTEGER, " +
            "tipo_pago INTEGER, " +
            "num_cuotas INTEGER, " +
            "tipo_censo INTEGER, " +
            "decimales TEXT, " +
            "voltaje_nominal INTEGER " +
            ");";

    /**
     * Several columns here hold codes from lookup tables (cod_ubicacion_med, cod_tension_trafo,
     * cod_act_eco, cod_tip_eco), and all are TEXT. No foreign keys are declared, so codes that
     * exist in no lookup table are accepted.
     */
    public static final String TABLE_PRINCIPAL_4 = DBConstantsHelper.TABLE_PRINCIPAL_4 + " (" +
            " id TEXT DEFAULT '', " +
            "ca_orden TEXT, " +
            "suministro INTEGER, " +
            "observacion_usuario_nf TEXT, " +
            "observacion_testigo_nf TEXT, " +
            "observacion_tecnicopart_nf TEXT, " +
            "cod_ubicacion_med TEXT, " +
            "cod_tension_trafo TEXT, " +
            "observacion_uso_energia TEXT, " +
            "cod_act_eco TEXT, " +
            "cod_tip_eco TEXT, " +
            "not_lectura TEXT," +
            "obs_ret_portafusi TEXT DEFAULT NULL," +
            "caracterizacion_predio TEXT" +
            ");";

    /**
     * Every text column defaults to '' rather than NULL. A row created with only ca_orden
     * therefore reads back empty strings, and a check for an unset date has to test = '' as well
     * as IS NULL.
     */
    public static final String TABLE_PRINCIPAL_5 = DBConstantsHelper.TABLE_PRINCIPAL_5 + " (" +
            " id INTEGER PRIMARY KEY AUTOINCREMENT, " +
            "ca_orden TEXT DEFAULT '', " +
            "f_comprometida TEXT DEFAULT '', " +
            "h_comprometida TEXT DEFAULT '', " +
            "f_cierre_orden TEXT DEFAULT '', " +
            "h_cierre_orden TEXT DEFAULT '', " +
            "anomalia TEXT DEFAULT ''" +
            ");";

    /**
     * One row per seal, keyed by order through ca_orden. tipo_sello is INTEGER, and id defaults to
     * '' as in the other TABLE_PRINCIPAL_ side tables.
     */
    public static final String TABLE_PRINCIPAL_SELLOS_ORDEN = DBConstantsHelper.TABLE_PRINCIPAL_SELLOS_ORDEN + " (" +
            " id TEXT DEFAULT '', " +
            "ca_orden TEXT, " +
            "numero_serie TEXT, " +
            "tipo_sello INTEGER" +
            ");";

    /**
     * Service-connection details per order, all TEXT and nullable. As with the other
     * id-TEXT-DEFAULT-'' tables, rows are told apart only by ca_orden.
     */
    public static final String TABLE_PRINCIPAL_DATOS_ACOMETIDA = DBConstantsHelper.TABLE_PRINCIPAL_DATOS_ACOMETIDA + " (" +
            "id TEXT DEFAULT '' ," +
            " ca_orden TEXT," +
            " estado_acometida TEXT," +
            " tipo_acometida TEXT," +
            " calibre_acometida TEXT" +
            " );";


    /**
     * latitud is NOT NULL but longitud is nullable. A position can therefore be stored with only
     * one coordinate, and readers should be prepared for a null longitude.
     */
    public static final String TABLE_POSICIONES = DBConstantsHelper.TABLE_POSICIONES + " (" +
            "id INTEGER PRIMARY KEY AUTOINCREMENT," +
            "latitud TEXT NOT NULL," +
            "longitud TEXT DEFAULT NULL," +
            "fecha TEXT DEFAULT NULL," +
            "hora TEXT," +
            "usuario TEXT," +
            "imei TEXT," +
            "bd TEXT);";

    /**
     * Image rows hold two paths (ruta and ruta_comprimida) and two dates (fecha_guardada,
     * fecha_borrada), all TEXT. estado is TEXT, so state values compare as strings.
     */
    public static final String TABLE_IMAGENES = DBConstantsHelper.TABLE_IMAGENES + " (" +
            "id INTEGER PRIMARY KEY AUTOINCREMENT," +
            "nombre TEXT, " +
            "paso TEXT, " +
            "ruta TEXT, " +
            "ruta_comprimida TEXT, " +
            "estado TEXT, " +
            "fecha_guardada TEXT, " +
            "fecha_borrada TEXT, " +
            "num_orden TEXT);";

    /**
     * codarticulo is the rowid alias. Defaults are quoted: codproveedor1 has NUMERIC affinity, so
     * its '1' is stored as the integer 1. The TEXT columns aviso_minimo, precio_ticket,
     * modificar_ticket and borrado keep '0' as a string, and fecha_alta defaults to the string
     * '0000-00-00'.
     */
    public static final String TABLE_ARTICULOS = DBConstantsHelper.TABLE_ARTICULOS + " (" +
            "codarticulo INTEGER PRIMARY KEY," +
            "codfamilia INTEGER," +
            "referencia TEXT," +
            "descripcion TEXT," +
            "impuesto NUMERIC," +
            "codproveedor1 NUMERIC NOT NULL DEFAULT '1'," +
            "codproveedor2 NUMERIC," +
            "descripcion_corta TEXT," +
            "codubicacion INTEGER," +
            "stock INTEGER," +
            "stock_minimo INTEGER," +
            "aviso_minimo TEXT NOT NULL DEFAULT '0'," +
            "datos_producto TEXT," +
            "fecha_alta TEXT NOT NULL DEFAULT '0000-00-00'," +
            "codembalaje INTEGER," +
            "unidades_caja INTEGER," +
            "precio_ticket TEXT NOT NULL DEFAULT '0'," +
            "modificar_ticket TEXT NOT NULL DEFAULT '0'," +
            "observaciones TEXT," +
            "precio_compra NUMERIC DEFAULT NULL," +
            "precio_almacen NUMERIC DEFAULT NULL," +
            "precio_tienda NUMERIC DEFAULT NULL," +
            "precio_pvp NUMERIC DEFAULT NULL," +
            "precio_iva NUMERIC DEFAULT NULL," +
            "iva NUMERIC," +
            "imagen TEXT," +
            "borrado TEXT NOT NULL DEFAULT '0'," +
            "serie INTEGER," +
            "codigoucc TEXT);";

    /**
     * Per-technician material quantities, with the autoincrement id as the only key. The same
     * technician and material pair may appear in several rows, which a sum would add together.
     */
    public static final String TABLE_ARTICULOSCLIENTE = DBConstantsHelper.TABLE_ARTICULOSCLIENTE + " (" +
            "id INTEGER PRIMARY KEY AUTOINCREMENT," +
            "codigo_tecnico INTEGER," +
            "codigo_material INTEGER," +
            "cantidad_material INTEGER);";

    /**
     * codcliente is AUTOINCREMENT, so a deleted customer's code is never handed out again. The
     * INTEGER columns with DEFAULT '0' (codarea, codprovincia, codentidad, borrado) store the
     * integer 0 when omitted.
     */
    public static final String TABLE_CLIENTES = DBConstantsHelper.TABLE_CLIENTES + " (" +
            "codcliente INTEGER PRIMARY KEY AUTOINCREMENT," +
            "nombre TEXT," +
            "nif TEXT," +
            "direccion TEXT," +
            "codarea INTEGER DEFAULT '0'," +
            "localidad TEXT," +
            "codprovincia INTEGER DEFAULT '0'," +
            "codentidad INTEGER DEFAULT '0'," +
            "cuentabancaria TEXT," +
            "codpostal TEXT," +
            "telefono TEXT," +
            "movil TEXT," +
            "email TEXT," +
            "web TEXT," +
            "borrado INTEGER DEFAULT '0'," +
            "codsupervisor INTEGER," +
            "tpo TEXT," +
            "fecha_ingreso TEXT," +
            "brigada TEXT," +
            "operador_ingresa TEXT," +
            "operador_modifica TEXT," +
            "rh TEXT," +
            "nic TEXT," +
            "caja_compensacion TEXT," +
            "tarjeta_profesional TEXT," +
            "fecha_nacimiento TEXT," +
            "sexo TEXT," +
            "sueldo NUMERIC," +
            "contrato TEXT," +
            "fecha_contrato TEXT," +
            "fecha_retiro TEXT," +
            "estado_civil TEXT," +
            "hijos INTEGER," +
            "codprofesion INTEGER," +
            "codeps INTEGER," +
            "codfondo INTEGER," +
            "codarl INTEGER," +
            "talla_camisa TEXT," +
            "talla_pantalon TEXT," +
            "talla_zapato TEXT," +
            "codcargo INTEGER," +
            "vehiculo TEXT," +
            "anexo1 TEXT," +
            "anexo2 TEXT);";

    /**
     * borrado here is TEXT DEFAULT '0', so it holds the string '0'. A comparison like borrado = 0
     * still matches, because SQLite applies the column's TEXT affinity to the bare literal before
     * comparing.
     */
    public static final String TABLE_FAMILIAS = DBConstantsHelper.TABLE_FAMILIAS + " (" +
            "codfamilia INTEGER PRIMARY KEY AUTOINCREMENT," +
            "nombre TEXT DEFAULT NULL," +
            "borrado TEXT DEFAULT '0');";

    /**
     * id is the rowid alias. mostrar_form defaults to 0 when omitted, and is a nullable INTEGER
     * otherwise.
     */
    public static final String TABLE_IRREGULARIDADES = DBConstantsHelper.TABLE_IRREGULARIDADES + " (" +
            "id INTEGER PRIMARY KEY," +
            "irregularidad TEXT," +
            "mostrar_form INTEGER DEFAULT 0);";

    /**
     * id is TEXT DEFAULT '' with no key, yet TABLE_PETICION_ORDEN_IRREGULARIDAD_TIPO declares a
     * foreign key to this id. cod_irreg is INTEGER, matching the INTEGER id of
     * TABLE_IRREGULARIDADES by name only.
     */
    public static final String TABLE_IRREGULARIDADES_TIPO = DBConstantsHelper.TABLE_IRREGULARIDADES_TIPO + " (" +
            "id TEXT DEFAULT '', " +
            "cod_irreg INTEGER, " +
            "descripcion TEXT, " +
            "codhgi TEXT);";

    /**
     * The code column is named by U_COD without quotes, unlike the quoted uses of the same
     * constant in the TABLE_OPEN_ layouts. This works only while that constant is a valid bare
     * identifier.
     */
    public static final String TABLE_MARCAS = DBConstantsHelper.TABLE_MARCAS + " (" +
            "id INTEGER PRIMARY KEY AUTOINCREMENT, " +
            "descripcion TEXT, " +
            DBConstantsHelper.U_COD + " TEXT, " +
            "borrado INTEGER);";

    /**
     * One row per serial number. codarticulo, codtecnico and the albaran codes are plain INTEGERs
     * with no foreign keys, so nothing stops a serial from naming an article or technician that is
     * not stored.
     */
    public static final String TABLE_SERIES = DBConstantsHelper.TABLE_SERIES + " (" +
            "id INTEGER PRIMARY KEY AUTOINCREMENT," +
            "codarticulo INTEGER," +
            "serie TEXT," +
            "codmarca TEXT," +
            "codproveedor INTEGER," +
            "codalbaranalta INTEGER," +
            "id_linea_albaranalta INTEGER," +
            "codtecnico INTEGER," +
            "codmovinterno INTEGER," +
            "actalega TEXT," +
            "orden TEXT," +
            "usuariolega TEXT," +
            "codalbaranbaja INTEGER);";

    /**
     * id_mr is AUTOINCREMENT here, and the same column name is used in TABLE_DATO_MATERIAL_RET
     * (INTEGER) and TABLE_DATO_MATER_R_ASOC (TEXT) to point back at these rows.
     */
    public static final String TABLE_MATERIAL_RETIRADO = DBConstantsHelper.TABLE_MATERIAL_RETIRADO + " (" +
            "id_mr INTEGER PRIMARY KEY AUTOINCREMENT, " +
            "codigoucc TEXT, " +
            "descripcion TEXT);";

    /**
     * id is INTEGER PRIMARY KEY without AUTOINCREMENT, so ids can be reused. With rows 1, 2 and 3,
     * deleting 3 and inserting without an id gives the new row id 3 again.
     */
    public static final String TABLE_ORDENES = DBConstantsHelper.TABLE_ORDENES + " (" +
            "id INTEGER PRIMARY KEY," +
            "orden TEXT," +
            "tipo_os TEXT," +
            "lote TEXT," +
            "fecha_ingreso TEXT," +
            "fecha_proceso TEXT," +
            "tecnico TEXT DEFAULT NULL," +
            "estado INTEGER);";

    /**
     * id is the rowid alias with no AUTOINCREMENT. fecha and hora are kept as separate TEXT
     * columns, so ordering by time needs both, in that order.
     */
    public static final String TABLE_MENSAJES_SIPREM = DBConstantsHelper.TABLE_MENSAJES_SIPREM + " (" +
            "id INTEGER PRIMARY KEY, " +
            "titulo TEXT, " +
            "subtitulo TEXT, " +
            "contenido TEXT, " +
            "fecha TEXT, " +
            "hora TEXT);";

    /**
     * Stores sent payloads with a date. The name constant runs straight into "(", which SQL
     * accepts without a space.
     */
    public static final String TABLE_PAQUETESJSON_ENVIADOS = DBConstantsHelper.TABLE_PAQUETESJSON_ENVIADOS + "(" +
            "id INTEGER PRIMARY KEY AUTOINCREMENT," +
            "fecha TEXT," +
            "datos TEXT );";

    /**
     * Every column except the one named by U_COD is NOT NULL with no default, including the
     * U_OBSERVACION column. An insert must give an observation, even if only an empty string.
     */
    public static final String TABLE_OPENR_ANOMALIA = DBConstantsHelper.TABLE_OPENR_ANOMALIA + " (" +
            "'" + DBConstantsHelper.U_NUM_LOTE + "' TEXT NOT NULL,'NUM_OS' TEXT NOT NULL,'" + DBConstantsHelper.U_COD + "' TEXT DEFAULT NULL,'" +
            DBConstantsHelper.U_FECHA + "' TEXT NOT NULL,'" + DBConstantsHelper.U_HORA + "' TEXT NOT NULL,'" + DBConstantsHelper.U_OBSERVACION + "' TEXT NOT NULL);";

    /**
     * No NOT NULL anywhere, so partially filled rows are accepted. NUM_RUEDAS is INTEGER and
     * COEF_PERDIDAS and CONSTANTE are NUMERIC, whereas TABLE_OPENR_LECTUAPA stores NUM_RUEDAS and
     * CONSTANTE as TEXT.
     */
    public static final String TABLE_OPENR_CONAPANU = DBConstantsHelper.TABLE_OPENR_CONAPANU + " (" +
            "'" + DBConstantsHelper.U_NUM_LOTE + "' TEXT,'NUM_OS' TEXT,'" + DBConstantsHelper.U_NIC + "' TEXT," +
            "'NUM_APA' TEXT,'CO_MARCA' TEXT,'TIP_CSMO' TEXT,'NUM_RUEDAS' INTEGER,'COEF_PERDIDAS' NUMERIC,'CONSTANTE' NUMERIC,'LECTURA' TEXT);";

    /**
     * All ten columns are TEXT NOT NULL, including NUM_RUEDAS and CONSTANTE. Numbers are therefore
     * stored as strings, and every field must be present for the insert to succeed.
     */
    public static final String TABLE_OPENR_LECTUAPA = DBConstantsHelper.TABLE_OPENR_LECTUAPA + " (" +
            "'" + DBConstantsHelper.U_NUM_LOTE + "' TEXT NOT NULL,'NUM_OS' TEXT NOT NULL,'" + DBConstantsHelper.U_NIC + "' TEXT NOT NULL," +
            "'NUM_APA' TEXT NOT NULL,'" + DBConstantsHelper.U_MARCA + "' TEXT NOT NULL,'TIP_CSMO' TEXT NOT NULL,'TIP_APA' TEXT NOT NULL,'NUM_RUEDAS' TEXT NOT NULL," +
            "'CONSTANTE' TEXT NOT NULL,'LECTURA' TEXT NOT NULL);";

    /**
     * A wide, fully nullable appliance record. Dates are TEXT, while CONS_APARAT,
     * LONGITUD_CONEXION and DIAMETRO have NUMERIC affinity, so '3.0' is stored as the integer 3
     * and '3.5' as the real 3.5.
     */
    public static final String TABLE_OPENR_NUEVOAPA = DBConstantsHelper.TABLE_OPENR_NUEVOAPA + " (" +
            "'" + DBConstantsHelper.U_NUM_LOTE + "' TEXT,'NUM_OS' TEXT,'" + DBConstantsHelper.U_NIC + "' TEXT,'NUM_APA' TEXT," +
            "'CO_MARCA' TEXT,'TIP_APA' TEXT,'PROP_APA' TEXT,'AOL_APA' TEXT,'TIP_FASE' TEXT,'TIP_TENSION' TEXT,'FECHA_INSTA' TEXT," +
            "'TIP_INTENSIDAD' TEXT,'CONS_APARAT' NUMERIC,'FECHA_FABR' TEXT,'FECHA_ULT_REVISI' TEXT,'TIPO_REGULADOR' TEXT," +
            "'LONGITUD_CONEXION' NUMERIC,'FECHA_PROXIMA_CALIBRAC' TEXT,'FECHA_PROX_VERIFICAC' TEXT," +
            "'TIPO_MATERIAL' TEXT,'TIPO_NATURALEZA' TEXT,'DIAMETRO' NUMERIC);";

    /**
     * NO_PASO is TEXT here but INTEGER in TABLE_OPENR_PASOS. Ordering by it in this table is
     * lexical, so step '10' sorts before step '2'. All nine columns are NOT NULL.
     */
    public static final String TABLE_OPENR_NUEVOFLUJOPASOS = DBConstantsHelper.TABLE_OPENR_NUEVOFLUJOPASOS + " (" +
            "'" + DBConstantsHelper.U_NUM_LOTE + "' TEXT NOT NULL,'NUM_OS' TEXT NOT NULL,'NO_PASO' TEXT NOT NULL,'OPCOND' TEXT NOT NULL,'" + DBConstantsHelper.U_PASO + "' TEXT NOT NULL," +
            "'CONDICION' TEXT NOT NULL,'CUMPLIDO' TEXT NOT NULL,'IND_AV' TEXT NOT NULL,'COD_AV' TEXT NOT NULL);";

    /**
     * Observations per order and step, all NOT NULL. The observation and step-text columns come
     * from U_OBSERVACION and U_PASO, which other TABLE_OPENR_ layouts also use.
     */
    public static final String TABLE_OPENR_OBSERVA = DBConstantsHelper.TABLE_OPENR_OBSERVA + " (" +
            "'" + DBConstantsHelper.U_NUM_LOTE + "' TEXT NOT NULL,'NUM_OS' TEXT NOT NULL,'NO_PASO' TEXT NOT NULL,'" + DBConstantsHelper.U_OBSERVACION + "' TEXT NOT NULL,'" + DBConstantsHelper.U_PASO + "' TEXT NOT NULL);";

    /**
     * NO_PASO is INTEGER, so steps sort numerically here (2 before 10), unlike the TEXT NO_PASO of
     * the flow-step table above. The other columns match that table one for one.
     */
    public static final String TABLE_OPENR_PASOS = DBConstantsHelper.TABLE_OPENR_PASOS + " (" +
            "'" + DBConstantsHelper.U_NUM_LOTE + "' TEXT NOT NULL,'NUM_OS' TEXT NOT NULL,'NO_PASO' INTEGER NOT NULL,'OPCOND' TEXT NOT NULL,'" + DBConstantsHelper.U_PASO + "' TEXT NOT NULL," +
            "'CONDICION' TEXT NOT NULL,'CUMPLIDO' TEXT NOT NULL,'IND_AV' TEXT NOT NULL,'COD_AV' TEXT NOT NULL);";

    /**
     * The appliance column is NUMAPA, without the underscore used by NUM_APA elsewhere, and it is
     * the only nullable column. Queries must use this exact spelling.
     */
    public static final String TABLE_OPENR_PRECIREL = DBConstantsHelper.TABLE_OPENR_PRECIREL + " (" +
            "'" + DBConstantsHelper.U_NUM_LOTE + "' TEXT NOT NULL,'NUM_OS' TEXT NOT NULL,'NUMAPA' TEXT,'" + DBConstantsHelper.U_MARCA + "' TEXT NOT NULL," +
            "'SELLO' TEXT NOT NULL,'" + DBConstantsHelper.U_FECHA + "' TEXT NOT NULL);";

    /**
     * Every column is NOT NULL with no default, including F_ESTM_REST, HORA_CITA and COD_EMP_ASIG.
     * A result row can only be written once all seven values are known.
     */
    public static final String TABLE_OPENR_RESULORD = DBConstantsHelper.TABLE_OPENR_RESULORD + " (" +
            "'" + DBConstantsHelper.U_NUM_LOTE + "' TEXT NOT NULL,'NUM_OS' TEXT NOT NULL,'NIS_RAD' TEXT NOT NULL,'" + DBConstantsHelper.U_NIC + "' TEXT NOT NULL," +
            "'F_ESTM_REST' TEXT NOT NULL,'HORA_CITA' TEXT NOT NULL,'COD_EMP_ASIG' TEXT NOT NULL);";


    /**
     * The quantity column (U_CANTIDAD) and COBRABLE are TEXT NOT NULL. Quantities therefore arrive
     * as strings, and summing them relies on SQLite converting numeric-looking text.
     */
    public static final String TABLE_OPENR_SCONSTR = DBConstantsHelper.TABLE_OPENR_SCONSTR + " (" +
            "'" + DBConstantsHelper.U_NUM_LOTE + "' TEXT NOT NULL,'NUM_OS' TEXT NOT NULL,'CO_ACCEJE' TEXT NOT NULL," +
            "'CO_ELEMENTO' TEXT NOT NULL,'" + DBConstantsHelper.U_CANTIDAD + "' TEXT NOT NULL,'COBRABLE' TEXT NOT NULL);";


    /**
     * NUM_CUOTAS is INTEGER NOT NULL, so an entry with no instalments must store 0 explicitly
     * rather than leave it empty.
     */
    public static final String TABLE_OPENR_TIPOPAGO = DBConstantsHelper.TABLE_OPENR_TIPOPAGO + " (" +
            "'" + DBConstantsHelper.U_NUM_LOTE + "' TEXT NOT NULL,'NUM_OS' TEXT NOT NULL,'" + DBConstantsHelper.U_TIPO + "' TEXT NOT NULL," +
            "'NUM_CUOTAS' INTEGER NOT NULL);";

    /**
     * Visit rows; every column is NOT NULL. HORA_INICIO and HORA_FIN are TEXT, so a duration has
     * to be computed outside SQL or with date functions on suitably formatted strings.
     */
    public static final String TABLE_OPENR_VISITA = DBConstantsHelper.TABLE_OPENR_VISITA + " (" +
            "'" + DBConstantsHelper.U_NUM_LOTE + "' TEXT NOT NULL,'NUM_OS' TEXT NOT NULL,'" + DBConstantsHelper.U_FECHA + "' TEXT NOT NULL," +
            "'" + DBConstantsHelper.U_PASO + "' TEXT NOT NULL,'HORA_INICIO' TEXT NOT NULL,'HORA_FIN' TEXT NOT NULL,'COD_EMP_ASIG' TEXT NOT NULL," +
            "'IRREG_MEDIDOR' TEXT NOT NULL);";

    /**
     * codarticulo is TEXT here but the INTEGER rowid in TABLE_ARTICULOS. A join still matches '42'
     * with 42, because numeric affinity is applied to the text side.
     */
    public static final String TABLE_POSIBLES_MATERIALES = DBConstantsHelper.TABLE_POSIBLES_MATERIALES + " (" +
            "codarticulo TEXT,referencia TEXT,descripcion TEXT,codigoucc TEXT,codmarca TEXT,marca TEXT);";

    /**
     * id has no key, so the same alarm id can be inserted twice and a lookup can return both
     * descriptions.
     */
    public static final String TABLE_ALARMAS = DBConstantsHelper.TABLE_ALARMAS + " (" +
            "id INTEGER,descripcion TEXT);";

    /**
     * The NIC column name comes from U_NIC, while orden is a literal. id_alarma ties a row to
     * TABLE_ALARMAS.id by value only.
     */
    public static final String TABLE_ALARMAS_SUMINISTROS = DBConstantsHelper.TABLE_ALARMAS_SUMINISTROS + " (" +
            "id TEXT DEFAULT NULL," + DBConstantsHelper.U_NIC + " TEXT,id_alarma INTEGER,orden TEXT,estado INTEGER,fecha TEXT);";

    /**
     * One position per order, with no key. Storing a new position without first deleting the old
     * one leaves both rows.
     */
    public static final String TABLE_POSICION_ORDEN = DBConstantsHelper.TABLE_POSICION_ORDEN + " (" +
            "num_orden TEXT,latitud TEXT,longitud TEXT);";

    /**
     * The table name comes from TABLE_ORDEN_APORTE, and getTables uses that same constant as the
     * key even though this field's name differs.
     */
    public static final String TABLE_ORDEN_APORTES = DBConstantsHelper.TABLE_ORDEN_APORTE + " (" +
            "num_orden TEXT,cod_articulo TEXT);";

    /**
     * contador is AUTOINCREMENT, so every login attempt gets a new, never-reused number. pass is
     * stored as given, with no transformation in this schema.
     */
    public static final String TABLE_LOGIN = DBConstantsHelper.TABLE_LOGIN + " (" +
            "contador INTEGER PRIMARY KEY AUTOINCREMENT, " +
            "usuario TEXT, " +
            "pass TEXT, " +
            "fecha TEXT, " +
            "hora TEXT, " +
            "empresa TEXT, " +
            "imei TEXT, " +
            "os_version TEXT, " +
            "api_level TEXT, " +
            "device TEXT, " +
            "model TEXT, " +
            "product TEXT, " +
            "accion TEXT, " +
            "estado INTEGER, " +
            "actualizado INTEGER, " +
            "estado_login TEXT);";

    /**
     * A code-and-state lookup with an autoincrement id. cod is TEXT, so codes such as '01' and '1'
     * are distinct.
     */
    public static final String TABLE_LOGIN_ESTADOS = DBConstantsHelper.TABLE_LOGIN_ESTADOS + " (" +
            "id INTEGER PRIMARY KEY AUTOINCREMENT, " +
            "cod TEXT, " +
            "estado TEXT, " +
            "desc_cod TEXT);";

    /**
     * A two-column mapping from an order to a value in clave. With no key, an order may have
     * several rows.
     */
    public static final String TABLE_CLAVE_ORDEN = DBConstantsHelper.TABLE_CLAVE_ORDEN + " (" +
            "num_orden TEXT,clave TEXT);";

    /**
     * Exception log rows, with an autoincrement id and every other column free-form TEXT. A record
     * can be written even when only some fields are known.
     */
    public static final String TABLE_EXCEPCIONES = DBConstantsHelper.TABLE_EXCEPCIONES + " (" +
            "id INTEGER PRIMARY KEY AUTOINCREMENT,usuario TEXT,empresa TEXT,fecha TEXT,hora TEXT,clase TEXT,mensaje TEXT,observacion TEXT,datos_adicionales TEXT);";

    /**
     * The string has no terminating semicolon, which a single-statement execute does not need. The
     * v and i columns are TEXT, so measured values keep their written form, and numorden is
     * INTEGER.
     */
    public static final String TABLE_PRINCIPAL_MEDANIMALIA = DBConstantsHelper.TABLE_PRINCIPAL_MEDANOMALIA + " (" +
            "id TEXT DEFAULT '', numorden INTEGER, v1 TEXT, v2 TEXT, v3 TEXT, i1 TEXT, i2 TEXT, i3 TEXT, med_anomalia INTEGER " +
            ")";

    /**
     * numorden is INTEGER, while most form tables key orders by a TEXT ca_orden. A join between
     * them depends on SQLite's numeric-affinity rule, and an order number with a leading zero
     * would not match.
     */
    public static final String TABLE_PRINCIPAL_IRREGULARIDADES = DBConstantsHelper.TABLE_PRINCIPAL_IRREGULARIDADES + " (" +
            "id TEXT DEFAULT '', numorden INTEGER, codigo_irreg INTEGER, observacion TEXT " +
            ")";

    /**
     * The attending person per order: cedula and telefono are TEXT, so leading zeros survive. id
     * defaults to NULL and has no key.
     */
    public static final String TABLE_PERSONA_ATIENDE = DBConstantsHelper.TABLE_PERSONA_ATIENDE + " (" +
            "id TEXT DEFAULT NULL,cedula TEXT,nombre TEXT,telefono TEXT,num_orden TEXT);";


    /**
     * id is the local AUTOINCREMENT key, and id_server is a separate nullable INTEGER. A request
     * row can therefore exist locally before it has any server id.
     */
    public static final String TABLE_PETICIONES_ORDENES = DBConstantsHelper.TABLE_PETICIONES_ORDENES + " (" +
            "id INTEGER PRIMARY KEY AUTOINCREMENT," +
            "id_server INTEGER," +
            "orden TEXT," +
            "numero_medidor_marca TEXT," +
            "nic TEXT," +
            "nic_referencia TEXT," +
            "direccion TEXT," +
            "direccion_referencia TEXT," +
            "fecha TEXT," +
            "hora TEXT," +
            "latitud TEXT," +
            "longitud TEXT," +
            "estado INTEGER," +
            "observacion_de_analista TEXT);";

    public static final String TABLE_PETICION_ORDEN_IRREGULARIDAD_TIPO = DBConstantsHelper.TABLE_PETICIONES_ORDEN_IRREGULARIDAD + " (" +
            "id_peticion INTEGER, " +
            "id_tipo_irregularidad TEXT, " +
            "observacion TEXT, " +
            " FOREIGN KEY (id_peticion) REFERENCES " + DBConstantsHelper.TABLE_PETICIONES_ORDENES + " (id), " +
            " FOREIGN KEY (id_tipo_irregularidad) REFERENCES " + DBConstantsHelper.TABLE_IRREGULARIDADES_TIPO + " (id) " +
            ");";

    /**
     * The key is named _id rather than id. fecha and hora are stored apart, and clase and funcion
     * name the source of each log line.
     */
    public static final String TABLE_LOGGER = DBConstantsHelper.TABLE_LOGGER + " (" +
            "_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
            "fecha TEXT, " +
            "hora TEXT, " +
            "clase TEXT, " +
            "funcion TEXT, " +
            "log TEXT);";

    /**
     * Per-order census entries typed by hand: descripcion replaces the equipment code used in
     * TABLE_PRINCIPAL_CENSO_DATOS. cantidad and vatios are nullable INTEGERs.
     */
    public static final String TABLE_PRINCIPAL_CENSO_OTROS_DATOS = DBConstantsHelper.TABLE_PRINCIPAL_CENSO_OTROS_DATOS + " (" +
            "id INTEGER PRIMARY KEY AUTOINCREMENT, " +
            "ca_orden TEXT, " +
            "descripcion TEXT, " +
            "cantidad INTEGER, " +
            "vatios INTEGER);";

    /**
     * read is a nullable INTEGER, so an unread notification may be stored as NULL or as 0. A
     * filter for unread rows must handle both.
     */
    public static final String TABLE_NOTIFICATIONS = DBConstantsHelper.TABLE_NOTIFICACIONES + " (" +
            "id INTEGER PRIMARY KEY AUTOINCREMENT," +
            "type INTEGER," +
            "state INTEGER," +
            "content TEXT," +
            "time TEXT," +
            "date TEXT," +
            "read INTEGER);";

    /**
     * Same shape as TABLE_NOTIFICATIONS without type and read, so rows copied from this table into
     * that one need those two values supplied.
     */
    public static final String TABLE_NOTIFICATIONS_FORCED_TEMP = DBConstantsHelper.TABLE_NOTIFICACIONES_FORZADAS_TEMP + " (" +
            "id INTEGER PRIMARY KEY AUTOINCREMENT," +
            "state INTEGER," +
            "content TEXT," +
            "time TEXT," +
            "date TEXT);";

    /**
     * num_orden is the only NOT NULL column. estado defaults to the integer 0 when omitted,
     * through INTEGER affinity on '0'.
     */
    public static final String TABLE_ORDENES_REPROGRAMADAS = DBConstantsHelper.TABLE_ORDENES_REPROGRAMADAS + " (" +
            "id INTEGER PRIMARY KEY AUTOINCREMENT, " +
            "num_orden TEXT NOT NULL, " +
            "acta TEXT DEFAULT NULL," +
            "tipo_os TEXT DEFAULT NULL, " +
            "lote TEXT DEFAULT NULL, " +
            "fecha_reprogramacion TEXT DEFAULT NULL, " +
            "tecnico TEXT DEFAULT NULL, " +
            "cod TEXT DEFAULT NULL, " +
            "desc_cod TEXT DEFAULT NULL, " +
            "observaciones TEXT DEFAULT NULL," +
            "estado INTEGER DEFAULT '0');";

    /**
     * Per-order GPS rows, with coordinates as TEXT as elsewhere. ct and mt are also column names
     * in TABLE_PRINCIPAL_2.
     */
    public static final String TABLE_PRINCIPAL_GPS_TRANSFO = DBConstantsHelper.TABLE_PRINCIPAL_GPS_TRANSFO + " (" +
            "id INTEGER PRIMARY KEY AUTOINCREMENT, " +
            "num_lote TEXT, " +
            "num_orden TEXT, " +
            "nic TEXT, " +
            "tipo_os TEXT, " +
            "tipo TEXT, " +
            "latitud TEXT, " +
            "longitud TEXT," +
            "direccion TEXT," +
            "ct TEXT," +
            "mt TEXT);";

    /**
     * codigo is the rowid alias, so the seed INSERT below supplies the ids and a second run
     * collides with them.
     */
    public static final String TABLE_PRINCIPAL_CENSO = DBConstantsHelper.TABLE_PRINCIPAL_CENSO + " (" +
            "codigo INTEGER PRIMARY KEY," +
            "equipo TEXT," +
            "watunidad INTEGER);";

    /**
     * Seeds the table above with 71 rows, codes 1 to 71, as one multi-row INSERT. Running it again
     * violates the codigo primary key, and SQLite then aborts the whole statement, so no rows are
     * added. Any new row whose text contains a single quote must double it ('') because values are
     * spliced in as SQL literals.
     */
    public static final String LLENAR_TABLA_PRINCIPAL_CENSO = "INSERT INTO " + DBConstantsHelper.TABLE_PRINCIPAL_CENSO +
            " (`codigo`, `equipo`, `watunidad`) VALUES " +
            "(1, 'ABANICO DE TECHO', 167)," +
            "(2, 'ABANICO DE MESA', 57)," +
            "(3, 'AIRE ACOND 3/4 HP', 1300)," +
            "(4, 'AIRE ACOND 1 HP', 1700)," +
            "(5, 'AIRE ACOND 1.5 HP', 2534)," +
            "(6, 'AIRE ACOND 2 HP', 3400)," +
            "(7, 'ASADOR', 1400)," +
            "(8, 'ASPIRADORA ', 615)," +
            "(9, 'BATIDORA', 138)," +
            "(10, 'BRILLADORA', 330)," +
            "(11, 'BOTELLERO GDE 19 PIES', 493)," +
            "(12, 'BOTELLERO MED 10 PIES', 464)," +
            "(13, 'BOTELLERO PQÑ 7 PIES', 303)," +
            "(14, 'CAFETERA', 625)," +
            "(15, 'CALENTADOR', 1755)," +
            "(16, 'COMPUTADOR', 100)," +
            "(17, 'CONGELADOR GRANDE', 417)," +
            "(18, 'CONGELADOR PQÑ', 250)," +
            "(19, 'EQUIPO DE SONIDO', 60)," +
            "(20, 'ESTUFA 1 HORNILLA', 1885)," +
            "(21, 'ESTUFA 2 HORNILLA', 2170)," +
            "(22, 'ESTUFA 3 HORNILLA', 3255)," +
            "(23, 'ESTUFA 4 HORNILLA', 4340)," +
            "(24, 'ENFRIADOR 2 CUERPOS (COOLER BANK)', 987)," +
            "(25, 'ENFRIADOR 3 CUERPOS (COOLER BANK)', 2831)," +
            "(26, 'FOCO (BONBILLO) 60W', 60)," +
            "(27, 'FOCO (BONBILLO) 100W', 100)," +
            "(28, 'FOTOCOPIADORA PEQUEÑA', 700)," +
            "(29, 'FOTOCOPIADORA GRANDE', 1102)," +
            "(30, 'GRABADORA', 22)," +
            "(31, 'HORNO ELECTRICO', 2400)," +
            "(32, 'HORNO MICROONDAS', 770)," +
            "(33, 'LAMPARA FLUORES 20 W', 20)," +
            "(34, 'LAMPARA FLUORES 40 W', 40)," +
            "(35, 'LAMPARA FLUORES 96 W', 75)," +
            "(36, 'LAVADORA DE ROPA PQÑ', 330)," +
            "(37, 'LAVADORA DE ROPA GDE', 450)," +
            "(38, 'LAVADOR PLATOS AUT.', 450)," +
            "(39, 'LICUADORA', 300)," +
            "(40, 'MAQUINA DE COSER', 110)," +
            "(41, 'MOTOBOMBA 1 HP', 820)," +
            "(42, 'MOTOBOMBA 1.5 HP', 1231)," +
            "(43, 'MOTOBOMBA 2 HP', 1641)," +
            "(44, 'NEVERA MOSTRADOR DOBLE', 1035)," +
            "(45, 'NEVERA MOSTRADOR SENCILLA', 345)," +
            "(46, 'NEVERA GRANDE', 250)," +
            "(47, 'NEVERA MEDIANA', 194)," +
            "(48, 'NEVERA PEQUEÑA', 156)," +
            "(49, 'PLANCHA', 1100)," +
            "(50, 'RADIO', 22)," +
            "(51, 'REPRODUCTOR DE DVD', 25)," +
            "(52, 'REGISTRADORA', 40)," +
            "(53, 'SECADOR DE PELO', 800)," +
            "(54, 'SECADOR DE ROPA', 1760)," +
            "(55, 'SOLDADOR', 2000)," +
            "(56, 'TALADRO', 374)," +
            "(57, 'TOSTADORA DE PAN', 900)," +
            "(58, 'TRITURADORA', 550)," +
            "(59, 'TELEVISOR GRANDE', 100)," +
            "(60, 'TELEVISOR PEQUEÑO', 55)," +
            "(61, 'TELEVISOR LCD 19pg', 100)," +
            "(62, 'TELEVISOR LCD 25pg', 124)," +
            "(63, 'TELEVISOR LCD 32pg', 190)," +
            "(64, 'TELEVISOR PLASMA 32pg', 190)," +
            "(65, 'TELEVISOR PLASMA 42pg', 330)," +
            "(66, 'VENTILADOR PATTON PQÑ', 160)," +
            "(67, 'VENTILADOR PATTON GND', 240)," +
            "(68, 'VITRINA CALENADORA', 100)," +
            "(69, 'VITRINA ENFRIADORA ', 278)," +
            "(70, 'VIDEO', 60)," +
            "(71, 'WAFLERA', 1100);";

    /**
     * Same three-column layout as TABLE_PRINCIPAL_CENSO, but a separate table under its own name
     * constant. The two hold separately seeded lists.
     */
    public static final String TABLE_CENSO = DBConstantsHelper.TABLE_CENSO + " (" +
            "codigo INTEGER PRIMARY KEY," +
            "equipo TEXT," +
            "watunidad INTEGER);";

    /**
     * The target is written literally as `censo` instead of through TABLE_CENSO, so it only
     * reaches the table above while that constant names censo. It inserts 73 rows (codes 72 and 73
     * are extra), and several shared codes carry different watunidad values: code 3 is 710 here
     * but 1300 in the other list. A lookup result therefore depends on which table is read.
     */
    public static final String INSERTAR_DATOS_TABLA_CENSO = "INSERT INTO `censo` (`codigo`, `equipo`, `watunidad`)" +
            " VALUES " +
            "(1, 'ABANICO DE TECHO', 167), " +
            "(2, 'ABANICO DE MESA', 57), " +
            "(3, 'AIRE ACOND 3/4 HP', 710), " +
            "(4, 'AIRE ACOND 1 HP', 1700), " +
            "(5, 'AIRE ACOND 1.5 HP', 2251), " +
            "(6, 'AIRE ACOND 2 HP', 2654), " +
            "(7, 'ASADOR', 1500), " +
            "(8, 'ASPIRADORA ', 435), " +
            "(9, 'BATIDORA', 151), " +
            "(10, 'BRILLADORA', 150), " +
            "(11, 'BOTELLERO GDE 19 PIES', 493), " +
            "(12, 'BOTELLERO MED 10 PIES', 464), " +
            "(13, 'BOTELLERO PQÑ 7 PIES', 303), " +
            "(14, 'CAFETERA', 625), " +
            "(15, 'CALENTADOR', 1755), " +
            "(16, 'COMPUTADOR', 100), " +
            "(17, 'CONGELADOR GRANDE', 417), " +
            "(18, 'CONGELADOR PQÑ', 250), " +
            "(19, 'EQUIPO DE SONIDO', 60), " +
            "(20, 'ESTUFA 1 HORNILLA', 1085), " +
            "(21, 'ESTUFA 2 HORNILLA', 2170), " +
            "(22, 'ESTUFA 3 HORNILLA', 3255), " +
            "(23, 'ESTUFA 4 HORNILLA', 4340), " +
            "(24, 'ENFRIADOR 2 CUERPOS (COOLER BANK)', 987), " +
            "(25, 'ENFRIADOR 3 CUERPOS (COOLER BANK)', 2831), " +
            "(26, 'FOCO (BONBILLO) 60W', 60), " +
            "(27, 'FOCO (BONBILLO) 100W', 100), " +
            "(28, 'FOTOCOPIADORA PEQUEÑA', 700), " +
            "(29, 'FOTOCOPIADORA GRANDE', 1102), " +
            "(30, 'GRABADORA', 22), " +
            "(31, 'HORNO ELECTRICO', 2400), " +
            "(32, 'HORNO MICROONDAS', 770), " +
            "(33, 'LAMPARA FLUORES 20 W', 20), " +
            "(34, 'LAMPARA FLUORES 40 W', 40), " +
            "(35, 'LAMPARA FLUORES 96 W', 75), " +
            "(36, 'LAVADORA DE ROPA PQÑ', 330), " +
            "(37, 'LAVADORA DE ROPA GDE', 450), " +
            "(38, 'LAVADOR PLATOS AUT.', 450), " +
            "(39, 'LICUADORA', 100), " +
            "(40, 'MAQUINA DE COSER', 110), " +
            "(41, 'ELECTROBOMBA 1 HP', 746), " +
            "(42, 'ELECTROBOMBA 1.5 HP', 1200), " +
            "(43, 'ELECTROBOMBA 2 HP', 1500), " +
            "(44, 'NEVERA MOSTRADOR DOBLE', 776), " +
            "(45, 'NEVERA MOSTRADOR SENCILLA', 426), " +
            "(46, 'NEVERA GRANDE', 227), " +
            "(47, 'NEVERA MEDIANA', 189), " +
            "(48, 'NEVERA PEQUEÑA', 140), " +
            "(49, 'PLANCHA', 1100), " +
            "(50, 'RADIO', 22), " +
            "(51, 'REPRODUCTOR DE DVD', 25), " +
            "(52, 'REGISTRADORA', 40), " +
            "(53, 'SECADOR DE PELO', 516), " +
            "(54, 'SECADOR DE ROPA', 1500), " +
            "(55, 'SOLDADOR', 2000), " +
            "(56, 'TALADRO', 150), " +
            "(57, 'TOSTADORA DE PAN', 750), " +
            "(58, 'TRITURADORA', 550), " +
            "(59, 'TELEVISOR GRANDE', 100), " +
            "(60, 'TELEVISOR PEQUEÑO', 55), " +
            "(61, 'TELEVISOR LCD 19pg', 100), " +
            "(62, 'TELEVISOR LCD 26pg', 124), " +
            "(63, 'TELEVISOR LCD 32pg', 155), " +
            "(64, 'TELEVISOR PLASMA 32pg', 190), " +
            "(65, 'TELEVISOR PLASMA 42pg', 330), " +
            "(66, 'VENTILADOR PATTON PQÑ', 160), " +
            "(67, 'VENTILADOR PATTON GND', 240), " +
            "(68, 'VITRINA CALENADORA', 100), " +
            "(69, 'VITRINA ENFRIADORA ', 278), " +
            "(70, 'VIDEO', 60), " +
            "(71, 'WAFLERA', 1100), " +
            "(72, 'ESPRIMIDOR', 125), " +
            "(73, 'IMPRESORA RESIDENCIAL', 180);";


    /**
     * id is the rowid alias. to_codigo, to_descripcion and to_programa are nullable TEXT, and the
     * seed below fills all three for each row.
     */
    public static final String TABLE_TIPO_OS = DBConstantsHelper.TABLE_TIPO_OS + " (" +
            "id INTEGER PRIMARY KEY," +
            "to_codigo TEXT DEFAULT NULL," +
            "to_descripcion TEXT DEFAULT NULL," +
            "to_programa TEXT DEFAULT NULL);";

    /**
     * Inserts 58 rows: ids 1 to 51 and 53 to 59, with 52 not used. to_programa takes one of 'PQR',
     * 'SCR', 'CAMPAÑA' or 'ESCRITORIO'. Like the other seeds, a second run aborts on the primary
     * key, and the non-ASCII characters are stored correctly only if the source is compiled with
     * the matching encoding.
     */
    public static final String LLENAR_TABLA_TIPO_OS = "INSERT INTO " + DBConstantsHelper.TABLE_TIPO_OS + " (" +
            "`id`, `to_codigo`, `to_descripcion`, `to_programa`) VALUES " +
            "(1, 'TO103', 'SEGUIMIENTO Y REVICION DE LA INSTALACION', 'PQR')," +
            "(2, 'TO111', 'RETIRO DE ACOMETIDA', 'SCR')," +
            "(3, 'TO154', 'INSPECCION NORMALIZACION', 'PQR')," +
            "(4, 'TO155', 'MODIFICACION POTENCIA', 'PQR')," +
            "(5, 'TO250', 'NORMALIZACION REVICION', 'CAMPAÑA')," +
            "(6, 'TO252', 'NOMALIZACION LECTURAS', 'CAMPAÑA')," +
            "(7, 'TO253', 'REVICION SUMINISTRO/MEDIDOR MD (CAMPAÑA)', 'CAMPAÑA')," +
            "(8, 'TO254', 'ADECUACION DE ACOMETIDA', 'CAMPAÑA')," +
            "(9, 'TO256', 'INSPECCION MD CAMPAÑA)', 'CAMPAÑA')," +
            "(10, 'TO279', 'REVICION CON AVM (CAMPAÑA)', 'CAMPAÑA')," +
            "(11, 'TO281', 'INSTALACION/CAMBIO DE MEDIDOR MD', 'ESCRITORIO')," +
            "(12, 'TO283', 'INSTALACION/CAMBIO DE MEDIDOR MD (CAMPAÑ', 'CAMPAÑA')," +
            "(13, 'TO309', 'VERIFICACION TARIFA', 'CAMPAÑA')," +
            "(14, 'TO311', 'INSPECCION MD (FACT)', 'PQR')," +
            "(15, 'TO416', 'REUBICACION DE MDDOR MD (LECT)', 'CAMPAÑA')," +
            "(16, 'TO417', 'MEDIDOR DAÑADO (LEC)', 'CAMPAÑA')," +
            "(17, 'TO429', 'REVISION POR POSIBLE IRREGULARIDAD', 'CAMPAÑA')," +
            "(18, 'TO500', 'SUSPENSION TECNICA MANUAL', 'SCR')," +
            "(19, 'TO501', 'SUSPENSIÓN DEL SERVICIO MD', 'SCR')," +
            "(20, 'TO502', 'RECONEXION SERVICIO MD', 'SCR')," +
            "(21, 'TO503', 'REVISION DE SUSPENSION MD', 'SCR')," +
            "(22, 'TO504', 'SUSPENSIÓN DEL SERVICIO MI/MS', 'SCR')," +
            "(23, 'TO505', 'RECONEXION MI/MS', 'SCR')," +
            "(24, 'TO506', 'REVISION DE SUSPENSION', 'SCR')," +
            "(25, 'TO507', 'REVERSION DE LA SUSPENSION', 'SCR')," +
            "(26, 'TO508', 'SEGUIMIENTO DE LA SUSPENSION MD', 'SCR')," +
            "(27, 'TO510', 'LEVANTAMIENTO DE MEDIDOR/EQUIPODE MEDIDA', 'ESCRITORIO')," +
            "(28, 'TO511', 'INSTALACION DE MEDIDOR MD', 'CAMPAÑA')," +
            "(29, 'TO520', 'INSTALACION DE ACOMETIDA', 'PQR')," +
            "(30, 'TO527', 'CONEX. SUM. TEMPORAL MD SIN MEDIDOR', 'PQR')," +
            "(31, 'TO528', 'BAJA.SUM. TEMPORAL MD SIN MEDIDOR', 'PQR')," +
            "(32, 'TO543', 'CORTE BAJA OTRAS CAUSAS', 'PQR')," +
            "(33, 'TO549', 'CAMBIO DE MEDIDOR MD', 'CAMPAÑA')," +
            "(34, 'TO550', 'VERIFICACION FUNCIONAMIENTO DE MED', 'CAMPAÑA')," +
            "(35, 'TO581', 'SUSPENSION DEL SERVICIO DIRIGIDA MD', 'SCR')," +
            "(36, 'TO583', 'RECONEXION DIRIGIDA MANUAL MD', 'SCR')," +
            "(37, 'TO584', 'SUSPENSION DEL SERVICIO DIRIGIDA MI/MS', 'SCR')," +
            "(38, 'TO586', 'RECONEXION DIRIGIDA MANUAL MI/MS', 'SCR')," +
            "(39, 'TO600', 'REVICION DIRIGIDA DE LA SUSPENSIÓN MD', 'SCR')," +
            "(40, 'TO801', 'REVICION SUMINISTRO/MEDIDOR MD (PQR)', 'PQR')," +
            "(41, 'TO802', 'REV SUM C/MED POR RECLAMO MI/MS', 'CAMPAÑA')," +
            "(42, 'TO804', 'INSPECCION MD (PQR)', 'PQR')," +
            "(43, 'TO806', 'INSTALACION DE MEDIDOOR Y/O ACOMETIDA BT', 'PQR')," +
            "(44, 'TO811', 'DAÑO MEDIDOR Y/O ACOMETIDA', 'PQR')," +
            "(45, 'TO816', 'CAMBIO DE MEDIDOR MD (PETICION)', 'CAMPAÑA')," +
            "(46, 'TO818', 'REUBICACION DE MDDOR MD (PQR)', 'PQR')," +
            "(47, 'TO821', 'RECLAMACION POR TARIFA', 'PQR')," +
            "(48, 'TO823', 'FACTURACION INVERTIDA', 'CAMPAÑA')," +
            "(49, 'TO824', 'INSTALACION DE MEDIDOR MD', 'CAMPAÑA')," +
            "(50, 'TO827', 'DIAGNOSTICO ENERGETICO', 'CAMPAÑA')," +
            "(51, 'TO833', 'INSTALACION/CAMBIO DE MEDIDOR MD (PQR)', 'PQR')," +
            "(53, 'TO418', 'Adecuacion caja portamedidor', 'PQR')," +
            "(54, 'TO313', 'Revision Suministro/medidor MD (FACT)', 'PQR')," +
            "(55, 'TO812', 'Reclamacion de daños por siniestros', 'PQR')," +
            "(56, 'TO419', 'Medidor no identificado - No encontrado (', 'PQR')," +
            "(57, 'TO162', 'VIGILANTE PCI', 'CAMPAÑA')," +
            "(58, 'TO591', 'REVISION OP COBRO', 'SCR')," +
            "(59, 'TO590', 'SUSPENSION OP COBROS', 'SCR');";

    /**
     * A simple autoincrement list of alarm texts; id_alarma is never reused after deletion.
     */
    public static final String TABLE_PRINCIPAL_ALARMAS = DBConstantsHelper.TABLE_PRINCIPAL_ALARMAS + " (" +
            "id_alarma INTEGER PRIMARY KEY AUTOINCREMENT," +
            "alarma TEXT);";

    /**
     * id is the rowid alias filled explicitly by the seed below. opcion is TEXT because the seeded
     * values are strings of digits separated by pipes.
     */
    public static final String TABLE_PRINCIPAL_PREGUNTAS = DBConstantsHelper.TABLE_PRINCIPAL_PREGUNTAS + " (" +
            "id INTEGER PRIMARY KEY," +
            "pregunta TEXT," +
            "opcion TEXT);";

    /**
     * Inserts 11 questions with ids 1 to 11. Each opcion is a three-part pipe-separated string,
     * such as '0|0|1'. Question texts contain no single quotes, which is what keeps the literals
     * valid. A re-run aborts on the id key.
     */
    public static final String LLENAR_TABLA_PRINCIPAL_PREGUNTAS = "INSERT INTO " + DBConstantsHelper.TABLE_PRINCIPAL_PREGUNTAS + " (" +
            "`id`, `pregunta`, `opcion`) VALUES " +
            "(1, '¿Es posible el acceso al lugar de trabajo?', '0|0|1')," +
            "(2, 'En trabajos a la interperie, ¿Las condiciones climáticas permiten la ejecución con seguridad?', '0|0|0')," +
            "(3, '¿Existe trabajo en altura? ¿Existe riesgo de trabajo en altura?', '0|0|1')," +
            "(4, '¿Se encuentra la instalación en correcto estado antes de iniciar los trabajos?', '0|0|1')," +
            "(5, '¿Es necesaria la supervisión (Auxiliar de brigada) de un recurso preventivo?', '0|0|1')," +
            "(6, '¿Es necesaria la delimitación y/o señalización de la zona de trabajo? ¿El tráfico de vehículos puede incidir en la seguridad a la hora de realizar los trabajos?', '0|0|0')," +
            "(7, '¿Se ha realizado el corte de tensión previo a la realización de los trabajos?', '0|0|0')," +
            "(8, '¿Se ha verificado ausencia de tensión?', '0|0|0')," +
            "(9, '¿Se han tomado medidas para evitar una retroalimentación accidental de la tensión?', '0|0|0')," +
            "(10, 'En trabajos en tensión, ¿se han protegido las partes activas de la instalación? (Entramados, armarios de chapa, ...)', '0|0|0')," +
            "(11, 'En trabajos en tensión, ¿se dispone y porta los equipos de protección individual?', '0|0|0');";

    /**
     * Unlike TABLE_PRINCIPAL_PREGUNTAS, opcion here is INTEGER, so pipe-separated strings like the
     * ones seeded there would be stored as text that cannot be read as a number.
     */
    public static final String TABLE_PRINCIPAL_PREGUNTAS_SEGURIDAD = DBConstantsHelper.TABLE_PRINCIPAL_PREGUNTAS_SEGURIDAD + " (" +
            "id INTEGER PRIMARY KEY AUTOINCREMENT," +
            "pregunta TEXT," +
            "opcion INTEGER);";

    /**
     * Twenty nullable answer columns, p1 to p20, plus an estado that defaults to the integer 0. A
     * row can be saved before all answers are given, and unanswered questions stay NULL.
     */
    public static final String TABLE_RESPUESTAS_SEGURIDAD = DBConstantsHelper.TABLE_PRINCIPAL_RESPUESTAS_SEGURIDAD + " (" +
            "id INTEGER PRIMARY KEY AUTOINCREMENT," +
            "usuario TEXT," +
            "fecha TEXT," +
            "p1 INTEGER DEFAULT NULL," +
            "p2 INTEGER DEFAULT NULL," +
            "p3 INTEGER DEFAULT NULL," +
            "p4 INTEGER DEFAULT NULL," +
            "p5 INTEGER DEFAULT NULL," +
            "p6 INTEGER DEFAULT NULL," +
            "p7 INTEGER DEFAULT NULL," +
            "p8 INTEGER DEFAULT NULL," +
            "p9 INTEGER DEFAULT NULL," +
            "p10 INTEGER DEFAULT NULL," +
            "p11 INTEGER DEFAULT NULL," +
            "p12 INTEGER DEFAULT NULL," +
            "p13 INTEGER DEFAULT NULL," +
            "p14 INTEGER DEFAULT NULL," +
            "p15 INTEGER DEFAULT NULL," +
            "p16 INTEGER DEFAULT NULL," +
            "p17 INTEGER DEFAULT NULL," +
            "p18 INTEGER DEFAULT NULL," +
            "p19 INTEGER DEFAULT NULL," +
            "p20 INTEGER DEFAULT NULL," +
            "estado INTEGER DEFAULT '0'," +
            "observacion TEXT);";

    /**
     * cod_equipo, cantidad and vatios are NOT NULL DEFAULT '0'. Omitting them stores 0, but
     * binding a Java null makes the insert fail. cod_equipo refers to a census code by value only.
     */
    public static final String TABLE_PRINCIPAL_CENSO_DATOS = DBConstantsHelper.TABLE_PRINCIPAL_CENSO_DATOS + " (" +
            "id INTEGER PRIMARY KEY AUTOINCREMENT," +
            "ca_orden TEXT," +
            "cod_equipo INTEGER NOT NULL DEFAULT '0'," +
            "cantidad INTEGER NOT NULL DEFAULT '0'," +
            "vatios INTEGER NOT NULL DEFAULT '0');";

    /**
     * id is the rowid alias, and pregunta is the only other, required, column.
     */
    public static final String TABLE_PRINCIPAL_CONTROL_PREGUNTAS = DBConstantsHelper.TABLE_PRINCIPAL_CONTROL_PREGUNTAS + " (" +
            "id INTEGER PRIMARY KEY," +
            "pregunta TEXT NOT NULL);";

    /**
     * Four control answers per order, each NOT NULL DEFAULT 0. A row inserted with only ca_orden
     * therefore reads back zeros rather than nulls.
     */
    public static final String TABLE_PRINCIPAL_CONTROL = DBConstantsHelper.TABLE_PRINCIPAL_CONTROL + " (" +
            "id INTEGER PRIMARY KEY AUTOINCREMENT, " +
            "ca_orden TEXT, " +
            "con1 INTEGER NOT NULL DEFAULT '0', " +
            "con2 INTEGER NOT NULL DEFAULT '0', " +
            "con3 INTEGER NOT NULL DEFAULT '0', " +
            "con4 INTEGER NOT NULL DEFAULT '0');";

    /**
     * The table name comes from TABLE_PRINCIPAL_ENCUESTA. Each of pre1 to pre11 is NOT NULL
     * DEFAULT 0, so an inserted survey always has eleven integer answers.
     */
    public static final String TABLE_PRINCIPAL_ENCUENTAS = DBConstantsHelper.TABLE_PRINCIPAL_ENCUESTA + " (" +
            "id INTEGER PRIMARY KEY AUTOINCREMENT," +
            "ca_orden TEXT," +
            "pre1 INTEGER NOT NULL DEFAULT '0'," +
            "pre2 INTEGER NOT NULL DEFAULT '0'," +
            "pre3 INTEGER NOT NULL DEFAULT '0'," +
            "pre4 INTEGER NOT NULL DEFAULT '0'," +
            "pre5 INTEGER NOT NULL DEFAULT '0'," +
            "pre6 INTEGER NOT NULL DEFAULT '0'," +
            "pre7 INTEGER NOT NULL DEFAULT '0'," +
            "pre8 INTEGER NOT NULL DEFAULT '0'," +
            "pre9 INTEGER NOT NULL DEFAULT '0'," +
            "pre10 INTEGER NOT NULL DEFAULT '0'," +
            "pre11 INTEGER NOT NULL DEFAULT '0'," +
            "observacion TEXT);";

    /**
     * Ten answer columns, cam1 to cam10, all NOT NULL DEFAULT 0, under one row per insert. No
     * uniqueness on ca_orden means an order can collect several rows.
     */
    public static final String TABLE_PRINCIPAL_NORMAL = DBConstantsHelper.TABLE_PRINCIPAL_NORMAL + " (" +
            "id INTEGER PRIMARY KEY AUTOINCREMENT," +
            "ca_orden TEXT," +
            "cam1 INTEGER NOT NULL DEFAULT '0'," +
            "cam2 INTEGER NOT NULL DEFAULT '0'," +
            "cam3 INTEGER NOT NULL DEFAULT '0'," +
            "cam4 INTEGER NOT NULL DEFAULT '0'," +
            "cam5 INTEGER NOT NULL DEFAULT '0'," +
            "cam6 INTEGER NOT NULL DEFAULT '0'," +
            "cam7 INTEGER NOT NULL DEFAULT '0'," +
            "cam8 INTEGER NOT NULL DEFAULT '0'," +
            "cam9 INTEGER NOT NULL DEFAULT '0'," +
            "cam10 INTEGER NOT NULL DEFAULT '0');";


    /**
     * R, S and T readings per test and order, stored as TEXT. id_prueba tells the tests apart,
     * because id defaults to ''. There is no terminating semicolon.
     */
    public static final String TABLE_PRINCIPAL_PRUEBAS = DBConstantsHelper.TABLE_PRINCIPAL_PRUEBAS + " (" +
            "id TEXT DEFAULT '', " +
            "id_prueba INTEGER, " +
            "ca_orden TEXT, " +
            "r TEXT, " +
            "s TEXT, " +
            "t TEXT " +
            ")";
    /**
     * Measurement columns for one order, all TEXT, keeping values as typed. There is no
     * terminating semicolon here either.
     */
    public static final String TABLE_PRINCIPAL_PRUEBASMEC = DBConstantsHelper.TABLE_PRINCIPAL_PRUEBASMEC + " (" +
            "id TEXT DEFAULT '', " +
            "ca_orden TEXT, " +
            "cn TEXT, " +
            "cfn TEXT, " +
            "vnt TEXT, " +
            "vrs TEXT, " +
            "vst TEXT, " +
            "vrt TEXT " +
            ")";

    /**
     * Three blocks of eight columns, one block each for the _r, _s and _t suffixes, followed by
     * three totals. The voltage, time and turn columns are INTEGER, while the cte_fase, factor and
     * total columns are TEXT, so decimals in those stay as written strings.
     */
    public static final String TABLE_PRINCIPAL_PRUEBAS_ALTA = DBConstantsHelper.TABLE_PRINCIPAL_PRUEBAS_ALTA + " (" +
            "id INTEGER PRIMARY KEY AUTOINCREMENT," +
            "ca_orden TEXT," +
            "voltaje_fn_r INTEGER DEFAULT NULL," +
            "voltaje_ff_r INTEGER DEFAULT NULL," +
            "voltaje_nt_r TEXT," +
            "cte_fase_r TEXT DEFAULT NULL," +
            "cte_fn_r INTEGER DEFAULT NULL," +
            "tiempo_r INTEGER DEFAULT NULL," +
            "vueltas_r INTEGER DEFAULT NULL," +
            "factor_r TEXT DEFAULT NULL," +
            "voltaje_fn_s INTEGER DEFAULT NULL," +
            "voltaje_ff_s INTEGER DEFAULT NULL," +
            "voltaje_nt_s TEXT DEFAULT NULL," +
            "cte_fase_s TEXT DEFAULT NULL," +
            "cte_fn_s INTEGER DEFAULT NULL," +
            "tiempo_s INTEGER DEFAULT NULL," +
            "vueltas_s INTEGER DEFAULT NULL," +
            "factor_s TEXT DEFAULT NULL," +
            "voltaje_fn_t INTEGER DEFAULT NULL," +
            "voltaje_ff_t INTEGER DEFAULT NULL," +
            "voltaje_nt_t TEXT DEFAULT NULL," +
            "cte_fase_t TEXT DEFAULT NULL," +
            "cte_fn_t INTEGER DEFAULT NULL," +
            "tiempo_t INTEGER DEFAULT NULL," +
            "vueltas_t INTEGER DEFAULT NULL," +
            "factor_t TEXT DEFAULT NULL," +
            "total_fn TEXT DEFAULT NULL," +
            "total_ff TEXT DEFAULT NULL," +
            "total_nt TEXT DEFAULT NULL" +
            ");";

    /**
     * continuidad is NOT NULL DEFAULT 0, while the other flags (conexiones, puentes, display,
     * integrador, revision_lab) default to 0 but may still be set to NULL explicitly. factor is
     * TEXT.
     */
    public static final String TABLE_PRINCIPAL_PRUEBAS_BAJA = DBConstantsHelper.TABLE_PRINCIPAL_PRUEBAS_BAJA + " (" +
            "id INTEGER PRIMARY KEY AUTOINCREMENT," +
            "ca_orden TEXT," +
            "voltaje INTEGER DEFAULT NULL," +
            "corriente TEXT DEFAULT NULL," +
            "tiempo INTEGER DEFAULT NULL," +
            "vueltas INTEGER DEFAULT NULL," +
            "giro INTEGER DEFAULT NULL," +
            "rozamiento INTEGER DEFAULT NULL," +
            "freno INTEGER DEFAULT NULL," +
            "conexiones INTEGER DEFAULT '0'," +
            "continuidad INTEGER NOT NULL DEFAULT '0'," +
            "puentes INTEGER DEFAULT '0'," +
            "display INTEGER DEFAULT '0'," +
            "integrador INTEGER DEFAULT '0'," +
            "revision_lab INTEGER DEFAULT '0'," +
            "factor TEXT" +
            ");";

    /**
     * lectura and digitos are NOT NULL DEFAULT 0. A new-meter row written without them reads back
     * 0, which cannot be told apart from a real zero reading.
     */
    public static final String TABLE_PRINCIPAL_NUEVO_MEDIDOR = DBConstantsHelper.TABLE_PRINCIPAL_NUEVO_MEDIDOR + " (" +
            "id INTEGER PRIMARY KEY AUTOINCREMENT," +
            "ca_orden TEXT," +
            "numero TEXT DEFAULT NULL," +
            "marca TEXT DEFAULT NULL," +
            "laboratorio TEXT DEFAULT NULL," +
            "protocolo TEXT DEFAULT NULL," +
            "tipo TEXT DEFAULT NULL," +
            "lectura INTEGER NOT NULL DEFAULT '0'," +
            "digitos INTEGER NOT NULL DEFAULT '0'," +
            "fases TEXT DEFAULT NULL," +
            "rango TEXT DEFAULT NULL" +
            ");";

    /**
     * Each seal row carries INTEGER codes for estado, posicion, tipo, color and aparato. id
     * defaults to '' and is not a key, and there is no terminating semicolon.
     */
    public static final String TABLE_PRINCIPAL_SELLOS_2 = DBConstantsHelper.TABLE_PRINCIPAL_SELLOS2 + " (" +
            " id TEXT DEFAULT '', " +
            "ca_orden TEXT, " +
            "serial TEXT, " +
            "estado INTEGER, " +
            "posicion INTEGER, " +
            "tipo INTEGER, " +
            "color INTEGER, " +
            "aparato INTEGER " +
            ")";

    /**
     * Seal rows with an autoincrement id. sello and tipo are TEXT here, while the tipo of
     * TABLE_PRINCIPAL_SELLOS_2 is INTEGER.
     */
    public static final String TABLE_PRINCIPAL_SELLOS = DBConstantsHelper.TABLE_PRINCIPAL_SELLOS + " (" +
            "id INTEGER PRIMARY KEY AUTOINCREMENT," +
            "ca_orden TEXT," +
            "sello TEXT DEFAULT NULL," +
            "tipo TEXT DEFAULT NULL," +
            "observacion TEXT" +
            ");";


    /**
     * Builds and returns a map from each table-name constant to its schema string. HashMap gives
     * no iteration order, so a caller looping over it creates tables in no fixed sequence. If two
     * DBConstantsHelper names were equal, the later put would replace the earlier one, and only
     * one schema would be kept under that name.
     */
    public static HashMap<String, String> getTables() {

        // A new map is made on each call, so a caller that removes or replaces entries changes
        // only its own copy.
        HashMap<String, String> tables = new HashMap<String, String>();


        // Keys are the bare name constants, matching the prefix inside each value. A caller can
        // look up one schema by table name, for example to recreate a single table.
        tables.put(DBConstantsHelper.TABLE_CARACTERIZACION_PREDIO, TABLE_CARACTERIZACION_PREDIO);
        tables.put(DBConstantsHelper.TABLE_DATO_CARACTERIZACION_PREDIO, TABLE_DATO_CARACTERIZACION_PREDIO);

        // Registration order here has no effect on the result, since HashMap does not keep
        // insertion order.
        tables.put(DBConstantsHelper.TABLE_EXCEPCIONES, TABLE_EXCEPCIONES);
        tables.put(DBConstantsHelper.TABLE_AND_DEPARTAMENTOS, TABLE_AND_DEPARTAMENTOS);
        tables.put(DBConstantsHelper.TABLE_AND_MUNICIPIOS, TABLE_AND_MUNICIPIOS);
        // The census and order-type tables registered here are the targets of
        // INSERTAR_DATOS_TABLA_CENSO and LLENAR_TABLA_TIPO_OS. Those seeds are not in the map and
        // must run after these tables are created.
        tables.put(DBConstantsHelper.TABLE_CENSO, TABLE_CENSO);
        tables.put(DBConstantsHelper.TABLE_TIPO_OS, TABLE_TIPO_OS);

        tables.put(DBConstantsHelper.TABLE_IMAGENES, TABLE_IMAGENES);
        tables.put(DBConstantsHelper.TABLE_POSICIONES, TABLE_POSICIONES);
        tables.put(DBConstantsHelper.TABLE_IRREGULARIDADES, TABLE_IRREGULARIDADES);
        tables.put(DBConstantsHelper.TABLE_IRREGULARIDADES_TIPO, TABLE_IRREGULARIDADES_TIPO);
        tables.put(DBConstantsHelper.TABLE_PRINCIPAL_IRREGULARIDADES, TABLE_PRINCIPAL_IRREGULARIDADES);
        // The key constant is TABLE_PRINCIPAL_MEDANOMALIA and the value field is
        // TABLE_PRINCIPAL_MEDANIMALIA. The value string is built from the same key constant, so
        // both refer to one table.
        tables.put(DBConstantsHelper.TABLE_PRINCIPAL_MEDANOMALIA, TABLE_PRINCIPAL_MEDANIMALIA);
        tables.put(DBConstantsHelper.TABLE_PRINCIPAL_SELLOS2, TABLE_PRINCIPAL_SELLOS_2);
        tables.put(DBConstantsHelper.TABLE_PRINCIPAL_3, TABLE_PRINCIPAL_3);
        tables.put(DBConstantsHelper.TABLE_PRINCIPAL_PRUEBAS, TABLE_PRINCIPAL_PRUEBAS);
        tables.put(DBConstantsHelper.TABLE_PRINCIPAL_PRUEBASMEC, TABLE_PRINCIPAL_PRUEBASMEC);
        tables.put(DBConstantsHelper.TABLE_ARTICULOS, TABLE_ARTICULOS);
        tables.put(DBConstantsHelper.TABLE_ARTICULOSCLIENTE, TABLE_ARTICULOSCLIENTE);
        tables.put(DBConstantsHelper.TABLE_CLIENTES, TABLE_CLIENTES);
        tables.put(DBConstantsHelper.TABLE_FAMILIAS, TABLE_FAMILIAS);
        tables.put(DBConstantsHelper.TABLE_MARCAS, TABLE_MARCAS);
        tables.put(DBConstantsHelper.TABLE_SERIES, TABLE_SERIES);
        tables.put(DBConstantsHelper.TABLE_MATERIAL_RETIRADO, TABLE_MATERIAL_RETIRADO);
        tables.put(DBConstantsHelper.TABLE_ORDENES, TABLE_ORDENES);
        tables.put(DBConstantsHelper.TABLE_MENSAJES_SIPREM, TABLE_MENSAJES_SIPREM);
        tables.put(DBConstantsHelper.TABLE_PAQUETESJSON_ENVIADOS, TABLE_PAQUETESJSON_ENVIADOS);
        tables.put(DBConstantsHelper.TABLE_OPENR_ANOMALIA, TABLE_OPENR_ANOMALIA);
        tables.put(DBConstantsHelper.TABLE_OPENR_CONAPANU, TABLE_OPENR_CONAPANU);
        tables.put(DBConstantsHelper.TABLE_OPENR_LECTUAPA, TABLE_OPENR_LECTUAPA);
        tables.put(DBConstantsHelper.TABLE_OPENR_NUEVOAPA, TABLE_OPENR_NUEVOAPA);
        tables.put(DBConstantsHelper.TABLE_OPENR_NUEVOFLUJOPASOS, TABLE_OPENR_NUEVOFLUJOPASOS);
        tables.put(DBConstantsHelper.TABLE_OPENR_OBSERVA, TABLE_OPENR_OBSERVA);
        tables.put(DBConstantsHelper.TABLE_OPENR_PASOS, TABLE_OPENR_PASOS);
        tables.put(DBConstantsHelper.TABLE_OPENR_PRECIREL, TABLE_OPENR_PRECIREL);
        tables.put(DBConstantsHelper.TABLE_OPENR_RESULORD, TABLE_OPENR_RESULORD);
        tables.put(DBConstantsHelper.TABLE_OPENR_SCONSTR, TABLE_OPENR_SCONSTR);
        tables.put(DBConstantsHelper.TABLE_OPENR_TIPOPAGO, TABLE_OPENR_TIPOPAGO);
        tables.put(DBConstantsHelper.TABLE_OPENR_VISITA, TABLE_OPENR_VISITA);
        tables.put(DBConstantsHelper.TABLE_OPEN_ACTA, TABLE_OPEN_ACTA);
        tables.put(DBConstantsHelper.TABLE_OPEN_ANOM, TABLE_OPEN_ANOM);
        // The reprogrammed anomaly schema is keyed by TABLE_OPEN_ANOM_REPROGRAMADA, the constant
        // its string starts with, not by a name derived from the field.
        tables.put(DBConstantsHelper.TABLE_OPEN_ANOM_REPROGRAMADA, TABLE_OPEN_ANOM_R);
        tables.put(DBConstantsHelper.TABLE_OPEN_APACONEN, TABLE_OPEN_APACONEN);
        tables.put(DBConstantsHelper.TABLE_OPEN_APARATOS, TABLE_OPEN_APARATOS);
        tables.put(DBConstantsHelper.TABLE_OPEN_CLASES_I, TABLE_OPEN_CLASES_I);
        tables.put(DBConstantsHelper.TABLE_OPEN_CLASES_R, TABLE_OPEN_CLASES_R);
        tables.put(DBConstantsHelper.TABLE_OPEN_CODIGOS, TABLE_OPEN_CODIGOS);
        tables.put(DBConstantsHelper.TABLE_OPEN_CONSUAPA, TABLE_OPEN_CONSUAPA);
        tables.put(DBConstantsHelper.TABLE_OPEN_DATOSUM, TABLE_OPEN_DATOSUM);
        tables.put(DBConstantsHelper.TABLE_OPEN_DESC_MI, TABLE_OPEN_DESC_MI);
        tables.put(DBConstantsHelper.TABLE_OPEN_DESC_MR, TABLE_OPEN_DESC_MR);
        tables.put(DBConstantsHelper.TABLE_OPEN_ESTADOS, TABLE_OPEN_ESTADOS);
        tables.put(DBConstantsHelper.TABLE_OPEN_ETIQUETA, TABLE_OPEN_ETIQUETA);
        tables.put(DBConstantsHelper.TABLE_OPEN_LOTES, TABLE_OPEN_LOTES);
        tables.put(DBConstantsHelper.TABLE_OPEN_MATER_I, TABLE_OPEN_MATER_I);
        tables.put(DBConstantsHelper.TABLE_OPEN_MATER_R, TABLE_OPEN_MATER_R);
        tables.put(DBConstantsHelper.TABLE_OPEN_ORDENES, TABLE_OPEN_ORDENES);
        tables.put(DBConstantsHelper.TABLE_OPEN_OSACCION, TABLE_OPEN_OSACCION);
        tables.put(DBConstantsHelper.TABLE_OPEN_OSACCIONFLUJO, TABLE_OPEN_OSACCIONFLUJO);
        tables.put(DBConstantsHelper.TABLE_OPEN_OSFLUJO, TABLE_OPEN_OSFLUJO);
        tables.put(DBConstantsHelper.TABLE_OPEN_PASOS, TABLE_OPEN_PASOS);
        tables.put(DBConstantsHelper.TABLE_OPEN_PASOSFLUJO, TABLE_OPEN_PASOSFLUJO);
        tables.put(DBConstantsHelper.TABLE_OPEN_PRECIN, TABLE_OPEN_PRECIN);
        tables.put(DBConstantsHelper.TABLE_OPEN_RECIBOS, TABLE_OPEN_RECIBOS);
        tables.put(DBConstantsHelper.TABLE_OPEN_TARIFAS, TABLE_OPEN_TARIFAS);
        tables.put(DBConstantsHelper.TABLE_OPEN_TIPOS, TABLE_OPEN_TIPOS);
        tables.put(DBConstantsHelper.TABLE_DATO_MANOOBRA, TABLE_DATO_MANOOBRA);
        tables.put(DBConstantsHelper.TABLE_MANO_OBRAS, TABLE_MANO_OBRAS);
        tables.put(DBConstantsHelper.TABLE_DATO_MATERIAL, TABLE_DATO_MATERIAL);
        tables.put(DBConstantsHelper.TABLE_DATO_MATERIAL_RET, TABLE_DATO_MATERIAL_RET);
        tables.put(DBConstantsHelper.TABLE_PRINCIPAL, TABLE_PRINCIPAL);
        tables.put(DBConstantsHelper.TABLE_PRINCIPAL_2, TABLE_PRINCIPAL_2);
        tables.put(DBConstantsHelper.TABLE_PRINCIPAL_ALARMAS, TABLE_PRINCIPAL_ALARMAS);
        // LLENAR_TABLA_PRINCIPAL_CENSO inserts into the table created from this entry, so it can
        // only run after this table exists.
        tables.put(DBConstantsHelper.TABLE_PRINCIPAL_CENSO, TABLE_PRINCIPAL_CENSO);
        tables.put(DBConstantsHelper.TABLE_PRINCIPAL_CENSO_DATOS, TABLE_PRINCIPAL_CENSO_DATOS);
        tables.put(DBConstantsHelper.TABLE_PRINCIPAL_CONTROL, TABLE_PRINCIPAL_CONTROL);
        tables.put(DBConstantsHelper.TABLE_PRINCIPAL_CONTROL_PREGUNTAS, TABLE_PRINCIPAL_CONTROL_PREGUNTAS);
        // The key TABLE_PRINCIPAL_ENCUESTA and the field TABLE_PRINCIPAL_ENCUENTAS are spelled
        // differently but describe the same table.
        tables.put(DBConstantsHelper.TABLE_PRINCIPAL_ENCUESTA, TABLE_PRINCIPAL_ENCUENTAS);
        tables.put(DBConstantsHelper.TABLE_PRINCIPAL_NORMAL, TABLE_PRINCIPAL_NORMAL);
        tables.put(DBConstantsHelper.TABLE_PRINCIPAL_NUEVO_MEDIDOR, TABLE_PRINCIPAL_NUEVO_MEDIDOR);
        // The table that LLENAR_TABLA_PRINCIPAL_PREGUNTAS seeds; its eleven rows can only be
        // inserted once this table exists.
        tables.put(DBConstantsHelper.TABLE_PRINCIPAL_PREGUNTAS, TABLE_PRINCIPAL_PREGUNTAS);
        tables.put(DBConstantsHelper.TABLE_PRINCIPAL_PRUEBAS_ALTA, TABLE_PRINCIPAL_PRUEBAS_ALTA);
        tables.put(DBConstantsHelper.TABLE_PRINCIPAL_PRUEBAS_BAJA, TABLE_PRINCIPAL_PRUEBAS_BAJA);
        tables.put(DBConstantsHelper.TABLE_PRINCIPAL_SELLOS, TABLE_PRINCIPAL_SELLOS);
        tables.put(DBConstantsHelper.TABLE_PRINCIPAL_PREGUNTAS_SEGURIDAD, TABLE_PRINCIPAL_PREGUNTAS_SEGURIDAD);
        // The key uses TABLE_PRINCIPAL_RESPUESTAS_SEGURIDAD while the field is
        // TABLE_RESPUESTAS_SEGURIDAD. The value string is built from the key constant.
        tables.put(DBConstantsHelper.TABLE_PRINCIPAL_RESPUESTAS_SEGURIDAD, TABLE_RESPUESTAS_SEGURIDAD);
        tables.put(DBConstantsHelper.TABLE_LOGIN, TABLE_LOGIN);
        tables.put(DBConstantsHelper.TABLE_POSIBLES_MATERIALES, TABLE_POSIBLES_MATERIALES);
        tables.put(DBConstantsHelper.TABLE_ALARMAS, TABLE_ALARMAS);
        tables.put(DBConstantsHelper.TABLE_ALARMAS_SUMINISTROS, TABLE_ALARMAS_SUMINISTROS);
        tables.put(DBConstantsHelper.TABLE_POSICION_ORDEN, TABLE_POSICION_ORDEN);
        tables.put(DBConstantsHelper.TABLE_ORDEN_APORTE, TABLE_ORDEN_APORTES);
        tables.put(DBConstantsHelper.TABLE_CLAVE_ORDEN, TABLE_CLAVE_ORDEN);
        tables.put(DBConstantsHelper.TABLE_PERSONA_ATIENDE, TABLE_PERSONA_ATIENDE);
        // The parent table of the foreign key declared in the next entry. Under SQLite it need not
        // exist before the child table is created, only before rows are written with foreign keys
        // enforced.
        tables.put(DBConstantsHelper.TABLE_PETICIONES_ORDENES, TABLE_PETICIONES_ORDENES);
        // The child table with the two foreign keys, keyed by
        // TABLE_PETICIONES_ORDEN_IRREGULARIDAD.
        tables.put(DBConstantsHelper.TABLE_PETICIONES_ORDEN_IRREGULARIDAD, TABLE_PETICION_ORDEN_IRREGULARIDAD_TIPO);
        tables.put(DBConstantsHelper.TABLE_LOGGER, TABLE_LOGGER);
        tables.put(DBConstantsHelper.TABLE_PRINCIPAL_CENSO_OTROS_DATOS, TABLE_PRINCIPAL_CENSO_OTROS_DATOS);
        tables.put(DBConstantsHelper.TABLE_NOTIFICACIONES, TABLE_NOTIFICATIONS);
        tables.put(DBConstantsHelper.TABLE_NOTIFICACIONES_FORZADAS_TEMP, TABLE_NOTIFICATIONS_FORCED_TEMP);
        tables.put(DBConstantsHelper.TABLE_ORDENES_REPROGRAMADAS, TABLE_ORDENES_REPROGRAMADAS);
        tables.put(DBConstantsHelper.TABLE_LOGIN_ESTADOS, TABLE_LOGIN_ESTADOS);

        // These entries come after the main block but, in a HashMap, land wherever their hash puts
        // them, so nothing depends on their position here.
        tables.put(DBConstantsHelper.TABLE_PRINCIPAL_GPS_TRANSFO, TABLE_PRINCIPAL_GPS_TRANSFO);
        tables.put(DBConstantsHelper.TABLE_TRAFOS, TABLE_TRAFOS);
        tables.put(DBConstantsHelper.TABLE_PRINCIPAL_4, TABLE_PRINCIPAL_4);
        tables.put(DBConstantsHelper.TABLE_PRINCIPAL_SELLOS_ORDEN, TABLE_PRINCIPAL_SELLOS_ORDEN);
        tables.put(DBConstantsHelper.TABLE_USO_ENERGIA, TABLE_USO_ENERGIA);
        tables.put(DBConstantsHelper.TABLE_ACTIVIDAD_ECO, TABLE_ACTIVIDADES_ECO);
        tables.put(DBConstantsHelper.TABLE_ACTIVIDAD_TIPO_ECO, TABLE_ACTIVIDADES_TIPO_ECO);
        tables.put(DBConstantsHelper.TABLE_MATER_R, TABLE_MATER_R);
        tables.put(DBConstantsHelper.TABLE_ANOMALIA, TABLE_ANOMALIA);
        tables.put(DBConstantsHelper.TABLE_SUBANOMALIA, TABLE_SUBANOMALIA);
        tables.put(DBConstantsHelper.TABLE_DATO_ANOMALIA, TABLE_DATO_ANOMALIA);

        // The two ESPECIAL tables are keyed by TABLE_OPEN_MATER_R_ESPECIAL and
        // TABLE_OPEN_MATER_R_DESC_ESPECIAL, the constants their strings start with.
        tables.put(DBConstantsHelper.TABLE_OPEN_MATER_R_ESPECIAL, TABLE_OPEN_MATER_R_ESPECIAL);
        tables.put(DBConstantsHelper.TABLE_OPEN_MATER_R_DESC_ESPECIAL, TABLE_OPEN_MATER_DES_R_ESPECIAL);
        tables.put(DBConstantsHelper.TABLE_DATO_MATER_R_ASOC, TABLE_DATO_MATER_R_ASOC);

        // Here too the key constants (TABLE_DATO_FECHA_FACT, TABLE_INFO_IMAGEN) differ in name
        // from the fields (TABLE_FECHA_FACT_VENC, TABLE_INFO_IMAGE). Each value is still built
        // from its key.
        tables.put(DBConstantsHelper.TABLE_DATO_FECHA_FACT, TABLE_FECHA_FACT_VENC);
        tables.put(DBConstantsHelper.TABLE_STATE_PREDIO, TABLE_STATE_PREDIO);
        tables.put(DBConstantsHelper.TABLE_INFO_IMAGEN, TABLE_INFO_IMAGE);


        // The service-connection table is registered under the same constant its schema string
        // begins with.
        tables.put(DBConstantsHelper.TABLE_PRINCIPAL_DATOS_ACOMETIDA, TABLE_PRINCIPAL_DATOS_ACOMETIDA);


        // The lookup behind TABLE_PRINCIPAL_4's cod_ubicacion_med. Both tables are in the map, but
        // nothing here enforces the link.
        tables.put(DBConstantsHelper.TABLE_UBICACION_MEDIDOR, TABLE_UBICACION_MEDIDOR);

        // The lookup behind TABLE_PRINCIPAL_4's cod_tension_trafo, registered the same way.
        tables.put(DBConstantsHelper.TABLE_TENSION_TRAFO, TABLE_TENSION_TRAFO);

        // TABLE_PRINCIPAL_5's text columns default to empty strings, as described at its
        // declaration.
        tables.put(DBConstantsHelper.TABLE_PRINCIPAL_5, TABLE_PRINCIPAL_5);

        // The caller receives a mutable HashMap of its own. Any entries it adds or removes are not
        // seen by later calls.
        return tables;
    }

}
