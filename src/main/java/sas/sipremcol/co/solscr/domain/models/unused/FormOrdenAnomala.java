/*
 * Holds mutable form values in three groups: anomaliaSwitch with its anomaliaSpinner choice and
 * observation text, a financing choice with its number of installments, and four numbered
 * operational flags. It declares no constructor and no table mapping, so every boolean starts
 * false and every string starts null until its setter runs. Getters return exactly what was last
 * set.
 */
package sas.sipremcol.co.solscr.domain.models.unused;

public class FormOrdenAnomala {
    private boolean anomaliaSwitch;
    /**
     * Stored as text, the way a spinner selection would be read. Nothing here checks it against
     * anomaliaSwitch, so a choice can stay set while the switch is false.
     */
    private String anomaliaSpinner;
    private String anomaliaObservacion;
    private String financiacionSpinner;
    /**
     * A String, not a number, so it is never parsed here. Text such as "12" or an empty string is
     * stored exactly as given.
     */
    private String financiacionNumCuotas;
    private boolean operacionalSwitch1;
    private boolean operacionalSwitch2;
    private boolean operacionalSwitch3;
    /**
     * The four operational flags are separate fields. No method here makes them exclusive or links
     * them to anomaliaSwitch.
     */
    private boolean operacionalSwitch4;


    public boolean isAnomaliaSwitch() {
        return anomaliaSwitch;
    }

    public void setAnomaliaSwitch(boolean anomaliaSwitch) {
        this.anomaliaSwitch = anomaliaSwitch;
    }

    public String getAnomaliaSpinner() {
        return anomaliaSpinner;
    }

    public void setAnomaliaSpinner(String anomaliaSpinner) {
        this.anomaliaSpinner = anomaliaSpinner;
    }

    public String getAnomaliaObservacion() {
        return anomaliaObservacion;
    }

    public void setAnomaliaObservacion(String anomaliaObservacion) {
        this.anomaliaObservacion = anomaliaObservacion;
    }

    public String getFinanciacionSpinner() {
        return financiacionSpinner;
    }

    public void setFinanciacionSpinner(String financiacionSpinner) {
        this.financiacionSpinner = financiacionSpinner;
    }

    public String getFinanciacionNumCuotas() {
        return financiacionNumCuotas;
    }

    public void setFinanciacionNumCuotas(String financiacionNumCuotas) {
        this.financiacionNumCuotas = financiacionNumCuotas;
    }

    public boolean isOperacionalSwitch1() {
        return operacionalSwitch1;
    }

    public void setOperacionalSwitch1(boolean operacionalSwitch1) {
        this.operacionalSwitch1 = operacionalSwitch1;
    }

    public boolean isOperacionalSwitch2() {
        return operacionalSwitch2;
    }

    public void setOperacionalSwitch2(boolean operacionalSwitch2) {
        this.operacionalSwitch2 = operacionalSwitch2;
    }

    public boolean isOperacionalSwitch3() {
        return operacionalSwitch3;
    }

    public void setOperacionalSwitch3(boolean operacionalSwitch3) {
        this.operacionalSwitch3 = operacionalSwitch3;
    }

    public boolean isOperacionalSwitch4() {
        return operacionalSwitch4;
    }

    public void setOperacionalSwitch4(boolean operacionalSwitch4) {
        this.operacionalSwitch4 = operacionalSwitch4;
    }
}
