package item;

/**
 * The item a Holder carries.
 */
public class Item {
}
