package unnamed;

// A list item that can be selected and has a view type.
public interface Selectable {
    boolean isSelected();

    int getItemType();
}
