/*
 * Adds no state or behavior to Quote; only its type differs.
 */
package king.master.mater;

/**
 * A quote as a row of the category list.
 */
public class QuoteItem extends Quote {

    public QuoteItem(int id, String text) {
        super(id, text);
    }
}
