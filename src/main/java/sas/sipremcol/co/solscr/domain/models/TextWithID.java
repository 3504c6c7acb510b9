/*
 * Both fields are fixed at construction; callers must check getId for null before using the value
 * behind a placeholder.
 */
package sas.sipremcol.co.solscr.domain.models;

/**
 * Spinner entry: a text and the id or code behind it. Built with the text alone for a placeholder
 * such as "Seleccione", whose id is null.
 */
public class TextWithID {
    private String id;
    private String text;

    public TextWithID(String id, String text) {
        this.id = id;
        this.text = text;
    }

    public TextWithID(String text) {
        this.text = text;
    }

    public String getId() {
        return id;
    }

    public String getText() {
        return text;
    }
}
