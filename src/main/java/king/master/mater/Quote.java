/*
 * An immutable pair of a quote's row id and its text; only the text has a getter.
 */
package king.master.mater;

/**
 * One quote: its row id and its text.
 */
public class Quote {

    private final int id;
    private final String text;

    public Quote(int id, String text) {
        this.id = id;
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
