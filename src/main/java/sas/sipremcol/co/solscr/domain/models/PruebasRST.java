/*
 * Describes one test input row. It holds up to three text values, labelled R, S and T, a title
 * derived from a numeric id, and the flags pedirR, pedirS and pedirT that say which of the three
 * values apply. IDs lists the 29 ids that getTitulo turns into labels. In Fases, FASE_1 enables
 * only R, FASE_2 enables R and S, and FASE_3 enables all three. NO_DEPENDE marks rows whose flags
 * were passed in one by one. The constructors chain down to the two full ones, and setId keeps
 * titulo in step with id.
 */
package sas.sipremcol.co.solscr.domain.models;

public class PruebasRST {

    public interface IDs{
        int CARGA_VOLTAJE_F_N = 1;
        int CARGA_VOLTAJE_F_T = 2;
        int CARGA_CTE_FASE_A = 3;
        int ALTA_VOLTAJE_F_N = 4;
        int ALTA_VOLTAJE_F_T = 5;
        int ALTA_CTE_FASE_A = 6;
        int ALTA_CTE_F_MAS_N = 7;
        int ALTA_TIEMPO = 8;
        int ALTA_VUELTAS = 9;
        int ALTA_FACTOR_PRUEBA = 10;
        int ALTA_VOLTAJE_N_T = 11;
        int ALTA_RESULTADO_AVM = 12;
        int BAJA_VOLTAJE = 13;
        int BAJA_CORRIENTE = 14;
        int BAJA_TIEMPO = 15;
        int BAJA_VUELTAS = 16;
        int BAJA_FACTOR_PRUEBA = 17;
        int BAJA_RESULTADO_AVM = 18;
        int DOSIFICACION_VOLTAJE_FN = 19;
        int DOSIFICACION_CORRIENTE = 20;
        int DOSIFICACION_LECTURA_INICIAL = 21;
        int DOSIFICACION_LECTURA_FINAL = 22;
        int DOSIFICACION_TIEMPO = 23;
        int DOSIFICACION_ERROR_PRUEBA_AVM = 24;
        int DOSIFICACION_ERROR_PRUEBA = 25;
        int ALTA_ERROR_PRUEBA_AVM = 26;
        int ALTA_ERROR_PRUEBA = 27;
        int BAJA_ERROR_PRUEBA_AVM = 28;
        int BAJA_ERROR_PRUEBA = 29;
    }

    public interface Fases{
        int FASE_1 = 1;
        int FASE_2 = 2;
        int FASE_3 = 3;
        int NO_DEPENDE = 4;
    }

    private int id;
    /**
     * Both full constructors fix maxLengthR at 6. It changes only through its setter or through
     * clonar.
     */
    private int maxLengthR;
    private boolean pedirR;
    private boolean pedirS;
    private boolean pedirT;
    private String titulo;
    private String valorEdtR;
    private String valorEdtS;
    private String valorEdtT;
    /**
     * Only the boolean constructor or setFases assigns fases. The phase-based constructor and
     * setFase leave it untouched, so on that path it stays 0.
     */
    private int fases;

    /**
     * Chains to id 0 with FASE_3, so all three flags are true. titulo is empty because getTitulo
     * has no label for 0.
     */
    public PruebasRST(){
        this(0);
    }

    public PruebasRST(int id){
        this(id, "","","", Fases.FASE_3);
    }

    /**
     * Starts all three values as empty strings, takes the flags as given and marks the row
     * NO_DEPENDE.
     */
    public PruebasRST(int id, boolean pedirR, boolean pedirS, boolean pedirT){
        this(id, "","","", pedirR, pedirS, pedirT);
    }

    public PruebasRST(int id, String valorEdtR, String valorEdtS, String valorEdtT, int fase){
        this.id = id;
        this.titulo = getTitulo(id);
        this.valorEdtR = valorEdtR;
        this.valorEdtS = valorEdtS;
        this.valorEdtT = valorEdtT;
        this.maxLengthR = 6;
        // A fase other than 1, 2 or 3, NO_DEPENDE included, matches no case and leaves all three
        // flags false. Example: FASE_2 sets pedirR and pedirS to true and pedirT to false.
        switch (fase){
            case Fases.FASE_1:
                this.pedirR = true;
                this.pedirS = false;
                this.pedirT = false;
                break;
            case Fases.FASE_2:
                this.pedirR = true;
                this.pedirS = true;
                this.pedirT = false;
                break;
            case Fases.FASE_3:
                this.pedirR = true;
                this.pedirS = true;
                this.pedirT = true;
                break;
        }
    }


    public PruebasRST(int id, String valorEdtR, String valorEdtS, String valorEdtT, boolean pedirR, boolean pedirS, boolean pedirT){
        this.id = id;
        this.titulo = getTitulo(id);
        this.valorEdtR = valorEdtR;
        this.valorEdtS = valorEdtS;
        this.valorEdtT = valorEdtT;
        this.pedirR = pedirR;
        this.pedirS = pedirS;
        this.pedirT = pedirT;
        this.fases = PruebasRST.Fases.NO_DEPENDE;
        this.maxLengthR = 6;
    }

    /**
     * Copies the object field by field into a new instance. setId recomputes titulo from the id,
     * so setTitulo has to come after it to keep a title that was changed through setTitulo.
     */
    public PruebasRST clonar(){
        PruebasRST clon = new PruebasRST();
        clon.setId(this.id);
        clon.setMaxLengthR(this.maxLengthR);
        clon.setPedirS(this.pedirS);
        clon.setPedirR(this.pedirR);
        clon.setPedirT(this.pedirT);
        clon.setTitulo(this.titulo);
        clon.setValorEdtR(this.valorEdtR);
        clon.setValorEdtS(this.valorEdtS);
        clon.setValorEdtT(this.valorEdtT);
        clon.setFases(this.fases);
        return clon;
    }

    /**
     * Uses the same mapping as the phase-based constructor, but changes only the three flags.
     * fases and the values keep their contents, and an unknown fase changes nothing.
     */
    public void setFase(int fase){
        switch (fase){
            case Fases.FASE_1:
                this.pedirR = true;
                this.pedirS = false;
                this.pedirT = false;
                break;
            case Fases.FASE_2:
                this.pedirR = true;
                this.pedirS = true;
                this.pedirT = false;
                break;
            case Fases.FASE_3:
                this.pedirR = true;
                this.pedirS = true;
                this.pedirT = true;
                break;
        }
    }

    /**
     * Maps ids 1 to 29 to labels and returns an empty string for any other id. Several ids share a
     * label: 1 and 4 both give "Voltaje F-N", and 9 and 16 both give "Vueltas", so a title alone
     * does not identify its id.
     */
    public String getTitulo(int id){
        switch (id){
            case 1:
                return "Voltaje F-N";
            case 2:
                return "Voltaje F-T";
            case 3:
                return "CTE Fase(A)";
            case 4:
                return "Voltaje F-N";
            case 5:
                return "Voltaje F-T";
            case 6:
                return "CTE Fase(A)";
            case 7:
                return "CTE F+N(A)";
            case 8:
                return "Tiempo (>60 seg)";
            case 9:
                return "Vueltas";
            case 10:
                return "Factor Prueba";
            case 11:
                return "Voltaje N-T";
            case 12:
                return "Resultado AVM";
            case 13:
                return "Voltaje";
            case 14:
                return "Corriente";
            case 15:
                return "Tiempo";
            case 16:
                return "Vueltas";
            case 17:
                return "Factor de prueba";
            case 18:
                return "Resultado AVM";
            case 19:
                return "Voltaje";
            case 20:
                return "Corriente";
            case 21:
                return "Lectura Inicial";
            case 22:
                return "Lectura Final";
            case 23:
                return "Tiempo";
            case 24:
                return "Error Prueba AVM";
            case 25:
                return "Error Prueba";
            case 26:
                return "Error Prueba AVM";
            case 27:
                return "Error Prueba";
            case 28:
                return "Error Prueba AVM";
            case 29:
                return "Error Prueba";
        }
        return "";
    }

    public boolean isPedirR() {
        return pedirR;
    }

    public int getId() {
        return id;
    }

    /**
     * Also replaces titulo with the label for the new id, discarding any title set earlier through
     * setTitulo.
     */
    public void setId(int id) {
        this.id = id;
        this.titulo = getTitulo(id);
    }

    public int getMaxLengthR() {
        return maxLengthR;
    }

    public void setMaxLengthR(int maxLengthR) {
        this.maxLengthR = maxLengthR;
    }

    public void setPedirR(boolean pedirR) {
        this.pedirR = pedirR;
    }

    public boolean isPedirS() {
        return pedirS;
    }

    public void setPedirS(boolean pedirS) {
        this.pedirS = pedirS;
    }

    public boolean isPedirT() {
        return pedirT;
    }

    public void setPedirT(boolean pedirT) {
        this.pedirT = pedirT;
    }

    public String getTitulo() {
        return titulo;
    }

    public void setTitulo(String titulo) {
        this.titulo = titulo;
    }

    public String getValorEdtR() {
        return valorEdtR;
    }

    public void setValorEdtR(String valorEdtR) {
        this.valorEdtR = valorEdtR;
    }

    public String getValorEdtS() {
        return valorEdtS;
    }

    public void setValorEdtS(String valorEdtS) {
        this.valorEdtS = valorEdtS;
    }

    public String getValorEdtT() {
        return valorEdtT;
    }

    public void setValorEdtT(String valorEdtT) {
        this.valorEdtT = valorEdtT;
    }

    public int getFases() {
        return fases;
    }

    public void setFases(int fases) {
        this.fases = fases;
    }

    /**
     * Writes valor into the R, S or T slot for fase 1, 2 or 3; any other value, NO_DEPENDE
     * included, is ignored. The pedir flags are not checked, so a slot can be filled even when its
     * flag is false.
     */
    public void setValorRespectivo(int fase, String valor){
        switch (fase){
            case Fases.FASE_1:
                this.valorEdtR = valor;
                break;
            case Fases.FASE_2:
                this.valorEdtS = valor;
                break;
            case Fases.FASE_3:
                this.valorEdtT = valor;
                break;
        }
    }
}
