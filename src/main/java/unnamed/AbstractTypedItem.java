/*
 * Derives the item type from selection state: -99 when selected, otherwise -100.
 */
package unnamed;

public abstract class AbstractTypedItem implements Selectable {
    @Override
    public int getItemType() {
        return isSelected() ? -99 : -100;
    }
}
