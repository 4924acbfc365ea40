package album.model;

/**
 * An entry of the album pickers: a name, how many items it holds and the path of its cover.
 */
public abstract class PickerItem {
    public long id;
    public String name;

    public String getName() {
        return name;
    }

    public abstract int getCount();

    public abstract String getCoverPath();
}
