/*
 * Swaps its arguments into TextWithID, so new TextAndCod("Text", "7") has id "7", text "Text", and
 * getCodigo returns "7".
 */
package sas.sipremcol.co.solscr.domain.models;

/**
 * Spinner entry built as (text, code); the same thing as TextWithID with the arguments the other
 * way round, and the code read as getCodigo.
 */
public class TextAndCod extends TextWithID {

    public TextAndCod(String text, String codigo) {
        super(codigo, text);
    }

    public String getCodigo() {
        return getId();
    }
}
