/*
 * Holds one user's daily safety answers and turns them into three outputs: toContentValues for an
 * insert, toContentValuesToUpdate for an update keyed by usuario and fecha, and
 * getValoresRespuestas for the text sent to the web service. The insert map is built on top of the
 * update map, so a column added to the update also reaches the insert. A null answer stays null in
 * both maps and becomes NULL in the sent tuple, while estado, a primitive, is always a number.
 */
package sas.sipremcol.co.solscr.domain.models;

import android.content.ContentValues;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import sas.sipremcol.co.solscr.data.local.utils.DBConstantsHelper;
import sas.sipremcol.co.solscr.domain.utils.BaseModelo;

/**
 * One day's answers of a user to the initial safety questionnaire, a row of
 * principal_respuestas_seguridad. Rows come from the server through Gson (field names are the JSON
 * keys and the columns) or are filled by the questionnaire screen. p1 to p20 hold the answer of
 * the question with that id, null when it was not answered. empresa and accion are only used to
 * send the row to the server and are not columns.
 */
public class PrincipalRespuestasSeguridad implements BaseModelo {
    /**
     * Appears only in the sent tuple; neither ContentValues map includes it.
     */
    private int id;
    private String usuario;
    private String fecha;
    private Integer p1;
    private Integer p2;
    private Integer p3;
    private Integer p4;
    private Integer p5;
    private Integer p6;
    private Integer p7;
    private Integer p8;
    private Integer p9;
    private Integer p10;
    private Integer p11;
    private Integer p12;
    private Integer p13;
    private Integer p14;
    private Integer p15;
    private Integer p16;
    private Integer p17;
    private Integer p18;
    private Integer p19;
    private Integer p20;
    /**
     * A primitive, so it is 0 until set and is never NULL in any output.
     */
    private int estado;
    private String observacion;
    private String empresa;
    private String accion;

    public PrincipalRespuestasSeguridad() {
    }

    @Override
    public String getNombreTabla() {
        return DBConstantsHelper.TABLE_PRINCIPAL_RESPUESTAS_SEGURIDAD;
    }

    /**
     * The id is left to the table's AUTOINCREMENT, so a row built on the device (id 0) can be
     * inserted on any day.
     */
    @Override
    public ContentValues toContentValues() {
        // Starts from the update values so both maps share the answer, estado and observacion
        // columns; usuario and fecha are added only here.
        ContentValues values = toContentValuesToUpdate();
        values.put("usuario", usuario);
        values.put("fecha", fecha);
        return values;
    }

    /**
     * The answers, estado and observacion; usuario and fecha are the key of the update and stay as
     * they are.
     */
    public ContentValues toContentValuesToUpdate() {
        // ContentValues keeps a null Integer as a null entry, so an update with an unanswered
        // question writes NULL over an answer stored earlier.
        ContentValues values = new ContentValues();
        values.put("p1", p1);
        values.put("p2", p2);
        values.put("p3", p3);
        values.put("p4", p4);
        values.put("p5", p5);
        values.put("p6", p6);
        values.put("p7", p7);
        values.put("p8", p8);
        values.put("p9", p9);
        values.put("p10", p10);
        values.put("p11", p11);
        values.put("p12", p12);
        values.put("p13", p13);
        values.put("p14", p14);
        values.put("p15", p15);
        values.put("p16", p16);
        values.put("p17", p17);
        values.put("p18", p18);
        values.put("p19", p19);
        values.put("p20", p20);
        values.put("estado", estado);
        values.put("observacion", observacion);
        return values;
    }

    /**
     * The row as an SQL values tuple in the column order of the table, for example
     * "(0, 'user', '2024-01-31', 1, 2, ..., NULL, 1, 'obs')", form-encoded because the web service
     * sends "valores" as given. Text has its single quotes doubled; a null value is written as
     * NULL.
     */
    public String getValoresRespuestas() {
        // Values follow the column order: id, usuario, fecha, p1 to p20, estado and observacion,
        // 25 values in all.
        StringBuilder valores = new StringBuilder("(");
        valores.append(id).append(", ");
        valores.append(texto(usuario)).append(", ");
        valores.append(texto(fecha)).append(", ");
        // Gathered in an array so the loop writes every answer with its trailing comma in column
        // order.
        Integer[] respuestas = {p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11, p12, p13, p14, p15, p16, p17, p18, p19, p20};
        for (Integer respuesta : respuestas) {
            // Numbers go unquoted; for example p1 = 2 and p2 = null give "2, NULL, ".
            valores.append(respuesta == null ? "NULL" : respuesta.toString()).append(", ");
        }
        valores.append(estado).append(", ");
        valores.append(texto(observacion)).append(")");
        try {
            // Encoding turns spaces into + and parentheses, commas and quotes into %XX escapes, so
            // "(0, 'a'" becomes "%280%2C+%27a%27".
            return URLEncoder.encode(valores.toString(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Every Java platform must support UTF-8, so this only turns the checked exception
            // into an unchecked one.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Quotes a text for the tuple, doubling inner single quotes: it's becomes 'it''s', and null
     * becomes NULL with no quotes.
     */
    private static String texto(String valor) {
        return valor == null ? "NULL" : "'" + valor.replace("'", "''") + "'";
    }

    /**
     * Changes only the id of the sent tuple, since neither ContentValues map carries it.
     */
    public void setId(int id) {
        this.id = id;
    }

    public String getUsuario() {
        return usuario;
    }

    public void setUsuario(String usuario) {
        this.usuario = usuario;
    }

    public String getFecha() {
        return fecha;
    }

    public void setFecha(String fecha) {
        this.fecha = fecha;
    }

    /**
     * The answer setters take boxed values, so passing null marks a question as unanswered.
     */
    public void setP1(Integer p1) {
        this.p1 = p1;
    }

    public void setP2(Integer p2) {
        this.p2 = p2;
    }

    public void setP3(Integer p3) {
        this.p3 = p3;
    }

    public void setP4(Integer p4) {
        this.p4 = p4;
    }

    public void setP5(Integer p5) {
        this.p5 = p5;
    }

    public void setP6(Integer p6) {
        this.p6 = p6;
    }

    public void setP7(Integer p7) {
        this.p7 = p7;
    }

    public void setP8(Integer p8) {
        this.p8 = p8;
    }

    public void setP9(Integer p9) {
        this.p9 = p9;
    }

    public void setP10(Integer p10) {
        this.p10 = p10;
    }

    public void setP11(Integer p11) {
        this.p11 = p11;
    }

    public void setP12(Integer p12) {
        this.p12 = p12;
    }

    public void setP13(Integer p13) {
        this.p13 = p13;
    }

    public void setP14(Integer p14) {
        this.p14 = p14;
    }

    public void setP15(Integer p15) {
        this.p15 = p15;
    }

    public void setP16(Integer p16) {
        this.p16 = p16;
    }

    public void setP17(Integer p17) {
        this.p17 = p17;
    }

    public void setP18(Integer p18) {
        this.p18 = p18;
    }

    public void setP19(Integer p19) {
        this.p19 = p19;
    }

    public void setP20(Integer p20) {
        this.p20 = p20;
    }

    public int getEstado() {
        return estado;
    }

    public void setEstado(int estado) {
        this.estado = estado;
    }

    /**
     * A null observation becomes NULL in the tuple and a null entry in both maps.
     */
    public void setObservacion(String observacion) {
        this.observacion = observacion;
    }

    public String getEmpresa() {
        return empresa;
    }

    /**
     * empresa and accion travel beside the tuple, not inside it; getValoresRespuestas and both
     * maps ignore them.
     */
    public void setEmpresa(String empresa) {
        this.empresa = empresa;
    }

    public String getAccion() {
        return accion;
    }

    public void setAccion(String accion) {
        this.accion = accion;
    }
}
