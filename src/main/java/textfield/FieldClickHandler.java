package textfield;

/** What app.album.list.SelectClickListener (mode 2) hands a click on a text field to. */
public interface FieldClickHandler {
    void onFieldClick();
}
