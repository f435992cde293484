/*
 * Holds an array of values together with one Item as an Entry.
 */
package app.store;

import item.Item;

public class Holder implements Entry {
    public Object[] values;
    public Item item;
}
